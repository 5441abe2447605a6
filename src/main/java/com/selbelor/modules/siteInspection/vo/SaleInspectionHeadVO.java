/*
 * Sale-side inspection sheet view: the SaleInspectionHead entity's fields plus its items, score
 * groups, plans and attachments. @Valid on the first three lists makes validating this object
 * cascade into each of their elements, yet none of the lists is required to be non-empty.
 */
package com.selbelor.modules.siteInspection.vo;

import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.siteInspection.entity.SaleInspectionHead;
import com.selbelor.modules.siteInspection.entity.SaleInspectionItem;
import com.selbelor.modules.siteInspection.entity.SaleInspectionPlan;
import com.selbelor.modules.siteInspection.entity.SaleInspectionScoreGroup;

import javax.validation.Valid;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * @Description: 销售现场考察主表VO类
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
@ToString(callSuper = true)
public class SaleInspectionHeadVO extends SaleInspectionHead {

	private static final long serialVersionUID = 1L;

	/**
	 * 考察项目
	 */
	@Valid
	private List<SaleInspectionItem> inspectionItemList;

	/**
	 * 考察小组
	 */
	@Valid
	private List<SaleInspectionScoreGroup> scoreGroupList;

	/**
	 * 考察计划
	 */
	@Valid
	private List<SaleInspectionPlan> inspectionPlanList;

	private List<SaleAttachmentDTO> attachmentList;
}
