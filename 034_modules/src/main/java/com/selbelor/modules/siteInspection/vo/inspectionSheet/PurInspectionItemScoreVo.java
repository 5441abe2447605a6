/*
 * Holds a purchaser's result and score for one inspection detail line. The id must not be blank,
 * and SrmLength limits inspectResult to 100 and inspectScore to 12, naming each field by its title
 * and i18n key.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The score is a string, so only its length is checked here, not whether it is a number or in
 * range.
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class PurInspectionItemScoreVo implements Serializable {

    /** 关联明细id */
    @NotBlank(message = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL")
    private String id;

    /** 考察结果 */
    @SrmLength(max = 100, scopeTitle = "采购方评分考察结果", scopeI18key = "i18n_field_nRCUzBmyR_9ba8961a")
    private String inspectResult;

    /** 单项得分 */
    @SrmLength(max = 12, scopeTitle = "采购方评分单项得分", scopeI18key = "i18n_field_nRCUztdjz_8838c9c8")
    private String inspectScore;

}
