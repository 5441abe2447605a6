/*
 * Holds one scoring option of an inspection item, with its score kept as text that Bean Validation
 * checks for a non-negative decimal form.
 */
package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import java.io.Serializable;

import javax.validation.constraints.Pattern;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The score pattern accepts "7" or "+2.5" but rejects "-1", ".5" and "3."; a null score passes.
 */
@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ElsInspectionStandardItemDetailVO implements Serializable {

	// 选项分类
	private String optionType;

	// 选项名称
	private String optionName;

	// 分数
	@Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_DETAIL_SCORE_ILLEGAL")
	private String optionScore;

}
