/*
 * Audits the host app's manifest and runtime setup against what ad networks need, and reports gaps
 * through Log and IntegrationUtils. checkIntegration runs the activity, receiver, service,
 * provider and Apache HTTP legacy checks in that order. Each check compares names required by
 * non-optional networks with the components PackageManager lists. The activity, receiver and
 * service checks also flag declared components whose classes cannot be loaded. PackageManager
 * results come from the lazy get*PackageInfo helpers and are kept in static fields, so later
 * checks reuse the first lookup. Separate helpers cover permissions, application meta-data, target
 * SDK and per-network permission checks.
 */
package app.ads.display;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdNetworkBuilder;
import com.appodeal.ads.utils.ActivityRule;
import com.appodeal.ads.utils.Log;

import ad.model.IntegrationUtils;
import ad.model.NetworkSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IntegrationChecker {

    /**
     * Per-component PackageManager results, each filled on first use by its matching getter and
     * never reset. After the first call, a getter returns the same object whatever PackageManager
     * or package name is passed.
     */
    public static PackageInfo activitiesPackageInfo;
    public static PackageInfo receiversPackageInfo;
    public static PackageInfo servicesPackageInfo;
    public static PackageInfo providersPackageInfo;
    /**
     * Cached by getRequestedPermissions. It stays null while the package reports no requested
     * permissions, so every call in that state queries PackageManager again.
     */
    @Nullable
    public static List<String> requestedPermissions;

    /**
     * Names compared by isActivityDeclared against Activity.getLocalClassName().
     */
    public static Set<String> activityNames = new HashSet<>();

    /**
     * Permissions that checkPermissions expects the manifest to request. The list is an anonymous
     * ArrayList subclass filled in its instance initializer, in this order.
     */
    public final static List<String> requiredPermissions = new ArrayList<String>() {{
        add(Manifest.permission.ACCESS_NETWORK_STATE);
        add(Manifest.permission.INTERNET);
    }};

    /**
     * One application-level meta-data requirement. isSatisfied decides from the application
     * meta-data Bundle, which can be null, and getMetaDataKey gives the key listed when the check
     * fails.
     */
    public interface MetaDataCheck {
        boolean isSatisfied(Context context, Bundle metaData);

        String getMetaDataKey();
    }

    /**
     * Checks run in list order by checkMetaData. The initializer adds a single check, for the
     * com.google.android.gms.version key.
     */
    public final static List<MetaDataCheck> metaDataChecks = new ArrayList<MetaDataCheck>() {{
        add(new MetaDataCheck() {
            @Override
            public boolean isSatisfied(Context context, Bundle metaData) {
                // If the com.google.android.gms package cannot be looked up, the throw is caught
                // and the requirement counts as met. The key is therefore only demanded where that
                // package is installed.
                try {
                    context.getPackageManager().getPackageInfo("com.google.android.gms", PackageManager.GET_SIGNATURES);
                } catch (Throwable t) {
                    return true;
                }

                // Once the package is present, a null Bundle or an absent key fails the check. The
                // key's value is never inspected.
                return metaData != null && metaData.containsKey("com.google.android.gms.version");
            }

            @Override
            public String getMetaDataKey() {
                return "com.google.android.gms.version";
            }
        });
    }};

    /**
     * Queries PackageManager with GET_ACTIVITIES only while the cache is null. If that query
     * throws NameNotFoundException, the cache stays null and the exception reaches the caller.
     */
    public static PackageInfo getActivitiesPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (activitiesPackageInfo == null) {
            activitiesPackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
        }
        return activitiesPackageInfo;
    }

    /**
     * Same lazy caching as getActivitiesPackageInfo, here for GET_RECEIVERS.
     */
    public static PackageInfo getReceiversPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (receiversPackageInfo == null) {
            receiversPackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
        }
        return receiversPackageInfo;
    }

    /**
     * Same lazy caching as getActivitiesPackageInfo, here for GET_PROVIDERS.
     */
    public static PackageInfo getProvidersPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (providersPackageInfo == null) {
            providersPackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
        }
        return providersPackageInfo;
    }

    /**
     * Same lazy caching as getActivitiesPackageInfo, here for GET_SERVICES. The services it
     * returns carry no meta-data, which is why checkServices queries each one again.
     */
    public static PackageInfo getServicesPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        if (servicesPackageInfo == null) {
            servicesPackageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SERVICES);
        }
        return servicesPackageInfo;
    }

    /**
     * Wraps the requested-permission array with Arrays.asList, which gives a fixed-size list
     * backed by that array, and caches it. Returns null when the package requests nothing.
     */
    @Nullable
    public static List<String> getRequestedPermissions(Context context) throws Exception {
        if (requestedPermissions == null) {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (packageInfo != null && packageInfo.requestedPermissions != null) {
                requestedPermissions = Arrays.asList(packageInfo.requestedPermissions);
            }
        }
        return requestedPermissions;
    }

    /**
     * Reports required permissions that the manifest does not request, as an integration error.
     * Any exception, including a failed package lookup, is only logged.
     */
    public static void checkPermissions(Context context) {
        try {
            // Works on a copy so that requiredPermissions itself is never trimmed by removeAll.
            List<String> permissions = new ArrayList<>(requiredPermissions);
            List<String> requestedPermissions = getRequestedPermissions(context);

            if (requestedPermissions != null) {
                // When nothing is requested the list stays whole, so every required permission is
                // reported.
                permissions.removeAll(requestedPermissions);
            }

            if (!permissions.isEmpty()) {
                String message = "Missing permissions:";
                for (String permission : permissions) {
                    // Each name goes on its own line. With both missing, the message is "Missing
                    // permissions:\nandroid.permission.ACCESS_NETWORK_STATE\nandroid.permission.INTERNET".
                    message = String.format("%s\n%s", message, permission);
                }
                Log.log("SDK", "Integration", message);
                IntegrationUtils.reportIntegrationError(context, message);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Copies both collections into sets, dropping duplicates, then runs the checks in a fixed
     * order. The first four checks catch their own exceptions, so one failing lookup does not stop
     * the rest. The class-level lock is shared with checkServices, so two runs never overlap.
     */
    public synchronized static void checkIntegration(@NonNull Context context, @NonNull Collection<AdNetwork> availableNetworks, @NonNull Collection<AdNetworkBuilder> activeNetworks) {
        Set<AdNetwork> availableNetworkSet = new HashSet<>(availableNetworks);
        Set<AdNetworkBuilder> activeNetworkSet = new HashSet<>(activeNetworks);

        checkActivities(context, availableNetworkSet, activeNetworkSet);
        checkReceivers(context, availableNetworkSet, activeNetworkSet);
        checkServices(context, availableNetworkSet, activeNetworkSet);
        checkProviders(context, availableNetworkSet);
        checkApacheHttpLegacy(context);
    }

    /**
     * Reports provider class names that non-optional networks require and the manifest does not
     * declare. Unlike the other component checks, it looks at neither active networks nor class
     * availability.
     */
    public static void checkProviders(@NonNull Context context, @NonNull Set<? extends AdNetwork> networks) {
        try {
            PackageInfo providersPackageInfo = getProvidersPackageInfo(context.getPackageManager(), context.getPackageName());
            // Providers required by non-optional networks
            Set<String> missingProviders = new HashSet<>();

            for (AdNetwork network : networks) {
                if (!network.isOptional() && network.getRequiredProvidersClassName() != null) {
                    // A name required by several networks ends up as a single set entry.
                    Collections.addAll(missingProviders, network.getRequiredProvidersClassName());
                }
            }

            // A manifest with no providers leaves the array null, and then every required provider
            // is reported.
            if (providersPackageInfo.providers != null) {
                for (ProviderInfo provider : providersPackageInfo.providers) {
                    missingProviders.remove(provider.name);
                }
            }

            StringBuilder stringBuilder = new StringBuilder();

            // Missing providers in manifest
            if (!missingProviders.isEmpty()) {
                stringBuilder.append("Add providers to manifest file: ");
                for (String name : missingProviders) {
                    stringBuilder.append(name).append(", ");
                }
                // Drops the trailing ", " left by the loop: names A and B give "A, B, " and then
                // "A, B". The non-empty guard keeps the length at least 2, so the delete range is
                // valid.
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            }

            String message = stringBuilder.toString();
            if (!message.isEmpty()) {
                Log.log("SDK", "Integration", message);
                IntegrationUtils.reportIntegrationIssue(context, "Missing Providers", message);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Produces two findings. The first is activity names from non-optional networks' rules that
     * the manifest lacks, reported as an error. The second is declared activities that supported,
     * non-optional active networks expect but whose classes cannot be loaded, reported as an
     * issue.
     */
    public static void checkActivities(@NonNull Context context, @NonNull Set<? extends AdNetwork> availableNetworks, @NonNull Set<AdNetworkBuilder> activeNetworks) {
        try {
            PackageInfo activitiesPackageInfo = getActivitiesPackageInfo(context.getPackageManager(), context.getPackageName());
            // Activities required by non-optional networks
            Set<String> missingActivities = new HashSet<>();
            ActivityRule[] adActivityRules;

            // Collect required activities of non-optional networks
            for (AdNetwork network : availableNetworks) {
                if (!network.isOptional()) {
                    // Each rule adds its a() value as a required activity name. b(context) is
                    // called on every such rule before any comparison with the manifest.
                    adActivityRules = network.getAdActivityRules();
                    for (ActivityRule adActivityRule : adActivityRules) {
                        missingActivities.add(adActivityRule.a());
                        adActivityRule.b(context);
                    }
                }
            }

            // Contains available and not optional activities
            Set<String> availableActivities = new HashSet<>();
            // Declared activities whose classes are missing
            Set<String> unnecessaryActivities = new HashSet<>();

            for (AdNetworkBuilder adNetwork : activeNetworks) {
                // Only networks that pass isNetworkSupported and are not optional feed
                // availableActivities. Their rule arrays go through ActivityRule.c before the
                // names are added.
                if (isNetworkSupported(adNetwork.getName()) && !adNetwork.isOptional()) {
                    Collections.addAll(availableActivities, ActivityRule.c(adNetwork.getAdActivityRules()));
                }
            }

            if (activitiesPackageInfo.activities != null) {
                for (ActivityInfo activity : activitiesPackageInfo.activities) {
                    // Removal and the class check happen in one pass. A declared activity can
                    // therefore leave the missing set and still be flagged as unnecessary if its
                    // class cannot be loaded.
                    missingActivities.remove(activity.name);

                    if (availableActivities.contains(activity.name) && !IntegrationUtils.isClassAvailable(activity.name)) {
                        unnecessaryActivities.add(activity.name);
                    }
                }
            }

            // Missing activities in manifest
            if (!missingActivities.isEmpty()) {
                String message = "Missing activities:";
                for (String activityName : missingActivities) {
                    // Names X and Y give "Missing activities:\nX\nY", listed in HashSet iteration
                    // order, so the order is not stable.
                    message = String.format("%s\n%s", message, activityName);
                }
                Log.log("SDK", "Integration", message);
                IntegrationUtils.reportIntegrationError(context, message);
            }

            // Unnecessary activities in manifest
            if (!unnecessaryActivities.isEmpty()) {
                StringBuilder stringBuilder = new StringBuilder();
                for (String activityName : unnecessaryActivities) {
                    stringBuilder.append(activityName).append(", ");
                }
                // Same trailing ", " trim as in checkProviders. The guard above guarantees at
                // least one name was appended.
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                String message = stringBuilder.toString();
                Log.log("SDK", "Integration", String.format("%s: %s", "Unnecessary activities in manifest", message));
                IntegrationUtils.reportIntegrationIssue(context, "Unnecessary activities in manifest", message);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * False for null. Otherwise matches getLocalClassName(), the class name relative to the app
     * package, against activityNames.
     */
    public static boolean isActivityDeclared(@Nullable Activity activity) {
        return activity != null && activityNames.contains(activity.getLocalClassName());
    }

    /**
     * For each non-optional network's required receiver, records it as a missing class when it
     * cannot be loaded, and as a missing declaration until the manifest lists it. Also flags
     * declared receivers named by active networks whose classes are absent. All three findings go
     * into one issue message.
     */
    public static void checkReceivers(@NonNull Context context, @NonNull Set<? extends AdNetwork> availableNetworks, @NonNull Set<AdNetworkBuilder> activeNetworks) {
        try {
            PackageInfo receiversPackageInfo = getReceiversPackageInfo(context.getPackageManager(), context.getPackageName());
            // Receivers required by non-optional networks
            Set<String> missingReceiversClasses = new HashSet<>();
            Set<String> missingReceiversDeclaration = new HashSet<>();

            for (AdNetwork network : availableNetworks) {
                if (!network.isOptional() && network.getRequiredReceiverClassName() != null) {
                    if (!IntegrationUtils.isClassAvailable(network.getRequiredReceiverClassName())) {
                        Collections.addAll(missingReceiversClasses, network.getRequiredReceiverClassName());
                    }
                    // The declaration is expected even when the class is missing, so one receiver
                    // can appear in both sections.
                    Collections.addAll(missingReceiversDeclaration, network.getRequiredReceiverClassName());
                }
            }

            // Receivers required by active networks
            Set<String> availableReceivers = new HashSet<>();
            // Declared receivers whose classes are missing
            Set<String> unnecessaryReceivers = new HashSet<>();

            for (AdNetworkBuilder adNetwork : activeNetworks) {
                // Every active network contributes here, with no optional or support filter,
                // unlike the activity check.
                Collections.addAll(availableReceivers, adNetwork.getRequiredReceiverClassName());
            }

            if (receiversPackageInfo.receivers != null) {
                for (ActivityInfo receiver : receiversPackageInfo.receivers) {
                    // Declared receivers clear pending declarations by exact name. They cannot
                    // clear a missing-class entry, which depends only on class loading.
                    missingReceiversDeclaration.remove(receiver.name);

                    if (availableReceivers.contains(receiver.name) && !IntegrationUtils.isClassAvailable(receiver.name)) {
                        unnecessaryReceivers.add(receiver.name);
                    }
                }
            }

            StringBuilder stringBuilder = new StringBuilder();

            // Missing receivers classes
            if (!missingReceiversClasses.isEmpty()) {
                stringBuilder.append("Classes for receivers: ");
                for (String name : missingReceiversClasses) {
                    stringBuilder.append(name).append(", ");
                }
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                // The missing-class section ends with the platform line separator, so the next
                // section starts on a new line.
                stringBuilder.append(" are missing, please check that all jar file are present.").append(System.getProperty("line.separator"));
            }

            // Missing receivers in manifest
            if (!missingReceiversDeclaration.isEmpty()) {
                stringBuilder.append("Add receivers to manifest file: ");
                for (String name : missingReceiversDeclaration) {
                    stringBuilder.append(name).append(", ");
                }
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            }

            // Unnecessary receivers in manifest
            if (!unnecessaryReceivers.isEmpty()) {
                stringBuilder.append("Unnecessary receivers in manifest file: ");
                for (String receiverName : unnecessaryReceivers) {
                    stringBuilder.append(receiverName).append(", ");
                }
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            }

            String message = stringBuilder.toString();
            if (!message.isEmpty()) {
                Log.log("SDK", "Integration", message);
                IntegrationUtils.reportIntegrationIssue(context, "Missing receivers", message);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Compares services required by non-optional networks with the manifest. It reports missing
     * classes, missing declarations, declared services whose meta-data lacks the expected key and
     * value, and declared services named by active networks whose classes are absent.
     */
    public static synchronized void checkServices(@NonNull Context context, @NonNull Set<? extends AdNetwork> availableNetworks, @NonNull Set<AdNetworkBuilder> activeNetworks) {
        try {
            PackageInfo servicesPackageInfo = getServicesPackageInfo(context.getPackageManager(), context.getPackageName());
            // Service classes required by non-optional networks
            Set<String> missingServicesClasses = new HashSet<>();
            // Required services with their expected meta-data
            Map<String, Pair<String, String>> missingServicesDeclaration = new HashMap<>();
            for (AdNetwork network : availableNetworks) {
                // Each entry pairs a service class name with a (meta-data key, expected value)
                // pair. When either part is null, the meta-data comparison below is skipped for
                // that service.
                List<Pair<String, Pair<String, String>>> requiredServiceWithData = network.getRequiredServiceWithData();
                if (!network.isOptional() && requiredServiceWithData != null && !requiredServiceWithData.isEmpty()) {
                    for (Pair<String, Pair<String, String>> serv : requiredServiceWithData) {
                        if (!IntegrationUtils.isClassAvailable(serv.first)) {
                            missingServicesClasses.add(serv.first);
                        }
                        // put keeps one entry per class name. If two networks require the same
                        // service, the later network's meta-data expectation replaces the earlier
                        // one.
                        missingServicesDeclaration.put(serv.first, serv.second);
                    }
                }
            }
            // Services required by active networks
            Set<String> availableServices = new HashSet<>();
            // Declared services whose classes are missing
            Set<String> unnecessaryServices = new HashSet<>();
            for (AdNetworkBuilder adNetwork : activeNetworks) {
                // Active networks are not filtered by isOptional here, and null class names are
                // skipped.
                if (adNetwork.getRequiredServiceWithData() != null && !adNetwork.getRequiredServiceWithData().isEmpty()) {
                    for (Pair<String, Pair<String, String>> service : adNetwork.getRequiredServiceWithData()) {
                        if (service.first != null) {
                            availableServices.add(service.first);
                        }
                    }
                }
            }

            // Services with incorrect metadata
            Set<String> invalidConfiguredServices = new HashSet<>();
            if (servicesPackageInfo.services != null) {
                for (ServiceInfo serviceInfo : servicesPackageInfo.services) {
                    // A required service that is declared leaves the map whether or not its
                    // meta-data passes. An invalid one is therefore reported as misconfigured, not
                    // as missing.
                    if (missingServicesDeclaration.containsKey(serviceInfo.name)) {
                        Pair<String, String> metaData = missingServicesDeclaration.get(serviceInfo.name);
                        if (metaData != null && metaData.first != null && metaData.second != null) {
                            // Looked up by name, so a declared service whose class is absent is
                            // still checked and reported with the rest.
                            ComponentName componentName = new ComponentName(context, serviceInfo.name);
                            // The list from getServicesPackageInfo was fetched without
                            // GET_META_DATA, so a second lookup is needed to read the service's
                            // meta-data. A NameNotFoundException here ends the whole check in the
                            // catch.
                            ServiceInfo serviceWithMetaData = context.getPackageManager().getServiceInfo(componentName, PackageManager.GET_META_DATA);
                            Bundle data = serviceWithMetaData.metaData;
                            if (!hasMetaDataValue(data, metaData.first, metaData.second)) {
                                // Entry format is "<service> - <key>(<value>)"; for example,
                                // service a.B expecting k=1 gives "a.B - k(1)".
                                invalidConfiguredServices.add(String.format("%s - %s(%s)", serviceInfo.name, metaData.first, metaData.second));
                            }
                        }
                        missingServicesDeclaration.remove(serviceInfo.name);
                    }

                    if (availableServices.contains(serviceInfo.name) && !IntegrationUtils.isClassAvailable(serviceInfo.name)) {
                        unnecessaryServices.add(serviceInfo.name);
                    }
                }
            }

            StringBuilder stringBuilder = new StringBuilder();

            // Missing services classes
            if (!missingServicesClasses.isEmpty()) {
                stringBuilder.append("Classes for services: ");
                for (String name : missingServicesClasses) {
                    stringBuilder.append(name).append(", ");
                }
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                stringBuilder.append(" are missing, please check that all jar file are present.").append(System.getProperty("line.separator"));
            }

            // Missing services in manifest
            if (!missingServicesDeclaration.isEmpty()) {
                stringBuilder.append("Add services to manifest file: ");
                for (String name : missingServicesDeclaration.keySet()) {
                    stringBuilder.append(name).append(", ");
                }
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                // Unlike the missing-class section, this section gets its separator after
                // trimming, so the meta-data section that follows starts on a new line.
                stringBuilder.append(System.getProperty("line.separator"));
            }

            // Services with invalid configuration
            if (!invalidConfiguredServices.isEmpty()) {
                stringBuilder.append("Check services meta-data: ");
                for (String name : invalidConfiguredServices) {
                    stringBuilder.append(name).append(", ");
                }
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            }

            // Unnecessary services in manifest
            if (!unnecessaryServices.isEmpty()) {
                stringBuilder.append("Unnecessary services in manifest file: ");
                for (String serviceName : unnecessaryServices) {
                    stringBuilder.append(serviceName).append(", ");
                }
                stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
            }

            String message = stringBuilder.toString();
            if (!message.isEmpty()) {
                Log.log("SDK", "Integration", message);
                IntegrationUtils.reportIntegrationIssue(context, "Missing services", message);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Runs every MetaDataCheck against the application-level meta-data Bundle and reports all
     * failing keys together as one integration error.
     */
    public static void checkMetaData(@NonNull Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // This is null when the manifest declares no application meta-data. Each check must
            // handle that case itself.
            Bundle metaData = appInfo.metaData;

            boolean missing = false;
            String message = "Missing meta-data:";

            for (MetaDataCheck check : metaDataChecks) {
                if (!check.isSatisfied(context, metaData)) {
                    missing = true;
                    // A failing check appends its key on a new line, for example "Missing
                    // meta-data:\ncom.google.android.gms.version".
                    message = String.format("%s\n%s", message, check.getMetaDataKey());
                }
            }

            if (missing) {
                Log.log("SDK", "Integration", message);
                IntegrationUtils.reportIntegrationError(context, message);
            }
        } catch (Exception e) {
            Log.log(e);
        }
    }

    /**
     * Compares by toString, so a manifest value stored as the integer 5 matches the expected "5".
     * A null Bundle, an absent key, or any exception yields false.
     */
    public static boolean hasMetaDataValue(Bundle metaData, String key, String value) {
        try {
            return metaData != null && metaData.get(key) != null && metaData.get(key).toString().equals(value);
        } catch (Exception e) {
            Log.log(e);
            return false;
        }
    }

    /**
     * Stops at the first permission that IntegrationUtils.hasPermission rejects, logging it and
     * returning false. An empty list returns true, and any exception, such as a null permission
     * list, returns false.
     */
    public static boolean checkRequiredPermissions(@NonNull Context context, @NonNull AdNetworkBuilder adNetwork) {
        try {
            for (String permission : adNetwork.getRequiredPermissions()) {
                if (!IntegrationUtils.hasPermission(context, permission)) {
                    Log.log("SDK", "Integration", String.format("Permission: %s, not found for %s", permission, IntegrationUtils.formatNetworkName(adNetwork.getName())));
                    return false;
                }
            }
        } catch (Exception e) {
            Log.log(e);
            return false;
        }
        return true;
    }

    /**
     * True only when NetworkSelector.isSupported holds for the name with each of the six flag
     * values. && stops at the first false.
     */
    public static boolean isNetworkSupported(String networkName) {
        return NetworkSelector.isSupported(4, networkName)
                && NetworkSelector.isSupported(256, networkName)
                && NetworkSelector.isSupported(1, networkName)
                && NetworkSelector.isSupported(2, networkName)
                && NetworkSelector.isSupported(128, networkName)
                && NetworkSelector.isSupported(512, networkName);
    }

    /**
     * False for a null context or when hasPermission throws. Otherwise it is
     * IntegrationUtils.hasPermission's answer for WRITE_EXTERNAL_STORAGE.
     */
    @TargetApi(23)
    public static boolean hasExternalStoragePermission(@Nullable Context context) {
        if (context == null) {
            return false;
        }

        try {
            return IntegrationUtils.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Exception e) {
            Log.log(e);
            return false;
        }
    }

    /**
     * Reads targetSdkVersion with flags 0, since no extra component data is needed. Returns 0 when
     * the lookup throws or yields null.
     */
    public static int getTargetSdkVersion(@NonNull Context context) {
        PackageManager pm = context.getPackageManager();
        int targetSdkVersion = 0;

        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null) {
                targetSdkVersion = applicationInfo.targetSdkVersion;
            }
        } catch (Exception e) {
            Log.log(e);
        }

        return targetSdkVersion;
    }

    /**
     * Reports a missing org.apache.http.legacy library entry only when both the device and the
     * app's target SDK are at API 28 (P) or above; if either is lower, it returns early. There is
     * no catch here, so anything IntegrationUtils throws reaches the caller.
     */
    public static void checkApacheHttpLegacy(@NonNull Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }

        // Uses the context's ApplicationInfo directly rather than getTargetSdkVersion, so no
        // PackageManager lookup can fail at this step.
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.P) {
            return;
        }

        if (!IntegrationUtils.hasApacheHttpLegacy(context)) {
            String message = "If your app is targeting API level 28 or higher, " +
                    "please add in manifest file: " + "\n" +
                    "<uses-library android:name=\"org.apache.http.legacy\" android:required=\"false\" />";

            Log.log("SDK", "Integration", message);
            IntegrationUtils.reportIntegrationIssue(context, "Missing Apache HTTP client", message);
        }
    }
}
