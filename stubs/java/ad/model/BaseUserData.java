// Stand-in for ad.model.BaseUserData of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only, which use it as a base type.
package ad.model;

/**
 * Base of the user data providers.
 */
public abstract class BaseUserData {
}
