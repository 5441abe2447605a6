/*
 * Holds one line of a pricing result pushed to OA, where fastjson maps each field to a JSON key
 * that can differ from its Java name, such as oaItemNumber to lineNum.
 */
package com.selbelor.modules.extend.interfaces.vo.res;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * @desc 推送报价结果到OA的返回体
 */
@Data
public class PushPricingResultsToOaResVO implements Serializable {

    @JSONField(name = "lineNum")
    private String oaItemNumber;

    @JSONField(name = "fixedAssetCode")
    private String fixedAssetNumber;

    @JSONField(name = "orderNum")
    private String orderNumber;

    @JSONField(name = "pricingAmount")
    private String pricingAmount;

    /**
     * The pricing quantity goes out under the key transferredQuantity.
     */
    @JSONField(name = "transferredQuantity")
    private String pricingQuantity;

    @JSONField(name = "supplier")
    private String supplierName;

    @JSONField(name = "inquiryOrderNum")
    private String inquiryOrderNum;

    @JSONField(name = "inquiryOrderStatus")
    private String inquiryOrderStatus;

    @JSONField(name = "lt")
    private String lt;

}
