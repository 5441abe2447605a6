/*
 * Bundles a sample check head with its item lines, attachments, the check result record and the
 * requested operation type, so one request can carry the whole document. @Valid makes bean
 * validation descend into the items and the record, but not into the attachments.
 */
package com.selbelor.modules.sample.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckItem;

import io.swagger.v3.oas.annotations.media.Schema;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated all-args constructor takes only the four fields declared here, in declaration
 * order, so adding or reordering them changes its signature.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper=true)
public class PurchaseSampleCheckHeadVO extends PurchaseSampleCheckHead {
    private static final long serialVersionUID = 1L;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "行信息", templateGroupI18Key = "i18n_field_cVH_209b1fa")
    private List<PurchaseSampleCheckItem> purchaseSampleCheckItemList;

    private List<PurchaseAttachmentDTO> purchaseAttachmentList;

    @Valid
    @SrmObjGroupMsg(templateGroupName = "检测结论", templateGroupI18Key = "i18n_field_IiyV_31480d12")
    private PurchaseSampleCheckHeadRecordVO purchaseSampleRecord;

    @Schema(description = "操作类型")
    private String buttonType;

}
