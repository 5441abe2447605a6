/*
 * Maps one row of the purchase_material_flow_head table to an object through MyBatis-Plus, binding
 * each field to the column named in its @TableField, while participateQuantity is marked exist =
 * false and so has no column. Lombok @Data generates the accessors, equals, hashCode and toString,
 * and the class adds its columns to those inherited from BaseEntity. @Dict attaches a dictionary
 * code to several status and yes/no fields, and for company also a lookup table, a condition using
 * ${company} and a display expression. @KeyWord marks toElsAccount, flowNumber and company, and
 * Jackson reads and writes starDate and endDate as yyyyMMdd text.
 */
package com.selbelor.modules.materialFlow.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description: 库存流向整单
 */
@Data
@TableName("purchase_material_flow_head")
public class PurchaseMaterialFlowHead extends BaseEntity implements Serializable {

	/**
	 * exist = false marks this constant as having no table column. Java serialization compares the
	 * value 1 against the one in a serialized stream, and a mismatch makes reading an instance
	 * back fail with InvalidClassException. Because the value is fixed rather than computed from
	 * the class shape, adding or removing fields here does not by itself cause that mismatch. It
	 * needs changing only when old serialized forms must be rejected.
	 */
	@TableField(exist = false)
	private static final long serialVersionUID = 1L; 

	
	/**关联id*/
	@TableField("relation_id")
	private String relationId;
	
	/**子账户*/
	@TableField("bus_account")
	private String busAccount;
	
	/**为哪个elsAccount账号配置的模板*/
	@TableField("to_els_account")
	@KeyWord
	private String toElsAccount;
	
	/**模板编码*/
	@TableField("template_number")
	private String templateNumber;

	/**模板名称*/
	@TableField("template_name")
	private String templateName;
	
	/**模板版本号*/
	@TableField("template_version")
	private Integer templateVersion;
	
	/**创建模板账户*/
	@TableField("template_account")
	private String templateAccount;
	
	/**单据号*/
	@TableField("document_id")
	private String documentId;
	
	/**上个单据号*/
	@TableField("document_parent_id")
	private String documentParentId;
	
	/**数据版本*/
	@TableField("data_version")
	private Integer dataVersion;
	
	/**操作者id*/
	@TableField("current_by_id")
	private String currentById;
	
	/**是否删除*/
	@TableField("is_deleted")
	@Dict(dicCode = "yn")
	private Integer isDeleted;
	
	/**扩展字段*/
	@TableField("extend_fields")
	private String extendFields;
	
	/**采购组织*/
	@TableField("purchase_name")
	private String purchaseName;
	
	/**采购负责人*/
	@TableField("purchase_principal")
	private String purchasePrincipal;
	
	/**采购负责人名称*/
	@TableField("purchase_principal_name")
	private String purchasePrincipalName;
	
	/**电话*/
	@TableField("purchase_phone")
	private String purchasePhone;
	
	/**是否需要子账户*/
	@TableField("sub_account")
	private String subAccount;
	
	/**密码*/
	@TableField("password")
	private String password;
	
	/**确认密码*/
	@TableField("confirm_password")
	private String confirmPassword;
	
	/**任务名称*/
	@TableField("flow_number")
	@KeyWord
	private String flowNumber;
	
	/**供应商代码*/
	@TableField("supplier_code")
	private String supplierCode;
	
	/**供应商名称*/
	@TableField("supplier_name")
	private String supplierName;
	
	/**公司代码*/
	@TableField("company")
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'",dictTable = "purchase_organization_info",dicText = "concat(org_code,'_',org_name)")
	@KeyWord
	private String company;
	
	/**公司名称*/
	@TableField("company_name")
	private String companyName;
	
	/**是否显示批次号*/
	@Dict(dicCode = "yn")
	@TableField("is_show_batch")
	private String isShowBatch;
	
	/**流向类型*/
	@TableField("flow_type")
	@Dict(dicCode = "srmMaterialFlowType")
	private String flowType;
	
	/**是否需要供应商反馈批次号*/
	@TableField("is_batch_number_audit")
	@Dict(dicCode = "yn")
	private Integer isBatchNumberAudit;
	
	/**航化开始日期*/
	@JsonFormat(pattern="yyyyMMdd")
	@TableField("star_date")
	private Date starDate;
	
	/**航化结束日期*/
	@JsonFormat(pattern="yyyyMMdd")
	@TableField("end_date")
	private Date endDate;
	
	/**是否显示过期时间*/
	@TableField("is_show_expired_time")
	@Dict(dicCode = "yn")
	private Integer isShowExpiredTime;
	
	/**流向状态*/
	@TableField("flow_status")
	@Dict(dicCode = "srmMaterialFlowStatus")
	private String flowStatus;
	
	/**发布状态*/
	@TableField("publish_status")
	@Dict(dicCode = "srmSendStatus")
	private String publishStatus;
	
	/**创建公司*/
	@TableField("creator_company")
	private String creatorCompany;
	
	/**修改公司*/
	@TableField("updater_company")
	private String updaterCompany;
	
	/**是否需要供应商审核*/
	@TableField("is_audit")
	@Dict(dicCode = "yn")
	private Integer isAudit;
	
	/**审核状态*/
	@TableField("audit_status")
	@Dict(dicCode = "srmAuditStatus")
	private String auditStatus;
	
	/**是否显示含税价格*/
	@TableField("is_show_purchase_price")
	@Dict(dicCode = "yn")
	private String isShowPurchasePrice;
	
	/**费用承担方式*/
	@TableField("fees_type")
	@Dict(dicCode = "srmMaterialFlowFeesType")
	private String feesType;
	
	/**工作流编码*/
	@TableField("flow_id")
	private String flowId;
	
	/** 工作流类型 */
	@TableField("work_flow_type")
	private String workFlowType;

	/** 用户名 */
	@TableField("realname")
	private String realname;

	/**是否全选业务单据*/
	@Dict(dicCode = "yn")
	@TableField("is_all")
	private String isAll;

	/**是否分配子账户*/
	@Dict(dicCode = "yn")
	@TableField("is_subaccount")
	private String isSubAccount;
	
	/**申请人*/
	@TableField("applicant")
	private String applicant;
	
	/** 供应商数量 */
	@TableField(exist = false)
	private Integer participateQuantity;
	
	/**选择公司（default：默认公司；customize：自定义)*/
	@TableField("select_company")
	private String selectCompany;
	
	/**查询方式：export-导出;book-预定*/
	@Dict(dicCode = "srmFlowQueryMethod")
	@TableField("query_method")
	private String queryMethod;
	
}
