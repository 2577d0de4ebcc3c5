// Stand-in for ad.model.RequestResult of the Appodeal mediation SDK's internals (not in the tree).
// Written from the callers in ad/model only.
package ad.model;

/**
 * How one network's load ended.
 */
public enum RequestResult {
    Successful, NoFill, Canceled, TimeOutReached, Exception
}
