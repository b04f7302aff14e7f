package app.codec;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;

import java.io.IOException;

public class MessageDecoder {

    // The outer object carries the encoding of the inner object as its content bytes.
    public static ASN1Primitive decode(byte[] bytes) throws IOException {
        // An outer object that is not an octet object fails here with ClassCastException, not
        // IOException.
        ASN1OctetString wrapper = (ASN1OctetString) ASN1Primitive.fromByteArray(bytes);
        return ASN1Primitive.fromByteArray(wrapper.getOctets());
    }
}
