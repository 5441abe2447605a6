/*
 * Holds one supplier capacity header record and maps it through MyBatis-Plus to the
 * purchase_supplier_capacity_head table, with each field bound to the column named in its
 * @TableField. Lombok's @Data generates the getters and setters. @Accessors(chain = true) makes
 * every setter return this, so calls such as setCompany(a).setCompanyName(b) can be chained.
 * Because @EqualsAndHashCode sets callSuper to false, equals and hashCode compare only the fields
 * declared here, so two heads that differ only in fields inherited from BaseEntity count as equal.
 * Most fields declare an @SrmLength max. The supplier account, code and name fields also carry
 * @KeyWord, and documentNumber carries @BusinessNumber.
 */
package com.selbelor.modules.supplierCapacity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 供应商产能头
 */
@Data
@Accessors(chain = true)
@ToString
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_supplier_capacity_head")
@ApiModel(value="purchase_supplier_capacity_head对象", description="供应商产能头")
@ReadConfig(ReadConfigType.HEAD)
public class PurchaseSupplierCapacityHead extends BaseEntity {
	/**
	 * Pinned so the serialized form stays compatible as fields are added. Changing this value
	 * makes Java deserialization of instances written with the old value fail with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**关联ID*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联Id", position = 2)
	@SrmLength(max = 50)
	private String relationId;
	/**业务账号*/
	@TableField(value = "bus_account")
	@ApiModelProperty(value = "业务账号", position = 5)
	@SrmLength(max = 50)
	private String busAccount;
	
	/**模板编号*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 3)
	@SrmLength(max = 100)
	private String templateNumber;
	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 4)
	@SrmLength(max = 100)
	private String templateName;
	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 5)
	@SrmLength(max = 100)
	private String templateVersion;
	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 6)
	@SrmLength(max = 50)
	private String templateAccount;
	/**单据编号*/
	@TableField(value = "document_number")
	@ApiModelProperty(value = "单据编号", position = 7)
	@SrmLength(max = 100)
    @BusinessNumber
	private String documentNumber;
	/**单据状态*/
	@TableField(value = "document_status")
	@ApiModelProperty(value = "单据状态", position = 8)
	@SrmLength(max = 100)
	private String documentStatus;
	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码", position = 9)
	@SrmLength(max = 100)
	private String company;
	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称", position = 10)
	@SrmLength(max = 100)
	private String companyName;
	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 11)
	@SrmLength(max = 100)
	private String purchaseOrg;
	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 12)
	@SrmLength(max = 100)
	private String purchaseOrgName;
	/**采购组*/
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组", position = 13)
	@SrmLength(max = 100)
	private String purchaseGroup;
	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称", position = 14)
	@SrmLength(max = 100)
	private String purchaseGroupName;
	/**供应商id*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商id", position = 15)
	@SrmLength(max = 50)
    @KeyWord
	private String toElsAccount;
	/**供应商ERP编码*/
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 16)
	@SrmLength(max = 100)
    @KeyWord
	private String supplierCode;
	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 17)
	@SrmLength(max = 100)
    @KeyWord
	private String supplierName;
	/**供应商总产能*/
	@TableField(value = "total_capacity_amount")
	@ApiModelProperty(value = "供应商总产能", position = 18)
	@SrmLength(max = 12)
	private BigDecimal totalCapacityAmount;
	/**人工调整供应商总产能*/
	@TableField(value = "person_total_capacity_amount")
	@ApiModelProperty(value = "人工调整供应商总产能", position = 19)
	@SrmLength(max = 12)
	private BigDecimal personTotalCapacityAmount;
	/**考核周期*/
	@TableField(value = "assessment_cycle")
	@ApiModelProperty(value = "考核周期", position = 20)
	@SrmLength(max = 100)
	private String assessmentCycle;
	/**考核时间范围*/
	@TableField(value = "assessment_time_range")
	@ApiModelProperty(value = "考核时间范围", position = 21)
	@SrmLength(max = 100)
	private String assessmentTimeRange;
	/**绩效得分*/
	@TableField(value = "performance_score")
	@ApiModelProperty(value = "绩效得分", position = 22)
	@SrmLength(max = 12)
	private BigDecimal performanceScore;
	/**绩效评级*/
	@TableField(value = "performance_rate")
	@ApiModelProperty(value = "绩效评级", position = 23)
	@SrmLength(max = 100)
	private String performanceRate;
	/**审批状态*/
	@TableField(value = "audit_status")
	@ApiModelProperty(value = "审批状态", position = 24)
	@SrmLength(max = 100)
	private String auditStatus;
	/**flow_id*/
	@TableField(value = "flow_id")
	@ApiModelProperty(value = "审批路径：审批流程号", position = 25)
	@SrmLength(max = 50)
	private String flowId;
	/**工作流类型*/
	@TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 30)
	@SrmLength(max = 100)
	private String workFlowType;
	/**审批策略*/
	@TableField(value = "approval_strategy")
	@ApiModelProperty(value = "审批策略", position = 26)
	@SrmLength(max = 100)
	private String approvalStrategy;
	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 27)
	@SrmLength(max = 1000)
	private String remark;

	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 28)
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * Like every fbk column, it gets a generated getFbk2 and setFbk2, and that setter returns this
	 * instance because of the chained accessors.
	 */
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 29)
	@SrmLength(max = 100)
	private String fbk2;
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 30)
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * Equals and hashCode cover the fields declared in this class, so a difference in fbk4 alone
	 * makes two otherwise identical heads unequal. This matters when heads are kept as keys in
	 * hash-based sets or maps.
	 */
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 31)
	@SrmLength(max = 100)
	private String fbk4;
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 32)
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * The Lombok-generated toString includes fbk6 along with every other field, so whatever is
	 * stored here shows up wherever the entity is printed or logged.
	 */
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 33)
	@SrmLength(max = 100)
	private String fbk6;
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 34)
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * The Swagger description is just the column name "fbk8", so the generated API model gives a
	 * caller no hint of what the field holds.
	 */
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 35)
	@SrmLength(max = 100)
	private String fbk8;
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 36)
	@SrmLength(max = 100)
	private String fbk9;
    /**
     * 扩展字段10
     */
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 37)
	@SrmLength(max = 100)
	private String fbk10;
    /**
     * 扩展字段11
     */
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 38)
	@SrmLength(max = 100)
	private String fbk11;
    /**
     * 扩展字段12
     */
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 39)
	@SrmLength(max = 100)
	private String fbk12;
    /**
     * 扩展字段13
     */
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 40)
	@SrmLength(max = 100)
	private String fbk13;
    /**
     * 扩展字段14
     */
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 41)
	@SrmLength(max = 100)
	private String fbk14;
    /**
     * 扩展字段15
     */
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 42)
	@SrmLength(max = 100)
	private String fbk15;
    /**
     * 扩展字段16
     */
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 43)
	@SrmLength(max = 100)
	private String fbk16;
    /**
     * 扩展字段17
     */
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 44)
	@SrmLength(max = 100)
	private String fbk17;
    /**
     * 扩展字段18
     */
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 45)
	@SrmLength(max = 100)
	private String fbk18;
    /**
     * 扩展字段19
     */
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 46)
	@SrmLength(max = 100)
	private String fbk19;
    /**
     * 扩展字段20
     */
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 47)
	@SrmLength(max = 100)
	private String fbk20;

	/**
	 * 扩展字段
	 */
	@TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段", position = 48)
	private Object extendFields;
}
