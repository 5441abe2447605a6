package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;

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
public class PurchaseTenderProjectAttachmentHeadViewVO extends PurchaseTenderProjectAttachmentHead {


    /**
     * 附件信息
     */
    private List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList = new ArrayList<>(10);

    /**
     * 投标函格式分组
     */
    private PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo;

    /**
     * 评审原则
     */
    private PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples;

    /**
     * 评审信息
     */
    private List<PurchaseTenderEvaluationGroupVO> tenderEvaluationInfoVoList = new ArrayList<>(10);
}
