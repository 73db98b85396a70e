package lt.elnebex.helper;

import javax.servlet.http.HttpSession;

public class TimeCounter {

	// kiek sekundziu truko sesija iki sio veiksmo
	public static void setTimeCounter(HttpSession session) {
		session.setAttribute("timeCounter", (System.currentTimeMillis() - session.getCreationTime()) / 1000);
	}
}
