/*
 * Bundles a quality check head with its line items and attachments; Lombok generates accessors,
 * both constructors and a toString that includes the inherited head fields.
 */
package com.selbelor.modules.quality.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 品质检测任务头
 * @Description: 品质检测任务头
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class PurchaseQualityCheckHeadVO extends PurchaseQualityCheckHead {

    private static final long serialVersionUID = 1L;
    /**
     * Validation cascades into each item in the list; a null list is skipped.
     */
    @Valid
    @SrmObjGroupMsg(templateGroupName = "行信息", templateGroupI18Key = "i18n_field_cVH_209b1fa")
    private List<PurchaseQualityCheckItem> purchaseQualityCheckItemList;

    /**
     * Attachments are not cascaded into during validation.
     */
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;
}
