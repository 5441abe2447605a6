/*
 * Reports an order status change: the order, buyer, new status code and change time. The time is
 * kept as text, either set directly or formatted from a Date.
 */
package com.selbelor.modules.thirdParty.dto;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DApiChangeOrderStatus implements Serializable {

    /**
     * 订单id
     */
    private Long orderid;

    /**
     * 企业编号
     */
    private String corpcode;

    /**
     * 订单号
     */
    private String orderno;

    /**
     * 采购商编号
     */
    private Long purchaseCompanyId;

    /**
     * 订单状态
     * 5-.采购商接受6-采购商拒绝26-用户完成货到付款
     */
    private Short orderStatus;

    /**
     * 状态变更时间
     */
    private String updateTime;

    public Long getOrderid() {
        return orderid;
    }

    public void setOrderid(Long orderid) {
        this.orderid = orderid;
    }

    public String getCorpcode() {
        return corpcode;
    }

    public void setCorpcode(String corpcode) {
        this.corpcode = corpcode;
    }

    /**
     * Stores the text unchecked; a bare null argument does not compile, since both setUpdateTime
     * overloads accept it.
     */
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public Long getPurchaseCompanyId() {
        return purchaseCompanyId;
    }

    public void setPurchaseCompanyId(Long purchaseCompanyId) {
        this.purchaseCompanyId = purchaseCompanyId;
    }

    public Short getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Short orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Formats in the JVM default time zone with a 24-hour clock (HH), so 2 p.m. shows as 14; a
     * null Date throws NullPointerException.
     */
    public void setUpdateTime(Date updateTime) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        this.updateTime = time.format(updateTime);
    }
}
