/*
 * Maps one row of the sales_contract table to a MyBatis-Plus entity that also serves as the JSON
 * and Swagger model for a sales contract. Each persisted field names its column explicitly in
 * @TableField, so renaming a Java field (for example project for is_project, or needAudit for
 * is_need_audit) does not change the SQL. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes every setter return this so calls can be chained. The equals and
 * hashCode that @Data generates compare only the fields declared here. Money values are
 * BigDecimal. The three date fields are read and written as yyyy-MM-dd in JSON at GMT+8, and
 * Spring binds them from request parameters in the same pattern.
 */
package com.selbelor.modules.contract.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: sales_contract
 */
@Data
@TableName("sales_contract")
@Accessors(chain = true)
@ApiModel(value="sales_contract对象", description="销售合同")
public class SalesContract extends BaseHeadEntity {

	private static final long serialVersionUID = 1L;

	/**busAccount*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "busAccount", position = 2)
	private java.lang.String busAccount;
	/**客户ELS号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "客户ELS号", position = 3)
	private java.lang.String toElsAccount;
	/**合同编号*/
	@TableField(value = "contract_number")
	@ApiModelProperty(value = "合同编号", position = 4)
	@KeyWord
	private String contractNumber;
	/**客户名称*/
	@TableField(value = "customer_name")
	@ApiModelProperty(value = "客户名称", position = 5)
	@KeyWord
	private String customerName;
	/**甲方*/
	@TableField(value = "party_a")
	@ApiModelProperty(value = "甲方", position = 6)
	private java.lang.String partyA;
	/**乙方*/
	@TableField(value = "party_b")
	@ApiModelProperty(value = "乙方", position = 7)
	@Dict(dicCode = "partB")
	private java.lang.String partyB;
	/**合同类型*/
	@TableField(value = "contract_type")
	@ApiModelProperty(value = "合同类型", position = 8)
	@Dict(dicCode = "contractTypeOptions")
	private java.lang.String contractType;
	/**产品类型*/
	@TableField(value = "product_type")
	@ApiModelProperty(value = "产品类型", position = 9)
	@Dict(dicCode = "salesContractProductType")
	private java.lang.String productType;
	/**合同状态*/
	@TableField(value = "contract_status")
	@ApiModelProperty(value = "合同状态", position = 10)
	@Dict(dicCode = "salesContractStatus")
	private java.lang.String contractStatus;
	/**审批状态*/
	@TableField(value = "approval_status")
	@ApiModelProperty(value = "审批状态", position = 11)
	@Dict(dicCode = "srmAuditStatus")
	private java.lang.String approvalStatus;
	/**首年合同金额*/
	@TableField(value = "first_year_contract_amount")
	@ApiModelProperty(value = "首年合同金额", position = 12)
	private BigDecimal firstYearContractAmount;
	/**合同tvc*/
	@TableField(value = "contract_tvc")
	@ApiModelProperty(value = "合同tvc", position = 13)
	private BigDecimal contractTvc;
	/**软件费*/
	@TableField(value = "software_fee")
	@ApiModelProperty(value = "软件费", position = 14)
	private BigDecimal softwareFee;
	/**实施费*/
	@TableField(value = "implementation_fee")
	@ApiModelProperty(value = "实施费", position = 15)
	private BigDecimal implementationFee;
	/**订阅费*/
	@TableField(value = "subscription_fee")
	@ApiModelProperty(value = "订阅费", position = 16)
	private BigDecimal subscriptionFee;
	/**商务经理id*/
	@TableField(value = "business_manager_id")
	@ApiModelProperty(value = "商务经理id", position = 17)
	private java.lang.String businessManagerId;
	/**商务经理*/
	@TableField(value = "business_manager")
	@ApiModelProperty(value = "商务经理", position = 17)
	private java.lang.String businessManager;
	/**签约日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "contract_date")
	@ApiModelProperty(value = "签约日期", position = 18)
	@Excel(databaseFormat="yyyy-MM-dd",exportFormat="yyyy-MM-dd")
	private java.util.Date contractDate;
	/**签约地址*/
	@TableField(value = "contract_address")
	@ApiModelProperty(value = "签约地址", position = 19)
	private String contractAddress;
	/**账期*/
	@TableField(value = "account_period")
	@ApiModelProperty(value = "账期", position = 20)
	private String accountPeriod;
	/**备注*/
	@TableField(value = "remarks")
	@ApiModelProperty(value = "备注", position = 21)
	private java.lang.String remarks;
	/**合同名称*/
	@TableField(value = "contract_name")
	@ApiModelProperty(value = "合同名称", position = 22)
	@KeyWord
	private String contractName;
	/**签约类型*/
	@TableField(value = "sign_up_type")
	@ApiModelProperty(value = "签约类型", position = 23)
	@Dict(dicCode = "contractType")
	private String signUpType;
	/**开始日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "start_date")
	@ApiModelProperty(value = "开始日期", position = 24)
	@Excel(databaseFormat="yyyy-MM-dd",exportFormat="yyyy-MM-dd")
	private java.util.Date startDate;
	/**结束日期*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "end_date")
	@ApiModelProperty(value = "结束日期", position = 25)
	@Excel(databaseFormat="yyyy-MM-dd",exportFormat="yyyy-MM-dd")
	private java.util.Date endDate;
	/**签约期限*/
	@TableField(value = "sign_up_period")
	@ApiModelProperty(value = "签约期限", position = 26)
	@Dict(dicCode = "signUpPeriod")
	private String signUpPeriod;
	/**年化费率*/
	@TableField(value = "annualized_rate")
	@ApiModelProperty(value = "年化费率", position = 27)
	private String annualizedRate;
	/**含税金额*/
	@TableField(value = "tax_included_amount")
	@ApiModelProperty(value = "含税金额", position = 28)
	private java.math.BigDecimal taxIncludedAmount;
	/**不含税金额*/
	@TableField(value = "tax_excluding_amount")
	@ApiModelProperty(value = "不含税金额", position = 29)
	private java.math.BigDecimal taxExcludingAmount;
	/**部署方式*/
	@TableField(value = "deployment_method")
	@ApiModelProperty(value = "部署方式", position = 30)
	@Dict(dicCode = "deployMode")
	private String deploymentMethod;
	/**是否立项*/
	@TableField(value = "is_project")
	@ApiModelProperty(value = "是否立项", position = 31)
	@Dict(dicCode = "yn")
	private String project;
	/**客户成功经理名字*/
	@TableField(value = "customer_success_manager")
	@ApiModelProperty(value = "客户成功经理名字", position = 32)
	private String customerSuccessManager;
	/**客户成功经理id*/
	@TableField(value = "customer_success_manager_id")
	@ApiModelProperty(value = "客户成功经理id", position = 33)
	private String customerSuccessManagerId;
	/**运维费*/
	@TableField(value = "operation_fee")
	@ApiModelProperty(value = "运维费", position = 34)
	private java.math.BigDecimal operationFee;
	/**增值服务费*/
	@TableField(value = "increment_fee")
	@ApiModelProperty(value = "增值服务费", position = 35)
	private java.math.BigDecimal incrementFee;
	/**部门总监id*/
	@TableField(value = "dep_director_id")
	@ApiModelProperty(value = "部门总监id", position = 36)
	private java.lang.String depDirectorId;
	/**部门总监姓名*/
	@TableField(value = "dep_director_name")
	@ApiModelProperty(value = "部门总监姓名", position = 37)
	private java.lang.String depDirectorName;
	/**用印项目编号*/
	@TableField(value = "seal_num")
	@ApiModelProperty(value = "用印项目编号", position = 38)
	private java.lang.String sealNum;
	/**用印申请id*/
	@TableField(value = "seal_id")
	@ApiModelProperty(value = "用印申请id", position = 39)
	private java.lang.String sealId;
	/**用印申请名称*/
	@TableField(value = "seal_name")
	@ApiModelProperty(value = "用印申请名称", position = 40)
	private java.lang.String sealName;
	/**关联关系*/
	@TableField(value = "relation_ship")
	@ApiModelProperty(value = "关联关系", position = 41)
	@Dict(dicCode = "relationShip")
	private java.lang.String relationShip;
	/**关联上级公司*/
	@TableField(value = "relation_parent_company")
	@ApiModelProperty(value = "关联上级公司", position = 42)
	private java.lang.String relationParentCompany;
	/**是否需要审批*/
	@TableField(value = "is_need_audit")
	@ApiModelProperty(value = "是否需要审批", position = 43)
	private java.lang.String needAudit;
	/**审批策略*/
	@TableField(value = "audit_strategy")
	@ApiModelProperty(value = "审批策略", position = 44)
	private java.lang.String auditStrategy;
	/**审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 45)
	@Dict(dicCode = "srmAuditStatus")
	private java.lang.String auditStatus;
	/**审批流程编号*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批流程编号", position = 46)
	private java.lang.String flowId;
	/**createById*/
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "createById", position = 47)
	private java.lang.String createById;
	/**修改人ID*/
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 48)
	private java.lang.String updateById;
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 49)
	private String templateNumber;
	/**版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "版本", position = 50)
	private String templateVersion;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 51)
	private String templateName;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 52)
	private String templateAccount;
	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 53)
	private String fbk1;
	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 54)
	private String fbk2;
	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 55)
	private String fbk3;
	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 56)
	private String fbk4;
	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 57)
	private String fbk5;
	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 58)
	private String fbk6;
	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 59)
	private String fbk7;
	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 60)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 61)
	private String fbk9;
	/**name*/
	@TableField(value = "name")
	@ApiModelProperty(value = "name", position = 62)
	private String name;
	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 63)
	private String fbk10;

	/**
	 * With exist = false, MyBatis-Plus leaves this field out of the INSERT, UPDATE and SELECT
	 * statements it generates. The column name given in value is therefore not used by those
	 * statements. The field stays null after an ordinary selectById or list query unless other
	 * code sets it, or a custom query maps a result column onto it. Lombok still generates its
	 * getter and setter, so Jackson writes it to JSON responses, as null when it has not been
	 * filled. Saving an entity never writes this value back to sales_contract.
	 */
	@TableField(exist = false, value = "participate_quantity")
	private Integer participateQuantity;

	/**变更审批状态*/
	@TableField(value = "change_audit_status")
	@ApiModelProperty(value = "变更审批状态", position = 63)
	private String changeAuditStatus;
	/**当前变更单id*/
	@TableField(value = "current_change_id")
	@ApiModelProperty(value = "当前变更单id", position = 63)
	private String currentChangeId;


}
