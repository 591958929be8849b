/*
 * Client side of the asset-module binder: each method writes its arguments into a Parcel from
 * obtainData and hands it to sendTransaction with a fixed code. The Parcel carries no field names,
 * so the write order, the code and the interface descriptor must match what the receiving stub
 * reads. The callback travels as a strong binder, so the service can call back into this process.
 */
package oblanex;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Implementation of {@link AssetModuleService} which forwards calls to a remote binder.
 */
public final class AssetModuleServiceProxy extends BinderProxy implements AssetModuleService {
  /**
   * Package-private; callers normally get an instance through AssetModuleServiceStub.asInterface,
   * which uses the same descriptor string.
   */
  AssetModuleServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.play.core.oblanex.protocol.IAssetModuleService");
  }

  @Override
  public final void startDownload(String packName, Bundle versionCodes, Bundle packTokens,
                                  AssetPackCallback callback) throws RemoteException {
    // Layout: pack name string, version-code bundle, token bundle, callback binder; reordering
    // these writes breaks decoding on the receiving side.
    Parcel data = obtainData();
    data.writeString(packName);
    ParcelHelper.writeParcelable(data, versionCodes);
    ParcelHelper.writeParcelable(data, packTokens);
    // The cast needs a callback that is itself an IBinder; any other implementation throws
    // ClassCastException before anything is sent.
    data.writeStrongBinder((IBinder) callback);
    // Each method here uses a distinct code (11, 5, 14, 10, 6, 9, 7, 2, 12), so the receiver can
    // tell the operations apart by code alone.
    sendTransaction(11, data);
  }

  @Override
  public final void cancelDownload(String packName, Bundle packTokens,
                                   AssetPackCallback callback) throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(5, data);
  }

  @Override
  public final void getPackStates(String packName, List arrayList, Bundle packTokens,
                                  AssetPackCallback callback) throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    // writeTypedList records the list size before the elements, or -1 for a null list, and its
    // elements must be Parcelable; the three list-taking methods all write the list second.
    data.writeTypedList(arrayList);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(14, data);
  }

  @Override
  public final void removePack(String packName, Bundle packTokens,
                               AssetPackCallback callback) throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(10, data);
  }

  @Override
  public final void getSessionState(String packName, Bundle versionCodes, Bundle packTokens,
                                    AssetPackCallback callback) throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    // getSessionState, notifyChunkTransferred and notifyFileTransferred write the same layout as
    // startDownload and differ only in transaction code.
    ParcelHelper.writeParcelable(data, versionCodes);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(6, data);
  }

  @Override
  public final void notifyChunkTransferred(String packName, Bundle versionCodes, Bundle packTokens,
                                           AssetPackCallback callback)
      throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    ParcelHelper.writeParcelable(data, versionCodes);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(9, data);
  }

  @Override
  public final void notifyFileTransferred(String packName, Bundle versionCodes, Bundle packTokens,
                                          AssetPackCallback callback)
      throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    ParcelHelper.writeParcelable(data, versionCodes);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(7, data);
  }

  @Override
  public final void requestDownloads(String packName, List arrayList, Bundle packTokens,
                                     AssetPackCallback callback) throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    data.writeTypedList(arrayList);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(2, data);
  }

  @Override
  public final void requestRemoval(String packName, List arrayList, Bundle packTokens,
                                   AssetPackCallback callback) throws RemoteException {
    Parcel data = obtainData();
    data.writeString(packName);
    data.writeTypedList(arrayList);
    ParcelHelper.writeParcelable(data, packTokens);
    data.writeStrongBinder((IBinder) callback);
    sendTransaction(12, data);
  }
}
