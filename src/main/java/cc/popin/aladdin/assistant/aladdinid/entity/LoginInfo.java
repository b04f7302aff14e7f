/*
 * Holds an email, access and refresh tokens, an expiry value, a bind code and a status, with
 * snake_case JSON keys mapped onto camelCase fields by SerializedName.
 */
package cc.popin.aladdin.assistant.aladdinid.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

public class LoginInfo implements INoProGuard {

    /**
     * Has no annotation, so under Gson's default naming it is read from a key named email.
     */
    private String email;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("bind_code")
    private String bindCode;
    @SerializedName("status")
    private int status;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBindCode() {
        return bindCode;
    }

    public String getEmail() {
        return email;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getStatus() {
        return status;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBindCode(String bindCode) {
        this.bindCode = bindCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Includes email, both tokens and expiresIn but leaves out bindCode and status, so those
        // two fields never appear in its output.
        return "LoginInfo{" +
                "email='" + email + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", expiresIn=" + expiresIn +
                ", refreshToken='" + refreshToken + '\'' +
                '}';
    }
}
