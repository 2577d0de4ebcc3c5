// Stand-in for app.ads.display.ShowErrors of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in app/ads/display only.
package app.ads.display;

/**
 * Errors of showing ads.
 */
public class ShowErrors {

    public static class NotShownException extends Exception {
        public NotShownException(String message) {
            super(message);
        }
    }
}
