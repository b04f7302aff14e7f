/*
 * Process-wide manager that holds at most one protocol at a time and routes decoded reply packets
 * to a registered listener. connectDevice replaces any previous TCPProtocol with a new one that
 * shares the same receive queue, then starts the Heartbeat timer. disconnectDevice closes the
 * socket, stops the timer and drops the listener. Commands go out on PriorityExecutor threads
 * through the current protocol.
 */
package cc.popin.aladdin.assistant.tcp

import android.util.Log
import cc.popin.aladdin.assistant.tcp.wall.MsgCallback
import cc.popin.aladdin.assistant.tcp.wall.ReplyWallAlignmentPacket
import cc.popin.aladdin.assistant.tcp.wall.WallAlignment
import app.util.PriorityExecutor
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque

class TcpConnectMgr private constructor() {
    private var tcpProtocol: BaseProtocol? = null
    private val REMOTE_TCP_PORT = 13145
    private var remoteTcpPort = REMOTE_TCP_PORT
    /**
     * Bounded to 500 packets and reused by every TCPProtocol this manager creates.
     */
    private var recvPacketQueue: BlockingQueue<Packet> = LinkedBlockingDeque<Packet>(500)
    var connectDeviceIp: String? = null

    /**
     * Only ACTION_CURTAIN_ALIGNMENT replies are handled. The packet is cast to
     * ReplyWallAlignmentPacket, and its outer type is copied into the status before the listener
     * gets it; a reply without a status is dropped.
     */
    fun callBackPacket(readpacket: Packet) {
        when (readpacket.replyEvent) {
            WallAlignment.ACTION_CURTAIN_ALIGNMENT -> {
                val replyWallAlignmentPacket = readpacket as ReplyWallAlignmentPacket

                Log.d("TAG", "科林墙对齐 是否成功的回调............")
                val status = replyWallAlignmentPacket.status
                if (status != null) {
                    status.type = replyWallAlignmentPacket.type
                    mWallAlignmentListener?.onReceive(status)
                }
            }
            else -> {

            }
        }
    }

    fun connectDevice(ip: String, remoteTcpPort: Int) {
        if (tcpProtocol != null) {
            tcpProtocol?.closeSocket()
        }
        tcpProtocol = null
        var mRemoteTcpPort = remoteTcpPort
        // A port of zero or below falls back to the default, so connectDevice(ip, 0) connects to
        // 13145.
        if (remoteTcpPort <= 0) mRemoteTcpPort = REMOTE_TCP_PORT
        this.remoteTcpPort = mRemoteTcpPort
        tcpProtocol = TCPProtocol(ip, this.remoteTcpPort, recvPacketQueue)
        tcpProtocol?.startConnect(ip, this.remoteTcpPort)
        Heartbeat.getInstance().startTimer()
        // Set once startConnect returns, which is before the connection completes, since
        // connecting runs on the executor.
        connectDeviceIp = ip
    }

    fun disconnectDevice() {
        if (tcpProtocol != null) {
            tcpProtocol?.closeSocket()
        }
        Heartbeat.getInstance().stopTimer()
        mWallAlignmentListener = null
    }

    /**
     * Null when no protocol has been created yet.
     */
    val isConnect: Boolean?
        get() = if (tcpProtocol != null) tcpProtocol?.isConnected() else null

    /**
     * 向指定设备 发送 TCP命令
     *
     */
    fun sendCommonCmd(cmd: String) {
        sendCommonCmd(cmd, connectDeviceIp, false)
    }


    /**
     * 对齐回调
     */
    private var mWallAlignmentListener: MsgCallback.WallAlignmentListener? = null
    fun setWallAlignmentListener(listener: MsgCallback.WallAlignmentListener?) {
        mWallAlignmentListener = listener
    }

    /**
     * 向指定设备 发送 TCP命令
     *
     * @param cmd
     * @param ip
     */
    fun sendCommonCmd(cmd: String, ip: String?, needSyc: Boolean? = false) {
        // Content is sent with isCache false, so a command issued before the stream opens is
        // dropped rather than queued.
        PriorityExecutor.getInstance().execute {
            try {
                val content: ByteArray = cmd.toByteArray()
                if (tcpProtocol != null) {
                    tcpProtocol?.send(content, false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        private var instance: TcpConnectMgr? = null
        private fun getInstance(): TcpConnectMgr? {
            if (instance == null) {
                instance = TcpConnectMgr()
            }
            return instance
        }

        /**
         * Synchronizing get makes the lazy creation in getInstance happen only once across
         * threads.
         */
        @Synchronized
        fun get(): TcpConnectMgr {
            return getInstance()!!
        }
    }
}
