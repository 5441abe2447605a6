/*
 * Extends a price-opening row with an account, its quote material data and a bid letter format
 * group.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderBidLetterFormatGroup;
import com.selbelor.modules.tender.attachment.vo.SaleQuoteMaterialDataVO;
import com.selbelor.modules.tender.sale.entity.SaleTenderPriceOpenings;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper = false, equals and hashCode compare only the three fields declared here, so two
 * rows that differ only in inherited fields count as equal.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SaleTenderPriceOpeningsVO extends SaleTenderPriceOpenings {
    private String busAccount;
    private List<SaleQuoteMaterialDataVO> quoteMaterialDataVOList;
    private PurchaseTenderBidLetterFormatGroup bidLetterFormatGroup;

    public SaleTenderPriceOpeningsVO() {
        // Starts the list empty, so callers can add entries without a null check.
        this.quoteMaterialDataVOList = new ArrayList();
    }
}
