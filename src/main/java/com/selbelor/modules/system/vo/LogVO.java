/*
 * Holds one row of login-log statistics (accounts, supplier, user, business module, month and
 * login count) plus fromIndex and pageSize for paging. Lombok's @Data skips any getter or setter
 * already written by hand, so the explicit accessors below are the ones compiled. It still
 * generates equals, hashCode and toString over all ten fields.
 */
package com.selbelor.modules.system.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 登录日志VO
 */
@Data
public class LogVO implements Serializable {
    private static final long serialVersionUID = 1L;

    private String elsAccount;// 平台账号
    private String toElsAccount;// 对方平台账号
    private String supplierName;// 供应商名称
    private String busModule; // 业务模块
    private String subAccount;// 用户子账号
    private String userName; // 用户名
    private String logMonth; // 年月
    /**
     * The count is kept as a String, so callers must parse it before arithmetic, and any
     * comparison done as text orders "10" before "9".
     */
    private String totalCount; // 登录次数

    /**
     * Both paging values are boxed Integers, so either can be null when unset. Readers must check
     * before unboxing, or a NullPointerException follows.
     */
    private Integer fromIndex;
    private Integer pageSize;


    public String getElsAccount() {
        return elsAccount;
    }
    public String getToElsAccount() {
        return toElsAccount;
    }
    public String getSupplierName() {
        return supplierName;
    }
    public String getBusModule() {
        return busModule;
    }
    public String getSubAccount() {
        return subAccount;
    }
    public String getUserName() {
        return userName;
    }
    public String getLogMonth() {
        return logMonth;
    }
    public String getTotalCount() {
        return totalCount;
    }
    public Integer getFromIndex() {
        return fromIndex;
    }
    public Integer getPageSize() {
        return pageSize;
    }
    public void setElsAccount(String elsAccount) {
        this.elsAccount = elsAccount;
    }
    public void setToElsAccount(String toElsAccount) {
        this.toElsAccount = toElsAccount;
    }
    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
    public void setBusModule(String busModule) {
        this.busModule = busModule;
    }
    public void setSubAccount(String subAccount) {
        this.subAccount = subAccount;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }
    public void setLogMonth(String logMonth) {
        this.logMonth = logMonth;
    }
    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
    public void setFromIndex(Integer fromIndex) {
        this.fromIndex = fromIndex;
    }
    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }


}
