/*
 * Extends a supplier-sent non-winning notice item with a list of attachment files; @Data generates
 * accessors, equals, hashCode and toString over that list only.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.sale.entity.SaleTenderProjectBidWinningNoAffirmItem;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 供应商端发出的，电子中未中标通知记录
 *
 */
@Data
@NoArgsConstructor
public class SaleTenderProjectBidWinningNoAffirmItemVo extends SaleTenderProjectBidWinningNoAffirmItem {

    /**
     * Starts empty, so callers can iterate or add without a null check.
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentDTOList = new ArrayList<>();

}
