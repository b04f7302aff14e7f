/*
 * Process-wide holder for the current member info and the index and count of the current
 * selection. getInstance lazily creates one instance with double-checked locking. clear resets the
 * fields and drops the instance, so the next getInstance builds a fresh one.
 */
package cc.popin.aladdin.assistant.manager;

import cc.popin.aladdin.assistant.net.entity.FishMemberInfo;

/**
 * 存储成员信息
 */
public class MemberManager {
    private FishMemberInfo memberInfo;

    private static MemberManager instance;

    public static MemberManager getInstance() {
        if (instance == null) {
            synchronized (MemberManager.class) {
                if (instance == null) {
                    instance = new MemberManager();
                }
            }
        }
        return instance;
    }

    /**
     * 当前选中
     */
    public int selectedIndex = -1;

    public int selectedCount = 0;

    /**
     * Callers still holding the old instance see the reset values, while later getInstance calls
     * get a new object.
     */
    public void clear() {
        if (instance != null) {
            this.selectedIndex = -1;
            this.memberInfo = null;
            this.selectedCount = 0;

            instance = null;
        }
    }

    public FishMemberInfo getMemberInfo() {
        return memberInfo;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getSelectedCount() {
        return selectedCount;
    }


    public void setSelection(int selectedIndex, int selectedCount) {
        this.selectedIndex = selectedIndex;
        this.selectedCount = selectedCount;
    }

    public void setMemberInfo(FishMemberInfo memberInfo) {
        // Sorts the incoming object's members in place before storing it, so a null argument
        // throws here.
        memberInfo.sortMembers();
        this.memberInfo = memberInfo;
    }
}
