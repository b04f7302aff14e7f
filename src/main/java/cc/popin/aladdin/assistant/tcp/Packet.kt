/*
 * Holds one received text message with the address it came from, plus replyEvent inherited from
 * BasePacket.
 */
package cc.popin.aladdin.assistant.tcp

open class Packet : BasePacket {
    var msg: String? = null
    var realIP: String? = null

    constructor(msg: String? = null, realIP: String? = null) : super() {
        this.msg = msg
        this.realIP = realIP
    }

    override fun toString(): String {
        return "Packet(msg=$msg, realIP=$realIP)"
    }
}
