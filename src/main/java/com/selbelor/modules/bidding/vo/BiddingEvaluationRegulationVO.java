/*
 * Extends the regulation entity with its option rows and attachments so one object carries all
 * three. Lombok generates the accessors, both constructors and a toString that includes the
 * entity's fields.
 */
package com.selbelor.modules.bidding.vo;

import com.selbelor.common.validator.SrmObjGroupMsg;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulation;
import com.selbelor.modules.bidding.entity.BiddingEvaluationRegulationSelection;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The regulation entity plus its option list and attachments, sent and received as one object.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class BiddingEvaluationRegulationVO extends BiddingEvaluationRegulation{
    private static final long serialVersionUID = 1L;

    @SrmObjGroupMsg(templateGroupName = "条例选项" , templateGroupI18Key = "i18n_title_regulationOptions")
    @Valid
    private List<BiddingEvaluationRegulationSelection> biddingEvaluationRegulationSelectionList;
    private List<PurchaseAttachmentDTO> attachmentList;
}
