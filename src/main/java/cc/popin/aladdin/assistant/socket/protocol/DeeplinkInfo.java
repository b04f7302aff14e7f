/*
 * Carries one deeplink URL to the device as a protocol message, identified by getJsonType as type
 * 15; toString adds the BaseProtocol fields after the URL.
 */
package cc.popin.aladdin.assistant.socket.protocol;

/**
 * Asks the device to open a deeplink, JSON type 15.
 */
public class DeeplinkInfo extends BaseProtocol {
    private String url;

    public DeeplinkInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "DeeplinkInfo{url=" + url + "} " + super.toString();
    }

    @Override
    public int getJsonType() {
        return 15;
    }
}
