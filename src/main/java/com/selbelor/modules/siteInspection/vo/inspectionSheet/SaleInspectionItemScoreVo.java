/*
 * Holds a supplier's self-assessment for one sale-side inspection item, found by id, with a result
 * text of up to 1000 characters and a score kept as a string of up to 12.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.selbelor.common.validator.SrmLength;

import javax.validation.constraints.NotBlank;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok supplies accessors, both constructors and toString. No equals or hashCode is generated,
 * so two instances compare by identity.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class SaleInspectionItemScoreVo implements Serializable {

	/**
	 * When the bean is validated, a null or blank id fails with the RECORD_ID_IS_NULL message key.
	 */
	@NotBlank(message = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL")
    private String id;

    /**
     * 供应商自评考察结果
     */
    @SrmLength(max = 1000, scopeTitle = "供应商自评考察结果", scopeI18key = "i18n_field_RdXJUBmyR_2695cacc")
    private String selfAssessmentResult;


    /**
     * 供应商自评单项得分
     */
    @SrmLength(max = 12, scopeTitle = "供应商自评单项得分", scopeI18key = "i18n_field_RdXJUtdjz_1325fe7a")
    private String selfAssessmentScore;


}
