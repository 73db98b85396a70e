/*
 * Reads and writes rows of the country table with prepared statements on the connection from
 * MySQL.getConnection(), mapping the columns Code, Name, Continent, Region, SurfaceArea,
 * Population and LifeExpectancy to and from Country objects. The read methods print a SQLException
 * and return null, while update, add and delete wrap it in a RuntimeException for the caller. Each
 * statement is closed by try-with-resources, which also closes its ResultSet.
 */
package lt.elnebex.dao;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import lt.elnebex.db.MySQL;
import lt.elnebex.models.Country;

public class CountryDAO {

	/**
	 * Returns every country sorted by name, an empty list for an empty table, or null on a
	 * database error.
	 */
	public List<Country> getCountries() {
		try (PreparedStatement s = MySQL.getConnection().prepareStatement("SELECT * FROM country ORDER BY Name ASC")) {
			ResultSet r = s.executeQuery();
			List<Country> countries = new LinkedList<>(); 
					
			while(r.next()) {
				countries.add(new Country(
						r.getString("Code"),
						r.getString("Name"),
						r.getString("Continent"),
						r.getString("Region"),
						r.getDouble("SurfaceArea"),
						r.getInt("Population"),
						r.getDouble("LifeExpectancy")
				));
			}
			return countries;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Returns null whenever a SQLException is caught, which CountryEdit.doPost turns into a 404
	 * response.
	 */
	public Country getCountry(String code) {
		try (PreparedStatement s = MySQL.getConnection().prepareStatement("SELECT * FROM country WHERE code=?")) {
			s.setString(1, code);
			ResultSet r = s.executeQuery();
			r.next();
			return new Country(
					r.getString("Code"),
					r.getString("Name"),
					r.getString("Continent"),
					r.getString("Region"),
					r.getDouble("SurfaceArea"),
					r.getInt("Population"),
					r.getDouble("LifeExpectancy")
			);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}
	

	public void updateCountry(Country c) {
		// Placeholders 1 to 6 set the editable columns and 7 is the code in the WHERE clause, so
		// the code itself never changes; a code with no matching row updates nothing and raises no
		// error.
		try (PreparedStatement s = MySQL.getConnection().prepareStatement("UPDATE country SET name=?, continent=?, region=?, surfaceArea=?, population=?, lifeExpectancy=? WHERE code=?")) {
			s.setString(1, c.getName());
			s.setString(2, c.getContinent());
			s.setString(3, c.getRegion());
			s.setDouble(4, c.getSurfaceArea());
			s.setInt(5, c.getPopulation());
			s.setDouble(6, c.getLifeExpectancy());
			s.setString(7, c.getCode());
			s.executeUpdate();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public void addCountry(Country c) {
		// The setter indexes follow the column order in this INSERT, which differs from the UPDATE
		// above because code comes first here.
		try (PreparedStatement s = MySQL.getConnection().prepareStatement("INSERT INTO country (code, name, continent,region, surfaceArea, population, lifeExpectancy) VALUES (?, ?,?, ?, ?, ?, ?)")) {
			s.setString(1, c.getCode());
			s.setString(2, c.getName());
			s.setString(3, c.getContinent());
			s.setString(4,c.getRegion());
			s.setDouble(5, c.getSurfaceArea());
			s.setInt(6, c.getPopulation());
			s.setDouble(7, c.getLifeExpectancy());
			s.execute();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	public void deleteCountry(Country c) {
		try (PreparedStatement s = MySQL.getConnection().prepareStatement("DELETE FROM country WHERE code=?")) {
			s.setString(1, c.getCode());
			s.execute();
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Returns {min, max, avg} of LifeExpectancy at indexes 0, 1 and 2. getDouble gives 0 for SQL
	 * NULL, so an empty table yields {0.0, 0.0, 0.0}. On a SQLException, any entries not yet
	 * filled stay null.
	 */
	public Double[] getLifeExStatistics() {	
			Double[] result = new Double[3];
			
			try (PreparedStatement s = MySQL.getConnection().prepareStatement("SELECT min(LifeExpectancy) as min, max(LifeExpectancy) as max, avg(LifeExpectancy) as avg FROM country " )) {
				ResultSet r = s.executeQuery();
				r.next();

					result[0] = r.getDouble("min");
					result[1] = r.getDouble("max");
					result[2] = r.getDouble("avg");
			
			} catch (SQLException e) {
				return result;
			}	
			
		return result;
		}
	
	
}
