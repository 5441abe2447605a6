/*
 * Maps one row of the purchase_sample_check_item table to a Lombok @Data bean, which generates the
 * getters, setters, equals, hashCode and toString for every field below, on top of what BaseEntity
 * supplies. Each field names its column explicitly through @TableField. That matters where the
 * names differ: the qualified field is stored in is_qualified as a String code, which its comment
 * reads as 0 for pass and 1 for fail. @SrmLength puts a maximum on every value, including the
 * three BigDecimal quantities, and @Dict ties checkType, defectLevel, qualified and defectiveType
 * to the named dictionary codes. Nothing in the class relates checkQuantity to qualifiedQuantity
 * plus defectiveQuantity, so any arithmetic rule between them must be kept by the callers that
 * fill the row. Only relationId carries @Excel.
 */
package com.selbelor.modules.sample.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_sample_check_item
 */
@Data
@TableName("purchase_sample_check_item")
@Tag(name = "purchase_sample_check_item对象", description = "采购样品检测行")
public class PurchaseSampleCheckItem extends BaseEntity {

	/**
	 * Fixing the serial version at 1L means Java serialization never derives one from the class
	 * shape. Adding or removing one of the many columns below, such as another fbk slot, therefore
	 * does not by itself make previously serialized instances unreadable. The fields that follow
	 * fall into three groups: keys and numbering (headId, relationId, checkNumber, itemNumber),
	 * test details and results, and twenty interchangeable fbk String columns capped at 100
	 * characters each. The remark, defectiveDesc and extendField columns allow up to 1000
	 * characters.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 头表id
	 */
	@TableField(value = "head_id")
	@Schema(description = "头表id")
	@SrmLength(max = 50)
	private String headId;
	/**
	 * 关联Id
	 */
	@Excel(name = "关联Id", width = 15)
	@TableField(value = "relation_id")
	@Schema(description = "关联Id")
	@SrmLength(max = 50)
	private String relationId;
	/**
	 * 单据编码
	 */
	@TableField(value = "check_number")
	@Schema(description = "单据编码")
	@SrmLength(max = 100)
	private String checkNumber;
	/**
	 * 行号
	 */
	@TableField(value = "item_number")
	@Schema(description = "单据行号")
	@SrmLength(max = 50)
	private String itemNumber;
	/**
	 * 检测项目分类
	 */
	@TableField(value = "check_type")
	@Schema(description = "检测项目分类")
	@Dict("sampleCheckType")
	@SrmLength(max = 100)
	private String checkType;
	/**
	 * 检测项目
	 */
	@TableField(value = "check_project")
	@Schema(description = "检测项目")
	@SrmLength(max = 100)
	private String checkProject;
	/**
	 * 检测标准
	 */
	@TableField(value = "check_standard")
	@Schema(description = "检测标准")
	@SrmLength(max = 100)
	private String checkStandard;
	/**
	 * 检测方法
	 */
	@TableField(value = "check_method")
	@Schema(description = "检测方法")
	@SrmLength(max = 100)
	private String checkMethod;
	/**
	 * 缺陷等级
	 */
	@TableField(value = "defect_level")
	@Schema(description = "缺陷等级")
	@SrmLength(max = 100)
	@Dict("SRM8DDefectRank")
	private String defectLevel;
	/**
	 * 检测数量
	 */
	@TableField(value = "check_quantity")
	@Schema(description = "检测数量")
	@SrmLength(max = 12)
	private BigDecimal checkQuantity;
	/**
	 * 合格数量
	 */
	@TableField(value = "qualified_quantity")
	@Schema(description = "合格数量")
	@SrmLength(max = 12)
	private BigDecimal qualifiedQuantity;
	/**
	 * 不良数量
	 */
	@TableField(value = "defective_quantity")
	@Schema(description = "不良数量")
	@SrmLength(max = 12)
	private BigDecimal defectiveQuantity;
	/**
	 * 检测结果：0：合格、1：不合格
	 */
	@TableField(value = "is_qualified")
	@Schema(description = "检测结果：0：合格、1：不合格")
	@SrmLength(max = 100)
	@Dict("sampleDeduce")
	private String qualified;
	/**
	 * 不良分类（数据字典）
	 */
	@TableField(value = "defective_type")
	@Schema(description = "不良分类（数据字典）")
	@SrmLength(max = 100)
	@Dict("DefectionTypes")
	private String defectiveType;
	/**
	 * 不良描述
	 */
	@TableField(value = "defective_desc")
	@Schema(description = "不良描述")
	@SrmLength(max = 1000)
	private String defectiveDesc;
	/**
	 * 检测负责人
	 */
	@TableField(value = "principal")
	@Schema(description = "检测负责人")
	@SrmLength(max = 100)
	private String principal;
	/**
	 * 备注
	 */
	@TableField(value = "remark")
	@Schema(description = "备注")
	@SrmLength(max = 1000)
	private String remark;
	/**
	 * fbk1
	 */
	@TableField(value = "fbk1")
	@Schema(description = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * fbk2
	 */
	@TableField(value = "fbk2")
	@Schema(description = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * fbk3
	 */
	@TableField(value = "fbk3")
	@Schema(description = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * fbk4
	 */
	@TableField(value = "fbk4")
	@Schema(description = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * fbk5
	 */
	@TableField(value = "fbk5")
	@Schema(description = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * fbk6
	 */
	@TableField(value = "fbk6")
	@Schema(description = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**
	 * fbk7
	 */
	@TableField(value = "fbk7")
	@Schema(description = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * fbk8
	 */
	@TableField(value = "fbk8")
	@Schema(description = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * fbk9
	 */
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * fbk10
	 */
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**
	 * fbk11
	 */
	@TableField(value = "fbk11")
	@Schema(description = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**
	 * fbk12
	 */
	@TableField(value = "fbk12")
	@Schema(description = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**
	 * fbk13
	 */
	@TableField(value = "fbk13")
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	private String fbk13;
	/**
	 * fbk14
	 */
	@TableField(value = "fbk14")
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	private String fbk14;
	/**
	 * fbk15
	 */
	@TableField(value = "fbk15")
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	private String fbk15;
	/**
	 * fbk16
	 */
	@TableField(value = "fbk16")
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	private String fbk16;
	/**
	 * fbk17
	 */
	@TableField(value = "fbk17")
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	private String fbk17;
	/**
	 * fbk18
	 */
	@TableField(value = "fbk18")
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	private String fbk18;
	/**
	 * fbk19
	 */
	@TableField(value = "fbk19")
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	private String fbk19;
	/**
	 * fbk20
	 */
	@TableField(value = "fbk20")
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	private String fbk20;
	/**
	 * 扩展字段
	 */
	@TableField(value = "extend_field")
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	private String extendField;

}
