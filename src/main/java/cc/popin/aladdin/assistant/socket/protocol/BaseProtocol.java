/*
 * Base of the socket message types. Each one is Serializable and reports an integer type code
 * through getJsonType.
 */
package cc.popin.aladdin.assistant.socket.protocol;

import cc.popin.aladdin.assistant.INoProGuard;

import java.io.Serializable;

public abstract class BaseProtocol implements Serializable, INoProGuard {

    public abstract int getJsonType();

    @Override
    public String toString() {
        return "";
    }
}
