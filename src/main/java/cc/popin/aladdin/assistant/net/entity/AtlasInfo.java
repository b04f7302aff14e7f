/*
 * Image entry with a public url and float height, plus a toString that prints both.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

public class AtlasInfo implements INoProGuard {
	public float height;
	public String url;

	@Override
	public String toString() {
		return "AtlasInfo{" +
				"url='" + url + '\'' +
				", height=" + height +
				'}';
	}
}
