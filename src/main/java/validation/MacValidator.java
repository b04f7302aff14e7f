package validation;

import java.util.regex.Pattern;

/**
 * Checks on the text values the device and push code pass around.
 */
public class MacValidator {
    private static final Pattern MAC = Pattern.compile("([0-9A-Fa-f]{2}[:-]){5}[0-9A-Fa-f]{2}");
    private static final Pattern NUMBER = Pattern.compile("-?\\d+");

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /** True for a MAC address such as 00:11:22:AA:BB:CC. */
    public static boolean isValid(String mac) {
        return mac != null && MAC.matcher(mac).matches();
    }

    public static boolean isNumber(String value) {
        return value != null && NUMBER.matcher(value).matches();
    }
}
