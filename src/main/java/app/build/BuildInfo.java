/*
 * Holds one fixed build timestamp, in epoch milliseconds, as a shared Date.
 */
package app.build;

import java.util.Date;

public final class BuildInfo {

    public static final Date buildDate = new Date(1636709532872L);
}
