/*
 * Hosts the fragment navigation graph and sets up the screen around it. On start it records a
 * connection stat and opens MainActivity when the socket client is not connected. It also installs
 * custom back handling and applies the theme's status bar color. Network changes are only logged.
 */
package cc.popin.aladdin.mvvm.ui.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.OnBackPressedCallback
import androidx.navigation.Navigation

import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.activity.MainActivity
import cc.popin.aladdin.assistant.databinding.ActivityMainMvvmBinding
import cc.popin.aladdin.mvvm.app.base.BaseActivity
import cc.popin.aladdin.mvvm.viewmodel.state.MainViewModel

import app.client.SocketClient2
import app.common.RemoteControlStats
import app.util.Md5Utils
import prefs.Preferences
import theme.ThemeState
import statusbar.StatusBarUtils
import networkstate.NetworkState

import com.luck.picture.lib.immersive.ImmersiveManage

import log.LogUtils

class NavigationActivity : BaseActivity<MainViewModel, ActivityMainMvvmBinding>() {

    override fun onNetworkChanged(netState: NetworkState) {
        super.onNetworkChanged(netState)
        if (netState.isConnected) {
            LogUtils.e("网络有了")
        } else {
            LogUtils.e("网络无了")
        }
    }

    /**
     * 初始化view
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setClickHandler(ActivityFinisher())

        val deviceMac = Preferences.getString("device_mac", "")
        val isConnect = SocketClient2.getInstance().isConnected
        // Logs stat key 187 with an MD5 of the stored device MAC and "1" or "0" for the socket
        // state.
        RemoteControlStats.logKeyStrings(187,
            Md5Utils.md5(
                deviceMac
            ), if (isConnect) "1" else "0" )
        if(!isConnect) {
            // This activity is not finished here, so it stays in the back stack while MainActivity
            // opens with index 4.
            val intent = Intent(baseContext, MainActivity::class.java)
            intent.putExtra("index", 4)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@NavigationActivity, R.id.host_fragment)
                // Back goes up the graph from any destination except projectfragment. For example,
                // pressing back on projectfragment, or with no current destination, closes the
                // activity.
                if (navController.currentDestination != null
                    && navController.currentDestination!!.id != R.id.projectfragment
                ) {
                    navController.navigateUp()
                } else {
                    finish()
                }
            }

        })

        // The LiveData value is null when no color is set, and then the soft input mode, action
        // bar and status bar are all left unchanged.
        val statusBarColor: Int? = ThemeState.instance().getStatusBarColor().value
        if (statusBarColor !== null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            supportActionBar?.setBackgroundDrawable(ColorDrawable(statusBarColor))
            StatusBarUtils.setColor(this, statusBarColor, 0)
        }
    }

    override fun observeViewModel() {
        // Immersive mode is applied here rather than in initView; -1 is passed for both colors.
        ImmersiveManage.immersiveAboveAPI19(this, -1, -1, true)
    }

    override fun getLayoutId(): Int = R.layout.activity_main_mvvm

    /**
     * Bound to the layout through setClickHandler so that a view can close the activity.
     */
    inner class ActivityFinisher{
        fun finishActivity(){
            finish()
        }
    }
}
