package phenotype;

import android.os.IInterface;

/** The phenotype service of Google Play services, as PhenotypeClient hands it out. */
public interface PhenotypeServiceInterface extends IInterface {
}
