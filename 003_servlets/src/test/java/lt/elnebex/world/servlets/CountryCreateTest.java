/*
 * Tests the country create servlet with a mocked request, response and session, and a real
 * CountryDAO so the POST test can read the stored row back. removeRow deletes code QC3 after each
 * test. No login is set up here, so these tests expect create to act without one.
 */
package lt.elnebex.world.servlets;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lt.elnebex.dao.CountryDAO;
import lt.elnebex.models.Country;

class CountryCreateTest {

	private final CountryDAO countryDAO = new CountryDAO();
	private final HttpServletRequest request = mock(HttpServletRequest.class);
	private final HttpServletResponse response = mock(HttpServletResponse.class);

	@AfterEach
	void removeRow() {
		countryDAO.deleteCountry(new Country("QC3", null, null, null, null, null, null));
	}

	@Test
	void getRaisesTheCounterAndForwards() throws Exception {
		HttpSession session = mock(HttpSession.class);
		RequestDispatcher dispatcher = mock(RequestDispatcher.class);
		when(request.getSession()).thenReturn(session);
		// A counter of 1 already in the session should be raised to 2, the same n to n+1 rule
		// Counter.setCounter applies.
		when(session.getAttribute("counter")).thenReturn(1);
		when(request.getRequestDispatcher("/countryCreate.jsp")).thenReturn(dispatcher);
		new CountryCreate().doGet(request, response);
		verify(session).setAttribute("counter", 2);
		verify(dispatcher).forward(request, response);
	}

	@Test
	void postStoresTheCountryAndRedirects() throws Exception {
		when(request.getContextPath()).thenReturn("");
		when(request.getParameter("code")).thenReturn("QC3");
		when(request.getParameter("name")).thenReturn("Qland");
		when(request.getParameter("continent")).thenReturn("Europe");
		when(request.getParameter("region")).thenReturn("North");
		when(request.getParameter("surfaceArea")).thenReturn("10.5");
		when(request.getParameter("population")).thenReturn("100");
		when(request.getParameter("lifeExpectancy")).thenReturn("70.5");
		new CountryCreate().doPost(request, response);
		Country c = countryDAO.getCountry("QC3");
		// Text parameters become typed values: "10.5" must read back as Double 10.5 and "100" as
		// Integer 100 for the list comparison to hold.
		assertEquals(List.of("Qland", "Europe", "North", 10.5, 100, 70.5), List.of(c.getName(), c.getContinent(),
				c.getRegion(), c.getSurfaceArea(), c.getPopulation(), c.getLifeExpectancy()));
		// With an empty context path the redirect target is just "/".
		verify(response).sendRedirect("/");
	}
}
