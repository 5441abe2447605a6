/*
 * Describes one line of an incoming-goods inspection record as a MyBatis-Plus entity bound to the
 * sale_quality_check_item table, with each field tied to the column named in its @TableField.
 * Lombok @Data generates the accessors, equals, hashCode and toString, so adding a field also
 * changes equality and string output. The @Schema descriptions carry the field texts into the
 * OpenAPI model, and each @SrmLength gives that field's declared maximum length. Quantities are
 * BigDecimal so decimal amounts stay exact, while sample size, order unit, codes and the ten spare
 * fbk columns are all plain strings. Unlike the other fields, documentId and documentParentId
 * carry no @SrmLength.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: sale_quality_check_item
 */
@Data
@TableName("sale_quality_check_item")
@Tag(name="sale_quality_check_item对象", description="销售来料检测行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleQualityCheckItem extends BaseEntity {
	/**
	 * A fixed serialVersionUID keeps the stream identity of this class stable when fields are
	 * added or removed. It only matters when instances go through Java serialization. Without it,
	 * the JVM derives the value from the class structure, so adding one column would make
	 * previously serialized objects fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@Schema(description = "头id")
	@SrmLength(max = 50)
	private String headId;
	/**relationId*/
	@TableField(value = "relation_id")
	@Schema(description = "relationId")
	@SrmLength(max = 50)
	private String relationId;
	/**目前只根据收货凭证生成:0收货凭证生成,1其他*/
	@TableField(value = "source_type")
	@Schema(description = "目前只根据收货凭证生成:0收货凭证生成,1其他")
	@SrmLength(max = 100)
	private String sourceType;
	/**收货凭证号*/
	@TableField(value = "source_number")
	@Schema(description = "收货凭证号")
	@SrmLength(max = 100)
	private String sourceNumber;
	/**来源单据行号*/
	@TableField(value = "source_item_number")
	@Schema(description = "来源单据行号")
	@SrmLength(max = 50)
	private String sourceItemNumber;
	/**检验单号*/
	@TableField(value = "check_number")
	@Schema(description = "检验单号")
	@SrmLength(max = 100)
	private String checkNumber;
	/**检验单行号*/
	@TableField(value = "item_number")
	@Schema(description = "检验单行号")
	@SrmLength(max = 50)
	private String itemNumber;
	/**0:取物料主数据的检验类型,1其它*/
	@TableField(value = "check_type")
	@Schema(description = "0:取物料主数据的检验类型,1其它")
	@SrmLength(max = 100)
	private String checkType;
	/**采购订单号:关联收货凭证获取*/
	@TableField(value = "order_number")
	@Schema(description = "采购订单号:关联收货凭证获取")
	@SrmLength(max = 100)
	private String orderNumber;
	/**订单行号:关联收货凭证获取*/
	@TableField(value = "order_item_number")
	@Schema(description = "订单行号:关联收货凭证获取")
	@SrmLength(max = 100)
	private String orderItemNumber;
	/**物料编号*/
	@TableField(value = "material_number")
	@Schema(description = "物料编号")
	@SrmLength(max = 100)
	private String materialNumber;
	/**物料规格*/
	@TableField(value = "material_spec")
	@Schema(description = "物料规格")
	@SrmLength(max = 1000)
	private String materialSpec;
	/**物料名称*/
	@TableField(value = "material_name")
	@Schema(description = "物料名称")
	@SrmLength(max = 100)
	private String materialName;
	/**物料描述*/
	@TableField(value = "material_desc")
	@Schema(description = "物料描述")
	@SrmLength(max = 1000)
	private String materialDesc;
	/**物料组*/
	@TableField(value = "material_group")
	@Schema(description = "物料组")
	@SrmLength(max = 100)
	private String materialGroup;
	/**物料组名称*/
	@TableField(value = "material_group_name")
	@Schema(description = "物料组名称")
	@SrmLength(max = 100)
	private String materialGroupName;
	/**物料分类名称*/
	@TableField(value = "cate_name")
	@Schema(description = "物料分类名称")
	@SrmLength(max = 100)
	private String cateName;
	/**物料分类:0代表，1代表*/
	@TableField(value = "cate_code")
	@Schema(description = "物料分类:0代表，1代表")
	@SrmLength(max = 100)
	private String cateCode;
	/**检验数量:收货凭证数量*/
	@TableField(value = "check_quantity")
	@Schema(description = "检验数量:收货凭证数量")
	@SrmLength(max = 12)
	private BigDecimal checkQuantity;
	/**实际批量:实际检查数量，质检员手工录入*/
	@TableField(value = "actual_batch")
	@Schema(description = "实际批量:实际检查数量，质检员手工录入")
	@SrmLength(max = 12)
	private BigDecimal actualBatch;
	/**采样大小*/
	@TableField(value = "sample_size")
	@Schema(description = "采样大小")
	@SrmLength(max = 100)
	private String sampleSize;
	/**采购订单行的订单单位*/
	@TableField(value = "order_unit")
	@Schema(description = "采购订单行的订单单位")
	@SrmLength(max = 100)
	private String orderUnit;
	/**检验破坏数量;质检员手工录入*/
	@TableField(value = "check_damage_quantity")
	@Schema(description = "检验破坏数量;质检员手工录入")
	@SrmLength(max = 12)
	private BigDecimal checkDamageQuantity;
	/**不良品数量：质检员手工录入*/
	@TableField(value = "number_defective_products")
	@Schema(description = "不良品数量：质检员手工录入")
	@SrmLength(max = 12)
	private BigDecimal numberDefectiveProducts;
	/**检验标准:质检员手工录入*/
	@TableField(value = "check_standards")
	@Schema(description = "检验标准:质检员手工录入")
	@SrmLength(max = 100)
	private String checkStandards;
	/**检验结果*/
	@TableField(value = "test_result")
	@Schema(description = "检验结果")
	@SrmLength(max = 1000)
	private String testResult;
	/**决策结论*/
	@TableField(value = "decision_conclusion")
	@Schema(description = "决策结论")
	@SrmLength(max = 1000)
	private String decisionConclusion;
	/**不良理由*/
	@TableField(value = "bad_reasons")
	@Schema(description = "不良理由")
	@SrmLength(max = 1000)
	private String badReasons;
	/**不良分类*/
	@TableField(value = "bad_classification")
	@Schema(description = "不良分类")
	@SrmLength(max = 100)
	private String badClassification;
	/**备用字段1*/
	@TableField(value = "fbk1")
	@Schema(description = "备用字段1")
	@SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField(value = "fbk2")
	@Schema(description = "备用字段2")
	@SrmLength(max = 100)
	private String fbk2;
	/**备用字段3*/
	@TableField(value = "fbk3")
	@Schema(description = "备用字段3")
	@SrmLength(max = 100)
	private String fbk3;
	/**备用字段4*/
	@TableField(value = "fbk4")
	@Schema(description = "备用字段4")
	@SrmLength(max = 100)
	private String fbk4;
	/**备用字段5*/
	@TableField(value = "fbk5")
	@Schema(description = "备用字段5")
	@SrmLength(max = 100)
	private String fbk5;
	/**备用字段6*/
	@TableField(value = "fbk6")
	@Schema(description = "备用字段6")
	@SrmLength(max = 100)
	private String fbk6;
	/**备用字段7*/
	@TableField(value = "fbk7")
	@Schema(description = "备用字段7")
	@SrmLength(max = 100)
	private String fbk7;
	/**备用字段8*/
	@TableField(value = "fbk8")
	@Schema(description = "备用字段8")
	@SrmLength(max = 100)
	private String fbk8;
	/**fbk9*/
	@TableField(value = "fbk9")
	@Schema(description = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**fbk10*/
	@TableField(value = "fbk10")
	@Schema(description = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**物料唯一标识*/
	@TableField(value = "material_id")
	@Schema(description = "物料唯一标识")
	@SrmLength(max = 50)
	private String materialId;
	/**联查id*/
	@TableField(value = "document_id")
	@Schema(description = "联查id")
	private String documentId;
	/**父节点ID*/
	@TableField(value = "document_parent_id")
	@Schema(description = "父节点ID")
	private String documentParentId;
}
