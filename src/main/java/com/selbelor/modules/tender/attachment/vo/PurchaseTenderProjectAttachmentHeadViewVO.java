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
 * 供应商查看招标文件的信息
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectAttachmentHeadViewVO extends PurchaseTenderProjectAttachmentHead {

    /**
     * 招标文件信息
     */
    private List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList = new ArrayList<>(10);

    /**
     * 投标函信息
     */
    private PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo;

    /**
     * 评标原则
     */
    private PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples;

    /**
     * 评标办法
     */
    private List<PurchaseTenderEvaluationGroupVO> tenderEvaluationInfoVoList = new ArrayList<>(10);

}
