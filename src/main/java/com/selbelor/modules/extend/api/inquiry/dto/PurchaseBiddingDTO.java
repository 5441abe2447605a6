/*
 * Carries one bidding line's supplier, material, price and tax values as a serializable bean.
 * Lombok generates the accessors and the object methods, and uniqueKey_one joins the bid number
 * and line number into a single string key.
 */
package com.selbelor.modules.extend.api.inquiry.dto;

import com.selbelor.common.aspect.annotation.FieldDescribe;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The generated equals and hashCode compare every field, so two objects for the same bid line that
 * differ only in price are not equal.
 */
@Data
public class PurchaseBiddingDTO implements Serializable {

	@FieldDescribe(name = "业务账号")
	private String busAccount;

	@FieldDescribe(name = "招标单号")
	private String biddingNumber;

	@FieldDescribe(name = "单据简称")
	private String biddingDesc;

	@FieldDescribe(name = "招标概述")
	private String biddingSummary;

	@FieldDescribe(name = "招标类型")
	private String biddingType;

	@FieldDescribe(name = "供应商id")
	private String toElsAccount;

	@FieldDescribe(name = "供应商编码")
	private String supplierCode;

	@FieldDescribe(name = "供应商名称")
	private String supplierName;

	@FieldDescribe(name = "采购单位")
	private String purchaseUnit;

	@FieldDescribe(name = "含税价")
	private BigDecimal price;

	@FieldDescribe(name = "净价")
	private BigDecimal netPrice;

	@FieldDescribe(name = "需求数量")
	private BigDecimal requireQuantity;

	@FieldDescribe(name = "价格失效日期")
	private Date expiryDate;

	@FieldDescribe(name = "行号")
	private String itemNumber;

	@FieldDescribe(name = "物料编码")
	private String materialNumber;

	@FieldDescribe(name = "物料名称")
	private String materialName;

	@FieldDescribe(name = "物料描述")
	private String materialDesc;

	@FieldDescribe(name = "物料规格")
	private String materialSpec;

	@FieldDescribe(name = "物料品牌")
	private String materialBrand;

	@FieldDescribe(name = "税码")
	private String taxCode;

	/**
	 * The tax rates are held as strings, so any arithmetic on them first needs parsing.
	 */
	@FieldDescribe(name = "税率")
	private String taxRate;

    @FieldDescribe(name = "品牌ID")
    private String brandId;

    @FieldDescribe(name = "品牌编码")
    private String brandCode;

    @FieldDescribe(name = "品牌名称")
    private String brandName;

    @FieldDescribe(name = "税收分类编码")
    private String taxClassificationCode;

    @FieldDescribe(name = "销项税码")
    private String outputTaxCode;

    @FieldDescribe(name = "销项税率")
    private String outputTaxRate;

    @FieldDescribe(name = "货物和劳务名称")
    private String nameOfGoodsServices;

    @FieldDescribe(name = "商品和服务分类简称")
    private String classificationOfGoodsServices;

	private String specialAdministrationOfVat;

	/**
	 * Joins the two values with an underscore: for example, "B01" and "2" give "B01_2". A null
	 * part appears as the text "null", so a missing line number gives "B01_null".
	 */
	public String uniqueKey_one() {
		return biddingNumber + "_" + itemNumber;
	}
}
