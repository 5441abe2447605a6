/*
 * Evaluation settings head extended with the list of expert task settings, so the head and its
 * experts' tasks travel together; when this object is validated, @Valid cascades the checks into
 * every task in the list.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaExpertTask;
import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaSettingHead;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 评标设置VO
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class PurchaseTenderProjectEvaSettingHeadVO  extends PurchaseTenderProjectEvaSettingHead  {

    private static final long serialVersionUID = 1L;
    /**
     * 专家任务设置列表item
     */
    @Valid
    private List<PurchaseTenderProjectEvaExpertTask> expertTaskSettingList;

}
