/*
 * One page of an app listing: the page's AppInfo items plus the current and total page numbers.
 * Both numbers stay 0 and the list stays null when never set, so callers need to check pageData
 * before iterating.
 */
package cc.popin.aladdin.assistant.net.entity;

import cc.popin.aladdin.assistant.INoProGuard;

import java.util.List;

public class AppDataResult implements INoProGuard {
    private int totalPage;
    private int currentPage;
    private List<AppInfo> pageData;

    public int getCurrentPage() {
        return currentPage;
    }

    public List<AppInfo> getPageData() {
        return pageData;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setPageData(List<AppInfo> pageData) {
        this.pageData = pageData;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
