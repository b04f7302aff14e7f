/*
 * Keeps one TCP connection to a device. startConnect opens the socket on a PriorityExecutor
 * thread, send writes framed messages to it, and closeSocket tears it down and stops the receive
 * and read runnables. Messages sent before the stream exists can be held in a small cache, which
 * startConnect drains once connected. The socket and stream are volatile because the executor
 * thread sets them while other threads call send and closeSocket.
 */
package cc.popin.aladdin.assistant.tcp

import app.util.AppLog
import app.util.PriorityExecutor
import java.io.IOException
import java.io.OutputStream
import java.net.DatagramPacket
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque

class TCPProtocol(mIp: String, port: Int, queue: BlockingQueue<Packet>) :
    BaseProtocol(mIp, port) {
    @Volatile
    var socket: Socket? = null

    @Volatile
    private var outputStream: OutputStream? = null
    private val TAG = "TCPProtocol"
    private val CONNECT_TIMEOUT = 5 * 1000
    /**
     * With the size check in send, the cache holds at most two messages: a third add first finds
     * size 2 > 1, clears the queue, then adds.
     */
    private val MAX_CACHE_LEN = 1

    private val cacheMsg: BlockingQueue<ByteArray> = LinkedBlockingDeque()
    private var recvRunnable: RecvRunnable? = null
    private var readRunnable: ReadRunnable? = null

    private fun notifyDisconnect(isSendCallBack: Boolean = false) {
        closeSocket()
    }

    /**
     * Marks the protocol unconnected first, so error paths that check state will not close it
     * again. The runnables are stopped and nulled, so a later startConnect on this same instance
     * starts neither of them.
     */
    override fun closeSocket() {
        state = STATE_UNCONNECTED
        if (socket != null) {
            if (recvRunnable != null) {
                recvRunnable?.stop()
            }
            if (readRunnable != null) {
                readRunnable?.stop()
            }
            recvRunnable = null
            readRunnable = null
            AppLog.debugTagged(TAG, "STEP.>>>.CONNECT.TCP CLOSE XXX")
            try {
                if (outputStream != null) {
                    outputStream?.close()
                }
                outputStream = null
            } catch (e: IOException) {
                AppLog.errorTagged(TAG, "STEP.>>>.CONNECT.TCP outputStream CLOSE ERR")
            }
            try {
                if (socket != null) {
                    socket?.close()
                }
            } catch (e: IOException) {
                AppLog.errorTagged(TAG, "STEP.>>>.CONNECT.TCP CLOSE ERR")
            }
        }
        socket = null
    }

    override fun writeContent(content: ByteArray) {
    }

    override fun readContent(): ByteArray {
        return ByteArray(0)
    }


    /**
     * Writes the content framed by ProtocolFactory.encodeMsgWidthHeader. A write IOException
     * closes the connection unless it is already unconnected.
     */
    override fun send(content: ByteArray, isCache: Boolean) {
        if (outputStream != null) {
            try {
                if (outputStream != null) {
                    outputStream!!.write(ProtocolFactory.encodeMsgWidthHeader(content))
                }
                val string = String(content)

                if (string.contains("10002")) {
                }
            } catch (ex: IOException) {
                if (state != STATE_UNCONNECTED) {
                    notifyDisconnect(true)
                }
            }
        } else {
            // With no stream yet, the content is kept only when isCache is true; otherwise it is
            // dropped.
            if (isCache) {
                if (cacheMsg.size > MAX_CACHE_LEN) {
                    cacheMsg.clear()
                }
                cacheMsg.add(content)
            }
        }
    }

    override fun send(datagramPacket: DatagramPacket) {
    }


    /**
     * A new ip clears the cache, so messages queued for the previous host are not sent to the new
     * one.
     */
    override fun startConnect(ip: String, port: Int) {
        if (ip != this.ip) {
            cacheMsg.clear()
        }
        this.ip = ip
        this.port = port
        // Connecting can block for up to CONNECT_TIMEOUT (5000 ms), so it runs on the executor and
        // startConnect returns at once.
        PriorityExecutor.getInstance().execute {
            try {
                val startTime = System.currentTimeMillis()
                socket = Socket()
                if (socket != null) {
                    socket?.connect(InetSocketAddress(ip, port), CONNECT_TIMEOUT)
                    // The stream is set before state and before draining, because send only writes
                    // once outputStream is non-null.
                    outputStream = socket?.getOutputStream()
                    state = STATE_CONNECTED
                    AppLog.debugTagged(
                        TAG,
                        "STEP.>>>.CONNECT.TCP USE TIME: >>> " + (System.currentTimeMillis() - startTime) + " ms"
                    )
                    recvRunnable?.start()
                    readRunnable?.start()
                    // Cached messages are resent with isCache false, so one that cannot be written
                    // is not queued again.
                    while (cacheMsg.size > 0) {
                        send(cacheMsg.take(), false)
                    }
                }
            } catch (e: IOException) {
                if (state != STATE_UNCONNECTED) {
                    notifyDisconnect(true)
                }
            } catch (e: Exception) {
                if (state != STATE_UNCONNECTED) {
                    notifyDisconnect()
                }
            }
        }
    }

    override fun startDisconnect() {
    }

    /**
     * recvPacketQueue is assigned before the runnables are built, because both are handed that
     * queue.
     */
    init {
        recvPacketQueue = queue
        recvRunnable = RecvRunnable(recvPacketQueue, this)
        readRunnable = ReadRunnable(recvPacketQueue)
    }
}
