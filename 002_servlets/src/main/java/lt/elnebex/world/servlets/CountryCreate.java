/*
 * Lets a logged-in user add a country. GET updates the session counters, sends anyone without a
 * login to the application root and otherwise forwards to the creation form JSP. POST repeats the
 * login check, builds a Country from the submitted form fields, hands it to CountryDAO.addCountry
 * and redirects to the root.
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

@WebServlet("/CountryCreate")
public class CountryCreate extends HttpServlet {
	private static final long serialVersionUID = 1L;
       
    public CountryCreate() {
        super();
    }

	protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// skaitliuke yra pasisakome, kad si veiksma atliko
		Counter.setCounter(request.getSession());
		TimeCounter.setTimeCounter(request.getSession());
		
		// neprisijunges vartotojas nukreipiamas i pradini puslapi
		if (!UserManager.isLoggedIn(request.getSession()))
		{
			// Returning here keeps the forward below from running after a redirect has already
			// been sent.
			response.sendRedirect(request.getContextPath() + "/");
			return;
		}
		RequestDispatcher dispatcher = request.getRequestDispatcher("/countryCreate.jsp");
		dispatcher.forward(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		// Unlike doGet, the submission does not touch the session counters.
		if (!UserManager.isLoggedIn(request.getSession()))
		{
			response.sendRedirect(request.getContextPath() + "/");
			return;
		}
		Country c = new Country();
		c.setCode(request.getParameter("code"));
		c.setName(request.getParameter("name"));
		c.setRegion(request.getParameter("region"));
		c.setContinent(request.getParameter("continent"));
		// A missing or non-numeric number field throws here, before the DAO is reached, so nothing
		// is added.
		c.setSurfaceArea(Double.parseDouble(request.getParameter("surfaceArea")));
		c.setPopulation(Integer.parseInt(request.getParameter("population")));
		c.setLifeExpectancy(Double.parseDouble(request.getParameter("lifeExpectancy")));

		CountryDAO countryDAO = new CountryDAO();
		countryDAO.addCountry(c);
		
		// Redirecting after the insert means refreshing the browser reloads the root page rather
		// than posting the form again.
		response.sendRedirect(request.getContextPath() + "/");
	}

}
