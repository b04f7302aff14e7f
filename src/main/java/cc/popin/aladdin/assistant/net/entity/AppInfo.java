/*
 * Store app entry that combines catalogue fields with state learned from the TV: installed,
 * installing, download progress and the TV's installed version. isNeedUpdate compares version
 * names, turning plus signs in the TV's name into spaces first. isWaitForInstall means installing
 * was flagged but no progress has been reported yet.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import java.io.Serializable;
import java.util.List;

public class AppInfo implements INoProGuard, Serializable {
	private String appName;
	private List<String> thumbnails;
	private String iconUrl;
	private String apkUrl;
	private String appdesc;
	private String md5;
	private String title;
	private long size;
	private int vcode;
	private String pkg;
	private String vname;
	private boolean isInstalled = false;
	/**
	 * -1 and null mean the TV has not reported a version; updateInfoFromTv sets both.
	 */
	private int tvVersionCode = -1;
	private String tvVersionName = null;

	public boolean isInstalling() {
		return isInstalling;
	}

	private boolean isInstalling = false;


	/**
	 * -1 means no progress reported yet. Setting any other value makes isWaitForInstall false even
	 * while installing.
	 */
	private float progress = -1;

	public String getApkUrl() {
		return apkUrl;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppdesc() {
		return appdesc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public String getMd5() {
		return md5;
	}

	public String getPkg() {
		return pkg;
	}

	public float getProgress() {
		return progress;
	}

	public long getSize() {
		return size;
	}

	public List<String> getThumbnails() {
		return thumbnails;
	}

	public String getTitle() {
		return title;
	}

	public int getVcode() {
		return vcode;
	}

	public String getVname() {
		return vname;
	}

	public boolean isInstalled() {
		return isInstalled;
	}

	public boolean isNeedUpdate() {
		if (isInstalled && tvVersionName != null) {
			// Example: a TV name of "1.2+beta" becomes "1.2 beta" and equals a catalogue vname of
			// "1.2 beta", giving false. Any other difference, including a null vname, gives true.
			return !tvVersionName.replaceAll("\\+", " ").equals(vname);
		}
		return false;
	}

	public boolean isWaitForInstall() {
		// An exact float comparison against the -1 default, so only that exact value counts as
		// waiting.
		return isInstalling && progress == -1f;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppdesc(String appdesc) {
		this.appdesc = appdesc;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setInstalled(boolean installed) {
		isInstalled = installed;
	}

	public void setInstalling(boolean installing) {
		isInstalling = installing;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setPkg(String pkg) {
		this.pkg = pkg;
	}

	public void setProgress(float progress) {
		this.progress = progress;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setThumbnails(List<String> thumbnails) {
		this.thumbnails = thumbnails;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setVcode(int vcode) {
		this.vcode = vcode;
	}

	public void setVname(String vname) {
		this.vname = vname;
	}

	public void updateInfoFromTv(String versionName, int versionCode) {
		this.tvVersionName = versionName;
		this.tvVersionCode = versionCode;
	}
}
