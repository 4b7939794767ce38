package com.zalralix.soft.sf;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.zalralix.soft.sf";
  public static final String BUILD_TYPE = "release";
  public static final String AUTH_CREDENTIALS = "YOUR_CLIENT_ID:YOUR_CLIENT_SECRET";
  public static final String CONTEXT = "osm";
  public static final String AUTH = "YOUR_CLIENT_SECRET";
  public static final String OSM_FIREBASE_STORAGE_URI = "gs://sample-bucket.example/";
  public static final String OSM_FIREBASE_API = "https://firebasestorage.googleapis.com/v0/b/sample-bucket.example/o/";
  public static final String OSM_WEBCHAT_SUPPORT_URL = "https://www.smartsuppchat.com/widget?key=YOUR_SMARTSUPP_KEY&vid=YOUR_VISITOR_ID&group=&lang=es&pageTitle=Sample&pageUrl=http%3A%2F%2Fsample-company.example%2Ftestapp%2Fdist%2F%23%2FApps%2FSales%2FOrders&domain=sample-company.example&referer=";
  public static final int CONNECTION_TIMEOUT_SECONDS = Integer.parseInt("60");
  public static final int CONNECTION_READTIMEOUT_SECONDS = Integer.parseInt("60");
  public static final int CONNECTION_WRITEOUT_SECONDS = Integer.parseInt("60");
  public static final String DATA_BASE = "osm.db";
  public static final int VERSION_BD = Integer.parseInt("10");
  public static final String BASE_URL = "http://api.sample-company.example:9000/";
  public static final String FS_FUNCTIONS_URL = "https://functions.sample-company.example/";
  public static final long TASK = Long.parseLong("300000");
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "2.15.4";
}
