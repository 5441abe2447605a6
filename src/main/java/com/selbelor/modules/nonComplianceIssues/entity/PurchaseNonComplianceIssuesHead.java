/*
 * Holds one supplier non-compliance issue as a row of the purchase_non_compliance_issues_head
 * table, extending BaseHeadEntity. Each field is bound to its column by @TableField, and
 * @SrmLength gives a maximum length per field. The record carries template identity, a document
 * number, supplier, purchase order and material details, problem and reason descriptions,
 * headquarters support and opinions, status and approval-flow data, an Object-typed extension slot
 * and twenty spare string columns. The question type, both yes/no flags and the status field name
 * dictionary codes through @Dict. Swagger orders the properties in API docs by position.
 */
package com.selbelor.modules.nonComplianceIssues.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("purchase_non_compliance_issues_head")
@ApiModel(value = "purchase_non_compliance_issues_head对象", description = "供应商不符合问题登记")
public class PurchaseNonComplianceIssuesHead extends BaseHeadEntity {
     /**default serialVersionUID*/
	private static final long serialVersionUID =  1L;
   	/**id*/
	@ApiModelProperty(value = "联查id", position = 2)
	@TableField(value = "document_id")
	@SrmLength(max= 65535)
	private Object documentId;
   	/**父节点id*/
	@ApiModelProperty(value = "父节点id", position = 3)
	@SrmLength(max= 65535)
	@TableField(value = "document_parent_id")
	private Object documentParentId;
   	/**模板编号*/
	@ApiModelProperty(value = "模板编号", position = 4)
	@SrmLength(max= 100)
	@TableField(value = "template_number")
	private String templateNumber;
   	/**模板名称*/
	@ApiModelProperty(value = "模板名称", position = 5)
	@SrmLength(max= 100)
	@TableField(value = "template_name")
	private String templateName;
   	/**模板版本*/
	@ApiModelProperty(value = "模板版本", position = 6)
	@SrmLength(max= 100)
	@TableField(value = "template_version")
	private String templateVersion;
   	/**模板账号*/
	@ApiModelProperty(value = "模板账号", position = 7)
	@SrmLength(max= 50)
	@TableField(value = "template_account")
	private String templateAccount;
   	/**单据编码*/
	@ApiModelProperty(value = "单据编码", position = 8)
	@SrmLength(max= 35)
	@TableField(value = "compliance_issues_number")
	private String complianceIssuesNumber;
   	/**供应商账号*/
	@ApiModelProperty(value = "供应商账号", position = 9)
	@SrmLength(max= 25)
	@TableField(value = "to_els_account")
	private String toElsAccount;
   	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 10)
	@SrmLength(max= 25)
	@TableField(value = "supplier_name")
	private String supplierName;
   	/**使用部门*/
	@ApiModelProperty(value = "使用部门", position = 11)
	@SrmLength(max= 36)
	@TableField(value = "use_department")
	private String useDepartment;
   	/**发现日期*/
	@ApiModelProperty(value = "发现日期", position = 12)
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "discovery_date")
	private Date discoveryDate;
   	/**公司*/
	@ApiModelProperty(value = "公司", position = 13)
	@SrmLength(max= 25)
	@TableField(value = "company")
	private String company;
   	/**po_item_number*/
	@ApiModelProperty(value = "po_item_number", position = 14)
	@SrmLength(max= 25)
	@TableField(value = "po_item_number")
	private String poItemNumber;
   	/**PO*/
	@ApiModelProperty(value = "PO", position = 15)
	@SrmLength(max= 25)
	@TableField(value = "po")
	private String po;
   	/**物料分类*/
	@ApiModelProperty(value = "物料分类", position = 16)
	@SrmLength(max= 25)
	@TableField(value = "material_classification")
	private String materialClassification;
   	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 17)
	@SrmLength(max= 25)
	@TableField(value = "material_code")
	private String materialCode;
   	/**规格*/
	@ApiModelProperty(value = "规格", position = 18)
	@SrmLength(max= 25)
	@TableField(value = "specifications")
	private String specifications;
   	/**相关数量*/
	@ApiModelProperty(value = "相关数量", position = 19)
	@TableField(value = "related_quantity")
	private BigDecimal relatedQuantity;
   	/**问题类型*/
	@ApiModelProperty(value = "问题类型", position = 20)
	@SrmLength(max= 25)
	@Dict(dicCode = "srmQuestionType")
	@TableField(value = "question_type")
	private String questionType;
   	/**生产厂家名称*/
	@ApiModelProperty(value = "生产厂家名称", position = 21)
	@SrmLength(max= 25)
	@TableField(value = "name_manufacturer")
	private String nameManufacturer;
   	/**是否需要总部支持*/
	@ApiModelProperty(value = "是否需要总部支持", position = 22)
	@SrmLength(max= 25)
	@Dict(dicCode = "yn")
	@TableField(value = "need_support")
	private String needSupport;
   	/**总部负责人*/
	@ApiModelProperty(value = "总部负责人", position = 23)
	@SrmLength(max= 25)
	@TableField(value = "head_headquarters")
	private String headHeadquarters;
   	/**原因描述*/
	@ApiModelProperty(value = "原因描述", position = 24)
	@SrmLength(max= 255)
	@TableField(value = "reason_description")
	private String reasonDescription;
   	/**详细问题描述*/
	@ApiModelProperty(value = "详细问题描述", position = 25)
	@SrmLength(max= 255)
	@TableField(value = "detailed_problem_description")
	private String detailedProblemDescription;
   	/**备注*/
	@ApiModelProperty(value = "备注", position = 26)
	@SrmLength(max= 255)
	@TableField(value = "remark")
	private String remark;
   	/**总部处理意见*/
	@ApiModelProperty(value = "总部处理意见", position = 27)
	@SrmLength(max= 255)
	@TableField(value = "handling_opinions_headquarters")
	private String handlingOpinionsHeadquarters;
   	/**是否为供应商问题*/
	@ApiModelProperty(value = "是否为供应商问题", position = 28)
	@SrmLength(max= 25)
	@Dict(dicCode = "yn")
	@TableField(value = "is_supplier_issue")
	private String supplierIssue;
   	/**状态*/
	@ApiModelProperty(value = "状态", position = 29)
	@Dict(dicCode = "nonComplianceIssuesStatus")
	@SrmLength(max= 25)
	@TableField(value = "status")
	private String status;
   	/**是否审批*/
	@ApiModelProperty(value = "是否审批", position = 30)
	@SrmLength(max= 100)
	@TableField(value = "is_audit")
	private String audit;
   	/**审批状态*/
	@ApiModelProperty(value = "审批状态", position = 31)
	@SrmLength(max= 100)
	@TableField(value = "audit_status")
	private String auditStatus;
   	/**审批流程编号*/
	@ApiModelProperty(value = "审批流程编号", position = 32)
	@SrmLength(max= 50)
	@TableField(value = "flow_id")
	private String flowId;
   	/**版本号*/
	@ApiModelProperty(value = "版本号", position = 33)
	@SrmLength(max= 100)
	@TableField(value = "temp_version")
	private String tempVersion;
   	/**当前处理人ID*/
	@ApiModelProperty(value = "当前处理人ID", position = 34)
	@SrmLength(max= 50)
	@TableField(value = "current_by_id")
	private String currentById;
   	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 35)
	@TableField(value = "extend_fields")
	private Object extendFields;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 36)
	@SrmLength(max= 100)
	@TableField(value = "fbk1")
	private String fbk1;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 37)
	@SrmLength(max= 100)
	@TableField(value = "fbk2")
	private String fbk2;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 38)
	@SrmLength(max= 100)
	@TableField(value = "fbk3")
	private String fbk3;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 39)
	@SrmLength(max= 100)
	@TableField(value = "fbk4")
	private String fbk4;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 40)
	@SrmLength(max= 100)
	@TableField(value = "fbk5")
	private String fbk5;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 41)
	@SrmLength(max= 100)
	@TableField(value = "fbk6")
	private String fbk6;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 42)
	@SrmLength(max= 100)
	@TableField(value = "fbk7")
	private String fbk7;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 43)
	@SrmLength(max= 100)
	@TableField(value = "fbk8")
	private String fbk8;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 44)
	@SrmLength(max= 100)
	@TableField(value = "fbk9")
	private String fbk9;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 45)
	@SrmLength(max= 100)
	@TableField(value = "fbk10")
	private String fbk10;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 46)
	@SrmLength(max= 100)
	@TableField(value = "fbk11")
	private String fbk11;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 47)
	@SrmLength(max= 100)
	@TableField(value = "fbk12")
	private String fbk12;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 48)
	@SrmLength(max= 100)
	@TableField(value = "fbk13")
	private String fbk13;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 49)
	@SrmLength(max= 100)
	@TableField(value = "fbk14")
	private String fbk14;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 50)
	@SrmLength(max= 100)
	@TableField(value = "fbk15")
	private String fbk15;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 51)
	@SrmLength(max= 100)
	@TableField(value = "fbk16")
	private String fbk16;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 52)
	@SrmLength(max= 100)
	@TableField(value = "fbk17")
	private String fbk17;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 53)
	@SrmLength(max= 100)
	@TableField(value = "fbk18")
	private String fbk18;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 54)
	@SrmLength(max= 100)
	@TableField(value = "fbk19")
	private String fbk19;
   	/**备用字段*/
	@ApiModelProperty(value = "备用字段", position = 55)
	@SrmLength(max= 100)
	@TableField(value = "fbk20")
	private String fbk20;
	/**工作流类型*/
	@ApiModelProperty(value = "工作流类型", position = 56)
	@SrmLength(max= 100)
	@TableField(value = "work_flow_type")
	private String workFlowType;


}
