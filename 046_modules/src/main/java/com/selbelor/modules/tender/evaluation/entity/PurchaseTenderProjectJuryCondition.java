/*
 * Maps one row of the purchase_tender_project_jury_condition table through MyBatis-Plus, holding
 * one set of criteria for drawing experts. Each row holds the owning head record, subpackage and
 * project ids, the expert library, level, type and class, region and speciality codes with display
 * names, the material category and how many experts to draw. @TableField binds each field to its
 * column, and Lombok @Data generates the accessors, equals, hashCode and toString that callers
 * use. @Dict tags coded fields with a dictionary key, and @SrmLength caps each value, e.g. 100 for
 * ids and 4000 for region and speciality names.
 */
package com.selbelor.modules.tender.evaluation.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: purchase_tender_project_jury_condition对象
 */
@Data
@TableName("purchase_tender_project_jury_condition")
@Tag(name = "purchase_tender_project_jury_condition对象", description = "专家抽取条件")
public class PurchaseTenderProjectJuryCondition extends BaseHeadEntity {
	/**
	 * Fixed version id for Java serialization of this entity. Keeping it at 1 lets instances
	 * serialized earlier still be read back after compatible changes such as added fields.
	 * Changing it makes those older serialized copies fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**评委会信息*/
	@Schema(description = "评委会信息")
	@TableField(value = "head_id")
	@SrmLength(max = 100)
	private java.lang.String headId;
	/**分包唯一标识*/
	@Schema(description = "分包唯一标识")
	@TableField(value = "subpackage_id")
	@SrmLength(max = 100)
	private java.lang.String subpackageId;
	/**项目id*/
	@Schema(description = "项目id")
	@TableField(value = "tender_project_id")
	@SrmLength(max = 100)
	private java.lang.String tenderProjectId;
	/**条件名称*/
	@Schema(description = "条件名称")
	@TableField(value = "condition_name")
	@SrmLength(max = 100)
	private java.lang.String conditionName;
	/**来源专家库：0-平台专家库、1-企业专家库、2-业主专家库*/
	@Schema(description = "来源专家库：0-平台专家库、1-企业专家库、2-业主专家库")
	@TableField(value = "source_library")
	@Dict("srmSpecialistLibrary")
	@SrmLength(max = 100)
	private java.lang.String sourceLibrary;
	/**专家级别*/
	@Schema(description = "专家级别")
	@TableField(value = "specialist_level")
	@Dict("srmSpecialistLevel")
	@SrmLength(max = 100)
	private java.lang.String specialistLevel;
	/**专家类型（0-内部专家，1-外部专家）*/
	@Schema(description = "专家类型（0-内部专家，1-外部专家）")
	@TableField(value = "specialist_type")
	@Dict("srmSpecialistType")
	@SrmLength(max = 100)
	private java.lang.String specialistType;
	/**专家类别（0-商务，1-技术，2-审计，3-不限）*/
	@Schema(description = "专家类别（0-商务，1-技术，2-审计，3-不限）")
	@TableField(value = "specialist_classes")
	@Dict("srmSpecialistClasses")
	@SrmLength(max = 100)
	private java.lang.String specialistClasses;
	/**专家所属地域*/
	@Schema(description = "专家所属地域")
	@TableField(value = "address_code")
	@SrmLength(max = 1000)
	private java.lang.String addressCode;
	/**专家专业*/
	@Schema(description = "专家专业")
	@TableField(value = "specialized_code")
	@SrmLength(max = 1000)
	private java.lang.String specializedCode;
	/**专家所属地域*/
	@Schema(description = "专家所属地域")
	@TableField(value = "address_name")
	@SrmLength(max = 4000)
	private java.lang.String addressName;
	/**专家专业*/
	@Schema(description = "专家专业")
	@TableField(value = "specialized_Name")
	@SrmLength(max = 4000)
	private java.lang.String specializedName;
	/**物料分类*/
	@Schema(description = "物料分类")
	@TableField(value = "cate_code")
	@SrmLength(max = 100)
	private java.lang.String cateCode;
	/**物料分类名称*/
	@Schema(description = "物料分类名称")
	@TableField(value = "cate_name")
	@SrmLength(max = 100)
	private java.lang.String cateName;
	/**抽取人数*/
	@Schema(description = "抽取人数")
	@TableField(value = "extract_number")
	@SrmLength(max = 100)
	private java.lang.Integer extractNumber;
	/**备用字段1*/
	@Schema(description = "备用字段1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private java.lang.String fbk1;
	/**备用字段2*/
	@Schema(description = "备用字段2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private java.lang.String fbk2;
	/**备用字段3*/
	@Schema(description = "备用字段3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private java.lang.String fbk3;
	/**备用字段4*/
	@Schema(description = "备用字段4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private java.lang.String fbk4;
	/**备用字段5*/
	@Schema(description = "备用字段5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private java.lang.String fbk5;
	/**备用字段6*/
	@Schema(description = "备用字段6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private java.lang.String fbk6;
}
