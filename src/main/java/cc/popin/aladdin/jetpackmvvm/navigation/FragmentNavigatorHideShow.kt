package cc.popin.aladdin.jetpackmvvm.navigation

import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * The fragment navigator of NavHostFragmentHideShow, registered under the "fragment" destinations
 * of the graph; it navigates as FragmentNavigator does.
 */
@Navigator.Name("fragment")
class FragmentNavigatorHideShow(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
