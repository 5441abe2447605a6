package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import javax.validation.constraints.Pattern;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 现场检查标准——扣分项子项
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsInspectionStandardItemDetailVO implements Serializable {
	//类型
	private String optionType;
	//名称
	private String optionName;
	//分值
	@Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_DETAIL_SCORE_ILLEGAL")
	private String optionScore;
}
