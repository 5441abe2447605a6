/*
 * Carries the evaluation-info entity together with its nested setting-head view objects. Lombok
 * supplies accessors, constructors and a toString that includes parent fields.
 */
package com.selbelor.modules.tender.evaluation.vo;

import com.selbelor.modules.tender.evaluation.entity.PurchaseTenderProjectEvaInfo;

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
public class PurchaseTenderProjectEvaInfoVO  extends PurchaseTenderProjectEvaInfo {

    /**
     * Fixed serial version; changing it breaks deserialization of earlier instances.
     */
    private static final long serialVersionUID = 1L;

    @Valid
    List<PurchaseTenderProjectEvaSettingHeadVO> headVOList;

}
