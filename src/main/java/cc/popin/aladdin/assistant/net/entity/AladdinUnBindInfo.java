/*
 * Unbinding record read from JSON with the same four fields and the same JSON names as
 * AladdinBindInfo: client id, model, TV mode and an integer status. It only stores values and
 * gives no meaning to the status.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AladdinUnBindInfo implements INoProGuard, Serializable {
    @SerializedName("client_id")
    private String clientId;
    private String model;
    /**
     * Stays 0 when never set.
     */
    private int status;
    @SerializedName("tv_mode")
    private String tvMode;

    public String getClientId() {
        return clientId;
    }

    public String getModel() {
        return model;
    }

    public int getStatus() {
        return status;
    }

    public String getTvMode() {
        return tvMode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTvMode(String tvMode) {
        this.tvMode = tvMode;
    }
}
