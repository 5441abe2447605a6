/*
 * Extends an evaluation group entity with its review factor details and one price review factor.
 * The @Valid marks make Bean Validation cascade into each list element and into the price object
 * whenever the group itself is validated.
 */
package com.selbelor.modules.tender.attachment.vo;

import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationGroup;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationPriceRegulationInfo;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderEvaluationRegulationInfo;

import javax.validation.Valid;

import java.util.ArrayList;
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
public class PurchaseTenderEvaluationGroupVO extends PurchaseTenderEvaluationGroup {
    /**
     * 评审因素明细
     */
    @Valid
    private List<PurchaseTenderEvaluationRegulationInfo> tenderEvaluationTemplateRegulationInfoList = new ArrayList<>();
    /**
     * 价格评审因素明细
     */
    @Valid
    private PurchaseTenderEvaluationPriceRegulationInfo tenderEvaluationTemplatePriceRegulationInfo;
}
