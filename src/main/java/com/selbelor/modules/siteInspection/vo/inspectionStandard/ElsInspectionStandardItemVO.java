package com.selbelor.modules.siteInspection.vo.inspectionStandard;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 现场检查标准——扣分项
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ElsInspectionStandardItemVO implements Serializable {
	//分类
	private String inspectionItemClassify;
	//名称
	private String inspectionItemName;
	//描述
	private String inspectionItemDesc;
	//是否必须检查
	private String required;
	//满分
	private String fullMark;
	//计分制
	private String scoringType;
	//备注
	private String remark;
	//扣分项子集
	private List<ElsInspectionStandardItemDetailVO> itemDetailList;
}
