/*
 * Holds compile-time constants for a release build: flags, identifiers, version numbers, server
 * endpoints, a retry count and boxed default flags, with several keys left null. Other classes
 * read them statically; BodyLoggingInterceptor derives its body-logging switch from DEBUG.
 */
package app.config;

public final class AppBuildConfig {

    /**
     * As a compile-time false, it turns off the code it guards, such as body logging, in this
     * build.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.shop.tenant.customer";
    public static final String BUILD_TYPE = "release";
    public static final String SERVER_ENVIRONMENT = "production_server_tenant_sample";
    public static final int VERSION_CODE = 919;
    public static final String VERSION_NAME = "3.12.0";
    public static final String MIN_SUPPORTED_VERSION = "6.0.0";
    public static final int FLAVOR_VERSION = 1;

    public static final String API_BASE_URL = "https://customer-api.shop.example/api";
    public static final String IMAGE_API_URL = "https://img-api.shop.example";
    public static final boolean ENABLE_CRASH_REPORTING = false;
    public static final boolean ENABLE_ANALYTICS = false;
    public static final String API_HOST = "tenant.shop.example";
    public static final int RETRY_COUNT = 5;
    public static final String EMPTY_SUFFIX = "";

    public static final Boolean TRUE_FLAG = true;
    public static final Boolean FALSE_FLAG = false;
    public static final Boolean DEFAULT_FLAG_A = false;
    public static final Boolean DEFAULT_FLAG_B = true;
    public static final Boolean DEFAULT_FLAG_C = true;

    /**
     * These keys are null, so every reader must handle a missing value.
     */
    public static final String PUSH_TOKEN = null;
    public static final String FCM_SENDER_ID = null;
    public static final String GEO_API_KEY = null;
}
