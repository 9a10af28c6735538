package phenotype;

import android.os.IBinder;

/** The phenotype service in another process: calls go through its binder. */
final class PhenotypeServiceProxy extends BinderInterfaceBase implements PhenotypeServiceInterface {
    PhenotypeServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.phenotype.internal.IPhenotypeService");
    }
}
