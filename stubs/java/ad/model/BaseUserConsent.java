// Stand-in for ad.model.BaseUserConsent of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

/**
 * Whether the user gave consent.
 */
public abstract class BaseUserConsent {
    public abstract boolean isUserHasConsent();
}
