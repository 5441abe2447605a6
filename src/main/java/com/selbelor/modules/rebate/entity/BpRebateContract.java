/*
 * Maps one row of the bp_rebate_contract table onto a MyBatis-Plus entity that also serves as the
 * JSON and Swagger model for a rebate contract. Each persisted field names its column through
 * @TableField, so renaming a Java field leaves its column mapping unchanged. Lombok generates the
 * accessors, and its chained setters return the entity so that calls can be strung together.
 * Amounts are held as BigDecimal, while dates use java.util.Date and are written and read as
 * yyyy-MM-dd in GMT+8. One field, participateQuantity, is carried only in memory and has no
 * column.
 */
package com.selbelor.modules.rebate.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("bp_rebate_contract")
@ApiModel(value="bp_rebate_contract对象", description="返利合同")
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
public class BpRebateContract extends BaseHeadEntity {
	/**
	 * Fixes the serialization version for this class so that serialized instances stay compatible
	 * while the fields change in compatible ways. Changing this value makes data already
	 * serialized under the old value fail to deserialize, so it should change only when an
	 * incompatible change to the fields is intended.
	 */
	private static final long serialVersionUID = 1L;

	/**busAccount*/
	@TableField("bus_account")
    @ApiModelProperty(value = "busAccount",position = 2)
	private java.lang.String busAccount;

    /**客户ELS号*/
	@TableField("to_els_account")
    @ApiModelProperty(value = "客户ELS号",position = 3)
	private java.lang.String toElsAccount;

    /**合同编号*/
	@TableField("contract_number")
    @ApiModelProperty(value = "合同编号",position = 4)
	private java.lang.String contractNumber;

    /**客户名称*/
	@TableField("customer_name")
    @ApiModelProperty(value = "客户名称",position = 5)
    @KeyWord
	private java.lang.String customerName;

    /**甲方*/
	@TableField("party_a")
    @ApiModelProperty(value = "甲方",position = 6)
	private java.lang.String partyA;

    /**乙方*/
	@TableField("party_b")
    @ApiModelProperty(value = "乙方",position = 7)
    @Dict(dicCode = "partB")
	private java.lang.String partyB;

    /**合同类型*/
	@TableField("contract_type")
    @ApiModelProperty(value = "合同类型",position = 8)
    @Dict(dicCode = "contractTypeOptions")
	private java.lang.String contractType;

    /**产品类型*/
	@TableField("product_type")
    @ApiModelProperty(value = "产品类型",position = 9)
    @Dict(dicCode = "salesContractProductType")
	private java.lang.String productType;

    /**合同状态*/
	@TableField("contract_status")
    @ApiModelProperty(value = "合同状态",position = 10)
    @Dict(dicCode = "salesContractStatus")
	private java.lang.String contractStatus;

    /**审批状态*/
	@TableField("approval_status")
    @ApiModelProperty(value = "审批状态",position = 11)
    @Dict(dicCode = "srmAuditStatus")
	private java.lang.String approvalStatus;

    /**首年合同金额*/
	@TableField("first_year_contract_amount")
    @ApiModelProperty(value = "首年合同金额",position = 12)
	private java.math.BigDecimal firstYearContractAmount;

    /**合同tvc*/
	@TableField("contract_tvc")
    @ApiModelProperty(value = "合同tvc",position = 13)
	private java.math.BigDecimal contractTvc;

    /**软件费*/
	@TableField("software_fee")
    @ApiModelProperty(value = "软件费",position = 14)
	private java.math.BigDecimal softwareFee;

    /**实施费*/
	@TableField("implementation_fee")
    @ApiModelProperty(value = "实施费",position = 15)
	private java.math.BigDecimal implementationFee;

    /**订阅费*/
	@TableField("subscription_fee")
    @ApiModelProperty(value = "订阅费",position = 16)
	private java.math.BigDecimal subscriptionFee;

    /**商务经理*/
	@TableField("business_manager")
    @ApiModelProperty(value = "商务经理",position = 17)
	private String businessManager;

    /**签约日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("contract_date")
    @ApiModelProperty(value = "签约日期",position = 18)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private java.util.Date contractDate;

    /**签约地址*/
	@TableField("contract_address")
    @ApiModelProperty(value = "签约地址",position = 19)
	private java.lang.String contractAddress;

    /**账期*/
	@TableField("account_period")
    @ApiModelProperty(value = "账期",position = 20)
	private java.lang.String accountPeriod;

    /**备注*/
	@TableField("remarks")
    @ApiModelProperty(value = "备注",position = 21)
	private java.lang.String remarks;

    /**合同名称*/
	@TableField("contract_name")
    @ApiModelProperty(value = "合同名称",position = 22)
	private java.lang.String contractName;

    /**签约类型*/
	@TableField("sign_up_type")
    @ApiModelProperty(value = "签约类型",position = 23)
    @Dict(dicCode = "contractType")
	private java.lang.String signUpType;

    /**开始日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("start_date")
    @ApiModelProperty(value = "开始日期",position = 24)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private java.util.Date startDate;

    /**结束日期*/
	@JsonFormat(timezone = "GMT+8",pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField("end_date")
    @ApiModelProperty(value = "结束日期",position = 25)
    @Excel(databaseFormat = "yyyy-MM-dd", exportFormat = "yyyy-MM-dd")
	private java.util.Date endDate;

    /**签约期限*/
	@TableField("sign_up_period")
    @ApiModelProperty(value = "签约期限",position = 26)
    @Dict(dicCode = "signUpPeriod")
	private java.lang.String signUpPeriod;

    /**年化费率*/
	@TableField("annualized_rate")
    @ApiModelProperty(value = "年化费率",position = 27)
	private java.lang.String annualizedRate;

    /**含税金额*/
	@TableField("tax_included_amount")
    @ApiModelProperty(value = "含税金额",position = 28)
	private java.math.BigDecimal taxIncludedAmount;

    /**不含税金额*/
	@TableField("tax_excluding_amount")
    @ApiModelProperty(value = "不含税金额",position = 29)
	private java.math.BigDecimal taxExcludingAmount;

    /**部署方式*/
	@TableField("deployment_method")
    @ApiModelProperty(value = "部署方式",position = 30)
    @Dict(dicCode = "deployMode")
	private java.lang.String deploymentMethod;

    /**是否立项*/
	@TableField("is_project")
    @ApiModelProperty(value = "是否立项",position = 31)
    @Dict(dicCode = "yn")
	private java.lang.String project;

    /**客户成功经理名字*/
	@TableField("customer_success_manager")
    @ApiModelProperty(value = "客户成功经理名字",position = 32)
	private java.lang.String customerSuccessManager;

    /**客户成功经理id*/
	@TableField("customer_success_manager_id")
    @ApiModelProperty(value = "客户成功经理id",position = 33)
	private java.lang.String customerSuccessManagerId;

    /**运维费*/
	@TableField("operation_fee")
    @ApiModelProperty(value = "运维费",position = 34)
	private java.math.BigDecimal operationFee;

    /**增值服务费*/
	@TableField("increment_fee")
    @ApiModelProperty(value = "增值服务费",position = 35)
	private java.math.BigDecimal incrementFee;

    /**部门总监id*/
	@TableField("dep_director_id")
    @ApiModelProperty(value = "部门总监id",position = 36)
	private java.lang.String depDirectorId;

    /**部门总监姓名*/
	@TableField("dep_director_name")
    @ApiModelProperty(value = "部门总监姓名",position = 37)
	private java.lang.String depDirectorName;

    /**用印项目编号*/
	@TableField("seal_num")
    @ApiModelProperty(value = "用印项目编号",position = 38)
	private java.lang.String sealNum;

    /**用印申请id*/
	@TableField("seal_id")
    @ApiModelProperty(value = "用印申请id",position = 39)
	private java.lang.String sealId;

    /**用印申请名称*/
	@TableField("seal_name")
    @ApiModelProperty(value = "用印申请名称",position = 40)
	private java.lang.String sealName;

    /**关联关系*/
	@TableField("relation_ship")
    @ApiModelProperty(value = "关联关系",position = 41)
	private java.lang.String relationShip;

    /**关联上级公司*/
	@TableField("relation_parent_company")
    @ApiModelProperty(value = "关联上级公司",position = 42)
	private java.lang.String relationParentCompany;

    /**是否需要审批*/
	@TableField("is_need_audit")
    @ApiModelProperty(value = "是否需要审批",position = 43)
    @Dict(dicCode = "yn")
	private java.lang.String needAudit;

    /**审批策略*/
	@TableField("audit_strategy")
    @ApiModelProperty(value = "审批策略",position = 44)
	private java.lang.String auditStrategy;

    /**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批",position = 45)
    @Dict(dicCode = "srmAuditStatus")
	private java.lang.String auditStatus;

    /**审批流程编号*/
	@TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号",position = 46)
	private java.lang.String flowId;

    /**createById*/
    @TableField("create_by_id")
    @ApiModelProperty(value = "createById",position = 47)
	private java.lang.String createById;

    /**修改人ID*/
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 48)
	private java.lang.String updateById;

    /**模板编号*/
    @TableField("template_number")
    @ApiModelProperty(value = "模板编号",position = 49)
	private java.lang.String templateNumber;

    /**版本*/
    @TableField("template_version")
    @ApiModelProperty(value = "版本",position = 50)
	private java.lang.String templateVersion;

    /**模板名称*/
    @TableField("template_name")
    @ApiModelProperty(value = "模板名称",position = 51)
	private java.lang.String templateName;

    /**模板账号*/
    @TableField("template_account")
    @ApiModelProperty(value = "模板账号",position = 52)
	private java.lang.String templateAccount;

    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1",position = 53)
	private java.lang.String fbk1;

    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2",position = 54)
	private java.lang.String fbk2;

    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3",position = 55)
	private java.lang.String fbk3;

    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4",position = 56)
	private java.lang.String fbk4;

    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5",position = 57)
	private java.lang.String fbk5;

    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6",position = 58)
	private java.lang.String fbk6;

    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7",position = 59)
	private java.lang.String fbk7;

    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8",position = 60)
	private java.lang.String fbk8;

    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9",position = 61)
	private java.lang.String fbk9;

    /**name*/
    @TableField("name")
    @ApiModelProperty(value = "name",position = 62)
	private java.lang.String name;

    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10",position = 63)
	private java.lang.String fbk10;

	@TableField(exist = false, value = "participate_quantity")
	private Integer participateQuantity;
}
