package com.brameLia.Coeur;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.msinnovations.monumenttracker.bresttracker";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "brest";
  public static final int VERSION_CODE = 209;
  public static final String VERSION_NAME = "6.0.2";
    public static final Boolean SHOWLAFOURCHETTE = true;
    public static final Boolean SHOWTICKETMASTER = true;
    public static final Boolean SHOWGROUPON = true;
    public static final Boolean SHOWBOOKING = true;
    public static final Boolean HAVE_GAMECENTER = false;
    public static final String APP_CONFIG = "BREST";
    public static final Integer CURRENT_APPLICATION = 105;
    public static final Integer CURRENT_CITY = 39;
    public static final String YOUTUBEAPIKEY = "YOUR_YOUTUBE_API_KEY";
    public static final Boolean DEBUG_MODE = false;
    public static final Boolean FILTRE_ACTIVATED = true;
    public static final String IDENTIFIANT_CLASSEMENT = "";
    public static final Boolean BEACONS_NEED_TO_BE_DETECTED = false;
    public static final String UUID_FOR_BEACONS="";
    public static final String OFFLINE_LOCAL_DIRECTORY_NAME = "brest";
    public static final Boolean BILLING_SERVICE_ACTIVATED = true;
    public static final String BILLING_SERVICE_LICENCE_KEY = "YOUR_BILLING_LICENCE_KEY";
}
