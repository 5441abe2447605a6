package com.selbelor.modules.demand.vo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * <p>Title: SupplierPriceInfoVO</p>
 * <p>Description: 供应商价格信息</p>
 */
@Data
public class SupplierPriceInfoVO {
    /**
     * 单价
     */
    private BigDecimal price;
    /**
     * 净价
     */
    private BigDecimal netPrice;
    /**
     * 生效日期
     */
    private Date effectiveDate;
    /**
     * 失效日期
     */
    private Date expiryDate;
    /**
     * 币种
     */
    private String currency;
    /**
     * 评估值
     */
    private String estimate;
    /**
     * 供应商账号
     */
    private String toElsAccount;
    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 税码
     */
    private String taxCode;

    /**
     * 税率
     */
    private String taxRate;

    /**
     * 阶梯价格(json字符串)
     */
    private String ladderPriceJson;
    /**
     * 价格基数
     */
    private String priceBase;
}
