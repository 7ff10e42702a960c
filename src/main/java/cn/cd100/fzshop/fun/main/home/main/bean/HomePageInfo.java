/*
 * Holds the figures for one home page as plain fields with getters and setters, plus a nested list
 * of WorkListBean entries. No method checks or converts a value, so each getter returns exactly
 * what was last set, or the field default.
 */
package cn.cd100.fzshop.fun.main.home.main.bean;

import java.util.List;

public class HomePageInfo {
    /**
     * Amounts and counts here are kept as String and returned unparsed, so null stays null. Only
     * workListTodayCnt and withDrawAmount are numeric, and they read 0 and 0.0 until set.
     */
    private String totalOrdAmount;
    private String todayCustCnt;
    private String todayOrdCnt;
    private String sysAccountLogo;
    private int workListTodayCnt;
    private String todayOrdAmount;
    private String totalCustCnt;
    private String totalOrdCnt;
    private String sysAccountName;
    private double withDrawAmount;
    /**
     * This is null until setWorkList is called. The getter returns the same list reference, so
     * changes made through it show in this object.
     */
    private List<WorkListBean> workList;

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and numbers are not. workList is printed through
        // List.toString, which calls WorkListBean.toString for each element, or prints null when
        // unset. withDrawAmount comes last, out of field order.
        return "HomePageInfo{" +
                "totalOrdAmount='" + totalOrdAmount + '\'' +
                ", todayCustCnt='" + todayCustCnt + '\'' +
                ", todayOrdCnt='" + todayOrdCnt + '\'' +
                ", sysAccountLogo='" + sysAccountLogo + '\'' +
                ", workListTodayCnt=" + workListTodayCnt +
                ", todayOrdAmount='" + todayOrdAmount + '\'' +
                ", totalCustCnt='" + totalCustCnt + '\'' +
                ", totalOrdCnt='" + totalOrdCnt + '\'' +
                ", sysAccountName='" + sysAccountName + '\'' +
                ", workList=" + workList +
                ", withDrawAmount=" + withDrawAmount +
                '}';
    }

    public double getWithDrawAmount() {
        return withDrawAmount;
    }

    public void setWithDrawAmount(double withDrawAmount) {
        this.withDrawAmount = withDrawAmount;
    }

    public String getTotalOrdAmount() {
        return totalOrdAmount;
    }

    public void setTotalOrdAmount(String totalOrdAmount) {
        this.totalOrdAmount = totalOrdAmount;
    }

    public String getTodayCustCnt() {
        return todayCustCnt;
    }

    public void setTodayCustCnt(String todayCustCnt) {
        this.todayCustCnt = todayCustCnt;
    }

    public String getTodayOrdCnt() {
        return todayOrdCnt;
    }

    public void setTodayOrdCnt(String todayOrdCnt) {
        this.todayOrdCnt = todayOrdCnt;
    }

    public String getSysAccountLogo() {
        return sysAccountLogo;
    }

    public void setSysAccountLogo(String sysAccountLogo) {
        this.sysAccountLogo = sysAccountLogo;
    }

    public int getWorkListTodayCnt() {
        return workListTodayCnt;
    }

    public void setWorkListTodayCnt(int workListTodayCnt) {
        this.workListTodayCnt = workListTodayCnt;
    }

    public String getTodayOrdAmount() {
        return todayOrdAmount;
    }

    public void setTodayOrdAmount(String todayOrdAmount) {
        this.todayOrdAmount = todayOrdAmount;
    }

    public String getTotalCustCnt() {
        return totalCustCnt;
    }

    public void setTotalCustCnt(String totalCustCnt) {
        this.totalCustCnt = totalCustCnt;
    }

    public String getTotalOrdCnt() {
        return totalOrdCnt;
    }

    public void setTotalOrdCnt(String totalOrdCnt) {
        this.totalOrdCnt = totalOrdCnt;
    }

    public String getSysAccountName() {
        return sysAccountName;
    }

    public void setSysAccountName(String sysAccountName) {
        this.sysAccountName = sysAccountName;
    }

    public List<WorkListBean> getWorkList() {
        return workList;
    }

    public void setWorkList(List<WorkListBean> workList) {
        this.workList = workList;
    }

    /**
     * One entry of workList. Being static, it can be created without an enclosing HomePageInfo.
     */
    public static class WorkListBean {
        @Override
        public String toString() {
            // Prints displaySeq bare and the two string fields in single quotes, so a null field
            // shows as 'null'.
            return "WorkListBean{" +
                    "displaySeq=" + displaySeq +
                    ", orderInfo='" + orderInfo + '\'' +
                    ", workOrderId='" + workOrderId + '\'' +
                    '}';
        }

        /**
         * displaySeq is an int that reads 0 until set, and nothing in this class orders entries by
         * it.
         */
        private int displaySeq;
        private String orderInfo;
        private String workOrderId;

        public String getWorkOrderId() {
            return workOrderId;
        }

        public void setWorkOrderId(String workOrderId) {
            this.workOrderId = workOrderId;
        }

        public int getDisplaySeq() {
            return displaySeq;
        }

        public void setDisplaySeq(int displaySeq) {
            this.displaySeq = displaySeq;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }
    }
}
