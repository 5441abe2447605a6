/*
 * Bundles a purchase trial-production head with its item lines, attachments and one conclusion
 * record, so they move as a single object. The head fields are inherited from
 * PurchaseTrialProductionHead.
 */
package com.selbelor.modules.trial.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionHead;
import com.selbelor.modules.trial.entity.PurchaseTrialProductionItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 采购试制单
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTrialProductionHeadVO extends PurchaseTrialProductionHead {

    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "行信息", templateGroupI18Key = "i18n_field_cVH_209b1fa",templateGroupCode = "purchaseTrialProductionItemList")
    private List<PurchaseTrialProductionItem> purchaseTrialProductionItemList;
    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "试制结论", templateGroupI18Key = "i18n_field_KRyV_40d4ec08")
    private PurchaseTrialProductionHeadRecordVO purchaseTrialProductionRecord;

}
