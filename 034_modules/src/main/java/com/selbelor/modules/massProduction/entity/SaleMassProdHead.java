/*
 * Maps one row of the sale_mass_prod_head table to a MyBatis-Plus entity: the supplier-side header
 * of a mass-production approval, holding template identity, material and project data, PPAP and
 * source-list flags, purchasing organisation codes and twenty spare text columns. Lombok generates
 * the accessors, and because chain = true each setter returns the same object, so calls like
 * setMaterialCode(a).setMaterialName(b) can be chained. @TableField binds each field to its
 * column, and @SrmLength limits its length. Some code fields carry @Dict conditions that name
 * other fields of this class, so those fields belong together.
 */
package com.selbelor.modules.massProduction.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Because callSuper is false, the generated equals and hashCode compare only the fields declared
 * in this class. Anything inherited from BaseEntity is ignored, so two objects that differ only in
 * inherited values are equal.
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_mass_prod_head")
@ApiModel(value = "sale_mass_prod_head对象", description = "供应商量产批准单表头")
public class SaleMassProdHead extends BaseEntity {
	/**
	 * Kept fixed so that serialized instances stay readable after fields are added; change it only
	 * when old serialized forms should be rejected.
	 */
	private static final long serialVersionUID = 1L;

	@TableField("template_account")
    @ApiModelProperty(value = "模板账号", position = 5)
    @SrmLength(max = 100)
	private String templateAccount;

	@TableField("template_name")
    @ApiModelProperty(value = "模板名称", position = 2)
    @SrmLength(max = 100)
	private String templateName;

	@TableField("template_number")
    @ApiModelProperty(value = "模板编码", position = 3)
    @SrmLength(max = 100)
	private String templateNumber;

	/**
	 * The length check is told that the data class is Integer and is given a maximum equal to
	 * Integer.MAX_VALUE, so every value an Integer can hold passes; the bound is the type's range,
	 * not a character count.
	 */
	@TableField("template_version")
    @ApiModelProperty(value = "模板版本", position = 4)
    @SrmLength(max = 2147483647, dataClass = Integer.class)
	private Integer templateVersion;

	//业务字段
	@TableField("bus_account")
    @ApiModelProperty(value = "采购方账号", position = 3)
    @SrmLength(max = 50)
	private String busAccount;

	@TableField("relation_id")
    @ApiModelProperty(value = "关联id", position = 2)
    @SrmLength(max = 50)
	private String relationId;

	@TableField("documents_serial_number")
    @ApiModelProperty(value = "单据编号", position = 4)
    @SrmLength(max = 100)
	@BusinessNumber
	private String documentsSerialNumber;

	/**
	 * Stored as a string even though its values are the digits 0 to 3 (new, awaiting upload,
	 * awaiting confirmation, confirmed); its label comes from the
	 * purchase_mass_prod_head_doc_status dictionary.
	 */
	@TableField("documents_status")
    @ApiModelProperty(value = "单据状态，0新建，1待上传资料，2待确认，3已确认", position = 4)
	@Dict(dicCode = "purchase_mass_prod_head_doc_status")
    @SrmLength(max = 50)
	private String documentsStatus;

	@TableField("material_code")
    @ApiModelProperty(value = "物料编码", position = 5)
    @SrmLength(max = 100)
	private String materialCode;

	@TableField("material_name")
    @ApiModelProperty(value = "物料名称", position = 6)
    @SrmLength(max = 100)
	private String materialName;

	@TableField("material_desc")
    @ApiModelProperty(value = "物料描述", position = 7)
    @SrmLength(max = 1000)
	private String materialDesc;

	@TableField("material_type")
    @ApiModelProperty(value = "物料类型", position = 8)
    @SrmLength(max = 100)
	private String materialType;

	@TableField("product_name")
    @ApiModelProperty(value = "产品名称", position = 9)
    @SrmLength(max = 100)
	private String productName;

	@TableField("material_spec")
    @ApiModelProperty(value = "物料规格", position = 22)
    @SrmLength(max = 1000)
	private String materialSpec;

	@TableField("material_group")
    @ApiModelProperty(value = "物料组", position = 23)
    @SrmLength(max = 100)
	private String materialGroup;

	@TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称", position = 24)
    @SrmLength(max = 100)
	private String materialGroupName;

	@TableField("cate_code")
    @ApiModelProperty(value = "物料分类编码", position = 25)
    @SrmLength(max = 100)
	private String cateCode;

	@TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称", position = 26)
    @SrmLength(max = 100)
	private String cateName;

	@TableField("project_name")
    @ApiModelProperty(value = "项目名称", position = 10)
    @SrmLength(max = 100)
	private String projectName;

	@TableField("person_in_charge")
    @ApiModelProperty(value = "负责人", position = 11)
    @SrmLength(max = 100)
	private String personInCharge;

	@TableField("mass_production_feasibility_explain")
    @ApiModelProperty(value = "量产可行性说明", position = 12)
    @SrmLength(max = 1000)
	private String massProductionFeasibilityExplain;

	/**
	 * Like pushToSource below, this flag holds "0" or "1" as text and takes its label from the yn
	 * dictionary.
	 */
	@TableField("supplier_ppap_file")
    @ApiModelProperty(value = "是否需供应商上传PPAP资料，0否，1是", position = 13)
	@Dict(dicCode = "yn")
    @SrmLength(max = 100)
	private String supplierPpapFile;

	@TableField("push_to_source")
    @ApiModelProperty(value = "是否推送货源清单，0否，1是", position = 17)
	@Dict(dicCode = "yn")
    @SrmLength(max = 50)
	private String pushToSource;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("source_valid_begin_time")
    @ApiModelProperty(value = "货源清单有效开始时间", position = 14)
    private Date sourceValidBeginTime;

    /**
     * Uses exactly the same patterns and zone as sourceValidBeginTime, so the two bounds of the
     * validity window are formatted and parsed alike.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField("source_valid_end_time")
    @ApiModelProperty(value = "货源清单有效结束时间", position = 15)
    private Date sourceValidEndTime;

	/**
	 * dicCode holds a condition on purchase_organization_info in which ${purchaseGroup} and
	 * ${busAccount} name fields of this class and org_category_code is fixed to purchaseGroup.
	 * dicText names org_name as the column to show. Renaming either field leaves its placeholder
	 * pointing at a name that no longer exists.
	 */
	@TableField("purchase_group")
    @ApiModelProperty(value = "采购组", position = 16)
	@Dict(dicCode = "org_code = '${purchaseGroup}' and org_category_code = 'purchaseGroup' and els_account = '${busAccount}'", dictTable = "purchase_organization_info", dicText = "org_name")
    @SrmLength(max = 100)
	private String purchaseGroup;

	/**
	 * This is a separately stored column. Nothing in this class keeps it in step with the
	 * dictionary label of purchaseGroup, so both must be set when the group changes.
	 */
	@TableField("purchase_group_name")
    @ApiModelProperty(value = "采购组名称", position = 17)
    @SrmLength(max = 100)
	private String purchaseGroupName;

	/**
	 * Same lookup as purchaseGroup, but with the category purchaseOrganization, so a code that
	 * also exists as a purchasing group still resolves to the organisation's name.
	 */
	@TableField("purchase_org")
    @ApiModelProperty(value = "采购组织", position = 18)
	@Dict(dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization' and els_account = '${busAccount}'", dictTable = "purchase_organization_info", dicText = "org_name")
    @SrmLength(max = 100)
	private String purchaseOrg;

	@TableField("purchase_org_name")
    @ApiModelProperty(value = "采购组织名称", position = 19)
    @SrmLength(max = 100)
	private String purchaseOrgName;

	/**
	 * The lookup is limited to the companyCode category within the buyer account given by
	 * busAccount.
	 */
	@TableField("company")
    @ApiModelProperty(value = "公司代码", position = 20)
	@Dict(dicCode = "org_code = '${company}' and org_category_code = 'companyCode' and els_account = '${busAccount}'", dictTable = "purchase_organization_info", dicText = "org_name")
    @SrmLength(max = 100)
	private String company;

	@TableField("company_name")
    @ApiModelProperty(value = "公司名称", position = 21)
    @SrmLength(max = 100)
	private String companyName;

	/**
	 * The lookup is limited to the factory category; factoryName below, like the other name
	 * columns, is stored apart from this label.
	 */
	@TableField("factory")
    @ApiModelProperty(value = "工厂编码", position = 22)
	@Dict(dicCode = "org_code = '${factory}' and org_category_code = 'factory' and els_account = '${busAccount}'", dictTable = "purchase_organization_info", dicText = "org_name")
    @SrmLength(max = 100)
	private String factory;

	@TableField("factory_name")
    @ApiModelProperty(value = "工厂名称", position = 23)
    @SrmLength(max = 100)
	private String factoryName;

	@TableField("upload_ppap")
    @ApiModelProperty(value = "是否已上传文件， 0否， 1是", position = 24)
    @SrmLength(max = 100)
	private String uploadPpap;

	@TableField("remark")
    @ApiModelProperty(value = "备注", position = 24)
    @SrmLength(max = 1000)
	private String remark;

	//扩展字段
	@TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 25)
    @SrmLength(max = 100)
	private String fbk1;

	/**
	 * fbk1 to fbk20 are spare text columns, each limited to 100 characters, and this class gives
	 * none of them a fixed meaning.
	 */
	@TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 26)
    @SrmLength(max = 100)
	private String fbk2;

	@TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 27)
    @SrmLength(max = 100)
	private String fbk3;

	@TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 28)
    @SrmLength(max = 100)
	private String fbk4;

	@TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 29)
    @SrmLength(max = 100)
	private String fbk5;

	@TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 30)
    @SrmLength(max = 100)
	private String fbk6;

	@TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 31)
    @SrmLength(max = 100)
	private String fbk7;

	@TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 32)
    @SrmLength(max = 100)
	private String fbk8;

	@TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 33)
    @SrmLength(max = 100)
	private String fbk9;

	@TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 34)
    @SrmLength(max = 100)
	private String fbk10;

	@TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 35)
    @SrmLength(max = 100)
	private String fbk11;

	@TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 36)
    @SrmLength(max = 100)
	private String fbk12;

	@TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 37)
    @SrmLength(max = 100)
	private String fbk13;

	@TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 38)
    @SrmLength(max = 100)
	private String fbk14;

	@TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 39)
    @SrmLength(max = 100)
	private String fbk15;

	@TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 40)
    @SrmLength(max = 100)
	private String fbk16;

	@TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 41)
    @SrmLength(max = 100)
	private String fbk17;

	@TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 42)
    @SrmLength(max = 100)
	private String fbk18;

	@TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 43)
    @SrmLength(max = 100)
	private String fbk19;

	@TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 44)
    @SrmLength(max = 100)
	private String fbk20;

	/**
	 * Allows 1000 characters, ten times the limit of each fbk column.
	 */
	@TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 45)
    @SrmLength(max = 1000)
	private String extendField;

    @ApiModelProperty(value = "物料id", position = 94)
	@TableField("material_id")
    @SrmLength(max = 50)
	private String materialId;

	@TableField("document_id")
    @ApiModelProperty(value = "联查id", position = 6)
	private String documentId;

	@TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID", position = 6)
	private String documentParentId;
}
