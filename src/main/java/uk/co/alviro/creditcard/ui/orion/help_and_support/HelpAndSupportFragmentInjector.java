/*
 * Stores the given ChatSession in the HelpAndSupportFragment's chatProvider field.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support;

import chat.session.ChatSession;

public final class HelpAndSupportFragmentInjector {
  public static void injectHelpHandler(HelpAndSupportFragment target, ChatSession helpHandler) {
    target.chatProvider = helpHandler;
  }
}
