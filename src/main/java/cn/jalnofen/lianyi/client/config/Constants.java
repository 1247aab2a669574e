/*
 * Holds fixed server settings: a base URL and a user URL built from it, a debug level, a protocol
 * timeout of 5 * 60 * 1000 = 300000 ms (five minutes), and two web page links.
 */
package cn.jalnofen.lianyi.client.config;

public class Constants {

    /**
     * url
     */
    public static final class URLS {
        /**
         * 基地址
         */
        public static final String BASEURL = "http://203.0.113.10:8080/ripple";
        /**
         * 服务器地址
         */
        public static final String NETURL = BASEURL + "/user/";
    }
    /**
     * 调试日志级别
     */
    public static final int DEBUGLEVEL = 7;

    /**
     * 协议超时时间 ms
     */
    public static final long PROTOCOLTIMEOUT = 5 * 60 * 1000;


    /**
     * The user id is appended directly after "userId=".
     */
    public static final String GAME_H5_URL = "http://203.0.113.10:8080/ripple/h5_game_leao/index.jsp?userId=";
    /**
     * 咪咕会员链接
     */
    public static final String MIGU_RIGHTS = "http://h5.migufun.com/vip?from=YOUR_MIGU_CHANNEL_ID";
}
