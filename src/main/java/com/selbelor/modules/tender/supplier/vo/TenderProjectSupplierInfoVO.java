package com.selbelor.modules.tender.supplier.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.sale.vo.SaleTenderBidLetterVo;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * A supplier of a tender subpackage with the bid letters and attachments it may see once decrypted.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TenderProjectSupplierInfoVO extends TenderProjectSupplier {

    /**
     * Empty or null unless filled in for a decrypted supplier.
     */
    private List<SaleTenderBidLetterVo> saleTenderBidLetterList;

    private List<SaleAttachmentDTO> attachmentInfoList;
}
