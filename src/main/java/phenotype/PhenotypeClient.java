/*
 * Configures a service client for the phenotype service. The constructor passes 51 and the
 * callbacks to the base class, and the overrides supply the descriptor, start-service action,
 * minimum APK version and how a connected IBinder becomes a service interface.
 */
package phenotype;

import client.ClientSettings;
import client.ServiceClientBase;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

public final class PhenotypeClient extends ServiceClientBase {

  public PhenotypeClient(Context context, Looper looper, ClientSettings clientSettings, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
    super(context, looper, 51, clientSettings, connectionCallbacks, connectionFailedListener);
  }

  @Override
  protected final String getServiceDescriptor() {
    return "com.google.android.gms.phenotype.internal.IPhenotypeService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.phenotype.service.START";
  }

  @Override
  public final int getMinApkVersion() { return 11925000; }

  @Override
  protected final IInterface createServiceInterface(IBinder binder) {
    // A null binder yields a null interface instead of a proxy.
    if (binder == null) {
      return null;
    }

    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
    // A local object of the PhenotypeServiceInterface type is returned directly; otherwise,
    // including when queryLocalInterface finds nothing, calls go through a new
    // PhenotypeServiceProxy over the binder.
    return iInterface instanceof PhenotypeServiceInterface ?
        iInterface :
        new PhenotypeServiceProxy(binder);
  }
}
