/*
 * Holds one row of the bp_project_base_info table as a MyBatis-Plus entity. Each field maps to the
 * column named in its @TableField. Lombok's @Data with @Accessors(chain = true) generates getters
 * and setters, and the setters return this so calls can be chained. Equality and hash codes cover
 * only the fields declared here, not those inherited from BaseHeadEntity. Jackson writes every
 * Date field to JSON as yyyy-MM-dd in GMT+8, and Spring binds request parameters with the same
 * pattern. Fields marked @Dict carry either a plain dictionary code or a table, a text column and
 * a ${field} condition template for the common aspect layer.
 */
package com.selbelor.modules.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: bp_project_base_info对象
 */
@ReadConfig(value = ReadConfigType.HEAD)
@Data
@TableName("bp_project_base_info")

@ApiModel(value = "bp_project_base_info对象", description = "项目信息")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class ProjectBaseInfo extends BaseHeadEntity {

    /**
     * Fixes the serialization version identifier so the JVM does not compute one from the class
     * shape. When instances are Java-serialized, adding or removing column fields below still
     * leaves previously written data readable. Changing this constant makes streams written with
     * the old value fail with InvalidClassException when they are read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 项目编号
     */
    @TableField(value = "project_number")
    @ApiModelProperty(value = "项目编号", position = 2)
    @KeyWord
    private String projectNumber;
    /**
     * 项目名称
     */
    @TableField(value = "project_name")
    @ApiModelProperty(value = "项目名称", position = 3)
    @KeyWord
    private String projectName;
    /**
     * 项目类型
     */
    @TableField(value = "project_type")
    @ApiModelProperty(value = "项目类型", position = 4)
    @Dict(dicCode = "bpProjectType")
    private String projectType;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @ApiModelProperty(value = "模板名称", position = 5)
    private String templateName;
    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @ApiModelProperty(value = "模板账号", position = 6)
    private String templateAccount;
    /**
     * 模板编码
     */
    @TableField(value = "template_number")
    @ApiModelProperty(value = "模板编码", position = 7)
    private String templateNumber;
    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @ApiModelProperty(value = "模板版本", position = 8)
    private Integer templateVersion;
    /**
     * 开始日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "start_date")
    @ApiModelProperty(value = "开始日期", position = 9)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
    private Date startDate;
    /**
     * 结束日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "end_date")
    @ApiModelProperty(value = "结束日期", position = 10)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
    private Date endDate;
    /**
     * 上线日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "online_date")
    @ApiModelProperty(value = "上线日期", position = 11)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
    private Date onlineDate;
    /**
     * 验收日期
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "acceptance_date")
    @ApiModelProperty(value = "验收日期", position = 11)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
    private Date acceptanceDate;
    /**
     * 转运维时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "transit_dimension_date")
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
    @ApiModelProperty(value = "转运维时间", position = 20)
    private Date transitDimensionDate;
    /**
     * 项目经理id
     */
    @TableField(value = "project_manager_id")
    @ApiModelProperty(value = "项目经理id", position = 12)
    private String projectManagerId;
    /**
     * 项目经理名称
     */
    @TableField(value = "project_manager_name")
    @ApiModelProperty(value = "项目经理名称", position = 13)
    private String projectManagerName;
    /**
     * 所属部门id
     */
    @TableField(value = "affiliated_department_id")
    @ApiModelProperty(value = "所属部门id", position = 14)
    @Dict(dicCode = "org_code = '${affiliatedDepartmentId}' ", dictTable = "purchase_organization_info", dicText = "org_name")
    private String affiliatedDepartmentId;
    /**
     * 所属部门名称
     */
    @TableField(value = "affiliated_department_name")
    @ApiModelProperty(value = "所属部门名称", position = 15)
    @Dict(dicCode = "id = '${affiliatedDepartmentName}' ", dictTable = "purchase_organization_info", dicText = "org_name")
    private String affiliatedDepartmentName;
    /**
     * 项目总监id
     */
    @TableField(value = "project_chief_inspector_id")
    @ApiModelProperty(value = "项目总监id", position = 16)
    private String projectChiefInspectorId;
    /**
     * 项目总监名称
     */
    @TableField(value = "project_chief_inspector_name")
    @ApiModelProperty(value = "项目总监名称", position = 17)
    private String projectChiefInspectorName;
    /**
     * 客户经理名称
     */
    @TableField(value = "customer_manager_name")
    @ApiModelProperty(value = "客户经理名称", position = 18)
    private String customerManagerName;
    /**
     * 开发组长id
     */
    @TableField(value = "dev_chargeman_id")
    @ApiModelProperty(value = "开发组长id", position = 19)
    private String devChargemanId;
    /**
     * 开发组长名称
     */
    @TableField(value = "dev_chargeman_name")
    @ApiModelProperty(value = "开发组长名称", position = 20)
    private String devChargemanName;
    /**
     * 运维顾问id
     */
    @TableField(value = "maintenance_consultant_id")
    @ApiModelProperty(value = "运维顾问id", position = 20)
    private String maintenanceConsultantId;
    /**
     * 运维顾问名称
     */
    @TableField(value = "maintenance_consultant_name")
    @ApiModelProperty(value = "运维顾问名称", position = 20)
    private String maintenanceConsultantName;
    /**
     * 运维开发id
     */
    @TableField(value = "maintenance_dev_id")
    @ApiModelProperty(value = "运维开发id", position = 20)
    private String maintenanceDevId;
    /**
     * 运维开发名称
     */
    @TableField(value = "maintenance_dev_name")
    @ApiModelProperty(value = "运维开发名称", position = 20)
    private String maintenanceDevName;
    /**
     * 运维团队id
     */
    @TableField(value = "maintenance_team_id")
    @ApiModelProperty(value = "运维团队id", position = 14)
    @Dict(dicCode = "org_code = '${maintenanceTeamId}' ", dictTable = "purchase_organization_info", dicText = "org_name")
    private String maintenanceTeamId;
    /**
     * 运维团队名称
     */
    @TableField(value = "maintenance_team_name")
    @ApiModelProperty(value = "运维团队名称", position = 15)
    @Dict(dicCode = "id = '${maintenanceTeamName}' ", dictTable = "purchase_organization_info", dicText = "org_name")
    private String maintenanceTeamName;
    /**
     * 部署系统
     */
    @TableField(value = "deployment_system")
    @ApiModelProperty(value = "部署系统", position = 21)
    private String deploymentSystem;
    /**
     * 实施/启动费
     */
    @TableField(value = "implementation_start_fee")
    @ApiModelProperty(value = "实施/启动费", position = 22)
    private BigDecimal implementationStartFee;
    /**
     * 运维费/年费
     */
    @TableField(value = "operation_annual_fee")
    @ApiModelProperty(value = "运维费/年费", position = 23)
    private BigDecimal operationAnnualFee;
    /**
     * 年限
     */
    @TableField(value = "year_limit")
    @ApiModelProperty(value = "年限", position = 24)
    private BigDecimal yearLimit;
    /**
     * 软件费
     */
    @TableField(value = "software_fee")
    @ApiModelProperty(value = "软件费", position = 25)
    private BigDecimal softwareFee;
    /**
     * 产品补贴
     */
    @TableField(value = "product_subsidy")
    @ApiModelProperty(value = "产品补贴", position = 26)
    private BigDecimal productSubsidy;
    /**
     * 计划人天
     */
    @TableField(value = "plan_person_day")
    @ApiModelProperty(value = "计划人天", position = 27)
    private BigDecimal planPersonDay;
    /**
     * 计划成本
     */
    @TableField(value = "plan_cost")
    @ApiModelProperty(value = "计划成本", position = 28)
    private BigDecimal planCost;
    /**
     * 预算人天
     */
    @TableField(value = "budget_personday")
    @ApiModelProperty(value = "预算人天", position = 29)
    private BigDecimal budgetPersonday;
    /**
     * 预算费用
     */
    @TableField(value = "budget_fee")
    @ApiModelProperty(value = "预算费用", position = 30)
    private BigDecimal budgetFee;
    /**
     * 实际人天
     */
    @TableField(value = "actual_person_day")
    @ApiModelProperty(value = "实际人天", position = 31)
    private BigDecimal actualPersonDay;
    /**
     * 实际成本
     */
    @TableField(value = "actual_cost")
    @ApiModelProperty(value = "实际成本", position = 32)
    private BigDecimal actualCost;
    /**
     * 合同总额
     */
    @TableField(value = "total_contract_amount")
    @ApiModelProperty(value = "合同总额", position = 33)
    private BigDecimal totalContractAmount;
    /**
     * 是否启用，1是，0否
     */
    @TableField(value = "is_opened")
    @ApiModelProperty(value = "是否启用，1是，0否", position = 34)
    private String opened;
    /**
     * 项目状态
     */
    @TableField(value = "project_status")
    @ApiModelProperty(value = "项目状态", position = 35)
    @Dict(dicCode = "bpProjectStatus")
    private String projectStatus;
    /**
     * 主计划状态，0：新建，1：已提交
     */
    @TableField(value = "main_plan_status")
    @ApiModelProperty(value = "主计划状态，0：新建，1：已提交", position = 35)
    private String mainPlanStatus;
    /**
     * 附件
     */
    @TableField(value = "attachment")
    @ApiModelProperty(value = "附件", position = 36)

    private Object attachment;
    /**
     * 项目说明
     */
    @TableField(value = "remark")
    @ApiModelProperty(value = "项目说明", position = 37)
    private String remark;
    /**
     * 计划人天类型，1：周，2：月
     */
    @TableField(value = "plan_type")
    @ApiModelProperty(value = "计划人天类型，1：周，2：月", position = 38)
    private String planType;
    /**
     * 1可用，0不可用
     */
    @TableField(value = "is_enable")
    @ApiModelProperty(value = "1可用，0不可用", position = 39)
    private String enable;
    /**
     * 合同主体
     */
    @TableField(value = "contract_body")
    @ApiModelProperty(value = "合同主体", position = 40)
    private String contractBody;
    /**
     * 部署方式
     */
    @TableField(value = "deploy_mode")
    @ApiModelProperty(value = "部署方式", position = 41)
    @Dict(dicCode = "deployMode")
    private String deployMode;
    /**
     * 系统框架
     */
    @TableField(value = "system_frame")
    @ApiModelProperty(value = "系统框架", position = 42)
    @Dict(dicCode = "systemFrame")
    private String systemFrame;
    /**
     * 客户经理id
     */
    @TableField(value = "customer_manager_id")
    @ApiModelProperty(value = "客户经理id", position = 43)
    private String customerManagerId;
    /**
     * 项目地址
     */
    @TableField(value = "project_url")
    @ApiModelProperty(value = "项目地址", position = 44)
    private String projectUrl;
    /**
     * 项目其他说明
     */
    @TableField(value = "project_other")
    @ApiModelProperty(value = "项目其他说明", position = 45)
    private String projectOther;
    /**
     * 父项id
     */
    @TableField(value = "parent_project_id")
    @ApiModelProperty(value = "父项id", position = 46)
    private String parentProjectId;
    /**
     * 父项项目名称
     */
    @TableField(value = "parent_project_name")
    @ApiModelProperty(value = "父项项目名称", position = 47)
    private String parentProjectName;
    /**
     * 主计划审批流id
     */
    @TableField(value = "main_plan_flow_id")
    @ApiModelProperty(value = "主计划审批流id", position = 48)
    private String mainPlanFlowId;
    /**
     * 审批流程编号
     */
    @TableField(value = "flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 48)
    private String flowId;
    /**
     * 工作流类型
     */
    @TableField(value = "work_flow_type")
    @ApiModelProperty(value = "工作流类型", position = 49)
    private String workFlowType;
    /**
     * 审批状态
     */
    @TableField(value = "approval_status")
    @ApiModelProperty(value = "审批状态", position = 50)
    @Dict(dicCode = "srmAuditStatus")
    private String approvalStatus;
    /**
     * 项目信息审批状态
     */
    @TableField(value = "project_info_approval_status")
    @ApiModelProperty(value = "项目信息审批状态", position = 51)

    private String projectInfoApprovalStatus;
    /**
     * 跟进状态
     */
    @TableField(value = "follow_up_status")
    @ApiModelProperty(value = "跟进状态", position = 52)

    private String followUpStatus;
    /**
     * 跟进编码
     */
    @TableField(value = "follow_up_code")
    @ApiModelProperty(value = "跟进编码", position = 53)

    private Integer followUpCode;
    /**
     * 跟进阶段id
     */
    @TableField(value = "follow_up_stage_id")
    @ApiModelProperty(value = "跟进阶段id", position = 54)

    private String followUpStageId;
    /**
     * 项目分期
     */
    @TableField(value = "project_staging")
    @ApiModelProperty(value = "项目分期", position = 55)

    private String projectStaging;
    /**
     * 父项合同基本信息id
     */
    @TableField(value = "parent_contract_baseinfo_id")
    @ApiModelProperty(value = "父项合同基本信息id", position = 56)

    private String parentContractBaseinfoId;
    /**
     * 父项合同名称
     */
    @TableField(value = "parent_contract_name")
    @ApiModelProperty(value = "父项合同名称", position = 57)

    private String parentContractName;
    /**
     * 立项审批发起人id
     */
    @TableField(value = "project_approval_sponsor_id")
    @ApiModelProperty(value = "立项审批发起人id", position = 58)

    private String projectApprovalSponsorId;
    /**
     * 项目信息审批节点
     */
    @TableField(value = "project_info_approval_node")
    @ApiModelProperty(value = "项目信息审批节点", position = 59)

    private String projectInfoApprovalNode;
    /**
     * 项目信息当前审批人id
     */
    @TableField(value = "project_info_current_approver_id")
    @ApiModelProperty(value = "项目信息当前审批人id", position = 60)

    private String projectInfoCurrentApproverId;
    /**
     * 项目信息当前审批人名称
     */
    @TableField(value = "project_info_current_approver_name")
    @ApiModelProperty(value = "项目信息当前审批人名称", position = 61)

    private String projectInfoCurrentApproverName;
    /**
     * 项目信息审批总监备注
     */
    @TableField(value = "project_info_approval_director_remarks")
    @ApiModelProperty(value = "项目信息审批总监备注", position = 62)

    private String projectInfoApprovalDirectorRemarks;
    /**
     * 项目信息审批pmo备注
     */
    @TableField(value = "project_info_approval_pmo_remarks")
    @ApiModelProperty(value = "项目信息审批pmo备注", position = 63)

    private String projectInfoApprovalPmoRemarks;
    /**
     * 项目信息审批项目总监审批状态
     */
    @TableField(value = "pia_project_director_approval_status")
    @ApiModelProperty(value = "项目信息审批项目总监审批状态", position = 64)

    private String piaProjectDirectorApprovalStatus;
    /**
     * 项目信息审批pmo审批状态
     */
    @TableField(value = "pia_pmo_approval_status")
    @ApiModelProperty(value = "项目信息审批pmo审批状态", position = 65)

    private String piaPmoApprovalStatus;
    /**
     * 客户成功经理名字
     */
    @TableField(value = "customer_success_manager")
    @ApiModelProperty(value = "客户成功经理名字", position = 66)

    private String customerSuccessManager;
    /**
     * 客户成功经理id
     */
    @TableField(value = "customer_success_manager_id")
    @ApiModelProperty(value = "客户成功经理id", position = 67)

    private String customerSuccessManagerId;
    /**
     * 父项客户基本信息id
     */
    @TableField(value = "parent_customer_baseinfo_id")
    @ApiModelProperty(value = "父项客户基本信息id", position = 68)

    private String parentCustomerBaseinfoId;
    /**
     * 父项客户名称
     */
    @TableField(value = "parent_customer_name")
    @ApiModelProperty(value = "父项客户名称", position = 69)

    private String parentCustomerName;
    /**
     * 部门总监名字
     */
    @TableField(value = "dep_director_name")
    @ApiModelProperty(value = "部门总监名字", position = 70)
    
    private String depDirectorName;
    /**
     * 部门总监id
     */
    @TableField(value = "dep_director_id")
    @ApiModelProperty(value = "部门总监id", position = 71)

    private String depDirectorId;
    /**
     * 交付人天成本
     */
    @TableField(value = "actual_person_day_cost")
    @ApiModelProperty(value = "交付人天成本", position = 72)

    private BigDecimal actualPersonDayCost;
    /**
     * 运维人天成本
     */
    @TableField(value = "maintenance_person_day_cost")
    @ApiModelProperty(value = "运维人天成本", position = 72)

    private BigDecimal maintenancePersonDayCost;
    /**
     * 实际差旅成本
     */
    @TableField(value = "actual_travel_cost")
    @ApiModelProperty(value = "实际差旅成本", position = 73)

    private BigDecimal actualTravelCost;
    /**
     * 外部采购成本
     */
    @TableField(value = "external_procurement_cost")
    @ApiModelProperty(value = "外部采购成本", position = 73)

    private BigDecimal externalProcurementCost;
    /**
     * 交付总成本
     */
    @TableField(value = "total_cost")
    @ApiModelProperty(value = "交付总成本", position = 73)

    private BigDecimal totalCost;
    /**
     * 创建人ID
     */
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 74)

    private String createById;
    /**
     * 修改人ID
     */
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 75)

    private String updateById;
    /**
     * fbk1
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "fbk1", position = 76)

    private String fbk1;
    /**
     * fbk2
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "fbk2", position = 77)

    private String fbk2;
    /**
     * fbk3
     */
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "fbk3", position = 78)

    private String fbk3;
    /**
     * fbk4
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "fbk4", position = 79)

    private String fbk4;
    /**
     * fbk5
     */
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "fbk5", position = 80)

    private String fbk5;
    /**
     * fbk6
     */
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "fbk6", position = 81)

    private String fbk6;
    /**
     * fbk7
     */
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "fbk7", position = 82)

    private String fbk7;
    /**
     * fbk8
     */
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "fbk8", position = 83)

    private String fbk8;
    /**
     * fbk9
     */
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9", position = 84)

    private String fbk9;
    /**
     * fbk10
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10", position = 85)

    private String fbk10;
    /**
     * fbk11
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "fbk11", position = 86)

    private String fbk11;
    /**
     * fbk12
     */
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "fbk12", position = 87)

    private String fbk12;
    /**
     * fbk13
     */
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "fbk13", position = 88)

    private String fbk13;
    /**
     * fbk14
     */
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "fbk14", position = 89)

    private String fbk14;
    /**
     * fbk15
     */
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "fbk15", position = 90)

    private String fbk15;
    /**
     * fbk16
     */
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "fbk16", position = 91)

    private String fbk16;
    /**
     * fbk17
     */
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "fbk17", position = 92)

    private String fbk17;
    /**
     * fbk18
     */
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "fbk18", position = 93)

    private String fbk18;
    /**
     * fbk19
     */
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "fbk19", position = 94)

    private String fbk19;
    /**
     * fbk20
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "fbk20", position = 95)

    private String fbk20;

    /**
     * exist = false tells MyBatis-Plus that no column backs participateQuantity, so it is left out
     * of the SQL the framework generates for inserts, updates and selects. After a load it stays
     * null unless calling code fills it. Lombok still gives it a getter and setter, so it travels
     * in JSON and takes part in equals and hashCode like the mapped fields. If a real column is
     * added later, exist = false must be removed, otherwise that column is never read or written
     * through this entity.
     */
    @TableField(exist = false)
    private Integer participateQuantity;

}
