package com.brameLia.Coeur.Config;

public class GlobalConfig {

	public static final Integer ID_CITY_ADP = 1;
}
