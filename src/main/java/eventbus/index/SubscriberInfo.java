package eventbus.index;

import org.greenrobot.eventbus.l_2;

/**
 * Index entry for one subscriber class, chained to another entry through getSuperSubscriberInfo.
 */
public interface SubscriberInfo {
    Class<?> getSubscriberClass();

    l_2[] getSubscriberMethods();

    SubscriberInfo getSuperSubscriberInfo();

}
