/*
 * Carries one project base record together with its own projectId and four child lists (costs,
 * receivables, attachments and main-plan rows) to the front end. The Lombok all-arguments
 * constructor takes only these five fields, not the inherited ones, and toString also prints the
 * parent's fields.
 */
package com.selbelor.modules.project.vo;

import com.selbelor.modules.project.entity.ProjectBaseInfo;
import com.selbelor.modules.project.entity.ProjectCost;
import com.selbelor.modules.project.entity.ProjectEnclosure;
import com.selbelor.modules.project.entity.ProjectMainPlan;
import com.selbelor.modules.project.entity.ProjectReceivables;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * @功能描述:项目基础信息(立项)包含费用、应收和附件和主计划关系到前端的展示 ebp/project
 *
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class ProjectBaseInfoVO extends ProjectBaseInfo {

	/**
	 * Fixed serialization version for this class; changing it breaks reading older serialized
	 * copies.
	 */
	private static final long serialVersionUID = 1L;
	/**  项目ID */
	private String projectId;
	/** 立项费用表 */
	private List<ProjectCost> projectCostList;
	/** 立项-应收款项需求表 */
	private List<ProjectReceivables> projectReceivablesList;
	/** 立项-附件上传信息表 */
	private List<ProjectEnclosure> projectEnclosureList;
    /** 项目主计划表 */
    private List<ProjectMainPlan> projectMainPlanList;

}
