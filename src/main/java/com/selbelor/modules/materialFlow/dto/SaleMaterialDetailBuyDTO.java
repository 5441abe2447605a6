package com.selbelor.modules.materialFlow.dto;

import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 对应购进请求：购进明细导出的一行，字段同购进明细（MaterialFlowDetailBuyDTO），由其逐字段复制
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class SaleMaterialDetailBuyDTO {

    /**
     * Dates, quantities and prices are all strings, so they export as received, with no number or
     * date formatting.
     */
    private String inboundDate;

    private String supplierCode;

    private String supplierCompanyName;

    private String materialNumber;

    private String materialName;

    private String materialSpec;

    /**
     * The dictionary applies to the unit code only. materialUnitName is copied as is.
     */
    @Dict(dicCode = "ZRFC_MD_GET_T006A")
    private String materialUnit;

    private String productionUnits;

    private String productionLotNumber;

    private String productDate;

    private String productExpDate;

    private String purchaseLots;

    private String quantityPurchased;

    private String actualQuantity;

    private String brtwr;

    private String purchasePrice;

    private String batchPurchaseOrgCode;

    private String batchPurchaseOrgName;

    private String moveType;

    private String materialUnitName;

    private String unitPrice;

    private String totalPrice;

    private String approvalNumber;

}
