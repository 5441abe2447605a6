/*
 * Extends a margin refund entity with its refund proof attachments, which start as an empty list.
 */
package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.tender.supplier.entity.PurchaseTenderProjectRefund;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectRefundVO extends PurchaseTenderProjectRefund {

    private static final long serialVersionUID = 1L;

    /**
     * 退款凭证
     */
    private List<PurchaseAttachmentDTO> attachmentDTOList = new ArrayList<>();
}
