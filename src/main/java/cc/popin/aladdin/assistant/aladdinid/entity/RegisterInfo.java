/*
 * Holds an email, a register token and a status read from the JSON key status into emailStatus. It
 * also implements Serializable, and since every field is a String or an int, whole instances can
 * go through Java serialization.
 */
package cc.popin.aladdin.assistant.aladdinid.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegisterInfo implements INoProGuard, Serializable {
    private String email;
    @SerializedName("register_token")
    private String registerToken;
    @SerializedName("status")
    private int emailStatus;

    public String getEmail() {
        return email;
    }

    public int getEmailStatus() {
        return emailStatus;
    }

    public String getRegisterToken() {
        return registerToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmailStatus(int emailStatus) {
        this.emailStatus = emailStatus;
    }

    public void setRegisterToken(String registerToken) {
        this.registerToken = registerToken;
    }
}
