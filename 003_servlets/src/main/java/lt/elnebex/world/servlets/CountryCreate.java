/*
 * Handles adding a country: a GET records the session with Counter and shows the create form page,
 * and a POST reads that form's fields into a new Country, stores it through CountryDAO and
 * redirects to the application root.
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
 * Servlet implementation class CountryCreate
 */
@WebServlet("/CountryCreate")
public class CountryCreate extends HttpServlet {
	private static final long serialVersionUID = 1L;

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
			throws ServletException, IOException {
		Counter.setCounter(request.getSession());
		RequestDispatcher dispatcher = request.getRequestDispatcher("/countryCreate.jsp");
		dispatcher.forward(request, response);
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) 
			throws ServletException, IOException {
		Country c = new Country();
		c.setCode(request.getParameter("code"));
		c.setName(request.getParameter("name"));
		c.setRegion(request.getParameter("region"));
		c.setContinent(request.getParameter("continent"));
		// Surface area, population and life expectancy must parse as numbers; a blank or
		// non-numeric value throws NumberFormatException before addCountry runs, so nothing is
		// stored.
		c.setSurfaceArea(Double.parseDouble(request.getParameter("surfaceArea")));
		c.setPopulation(Integer.parseInt(request.getParameter("population")));
		c.setLifeExpectancy(Double.parseDouble(request.getParameter("lifeExpectancy")));
		
		CountryDAO countryDAO = new CountryDAO();
		countryDAO.addCountry(c);
		// Redirecting after the insert makes the browser issue a fresh GET, so reloading the
		// resulting page does not resend the form.
		response.sendRedirect(request.getContextPath()+"/");
	}

}
