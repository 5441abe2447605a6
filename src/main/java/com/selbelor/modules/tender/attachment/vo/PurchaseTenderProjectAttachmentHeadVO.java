/*
 * Tender document head sent to and from the API. It bundles the attachment files, the bid-letter
 * format group, the evaluation principles and the evaluation-method groups into one body. @Valid
 * makes bean validation descend into the bid-letter group, the principles and each evaluation
 * group. The two lists start empty rather than null when never set.
 */
package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPrinciples;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentInfo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ApiModel("招标文件")
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectAttachmentHeadVO extends PurchaseTenderProjectAttachmentHead {

    /**
     * 用户账号
     */
    private String busAccount;

    /**
     * 招标文件信息
     */
    @ApiModelProperty("招标文件信息")
    private List<PurchaseTenderProjectAttachmentInfo> purchaseTenderProjectAttachmentInfoList = new ArrayList<PurchaseTenderProjectAttachmentInfo>(10);

    /**
     * 投标函信息
     */
    @ApiModelProperty("投标函信息")
    @Valid
    private PurchaseTenderBidLetterFormatGroupVO tenderBidLetterFormatGroupVo;

    /**
     * 评标原则
     */
    @ApiModelProperty("评标原则")
    @Valid
    private PurchaseTenderEvaluationPrinciples purchaseTenderEvaluationPrinciples;

    /**
     * 评标办法
     */
    @ApiModelProperty("评标办法")
    @Valid
    private List<PurchaseTenderEvaluationGroupVO> tenderEvaluationInfoVoList = new ArrayList<>(10);


}
