/*
 * Holds one price record for a SKU as passed between layers: its validity dates, status, several
 * price figures with tax rate, tax amount and untaxed price, plus currency, price group, company,
 * store, area-pricing and user-ID fields. The class computes nothing, so tax amount and untaxed
 * price are held exactly as set and are not derived from price and tax rate. Each field carries a
 * FieldDescribe display name, and Lombok generates all accessors and object methods.
 */
package com.selbelor.modules.extend.api.mainData.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Equality and hashCode use only the fields declared here, because callSuper is false, so two
 * instances that differ only in fields inherited from BaseDTO compare equal. Chained accessors
 * make each setter return this, so new ProductPriceDTO().setPrice(a).setTax(b) builds an instance
 * in one expression.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class ProductPriceDTO extends BaseDTO {

	/**
	 * Java serialization checks this value when reading the object back; keeping it fixed at 1
	 * stops field changes alone from changing it.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 生效日期 */
    @FieldDescribe(name = "生效日期")
    private Date startDate;

    /** 失效日期 */
    @FieldDescribe(name = "失效日期")
    private Date endDate;

    /** 备注 */
    @FieldDescribe(name = "备注")
    private Object memo;

    /** 状态 */
    @FieldDescribe(name = "状态")
    private String status;

    /** 供应价 */
    @FieldDescribe(name = "供应价")
    private BigDecimal supplyPrice;

    /** 售价 */
    @FieldDescribe(name = "售价")
    private BigDecimal price;

    /** 前台划线价 */
    @FieldDescribe(name = "前台划线价")
    private BigDecimal marketPrice;

    /** 税率 */
    @FieldDescribe(name = "税率")
    private BigDecimal tax;

    /** 税额 */
    @FieldDescribe(name = "税额")
    private BigDecimal taxPrice;

    /** 不含税价格 */
    @FieldDescribe(name = "不含税价格")
    private BigDecimal nakedPrice;

    /** currencyId */
    @FieldDescribe(name = "currencyId")
    private String currencyId;

    /** priceGroupId */
    @FieldDescribe(name = "priceGroupId")
    private String priceGroupId;

    /** skuId */
    @FieldDescribe(name = "skuId")
    private String skuId;

    /** company */
    @FieldDescribe(name = "company")
    private String company;

    /** companyId */
    @FieldDescribe(name = "companyId")
    private String companyId;

    /** skuCode */
    @FieldDescribe(name = "skuCode")
    private String skuCode;

    /** jdPrice */
    @FieldDescribe(name = "jdPrice")
    private BigDecimal jdPrice;

    /** customerCompany */
    @FieldDescribe(name = "customerCompany")
    private String customerCompany;

    /** customerCompanyId */
    @FieldDescribe(name = "customerCompanyId")
    private String customerCompanyId;

    /** 价格类型 */
    @FieldDescribe(name = "价格类型")
    private String type;

    /** 税码 */
    @FieldDescribe(name = "税码")
    private String taxCode;

    /** 启用区域价格 */
    @FieldDescribe(name = "启用区域价格")
    private String enableAreaPrice;

    /** 区域外策略 */
    @FieldDescribe(name = "区域外策略")
    private String outAreaRule;

    /** 创建人ID */
    @FieldDescribe(name = "创建人ID")
    private String createById;

    /** 当前处理人ID */
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;

    /** 修改人ID */
    @FieldDescribe(name = "修改人ID")
    private String updateById;

    /** 合同价 */
    @FieldDescribe(name = "合同价")
    private BigDecimal contractPrice;

    /** 店铺ID */
    @FieldDescribe(name = "店铺ID")
    private String storeId;

    /** 店铺编码 */
    @FieldDescribe(name = "店铺编码")
    private String storeCode;

    /** 店铺名称 */
    @FieldDescribe(name = "店铺名称")
    private String storeName;

    /** 商品名称 */
    @FieldDescribe(name = "商品名称")
    private String skuName;
	
}
