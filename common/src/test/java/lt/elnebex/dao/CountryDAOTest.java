/*
 * Tests CountryDAO against its real data store, using codes QD1 and QD2, which removeRows deletes
 * after every test. Each test adds its own rows and reads them back through getCountry or
 * getCountries, so the store may also hold other countries.
 */
package lt.elnebex.dao;

import static org.junit.jupiter.api.Assertions.*;

import java.util.DoubleSummaryStatistics;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lt.elnebex.models.Country;

class CountryDAOTest {

	private final CountryDAO countryDAO = new CountryDAO();

	/**
	 * Flattens a country into its seven fields in constructor order so one assertEquals checks
	 * them all; List.of throws NullPointerException if any field is null.
	 */
	static List<Object> fields(Country c) {
		return List.of(c.getCode(), c.getName(), c.getContinent(), c.getRegion(), c.getSurfaceArea(),
				c.getPopulation(), c.getLifeExpectancy());
	}

	@AfterEach
	void removeRows() {
		countryDAO.deleteCountry(new Country("QD1", null, null, null, null, null, null));
		countryDAO.deleteCountry(new Country("QD2", null, null, null, null, null, null));
	}

	@Test
	void addedCountryIsReadBack() {
		countryDAO.addCountry(new Country("QD1", "Qland", "Europe", "North", 10.5, 100, 70.5));
		assertEquals(List.of("QD1", "Qland", "Europe", "North", 10.5, 100, 70.5), fields(countryDAO.getCountry("QD1")));
	}

	@Test
	void updateChangesEveryFieldButTheCode() {
		countryDAO.addCountry(new Country("QD1", "Qland", "Europe", "North", 10.5, 100, 70.5));
		countryDAO.updateCountry(new Country("QD1", "Rland", "Asia", "South", 20.0, 200, 60.5));
		assertEquals(List.of("QD1", "Rland", "Asia", "South", 20.0, 200, 60.5), fields(countryDAO.getCountry("QD1")));
	}

	@Test
	void countriesComeSortedByName() {
		// The rows are added in reverse name order, so QD2 comes first only if the list is ordered
		// by name rather than by insertion or code.
		countryDAO.addCountry(new Country("QD1", "Zqland", "Europe", "North", 1.0, 1, 50.0));
		countryDAO.addCountry(new Country("QD2", "Aqland", "Europe", "North", 1.0, 1, 50.0));
		List<String> codes = countryDAO.getCountries().stream().map(Country::getCode).toList();
		assertTrue(codes.indexOf("QD2") < codes.indexOf("QD1"));
	}

	@Test
	void deletedOrUnknownCountryIsNull() {
		countryDAO.addCountry(new Country("QD1", "Qland", "Europe", "North", 10.5, 100, 70.5));
		countryDAO.deleteCountry(countryDAO.getCountry("QD1"));
		assertNull(countryDAO.getCountry("QD1"));
		// QD9 is never added, so this covers a code that was never stored.
		assertNull(countryDAO.getCountry("QD9"));
	}

	@Test
	void lifeExpectancyStatisticsAreMinMaxAvg() {
		countryDAO.addCountry(new Country("QD1", "Qland", "Europe", "North", 1.0, 1, 40.5));
		countryDAO.addCountry(new Country("QD2", "Rland", "Europe", "North", 1.0, 1, 99.5));
		// The expected values are computed over every returned country, since other rows count
		// too; the DAO result is read as min at index 0, max at 1 and average at 2, within 1e-4.
		DoubleSummaryStatistics expected = countryDAO.getCountries().stream()
				.mapToDouble(Country::getLifeExpectancy).summaryStatistics();
		Double[] statistics = countryDAO.getLifeExStatistics();
		assertEquals(expected.getMin(), statistics[0], 1e-4);
		assertEquals(expected.getMax(), statistics[1], 1e-4);
		assertEquals(expected.getAverage(), statistics[2], 1e-4);
	}
}
