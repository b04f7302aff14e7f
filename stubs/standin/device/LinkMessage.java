// Stand-in for the projector: part of the stand-in device (README "Stand-in device"), no real device code.
package standin.device;

/**
 * Stand-in for the projector: one JSON frame the stand-in device got on the command port
 * (type 1 message with its subtype, or type 3 version handshake), in arrival order.
 */
public class LinkMessage {
    private final int type;
    private final int subtype;
    private final String json;

    LinkMessage(int type, int subtype, String json) {
        this.type = type;
        this.subtype = subtype;
        this.json = json;
    }

    public int getType() {
        return type;
    }

    public int getSubtype() {
        return subtype;
    }

    public String getJson() {
        return json;
    }

    @Override
    public String toString() {
        return type + "/" + subtype + " " + json;
    }
}
