// Stand-in: Google Play services' base of a client of one of its services (Play services can't run
// here). It keeps the context, looper and callbacks it is given; connect() checks that Play services is installed in at least
// getMinApkVersion(), binds its service by getStartServiceAction() and hands the binder it gets to
// createServiceInterface(); disconnect() unbinds. Callbacks run on the given looper.
package client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public abstract class ServiceClientBase {
    public static final String GMS_PACKAGE = "com.google.android.gms";

    private final Context context;
    private final Handler handler;
    private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;
    private final GoogleApiClient.OnConnectionFailedListener connectionFailedListener;
    private IInterface service;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            handler.post(() -> {
                service = createServiceInterface(binder);
                connectionCallbacks.onConnected(null);
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            handler.post(() -> {
                service = null;
                connectionCallbacks.onConnectionSuspended(GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED);
            });
        }
    };

    protected ServiceClientBase(Context context, Looper looper, int serviceId, ClientSettings clientSettings,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks,
            GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        this.context = context;
        this.handler = new Handler(looper);
        this.connectionCallbacks = connectionCallbacks;
        this.connectionFailedListener = connectionFailedListener;
    }

    protected abstract String getServiceDescriptor();

    protected abstract String getStartServiceAction();

    public abstract int getMinApkVersion();

    protected abstract IInterface createServiceInterface(IBinder binder);

    public void connect() {
        int code = ConnectionResult.SUCCESS;
        try {
            if (context.getPackageManager().getPackageInfo(GMS_PACKAGE, 0).versionCode < getMinApkVersion()) {
                code = ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
            }
        } catch (PackageManager.NameNotFoundException e) {
            code = ConnectionResult.SERVICE_MISSING;
        }
        if (code == ConnectionResult.SUCCESS && !context.bindService(
                new Intent(getStartServiceAction()).setPackage(GMS_PACKAGE), connection, Context.BIND_AUTO_CREATE)) {
            code = ConnectionResult.SERVICE_MISSING;
        }
        if (code != ConnectionResult.SUCCESS) {
            ConnectionResult result = new ConnectionResult(code);
            handler.post(() -> connectionFailedListener.onConnectionFailed(result));
        }
    }

    public void disconnect() {
        context.unbindService(connection);
        service = null;
    }

    /** The interface createServiceInterface made of the bound service's binder; null before connecting. */
    public IInterface getService() {
        return service;
    }
}
