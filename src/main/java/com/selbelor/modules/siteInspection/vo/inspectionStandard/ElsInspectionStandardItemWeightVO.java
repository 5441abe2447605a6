package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import javax.validation.constraints.Pattern;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 现场检查标准——加权项分类
 */
@Data
public class ElsInspectionStandardItemWeightVO implements Serializable {
	//分类
	private String inspectionItemClassify;
	//分类权数
	@Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_WEIGHT_CLASSIFY_WEIGHT_ILLEGAL")
	private String classifyWeight;
	//备注
	private String remark;
}
