/*
 * Checks that a GET on the edit form records the visit counter and the session age in the session
 * before forwarding.
 */
package lt.elnebex.world.servlets;

import static org.mockito.Mockito.*;

import javax.servlet.RequestDispatcher;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.jupiter.api.Test;

class CountryEditTest {

	@Test
	void getSetsTheCounterAndTheSessionTime() throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpSession session = mock(HttpSession.class);
		RequestDispatcher dispatcher = mock(RequestDispatcher.class);
		when(request.getSession()).thenReturn(session);
		// Creation time is 5000 ms back, so the elapsed milliseconds divided by 1000 give 5L; the
		// session has no counter yet, so it starts at 1.
		when(session.getCreationTime()).thenReturn(System.currentTimeMillis() - 5000);
		when(request.getRequestDispatcher("/countryEdit.jsp")).thenReturn(dispatcher);
		new CountryEdit().doGet(request, mock(HttpServletResponse.class));
		verify(session).setAttribute("counter", 1);
		verify(session).setAttribute("timeCounter", 5L);
		verify(dispatcher).forward(eq(request), any());
	}
}
