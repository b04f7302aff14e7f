/*
 * Base for a connection to one device address. Subclasses open, close and read the socket, and
 * isConnected compares state with STATE_CONNECTED; state starts at 0, which matches none of the
 * three constants.
 */
package cc.popin.aladdin.assistant.tcp

import java.net.DatagramPacket
import java.util.concurrent.BlockingQueue

abstract class BaseProtocol(private var mIp: String, private var mPort: Int) {
    val STATE_CONNECTING = 1
    val STATE_CONNECTED = 2
    val STATE_UNCONNECTED = 3
    @Volatile
    var state = 0
    var ip: String = mIp
    var port: Int = mPort

    open fun isConnected(): Boolean {
        return state == STATE_CONNECTED
    }

    /**
     * Must be assigned before any use, or lateinit access throws.
     */
    lateinit var recvPacketQueue: BlockingQueue<Packet>

    abstract fun startConnect(ip: String, port: Int)
    abstract fun startDisconnect()
    abstract fun closeSocket()
    abstract fun writeContent(data: ByteArray)
    abstract fun readContent(): ByteArray
    abstract fun send(sendByte: ByteArray, discardable: Boolean)
    abstract fun send(packet: DatagramPacket)
}
