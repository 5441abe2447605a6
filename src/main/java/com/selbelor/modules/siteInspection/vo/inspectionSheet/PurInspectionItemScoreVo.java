/*
 * Carries one purchaser score for an inspection item: the item id, its result and its score, each
 * checked by bean validation.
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
 * Both text fields are length-limited by SrmLength; the score is a String, so only its length is
 * checked here, not whether it is numeric.
 */
@Setter
@ToString(callSuper = true)
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class PurInspectionItemScoreVo implements Serializable {

    //考察项id
    @NotBlank(message = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL")
    private String id;
    //考察结果
    @SrmLength(max = 100, scopeI18key = "i18n_field_nRCUzBmyR_9ba8961a",scopeTitle = "采购方评分考察结果")
    private String inspectResult;
    //单项得分
    @SrmLength(max = 12, scopeI18key = "i18n_field_nRCUztdjz_8838c9c8",scopeTitle = "采购方评分单项得分")
    private String inspectScore;

}
