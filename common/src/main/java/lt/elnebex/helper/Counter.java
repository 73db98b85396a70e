package lt.elnebex.helper;

import javax.servlet.http.HttpSession;

public class Counter {

	// skaitliuke yra pasisakome, kad si veiksma atliko
	public static void setCounter(HttpSession session) {
		Integer counter = (Integer) session.getAttribute("counter");
		session.setAttribute("counter", counter == null ? 1 : counter + 1);
	}
}
