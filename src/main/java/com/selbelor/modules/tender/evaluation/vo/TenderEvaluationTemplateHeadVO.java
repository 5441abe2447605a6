/*
 * Extends the template head entity with its list of regulation group VOs, so a template and its
 * groups travel together as one object. Lombok adds the constructors and a toString that includes
 * the parent's fields, and the list starts empty.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Tag(name = "评标模板整体")
@ToString(callSuper = true)
public class TenderEvaluationTemplateHeadVO extends TenderEvaluationTemplateHead {
    private static final long serialVersionUID = 1L;

    /**
     * Despite the Item name, the list holds regulation group VOs.
     */
    public List<TenderEvaluationTemplateRegulationGroupVo> getTenderEvaluationTemplateItemVoList() {
        return tenderEvaluationTemplateItemVoList;
    }

    public void setTenderEvaluationTemplateItemVoList(List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList) {
        this.tenderEvaluationTemplateItemVoList = tenderEvaluationTemplateItemVoList;
    }

    @Valid
    private List<TenderEvaluationTemplateRegulationGroupVo> tenderEvaluationTemplateItemVoList = new ArrayList<>();
}
