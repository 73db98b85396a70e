<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<jsp:useBean id="countryDAO" class="lt.elnebex.dao.CountryDAO" />
<c:set var="servlets" value="${pageContext.servletContext.servletRegistrations}" />
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>Countries</title>
</head>
<body>
	<c:if test="${not empty servlets['lt.elnebex.world.servlets.Login'] and empty sessionScope.user}">
		<form action="Login" method="post">
			<input name="username"> <input type="submit" value="Log in">
		</form>
	</c:if>
	<c:if test="${not empty servlets['lt.elnebex.world.servlets.CountryCreate']}">
		<a href="CountryCreate">New country</a>
	</c:if>
	<table>
		<tr><th>Code</th><th>Name</th><th>Continent</th><th>Region</th><th>Surface area</th><th>Population</th><th>Life expectancy</th></tr>
		<c:forEach var="c" items="${countryDAO.countries}">
			<tr>
				<td><a href="CountryEdit?code=${c.code}">${c.code}</a></td>
				<td>${c.name}</td><td>${c.continent}</td><td>${c.region}</td>
				<td>${c.surfaceArea}</td><td>${c.population}</td><td>${c.lifeExpectancy}</td>
			</tr>
		</c:forEach>
	</table>
</body>
</html>
