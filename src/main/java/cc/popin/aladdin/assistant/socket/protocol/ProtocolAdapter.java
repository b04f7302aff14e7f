/*
 * A BaseProtocol with no fields that reports type code 0.
 */
package cc.popin.aladdin.assistant.socket.protocol;

public class ProtocolAdapter extends BaseProtocol {

    @Override
    public int getJsonType() {
        return 0;
    }

}
