package app.codec;

import encoding.EncodedObject;
import encoding.OctetObject;

import java.io.IOException;

public class MessageDecoder {

    // The outer object carries the encoding of the inner object as its content bytes.
    public static EncodedObject decode(byte[] bytes) throws IOException {
        // An outer object that is not an octet object fails here with ClassCastException, not
        // IOException.
        OctetObject wrapper = (OctetObject) EncodedObject.fromBytes(bytes);
        return EncodedObject.fromBytes(wrapper.getOctets());
    }
}
