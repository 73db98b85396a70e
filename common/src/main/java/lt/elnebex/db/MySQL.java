package lt.elnebex.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class MySQL {

	private static Connection connection;

	/**
	 * Opens the connection to the world database at its first use and reuses it after; the DAO
	 * never closes it.
	 */
	public static synchronized Connection getConnection() throws SQLException {
		if (connection == null) {
			try {
				Class.forName("com.mysql.cj.jdbc.Driver");
			} catch (ClassNotFoundException e) {
				throw new SQLException(e);
			}
			connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/world", "world", "world");
		}
		return connection;
	}
}
