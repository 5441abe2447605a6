/*
 * Maps one row of the bp_project_accounting_head table to an object: a project accounting sheet
 * holding project, staffing, contract, payback, progress, cost, revenue and template values, on
 * top of what BaseHeadEntity supplies. Lombok @Data writes the accessors plus equals and hashCode,
 * which compare only the fields declared here and not the inherited ones. @Accessors(chain = true)
 * makes each setter return this, so setters can be chained. For startDate, request parameters must
 * arrive as yyyy-MM-dd and Jackson writes the same pattern in GMT+8. Fastjson instead writes
 * startDate with a time part, so output differs by serializer.
 */
package com.selbelor.modules.project.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_project_accounting_head
 */
@Data
@TableName("bp_project_accounting_head")
@ApiModel(value="bp_project_accounting_head对象", description="项目核算表")
@Accessors(chain = true)
public class BpProjectAccountingHead extends BaseHeadEntity {
	/**
	 * Java serialization compares this value when reading an instance back, so keeping it fixed at
	 * 1L lets older serialized copies still load after fields are added or removed. Changing it
	 * makes those copies fail with InvalidClassException. Lombok skips static fields, so it gets
	 * no accessor.
	 */
	private static final long serialVersionUID = 1L;

	/**核算单编号*/
	@ApiModelProperty(value = "核算单编号", position = 2)
	@TableField(value = "accounting_number")
	@KeyWord
	private String accountingNumber;
	/**项目id*/
	@ApiModelProperty(value = "项目id", position = 3)
	@TableField(value = "project_id")
	private String projectId;
	/**部署申请单id*/
	@ApiModelProperty(value = "部署申请单id", position = 4)
	@TableField(value = "deploy_id")
	private String deployId;
	/**项目编号*/
	@ApiModelProperty(value = "项目编号", position = 5)
	@TableField(value = "project_number")
	@KeyWord
	private String projectNumber;
	/**项目名称*/
	@ApiModelProperty(value = "项目名称", position = 6)
	@TableField(value = "project_name")
	@KeyWord
	private String projectName;
	/**项目类型*/
	@ApiModelProperty(value = "项目类型", position = 7)
	@TableField(value = "project_type")
	@Dict(dicCode = "bpProjectType")
	private String projectType;
	/**开始日期*/
	@ApiModelProperty(value = "开始日期", position = 8)
	@TableField(value = "start_date")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @JSONField(format="yyyy-MM-dd HH:mm:ss")
    private Date startDate;
	/**项目经理id*/
	@ApiModelProperty(value = "项目经理id", position = 9)
	@TableField(value = "project_manager_id")
	private String projectManagerId;
	/**项目经理名称*/
	@ApiModelProperty(value = "项目经理名称", position = 10)
	@TableField(value = "project_manager_name")
	private String projectManagerName;
	/**项目总监id*/
	@ApiModelProperty(value = "项目总监id", position = 11)
	@TableField(value = "project_chief_inspector_id")
	private String projectChiefInspectorId;
	/**项目总监名称*/
	@ApiModelProperty(value = "项目总监名称", position = 12)
	@TableField(value = "project_chief_inspector_name")
	private String projectChiefInspectorName;
	/**所属部门id*/
	@ApiModelProperty(value = "所属部门id", position = 13)
	@TableField(value = "affiliated_department_id")
	private String affiliatedDepartmentId;
	/**所属部门名称*/
	@ApiModelProperty(value = "所属部门名称", position = 14)
	@TableField(value = "affiliated_department_name")
	private String affiliatedDepartmentName;
	/**客户成功经理名字*/
	@ApiModelProperty(value = "客户成功经理名字", position = 15)
	@TableField(value = "customer_success_manager")
	private String customerSuccessManager;
	/**客户成功经理id*/
	@ApiModelProperty(value = "客户成功经理id", position = 16)
	@TableField(value = "customer_success_manager_id")
	private String customerSuccessManagerId;
	/**部署方式*/
	@ApiModelProperty(value = "部署方式", position = 17)
	@TableField(value = "deploy_mode")
	@Dict(dicCode = "deployMode")
	private String deployMode;
	/**部署系统*/
	@ApiModelProperty(value = "部署系统", position = 18)
	@TableField(value = "deployment_system")
	private String deploymentSystem;
	/**合同总额*/
	@ApiModelProperty(value = "合同总额", position = 19)
	@TableField(value = "total_contract_amount")
	private BigDecimal totalContractAmount;
	/**首年合同金额*/
	@ApiModelProperty(value = "首年合同金额", position = 20)
	@TableField(value = "first_year_contract_amount")
	private String firstYearContractAmount;
	/**关联合同ID*/
	@ApiModelProperty(value = "关联合同ID", position = 21)
	@TableField(value = "parent_contract_baseinfo_id")
	private String parentContractBaseinfoId;
	/**合同名称*/
	@ApiModelProperty(value = "合同名称", position = 22)
	@TableField(value = "parent_contract_name")
	private String parentContractName;
	/**累计回款金额*/
	@ApiModelProperty(value = "累计回款金额", position = 23)
	@TableField(value = "cumulative_payback_amount")
	private BigDecimal cumulativePaybackAmount;
	/**当前阶段*/
	@ApiModelProperty(value = "当前阶段", position = 24)
	@TableField(value = "project_stage")
	@Dict(dicCode = "stage")
	private String projectStage;
	/**项目进度*/
	@ApiModelProperty(value = "项目进度", position = 25)
	@TableField(value = "project_progress")
	private BigDecimal projectProgress;
	/**外包进度*/
	@ApiModelProperty(value = "外包进度", position = 26)
	@TableField(value = "outsourcing_progress")
	private BigDecimal outsourcingProgress;
	/**报告周期*/
	@ApiModelProperty(value = "报告周期", position = 27)
	@TableField(value = "weekly_cycle")
	private String weeklyCycle;
	/**外包合同金额*/
	@ApiModelProperty(value = "外包合同金额", position = 28)
	@TableField(value = "outsourcing_contract_amount")
	private BigDecimal outsourcingContractAmount;
	/**直接人天成本*/
	@ApiModelProperty(value = "直接人天成本", position = 29)
	@TableField(value = "direct_man_day_cost")
	private BigDecimal directManDayCost;
	/**差旅费*/
	@ApiModelProperty(value = "差旅费", position = 30)
	@TableField(value = "travel_expenses")
	private BigDecimal travelExpenses;
	/**综合采购金额*/
	@ApiModelProperty(value = "综合采购金额", position = 31)
	@TableField(value = "comprehensive_purchase_amount")
	private BigDecimal comprehensivePurchaseAmount;
	/**外包成本*/
	@ApiModelProperty(value = "外包成本", position = 32)
	@TableField(value = "outsourcing_costs")
	private BigDecimal outsourcingCosts;
	/**服务器成本*/
	@ApiModelProperty(value = "服务器成本", position = 33)
	@TableField(value = "server_costs")
	private BigDecimal serverCosts;
	/**其他采购成本*/
	@ApiModelProperty(value = "其他采购成本", position = 33)
	@TableField(value = "other_procurement_costs")
	private BigDecimal otherProcurementCosts;
	/**项目收入*/
	@ApiModelProperty(value = "项目收入", position = 33)
	@TableField(value = "project_revenue")
	private BigDecimal projectRevenue;
	/**项目毛利率*/
	@ApiModelProperty(value = "项目毛利率", position = 33)
	@TableField(value = "project_gross_margin")
	private BigDecimal projectGrossMargin;
	/**交付总成本*/
	@ApiModelProperty(value = "交付总成本", position = 33)
	@TableField(value = "total_cost")
	private BigDecimal totalCost;
	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 34)
	@TableField(value = "template_name")
	private String templateName;
	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 35)
	@TableField(value = "template_account")
	private String templateAccount;
	/**模板编码*/
	@ApiModelProperty(value = "模板编码", position = 36)
	@TableField(value = "template_number")
	private String templateNumber;
	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 37)
	@TableField(value = "template_version")
	private Integer templateVersion;

}
