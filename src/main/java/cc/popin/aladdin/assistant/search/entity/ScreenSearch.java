package cc.popin.aladdin.assistant.search.entity;

/**
 * A device found by the search: the RemolessSearch fields plus its MAC, name and whether the app
 * is connected to it.
 */
public class ScreenSearch extends RemolessSearch {
    private String mac;
    private String name;
    private boolean connected;

    public ScreenSearch() {
    }

    public ScreenSearch(String pid, String zipcode, String ipAddress, String model, String mac, String name) {
        super(pid, zipcode, ipAddress, model);
        this.mac = mac;
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
