/*
 * Holds the package name, a long version code, the version name and an installed flag for one app,
 * reported under type code 16. It does not override toString, so the inherited one returns an
 * empty string.
 */
package cc.popin.aladdin.assistant.socket.protocol;

public class QueryAppInfo  extends BaseProtocol {

    private String pkgName;
    private long versionCode;
    private String versionName;
    private boolean isInstalled;


    public String getPkgName() {
        return pkgName;
    }

    public long getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int getJsonType() {
        return 16;
    }

}
