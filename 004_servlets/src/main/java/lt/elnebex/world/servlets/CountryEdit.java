/*
 * Edits one existing country, chosen by the code request parameter. GET loads it through the
 * servlet's single CountryDAO, puts it in request attribute c and forwards to countryEdit.jsp
 * without a null check. POST loads the same country again and answers 404 when the lookup returns
 * null. Otherwise it overwrites every field except the code from the form, saves with
 * updateCountry and redirects to the root.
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
import lt.elnebex.helper.TimeCounter;
import lt.elnebex.models.Country;

@WebServlet("/CountryEdit")
public class CountryEdit extends HttpServlet {
private static final long serialVersionUID = 1L;
	/**
	 * Built once in the constructor and shared by every request this servlet instance serves.
	 */
	private CountryDAO countryDAO;
	public CountryEdit() {
		super();
		countryDAO = new CountryDAO();
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		Counter.setCounter(request.getSession());
		TimeCounter.setTimeCounter(request.getSession());
		Country c = countryDAO.getCountry(request.getParameter("code"));
		request.setAttribute("c", c);
		RequestDispatcher dispatcher = request.getRequestDispatcher("/countryEdit.jsp");
		dispatcher.forward(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Loading first keeps the stored code, and an unknown code stops before any form value is
		// parsed.
		Country c = countryDAO.getCountry(request.getParameter("code"));
		if (c == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		request.setAttribute("c", c);
		c.setName(request.getParameter("name"));
		c.setRegion(request.getParameter("region"));
		c.setContinent(request.getParameter("continent"));
		// If a number fails to parse, an exception is thrown before updateCountry runs, so the
		// stored country is not updated.
		c.setSurfaceArea(Double.parseDouble(request.getParameter("surfaceArea")));
		c.setPopulation(Integer.parseInt(request.getParameter("population")));
		c.setLifeExpectancy(Double.parseDouble(request.getParameter("lifeExpectancy")));
		countryDAO.updateCountry(c);
		response.sendRedirect(request.getContextPath() + "/");
	}
}
