package cc.popin.aladdin.assistant.tcp

/**
 *描述：tcp读取的 所有包需要继承此类 回调通过 replyEvent 分加不同回调
 */
open class BasePacket {
    /**
     * Defaults to 0, which matches no case in ReadRunnable's dispatch.
     */
    var replyEvent = 0
}
