/*
 * Extends the supplier receipt entity with the subpackage number, the notice text and a list of
 * attachments that bean validation checks element by element.
 */
package com.selbelor.modules.tender.sale.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.tender.supplier.entity.TenderInvitationSupplierReceipt;

import io.swagger.v3.oas.annotations.media.Schema;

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
public class TenderInvitationSupplierReceiptVO extends TenderInvitationSupplierReceipt {

    private static final long serialVersionUID = 1L;

    @Schema(description = "分包编码")
    private String subpackageNumber;

    @Schema(description = "通知书内容")
    private String noticeContent;

    @Valid
    private List<SaleAttachmentDTO> attachmentDTOList = new ArrayList<>();
}
