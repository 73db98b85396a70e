package lt.elnebex.world.servlets;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lt.elnebex.helper.UserManager;

/**
 * A plain stand-in for a sign-in service: the project has no user store and no password, so any
 * user name logs the session in.
 */
@WebServlet("/Login")
public class Login extends HttpServlet {
	private static final long serialVersionUID = 1L;

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		UserManager.logIn(request.getSession(), request.getParameter("username"));
		response.sendRedirect(request.getContextPath() + "/");
	}
}
