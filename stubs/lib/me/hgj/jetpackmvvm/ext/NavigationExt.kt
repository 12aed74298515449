// Stand-in for JetpackMvvm's navigation extensions (me.hgj.jetpackmvvm.ext): the fragment's
// NavController and navigating by action or destination id.
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The NavController of the NavHostFragment this fragment sits in.
 */
fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

/**
 * Navigates by an action or destination id, with optional arguments.
 */
fun NavController.navigateAction(resId: Int, bundle: Bundle? = null) {
    navigate(resId, bundle)
}
