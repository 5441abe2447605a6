/*
 * Extends the purchase contract head data object with a warranty amount and a warranty
 * transfer-out date, each held in a plain field that stays null until its setter is called.
 */
package com.selbelor.modules.contract.api.dto;

import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;

import java.math.BigDecimal;
import java.util.Date;

/**
 * @description: 采购扩展
 */
public class PurchaseContractHeadExtendDTO extends PurchaseContractHeadDTO {
    /**
     * 积保金额
     */
    private BigDecimal warrantyAmount;
    /**
     * 积保转出日期
     */
    private Date warrantyOutTime;

    public BigDecimal getWarrantyAmount() {
        return warrantyAmount;
    }

    public Date getWarrantyOutTime() {
        return warrantyOutTime;
    }

    /**
     * Stores the value as given, null included, with no range or scale check.
     */
    public void setWarrantyAmount(BigDecimal warrantyAmount) {
        this.warrantyAmount = warrantyAmount;
    }

    public void setWarrantyOutTime(Date warrantyOutTime) {
        this.warrantyOutTime = warrantyOutTime;
    }
}
