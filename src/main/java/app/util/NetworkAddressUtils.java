/*
 * Finds the IPv4 broadcast address for the local network. While the device runs a Wi-Fi hotspot it
 * scans network interfaces for one, with a fixed fallback; otherwise it derives the address from
 * the Wi-Fi DHCP lease.
 */
package app.util;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public class NetworkAddressUtils {
	
	private static InetAddress findBroadcastAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Only interfaces holding a site-local, non-loopback address are considered;
                    // the first of their interface addresses with a broadcast wins, and null means
                    // none was found or enumeration failed.
                    if (inetAddress.isSiteLocalAddress() && !inetAddress.isLoopbackAddress()) {
                        for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
                            if (interfaceAddress.getBroadcast() != null) {
                                return interfaceAddress.getBroadcast();
                            }
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static InetAddress getBroadcastAddress(Context context) throws UnknownHostException {
        if (NetworkAddressUtils.isWifiApEnabled(context)) {
            InetAddress broadcast = findBroadcastAddress();
            if (broadcast != null){
                return broadcast;
            }
            return InetAddress.getByName("192.168.43.255");
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        if (dhcp == null) {
            return InetAddress.getByName("255.255.255.255");
        }
        int broadcast = (dhcp.ipAddress & dhcp.netmask) | ~dhcp.netmask;
        byte[] quads = new byte[4];
        // The loop takes the lowest byte as the first octet, matching how DhcpInfo packs addresses
        // into an int.
        for (int k = 0; k < 4; k++)
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        return InetAddress.getByAddress(quads);
    }
	
	private static Boolean isWifiApEnabled(Context context){
        try {
            WifiManager wifiManager=(WifiManager) context.getApplicationContext().
                getSystemService(Context.WIFI_SERVICE);
            // isWifiApEnabled is not a public WifiManager method, so it is called by reflection;
            // any failure counts as not enabled.
            Method method=wifiManager.getClass().getMethod("isWifiApEnabled");
            return (Boolean) method.invoke(wifiManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;     
    }  
}
