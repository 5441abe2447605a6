/*
 * Maps one row of the customer_master_data table to a mutable bean that MyBatis-Plus reads and
 * writes and that the Swagger API model describes. Lombok generates the accessors, and its setters
 * return the instance so calls can be chained. equals and hashCode compare only the fields
 * declared here and ignore those inherited from BaseHeadEntity. Most fields are String columns
 * that hold codes or free text. Several carry @Dict codes that name the dictionary their stored
 * codes belong to, and exactly one field is kept only in memory.
 */
package com.selbelor.modules.customers.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 客户主数据
 */
@Data
@Accessors(chain = true)
@TableName("customer_master_data")
@ApiModel(value="customer_master_data对象", description="客户主数据")
@EqualsAndHashCode(callSuper = false)
@ReadConfig(ReadConfigType.HEAD)
public class CustomerMasterData extends BaseHeadEntity {

	/**
	 * Fixed serialization version for the Serializable contract, so serialized forms stay
	 * compatible while this value is left unchanged.
	 */
	private static final long serialVersionUID = 1L;

	@TableField("to_els_account")
	@ApiModelProperty(value = "toElsAccount", position = 2)
	private String toElsAccount;

	@TableField("customer_name")
	@ApiModelProperty(value = "客户名称", position = 3)
	@KeyWord
	private String customerName;

	@TableField("purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 4)
	private String purchaseName;

    /**ERP编码*/
	@TableField("customer_code")
	@ApiModelProperty(value = "客户ERP编码", position = 5)
	private String customerCode;

    /**客户状态：0-未签约，1-合作，2-冻结，3-未上线中止，4-上线后终止**/
    @TableField("customer_status")
    @ApiModelProperty(value = "客户状态：0-未签约，1-合作，2-冻结，3-未上线中止，4-上线后终止", position = 6)
    @Dict(dicCode = "customerStatus")
    private String customerStatus;

	/**
	 * With exist = false, MyBatis-Plus leaves this field out of the SQL it generates, so it stays
	 * null unless code sets it after loading. It also has no Swagger property annotation, unlike
	 * the fields around it.
	 */
	@TableField(exist = false,value = "participate_quantity")
	private Integer participateQuantity;

    @TableField("is_need_audit")
    @ApiModelProperty(value = "是否需要审批", position = 7)
    @Dict(dicCode = "yn")
    private String needAudit;

    @TableField("audit_strategy")
    @ApiModelProperty(value = "审批策略", position = 8)
    private String auditStrategy;

    @TableField("audit_status")
    @ApiModelProperty(value = "审批状态：0：未审批、1：审批中、2：审批通过、3：审批拒绝、4：无需审批", position = 9)
    @Dict(dicCode = "srmAuditStatus")
    private String auditStatus;

    @TableField("flow_id")
    @ApiModelProperty(value = "审批流程编号", position = 10)
    private String flowId;

    @TableField("change_info_id")
    @ApiModelProperty(value = "变更信息id", position = 11)
    private String changeInfoId;

    @TableField("source_type")
    @ApiModelProperty(value = "来源类型", position = 12)
    @Dict(dicCode = "customerSource")
    private String sourceType;

    @TableField("source_system")
    @ApiModelProperty(value = "来源系统", position = 13)
    private String sourceSystem;

    @TableField("source_id")
    @ApiModelProperty(value = "来源id", position = 14)
    private String sourceId;

    /**
     * The push-back state is a string code from "0" to "3". Code that checks it has to compare
     * text values, because the column is not numeric.
     */
    @TableField("return_state")
    @ApiModelProperty(value = "回写状态: 0未推送，1已推送，，2推送失败，3无需推送", position = 15)
    private String returnState;

    /**
     * Holds the text returned by the interface for the push-back tracked in returnState, stored as
     * a plain string.
     */
    @TableField("interface_msg")
    @ApiModelProperty(value = "接口返回信息", position = 16)
    private String interfaceMsg;

	@TableField("customer_type")
	@ApiModelProperty(value = "客户类型", position = 17)
	@Dict(dicCode = "customerType")
	private String customerType;

	@TableField("customer_level")
	@ApiModelProperty(value = "客户级别ABCD", position = 18)
	private String customerLevel;

	@TableField("performance_level")
	@ApiModelProperty(value = "绩效评级ABCD", position = 19)
	private String performanceLevel;

	@TableField("account_group")
	@ApiModelProperty(value = "客户账户组", position = 20)
	private String accountGroup;

	@TableField("frozen_function")
	@ApiModelProperty(value = "冻结功能 采购冻结（停止下单及送货）、记账冻结（停止对账及付款申请）", position = 21)
	private String frozenFunction;

	/**
	 * Declared as Object rather than String even though its description says it holds several
	 * customer names. Callers therefore have to cast any value they read back.
	 */
	@TableField("client")
	@ApiModelProperty(value = "客户指定 客户名称，多个", position = 22)
	private Object client;

	@TableField("authorized_brand")
	@ApiModelProperty(value = "授权代理品牌 品牌名称，多个", position = 23)
	private String authorizedBrand;

	@TableField("access_category")
	@ApiModelProperty(value = "准入品类 关联物料主数据的某个品类", position = 24)
	private String accessCategory;

	@TableField("status")
	@ApiModelProperty(value = "状态 正常、冻结、黑名单", position = 25)
	private String status;

	@TableField("customer_group")
	@ApiModelProperty(value = "客户组 下拉选项，数据字典维护", position = 26)
	private String customerGroup;

	@TableField("customer_classify")
	@ApiModelProperty(value = "客户分类", position = 27)
	private String customerClassify;

	@TableField("currency")
	@ApiModelProperty(value = "币别", position = 28)
	private String currency;

	@TableField("tax_code")
	@ApiModelProperty(value = "税码", position = 29)
	private String taxCode;

	@TableField("payment_clause")
	@ApiModelProperty(value = "付款条件", position = 30)
	private String paymentClause;

	@TableField("payment_clause_desc")
	@ApiModelProperty(value = "付款条件描述", position = 31)
	private String paymentClauseDesc;

	@TableField("company_code")
	@ApiModelProperty(value = "公司代码", position = 32)
	private String companyCode;

	@TableField("principal")
	@ApiModelProperty(value = "采购负责人", position = 33)
	private String principal;

	@TableField("is_need_coordination")
	@ApiModelProperty(value = "是否协同", position = 34)
	private String needCoordination;

	@TableField("extend_field")
	@ApiModelProperty(value = "扩展字段", position = 35)
	private String extendField;

	@TableField("template_number")
	@ApiModelProperty(value = "模板编号", position = 36)
	private String templateNumber;

	@TableField("template_version")
	@ApiModelProperty(value = "版本", position = 37)
	private String templateVersion;

	@TableField("template_name")
	@ApiModelProperty(value = "模板名称", position = 38)
	private String templateName;

	@TableField("template_account")
	@ApiModelProperty(value = "模板账号", position = 39)
	private String templateAccount;

	@TableField("enterprise_info_record_id")
	@ApiModelProperty(value = "企业基本信息记录修改id", position = 40)
	private String enterpriseInfoRecordId;

	/**
	 * Jackson writes this date with second precision in GMT+8 whatever the server's zone, so an
	 * instant at midnight UTC comes out as 08:00:00. Spring binds request parameters with the same
	 * pattern, so a value that has only the date part does not match it.
	 */
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField("customer_term_date")
	@ApiModelProperty(value = "customerTermDate", position = 41)
	private Date customerTermDate;

	/**
	 * The id of the creating user is mapped on this entity in addition to whatever audit fields
	 * BaseHeadEntity provides.
	 */
	@TableField("create_by_id")
    @ApiModelProperty(value = "createById", position = 42)
	private String createById;

	/**
	 * The modifier id is stored alongside createById, so both user references live in this table's
	 * own columns.
	 */
	@TableField("update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 43)
	private String updateById;

	/**
	 * 企业规模  数据字典维护
	 */
	@TableField("fbk1")
	@ApiModelProperty(value = "fbk1", position = 44)
	@Dict(dicCode = "companySize")
	private String fbk1;

	/**
	 * 合作范围 数据字典维护
	 */
	@TableField("fbk2")
	@ApiModelProperty(value = "fbk2", position = 45)
	@Dict(dicCode = "cooperationScope")
	private String fbk2;

	/**
	 * The fields fbk3 to fbk10 are generic string columns with no dictionary binding, unlike fbk1
	 * and fbk2.
	 */
	@TableField("fbk3")
	@ApiModelProperty(value = "fbk3", position = 46)
	private String fbk3;

	@TableField("fbk4")
	@ApiModelProperty(value = "fbk4", position = 47)
	private String fbk4;

	@TableField("fbk5")
	@ApiModelProperty(value = "fbk5", position = 48)
	private String fbk5;

	@TableField("fbk6")
	@ApiModelProperty(value = "fbk6", position = 49)
	private String fbk6;

	@TableField("fbk7")
	@ApiModelProperty(value = "fbk7", position = 50)
	private String fbk7;

	@TableField("fbk8")
	@ApiModelProperty(value = "fbk8", position = 51)
	private String fbk8;

	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9", position = 52)
	private String fbk9;

	@TableField("name")
	@ApiModelProperty(value = "name", position = 53)
	private String name;

	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10", position = 54)
	private String fbk10;

	/**本位币*/
	@TableField("local_currency")
	@ApiModelProperty(value = "本位币", position = 55)
	private String localCurrency;

	/**
	 * Tracks the mall interface separately from returnState and interfaceMsg, so each of the two
	 * integrations keeps its own status and message.
	 */
	@TableField("interface_status")
	@ApiModelProperty(value = "商城接口状态", position = 56)
	private String interfaceStatus;

	/**
	 * Like client, this field is declared as Object, so a message read back has to be cast by the
	 * caller.
	 */
	@TableField("interface_message")
	@ApiModelProperty(value = "商城接口返回信息", position = 57)
	private Object interfaceMessage;

	/**
	 * Because this String field itself starts with "is", Lombok generates getIsPerson and
	 * setIsPerson rather than an isPerson getter. It keeps the prefix, unlike needAudit.
	 */
	@TableField("is_person")
	@ApiModelProperty(value = "是否散户", position = 55)
	private String isPerson;

	@TableField("phone")
	@ApiModelProperty(value = "电话号码", position = 55)
	private String phone;
}
