/*
 * Holds one country as a mutable bean with plain getters and setters. All numeric fields are
 * boxed, so a Country can carry just its code with every other field null, as the tests pass to
 * deleteCountry.
 */
package lt.elnebex.models;

public class Country {

	private String code;
	private String name;
	private String continent;
	private String region;
	/**
	 * Boxed rather than primitive, so a missing value stays null instead of turning into zero.
	 */
	private Double surfaceArea;
	private Integer population;
	private Double lifeExpectancy;

	public Country() {
	}

	/**
	 * Takes the fields in the order code, name, continent, region, surface area, population, life
	 * expectancy, the same order the tests list them in.
	 */
	public Country(String code, String name, String continent, String region, Double surfaceArea,
			Integer population, Double lifeExpectancy) {
		this.code = code;
		this.name = name;
		this.continent = continent;
		this.region = region;
		this.surfaceArea = surfaceArea;
		this.population = population;
		this.lifeExpectancy = lifeExpectancy;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContinent() {
		return continent;
	}

	public void setContinent(String continent) {
		this.continent = continent;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public Double getSurfaceArea() {
		return surfaceArea;
	}

	public void setSurfaceArea(Double surfaceArea) {
		this.surfaceArea = surfaceArea;
	}

	public Integer getPopulation() {
		return population;
	}

	public void setPopulation(Integer population) {
		this.population = population;
	}

	public Double getLifeExpectancy() {
		return lifeExpectancy;
	}

	public void setLifeExpectancy(Double lifeExpectancy) {
		this.lifeExpectancy = lifeExpectancy;
	}
}
