<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%-- the edit form, empty, with the code to fill in, posting to CountryCreate --%>
<c:set var="create" value="${true}" />
<%@ include file="/countryEdit.jsp"%>
