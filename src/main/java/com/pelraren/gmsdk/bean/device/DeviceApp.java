/*
 * Holds a device app-list reply: a result code, a message and a list of Appitem entries. Appitem
 * equality and hash both come from packageName only, so entries that differ in name, size or
 * install time still count as duplicates in lists and hash sets.
 */
package com.pelraren.gmsdk.bean.device;

import java.util.List;
import java.util.Objects;

public class DeviceApp {
  public int    code;
  public String message;

  public List<Appitem> appList;

  public static class Appitem
  {
    public String  appName;  //应用名词
    public String  packageName;  //包名
    public long   length;   //apk安装包大小
    public long firstInstallTime;
    public boolean  systemApp; //是否是系统应用
    public String versionCode;
    public String appVersioncode;
    public Appitem(String packageName) {
      this.packageName = packageName;
    }
    @Override
    public boolean equals(Object obj) {
      if (obj == null) return false;
      if (!(obj instanceof Appitem)) return false;
      return ((Appitem) obj).packageName.equals(packageName);
    }

    /**
     * Objects.hashCode yields 0 for a null package name instead of throwing.
     */
    @Override
    public int hashCode() {
      return Objects.hashCode(packageName);
    }

    @Override
    public String toString() {
      return "Appitem{" +
              "appName='" + appName + '\'' +
              ", packageName='" + packageName + '\'' +
              ", length=" + length +
              ", firstInstallTime=" + firstInstallTime +
              ", systemApp=" + systemApp +
              '}';
    }
  }
}
