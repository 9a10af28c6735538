/*
 * Base for IInterface wrappers that keep the IBinder and descriptor given at construction;
 * asBinder returns that same binder.
 */
package phenotype;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BinderInterfaceBase implements IInterface {
  private final String descriptor;
  private final IBinder binder;

  protected BinderInterfaceBase(IBinder binder, String descriptor) {
    this.binder = binder;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return binder;
  }
}
