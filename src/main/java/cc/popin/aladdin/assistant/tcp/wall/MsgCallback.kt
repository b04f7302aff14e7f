/*
 * Groups listener interfaces; WallAlignmentListener receives the statuses of alignment replies.
 */
package cc.popin.aladdin.assistant.tcp.wall

class MsgCallback {

    interface WallAlignmentListener {
        /**
         * 对齐回调
         */
        fun onReceive(status: ReplyWallAlignmentPacket.StatusBean)
    }


}
