/*
 * Holds int codes that screens pass when asking for permissions or starting activities for a
 * result, so the reply can be matched to its request.
 */
package com.ixlerex.apps.pwm.wealth.utils;

public class IntentRequest
{
    /**
     * Permission request codes in the 1000s.
     */
    public static final int REQUEST_CAMERA_PERMISSION = 1001;
    public static final int REQUEST_CALL_PERMISSION = 1002;
    public static final int REQUEST_SAVE_IMAGE_PERMISSION = 1003;
    public static final int REQUEST_SAVE_FILE_PERMISSION = 1004;

    /**
     * These reuse 1001 and 1002 from the permission codes, so a handler cannot tell them apart by
     * value alone.
     */
    public static final int PORTFOLIO_SELECT_ACCOUNT = 1001;
    public static final int PORTFOLIO_CHART = 1002;

    /**
     * Apart from the permission group, each feature area has its own thousands block: 2xxx
     * markets, 3xxx messaging, 4xxx settings, and so on up to 9xxx registration.
     */
    public static final int MARKETS_SEARCH = 2001;
    public static final int MARKETS_DETAIL = 2002;
    public static final int MARKETS_CHART = 2003;

    public static final int MESSAGING_IMAGE_GALLERY = 3001;
    public static final int MESSAGING_IMAGE_PHOTO = 3002;
    public static final int MESSAGING_IMAGE_CAMERA = 3003;

    public static final int SETTINGS_REGISTER_FINGERPRINT = 4001;
    public static final int SETTINGS_CHANGE_PASSWORD = 4002;

    public static final int LOCATION_LIST = 5001;

    public static final int PUBLICATION_TERMS_SETTINGS = 6001;

    public static final int SETUP_ONBOARDING = 7001;

    public static final int REQUEST_LOGIN = 8001;

    public static final int REGISTRATION_OTHER_OPTIONS = 9001;
}
