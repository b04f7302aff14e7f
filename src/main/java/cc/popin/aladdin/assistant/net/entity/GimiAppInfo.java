/*
 * Record of one installed app: its name, package name, version as both a string and an int, a
 * system-app flag, the first-install time and a length value. Every field is private and reached
 * through plain getters and setters. No conversion or validation happens, so unset strings stay
 * null and unset numbers stay 0.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

public class GimiAppInfo implements INoProGuard {

	private String appName;
	/**
	 * A string kept separately from the int versionCode; nothing here keeps the two consistent.
	 */
	private String appVersioncode;
	private String packageName;
	private int versionCode;
	private boolean systemApp;
	/**
	 * Stored as the raw long received, with no unit conversion in this class.
	 */
	private long firstInstallTime;
	private long length;

	public String getAppName() {
		return appName;
	}

	public String getAppVersioncode() {
		return appVersioncode;
	}

	public long getFirstInstallTime() {
		return firstInstallTime;
	}

	public long getLength() {
		return length;
	}

	public String getPackageName() {
		return packageName;
	}

	public int getVersionCode() {
		return versionCode;
	}

	public boolean isSystemApp() {
		return systemApp;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppVersioncode(String appVersioncode) {
		this.appVersioncode = appVersioncode;
	}

	public void setFirstInstallTime(long firstInstallTime) {
		this.firstInstallTime = firstInstallTime;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setSystemApp(boolean systemApp) {
		this.systemApp = systemApp;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}
}
