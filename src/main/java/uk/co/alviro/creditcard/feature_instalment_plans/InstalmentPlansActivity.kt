/*
 * Hosts the instalment-plan flow in Compose; because the navigation-bar flag is always false, it
 * hides the action bar before setting the navigation graph as content.
 */
package uk.co.alviro.creditcard.feature_instalment_plans

import android.os.Bundle
import androidx.activity.compose.setContent
import uk.co.alviro.creditcard.feature_instalment_plans.navigation.SetUpNavGraph

internal class InstalmentPlansActivity : InstalmentPlansHiltActivity() {

  val shouldShowNavigationBar: Boolean
    get() = false

  override fun shouldInjectDagger() = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (!shouldShowNavigationBar) hideActionBar()
    setContent {
      SetUpNavGraph()
    }
  }
}
