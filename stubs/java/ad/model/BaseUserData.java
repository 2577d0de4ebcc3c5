// Stand-in for ad.model.BaseUserData of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model, which use it as a base type, and app/crash and app/event/log,
// which read the advertising id through it.
package ad.model;

/**
 * Base of the user data providers.
 */
public abstract class BaseUserData {
    public String getIfa() {
        return UserDataStore.getIfa();
    }
}
