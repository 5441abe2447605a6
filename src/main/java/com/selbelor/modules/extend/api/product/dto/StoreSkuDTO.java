/*
 * Carries one product SKU record as a flat set of fields: identifiers, store and supplier links,
 * prices, tax data, descriptive text, package sizes and stock quantities. Lombok's @Data generates
 * a getter and setter for every field, plus equals, hashCode, toString and a no-argument
 * constructor, so instances start empty and are filled through setters. No field is checked or
 * defaulted here, so every field holds null until it is set. Implementing Serializable lets the
 * object pass through Java serialization.
 */
package com.selbelor.modules.extend.api.product.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * The generated equals and hashCode use every instance field, so two DTOs match only when all of
 * their fields do. BigDecimal equality also compares scale, so a price of 1.0 and one of 1.00 make
 * the objects unequal.
 */
@Data
public class StoreSkuDTO implements Serializable {

    /**
     * Being static, this is left out of the generated equals, hashCode and toString. Keeping it
     * fixed lets serialized forms stay readable after compatible field additions. Changing it
     * makes previously serialized instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private String id;

    private String elsAccount;

    private String codeOfStoreProduct;

    private String nameOfStoreProduct;

    private String statusOfStoreProduct;

    private String storeId;

    private String storeCode;

    private String storeName;

    private String toElsAccount;

    private String supplierCode;

    private String supplierName;

    private String skuId;

    private String skuCode;

    private String skuName;

    private String skuDesc;

    private String barCode;

    private String skuUnit;

    private String brandId;

    private String brandName;

    private String manufacturerName;

    /**
     * Money values use BigDecimal, so decimal amounts such as 0.1 are held exactly. Any rounding
     * or choice of scale is left to whoever sets them.
     */
    private BigDecimal supplyPrice;

    private BigDecimal contractPrice;

    private BigDecimal salePrice;

    private BigDecimal grossProfitRate;

    private String taxCode;

    private BigDecimal taxRate;

    private String spuCode;

    private String subTitle;

    private String description;

    private String specType;

    private String memo;

    private String upc;

    private String basicState;

    private String auditStatus;

    private String useUnitConversion;

    private String unitTypeId;

    private String unit;

    private String displayUnit;

    private String displayUnitId;

    /**
     * Measurements such as weight and volume are held as text, not numbers. Comparing or summing
     * them needs parsing by the caller, and as strings "10" sorts before "9".
     */
    private String weight;

    private String weightUnit;

    private String volumn;

    private String spuId;

    private String company;

    private String companyId;

    private String catalogId;

    private String supplyCompanyId;

    private String productArea;

    private String wareQd;

    private String introduction;

    private String wserve;

    private String lowestBuy;

    private String nappIntroduction;

    private String jdLogistics;

    private String seoModel;

    private String self;

    private String wxIntroduction;

    private String factoryShip;

    private String nIntroduction;

    private String energySaving;

    private String shouhou;

    private String categoryId;

    private String prarmDetailJson;

    private String primaryCode;

    private BigDecimal printPrice;

    private String purchaseClassId;

    private String budgetClassId;

    private String fromSkuId;

    private BigDecimal standardPrice;

    private String baseProductId;

    private String baseProductCode;

    private String fieldA;

    private String fieldB;

    private String fieldC;

    private String fieldD;

    private String fieldE;

    private String pinyin;

    private String eanCode;

    private String hsCode;

    private String introducePc;

    private String introduceMobile;

    private String introduceProgram;

    private String spec;

    private String checkBudget;

    private String fromCategoryId;

    private String platformCategoryCode;

    private String platformCategoryId;

    private BigDecimal purchasePrice;

    private String fromSupplierCompanyId;

    private String productionState;

    private String shippedDay;

    private String productType;

    private String minFeeQty;

    /**
     * Date is mutable, and the generated accessors pass the same object in and out. A caller that
     * changes a Date it supplied or received also changes this DTO.
     */
    private Date expirationDate;

    private String returnBarrel;

    private String emptyBarrelCode;

    private String promotionCode;

    private String promotionNum;

    private String taxCodeSku;

    private String height;

    private String invcode;

    private String length;

    private String width;

    private String saleAreaCode;

    private String taxClassCode;

    private String guaranteePeriod;

    private BigDecimal packageNum;

    private String busAccount;

    private String goodsNumber;

    private String productModel;

    private String taxationCode;

    private String laborServiceName;

    private String productClassAbbreviation;

    private BigDecimal outputTaxRate;

    private BigDecimal netSupplyPrice;

    private BigDecimal suggestSalePrice;

    private BigDecimal supplyGrossProfitRate;

    private String stockType;

    private BigDecimal safetyStockThreshold;

    private String deliveryNotice;

    private String customized;

    private BigDecimal officialPrice;

    private String linkUrl;

    private BigDecimal shelfLifeDays;

    private String advancedState;

    private String makeAddr;

    private String sourceStatus;

    private String createMode;

    private String sourceType;

    private String materialNumber;

    private String materialName;

    private String materialDesc;

    private String welfareProduct;

    private String welfareType;

    /**
     * Stock figures are BigDecimal, so fractional quantities can be stored. The generated toString
     * prints these and every other field, which makes logged instances long.
     */
    private BigDecimal available;

    private BigDecimal displayAvailableQuantity;

    private String batchNo;

    private Date expiredDate;

    private BigDecimal innerPrice;

    private BigDecimal oversellQty;

    private Date productionDate;

    private BigDecimal quantity;

    private BigDecimal reserved;

    private BigDecimal displayReserved;

    private BigDecimal safeQty;

    private String stockUseUnitConversion;

    private String unitTypeName;

    private BigDecimal displayQuantity;

    private BigDecimal conversionFactor;

    private String stockStatus;

    private String warehouseId;

    private BigDecimal warningQuantity;

    private BigDecimal displayWarningQuantity;

    private BigDecimal platformTotalQuantity;

    private BigDecimal platformTotalDisplayQuantity;

    private BigDecimal totalPaymentOfQuantity;

    private String imgLinkUrl;

    private String erpMaterialNumber;

    /**
     * Stored as free text with no format enforced here. Turning it into a number or flag is left
     * to whoever reads this DTO.
     */
    private String orderInMultiples;
}
