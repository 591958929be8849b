/*
 * Renders EnterPasscodeScreen in four fixed states. Each state is held as a composable lambda that
 * builds its own EnterPasscodeState and passes empty handlers, including the trailing lambda, so
 * every event the screen raises is ignored. All four use the same enabledFields and differ only in
 * the other values they set.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui

import androidx.compose.runtime.Composable
import passcode.EnterPasscodeState

object ComposableSingletons {
  /**
   * Sets only enabledFields, leaving passcodeValue and every other state value at its default.
   */
  val `lambda-1`: @Composable () -> Unit = {
    EnterPasscodeScreen(
      state = EnterPasscodeState(
        enabledFields = arrayOf(
        1,
        2,
        3
      )
      ), onPasscodeChanged = { _, _ ->
            }, onClickCTA =  {

            }, onClickForgetPasscode = {

            }, onErrorConsumed = {

            }) {

            }
  }

  /**
   * Adds a two-character passcodeValue but leaves isCTAEnabled at its default.
   */
  val `lambda-2`: @Composable () -> Unit = {
    EnterPasscodeScreen(
      state = EnterPasscodeState(
        passcodeValue = "12", enabledFields = arrayOf(
        1,
        2,
        3
      )
      ), onPasscodeChanged = { _, _ ->
            }, onClickCTA =  {

            }, onClickForgetPasscode = {

            }, onErrorConsumed = {

            }) {

            }
  }

  /**
   * Uses a three-character passcodeValue and sets isCTAEnabled to true.
   */
  val `lambda-3`: @Composable () -> Unit = {
    EnterPasscodeScreen(
      state = EnterPasscodeState(
        passcodeValue = "123", enabledFields = arrayOf(
        1,
        2,
        3
      ), isCTAEnabled = true
      ), onPasscodeChanged = { _, _ ->
            }, onClickCTA =  {

            }, onClickForgetPasscode = {

            }, onErrorConsumed = {

            }) {

            }
  }

  /**
   * Matches lambda-3 apart from isLoading being true, so the two differ in that one flag.
   */
  val `lambda-4`: @Composable () -> Unit = {
    EnterPasscodeScreen(
      state = EnterPasscodeState(
        passcodeValue = "123", enabledFields = arrayOf(
        1,
        2,
        3
      ), isCTAEnabled = true, isLoading = true
      ), onPasscodeChanged = { _, _ ->
            }, onClickCTA =  {

            }, onClickForgetPasscode = {

            }, onErrorConsumed = {

            }) {

            }
  }
}
