/*
 * Looks up a short name in a fixed table of fully qualified class names. It has the manager's own
 * FragmentFactory instantiate that class with this class's class loader. An unknown name throws
 * IllegalArgumentException rather than returning null. The three-argument create builds the
 * fragment the same way and then gives it a new Bundle holding the IP.
 */
package factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the app's fragments by their simple names, through the FragmentManager's factory, so
 * that they are made the same way when the FragmentManager restores them.
 */
public class FragmentFactory {
    /**
     * The entries span several packages, so the full name is stored rather than built from the
     * key.
     */
    private static final Map<String, String> CLASS_NAMES = new HashMap<>();

    static {
        CLASS_NAMES.put("ContainerFragment", "cc.popin.aladdin.assistant.fragment.ContainerFragment");
        CLASS_NAMES.put("SettingDetailFragment", "cc.popin.aladdin.assistant.fragment.SettingDetailFragment");
        CLASS_NAMES.put("AboutFragment", "cc.popin.aladdin.assistant.fragment.AboutFragment");
        CLASS_NAMES.put("LightControlFragment", "cc.popin.aladdin.assistant.fragment.LightControlFragment");
        CLASS_NAMES.put("AssistantFragment", "cc.popin.aladdin.assistant.fragment.AssistantFragment");
        CLASS_NAMES.put("RemolessServiceClosedFragment", "cc.popin.aladdin.speaker.fragment.RemolessServiceClosedFragment");
        CLASS_NAMES.put("WifiConnectFragment", "cc.popin.aladdin.assistant.WifiConnectFragment");
        CLASS_NAMES.put("WifiUnConnectFragment", "cc.popin.aladdin.assistant.WifiUnConnectFragment");
    }

    public static Fragment create(FragmentManager manager, String name) {
        String className = CLASS_NAMES.get(name);
        if (className == null) {
            throw new IllegalArgumentException("Unknown fragment " + name);
        }
        // The manager's factory is asked by class name; whatever that factory returns is handed
        // back unchanged.
        return manager.getFragmentFactory().instantiate(FragmentFactory.class.getClassLoader(), className);
    }

    /** The IP goes in the arguments under "IP_ADDRESS", where WifiConnectFragment reads it. */
    public static Fragment create(FragmentManager manager, String name, String ip) {
        Fragment fragment = create(manager, name);
        Bundle bundle = new Bundle();
        bundle.putString("IP_ADDRESS", ip);
        // The arguments are set on the fresh fragment before any caller can add it to a manager,
        // and they replace any arguments it had.
        fragment.setArguments(bundle);
        return fragment;
    }
}
