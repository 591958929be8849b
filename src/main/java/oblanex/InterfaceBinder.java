package oblanex;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * A base for binder stubs that are their own interface.
 */
public class InterfaceBinder extends Binder implements IInterface {
  protected InterfaceBinder(String descriptor) {
    // Lets queryLocalInterface with this descriptor return this object in-process, skipping
    // parceling.
    attachInterface(this, descriptor);
  }

  @Override
  public final IBinder asBinder() {
    return this;
  }

  /**
   * Dispatch the transaction to the implementation, handling the service operation.
   */
  protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    throw null;
  }

  /**
   * Lets the system handle codes above the user range and checks the interface token of all
   * others before dispatching.
   */
  @Override
  public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Codes above the user range are system transactions; any the base class leaves unhandled
    // still reach dispatchTransact.
    if (code > IBinder.LAST_CALL_TRANSACTION) {
      if (super.onTransact(code, data, reply, flags)) {
        return true;
      }
    } else {
      data.enforceInterface(getInterfaceDescriptor());
    }
    return dispatchTransact(code, data, reply, flags);
  }
}
