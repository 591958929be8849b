/*
 * Binder interface for asset-pack requests, implemented in-process by AssetModuleServiceStub
 * subclasses or across processes by AssetModuleServiceProxy. Every method returns void and takes
 * an AssetPackCallback, so results can only come back through that callback. The Bundle arguments
 * carry version codes and pack tokens, and the List arguments hold pack names.
 */
package oblanex;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface AssetModuleService extends IInterface {
  /**
   * startDownload, getSessionState and the two notify methods share one argument shape: name,
   * version-code bundle, token bundle, callback.
   */
  void startDownload(String packName, Bundle versionCodes, Bundle packTokens,
                     AssetPackCallback callback) throws RemoteException;

  void cancelDownload(String packName, Bundle packTokens, AssetPackCallback callback)
      throws RemoteException;

  void getPackStates(String packName, List packNames, Bundle packTokens, AssetPackCallback callback)
      throws RemoteException;

  void removePack(String packName, Bundle packTokens, AssetPackCallback callback)
      throws RemoteException;

  void getSessionState(
      String packName, Bundle versionCodes, Bundle packTokens, AssetPackCallback callback)
      throws RemoteException;

  void notifyChunkTransferred(
      String packName, Bundle versionCodes, Bundle packTokens, AssetPackCallback callback)
      throws RemoteException;

  void notifyFileTransferred(
      String packName, Bundle versionCodes, Bundle packTokens, AssetPackCallback callback)
      throws RemoteException;

  void requestDownloads(String packName, List packNames, Bundle packTokens,
                        AssetPackCallback callback) throws RemoteException;

  void requestRemoval(String packName, List packNames, Bundle packTokens,
                      AssetPackCallback callback) throws RemoteException;
}
