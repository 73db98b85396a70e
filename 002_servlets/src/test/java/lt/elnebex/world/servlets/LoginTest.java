/*
 * Checks that the country create and edit servlets act only for a logged-in session, and that
 * Login makes a session logged in. The session mock keeps its attributes in a map, so a user
 * stored by Login is read back by later servlet calls in the same test. Verification counts on the
 * response and dispatcher build up across a test, so each later check includes the calls made
 * before it.
 */
package lt.elnebex.world.servlets;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import lt.elnebex.dao.CountryDAO;
import lt.elnebex.models.Country;

class LoginTest {

	private final HttpServletRequest request = mock(HttpServletRequest.class);
	private final HttpServletResponse response = mock(HttpServletResponse.class);
	private final HttpSession session = mock(HttpSession.class);
	private final RequestDispatcher dispatcher = mock(RequestDispatcher.class);

	@BeforeEach
	void setUp() {
		Map<String, Object> attributes = new HashMap<>();
		// Without this map the session mock would return null for every attribute and never appear
		// logged in.
		doAnswer(i -> attributes.put(i.getArgument(0), i.getArgument(1))).when(session).setAttribute(anyString(), any());
		when(session.getAttribute(anyString())).thenAnswer(i -> attributes.get(i.getArgument(0)));
		when(request.getSession()).thenReturn(session);
		when(request.getContextPath()).thenReturn("");
		// Any JSP path yields the same dispatcher, so one mock counts the forwards from both
		// servlets.
		when(request.getRequestDispatcher(anyString())).thenReturn(dispatcher);
		when(request.getParameter("code")).thenReturn("QL2");
		when(request.getParameter("name")).thenReturn("Qland");
		when(request.getParameter("continent")).thenReturn("Europe");
		when(request.getParameter("region")).thenReturn("North");
		when(request.getParameter("surfaceArea")).thenReturn("10.5");
		when(request.getParameter("population")).thenReturn("100");
		when(request.getParameter("lifeExpectancy")).thenReturn("70.5");
	}

	@AfterEach
	void removeRow() {
		new CountryDAO().deleteCountry(new Country("QL2", null, null, null, null, null, null));
	}

	@Test
	void formsRedirectToTheRootPageUntilLoggedIn() throws Exception {
		new CountryCreate().doGet(request, response);
		new CountryEdit().doGet(request, response);
		verify(response, times(2)).sendRedirect("/");
		verifyNoInteractions(dispatcher);

		when(request.getParameter("username")).thenReturn("ona");
		new Login().doPost(request, response);
		new CountryCreate().doGet(request, response);
		new CountryEdit().doGet(request, response);
		// Three redirects in all: the two refused GETs before login plus the one from Login
		// itself, while the two GETs after login forward instead.
		verify(response, times(3)).sendRedirect("/");
		verify(dispatcher, times(2)).forward(request, response);
	}

	@Test
	void postStoresTheCountry() throws Exception {
		when(request.getParameter("username")).thenReturn("ona");
		new Login().doPost(request, response);
		new CountryCreate().doPost(request, response);
		assertEquals("Qland", new CountryDAO().getCountry("QL2").getName());
		// One redirect comes from Login and one from the create POST.
		verify(response, times(2)).sendRedirect("/");
	}

	@Test
	void postsChangeNothingUntilLoggedIn() throws Exception {
		CountryDAO countryDAO = new CountryDAO();
		new CountryCreate().doPost(request, response);
		assertNull(countryDAO.getCountry("QL2"));
		// The row is written straight through the DAO with name Rland, so a refused edit leaves
		// Rland and an accepted one replaces it with the form's Qland.
		countryDAO.addCountry(new Country("QL2", "Rland", "Asia", "South", 1.0, 1, 50.0));
		new CountryEdit().doPost(request, response);
		assertEquals("Rland", countryDAO.getCountry("QL2").getName());

		when(request.getParameter("username")).thenReturn("ona");
		new Login().doPost(request, response);
		new CountryEdit().doPost(request, response);
		assertEquals("Qland", countryDAO.getCountry("QL2").getName());
	}
}
