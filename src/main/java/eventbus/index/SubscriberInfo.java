/*
 * Describes one subscriber class, its subscriber methods and its superclass's info, forming a
 * chain.
 */
package eventbus.index;

import org.greenrobot.eventbus.SubscriberMethod;

public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    SubscriberMethod[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

}
