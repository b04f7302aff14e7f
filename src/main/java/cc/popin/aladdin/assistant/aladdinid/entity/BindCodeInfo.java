/*
 * Maps a bind code, read from the JSON key bind_code, and a numeric status onto fields through
 * Gson names.
 */
package cc.popin.aladdin.assistant.aladdinid.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

public class BindCodeInfo implements INoProGuard {
    @SerializedName("bind_code")
    private String bindCode;
    private int status;

    public String getBindCode() {
        return bindCode;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only when status equals 2; every other value, including the default 0 of an unset
     * status, reads as not bound.
     */
    public boolean isBind() {
        return status == 2;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
