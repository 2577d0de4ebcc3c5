/*
 * Registers as an Appodeal service. Initializing builds a CrashHandler from the context and init
 * params, then reports completion right away, and the service's logging switch is forwarded to
 * CrashHunterLog.
 */
package app.crash;

import android.content.Context;

import com.appodeal.ads.ApdService;
import com.appodeal.ads.ApdServiceInitParams;
import com.appodeal.ads.ApdServiceInitializationListener;

import app.crash.report.CrashHandler;

public class CrashHunterService extends ApdService {

    public CrashHunterService() {
        super("crash_hunter", "2.10.3.4", "1.1.0");
    }

    @Override
    public void onInitialize(Context context, ApdServiceInitParams params, ApdServiceInitializationListener listener) {
        new CrashHandler(context, params);
        listener.onInitializationFinished();
    }

    @Override
    public void setLogging(boolean enabled) {
        CrashHunterLog.setEnabled(enabled);
    }
}
