/*
 * run blocks on take, passes each raw packet to generatePacket and switches on the replyEvent that
 * method set, so only 41001 is forwarded. Heartbeats are handled inside generatePacket and come
 * back as null, which, like an unknown action or bad JSON, lands in the logging else branch.
 */
package cc.popin.aladdin.assistant.tcp

import android.util.Log
import cc.popin.aladdin.assistant.tcp.wall.ReplyWallAlignmentPacket
import app.util.AppLog
import app.util.GsonParser
import org.json.JSONObject
import java.util.concurrent.BlockingQueue

/**
 * Takes raw packets from the queue on a thread of its own, parses them and forwards
 * wall-alignment replies to TcpConnectMgr.
 */
class ReadRunnable(private val recvPacketQueue: BlockingQueue<Packet>) : Runnable {
    /**
     * Volatile because stop is called from a thread other than the one running the loop.
     */
    @Volatile
    private var isRunning = false
    private val TAG = "ReadRunnable"
    private val DEVICE_HEART_BEAT = 10003
    private val WALL_ALIGNMENT_REPLY = 41001

    fun start() {
        // Keeps a second thread from starting while a loop is already running.
        if (!isRunning) {
            isRunning = true
            AppLog.debugTagged(TAG, "STEP.>>>.PACKET.UDP START ")
            // Its own thread, not the small PriorityExecutor pool: this loop and RecvRunnable's hold
            // their threads while connected (and a stopped loop until one more packet), which left
            // no pool thread for the commands they wait on.
            Thread(this, TAG).start()
        }
    }

    fun stop() {
        isRunning = false
    }

    override fun run() {
        AppLog.debugTagged(TAG, "STEP.>>>.PACKET RUN ")
        while (isRunning) {
            try {
                var packet = recvPacketQueue.take()
                packet = generatePacket(packet)
                // Only logs; packets from other addresses are still processed below.
                if (packet?.realIP == TcpConnectMgr.get().connectDeviceIp) {
                    AppLog.debugTagged(
                        TAG,
                        "STEP.>>>.PACKET.50022.4 <・)))><< " + "readPacket realIP " + packet?.realIP
                    )
                }
                when (packet?.replyEvent) {
                    WALL_ALIGNMENT_REPLY -> {
                        TcpConnectMgr.get().callBackPacket(packet)
                    }

                    else -> {
                        AppLog.debugTagged(
                            TAG,
                            "unMatch case read packet!!!"
                        )
                    }
                }
            } catch (e: Throwable) {
                // Catching Throwable keeps the loop alive after a bad packet or a throwing
                // callback, and the next pass takes the following packet.
                AppLog.debugTagged(TAG, "STEP.>>>.PACKET.UDP READ ERR o(╥﹏╥)o")
                e.printStackTrace()
            }
        }
    }

    fun generatePacket(packet: Packet): Packet? {
        if (packet.msg == null) {
            return null
        }
        try {
            val json = JSONObject(packet.msg!!)
            Log.e("TAG", "generatePacket 111: ->${GsonParser.toJson2(json)}")
            val action = json.getInt("action")
            // Example: {"action":41001,...} builds a ReplyWallAlignmentPacket with replyEvent
            // 41001, while {"action":10003} calls Heartbeat.recv and yields null.
            return when (action) {
                //心跳包
                DEVICE_HEART_BEAT -> {
                    Heartbeat.getInstance().recv()
                    null
                }

                WALL_ALIGNMENT_REPLY -> {
                    val replyWallAlignmentPacket = GsonParser.fromJson2(
                        packet.msg,
                        ReplyWallAlignmentPacket::class.java
                    )
                    replyWallAlignmentPacket.replyEvent =
                        WALL_ALIGNMENT_REPLY
                    // The parsed object is built from the message text, so the sender address is
                    // copied over from the raw packet for run's comparison.
                    replyWallAlignmentPacket.realIP = packet.realIP
                    replyWallAlignmentPacket
                }

                else -> null
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
