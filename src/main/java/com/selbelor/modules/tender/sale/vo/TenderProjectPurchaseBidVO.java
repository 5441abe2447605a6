/*
 * Extends the purchase-bid entity with invoice details, attachments and order lines for a
 * bid-document purchase. All three lists carry @Valid, so bean validation descends into each
 * element. The invoice and order-line lists also name a template group through @SrmObjGroupMsg.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.supplier.entity.TenderInvoiceInfo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectPurchaseBid;

import javax.validation.Valid;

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
public class TenderProjectPurchaseBidVO extends TenderProjectPurchaseBid {

    private static final long serialVersionUID = 1L;

    /**
     * Plain String with no validation annotation.
     */
    private String busAccount;

    /**
     * 开票信息
     */
    @Valid
    @SrmObjGroupMsg(templateGroupCode = "invoiceInfo")
    private List<TenderInvoiceInfo> saleTenderInvoiceInfoList;

    /**
     * 文件集合
     */
    @Valid
    private List<SaleAttachmentDTO> attachmentList = new ArrayList<>();

    @SrmObjGroupMsg(templateGroupCode = "tenderProjectPurchaseBidOrderVOList")
    @Valid
    private List<TenderProjectPurchaseBidOrderVO> tenderProjectPurchaseBidOrderVOList;
}
