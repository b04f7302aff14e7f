/*
 * Reply packet for wall alignment, filled from JSON through Gson field mapping.
 */
package cc.popin.aladdin.assistant.tcp.wall

import cc.popin.aladdin.assistant.tcp.Packet
import com.google.gson.annotations.SerializedName

class ReplyWallAlignmentPacket : Packet() {
    var type: Int = 0
    var action: Int = 0
    var msgid: String? = null
    var status: StatusBean? = null

    class StatusBean {
        /**
         * Maps the JSON key msg onto msgX.
         */
        @SerializedName("msg")
        var msgX: String? = null
        var state: Int = 0
        /**
         * TcpConnectMgr overwrites this with the outer packet's type before passing the status on.
         */
        var type: Int = 0

        companion object {
            const val SET_SUCCESS = 1
            const val SET_FAIL = 2
        }
    }
}
