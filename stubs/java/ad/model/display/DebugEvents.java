// Stand-in for ad.model.display.DebugEvents of the Appodeal mediation SDK's internals (not in the
// tree). Written from the callers in ad/model only.
package ad.model.display;

/**
 * Debug events for the SDK log.
 */
public class DebugEvents {

    public static class Message {
        public final String text;

        public Message(String text) {
            this.text = text;
        }
    }
}
