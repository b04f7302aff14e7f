/*
 * A PlayerView that builds its own SimpleExoPlayer, plays one path in a loop and reports playback
 * states to a single PlayerListener. setDataSource posts prepareSource, which records the path,
 * creates the player and AudioFocusManager if they are missing, and prepares an HLS or progressive
 * source. Detaching releases the player, and reattaching rebuilds it from the recorded path. The
 * player's state callbacks drive the listener: the first READY after each prepare is reported as
 * onReady, and later ones as onResume.
 */
package cc.popin.aladdin.jetpackmvvm.player

import android.content.Context
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Handler
import android.util.AttributeSet
import android.view.TextureView

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoFrameMetadataListener
import com.google.android.exoplayer2.video.VideoListener

import io.reactivex.disposables.Disposable

import audio.AudioFocusManager

/**
 * PlayerView封装类
 *
 */
open class ExoPlayerView : PlayerView, Player.EventListener, VideoListener {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Buffering, ready and ended are reported only while playWhenReady is true. onError is
     * reported for any player error.
     */
    interface PlayerListener {
        fun onResume()
        fun onBuffering()
        fun onReady()
        fun onEnded()
        fun onError()
    }

    private var listener: PlayerListener? = null          //播放状态监听
    private var player: SimpleExoPlayer? = null           //播放器对象
    private var audioFocusManager: AudioFocusManager? = null  //音频焦点管理者
    /**
     * initPlayer resets this to true on every prepare. The first STATE_READY clears it, so later
     * READY states map to onResume.
     */
    private var isFirstReady = true                             //视频播放是否第一次准备就绪
    private var pendingTask: Disposable? = null

    /**
     * Kept so that a player created later by initPlayer gets the same listener.
     */
    private var frameMetadataListener: VideoFrameMetadataListener? = null       //视频元数据监听

    /**
     * Survives detach, so onAttachedToWindow can rebuild playback after the player was released.
     */
    private var dataSourcePath: String? = null       //最近准备的视频源

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val path = dataSourcePath
        // Rebuilds only when the player was released and a path was set earlier. A first attach
        // with no path does nothing.
        if (player == null && path != null) {
            prepareSource(this, path)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelPendingTask()
        // Unbinds the player from the view before releasing it. Setting player to null is what
        // lets onAttachedToWindow see that it must rebuild.
        setPlayer(null)
        player?.release()
        player = null
    }

    /**
     * 设置视频源
     */
    open fun setDataSource(path: String) {
        // Posted to the view's message queue. A later call prepares the new path on the existing
        // player.
        this.post {
            prepareSource(this, path)
        }
    }

    /**
     * 获取视频总时长
     */
    fun getContentDuration(): Long {
        // Both getters return 0 when no player exists.
        return player?.contentDuration ?: 0
    }

    /**
     * 获取当前时间
     */
    fun getCurrentPosition(): Long {
        return player?.currentPosition ?: 0
    }

    /**
     * 截屏
     */
    fun getFrame(): Bitmap? {
        // Throws ClassCastException unless the video surface is a TextureView.
        // TextureView.getBitmap returns null while its surface is not available.
        val view = this.videoSurfaceView as TextureView
        return view.bitmap
    }

    /**
     * 初始化播放器
     */
    private fun initPlayer(context: Context) {
        // Runs on every prepare. It resets first-ready tracking and reuses an existing player and
        // focus manager, creating each only when missing.
        isFirstReady = true
        cancelPendingTask()

        //无播放器，创建配置后初始化播放器
        if (player == null) {

            //轨道
            val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory()
            val trackSelectorParameters = DefaultTrackSelector.ParametersBuilder(context).build()
            val trackSelector = DefaultTrackSelector(context, videoTrackSelectionFactory)
            trackSelector.parameters = trackSelectorParameters
            val renderersFactory = DefaultRenderersFactory(context)
            player = SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(trackSelector).build()
            player?.addListener(this)
            // Applies a frame metadata listener that was set before the player existed.
            frameMetadataListener?.let { player?.setVideoFrameMetadataListener(it) }
            setPlayer(player)
        }

        /* 音频属性 */
        if (audioFocusManager == null) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build()
            // Handler() binds to the calling thread's Looper, so this must run on a thread that
            // has one.
            audioFocusManager = AudioFocusManager(getContext(), Handler(), audioAttributes)
        }
    }

    /**
     * 释放音频焦点
     */
    private fun abandonAudioFocus() {
        audioFocusManager?.abandon()
    }

    private fun cancelPendingTask() {
        // The field is nulled only when this call disposes the task. An already disposed task
        // stays referenced.
        pendingTask?.takeIf { !it.isDisposed }?.apply {
            dispose()
            pendingTask = null
        }
    }

    private companion object {

        @Suppress("EXPERIMENTAL_API_USAGE")
        private fun prepareSource(view: ExoPlayerView, path: String) {
            // The path is stored first, so a later reattach can rebuild even if preparation fails.
            view.dataSourcePath = path
            view.initPlayer(view.context)
            val dataSourceFactory: DataSource.Factory =
                DefaultDataSourceFactory(
                    view.context,
                    Util.getUserAgent(view.context, view.context.packageName)
                )
            // Chosen by suffix only. "a/b.m3u8" is read as HLS, while "a/b.m3u8?x=1" goes to the
            // progressive factory.
            var mediaSource = if (path.endsWith(".m3u8")) {
                HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true)
                    .createMediaSource(Uri.parse(path))
            } else {
                ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(path))
            }
            //设置无限循环播放
            mediaSource = LoopingMediaSource(mediaSource, Int.MAX_VALUE)
            //准备就绪，开始播放
            view.player?.prepare(mediaSource)
            // The media is wrapped in Int.MAX_VALUE loops, so STATE_ENDED comes only after that
            // many repeats. playWhenReady=true starts playback once enough is buffered.
            view.player?.playWhenReady = true
        }

        private fun applyFrameMetadataListener(
            view: ExoPlayerView,
            listener: VideoFrameMetadataListener
        ) {
            // Does nothing when no player exists yet. In that case initPlayer applies the stored
            // listener when it creates one.
            view.player?.setVideoFrameMetadataListener(listener)
        }
    }

    /**
     * 播放状态监听
     */
    fun setListener(listener: PlayerListener) {
        this.listener = listener
    }

    /**
     * 帧视频元数据监听
     */
    fun setVideoFrameMetadataListener(listener: VideoFrameMetadataListener) {
        // Stored before posting, so a player built later also picks it up.
        this.frameMetadataListener = listener
        this@ExoPlayerView.post {
            applyFrameMetadataListener(this, listener)
        }
    }

    /**
     * 视频监听
     */
    fun setVideoListener(listener: Player.EventListener) {
        try {
            // Removing first keeps the same listener from being registered twice. When no player
            // exists this does nothing, and the listener is not kept for a later player.
            player?.removeListener(listener)
            player?.addListener(listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* 渲染第一帧结束 */
    override fun onRenderedFirstFrame() {
    }

    /* 播放状态更新，播放结束 */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // States reached while playback is not requested are not reported.
        if (playWhenReady) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    listener?.onBuffering()
                }
                Player.STATE_READY -> {
                    // Audio focus handling and the ready or resume callbacks both run only when a
                    // listener is set.
                    if (listener != null) {
                        abandonAudioFocus()
                        if (isFirstReady) {
                            isFirstReady = false
                            listener?.onReady()
                        } else {
                            listener?.onResume()
                        }

                    }
                }
                Player.STATE_ENDED -> {
                    if (listener != null) {
                        // The focus manager is released after the listener has been told playback
                        // ended.
                        listener?.onEnded()
                        audioFocusManager?.release()
                    }
                }
            }

        }
    }

    /* 播放器发生错误 */
    override fun onPlayerError(error: ExoPlaybackException) {
        // With no listener set, errors are not reported and the focus manager is left alone.
        if (listener != null) {
            audioFocusManager?.release()
            listener?.onError()
        }
    }

}
