/*
 * Stores the user name in the session's "user" attribute, and any non-null value counts as logged
 * in.
 */
package lt.elnebex.helper;

import javax.servlet.http.HttpSession;

public class UserManager {

	public static boolean isLoggedIn(HttpSession session) {
		return session.getAttribute("user") != null;
	}

	public static void logIn(HttpSession session, String user) {
		session.setAttribute("user", user);
	}
}
