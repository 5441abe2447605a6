package com.selbelor.modules.reconciliation.vo.response;

import lombok.Data;

/**
 * (根据发票识别接口传递的发票信息)
 */
@Data
public class InvoiceItemsVO {
    /**
     * 规格型号
     */
    private String itemSpec;
    /**
     * 行性质0正常行 1折扣行 2被折扣行
     */
    private String invoiceLineProperty;
    /**
     * 优惠政策名称
     */
    private String favouredPolicyName;
    /**
     * 单位
     */
    private String itemUnit;
    /**
     * 商品编码
     */
    private String itemCode;
    /**
     * 优惠政策标识 0不使用1使用
     */
    private String favouredPolicyFlag;
    /**
     * 金额
     */
    private String itemSumAmount;
    /**
     * 商品编码简码
     */
    private String itemCodeAbb;
    /**
     * 数量
     */
    private String itemNum;
    /**
     * 项目名称
     */
    private String itemName;
    /**
     * 是否含税，0不含税，1含税,2清单无法判断含税状态, 4清单折扣负数行
     */
    private String isIncludeTax;
    /**
     * 是否扣除额，0不扣除额，2折扣行
     */
    private String deduction;
    /**
     * 商品自编码
     */
    private String itemSelfCode;
    /**
     * 零税率标识0非零税率，1零税率免税，2零税率不征收，3普通零税率
     */
    private String zeroRateFlag;
    /**
     * 单价
     */
    private String itemPrice;
    /**
     * 税额
     */
    private String itemTaxAmount;
    /**
     * 税率
     */
    private String itemTaxRate;
}
