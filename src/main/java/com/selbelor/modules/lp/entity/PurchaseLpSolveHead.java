/*
 * Maps one purchase_lp_solve_head row to a MyBatis-Plus entity, adding solver, quota, organization
 * and approval columns to what BaseHeadEntity inherits. Each field is bound to its column
 * explicitly by @TableField, so the field audit lands in is_audit. Setters return this for
 * chaining, and equals/hashCode compare only the fields declared here, so two heads that differ
 * only in inherited fields are equal. Solver limits, timings and results are stored as strings
 * capped by @SrmLength. Both quota dates are read and written as yyyy-MM-dd, and Jackson renders
 * them in GMT+8.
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

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_lp_solve_head
 */
@TableName("purchase_lp_solve_head")
@ApiModel(value="purchase_lp_solve_head对象", description="线性规划管理求解头")
@Data
@EqualsAndHashCode(callSuper = false)
@ReadConfig(ReadConfigType.HEAD)
@Accessors(chain = true)
public class PurchaseLpSolveHead extends BaseHeadEntity {

    /**
     * Java serialization checks this value when it reads an instance back. Keeping it at 1 lets
     * older serialized forms still load after compatible changes such as added fields, while
     * changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    
	/**模板编号*/
	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 2)
	@SrmLength(max = 100)
	private java.lang.String templateNumber;
	/**模板名称*/
	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 3)
	@SrmLength(max = 100)
	private java.lang.String templateName;
	/**模板版本*/
	@TableField("template_version")
	@ApiModelProperty(value = "模板版本", position = 4)
	@SrmLength(max = 100)
	private java.lang.String templateVersion;
	/**模板账号*/
	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 5)
	@SrmLength(max = 100)
	private java.lang.String templateAccount;
	/**业务账号*/
	@TableField("bus_account")
	@ApiModelProperty(value = "业务账号", position = 6)
	@SrmLength(max = 100)
	private java.lang.String busAccount;
	/**关联id*/
	@TableField("relation_id")
	@ApiModelProperty(value = "关联id", position = 7)
	@SrmLength(max = 50)
	private java.lang.String relationId;
	/**单据编号*/
	@TableField("document_number")
	@ApiModelProperty(value = "单据编号", position = 8)
	@KeyWord
	@SrmLength(max = 100)
	private java.lang.String documentNumber;
	/**供应商id*/
	@TableField("to_els_account")
	@ApiModelProperty(value = "供应商id", position = 9)
	@SrmLength(max = 50)
	private java.lang.String toElsAccount;
	/**供应商ERP编码*/
	@TableField("supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 10)
	@SrmLength(max = 100)
	private java.lang.String supplierCode;
	/**供应商名称*/
	@TableField("supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 11)
	@SrmLength(max = 100)
	private java.lang.String supplierName;
	/**配额开始期间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("quota_start_date")
	@ApiModelProperty(value = "配额开始期间", position = 12)
	private java.util.Date quotaStartDate;
	/**配额结束期间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField("quota_end_date")
	@ApiModelProperty(value = "配额结束期间", position = 12)
	private java.util.Date quotaEndDate;
	/**单据状态*/
	@TableField("document_status")
	@ApiModelProperty(value = "单据状态", position = 13)
	@SrmLength(max = 100)
	private java.lang.String documentStatus;
	/**求解参数标题*/
	@TableField("lp_param_title")
	@ApiModelProperty(value = "求解参数标题", position = 14)
	@SrmLength(max = 100)
	private java.lang.String lpParamTitle;
	/**求解目标*/
	@TableField("lp_param_goal")
	@ApiModelProperty(value = "求解目标", position = 15)
	@SrmLength(max = 100)
	private java.lang.String lpParamGoal;
	/**最大运行时间*/
	@TableField("max_run_time")
	@ApiModelProperty(value = "最大运行时间", position = 16)
	@SrmLength(max = 100)
	private java.lang.String maxRunTime;
	/**最大迭代次数*/
	@TableField("max_repeat_time")
	@ApiModelProperty(value = "最大迭代次数", position = 17)
	@SrmLength(max = 100)
	private java.lang.String maxRepeatTime;
	/**实际耗时*/
	@TableField("real_run_time")
	@ApiModelProperty(value = "实际耗时", position = 18)
	@SrmLength(max = 100)
	private java.lang.String realRunTime;
	/**实际迭代次数*/
	@TableField("real_repeat_time")
	@ApiModelProperty(value = "实际迭代次数", position = 19)
	@SrmLength(max = 100)
	private java.lang.String realRepeatTime;
	/**计算的最优结果*/
	@TableField("lp_result")
	@ApiModelProperty(value = "计算的最优结果", position = 20)
	@SrmLength(max = 100)
	private java.lang.String lpResult;
	/**人工干预最优结果*/
	@TableField("lp_people_result")
	@ApiModelProperty(value = "人工干预最优结果", position = 21)
	@SrmLength(max = 100)
	private java.lang.String lpPeopleResult;
	/**差值*/
	@TableField("dif_value")
	@ApiModelProperty(value = "差值", position = 22)
	@SrmLength(max = 100)
	private java.lang.String difValue;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝*/
	@TableField("audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝", position = 23)
	@SrmLength(max = 100)
	private java.lang.String auditStatus;
	/**流程id*/
	@TableField("flow_id")
	@ApiModelProperty(value = "流程id", position = 24)
	@SrmLength(max = 50)
	private java.lang.String flowId;
	/**公司代码*/
	@TableField("company")
	@ApiModelProperty(value = "公司代码", position = 25)
	@SrmLength(max = 100)
	private java.lang.String company;
	/**公司名称*/
	@TableField("company_name")
	@ApiModelProperty(value = "公司名称", position = 26)
	@SrmLength(max = 100)
	private java.lang.String companyName;
	/**采购组织*/
	@TableField("purchase_org")
	@ApiModelProperty(value = "采购组织", position = 27)
	@SrmLength(max = 100)
	private java.lang.String purchaseOrg;
	/**采购组织名称*/
	@TableField("purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 28)
	@SrmLength(max = 100)
	private java.lang.String purchaseOrgName;
	/**采购组*/
	@TableField("purchase_group")
	@ApiModelProperty(value = "采购组", position = 29)
	@SrmLength(max = 100)
	private java.lang.String purchaseGroup;
	/**采购组名称*/
	@TableField("purchase_group_name")
	@ApiModelProperty(value = "采购组名称", position = 30)
	@SrmLength(max = 100)
	private java.lang.String purchaseGroupName;
	/**工厂代码*/
	@TableField("factory")
	@ApiModelProperty(value = "工厂代码", position = 31)
	@SrmLength(max = 100)
	private java.lang.String factory;
	/**工厂名称*/
	@TableField("factory_name")
	@ApiModelProperty(value = "工厂名称", position = 32)
	@SrmLength(max = 100)
	private java.lang.String factoryName;
	/**需方备注*/
	@TableField("purchase_remark")
	@ApiModelProperty(value = "需方备注", position = 33)
	@SrmLength(max = 1000)
	private java.lang.String purchaseRemark;
	/**是否需要审批*/
	@TableField("is_audit")
	@ApiModelProperty(value = "是否需要审批", position = 34)
	@SrmLength(max = 100)
	private java.lang.String audit;
	/**fbk1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 35)
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**fbk2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 36)
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**fbk3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 37)
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**fbk4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 38)
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**fbk5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 39)
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**fbk6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 40)
	@SrmLength(max = 100)
	private java.lang.String fbk6;
	/**fbk7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 41)
	@SrmLength(max = 100)
	private java.lang.String fbk7;
	/**fbk8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 42)
	@SrmLength(max = 100)
	private java.lang.String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 43)
	@SrmLength(max = 100)
	private java.lang.String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 44)
	@SrmLength(max = 100)
	private java.lang.String fbk10;
	/**fbk11*/
	@TableField("fbk11")
	@ApiModelProperty(value = "fbk11", position = 45)
	@SrmLength(max = 100)
	private java.lang.String fbk11;
	/**fbk12*/
	@TableField("fbk12")
	@ApiModelProperty(value = "fbk12", position = 46)
	@SrmLength(max = 100)
	private java.lang.String fbk12;
	/**fbk13*/
	@TableField("fbk13")
	@ApiModelProperty(value = "fbk13", position = 47)
	@SrmLength(max = 100)
	private java.lang.String fbk13;
	/**fbk14*/
	@TableField("fbk14")
	@ApiModelProperty(value = "fbk14", position = 48)
	@SrmLength(max = 100)
	private java.lang.String fbk14;
	/**fbk15*/
	@TableField("fbk15")
	@ApiModelProperty(value = "fbk15", position = 49)
	@SrmLength(max = 100)
	private java.lang.String fbk15;
	/**fbk16*/
	@TableField("fbk16")
	@ApiModelProperty(value = "fbk16", position = 50)
	@SrmLength(max = 100)
	private java.lang.String fbk16;
	/**fbk17*/
	@TableField("fbk17")
	@ApiModelProperty(value = "fbk17", position = 51)
	@SrmLength(max = 100)
	private java.lang.String fbk17;
	/**fbk18*/
	@TableField("fbk18")
	@ApiModelProperty(value = "fbk18", position = 52)
	@SrmLength(max = 100)
	private java.lang.String fbk18;
	/**fbk19*/
	@TableField("fbk19")
	@ApiModelProperty(value = "fbk19", position = 53)
	@SrmLength(max = 100)
	private java.lang.String fbk19;
	/**fbk20*/
	@TableField("fbk20")
	@ApiModelProperty(value = "fbk20", position = 54)
	@SrmLength(max = 100)
	private java.lang.String fbk20;
	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField("work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max = 100)
	private java.lang.String workFlowType;
}
