/*
 * Reads header-framed messages from a TCP protocol's socket on a thread of its own and queues each
 * one as a Packet tagged with the protocol's ip for ReadRunnable. The outer loop runs while isRead
 * and waits for a connected socket; the inner loop runs while isRunning and decodes one message
 * per pass with ProtocolFactory. A null or empty message, or any exception, closes the protocol's
 * socket and returns to the outer loop to wait for the next connection.
 */
package cc.popin.aladdin.assistant.tcp

import app.util.AppLog
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.concurrent.BlockingQueue

class RecvRunnable(private val recvPacketQueue: BlockingQueue<Packet>,private val protocol: BaseProtocol) : Runnable {
    private val TAG = "RecvRunnable"
    @Volatile
    private var isRead: Boolean = true
    @Volatile
    private var isRunning: Boolean = false
    @Volatile
    private var isUseTcp: Boolean = true
    private var inputStream: InputStream? = null
    @Volatile
    private var isFirstDisconnect: Boolean = false

    /**
     * Null for any protocol that is not a TCPProtocol, which keeps run in its waiting branch.
     */
    private fun getTcpSocket(): Socket? {
        return if (protocol is TCPProtocol) {
            protocol.socket
        } else {
            null
        }
    }

    /**
     * Only writes a log line naming the transport and address.
     */
    private fun notifyDisconnect() {
        AppLog.debugTagged(TAG, "STEP.>>>.RECEIVE.${if (isUseTcp)"TCP" else "UDP"} NOTIFY UI DEVICE_DISCONNECT IP: ${protocol.ip}")
    }

    fun start() {
        isRead = true
        isRunning = true
        // Its own thread, as ReadRunnable's loop.
        Thread(this, TAG).start()
    }

    fun stop() {
        AppLog.debugTagged(TAG, "STEP.>>>.RECEIVE THREAD READY STOP ${if (isUseTcp) "TCP" else "UDP"}")
        // Both flags are cleared before the stream is closed, so when the blocked read then fails,
        // both loops exit instead of waiting for another connection.
        isRead = false
        isRunning = false
        try{
            inputStream?.close()
            inputStream = null
        }catch (io:IOException){
            AppLog.errorTagged(TAG, "STEP.>>>.RECEIVE TCP inputStream CLOSE ERR")
        }
    }

    override fun run() {
        userTcp()
    }

    /**
     * tcp数据接收
     */
    private fun userTcp() {
        while (isRead) {
            try {

                val tcpSocket = getTcpSocket()
                // With no usable socket yet, the loop goes straight back and checks again.
                if (tcpSocket==null||!tcpSocket.isConnected) {
                    continue
                }
                if (protocol.isConnected() && getTcpSocket() != null) {
                    inputStream = getTcpSocket()?.getInputStream()
                    AppLog.debugTagged(TAG, "STEP.>>>.RECEIVE.TCP inputStream: $inputStream")
                    var msg: String?
                    while (isRunning) {
                        val msgByte= ProtocolFactory.decodeMsgWithHeader(inputStream)
                        msg = if (msgByte!=null){
                            String(msgByte, Charsets.UTF_8)
                        }else{
                            null
                        }
                        if (msg != null && msg.isNotEmpty()) {
                            isFirstDisconnect=true
                            // BlockingQueue.add throws when the queue is full, so a full queue is
                            // emptied first, dropping every unread message in favour of the new
                            // one.
                            if (recvPacketQueue.remainingCapacity() == 0) {
                                recvPacketQueue.clear()
                            }
                            recvPacketQueue.add(Packet(msg, protocol.ip))
                        } else {
                            notifyDisconnect()
                            protocol.closeSocket()
                            break
                        }
                    }
                }
            } catch (e: IOException) {
                AppLog.errorTagged(TAG, "STEP.>>>.RECEIVE.TCP DISCONNECT IP: ${protocol.ip} IO ERR ${e.localizedMessage}")
                notifyDisconnect()
                protocol.closeSocket()
            } catch (e: Exception) {
                AppLog.errorTagged(TAG, "STEP.>>>.RECEIVE.TCP DISCONNECT IP: ${protocol.ip} ERR ${e.localizedMessage}")
                notifyDisconnect()
                protocol.closeSocket()
            }
        }
        AppLog.debugTagged(TAG, "STEP.>>>.RECEIVE TCP THREAD END (⊙_⊙)?")
    }
}
