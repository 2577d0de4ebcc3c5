/*
 * Combines the base and extra option sets and adds a way to get a service factory.
 */
package ad.model;

import ad.model.service.api.ServiceFactory;

public interface AdOptions extends BaseOptions, ExtraOptions {

    ServiceFactory getServiceFactory();

}
