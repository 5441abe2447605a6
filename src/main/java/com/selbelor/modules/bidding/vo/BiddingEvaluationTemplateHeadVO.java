/*
 * Extends the evaluation template head entity with its item list and attachment list, so a head
 * and its children travel as one object; @Valid makes bean validation cascade into each item.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateItem;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BiddingEvaluationTemplateHeadVO extends BiddingEvaluationTemplateHead {
    private static final long serialVersionUID = 1L;

    @Valid
    private List<BiddingEvaluationTemplateItem> biddingEvaluationTemplateItemList;

    private List<PurchaseAttachmentDTO> attachments;
}
