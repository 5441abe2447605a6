/*
 * Extends the tender project attachment head entity into one request object. It carries the
 * attachment files, the bid letter format group, the evaluation principles and the evaluation
 * groups. Validating the head cascades through @Valid into the format group, the principles and
 * each evaluation group, and from each group into its factor details. The attachment list and the
 * format group's letter list have no @Valid, so their elements are not checked by that cascade.
 */
package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @description: 附件ext
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectAttachmentHeadVO extends PurchaseTenderProjectAttachmentHead {

    /**
     * A plain string with no validation marks, carried next to the inherited head fields.
     */
    private String busAccount;

    /**
     * 附件信息
     */
    private List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList = new ArrayList<>(10);

    /**
     * 投标函格式分组
     */
    @Valid
    private PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo;

    /**
     * 评审原则
     */
    @Valid
    private PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples;

    /**
     * 评审信息
     */
    @Valid
    private List<PurchaseTenderEvaluationGroupVO> tenderEvaluationInfoVoList = new ArrayList<>(10);
}
