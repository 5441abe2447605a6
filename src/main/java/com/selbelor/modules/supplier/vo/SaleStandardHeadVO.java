/*
 * Extends the SaleStandardHead entity with the data sent alongside it: the standard item rows,
 * sale-side attachments and a model attachment list. Lombok generates accessors, an empty and an
 * all-fields constructor, and a toString that includes the parent's fields.
 */
package com.selbelor.modules.supplier.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.supplier.entity.SaleStandardHead;
import com.selbelor.modules.supplier.entity.SaleStandardItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleStandardHeadVO extends SaleStandardHead {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupCode = "supplierStandardItemList", templateGroupName = "检查单行信息", templateGroupI18Key = "i18n_title_checkSingleLineInformation")
    private List<SaleStandardItem> supplierStandardItemList;

    private List<SaleAttachmentDTO> saleAttachments;
    /**
     * This list holds purchase-side attachment DTOs, while saleAttachments holds sale-side ones;
     * keep the two types apart.
     */
    private List<PurchaseAttachmentDTO> modelAttachmentList;

}
