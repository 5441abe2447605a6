/*
 * Describes one inspection item of a standard as text fields, and nests its scoring options as a
 * list of option detail objects so an item travels with its choices.
 */
package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@NoArgsConstructor
@AllArgsConstructor
@ToString(callSuper = true)
public class ElsInspectionStandardItemVO implements Serializable {

	// 检查项分类
	private String inspectionItemClassify;

	// 检查项名称
	private String inspectionItemName;

	//检查项描述
	private String inspectionItemDesc;

	// 是否必检
	private String required;

	//满分
	private String fullMark;

	// 评分方式
	private String scoringType;

	// 备注
	private String remark;

	// 检查项明细
	private List<ElsInspectionStandardItemDetailVO> itemDetailList;
}
