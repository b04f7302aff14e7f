/*
 * An overlay of playback controls that shows the formatted current time, the end time and a seek
 * bar. Callers pass positions in microseconds. setProgress writes only while auto-update is on.
 * setProgressIncrement moves the position by a step in milliseconds, clamps it to the seek bar
 * range and turns auto-update off, then a runnable posted for two seconds later turns it back on.
 */
package cc.popin.aladdin.jetpackmvvm.player

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import cc.popin.aladdin.jetpackmvvm.databinding.ViewPlayerControlBinding

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.util.Util

import resources.LayoutIds

import visibility.ViewVisibility

import java.util.Formatter
import java.util.Locale

/**
 * 视频控制界面
 */
class PlayerControllerView : FrameLayout {

    /**
     * Inflated straight into this FrameLayout, since attachToParent is true.
     */
    private val binding: ViewPlayerControlBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        LayoutIds.viewPlayerControl, this, true
    )
    /**
     * The builder and formatter are reused for every time string formatted here.
     */
    private val timeBuilder: StringBuilder
    private val formatter: Formatter
    private var autoUpdate: Boolean = false
    /**
     * The last shown position in milliseconds, which setProgressIncrement steps from.
     */
    var currentTimeMs: Long = 0

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        timeBuilder = StringBuilder()
        formatter = Formatter(timeBuilder, Locale.getDefault())
        autoUpdate = true
        reset()
    }

    fun reset() {
        // handler is null until the view is attached, so during construction no pending hide is
        // cancelled.
        handler?.removeCallbacks(hideRunnable)
        showControls()
        autoUpdate = true
        setProgress(0L)
        setEndTime(0L)
    }

    fun showControls() {
        Log.e("showControl, ", "load")
        // Play and pause are hidden and the loading indicator is shown, so the controls reappear
        // in their loading state.
        ViewVisibility.hide(binding.exoPlay)
        ViewVisibility.hide(binding.exoPause)

        ViewVisibility.show(binding.exoLoad)
        ViewVisibility.show(binding.rlControlRoot)

    }

    private val hideRunnable = Runnable { hideControls() }

    fun hideControls() {
        ViewVisibility.hide(binding.rlControlRoot)
    }

    override fun onDetachedFromWindow() {
        // Drops pending hide and re-enable runnables before the view detaches.
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    fun setEndTime(endTimeUs: Long) {
        // For example, 90000000 µs becomes 90000 ms, which is shown as 1:30 and becomes the seek
        // bar max.
        val endTimeMs = C.usToMs(endTimeUs)
        binding.titleText.text = Util.getStringForTime(timeBuilder, formatter, endTimeMs)
        binding.seekBar.max = endTimeMs.toInt()
    }

    fun setProgress(positionUs: Long) {
        // Ignored while a manual step is in effect, so playback ticks do not overwrite the
        // position the user chose.
        if (autoUpdate) {
            currentTimeMs = C.usToMs(positionUs)
            binding.durationText.text =
                Util.getStringForTime(timeBuilder, formatter, currentTimeMs)
            binding.seekBar.progress = currentTimeMs.toInt()
        }
    }

    private val enableRunnable = Runnable { enableProgressUpdates() }

    private fun enableProgressUpdates() {
        autoUpdate = true
    }

    fun setProgressIncrement(timeMsIncrement: Long) {
        autoUpdate = false
        var timeMs = currentTimeMs + timeMsIncrement
        // Clamps to 0..seekBar.max. With max 90000 and current 85000, a step of +10000 gives
        // 90000. With current 3000, a step of -5000 gives 0.
        if (timeMs > binding.seekBar.max) {
            timeMs = binding.seekBar.max.toLong()
        } else if (timeMs < 0) {
            timeMs = 0
        }
        currentTimeMs = timeMs
        binding.seekBar.progress = currentTimeMs.toInt()
        binding.durationText.text =
            Util.getStringForTime(timeBuilder, formatter, currentTimeMs)
        // Removing and reposting restarts the 2000 ms window, so repeated steps keep auto-update
        // off until 2 s after the last one.
        handler?.removeCallbacks(enableRunnable)
        handler.postDelayed(enableRunnable, 2000)
    }


}
