/*
 * Global values: a server address equal to the base URL in Constants, a mutable static login flag,
 * three lookup type names, integer request codes and action strings.
 */
package cn.jalnofen.lianyi.client.config;

/**
 * 变量Constants
 *
 */

public abstract class Variable {

    public static final String SERVER_ADDRESS = "http://203.0.113.10:8080/ripple";

    /**
     * Plain static field, not stored anywhere, so it goes back to false whenever the process
     * restarts.
     */
    public static boolean isLogin = false;

    public static final String TYPE_ID = "ID";
    public static final String TYPE_MOBILE = "MOBILE";
    public static final String TYPE_USERNAME = "USERNAME";

    public static class Request {

        /**
         * Codes are distinct but not consecutive; 16, 19, 21 and 23 are not used in this class.
         */
        public static final int REQUEST_CITY = 10;
        public static final int REQUEST_VILLAGE = 11;
        public static final int REQUEST_ROOM = 12;
        public static final int REQUEST_ADDRESS = 13;
        public static final int REQUEST_SERVICE = 14;
        public static final int REQUEST_PHOTO = 15;
        public static final int BANG_LIST_REFRESH = 17;
        public static final int REQUEST_LOGIN = 18;
        public static final int MODIFY_INFO = 20;
        public static final int REQUEST_EDIT_ADDRESS = 22;
        public static final int REQUEST_XUANZE_ADDRESS = 24;

    }

    public static class Action {

        public static final String ACTION_LOCATED = "action located";
        public static final String ACTION_ALI_PAY_CHECK = "action alipay check";
        public static final String ACTION_ALI_PAY_SUCCEED = "action alipay succeed";
    }
}
