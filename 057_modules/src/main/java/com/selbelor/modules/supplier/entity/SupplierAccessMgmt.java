/*
 * Maps one supplier admission record onto the supplier_access_mgmt table through MyBatis-Plus,
 * with Lombok generating accessors whose setters return the object so calls can be chained. Each
 * persisted field binds to its column through @TableField and carries an @SrmLength ceiling,
 * between 50 and 1000 characters. Coded fields carry a dictionary code via @Dict; purchaseOrg and
 * purchaseGroup instead give a filter on purchase_organization_info, with the field's own value
 * placed into it, and a code_name text form. The one date field is read and written as "yyyy-MM-dd
 * HH:mm:ss" in GMT+8. The last two fields are in-memory only and never reach the table.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 准入管理-供应商准入
 */
@Data
@TableName("supplier_access_mgmt")
@ApiModel(value="supplier_access_mgmt对象", description="准入管理-供应商准入")
@Accessors(chain = true)
public class SupplierAccessMgmt extends BaseEntity {

	/**
	 * Fixed identifier for Java serialization of this entity. If instances are serialized, for
	 * example into a cache or a session, changing this value makes copies written under the old
	 * value fail to deserialize with InvalidClassException. New fields added below do not require
	 * changing it, because a matching identifier lets deserialization tolerate added or missing
	 * fields, which get their default value. Keep it at 1L unless an incompatible change is
	 * intended.
	 */
	private static final long serialVersionUID = 1L;
	/**准入编号*/
    @TableField(value = "access_number")
	@ApiModelProperty(value = "准入编号", position = 2)
    @KeyWord
	@SrmLength(max=100)
	@BusinessNumber
	private String accessNumber;
	/**准入状态：0-新建，1-已发布*/
    @TableField(value = "access_status")
	@ApiModelProperty(value = "准入状态：0-新建，1-已发布", position = 3)
	@Dict(dicCode = "srmAccessStatus")
	@SrmLength(max=100)
	private String accessStatus;
	/**准入标题*/
    @TableField(value = "access_title")
	@ApiModelProperty(value = "准入标题", position = 4)
    @KeyWord
	@SrmLength(max=100)
	private String accessTitle;
	/**准入类型：0-新增供应商，1-新增物料分类*/
    @TableField(value = "access_type")
	@ApiModelProperty(value = "准入类型：0-新增供应商，1-新增物料分类", position = 5)
	@Dict(dicCode = "srmAccessMgmtAccessType")
	@SrmLength(max=100)
	private String accessType;
	/**供应商Els账号*/
    @TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商ELS账号", position = 6)
	@SrmLength(max=50)
	private String toElsAccount;
	/**供应商ERP编码*/
    @TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 7)
	@SrmLength(max=100)
	private String supplierCode;
	/**供应商名称*/
    @TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 8)
	@SrmLength(max=100)
	private String supplierName;
	/**供应商分类*/
    @TableField(value = "supplier_classify")
	@ApiModelProperty(value = "供应商分类", position = 9)
	@Dict(dicCode = "Supplier_class2")
	@SrmLength(max=1000)
	private String supplierClassify;
	/**供应商账户组：C001-普通供应商，C002-内部供应商，C003-结算供应商，C004-一次性供应商，C005-临时供应商*/
    @TableField(value = "account_group")
	@ApiModelProperty(value = "供应商账户组：C001-普通供应商，C002-内部供应商，C003-结算供应商，C004-一次性供应商，C005-临时供应商", position = 10)
	@Dict(dicCode = "srmAccountGroup")
	@SrmLength(max=50)
	private String accountGroup;
	/**临时供应商期限*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @TableField(value = "supplier_term_date")
	@ApiModelProperty(value = "临时供应商期限", position = 11)
	private Date supplierTermDate;
	/**采购组织*/
    @TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 12)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dictTable="purchase_organization_info" , dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max=100)
	private String purchaseOrg;
	/**采购组织名称*/
    @TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称", position = 13)
	@SrmLength(max=100)
	private String purchaseOrgName;
	/**采购组 */
    @ApiModelProperty(value = "采购组", position = 8)
	@TableField(value = "purchase_group")
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dictTable="purchase_organization_info" , dicText = "concat(org_code,'_',org_name)")
	@SrmLength(max=100)
	private String purchaseGroup;
	/**物料分类编码*/
    @TableField(value = "cate_code")
	@ApiModelProperty(value = "物料分类编码", position = 14)
	@SrmLength(max=100)
	private String cateCode;
	/**物料分类名称*/
    @TableField(value = "cate_name")
	@ApiModelProperty(value = "物料分类名称", position = 15)
	@SrmLength(max=100)
	private String cateName;
	/** 准入策略编号*/
    @TableField(value = "policy_number")
	@ApiModelProperty(value = "准入策略编号", position = 16)
	@SrmLength(max=100)
	private String policyNumber;
	/** 准入策略描述*/
    @TableField(value = "policy_desc")
	@ApiModelProperty(value = "准入策略描述", position = 17)
	@SrmLength(max=1000)
	private String policyDesc;
	/** 准入环节：0-资质审查，1-样品检测，2-现场考察*/
    @TableField(value = "access_link")
	@ApiModelProperty(value = "准入环节：0-资质审查，1-样品检测，2-现场考察", position = 18)
	@Dict(dicCode = "srmAccessMgmtAccessLink")
	@SrmLength(max=100)
	private String accessLink;
	/** 准入策略备注*/
    @TableField(value = "policy_remark")
	@ApiModelProperty(value = "准入策略备注", position = 19)
	@SrmLength(max=1000)
	private String policyRemark;
	/** 采购负责人*/
    @TableField(value = "purchase_principal")
	@ApiModelProperty(value = "采购负责人", position = 20)
	@SrmLength(max=100)
	private String purchasePrincipal;
	/** 准入申请理由*/
    @TableField(value = "access_apply_reason")
	@ApiModelProperty(value = "准入申请理由", position = 21)
	@SrmLength(max=100)
	private String accessApplyReason;
	/**发布审批策略：0-否，1-是*/
    @TableField(value = "pubish_audit")
	@ApiModelProperty(value = "发布审批策略：0-否，1-是", position = 22)
	@Dict(dicCode = "yn")
	@SrmLength(max=100)
	private String pubishAudit;
	/** 发布审批状态：0-未审批、1-审批中、2-审批通过、3-审批拒绝、4-无需审批*/
    @TableField(value = "pubish_audit_status")
	@ApiModelProperty(value = "发布审批状态：0-未审批、1-审批中、2-审批通过、3-审批拒绝、4-无需审批", position = 23)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max=100)
	private String pubishAuditStatus;
	/** 备注*/
    @TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 24)
	@SrmLength(max=1000)
	private String remark;
	/** 模板名称*/
    @TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称", position = 40)
	@SrmLength(max=100)
	private String templateName;
	/** 模板账号*/
    @TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号", position = 43)
	@SrmLength(max=50)
	private String templateAccount;
	/** 模板编号*/
    @TableField(value = "template_number")
	@ApiModelProperty(value = "模板编号", position = 41)
	@SrmLength(max=100)
	private String templateNumber;
	/** 模板版本*/
    @TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本", position = 42)
	@SrmLength(max=100)
	private String templateVersion;
	/** 工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
    @TableField(value = "work_flow_type")
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流", position = 25)
	@SrmLength(max=100)
	private String workFlowType;
	/** 流程id*/
    @TableField(value = "flow_id")
	@ApiModelProperty(value = "流程id", position = 26)
	@SrmLength(max=50)
	private String flowId;
   /**备用字段 */
    @TableField(value = "fbk1")
	@ApiModelProperty(value = "备用字段 ", position = 27)
	@SrmLength(max=100)
	private String fbk1;
   /**备用字段 */
    @TableField(value = "fbk2")
	@ApiModelProperty(value = "备用字段 ", position = 28)
	@SrmLength(max=100)
	private String fbk2;
   /**备用字段 */
    @TableField(value = "fbk3")
	@ApiModelProperty(value = "备用字段 ", position = 29)
	@SrmLength(max=100)
	private String fbk3;
   /**备用字段 */
    @TableField(value = "fbk4")
	@ApiModelProperty(value = "备用字段 ", position = 30)
	@SrmLength(max=100)
	private String fbk4;
   /**备用字段 */
    @TableField(value = "fbk5")
	@ApiModelProperty(value = "备用字段 ", position = 31)
	@SrmLength(max=100)
	private String fbk5;
   /**备用字段 */
    @TableField(value = "fbk6")
	@ApiModelProperty(value = "备用字段 ", position = 32)
	@SrmLength(max=100)
	private String fbk6;
   /**备用字段 */
    @TableField(value = "fbk7")
	@ApiModelProperty(value = "备用字段 ", position = 33)
	@SrmLength(max=100)
	private String fbk7;
   /**备用字段 */
    @TableField(value = "fbk8")
	@ApiModelProperty(value = "备用字段 ", position = 34)
	@SrmLength(max=100)
	private String fbk8;
   /**备用字段 */
    @TableField(value = "fbk9")
	@ApiModelProperty(value = "备用字段 ", position = 35)
	@SrmLength(max=100)
	private String fbk9;
   /**备用字段 */
    @TableField(value = "fbk10")
	@ApiModelProperty(value = "备用字段 ", position = 36)
	@SrmLength(max=100)
	private String fbk10;
   /**扩展字段 */
    @TableField(value = "extend_fields")
	@ApiModelProperty(value = "扩展字段 ", position = 47)
	@SrmLength(max=100)
	private String extendFields;
    /**
     * exist = false tells MyBatis-Plus that there is no such column, so generated insert, update
     * and select statements skip this field and the value attribute only serves as a label. A row
     * loaded through the generated base mapper methods therefore has this field null. A value
     * exists only after some code or a custom query fills it in memory. Integer rather than int
     * keeps "not filled" (null) apart from a real count of zero.
     */
    @TableField(exist = false,value = "participate_quantity")
	private Integer participateQuantity;
    /**
     * Also excluded from persistence by exist = false, so generated queries never read or write it
     * and a freshly loaded row has it null. Because it is the Boolean wrapper and not boolean,
     * code reading it must treat three states: null when nothing set it, true, and false. Unboxing
     * it directly in a condition throws NullPointerException when it was never set, so compare
     * with Boolean.TRUE.equals or check for null first.
     */
    @TableField(exist = false,value = "exist_org_and_cate_code")
    private Boolean existOrgAndCateCode;
}
