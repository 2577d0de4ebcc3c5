// Stand-in for com.appodeal.ads.utils.LogConstants of the Appodeal mediation SDK (2.x). Written from
// the callers in ad/model only.
package com.appodeal.ads.utils;

/**
 * Event names of the SDK's log.
 */
public class LogConstants {
    public static final String EVENT_NOTIFY_LOADED = "notify loaded";
    public static final String EVENT_NOTIFY_LOAD_FAILED = "notify load failed";
    public static final String EVENT_NOTIFY_SHOWN = "notify shown";
    public static final String EVENT_NOTIFY_SHOW_FAILED = "notify show failed";
    public static final String EVENT_NOTIFY_EXPIRED = "notify expired";
    public static final String EVENT_NOTIFY_CLICKED = "notify clicked";
    public static final String EVENT_NOTIFY_CLOSED = "notify closed";
}
