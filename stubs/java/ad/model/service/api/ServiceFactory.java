// Stand-in for ad.model.service.api.ServiceFactory of the Appodeal mediation SDK's internals (not in
// the tree). Written from the callers in ad/model only, which use it as a type.
package ad.model.service.api;

/**
 * Makes the service objects of an ad.
 */
public interface ServiceFactory {
}
