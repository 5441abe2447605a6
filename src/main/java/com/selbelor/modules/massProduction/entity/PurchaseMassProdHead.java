/*
 * Holds one header of a purchaser-side mass production approval document as a plain data object
 * that MyBatis-Plus maps to the purchase_mass_prod_head table, with each instance field bound to
 * an explicit column through @TableField. The fields cover the template, the counterpart account
 * and related record, the document number and status, material, supplier, product and project
 * data, the PPAP and source-list flags with their validity window, the result approval status and
 * flow ID, and the purchasing organisation, company and factory. They also cover twenty spare fbk
 * columns, an extension field, the workflow type and the document linkage IDs. The class declares
 * no methods of its own: Lombok generates its accessors.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

@Data
@TableName("purchase_mass_prod_head")
@EqualsAndHashCode(callSuper = false)
@Tag(name = "purchase_mass_prod_head对象", description = "采购方量产批准单表头")
public class PurchaseMassProdHead  extends BaseHeadEntity  {

    /**
     * Fixes the serialization version ID at 1 so that Java serialization does not derive one from
     * the class shape. Adding or removing fields later keeps the ID unchanged, so bytes written by
     * an older shape of this class still deserialize. Fields missing from those bytes come back
     * null, and fields no longer declared are dropped.
     */
    private static final long serialVersionUID = 1L;

	/**模板账号*/
	@TableField("template_account")
	@Schema(description = "模板账号")
	@SrmLength(max=100)
    private String templateAccount;

	/**模板名称*/
	@TableField("template_name")
	@Schema(description = "模板名称")
	@SrmLength(max=100)
    private String templateName;

	/**模板编码*/
	@TableField("template_number")
	@Schema(description = "模板编码")
	@SrmLength(max=100)
    private String templateNumber;

	/**模板版本*/
	@TableField("template_version")
	@Schema(description = "模板版本")
	@SrmLength(max=12)
    private Integer templateVersion;

	/**对方els账号*/
	@TableField("to_els_account")
	@Schema(description = "对方els账号")
	@SrmLength(max=50)
    private String toElsAccount;

	/**关联id*/
	@TableField("relation_id")
	@Schema(description = "关联id")
	@SrmLength(max=50)
    private String relationId;

	/**单据编号*/
	@TableField("documents_serial_number")
	@Schema(description = "单据编号")
	@SrmLength(max=100)
	@BusinessNumber
    private String documentsSerialNumber;

	/**单据状态，0新建，1待上传资料，2待确认，3已确认*/
	@Dict("purchase_mass_prod_head_doc_status")
	@TableField("documents_status")
	@Schema(description = "单据状态，0新建，1待上传资料，2待确认，3已确认")
	@SrmLength(max=50)
    private String documentsStatus;

	/**物料编码*/
	@TableField("material_code")
	@Schema(description = "物料编码")
	@SrmLength(max=100)
    private String materialCode;

	/**物料名称*/
	@TableField("material_name")
	@Schema(description = "物料名称")
	@SrmLength(max=100)
    private String materialName;

	/**物料描述*/
	@TableField("material_desc")
	@Schema(description = "物料描述")
	@SrmLength(max=1000)
    private String materialDesc;

	/**物料类型*/
	@TableField("material_type")
	@Schema(description = "物料类型")
	@SrmLength(max=100)
    private String materialType;

	/**物料规格*/
	@TableField("material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max=1000)
    private String materialSpec;

	/**物料组*/
	@TableField("material_group")
	@Schema(description = "物料组")
	@SrmLength(max=100)
    private String materialGroup;

	/**物料组名称*/
	@TableField("material_group_name")
	@Schema(description = "物料组名称")
	@SrmLength(max=100)
    private String materialGroupName;

	/**物料分类编码*/
	@TableField("cate_code")
	@Schema(description = "物料分类编码")
	@SrmLength(max=100)
    private String cateCode;

	/**物料分类名称*/
	@TableField("cate_name")
	@Schema(description = "物料分类名称")
	@SrmLength(max=100)
    private String cateName;

	/**供应商的系统账号*/
	@TableField("supplier_els_account")
	@Schema(description = "供应商的系统账号")
	@SrmLength(max=100)
    private String supplierElsAccount;

	/**供应商ERP编码*/
	@TableField("supplier_erp_code")
	@Schema(description = "供应商ERP编码")
	@SrmLength(max=100)
    private String supplierErpCode;

	/**供应商名称*/
	@TableField("supplier_name")
	@Schema(description = "供应商名称")
	@SrmLength(max=100)
    private String supplierName;

	/**产品名称*/
	@TableField("product_name")
	@Schema(description = "产品名称")
	@SrmLength(max=100)
    private String productName;

	/**项目名称*/
	@TableField("project_name")
	@Schema(description = "项目名称")
	@SrmLength(max=100)
    private String projectName;

	/**负责人*/
	@TableField("person_in_charge")
	@Schema(description = "负责人")
	@SrmLength(max=100)
    private String personInCharge;

	/**量产可行性说明*/
	@TableField("mass_production_feasibility_explain")
	@Schema(description = "量产可行性说明")
	@SrmLength(max=1000)
    private String massProductionFeasibilityExplain;

	/**是否需供应商上传PPAP资料，0否，1是*/
	@Dict("yn")
	@TableField("supplier_ppap_file")
	@Schema(description = "是否需供应商上传PPAP资料，0否，1是")
	@SrmLength(max=100)
    private String supplierPpapFile;

	/**是否推送货源清单，0否，1是*/
	@Dict("yn")
	@TableField("push_to_source")
	@Schema(description = "是否推送货源清单，0否，1是")
	@SrmLength(max=50)
    private String pushToSource;

	/**货源清单有效开始时间*/
	@TableField("source_valid_begin_time")
	@Schema(description = "货源清单有效开始时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    private Date sourceValidBeginTime;

	/**货源清单有效结束时间*/
	@TableField("source_valid_end_time")
	@Schema(description = "货源清单有效结束时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8",pattern="yyyy-MM-dd")
    private Date sourceValidEndTime;

	/**结果审批策略，0否，1是*/
	@Dict("yn")
	@TableField("pubish_audit")
	@Schema(description = "结果审批策略，0否，1是")
	@SrmLength(max=50)
    private String pubishAudit;

	/**系统自动流转:0-未审批、1-审批中、2-审批通过、3-审批拒绝*/
	@Dict("srmAuditStatus")
	@TableField("result_audit_status")
	@Schema(description = "系统自动流转:0-未审批、1-审批中、2-审批通过、3-审批拒绝")
	@SrmLength(max=50)
    private String resultAuditStatus;

	/**系统自动生成唯一ID*/
	@TableField("result_flow_id")
	@Schema(description = "系统自动生成唯一ID")
	@SrmLength(max=50)
    private String resultFlowId;

	/**采购组*/
	@TableField("purchase_group")
	@Schema(description = "采购组")
	@SrmLength(max=100)
    private String purchaseGroup;

	/**采购组名称*/
	@TableField("purchase_group_name")
	@Schema(description = "采购组名称")
	@SrmLength(max=100)
    private String purchaseGroupName;

	/**采购组织*/
	@TableField("purchase_org")
	@Schema(description = "采购组织")
	@SrmLength(max=100)
    private String purchaseOrg;

	/**采购组织名称*/
	@TableField("purchase_org_name")
	@Schema(description = "采购组织名称")
	@SrmLength(max=100)
    private String purchaseOrgName;

	/**公司代码*/
	@TableField("company")
	@Schema(description = "公司代码")
	@SrmLength(max=100)
    private String company;

	/**公司名称*/
	@TableField("company_name")
	@Schema(description = "公司名称")
	@SrmLength(max=100)
    private String companyName;

	/**工厂编码*/
	@TableField("factory")
	@Schema(description = "工厂编码")
	@SrmLength(max=100)
    private String factory;

	/**工厂名称*/
	@TableField("factory_name")
	@Schema(description = "工厂名称")
	@SrmLength(max=100)
    private String factoryName;

	/**备注*/
	@TableField("remark")
	@Schema(description = "备注")
	@SrmLength(max=1000)
    private String remark;

	/**fbk1*/
	@TableField("fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max=100)
    private String fbk1;

	/**fbk2*/
	@TableField("fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max=100)
    private String fbk2;

	/**fbk3*/
	@TableField("fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max=100)
    private String fbk3;

	/**fbk4*/
	@TableField("fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max=100)
    private String fbk4;

	/**fbk5*/
	@TableField("fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max=100)
    private String fbk5;

	/**fbk6*/
	@TableField("fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max=100)
    private String fbk6;

	/**fbk7*/
	@TableField("fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max=100)
    private String fbk7;

	/**fbk8*/
	@TableField("fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max=100)
    private String fbk8;

	/**fbk9*/
	@TableField("fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max=100)
    private String fbk9;

	/**fbk10*/
	@TableField("fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max=100)
    private String fbk10;

	/**fbk11*/
	@TableField("fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max=100)
    private String fbk11;

	/**fbk12*/
	@TableField("fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max=100)
    private String fbk12;

	/**fbk13*/
	@TableField("fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max=100)
    private String fbk13;

	/**fbk14*/
	@TableField("fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max=100)
    private String fbk14;

	/**fbk15*/
	@TableField("fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max=100)
    private String fbk15;

	/**fbk16*/
	@TableField("fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max=100)
    private String fbk16;

	/**fbk17*/
	@TableField("fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max=100)
    private String fbk17;

	/**fbk18*/
	@TableField("fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max=100)
    private String fbk18;

	/**fbk19*/
	@TableField("fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max=100)
    private String fbk19;

	/**fbk20*/
	@TableField("fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max=100)
    private String fbk20;

	/**扩展字段*/
	@TableField("extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max=1000)
    private String extendField;

	/**工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流*/
	@TableField("work_flow_type")
	@Schema(description = "工作流类型：bpmn:盘古工作流，null/uflo:uflo工作流")
	@SrmLength(max=100)
    private String workFlowType;

    /**物料id*/
	@Schema(description = "物料id")
	@TableField("material_id")
	@SrmLength(max=50)
	private String materialId;

    /** 联查id*/
    @TableField("document_id")
    @Schema(description = "联查id")
    private String documentId;

    /** 父节点ID*/
    @TableField("document_parent_id")
    @Schema(description = "父节点ID")
    private String documentParentId;
}
