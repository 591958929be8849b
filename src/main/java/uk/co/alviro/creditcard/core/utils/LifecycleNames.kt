package uk.co.alviro.creditcard.core.utils

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Short class names used in lifecycle debug logs.
 */
fun activityName(activity: Activity): String = activity.javaClass.simpleName

fun fragmentName(fragment: Fragment): String = fragment.javaClass.simpleName
