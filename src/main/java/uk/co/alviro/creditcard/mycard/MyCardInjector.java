package uk.co.alviro.creditcard.mycard;

/**
 * Member injection of {@link MyCardFragment}; the fragment component implements it.
 */
public interface MyCardInjector {
  void inject(MyCardFragment myCardFragment);
}
