/*
 * Holds shared string keys for enquiry price comparisons, regret types and scope values.
 */
package com.selbelor.modules.logisticspurchase.enquiry.constant;

public interface EnquiryConstant {
    //最低总价
    String minPrice = "minPrice";
    //最低净值
    String minNetPrice = "minNetPrice";
    //最低项目价
    String minPackagePrice = "minPackagePrice";

    /**
     * 后悔类型
     */
    String wholeRegret = "whole"; //整单后悔
    String materialRegret = "material"; //物料后悔


    /**
     * The value of material equals the value of materialRegret.
     */
    String user = "user";
    String material = "material";
    String supplier = "supplier";
    String all = "all";


}
