/*
 * Tests the country edit servlet against a real CountryDAO, so each test works on a stored record
 * with code QE1 that setUp adds and removeRow deletes. The request is a Mockito mock whose
 * parameters describe a full edit form. A GET is expected to load the stored country and forward
 * it to the JSP, and a POST to write the form back and redirect to the context root.
 */
package lt.elnebex.world.servlets;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.util.List;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lt.elnebex.dao.CountryDAO;
import lt.elnebex.models.Country;

class CountryEditTest {

	private final CountryDAO countryDAO = new CountryDAO();
	private final HttpServletRequest request = mock(HttpServletRequest.class);
	private final HttpServletResponse response = mock(HttpServletResponse.class);
	private final RequestDispatcher dispatcher = mock(RequestDispatcher.class);

	@BeforeEach
	void setUp() {
		countryDAO.addCountry(new Country("QE1", "Qland", "Europe", "North", 10.5, 100, 70.5));
		when(request.getContextPath()).thenReturn("");
		when(request.getRequestDispatcher("/countryEdit.jsp")).thenReturn(dispatcher);
		when(request.getParameter("code")).thenReturn("QE1");
		when(request.getParameter("name")).thenReturn("Rland");
		when(request.getParameter("continent")).thenReturn("Asia");
		when(request.getParameter("region")).thenReturn("South");
		when(request.getParameter("surfaceArea")).thenReturn("20");
		when(request.getParameter("population")).thenReturn("200");
		when(request.getParameter("lifeExpectancy")).thenReturn("60.5");
	}

	@AfterEach
	void removeRow() {
		// Only the code is set, so the delete is expected to match on code alone.
		countryDAO.deleteCountry(new Country("QE1", null, null, null, null, null, null));
	}

	@Test
	void getForwardsTheCountryToTheForm() throws Exception {
		new CountryEdit().doGet(request, response);
		verify(request).setAttribute(eq("c"), argThat(c -> ((Country) c).getName().equals("Qland")));
		verify(dispatcher).forward(request, response);
	}

	@Test
	void postStoresTheFormAndRedirects() throws Exception {
		new CountryEdit().doPost(request, response);
		Country c = countryDAO.getCountry("QE1");
		// The expected list mixes Double and Integer values, so surface area must come back as
		// Double 20.0 and population as Integer 200, because List equality compares element by
		// element with equals.
		assertEquals(List.of("Rland", "Asia", "South", 20.0, 200, 60.5), List.of(c.getName(), c.getContinent(),
				c.getRegion(), c.getSurfaceArea(), c.getPopulation(), c.getLifeExpectancy()));
		verify(response).sendRedirect("/");
	}

	@Test
	void blankNumberFailsAndStoresNothing() {
		// Overriding one parameter after setUp makes population blank, which integer parsing
		// rejects; the test expects the exception to escape, the old name Qland to remain and the
		// response never to be touched.
		when(request.getParameter("population")).thenReturn("");
		assertThrows(NumberFormatException.class, () -> new CountryEdit().doPost(request, response));
		assertEquals("Qland", countryDAO.getCountry("QE1").getName());
		verifyNoInteractions(response);
	}
}
