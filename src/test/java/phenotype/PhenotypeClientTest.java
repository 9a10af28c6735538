/*
 * Checks how PhenotypeClient turns a binder into its service interface. The connect test installs
 * the Play services package and registers a binder for the phenotype START intent, so
 * Robolectric's bindService delivers that binder. The other test calls createServiceInterface
 * directly with a local binder and with null.
 */
package phenotype;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import client.ClientSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The service interface PhenotypeClient makes of the Play services binder it is given. */
@RunWith(RobolectricTestRunner.class)
public class PhenotypeClientTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by the connection callback; a connection failure fails the test with the result's text.
     */
    private boolean connected;

    private PhenotypeClient client() {
        // Each call makes a new client on the main looper with default ClientSettings.
        return new PhenotypeClient(app, Looper.getMainLooper(), new ClientSettings(), new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                connected = true;
            }

            @Override
            public void onConnectionSuspended(int cause) {
            }
        }, (ConnectionResult result) -> fail(result.toString()));
    }

    @Test
    public void connectGivesAProxyOverTheBoundServicesBinder() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.versionCode = 11925000;
        // The package is registered with this version code so the client finds Play services
        // installed.
        shadowOf(app.getPackageManager()).installPackage(gms);
        IBinder binder = new Binder();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.google.android.gms.phenotype.service.START").setPackage("com.google.android.gms"),
                new ComponentName("com.google.android.gms", "PhenotypeService"), binder);
        PhenotypeClient client = client();

        client.connect();
        // Idling the main looper delivers the queued binding and the onConnected call.
        ShadowLooper.idleMainLooper();

        assertTrue(connected);
        assertTrue(client.getService() instanceof PhenotypeServiceProxy);
        // The proxy wraps the exact binder that bindService delivered.
        assertSame(binder, client.getService().asBinder());
    }

    @Test
    public void aLocalServiceIsUsedAsItIsAndNoBinderGivesNone() {
        Binder binder = new Binder();
        PhenotypeServiceInterface local = () -> binder;
        // attachInterface makes the binder's queryLocalInterface return local for this descriptor,
        // and the client returns that object unchanged.
        binder.attachInterface(local, "com.google.android.gms.phenotype.internal.IPhenotypeService");

        assertSame(local, client().createServiceInterface(binder));
        // A null binder gives no service interface.
        assertNull(client().createServiceInterface(null));
    }
}
