/*
 * Describes one wall alignment command as a type plus control data, and holds the event and type
 * codes used in the alignment exchange. The type codes name the steps start, previous group, next
 * group, confirm, exit and end.
 */
package cc.popin.aladdin.assistant.tcp.wall

data class WallAlignment(var type: Int, var controlData: String) {
    companion object {
        /*一级事件*/
        const val TYPE_CURTAIN_DESTROY_LISTENER = 10000000
        /**
         * TcpConnectMgr.callBackPacket compares Packet.replyEvent with this code to route
         * alignment replies.
         */
        const val ACTION_CURTAIN_ALIGNMENT = 41001

        /*二级事件*/

        /**
         * 开始对齐
         */
        const val TYPE_WALL_ALIGN_START = 4

        /**
         * 退出对齐
         */
        const val TYPE_WALL_EXIT = 8

        /**
         * 确认
         */
        const val TYPE_WALL_SURE = 7

        /**
         * 上一组
         */
        const val TYPE_WALL_BEFORE = 5

        /**
         * 下一组
         */
        const val TYPE_WALL_AFTER = 6

        /**结束对齐*/
        const val TYPE_WALL_ALIGN_END = 3
        const val APP_ID_ALIGNMENT = ""
        const val MSG_ID_ALIGNMENT = "1001"
    }

    override fun toString(): String {
        return "WallAlignment(type=$type, controlData=$controlData)"
    }

}
