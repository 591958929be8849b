package uk.co.alviro.creditcard.bip;

/**
 * Member injection of {@link OrionServicingActivity}, the BIP servicing home; the activity
 * component implements it.
 */
public interface BipInjector {
  void inject(OrionServicingActivity orionServicingActivity);
}
