/*
 * Catalogue entry for an app filter list: name, description, icon, package names read from the
 * JSON key pkgs, version, thumbnails, download URL and size. It also holds the install state and
 * the version code reported from the TV. Unlike AppInfo, the update check compares integer version
 * codes rather than names.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppsFilterInfo implements INoProGuard {
	private String appName;
	private String desc;
	private String iconUrl;

	/**
	 * A list, so one entry can carry several package names under the pkgs key.
	 */
	@SerializedName("pkgs")
	private List<String> pkgName;
	private String versionName;
	private int versionCode;

	private List<String> thumbnails;
	private String apkUrl;
	private long size;

	private boolean isInstalled = false;

	/**
	 * -1 means the TV has not reported a code yet; updateInfoFromTv replaces it.
	 */
	private int tvVersionCode = -1;

	public String getApkUrl() {
		return apkUrl;
	}

	public String getAppName() {
		return appName;
	}

	public String getDesc() {
		return desc;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public List<String> getPkgName() {
		return pkgName;
	}

	public long getSize() {
		return size;
	}

	public List<String> getThumbnails() {
		return thumbnails;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public String getVersionName() {
		return versionName;
	}

	public boolean isInstalled() {
		return isInstalled;
	}

	public boolean isNeedUpdate() {
		// Example: installed, with TV code 5 and catalogue code 7, gives true; a TV code of 7 or
		// more gives false. Not installed or a TV code of -1 gives false without comparing.
		if (isInstalled && tvVersionCode != -1) {
			return tvVersionCode < versionCode;
		}
		return false;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setInstalled(boolean installed) {
		isInstalled = installed;
	}

	public void setPkgName(List<String> pkgName) {
		this.pkgName = pkgName;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public void setThumbnails(List<String> thumbnails) {
		this.thumbnails = thumbnails;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public void updateInfoFromTv(int versionCode) {
		this.tvVersionCode = versionCode;
	}
}
