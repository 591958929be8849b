/*
 * Builds two header lambdas once, when the object is first accessed, and keeps them in fields for
 * reuse. Each lambda runs its body when the changed mask's 0b1011 bits differ from 2 or
 * composer.i() returns false, and otherwise calls composer.I(). The body calls ComposerKt.Z before
 * its work and ComposerKt.Y after it, each only when ComposerKt.O() is true. In between it calls
 * AuthenticationHeaderComposable with fixed arguments: a literal title and colours in one lambda,
 * and three icons and a logo in the other.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui.composables

import androidx.compose.material.s0_2
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.b_2
import androidx.compose.ui.graphics.vector.c_2
import q0.i
import resources.HeaderResources

// Cached composable lambdas that render AuthenticationHeaderComposable with fixed content.
internal object ComposableSingletonsAuthenticationHeaderComposableKt {
  /**
   * Points back at the object itself, so callers can reach both lambdas through instance.
   */
  public val instance: ComposableSingletonsAuthenticationHeaderComposableKt = this

  /**
   * Both lateinit fields are assigned in init, which runs on first access before the object is
   * returned, so outside reads see them set.
   */
  public lateinit var loginDetailsHeader: Function2<g_2, Int, Unit>
  public lateinit var secondaryHeader: Function2<g_2, Int, Unit>

  init{
    // The key 1_746_048_063 is also passed to ComposerKt.Z below. For example, changed = 2 masks
    // to 2, so the body runs only if composer.i() is false, while changed = 3 masks to 3 and
    // always runs it.
    loginDetailsHeader = b_2.c(1_746_048_063, false) { composer: g_2, changed: Int ->
        if ((changed and 0b1011) != 2 || !composer.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    1_746_048_063,
                    changed, -1,
                    "uk.co.alviro.creditcard.feature_authentication_compose.ui.composables.ComposableSingletons${'$'}AuthenticationHeaderComposableKt.lambda-1.<anonymous> (AuthenticationHeaderComposable.kt:136)"
                )
            }
            // Both colours come from the same lookup with composer and s0_2.b: k() becomes the
            // background and g() the icon tint.
            val headerColor = s0_2.a.a(
                composer, s0_2.b
            ).k()
            val subtitleColor = s0_2.a.a(
                composer, s0_2.b
            ).g()
            val appIconRef = HeaderResources.appIcon
            val appIcon = i.b(
                c_2.j,
                appIconRef,
                composer,
                8
            )
            AuthenticationHeaderComposable(
                background = headerColor, leftIcon = appIcon, iconTint = subtitleColor,
                title = "Please provide your Login details blah blah blah"
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.I()
        }

    } as Function2<g_2, Int, Unit>


  // Uses its own key, 442_531_269, which is repeated in its ComposerKt.Z call.
  secondaryHeader =   b_2.c(
        442_531_269,
        false
    ) { composer: g_2, changed: Int ->
        if ((changed and 0b1011) != 2 || !composer.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    442_531_269,
                    changed, -1,
                    "uk.co.alviro.creditcard.feature_authentication_compose.ui.composables.ComposableSingletons${'$'}AuthenticationHeaderComposableKt.lambda-2.<anonymous> (AuthenticationHeaderComposable.kt:151)"
                )
            }

            val subtitleRes = HeaderResources.subtitle
            // Unlike loginDetailsHeader, this leaves both colours at their defaults and passes
            // HeaderResources.subtitle as the logo rather than a literal title.
            AuthenticationHeaderComposable(
                leftIcon = i.b(
                    c_2.j,
                    HeaderResources.headerIcon,
                    composer,
                    8
                ),
                rightIcon1 = i.b(
                    c_2.j,
                    HeaderResources.actionIcon,
                    composer,
                    8
                ),
                rightIcon2 = z.a_2.a(x.a_2.b_2.a),
                logo = subtitleRes
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer.I()
        }
    } as Function2<g_2, Int, Unit>


  }
}
