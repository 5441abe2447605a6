/*
 * Carries the main review record of a project from callers into the module: template and account
 * keys, project and requester details, budgets, review and change tracking, and workflow status.
 * All planned, actual and warning times are plain Strings, so their format is whatever the caller
 * sends. Only alterationTime is a real Date. Flags such as needReview and alteration are also
 * Strings, and alterationCount is a nullable Integer. Lombok builds the all-args constructor in
 * field declaration order, so inserting or reordering fields changes that constructor's parameter
 * list for every caller.
 */
package com.selbelor.modules.other.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
* @Description: 评审管理主表-传入DTO对象模型
*/
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ReviewManagementHeadDTO extends BaseDTO {
	/**
	 * Fixed version id used by Java serialization, which applies only if the BaseDTO parent makes
	 * this class serializable; keeping it unchanged keeps previously serialized instances
	 * readable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	* 模板编号
	*/
	private String templateNumber;
	/**
	* 模板名称
	*/
	private String templateName;
	/**
	* 模板版本
	*/
	private String templateVersion;
	/**
	* 模板账户
	*/
	private String templateAccount;
	/**
	* 业务账户
	*/
	private String busAccount;
	/**
	* 项目编号
	*/
	private String projectNumber;
	/**
	* 项目名称
	*/
	private String projectName;
	/**
	* 阶段
	*/
	private String stage;
	/**
	* 重要性
	*/
	private String importance;
	/**
	* 计划开始时间
	*/
	private String planStartTime;
	/**
	* 计划结束时间
	*/
	private String planEndTime;
	/**
	* 预警时间
	*/
	private String warningDate;
	/**
	* 实际开始时间
	*/
	private String actualStartTime;
	/**
	* 实际结束时间
	*/
	private String actualEndTime;
	/**
	* 项目负责人
	*/
	private String projectLeader;
	/**
	* 需求单号
	*/
	private String formNumber;
	/**
	* 需求方
	*/
	private String demander;
	/**
	* 需求方部门
	*/
	private String demanderDept;
	/**
	* 需求方公司
	*/
	private String demanderCompany;
	/**
	* 销售人
	*/
	private String salePerson;
	/**
	* 销售人电话
	*/
	private String salePersonPhone;
	/**
	* 销售人部门
	*/
	private String salePersonDept;
	/**
	* 需求方预算
	*/
	private BigDecimal demanderBudget;
	/**
	* 内部预算
	*/
	private BigDecimal innerBudget;
	/**
	* 项目状态
	*/
	private String projectStatus;
	/**
	* 评审状态
	*/
	private String reviewStatus;
	/**
	* 是否需评审
	*/
	private String needReview;
	/**
	* 评审编号
	*/
	private String reviewNumber;
	/**
	* 是否变更
	*/
	private String alteration;
	/**
	* 变更次数
	*/
	private Integer alterationCount;
	/**
	* 变更编号
	*/
	private String alterationNumber;
	/**
	* 最近变更时间
	*/
	private Date alterationTime;
	/**
	* 备注
	*/
	private String remark;
	/**
	* 评审管理主表id
	*/
	private String reviewManagementHeadId;
	/**
	* 评审类型
	*/
	private String reviewType;
	/**
	* 审核状态
	*/
	private String auditStatus;
	/**
	* 流程id
	*/
	private String flowId;
	/**
	* 审批状态
	*/
	private String workFlowType;

}
