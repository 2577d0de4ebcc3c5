// Stand-in for ad.model.ExtraOptions of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only, which use it as a type.
package ad.model;

/**
 * More options of a load record.
 */
public interface ExtraOptions {
}
