/*
 * Carries one purchase enquiry line as a serializable data object, combining enquiry header data,
 * supplier identity, pricing and quantity, material details and tax classification in a single
 * flat record. Lombok generates its accessors, and uniqueKey_one derives a composite key from the
 * enquiry number and line number. Price fields use BigDecimal, so amounts keep exact decimal
 * precision. Tax rates, however, are held as strings, not numbers.
 */
package com.selbelor.modules.extend.api.inquiry.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, toString, and equals and hashCode over every declared field.
 * Two instances are therefore equal only when all fields match, not just the enquiry number and
 * line number used by uniqueKey_one.
 */
@Data
public class PurchaseEnquiryDTO implements Serializable {

    /**
     * 业务账号
     */
    @FieldDescribe(name = "业务账号")
    private String busAccount;

    /**
     * 询价单号
     */
    @FieldDescribe(name = "询价单号")
    private String enquiryNumber;
    /**
     * 询价描述
     */
    @FieldDescribe(name = "询价描述")
    private String enquiryDesc;
    /**
     * 询价类型
     */
    @FieldDescribe(name = "询价类型")
    private String enquiryType;
    /**
     * 供应商id
     */
    @FieldDescribe(name = "供应商id")
    private String toElsAccount;
    /**
     * 供应商编码
     */
    @FieldDescribe(name = "供应商编码")
    private String supplierCode;
    /**
     * 供应商名称
     */
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    /**
     * 采购单位
     */
    @FieldDescribe(name = "采购单位")
    private String purchaseUnit;
    /**
     * 含税价
     */
    @FieldDescribe(name = "含税价")
    private BigDecimal price;
    /**
     * 净价
     */
    @FieldDescribe(name = "净价")
    private BigDecimal netPrice;
    /**
     * 需求数量
     */
    @FieldDescribe(name = "需求数量")
    private BigDecimal requireQuantity;
    /**
     * 价格失效日期
     */
    @FieldDescribe(name = "价格失效日期")
    private Date expiryDate;

    /**
     * 行号
     */
    @FieldDescribe(name = "行号")
    private String itemNumber;
    /**
     * 物料编码
     */
    @FieldDescribe(name = "物料编码")
    private String materialNumber;
    /**
     * 物料名称
     */
    @FieldDescribe(name = "物料名称")
    private String materialName;
    /**
     * 物料描述
     */
    @FieldDescribe(name = "物料描述")
    private String materialDesc;
    /**
     * 物料规格
     */
    @FieldDescribe(name = "物料规格")
    private String materialSpec;
    /**
     * 物料品牌
     */
    @FieldDescribe(name = "物料品牌")
    private String materialBrand;
    /**
     * 税码
     */
    @FieldDescribe(name = "税码")
    private String taxCode;
    /**
     * 税率
     */
    @FieldDescribe(name = "税率")
    private String taxRate;
    /**
     * 品牌ID
     */
    @FieldDescribe(name = "品牌ID")
    private String brandId;
    /**
     * 品牌编码
     */
    @FieldDescribe(name = "品牌编码")
    private String brandCode;
    /**
     * 品牌名称
     */
    @FieldDescribe(name = "品牌名称")
    private String brandName;
    /**
     * 税收分类编码
     */
    @FieldDescribe(name = "税收分类编码")
    private String taxClassificationCode;
    /**
     * 销项税码
     */
    @FieldDescribe(name = "销项税码")
    private String outputTaxCode;
    /**
     * 销项税率
     */
    @FieldDescribe(name = "销项税率")
    private String outputTaxRate;
    /**
     * 货物和劳务名称
     */
    @FieldDescribe(name = "货物和劳务名称")
    private String nameOfGoodsServices;
    /**
     * 商品和服务分类简称
     */
    @FieldDescribe(name = "商品和服务分类简称")
    private String classificationOfGoodsServices;

    /**
     * Unlike every other field in the class, this one has no FieldDescribe annotation or doc
     * comment, though Lombok still gives it accessors.
     */
    private String specialAdministrationOfVat;

    /**
     * Builds the key by plain string concatenation, so enquiryNumber "E100" with itemNumber "10"
     * gives "E100_10". A null part becomes the text "null", so a missing itemNumber gives
     * "E100_null" instead of throwing.
     */
    public String uniqueKey_one(){
        return enquiryNumber+"_"+itemNumber;
    }

}
