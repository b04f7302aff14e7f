/*
 * Three public flags named for Facebook, Google and Twitter sign-in. Each starts true unless set
 * otherwise. toString prints all three.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

public class AuthLoginConfig implements INoProGuard {
	public boolean facebook = true;
	public boolean google = true;
	public boolean twitter = true;

	@Override
	public String toString() {
		return "AuthLoginConfig{" +
				"facebook=" + facebook +
				", google=" + google +
				", twitter=" + twitter +
				'}';
	}
}
