/*
 * Bundles a sale-side supplier rectification report head with its line items and attachments;
 * Lombok generates accessors, both constructors and a toString that includes the inherited head
 * fields.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 供应商整改报告头
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class SaleSupplierRectificationReportHeadVO extends SaleSupplierRectificationReportHead {

    private static final long serialVersionUID = 1L;

    /**
     * Each line item is validated in turn, with its messages grouped under the same template group
     * name and i18n key as the purchase-side report's item list.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "供应商整改行信息", templateGroupI18Key = "i18n_title_supplierAllChageLineInfo")
    private List<SaleSupplierRectificationReportItem> saleSupplierRectificationReportItemList;
    /**
     * Attachments are not validated and may be null.
     */
    private List<SaleAttachmentDTO> saleAttachmentList;

}
