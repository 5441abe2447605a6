package com.selbelor.modules.reconciliation.vo.sapVO;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 对账单行项参数
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class SapReconciliationItemMappingVO {

    /**
     * 对账单号（外部对账单号）
     */
    @JsonProperty("XBLNR")
    private String reconciliationNumber;

    /**
     * 行项目文本
     */
    @JsonProperty("SGTXT")
    private String itemNumber;

    /**
     * sap采购订单号
     */
    @JsonProperty("SRMPO")
    private String sapOrderNumber;

    /**
     * 采购订单号
     */
    @JsonProperty("EBELN")
    private String orderNumber;

    /**
     * srm采购订单行项号
     */
    @JsonProperty("SRMPOITEM")
    private String sapItemNumber;

    /**
     * 采购凭证的项目编号
     */
    @JsonProperty("EBELP")
    private String orderItemNumber;

    /**
     * 物料凭证
     */
    @JsonProperty("MBLNR")
    private String voucherNumber;

    /**
     * 物料凭证中的项目编号
     */
    @JsonProperty("ZEILE")
    private String voucherItemNumber;

    /**
     * 物料
     */
    @JsonProperty("MATNR")
    private String materialNumber;

    /**
     * 借/贷标识
     */
    @JsonProperty("SHKZG")
    private String directionBorrowing;

    /**
     * 库存数量
     */
    @JsonProperty("MENGE")
    private String voucherQuantity;

    /**
     * 总金额 移存汇总可用
     */
    @JsonProperty("WRBTR_H")
    private String totalNonTaxAmount;

}
