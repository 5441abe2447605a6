/*
 * Holds one store channel product listing as a serializable value object, with its template,
 * store, supplier, SKU, pricing and tax details plus a nested SKU record. Lombok's @Data generates
 * the getters, setters, equals, hashCode and toString, so each field is a bean property, and the
 * rest of the state comes from BaseDTO.
 */
package com.selbelor.modules.extend.api.mainData.vo;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.FieldDescribe;
import com.selbelor.modules.extend.api.mainData.dto.ProductSkuDTO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * By Lombok's default, the generated equals and hashCode use only the fields declared here, not
 * those inherited from BaseDTO.
 */
@Data
public class StoreProductVO extends BaseDTO implements Serializable {
    /**
     * Fixed at 1, so serialized instances stay readable after compatible field additions, while
     * changing it makes older serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    @FieldDescribe(name = "模板编号")
    private String templateNumber;

    @FieldDescribe(name = "模板名称")
    private String templateName;

    @FieldDescribe(name = "模板版本")
    private String templateVersion;

    @FieldDescribe(name = "模板账号")
    private String templateAccount;

    /**
     * The channel product code, name and status are kept apart from the skuId, skuCode and skuName
     * fields further down.
     */
    @FieldDescribe(name = "渠道商品编码")
    private String codeOfStoreProduct;

    @FieldDescribe(name = "渠道商品名称")
    private String nameOfStoreProduct;

    @FieldDescribe(name = "渠道商品状态")
    private String statusOfStoreProduct;
    
    @FieldDescribe(name = "店铺ID")
    private String storeId;
    
    @FieldDescribe(name = "店铺编码")
    private String storeCode;
    
    @FieldDescribe(name = "店铺名称")
    private String storeName;
    
    @FieldDescribe(name = "租户唯一标识")
    private String toElsAccount;
    
    @FieldDescribe(name = "供应商ERP编码")
    private String supplierCode;
    
    @FieldDescribe(name = "供应商名称")
    private String supplierName;
    
    @FieldDescribe(name = "商品ID")
    private String skuId;
    
    @FieldDescribe(name = "商品编码")
    private String skuCode;
    
    @FieldDescribe(name = "商品名称")
    private String skuName;
    
    @FieldDescribe(name = "商品描述")
    private String skuDesc;
    
    @FieldDescribe(name = "条形码")
    private String barCode;
    
    @FieldDescribe(name = "单位")
    private String skuUnit;
    
    @FieldDescribe(name = "品牌ID")
    private String brandId;
    
    @FieldDescribe(name = "品牌名称")
    private String brandName;
    
    @FieldDescribe(name = "生产厂家")
    private String manufacturerName;
    
    /**
     * Prices are BigDecimal, and the generated equals is scale-sensitive, so 2.0 and 2.00 count as
     * different and break equality; use compareTo to compare amounts.
     */
    @FieldDescribe(name = "供货价")
    private BigDecimal supplyPrice;
    
    @FieldDescribe(name = "合同价")
    private BigDecimal contractPrice;
    
    @FieldDescribe(name = "销售价")
    private BigDecimal salePrice;
    
    @FieldDescribe(name = "毛利率")
    private BigDecimal grossProfitRate;
    
    @FieldDescribe(name = "税码")
    private String taxCode;
    
    @FieldDescribe(name = "税率")
    private BigDecimal taxRate;
    
    @FieldDescribe(name = "当前处理人ID")
    private String currentById;
    
    /**
     * The ten spFbk fields carry no label beyond their own names.
     */
    @FieldDescribe(name = "spFbk1")
    private String spFbk1;

    @FieldDescribe(name = "spFbk2")
    private String spFbk2;

    @FieldDescribe(name = "spFbk3")
    private String spFbk3;

    @FieldDescribe(name = "spFbk4")
    private String spFbk4;

    @FieldDescribe(name = "spFbk5")
    private String spFbk5;

    @FieldDescribe(name = "spFbk6")
    private String spFbk6;

    @FieldDescribe(name = "spFbk7")
    private String spFbk7;

    @FieldDescribe(name = "spFbk8")
    private String spFbk8;

    @FieldDescribe(name = "spFbk9")
    private String spFbk9;

    @FieldDescribe(name = "spFbk10")
    private String spFbk10;
    
    @FieldDescribe(name = "物料编码")
    private String materialNumber;

    private ProductSkuDTO productSku;
}
