/*
 * Maps one row of table purchase_lp_solve_head through MyBatis-Plus, with Lombok @Data generating
 * accessors, equals, hashCode and toString. Each persisted field names its column in @TableField,
 * so Java names need not follow the column names: audited is stored in is_audited. The row carries
 * template and supplier identity, a quota date range, solver parameters and results, approval
 * state and organisation codes. The run limits and results (maxRunTime, lpResult, lpPeopleResult,
 * difValue and the like) are all Strings, so any arithmetic on them must parse the text first;
 * this class ties none of them together. The two quota dates are written to JSON as yyyy-MM-dd in
 * GMT+8, so an instant at 20:00 UTC comes out as the next calendar day, and request binding
 * expects the same pattern.
 */
package com.selbelor.modules.lp.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_lp_solve_head对象
 */
@Data
@TableName("purchase_lp_solve_head")
@Tag(name = "purchase_lp_solve_head对象", description = "线性规划管理求解头")
@ReadConfig(value = ReadConfigType.HEAD)
public class PurchaseLpSolveHead extends BaseHeadEntity {
    /**
     * Pinned at 1L so that Java serialization keeps matching as fields are added or removed.
     * Changing this value makes streams written under the old value fail to read with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板编号
     */
    @TableField(value = "template_number")
    @Schema(description = "模板编号")
    @SrmLength(max = 100)
    private String templateNumber;
    /**
     * 模板名称
     */
    @TableField(value = "template_name")
    @Schema(description = "模板名称")
    @SrmLength(max = 100)
    private String templateName;

    /**
     * 模板版本
     */
    @TableField(value = "template_version")
    @Schema(description = "模板版本")
    @SrmLength(max = 100)
    private String templateVersion;

    /**
     * 模板账号
     */
    @TableField(value = "template_account")
    @Schema(description = "模板账号")
    @SrmLength(max = 100)
    private String templateAccount;

    /**
     * 业务账号
     */
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    @SrmLength(max = 100)
    private String busAccount;

    /**
     * 关联id
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 50)
    private String relationId;

    /**
     * 单据编号
     */
    @KeyWord
    @TableField(value = "document_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    private String documentNumber;

    /**
     * 供应商id
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商id")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 供应商ERP编码
     */
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**
     * 供应商名称
     */
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**
     * 配额开始期间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "quota_start_date")
    @Schema(description = "配额开始期间")
    private Date quotaStartDate;

    /**
     * 配额结束期间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "quota_end_date")
    @Schema(description = "配额结束期间")
    private Date quotaEndDate;


    /**
     * 单据状态
     */
    @TableField(value = "document_status")
    @Schema(description = "单据状态")
    @SrmLength(max = 100)
    private String documentStatus;

    /**
     * 求解参数标题
     */
    @TableField(value = "lp_param_title")
    @Schema(description = "求解参数标题")
    @SrmLength(max = 100)
    private String lpParamTitle;

    /**
     * 求解目标
     */
    @TableField(value = "lp_param_goal")
    @Schema(description = "求解目标")
    @SrmLength(max = 100)
    private String lpParamGoal;

    /**
     * 最大运行时间
     */
    @TableField(value = "max_run_time")
    @Schema(description = "最大运行时间")
    @SrmLength(max = 100)
    private String maxRunTime;
    /**
     * 最大迭代次数
     */
    @TableField(value = "max_repeat_time")
    @Schema(description = "最大迭代次数")
    @SrmLength(max = 100)
    private String maxRepeatTime;
    /**
     * 实际耗时
     */
    @TableField(value = "real_run_time")
    @Schema(description = "实际耗时")
    @SrmLength(max = 100)
    private String realRunTime;
    /**
     * 实际迭代次数
     */
    @TableField(value = "real_repeat_time")
    @Schema(description = "实际迭代次数")
    @SrmLength(max = 100)
    private String realRepeatTime;

    /**
     * 计算的最优结果
     */
    @TableField(value = "lp_result")
    @Schema(description = "计算的最优结果")
    @SrmLength(max = 100)
    private String lpResult;

    /**
     * 人工干预最优结果
     */
    @TableField(value = "lp_people_result")
    @Schema(description = "人工干预最优结果")
    @SrmLength(max = 100)
    private String lpPeopleResult;

    /**
     * 差值
     */
    @TableField(value = "dif_value")
    @Schema(description = "差值")
    @SrmLength(max = 100)
    private String difValue;

    /**
     * 审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝
     */
    @TableField(value = "audit_status")
    @Schema(description = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝")
    @SrmLength(max = 100)
    private String auditStatus;

    /**
     * 流程id
     */
    @TableField(value = "flow_id")
    @Schema(description = "流程id")
    @SrmLength(max = 50)
    private String flowId;


    /**
     * 公司代码
     */
    @TableField(value = "company")
    @Schema(description = "公司代码")
    @SrmLength(max = 100)
    private String company;

    /**
     * 公司名称
     */
    @TableField(value = "company_name")
    @Schema(description = "公司名称")
    @SrmLength(max = 100)
    private String companyName;


    /**
     * 采购组织
     */
    @TableField(value = "purchase_org")
    @Schema(description = "采购组织")
    @SrmLength(max = 100)
    private String purchaseOrg;

    /**
     * 采购组织名称
     */
    @TableField(value = "purchase_org_name")
    @Schema(description = "采购组织名称")
    @SrmLength(max = 100)
    private String purchaseOrgName;


    /**
     * 采购组
     */
    @TableField(value = "purchase_group")
    @Schema(description = "采购组")
    @SrmLength(max = 100)
    private String purchaseGroup;

    /**
     * 采购组名称
     */
    @TableField(value = "purchase_group_name")
    @Schema(description = "采购组名称")
    @SrmLength(max = 100)
    private String purchaseGroupName;

    /**
     * 工厂代码
     */
    @TableField(value = "factory")
    @Schema(description = "工厂代码")
    @SrmLength(max = 100)
    private String factory;

    /**
     * 工厂名称
     */
    @TableField(value = "factory_name")
    @Schema(description = "工厂名称")
    @SrmLength(max = 100)
    private String factoryName;

    /**
     * 需方备注
     */
    @TableField(value = "purchase_remark")
    @Schema(description = "需方备注")
    @SrmLength(max = 1000)
    private String purchaseRemark;

    /**
     * 是否需要审批
     */
    @TableField(value = "is_audited")
    @Schema(description = "是否需要审批")
    @SrmLength(max = 100)
    private String audited;


    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**
     * Like its neighbours, fbk6 holds free text up to the 100-character cap. This class gives it
     * no meaning and no link to the solver fields above.
     */
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;

    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;

    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;

    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;

    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;

    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;

    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;

    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;

    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;

    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;

    /**
     * 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流
     */
    @TableField(value = "work_flow_type")
    @Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
    @SrmLength(max = 100)
    private String workFlowType;

}
