// Stand-in for ad.model.ShowOptions of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only, which use it as a type.
package ad.model;

/**
 * Options of one show.
 */
public class ShowOptions {
}
