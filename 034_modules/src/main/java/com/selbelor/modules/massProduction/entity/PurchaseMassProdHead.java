/*
 * Holds one header row of a mass production approval document, with template, material, supplier,
 * organization, source-list, approval and twenty spare fbk fields. MyBatis-Plus maps it to
 * purchase_mass_prod_head, each @TableField naming a column, on top of what BaseHeadEntity
 * supplies. Lombok @Data generates accessors, equals, hashCode and toString, and @Accessors(chain
 * = true) makes setters return this for chaining. @SrmLength caps lengths, and the org-type @Dict
 * entries look up org_name in purchase_organization_info using a ${...} placeholder naming that
 * same field. The source-list dates serialize as yyyy-MM-dd in GMT+8, while form binding expects
 * date-time for the begin date and date-only for the end.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: purchase_mass_prod_head
 */
@Data
@TableName("purchase_mass_prod_head")
@ApiModel(value="purchase_mass_prod_head对象", description="采购方量产批准单表头")
@Accessors(chain = true)
public class PurchaseMassProdHead extends BaseHeadEntity {
	/**
	 * Fixed version id for Java serialization; changing it makes streams written with the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**模板账号*/
	@TableField(value = "template_account")
	@ApiModelProperty(value = "模板账号",position = 5)
	@SrmLength(max = 100)
	private String templateAccount;

	/**模板名称*/
	@TableField(value = "template_name")
	@ApiModelProperty(value = "模板名称",position = 2)
	@SrmLength(max = 100)
	private String templateName;

	/**模板编码*/
	@TableField(value = "template_number")
	@ApiModelProperty(value = "模板编码",position = 3)
	@SrmLength(max = 100)
	private String templateNumber;

	/**模板版本*/
	@TableField(value = "template_version")
	@ApiModelProperty(value = "模板版本",position = 4)
	@SrmLength(max = 12)
	private Integer templateVersion;

	/**对方els账号*/
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "对方els账号",position = 2)
	@SrmLength(max = 50)
	private String toElsAccount;

	/**关联id*/
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id",position = 2)
	@SrmLength(max = 50)
	private String relationId;

	/**单据编号*/
	@TableField(value = "documents_serial_number")
	@ApiModelProperty(value = "单据编号",position = 3)
	@SrmLength(max = 100)
	@BusinessNumber
	private String documentsSerialNumber;

	/**单据状态，0新建，1待上传资料，2待确认，3已确认*/
	@TableField(value = "documents_status")
	@ApiModelProperty(value = "单据状态，0新建，1待上传资料，2待确认，3已确认",position = 4)
	@Dict(dicCode = "purchase_mass_prod_head_doc_status")
	@SrmLength(max = 50)
	private String documentsStatus;

	/**物料编码*/
	@TableField(value = "material_code")
	@ApiModelProperty(value = "物料编码",position = 5)
	@SrmLength(max = 100)
	private String materialCode;

	/**物料名称*/
	@TableField(value = "material_name")
	@ApiModelProperty(value = "物料名称",position = 6)
	@SrmLength(max = 100)
	private String materialName;

	/**物料描述*/
	@TableField(value = "material_desc")
	@ApiModelProperty(value = "物料描述",position = 7)
	@SrmLength(max = 1000)
	private String materialDesc;

	/**物料类型*/
	@TableField(value = "material_type")
	@ApiModelProperty(value = "物料类型",position = 8)
	@SrmLength(max = 100)
	private String materialType;

	/**物料规格*/
	@TableField(value = "material_spec")
	@ApiModelProperty(value = "物料规格",position = 22)
	@SrmLength(max = 1000)
	private String materialSpec;

	/**物料组*/
	@TableField(value = "material_group")
	@ApiModelProperty(value = "物料组",position = 23)
	@SrmLength(max = 100)
	private String materialGroup;

	/**物料组名称*/
	@TableField(value = "material_group_name")
	@ApiModelProperty(value = "物料组名称",position = 24)
	@SrmLength(max = 100)
	private String materialGroupName;

	/**物料分类编码*/
	@TableField(value = "cate_code")
	@ApiModelProperty(value = "物料分类编码",position = 25)
	@SrmLength(max = 100)
	private String cateCode;

	/**物料分类名称*/
	@TableField(value = "cate_name")
	@ApiModelProperty(value = "物料分类名称",position = 26)
	@SrmLength(max = 100)
	private String cateName;

	/**供应商的系统账号*/
	@TableField(value = "supplier_els_account")
	@ApiModelProperty(value = "供应商的系统账号",position = 9)
	@SrmLength(max = 100)
	private String supplierElsAccount;

	/**供应商ERP编码*/
	@TableField(value = "supplier_erp_code")
	@ApiModelProperty(value = "供应商ERP编码",position = 10)
	@SrmLength(max = 100)
	private String supplierErpCode;

	/**供应商名称*/
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称",position = 11)
	@SrmLength(max = 100)
	private String supplierName;

	/**产品名称*/
	@TableField(value = "product_name")
	@ApiModelProperty(value = "产品名称",position = 12)
	@SrmLength(max = 100)
	private String productName;

	/**项目名称*/
	@TableField(value = "project_name")
	@ApiModelProperty(value = "项目名称",position = 13)
	@SrmLength(max = 100)
	private String projectName;

	/**负责人*/
	@TableField(value = "person_in_charge")
	@ApiModelProperty(value = "负责人",position = 14)
	@SrmLength(max = 100)
	private String personInCharge;

	/**量产可行性说明*/
	@TableField(value = "mass_production_feasibility_explain")
	@ApiModelProperty(value = "量产可行性说明",position = 15)
	@SrmLength(max = 1000)
	private String massProductionFeasibilityExplain;

	/**是否需供应商上传PPAP资料，0否，1是*/
	@TableField(value = "supplier_ppap_file")
	@ApiModelProperty(value = "是否需供应商上传PPAP资料，0否，1是",position = 16)
	@Dict(dicCode = "yn")
	@SrmLength(max = 100)
	private String supplierPpapFile;

	/**是否推送货源清单，0否，1是*/
	@TableField(value = "push_to_source")
	@ApiModelProperty(value = "是否推送货源清单，0否，1是",position = 17)
	@Dict(dicCode = "yn")
	@SrmLength(max = 50)
	private String pushToSource;

	/**货源清单有效开始时间*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@TableField(value = "source_valid_begin_time")
	@ApiModelProperty(value = "货源清单有效开始时间",position = 18)
	private Date sourceValidBeginTime;

	/** 货源清单有效结束时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@TableField(value = "source_valid_end_time")
	@ApiModelProperty(value = "货源清单有效结束时间",position = 19)
	private Date sourceValidEndTime;

	/**结果审批策略，0否，1是*/
	@TableField(value = "pubish_audit")
	@ApiModelProperty(value = "结果审批策略，0否，1是",position = 20)
	@Dict(dicCode = "yn")
	@SrmLength(max = 50)
	private String pubishAudit;

	/**系统自动流转:0-未审批、1-审批中、2-审批通过、3-审批拒绝*/
	@TableField(value = "result_audit_status")
	@ApiModelProperty(value = "系统自动流转:0-未审批、1-审批中、2-审批通过、3-审批拒绝",position = 21)
	@Dict(dicCode = "srmAuditStatus")
	@SrmLength(max = 50)
	private String resultAuditStatus;

	/**系统自动生成唯一ID*/
	@TableField(value = "result_flow_id")
	@ApiModelProperty(value = "系统自动生成唯一ID",position = 22)
	@SrmLength(max = 50)
	private String resultFlowId;

	/**采购组*/
	@TableField(value = "purchase_group")
	@ApiModelProperty(value = "采购组",position = 23)
    @Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup'", dicText = "org_name", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String purchaseGroup;

	/**采购组名称*/
	@TableField(value = "purchase_group_name")
	@ApiModelProperty(value = "采购组名称",position = 24)
	@SrmLength(max = 100)
	private String purchaseGroupName;

	/**采购组织*/
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织",position = 25)
    @Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'", dicText = "org_name", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String purchaseOrg;

	/**采购组织名称*/
	@TableField(value = "purchase_org_name")
	@ApiModelProperty(value = "采购组织名称",position = 26)
	@SrmLength(max = 100)
	private String purchaseOrgName;

	/**公司代码*/
	@TableField(value = "company")
	@ApiModelProperty(value = "公司代码",position = 27)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dicText = "org_name", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String company;

	/**公司名称*/
	@TableField(value = "company_name")
	@ApiModelProperty(value = "公司名称",position = 28)
	@SrmLength(max = 100)
	private String companyName;

	/**工厂编码*/
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂编码",position = 29)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dicText = "org_name", dictTable = "purchase_organization_info")
	@SrmLength(max = 100)
	private String factory;

	/**工厂名称*/
	@TableField(value = "factory_name")
	@ApiModelProperty(value = "工厂名称",position = 30)
	@SrmLength(max = 100)
	private String factoryName;

	/**备注*/
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注",position = 31)
	@SrmLength(max = 1000)
	private String remark;

	/**fbk1*/
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1",position = 32)
	@SrmLength(max = 100)
	private String fbk1;

	/**fbk2*/
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2",position = 33)
	@SrmLength(max = 100)
	private String fbk2;

	/**fbk3*/
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3",position = 34)
	@SrmLength(max = 100)
	private String fbk3;

	/**fbk4*/
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4",position = 35)
	@SrmLength(max = 100)
	private String fbk4;

	/**fbk5*/
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5",position = 36)
	@SrmLength(max = 100)
	private String fbk5;

	/**fbk6*/
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6",position = 37)
	@SrmLength(max = 100)
	private String fbk6;

	/**fbk7*/
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7",position = 38)
	@SrmLength(max = 100)
	private String fbk7;

	/**fbk8*/
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8",position = 39)
	@SrmLength(max = 100)
	private String fbk8;

	/**fbk9*/
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9",position = 40)
	@SrmLength(max = 100)
	private String fbk9;

	/**fbk10*/
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10",position = 41)
	@SrmLength(max = 100)
	private String fbk10;

	/**fbk11*/
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11",position = 42)
	@SrmLength(max = 100)
	private String fbk11;

	/**fbk12*/
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12",position = 43)
	@SrmLength(max = 100)
	private String fbk12;

	/**fbk13*/
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13",position = 44)
	@SrmLength(max = 100)
	private String fbk13;

	/**fbk14*/
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14",position = 45)
	@SrmLength(max = 100)
	private String fbk14;

	/**fbk15*/
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15",position = 46)
	@SrmLength(max = 100)
	private String fbk15;

	/**fbk16*/
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16",position = 47)
	@SrmLength(max = 100)
	private String fbk16;

	/**fbk17*/
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17",position = 48)
	@SrmLength(max = 100)
	private String fbk17;

	/**fbk18*/
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18",position = 49)
	@SrmLength(max = 100)
	private String fbk18;

	/**fbk19*/
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19",position = 50)
	@SrmLength(max = 100)
	private String fbk19;

	/**fbk20*/
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20",position = 51)
	@SrmLength(max = 100)
	private String fbk20;

	/**扩展字段*/
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段",position = 52)
	@SrmLength(max = 1000)
	private String extendField;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@ApiModelProperty(value = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流",position = 30)
	@SrmLength(max =100)
	@TableField(value = "work_flow_type")
	private String workFlowType;

	/** 物料id */
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料id",position = 94)
	@SrmLength(max = 50)
	private String materialId;

	/** 联查 id*/
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id",position = 6)
	private String documentId;

	/** 父节点ID*/
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID",position = 6)
	private String documentParentId;
}
