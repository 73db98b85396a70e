/*
 * Lets a logged-in user change an existing country, looked up by its code parameter. GET updates
 * the session counters, redirects users who are not logged in to the root, loads the country and
 * forwards it as request attribute "c" to the edit JSP. POST reloads the same country, answers 404
 * when the code matches none, overwrites every field except the code with form values and saves it
 * through updateCountry before redirecting to the root. A single DAO created in the constructor
 * serves both methods.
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
import lt.elnebex.helper.UserManager;
import lt.elnebex.models.Country;

@WebServlet("/CountryEdit")
public class CountryEdit extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
	/**
	 * Created once per servlet instance and used by both doGet and doPost.
	 */
	private CountryDAO countryDAO;
	
    public CountryEdit() {
		super();
        countryDAO = new CountryDAO();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// skaitliuke yra pasisakome, kad si veiksma atliko
		Counter.setCounter(request.getSession());
		TimeCounter.setTimeCounter(request.getSession());
		
		// neprisijunges vartotojas nukreipiamas i pradini puslapi
		if (!UserManager.isLoggedIn(request.getSession()))
		{
			response.sendRedirect(request.getContextPath() + "/");
			return;
		}
		Country c = countryDAO.getCountry(request.getParameter("code"));
		request.setAttribute("c", c);
		
		RequestDispatcher dispatcher = request.getRequestDispatcher("/countryEdit.jsp");
		dispatcher.forward(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		if (!UserManager.isLoggedIn(request.getSession()))
		{
			response.sendRedirect(request.getContextPath() + "/");
			return;
		}
		// The code is only used for lookup and is never overwritten, so the update applies to the
		// same country.
		Country c = countryDAO.getCountry(request.getParameter("code"));
		if (c == null)
		{
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		request.setAttribute("c", c);
		
		c.setName(request.getParameter("name"));
		c.setRegion(request.getParameter("region"));
		c.setContinent(request.getParameter("continent"));
		// If a number field is missing or malformed, this throws after some fields were already
		// changed on the loaded object, but before updateCountry runs, so nothing is saved.
		c.setSurfaceArea(Double.parseDouble(request.getParameter("surfaceArea")));
		c.setPopulation(Integer.parseInt(request.getParameter("population")));
		c.setLifeExpectancy(Double.parseDouble(request.getParameter("lifeExpectancy")));

		countryDAO.updateCountry(c);
		
		response.sendRedirect(request.getContextPath() + "/");
	}

}
