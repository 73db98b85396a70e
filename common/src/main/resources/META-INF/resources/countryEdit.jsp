<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>${create ? 'New country' : 'Edit country'}</title>
</head>
<body>
	<c:if test="${not empty sessionScope.counter}"><p>Actions: ${sessionScope.counter}</p></c:if>
	<c:if test="${not empty sessionScope.timeCounter}"><p>Session time: ${sessionScope.timeCounter} s</p></c:if>
	<form action="${create ? 'CountryCreate' : 'CountryEdit'}" method="post">
		<c:choose>
			<c:when test="${create}">Code: <input name="code"><br></c:when>
			<c:otherwise><input type="hidden" name="code" value="${c.code}"></c:otherwise>
		</c:choose>
		Name: <input name="name" value="${c.name}"><br>
		Continent: <input name="continent" value="${c.continent}"><br>
		Region: <input name="region" value="${c.region}"><br>
		Surface area: <input name="surfaceArea" value="${c.surfaceArea}"><br>
		Population: <input name="population" value="${c.population}"><br>
		Life expectancy: <input name="lifeExpectancy" value="${c.lifeExpectancy}"><br>
		<input type="submit" value="Save"> <a href="./">Back</a>
	</form>
</body>
</html>
