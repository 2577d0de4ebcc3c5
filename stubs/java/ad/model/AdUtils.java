// Stand-in for ad.model.AdUtils of the Appodeal mediation SDK's internals (not in the tree). Written
// from the callers in ad/model only.
package ad.model;

/**
 * Names for log lines.
 */
public class AdUtils {
    private static final String[] STATUS_NAMES = {"Pending", "Loaded", "Failed"};

    /**
     * The name of a load status, or its number when it has none.
     */
    public static String getStatusName(int status) {
        return status >= 0 && status < STATUS_NAMES.length ? STATUS_NAMES[status] : String.valueOf(status);
    }
}
