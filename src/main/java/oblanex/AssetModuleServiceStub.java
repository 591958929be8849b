/*
 * Base for in-process implementations of AssetModuleService, registering the shared descriptor
 * through InterfaceBinder.
 */
package oblanex;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AssetModuleServiceStub extends InterfaceBinder
    implements AssetModuleService {

  /**
   * Returns null for a null binder, the local object itself when the binder lives in this process,
   * and otherwise an AssetModuleServiceProxy wrapping it.
   */
  public static AssetModuleService asInterface(IBinder iBinder) {
    if (iBinder == null) {
      return null;
    }
    IInterface iInterface =
        iBinder.queryLocalInterface("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
    if ((iInterface instanceof AssetModuleService)) {
      return (AssetModuleService) iInterface;
    }
    return new AssetModuleServiceProxy(iBinder);
  }

  protected AssetModuleServiceStub() {
    super("com.google.android.play.core.oblanex.protocol.IAssetModuleService");
  }
}
