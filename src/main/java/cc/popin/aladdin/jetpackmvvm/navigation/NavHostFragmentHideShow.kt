/*
 * A navigation host fragment that replaces the default fragment navigator with
 * FragmentNavigatorHideShow. It passes that navigator the child fragment manager and the container
 * id for fragments.
 */
package cc.popin.aladdin.jetpackmvvm.navigation

import android.view.View

import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment

import resources.ContainerIds

class NavHostFragmentHideShow : NavHostFragment() {
    private val containerId: Int get() {
        val id = id
        // An id of 0 or View.NO_ID counts as unset and falls back to
        // ContainerIds.defaultContainerId.
        return if (id != 0 && id != View.NO_ID) id else ContainerIds.defaultContainerId
    }

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> {
        val navigator = FragmentNavigatorHideShow(requireContext(), childFragmentManager, containerId)
        return navigator
    }
}
