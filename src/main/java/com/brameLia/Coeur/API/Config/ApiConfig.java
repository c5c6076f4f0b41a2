package com.brameLia.Coeur.API.Config;

public class ApiConfig {

	/**
	 * Ends with "/"; by default the API stand-in of stubs/ on this machine.
	 */
	public static String API_BASE_URL = "http://localhost:8080/api/";
}
