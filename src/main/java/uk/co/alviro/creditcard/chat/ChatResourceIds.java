/*
 * Maps the chat package's R.string ids to constant names: the engine key, title, title description
 * and welcome message all come from string resources.
 */
package uk.co.alviro.creditcard.chat;

import com.newday.pulse.R;

/** String resource ids used by this package. */
public final class ChatResourceIds {
  /**
   * Private constructor, because the class holds only constants.
   */
  private ChatResourceIds() {}

  public static final int chatEngineKey = R.string.chat_engine_key;
  public static final int chatTitle = R.string.chat_title;
  public static final int chatTitleDescription = R.string.chat_title_description;
  public static final int welcomeMessage = R.string.welcome_message;
}
