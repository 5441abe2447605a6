/*
 * Maps one line of an inspection plan to a row of table els_inspection_plan_item, with one string
 * column per field except the Date column actualCompletionDate. Lombok generates the accessors;
 * because of @Accessors(chain = true) each setter returns this, so calls can be chained.
 * @EqualsAndHashCode(callSuper = false) compares only the fields declared here and ignores those
 * inherited from BaseEntity. The @Dict annotations on purchaseOrg, company and factory put the
 * field's own value into a ${...} placeholder and look up its display text in
 * purchase_organization_info. The other @Dict fields name a dictionary code instead.
 * actualCompletionDate is formatted as yyyy-MM-dd in GMT+8, so its time of day is dropped.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 考察计划行信息
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("els_inspection_plan_item")
@ApiModel(value = "els_inspection_plan_item对象", description = "考察计划行信息")
@ToString
public class ElsInspectionPlanItem extends BaseEntity {

	/**
	 * Java serialization checks this fixed value when it reads back a stored or transmitted
	 * instance. Changing it makes any instance serialized under the old value fail with
	 * InvalidClassException, even if no field has changed. Keeping it at 1L while adding or
	 * removing fields lets those older forms still load. Fields missing from the older form keep
	 * their default values, such as null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 关联id
	 */
	@Excel(name = "关联id", width = 15)
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "关联id", position = 2)
	private java.lang.String relationId;
	/**
	 * 头表id
	 */
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id", position = 3)
	private java.lang.String headId;
	/**
	 * 考察计划单号
	 */
	@Excel(name = "考察计划单号", width = 15)
	@TableField(value = "plan_number")
	@ApiModelProperty(value = "考察计划单号", position = 4)
	private java.lang.String planNumber;
	/**
	 * 现场考察单号
	 */
	@Excel(name = "现场考察单号", width = 15)
	@TableField(value = "inspection_number")
	@ApiModelProperty(value = "现场考察单号", position = 5)
	private java.lang.String inspectionNumber;
	/**
	 * 考察计划单行号
	 */
	@Excel(name = "考察计划单行号", width = 15)
	@TableField(value = "item_number")
	@ApiModelProperty(value = "考察计划单行号", position = 6)
	private java.lang.String itemNumber;
	/**
	 * 采购商名称
	 */
	@Excel(name = "采购商名称", width = 15)
	@TableField(value = "purchase_name")
	@ApiModelProperty(value = "采购商名称", position = 7)
	private java.lang.String purchaseName;
	/**
	 * 供应商账号
	 */
	@Excel(name = "供应商账号", width = 15)
	@TableField(value = "to_els_account")
	@ApiModelProperty(value = "供应商账号", position = 8)
	private java.lang.String toElsAccount;
	/**
	 * 供应商ERP编码
	 */
	@Excel(name = "供应商ERP编码", width = 15)
	@TableField(value = "supplier_code")
	@ApiModelProperty(value = "供应商ERP编码", position = 6)
	@SrmLength(max = 100)
	private java.lang.String supplierCode;
	/**
	 * 供应商名称
	 */
	@Excel(name = "供应商名称", width = 15)
	@TableField(value = "supplier_name")
	@ApiModelProperty(value = "供应商名称", position = 9)
	private java.lang.String supplierName;
	/**
	 * 供应商状态
	 */
	@Excel(name = "供应商状态", width = 15)
	@TableField(value = "supplier_status")
	@ApiModelProperty(value = "供应商状态", position = 10)
	@Dict(dicCode = "srmSupplierStatus")
	private java.lang.String supplierStatus;

	/**
	 * 供应商绩效
	 */
	@Excel(name = "供应商绩效", width = 15)
	@TableField(value = "performance_level")
	@ApiModelProperty(value = "供应商绩效", position = 11)
	private java.lang.String performanceLevel;

	/**
	 * 供应商分类
	 */
	@TableField(value = "supplier_classify")
	@ApiModelProperty(value = "供应商分类", position = 22)
	@Dict(dicCode = "Supplier_class2")
	@SrmLength(max = 100)
	private java.lang.String supplierClassify;

	/**
	 * 供应商联系人名称
	 */
	@Excel(name = "供应商联系人名称", width = 15)
	@TableField(value = "sale_contact")
	@ApiModelProperty(value = "供应商联系人名称", position = 12)
	private java.lang.String saleContact;
	/**
	 * 供应商联系电话
	 */
	@Excel(name = "供应商联系电话", width = 15)
	@TableField(value = "sale_contact_telphone")
	@ApiModelProperty(value = "供应商联系电话", position = 13)
	private java.lang.String saleContactTelphone;
	/**
	 * 计划月份 数据字典 值为：1-12
	 */
	@Excel(name = "计划月份 数据字典 值为：1-12", width = 15)
	@TableField(value = "plan_month")
	@ApiModelProperty(value = "计划月份 数据字典 值为：1-12", position = 14)
	@Dict(dicCode = "monthList")
	private java.lang.String planMonth;
	/**
	 * 考察标准分类
	 */
	@Excel(name = "考察标准分类", width = 15)
	@TableField(value = "inspection_standard_classify")
	@ApiModelProperty(value = "考察标准分类", position = 15)
	private java.lang.String inspectionStandardClassify;
	/**
	 * 考察标准名称
	 */
	@Excel(name = "考察标准名称", width = 15)
	@TableField(value = "inspection_standard_name")
	@ApiModelProperty(value = "考察标准名称", position = 16)
	private java.lang.String inspectionStandardName;

	/**
	 * 考察标准id
	 */
	@Excel(name = "考察标准id", width = 15)
	@TableField(value = "inspection_standard_id")
	@ApiModelProperty(value = "考察标准id", position = 16)
	private java.lang.String inspectionStandardId;

	/**
	 * 现场考察业务模板id
	 */
	@Excel(name = "现场考察业务模板id", width = 15)
	@TableField(value = "inspection_template_id")
	@ApiModelProperty(value = "现场考察业务模板id", position = 17)
	private java.lang.String inspectionTemplateId;
	/**
	 * 现场考察业务模板名称
	 */
	@Excel(name = "现场考察业务模板名称", width = 15)
	@TableField(value = "inspection_template_name")
	@ApiModelProperty(value = "现场考察业务模板名称", position = 18)
	private java.lang.String inspectionTemplateName;
	/**
	 * 现场考察业务模板编号
	 */
	@Excel(name = "现场考察业务模板编号", width = 15)
	@TableField(value = "inspection_template_number")
	@ApiModelProperty(value = "现场考察业务模板编号", position = 18)
	private java.lang.String inspectionTemplateNumber;
	/**
	 * 现场考察业务模板版本号
	 */
	@Excel(name = "现场考察业务模板版本号", width = 15)
	@TableField(value = "inspection_template_version")
	@ApiModelProperty(value = "现场考察业务模板版本号", position = 18)
	private java.lang.String inspectionTemplateVersion;
	/**
	 * 现场考察业务模板ELS账号
	 */
	@Excel(name = "现场考察业务模板ELS账号", width = 15)
	@TableField(value = "inspection_template_elsaccount")
	@ApiModelProperty(value = "现场考察业务模板ELS账号", position = 18)
	private java.lang.String inspectionTemplateElsAccount;
	/**
	 * 采购组织
	 */
	@Excel(name = "采购组织", width = 15)
	@TableField(value = "purchase_org")
	@ApiModelProperty(value = "采购组织", position = 19)
	@Dict(dicText ="org_name", dicCode = "org_code = '${purchaseOrg}' and org_category_code = 'purchaseOrganization'",
			dictTable = "purchase_organization_info")
	private java.lang.String purchaseOrg;
	/**
	 * 公司
	 */
	@TableField(value = "company")
	@ApiModelProperty(value = "公司", position = 16)
	@Dict(dicText="concat(org_code,'_',org_name)",dicCode = "org_code = '${company}' and org_category_code = 'companyCode'", dictTable="purchase_organization_info")
	private java.lang.String company;
	/**
	 * 工厂
	 */
	@TableField(value = "factory")
	@ApiModelProperty(value = "工厂", position = 17)
	@Dict(dicText="org_name",dicCode = "org_code = '${factory}' and org_category_code = 'factory'", dictTable="purchase_organization_info")
	private java.lang.String factory;
	/**
	 * 备注
	 */
	@Excel(name = "备注", width = 15)
	@TableField(value = "remark")
	@ApiModelProperty(value = "备注", position = 22)
	private java.lang.String remark;
	/**
	 * 实际完成时间
	 */
	@Excel(name = "实际完成时间", width = 15, format = "yyyy-MM-dd")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@TableField(value = "actual_completion_date")
	@ApiModelProperty(value = "实际完成时间", position = 23)
	private java.util.Date actualCompletionDate;
	/**
	 * 考察得分
	 */
	@Excel(name = "考察得分", width = 15)
	@TableField(value = "inspect_score")
	@ApiModelProperty(value = "考察得分", position = 24)
	private java.lang.String inspectScore;
	/**
	 * 得分等级
	 */
	@Excel(name = "得分等级", width = 15)
	@TableField(value = "score_grade")
	@ApiModelProperty(value = "得分等级", position = 25)
	private java.lang.String scoreGrade;
	/**
	 * 考察结论
	 */
	@Excel(name = "考察结论", width = 15)
	@TableField(value = "inspection_conclusion")
	@ApiModelProperty(value = "考察结论", position = 26)
	@Dict(dicCode = "inspection_conclusion")
	private java.lang.String inspectionConclusion;
	/**
	 * 创建人ID
	 */
	@Excel(name = "创建人ID", width = 15)
	@TableField(value = "create_by_id")
	@ApiModelProperty(value = "创建人ID", position = 27)
	private java.lang.String createById;
	/**
	 * 修改人ID
	 */
	@Excel(name = "修改人ID", width = 15)
	@TableField(value = "update_by_id")
	@ApiModelProperty(value = "修改人ID", position = 28)
	private java.lang.String updateById;
	/**
	 * fbk1
	 */
	@Excel(name = "fbk1", width = 15)
	@TableField(value = "fbk1")
	@ApiModelProperty(value = "fbk1", position = 29)
	private java.lang.String fbk1;
	/**
	 * fbk2
	 */
	@Excel(name = "fbk2", width = 15)
	@TableField(value = "fbk2")
	@ApiModelProperty(value = "fbk2", position = 30)
	private java.lang.String fbk2;
	/**
	 * fbk3
	 */
	@Excel(name = "fbk3", width = 15)
	@TableField(value = "fbk3")
	@ApiModelProperty(value = "fbk3", position = 31)
	private java.lang.String fbk3;
	/**
	 * fbk4
	 */
	@Excel(name = "fbk4", width = 15)
	@TableField(value = "fbk4")
	@ApiModelProperty(value = "fbk4", position = 32)
	private java.lang.String fbk4;
	/**
	 * fbk5
	 */
	@Excel(name = "fbk5", width = 15)
	@TableField(value = "fbk5")
	@ApiModelProperty(value = "fbk5", position = 33)
	private java.lang.String fbk5;
	/**
	 * fbk6
	 */
	@Excel(name = "fbk6", width = 15)
	@TableField(value = "fbk6")
	@ApiModelProperty(value = "fbk6", position = 34)
	private java.lang.String fbk6;
	/**
	 * fbk7
	 */
	@Excel(name = "fbk7", width = 15)
	@TableField(value = "fbk7")
	@ApiModelProperty(value = "fbk7", position = 35)
	private java.lang.String fbk7;
	/**
	 * fbk8
	 */
	@Excel(name = "fbk8", width = 15)
	@TableField(value = "fbk8")
	@ApiModelProperty(value = "fbk8", position = 36)
	private java.lang.String fbk8;
	/**
	 * fbk9
	 */
	@Excel(name = "fbk9", width = 15)
	@TableField(value = "fbk9")
	@ApiModelProperty(value = "fbk9", position = 37)
	private java.lang.String fbk9;
	/**
	 * fbk10
	 */
	@Excel(name = "fbk10", width = 15)
	@TableField(value = "fbk10")
	@ApiModelProperty(value = "fbk10", position = 38)
	private java.lang.String fbk10;
	/**
	 * fbk11
	 */
	@Excel(name = "fbk11", width = 15)
	@TableField(value = "fbk11")
	@ApiModelProperty(value = "fbk11", position = 39)
	private java.lang.String fbk11;
	/**
	 * fbk12
	 */
	@Excel(name = "fbk12", width = 15)
	@TableField(value = "fbk12")
	@ApiModelProperty(value = "fbk12", position = 40)
	private java.lang.String fbk12;
	/**
	 * fbk13
	 */
	@Excel(name = "fbk13", width = 15)
	@TableField(value = "fbk13")
	@ApiModelProperty(value = "fbk13", position = 41)
	private java.lang.String fbk13;
	/**
	 * fbk14
	 */
	@Excel(name = "fbk14", width = 15)
	@TableField(value = "fbk14")
	@ApiModelProperty(value = "fbk14", position = 42)
	private java.lang.String fbk14;
	/**
	 * fbk15
	 */
	@Excel(name = "fbk15", width = 15)
	@TableField(value = "fbk15")
	@ApiModelProperty(value = "fbk15", position = 43)
	private java.lang.String fbk15;
	/**
	 * fbk16
	 */
	@Excel(name = "fbk16", width = 15)
	@TableField(value = "fbk16")
	@ApiModelProperty(value = "fbk16", position = 44)
	private java.lang.String fbk16;
	/**
	 * fbk17
	 */
	@Excel(name = "fbk17", width = 15)
	@TableField(value = "fbk17")
	@ApiModelProperty(value = "fbk17", position = 45)
	private java.lang.String fbk17;
	/**
	 * fbk18
	 */
	@Excel(name = "fbk18", width = 15)
	@TableField(value = "fbk18")
	@ApiModelProperty(value = "fbk18", position = 46)
	private java.lang.String fbk18;
	/**
	 * fbk19
	 */
	@Excel(name = "fbk19", width = 15)
	@TableField(value = "fbk19")
	@ApiModelProperty(value = "fbk19", position = 47)
	private java.lang.String fbk19;
	/**
	 * fbk20
	 */
	@Excel(name = "fbk20", width = 15)
	@TableField(value = "fbk20")
	@ApiModelProperty(value = "fbk20", position = 48)
	private java.lang.String fbk20;
	/**
	 * 扩展字段
	 */
	@Excel(name = "扩展字段", width = 15)
	@TableField(value = "extend_field")
	@ApiModelProperty(value = "扩展字段", position = 49)
	private java.lang.String extendField;
	/**
	 * 物料唯一标识
	 */
	@Excel(name = "物料唯一标识", width = 15)
	@TableField(value = "material_id")
	@ApiModelProperty(value = "物料唯一标识", position = 50)
	private java.lang.String materialId;
	/**
	 * 联查id
	 */
	@Excel(name = "联查id", width = 15)
	@TableField(value = "document_id")
	@ApiModelProperty(value = "联查id", position = 51)
	private java.lang.String documentId;
	/**
	 * 流程行Id(全流程唯一)
	 */
	@Excel(name = "流程行Id(全流程唯一)", width = 15)
	@TableField(value = "document_item_id")
	@ApiModelProperty(value = "流程行Id(全流程唯一)", position = 52)
	private java.lang.String documentItemId;
	/**
	 * 父节点ID
	 */
	@Excel(name = "父节点ID", width = 15)
	@TableField(value = "document_parent_id")
	@ApiModelProperty(value = "父节点ID", position = 53)
	private java.lang.String documentParentId;
	/**
	 * 是否生成现场考察单
	 */
	@Excel(name = "是否生成现场考察单", width = 15)
	@TableField(value = "generate_inspection_status")
	@ApiModelProperty(value = "是否生成现场考察单", position = 53)
	@Dict(dicCode = "yn")
	private java.lang.String generateInspectionStatus;
}
