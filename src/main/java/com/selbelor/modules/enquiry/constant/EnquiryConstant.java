/*
 * Shared string keys for enquiry logic: price modes, regret scopes, dimension names and a
 * cost-form button key. Code reads them as plain constant values.
 */
package com.selbelor.modules.enquiry.constant;

/**
 * 询价常量类
 *
 */
public interface EnquiryConstant {

    /**
     * 最低价
     */
    String minPrice = "minPrice";

    /**
     * 最低净价
     */
    String minNetPrice = "minNetPrice";

    /**
     * 最低打包价
     */
    String minPackagePrice = "minPackagePrice";
    /**
     * 整单悔标
     */
    String wholeRegret = "whole";
    /**
     * 物料级悔标
     */
    String materialRegret = "material";
    /**
     * materialRegret and material hold the same string, so a value of "material" alone cannot tell
     * the two apart.
     */
    String user = "user";
    String material = "material";
    String supplier = "supplier";

    /**
     * 所有
     */
    String all = "all";
    /**
     * 报价单按钮
     */
    String COSTFORM = "costForm";

}
