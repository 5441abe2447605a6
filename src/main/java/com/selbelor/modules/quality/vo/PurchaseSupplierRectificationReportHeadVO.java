/*
 * Carries a purchase-side supplier rectification report head together with its line items, review
 * team members and attachments, so a whole report can move as one object. The two lists marked
 * @Valid have each element validated along with the head.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseRetificationReviewTeam;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportItem;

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
public class PurchaseSupplierRectificationReportHeadVO extends PurchaseSupplierRectificationReportHead {

    private static final long serialVersionUID = 1L;

    /**
     * Validation messages for the line items are grouped under the supplier rectification line
     * info title and the i18n key named here.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "供应商整改行信息", templateGroupI18Key = "i18n_title_supplierAllChageLineInfo")
    private List<PurchaseSupplierRectificationReportItem> purchaseSupplierRectificationReportItemList;

    @Valid
    private List<PurchaseRetificationReviewTeam> purchaseRetificationReviewTeamList;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;



}
