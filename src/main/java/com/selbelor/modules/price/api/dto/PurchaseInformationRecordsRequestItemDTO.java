/*
 * Holds one item of a purchase information-record request as a plain data bean with no logic of
 * its own. Fields prefixed "request" sit beside matching record fields such as price, net price,
 * dates and ladder prices, along with supplier, organization, material, tax and delivery data.
 * Several code fields carry Dict annotations that name a dictionary code or a lookup on
 * purchase_organization_info, and Lombok generates the accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.price.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Equality and hash code use only the fields declared here and ignore anything inherited from
 * BaseDTO, so two items that differ only in base fields compare equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PurchaseInformationRecordsRequestItemDTO extends BaseDTO {

    /**
     * Fixed serialization id; changing it stops instances written with the current value from
     * deserializing.
     */
    private static final long serialVersionUID = 5707074812596770328L;

    private String relationId;

    private String itemNumber;

    private String headId;

    @Dict(dicCode = "priceRequestOptType")
    private String requestOptType;

    private String requestInfoRecordNumber;

    private String requestPurchaseOrg;

    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String requestPurchaseFactory;

    private Date requestEffectiveDate;

    private Date requestExpiryDate;

    private BigDecimal requestPrice;

    private BigDecimal requestNetPrice;

    /**
     * Ladder prices are kept as raw JSON text, and nothing here parses or validates them.
     */
    private String requestLadderPriceJson;

    private String infoRecordId;

    private String infoRecordNumber;

    @Dict(dicCode = "srmOrderItemPurchaseType")
    private String recordType;

    private String toElsAccount;

    private String supplierCode;

    private String supplierName;

    /**
     * The condition selects purchase_organization_info rows whose org_code matches the ${company}
     * placeholder and whose category is companyCode. The display text joins code and name with an
     * underscore, so code 1000 named Main shows as 1000_Main.
     */
    @Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String company;

    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseOrg;

    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String purchaseGroup;

    @Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable = "purchase_organization_info", dicText = "concat(org_code,'_',org_name)")
    private String factory;

    private String materialGroup;

    private String materialNumber;

    private String materialDesc;

    private String materialName;

    private String cateCode;

    private String cateName;

    private BigDecimal price;

    private BigDecimal netPrice;

    private String priceUnit;

    @Dict(dicCode = "srmPriceType")
    private String priceType;

    @Dict(dicCode = "srmCurrency")
    private String currencyCode;

    private String taxCode;

    private String taxRate;

    private String orderPriceUnit;

    private Date effectiveDate;

    private Date expiryDate;

    private String purchaseUnit;

    private BigDecimal minQuantity;

    private BigDecimal minPackQuantity;

    private String resourceGroup;

    private String manufacturersCode;

    private String manufacturersParts;

    private String manufacturersName;

    private String supplierMaterialCode;

    private String saleMaterialNumber;

    private String tradeCondition;

    private String tradeCondition2;

    private String address;

    private String payTermsCode;

    private String supplierSubScope;

    private String overDeliveryTolerance;

    private String underDeliveryTolerance;

    private BigDecimal freight;

    private BigDecimal discount;

    private BigDecimal theNetPrice;

    private String remark;

    private String ladderPriceJson;

    @Dict(dicCode = "yn")
    private String changeToPrice;

    private String priceCreateErrorMsg;

    private String materialId;

    private String toCompany;
}
