/*
 * Handles editing an existing country keyed by its code: a GET records the session with Counter,
 * loads the country and forwards it as request attribute "c" to the edit page, and a POST reloads
 * it by the same code, overwrites its other fields from the form and saves it through CountryDAO
 * before redirecting to the application root.
 */
package lt.elnebex.world.servlets;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lt.elnebex.dao.CountryDAO;
import lt.elnebex.helper.Counter;
import lt.elnebex.models.Country;

/**
 * Servlet implementation class CountryEdit
 */
@WebServlet("/CountryEdit")
public class CountryEdit extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * One DAO instance lives in this servlet object and is shared by every request it serves.
	 */
	private CountryDAO countryDAO = new CountryDAO();

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
			throws ServletException, IOException {
		Counter.setCounter(request.getSession());
		Country c = countryDAO.getCountry(request.getParameter("code"));
		request.setAttribute("c", c);
		RequestDispatcher dispatcher = request.getRequestDispatcher("/countryEdit.jsp");
		dispatcher.forward(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) 
			throws ServletException, IOException {
		Country c = countryDAO.getCountry(request.getParameter("code"));
		// An unknown code answers 404 instead of updating; the code itself is never taken from the
		// other form fields, so it stays the lookup key for updateCountry.
		if (c == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		request.setAttribute("c", c);
		c.setName(request.getParameter("name"));
		c.setRegion(request.getParameter("region"));
		c.setContinent(request.getParameter("continent"));
		c.setSurfaceArea(Double.parseDouble(request.getParameter("surfaceArea")));
		c.setPopulation(Integer.parseInt(request.getParameter("population")));
		c.setLifeExpectancy(Double.parseDouble(request.getParameter("lifeExpectancy")));
		countryDAO.updateCountry(c);
		response.sendRedirect(request.getContextPath()+"/");
	}

}
