/*
 * Builds the remote-control panel and turns taps on its buttons into key commands sent through
 * OpenSdkApi, after checking that SocketClient2 is connected. Each press also gives feedback
 * (vibration, click sound) and logs a stats event. Home, menu and power-style buttons share one
 * set of press-timing fields to tell a short press from a long one at 500 ms. Volume keys use
 * RepeatPressListener for auto-repeat, and the voice button shows or hides a speech overlay. A
 * screenshot goes through a permission request, a device callback, then a background download and
 * save; the host must set activity before either permission flow runs.
 */
package cc.popin.aladdin.assistant.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SoundEffectConstants
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import cc.popin.aladdin.assistant.R
import cc.popin.aladdin.assistant.databinding.LayoutRemoteControllerBinding
import cc.popin.aladdin.assistant.socket.protocol.DeeplinkInfo
import cc.popin.aladdin.assistant.socket.protocol.Version
import app.client.MessageFactory
import app.client.SocketClient2
import com.blankj.utilcode.util.TouchUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.permissions.RxPermissions
import com.pelraren.gmsdk.connect.OpenSdkApi
import dialog.ConnectTipDialog
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import prefs.Preferences
import app.common.RemoteControlStats
import ui.ViewUtils
import app.util.BitmapUtils

/**
 * Registers itself as the click listener for the back and screenshot buttons. It is also their
 * touch listener, which adds vibration on press alongside the normal click.
 */
class RemoteControllerPanelView : FrameLayout, View.OnClickListener, View.OnTouchListener {

    /**
     * Assigned in initView with attachToParent true, so the inflated layout becomes this
     * FrameLayout's child and every button reference goes through this binding.
     */
    lateinit var binding: LayoutRemoteControllerBinding
    /**
     * Shown by ensureConnected whenever an action is attempted without a live socket connection.
     */
    private lateinit var tipDialog: ConnectTipDialog
    /**
     * Must be set by the host before the screenshot or voice flows run.
     * requestScreenShotPermission dereferences it with !!, and requestAudioPermissions silently
     * does nothing while it is null.
     */
    var activity: Activity? = null

    //按键音是否开启
    var keyToneOpen = true

    companion object {
    }

    /**
     * Both constructors only call initView, so all wiring happens at inflation time regardless of
     * which constructor the layout inflater picks.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Although declared after the constructors, Kotlin runs this initializer before any secondary
     * constructor body, so it exists when initView posts to it. The no-argument Handler binds to
     * the looper of the thread constructing the view.
     */
    private val handler = android.os.Handler()
    /**
     * Shared by the boot, home and menu buttons. Each ACTION_DOWN replaces it, so it holds only
     * the most recently armed long-press action, and that is the one later removeCallbacks calls
     * cancel.
     */
    lateinit var mLongPressedThread: Runnable
    /**
     * Wall-clock millisecond time of the last ACTION_DOWN on a long-press button, used to measure
     * how long the press lasted.
     */
    private var pressStartTime: Long = 0

    /**
     * The last* pair is overwritten on every touch event, while the initial* pair is set only on
     * ACTION_DOWN; hasMovedBeyondSlop compares the two.
     */
    private var lastRawX = 0
    private var lastRawY = 0
    private var initialRawX = 0
    private var initialRawY = 0

    private lateinit var vibrator: Vibrator

    /**
     * Checked and disposed in onTouch on release or cancel; no assignment to it appears in this
     * class.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the screenshot result callback from when the request is sent until saveScreenShot
     * finishes or fails, then is reset to null.
     */
    private var screenShotListener: SocketClient2.StringCallback? = null

    /**
     * Runs once per construction. It reads preferences, grabs the vibrator, inflates the layout
     * and attaches every listener. Order matters: binding must be assigned before any binding.*
     * call below.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // Defaults to true when the preference has never been written, so new installs vibrate on
        // key presses.
        keyToneOpen = Preferences.getBoolean("IS_KEY_TONE_OPEN", true)
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_remote_controller,
            this,
            true
        )
        tipDialog = ConnectTipDialog(context)
        setBackgroundColor(Color.WHITE)

        Flowable.interval(80, TimeUnit.MILLISECONDS)

        binding.remoteControllerView.isEnabled = true

        binding.btnBack.setOnClickListener(this)
        binding.btnScreenshot.setOnClickListener(this)

        // Each repeat re-checks the connection, so losing the link mid-hold shows the tip dialog
        // on every tick rather than sending commands. Volume down sends command 4 and volume up
        // sends command 3.
        ViewUtils.setRepeatPressListener(binding.ivVolumeDownBg, object : RepeatPressListener() {
            override fun onRepeat() {
                if (!ensureConnected()) return
                RemoteControlStats.logKeyStrings(15, "1", "")
                vibrateKeyTone()
                playSoundEffect(SoundEffectConstants.CLICK)
                OpenSdkApi.getInstance().sendKeyCommand(4)
            }
        })
        ViewUtils.setRepeatPressListener(binding.ivVolumeUpBg, object : RepeatPressListener() {
            override fun onRepeat() {
                if (!ensureConnected()) return
                RemoteControlStats.logKeyStrings(14, "1", "")
                vibrateKeyTone()
                playSoundEffect(SoundEffectConstants.CLICK)
                OpenSdkApi.getInstance().sendKeyCommand(3)
            }
        })

        binding.btnBack.setOnTouchListener(this)
        binding.btnScreenshot.setOnTouchListener(this)

        // Each direction callback receives true on press and false on release, and sends a paired
        // command for each: up 9/10, down 7/8, left 11/12, right 13/14. Vibration happens before
        // the connection check, so the user still feels the tap when offline.
        binding.remoteControllerView.setRemoteControllerClickListener(object :
            RemoteControllerView.ClickListener {
            override fun onUp(isDown: Boolean) {
                if (isDown) vibrateKeyTone()
                if (!ensureConnected()) return
                try {
                    if (isDown) {
                        // Reading the device name can throw if SocketClient2 holds no device. The
                        // surrounding try catches that, so the command is skipped instead of
                        // crashing the view.
                        RemoteControlStats.logKeyStrings(
                            17, "1", SocketClient2.getInstance().device.name
                        )
                        OpenSdkApi.getInstance().sendKeyCommand(9)
                    } else {
                        OpenSdkApi.getInstance().sendKeyCommand(10)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onDown(isDown: Boolean) {
                if (isDown) vibrateKeyTone()
                if (!ensureConnected()) return
                try {
                    if (isDown) {
                        RemoteControlStats.logKeyStrings(
                            16, "1", SocketClient2.getInstance().device.name
                        )
                        OpenSdkApi.getInstance().sendKeyCommand(7)
                    } else {
                        OpenSdkApi.getInstance().sendKeyCommand(8)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Unlike the other directions, a center press sends two commands back to back (15 then
            // 16), and release sends 16 again.
            override fun onCenter(isDown: Boolean) {
                if (isDown) vibrateKeyTone()
                if (!ensureConnected()) return
                try {
                    if (isDown) {
                        RemoteControlStats.logKeyStrings(
                            20, "1", SocketClient2.getInstance().device.name
                        )
                        OpenSdkApi.getInstance().sendKeyCommand(15)
                        OpenSdkApi.getInstance().sendKeyCommand(16)
                    } else {
                        OpenSdkApi.getInstance().sendKeyCommand(16)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onRight(isDown: Boolean) {
                if (isDown) vibrateKeyTone()
                if (!ensureConnected()) return
                try {
                    if (isDown) {
                        Log.e("ClientSocketMgr:", "RemoteControl.KEY_DOWN_DOWN")
                        RemoteControlStats.logKeyStrings(
                            19, "1", SocketClient2.getInstance().device.name
                        )
                        OpenSdkApi.getInstance().sendKeyCommand(13)
                    } else {
                        OpenSdkApi.getInstance().sendKeyCommand(14)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLeft(isDown: Boolean) {
                if (isDown) vibrateKeyTone()
                if (!ensureConnected()) return
                try {
                    if (isDown) {
                        RemoteControlStats.logKeyStrings(
                            18, "1", SocketClient2.getInstance().device.name
                        )
                        OpenSdkApi.getInstance().sendKeyCommand(11)
                    } else {
                        OpenSdkApi.getInstance().sendKeyCommand(12)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        // Distinguishes a short press from a long press. ACTION_DOWN arms a 500 ms delayed
        // runnable that sends command 1. ACTION_UP within 500 ms sends command 24 and cancels the
        // runnable. Example: release after 300 ms sends 24 only, while release after 700 ms means
        // the runnable already sent 1 and the short-press branch is skipped.
        binding.btnBoot.setOnTouchListener { v, event ->
            lastRawX = event.rawX.toInt()
            lastRawY = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialRawX = lastRawX
                    initialRawY = lastRawY
                    vibrateKeyTone()
                    playSoundEffect(SoundEffectConstants.CLICK)
                    pressStartTime = Calendar.getInstance().timeInMillis
                    // The long-press action sends without calling ensureConnected; the connection
                    // is checked only on release.
                    mLongPressedThread = Runnable {
                        try {
                            RemoteControlStats.logKeyStrings(
                                24, "", ""
                            )
                            OpenSdkApi.getInstance().sendKeyCommand(1)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handler.postDelayed(mLongPressedThread, 500)
                }
                MotionEvent.ACTION_UP -> {
                    // Cancels the pending long press before returning, so an offline release
                    // cannot leave command 1 queued to fire later.
                    if (!ensureConnected()) {
                        handler.removeCallbacks(mLongPressedThread)
                        return@setOnTouchListener false
                    }
                    val pulseTime = Calendar.getInstance().timeInMillis - pressStartTime
                    if (pulseTime <= 500) {
                        RemoteControlStats.logKeyStrings(24, "1", "")
                        try {
                            OpenSdkApi.getInstance().sendKeyCommand(24)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handler.removeCallbacks(mLongPressedThread)
                }
                else -> {
                    // Handles actions other than DOWN, UP and MOVE (for example ACTION_CANCEL). It
                    // cancels the pending long press only if the finger stayed within 5 px and the
                    // press is still within 500 ms.
                    if (event.action != MotionEvent.ACTION_MOVE && !hasMovedBeyondSlop()) {
                        val pulseTime = Calendar.getInstance().timeInMillis - pressStartTime
                        if (pulseTime <= 500) {
                            handler.removeCallbacks(mLongPressedThread)
                        }
                    }
                }
            }
            // Returning false lets the event continue to the button's own touch handling, so
            // pressed-state visuals still work.
            false
        }

        // Acts on ACTION_DOWN rather than on release, so the deeplink is sent as soon as the icon
        // is touched, with one connection check per touch.
        binding.openTverIcon.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!ensureConnected()) return@setOnTouchListener false
                    vibrateKeyTone()
                    playSoundEffect(SoundEffectConstants.CLICK)
                    // An explicit intent URI naming a package and the MAIN action. It is sent
                    // as-is in a deeplink message for the connected device to launch.
                    val explicitDeeplink = "intent:#Intent;package=jp.co.tver.tvapp;action=android.intent.action.MAIN;end"
                    sendDeeplink(explicitDeeplink)
                    RemoteControlStats.logKeyStrings(191, "1", "")
                }
            }
            false
        }

        // Same short/long timing as the boot button: release within 500 ms sends command 5, and
        // holding past 500 ms sends command 6.
        binding.btnHome.setOnTouchListener { v, event ->
            lastRawX = event.rawX.toInt()
            lastRawY = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialRawX = lastRawX
                    initialRawY = lastRawY
                    vibrateKeyTone()
                    playSoundEffect(SoundEffectConstants.CLICK)
                    pressStartTime = Calendar.getInstance().timeInMillis
                    mLongPressedThread = Runnable {
                        try {
                            OpenSdkApi.getInstance().sendKeyCommand(6)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handler.postDelayed(mLongPressedThread, 500)
                }
                MotionEvent.ACTION_UP -> {
                    if (!ensureConnected()) {
                        handler.removeCallbacks(mLongPressedThread)
                        return@setOnTouchListener false
                    }
                    val pulseTime = Calendar.getInstance().timeInMillis - pressStartTime
                    if (pulseTime <= 500) {
                        RemoteControlStats.logKeyStrings(23, "1", "")
                        try {
                            OpenSdkApi.getInstance().sendKeyCommand(5)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handler.removeCallbacks(mLongPressedThread)
                }
                else -> {
                    if (event.action != MotionEvent.ACTION_MOVE && !hasMovedBeyondSlop()) {
                        val pulseTime = Calendar.getInstance().timeInMillis - pressStartTime
                        if (pulseTime <= 500) {
                            handler.removeCallbacks(mLongPressedThread)
                        }
                    }
                }
            }
            false
        }

        // Same timing scheme again: a short press sends command 18, and a hold past 500 ms sends
        // command 20.
        binding.btnMenus.setOnTouchListener { _, event ->
            lastRawX = event.rawX.toInt()
            lastRawY = event.rawY.toInt()
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialRawX = lastRawX
                    initialRawY = lastRawY
                    vibrateKeyTone()
                    playSoundEffect(SoundEffectConstants.CLICK)
                    pressStartTime = Calendar.getInstance().timeInMillis
                    mLongPressedThread = Runnable {
                        try {
                            OpenSdkApi.getInstance().sendKeyCommand(20)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handler.postDelayed(mLongPressedThread, 500)
                }
                MotionEvent.ACTION_UP -> {
                    if (!ensureConnected()) {
                        handler.removeCallbacks(mLongPressedThread)
                        return@setOnTouchListener false
                    }
                    val pulseTime = Calendar.getInstance().timeInMillis - pressStartTime
                    if (pulseTime <= 500) {
                        RemoteControlStats.logKeyStrings(21, "1", "")
                        try {
                            OpenSdkApi.getInstance().sendKeyCommand(18)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    handler.removeCallbacks(mLongPressedThread)
                }
                else -> {
                    if (event.action != MotionEvent.ACTION_MOVE && !hasMovedBeyondSlop()) {
                        val pulseTime = Calendar.getInstance().timeInMillis - pressStartTime
                        if (pulseTime <= 500) {
                            handler.removeCallbacks(mLongPressedThread)
                        }
                    }
                }
            }
            false
        }

        // Works as a push-to-talk toggle. Touching shows the speech overlay and starts
        // recognition; lifting or cancelling hides it and stops recognition.
        binding.btnVoice.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                vibrateKeyTone()
            }
            // Release and cancel bypass the connection check, so the overlay can always be closed
            // even if the link dropped while holding.
            if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL && !ensureConnected()) return@setOnTouchListener false
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                // The isShown guards make both branches idempotent: MOVE events during the hold do
                // not restart recognition, and a second release does not log twice.
                if (binding.asrView.isShown) {
                    binding.asrView.visibility = View.GONE
                    binding.btnBack.visibility = View.VISIBLE
                    binding.btnHome.visibility = View.VISIBLE
                    binding.asrView.stopAsr()
                    RemoteControlStats.logKeyStrings(99, "1", "")
                }
            } else {
                if (!binding.asrView.isShown) {
                    requestAudioPermissions()
                    binding.asrView.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the back and home buttons' space in the
                    // layout, so the panel does not shift while the overlay is up.
                    binding.btnBack.visibility = View.INVISIBLE
                    binding.btnHome.visibility = View.INVISIBLE
                    binding.asrView.startAsr()
                    RemoteControlStats.logKeyStrings(99, "0", "")
                }
            }
            false
        }
        // Posting defers this until after layout, when both heights are measured. If the
        // controller is as tall as or taller than its container it is scaled to 86%, and only then
        // is the container revealed, so no unscaled frame is shown.
        binding.remoteControlLayout.post {
            if (binding.remoteControllerView.height >= binding.remoteControlLayout.height) {
                binding.remoteControllerView.scaleX = 0.86f
                binding.remoteControllerView.scaleY = 0.86f
            }
            binding.remoteControlLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Used as a guard at the top of each action: it returns false and shows the tip dialog when
     * disconnected, logging stats event 10 with null arguments.
     */
    private fun ensureConnected(): Boolean {
        if (!SocketClient2.getInstance().isConnected) {
            RemoteControlStats.logKeyStrings(10, null, null)
            tipDialog.show()
            return false
        }
        return true
    }

    /**
     * Example: initial (100, 200) and last (104, 207) gives an x difference of 4 and a y
     * difference of 7; since 7 > 5 this returns true.
     */
    private fun hasMovedBeyondSlop(): Boolean =
        abs(initialRawX - lastRawX) > 5 || abs(initialRawY - lastRawY) > 5

    /**
     * Hides the voice button and resizes back and home from dimension resources; the version
     * argument is not read here. It edits the existing LayoutParams objects in place, and home's
     * params are cast to LinearLayout.LayoutParams, which throws (and is caught) if its parent is
     * another layout type.
     */
    fun adjustLayoutForVersion(version: Version) {
        try {
            binding.btnVoice.visibility = View.GONE
            val buttonWidth = resources.getDimension(R.dimen.main_button_width).toInt()
            val buttonLeftMargin = resources.getDimension(R.dimen.main_button_margin).toInt()

            binding.btnBack.layoutParams.width = buttonWidth
            val homeParams = binding.btnHome.layoutParams as LinearLayout.LayoutParams
            homeParams.width = buttonWidth
            homeParams.leftMargin = buttonLeftMargin

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wraps the URL in DeeplinkInfo and sends it through the shared socket client without checking
     * the connection; callers do that first.
     */
    private fun sendDeeplink(url: String) {
        SocketClient2.getInstance().send(
            MessageFactory.deeplinkMessage(DeeplinkInfo(url))
        )
    }

    /**
     * Binds the callback to this view, so the URL the device returns for a screenshot goes
     * straight into saveScreenShot.
     */
    private fun getIgmReceivedScreenShotResultListener(): SocketClient2.StringCallback =
        SocketClient2.StringCallback { url ->
            saveScreenShot(this, url)
        }

    /**
     * Downloads the image at URL s and saves it to local storage. The toast is shown and the
     * listener field cleared on the main thread.
     */
    private fun saveScreenShot(view: RemoteControllerPanelView, s: String) {
        Observable.create<Int> {
            // Glide's submit().get() blocks until the image loads, which is why this runs under
            // subscribeOn(Schedulers.io()). Memory and disk caches are skipped, so each screenshot
            // URL is fetched fresh at a 1920x1080 target size.
            val bitmap: Bitmap = Glide.with(view.context)
                .asBitmap()
                .load(s).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .submit(1920, 1080).get()

            BitmapUtils.saveScreenshot(view.context, bitmap)
            // Nothing is emitted before completion, so onNext stays empty. An exception from
            // loading or saving reaches onError through Observable.create instead.
            it.onComplete()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object :
            DisposableObserver<Int>() {
            // Failure and success both release the callback reference; they differ only in the
            // toast text.
            override fun onError(e: Throwable) {
                try {
                    view.screenShotListener = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ToastUtils.show(view.context.getString(R.string.screenshot_fail))
            }

            override fun onComplete() {
                try {
                    view.screenShotListener = null
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                ToastUtils.show(view.context.getString(R.string.screenshot_success))
            }

            override fun onNext(t: Int) {
            }
        })
    }

    /**
     * Asks for microphone and storage read access when the voice overlay opens. It returns early
     * if no activity is attached, because RxPermissions needs one.
     */
    private fun requestAudioPermissions() {
        if (activity == null) return
        val rxPermissions = RxPermissions(activity!!)

        rxPermissions
            .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(isGranted: Boolean) {
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Requires activity to be non-null. When it is null the !! throws, and onClick's try catches
     * it, so the screenshot is not taken.
     */
    private fun requestScreenShotPermission() {
        val rxPermissions = RxPermissions(activity!!)
        // Android 13 and later ask for READ_MEDIA_IMAGES; earlier versions ask for external
        // storage write and read. Both paths then run the same grant handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            rxPermissions
                .request(Manifest.permission.READ_MEDIA_IMAGES)
                .subscribe(object : Observer<Boolean> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    // On grant it logs event 13, stores a fresh callback in screenShotListener and
                    // asks the device for a screenshot. If permission is denied nothing is sent
                    // and no message is shown.
                    override fun onNext(isGranted: Boolean) {
                        if (isGranted) {
                            RemoteControlStats.logKeyStrings(13, "1", "")
                            screenShotListener = getIgmReceivedScreenShotResultListener()
                            try {
                                OpenSdkApi.getInstance().sendScreenShot(screenShotListener)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
            return
        }
        // With several permissions in one request, RxPermissions emits a single boolean that is
        // true only when all of them are granted.
        rxPermissions
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
            .subscribe(object : Observer<Boolean> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(isGranted: Boolean) {
                    if (isGranted) {
                        RemoteControlStats.logKeyStrings(13, "1", "")
                        screenShotListener = getIgmReceivedScreenShotResultListener()
                        try {
                            OpenSdkApi.getInstance().sendScreenShot(screenShotListener)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * A 100 ms vibration, skipped entirely when keyToneOpen is false. API 26 and above use
     * VibrationEffect at default amplitude; older versions use the millisecond overload.
     */
    fun vibrateKeyTone() {
        if (keyToneOpen) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        100, VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator.vibrate(100)
            }
        }
    }

    /**
     * Stops speech recognition from outside the view, printing rather than throwing any exception
     * the overlay raises.
     */
    fun stopAnimation() {
        try {
            binding.asrView.stopAsr()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back sends command 17 after the connection check; screenshot starts the permission flow. The
     * try catches failures such as a missing device name or a null activity.
     */
    override fun onClick(v: View) {
        try {
            if (v == binding.btnBack) {
                if (!ensureConnected()) {
                    return
                }
                RemoteControlStats.logKeyStrings(22, "1", SocketClient2.getInstance().device.name)
                OpenSdkApi.getInstance().sendKeyCommand(17)
            } else if (v == binding.btnScreenshot) {
                if (!ensureConnected()) return
                requestScreenShotPermission()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gives vibration on press for back and screenshot. It always returns false so the click
     * listener still fires.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                vibrateKeyTone()
            }
            // On release or cancel it disposes the held subscription only if one exists and is
            // still active.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (disposable == null) {
                    return false
                }
                if (disposable!!.isDisposed) {
                    return false
                }
                disposable!!.dispose()
            }
        }
        return false
    }

    /**
     * GONE removes the icon's space from the layout, unlike INVISIBLE.
     */
    fun setTverVisibility(visible: Boolean) {
        binding.openTverIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Abstract helper for hold-to-repeat buttons: it fires onRepeat once on a short tap, or every
     * 200 ms after an initial 1000 ms hold. Example: a 1500 ms hold fires at 1000, 1200 and 1400
     * ms (three calls); a 600 ms tap fires once on release.
     */
    abstract class RepeatPressListener {
        /**
         * Bound to the main looper, so onRepeat always runs on the UI thread whichever thread sets
         * things up.
         */
        val handler = Handler(Looper.getMainLooper())
        val delay = 1000L // 长按开始前的延迟时间
        var isPressed = false // 标记是否已经触发过长按
        /**
         * The target view, which must be assigned before attachTouchListener is called.
         */
        var view: android.view.View? = null

        /**
         * Installs TouchUtils handlers on view. Down starts the delayed repeat, move is ignored,
         * and stop cancels the repeat or turns a short tap into a single onRepeat.
         */
        fun attachTouchListener() {
            TouchUtils.setOnTouchListener(
                view,
                object : TouchUtils.OnTouchUtilsListener() {
                    override fun onDown(
                        v: android.view.View?,
                        x: Int,
                        y: Int,
                        event: android.view.MotionEvent?
                    ): Boolean {
                        // onPressStart runs before the isPressed reset; it is an empty hook
                        // subclasses may override.
                        onPressStart(System.currentTimeMillis())
                        isPressed = false // 每次按下时重置状态
                        // Schedules the first repeat after delay. If the finger lifts sooner,
                        // onStop removes it before it runs.
                        handler.postDelayed(repeatRunnable, delay)
                        return true
                    }

                    override fun onMove(
                        v: android.view.View?,
                        direction: Int,
                        x: Int,
                        y: Int,
                        dx: Int,
                        dy: Int,
                        totalX: Int,
                        totalY: Int,
                        event: android.view.MotionEvent?
                    ): Boolean {
                        // 持续按下时不响应移动事件
                        return true
                    }

                    override fun onStop(
                        v: android.view.View?,
                        direction: Int,
                        x: Int,
                        y: Int,
                        totalX: Int,
                        totalY: Int,
                        vx: Int,
                        vy: Int,
                        event: android.view.MotionEvent?
                    ): Boolean {
                        // 长按结束时停止重复动作
                        handler.removeCallbacks(repeatRunnable)

                        // 如果没有触发长按，则视为单次点击
                        if (!isPressed) {
                            // 单次点击时发送事件
                            onRepeat()
                        }
                        return true
                    }
                }
            )
        }

        // 继续执行当持续按下时执行的动作
        val repeatRunnable = object : Runnable {
            // Sets isPressed first so the release in onStop knows repeats already happened and
            // skips the extra tap call.
            override fun run() {
                isPressed = true
                onRepeat()
                // Reposts itself, so repeating continues until onStop removes the runnable.
                handler.postDelayed(this, 200) // 设置下一次执行的延迟时间
            }
        }

        // 当触摸事件开始时调用此函数
        fun onPressStart(startTime: Long) {
        }

        // 按下并保持时重复调用；未触发长按的单次点击也会调用一次
        abstract fun onRepeat()
    }
}
