/*
 * Handles editing one country record: GET loads the row named by the code parameter and forwards
 * it to countryEdit.jsp as request attribute c, while POST reloads the same row, overwrites its
 * fields from the form, writes it back through CountryDAO and then redirects to the application
 * root.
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
import lt.elnebex.models.Country;

/**
 * Servlet implementation class CountryEdit
 */
@WebServlet("/CountryEdit")
public class CountryEdit extends HttpServlet {
	private static final long serialVersionUID = 1L;
	/**
	 * One DAO instance serves every request to this servlet; CountryDAO keeps no fields, so
	 * requests share no state through it.
	 */
	private CountryDAO countryDAO = new CountryDAO();
       
    /**
     * @see HttpServlet#doGet(HttpServletRequest request, HttpServletResponse response)
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
		Country c = countryDAO.getCountry(request.getParameter("code"));
		request.setAttribute("c", c);
    	
		RequestDispatcher dispatcher = request.getRequestDispatcher("/countryEdit.jsp");
		dispatcher.forward(request, response);
		
	}

    /**
     * @see HttpServlet#doPost(HttpServletRequest request, HttpServletResponse response)
     */
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		
    	// The row is reloaded rather than built from the form, so the code always keys an existing
    	// row; a null result from a failed lookup becomes a 404.
    	Country c = countryDAO.getCountry(request.getParameter("code"));
		if (c == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		request.setAttribute("c", c);
    	
		c.setName(request.getParameter("name"));
		c.setRegion(request.getParameter("region"));
		c.setContinent(request.getParameter("continent"));
		// A missing or non-numeric surfaceArea, population or lifeExpectancy makes these parses
		// throw NumberFormatException before updateCountry runs, so nothing is written.
		c.setSurfaceArea(Double.parseDouble(request.getParameter("surfaceArea")));
		c.setPopulation(Integer.parseInt(request.getParameter("population")));
		c.setLifeExpectancy(Double.parseDouble(request.getParameter("lifeExpectancy")));
		
		
		countryDAO.updateCountry(c);
		// The redirect makes the browser issue a fresh GET of the context root instead of showing
		// a page rendered from the POST.
		response.sendRedirect(request.getContextPath()+"/");
	}

}
