/*
 * Wrapper around a list of GimiAppInfo entries held in appList, which stays null until set.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import java.util.List;

public class GimiAppResponse implements INoProGuard {
	private List<GimiAppInfo> appList;

	public List<GimiAppInfo> getAppList() {
		return appList;
	}

	public void setAppList(List<GimiAppInfo> appList) {
		this.appList = appList;
	}
}
