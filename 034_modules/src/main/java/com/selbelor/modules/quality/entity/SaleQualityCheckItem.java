/*
 * Holds one line of a sales incoming-material quality check, mapped by MyBatis-Plus to the
 * sale_quality_check_item table, with each field bound to its column through @TableField. headId
 * ties the line to its check header, and the source, order and material fields carry data copied
 * from the goods receipt and the material master. Quantities are BigDecimal, so decimal amounts
 * keep their exact scale. Lombok generates accessors, and chained setters return the same object,
 * as in new SaleQualityCheckItem().setHeadId(h).setCheckQuantity(q). Lombok's generated equals and
 * hashCode by default compare only the fields declared here, not those inherited from BaseEntity.
 */
package com.selbelor.modules.quality.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: 销售来料检测行
 */
@Data
@Accessors(chain = true)
@TableName("sale_quality_check_item")
@ApiModel(value = "sale_quality_check_item对象", description = "销售来料检测行")
@ReadConfig(ReadConfigType.ITEM)
public class SaleQualityCheckItem extends BaseEntity {

    /**
     * When instances go through Java serialization, this fixed value is used in place of a hash
     * computed from the class shape, so adding a field keeps older serialized lines readable.
     * Changing the value makes any stored stream written with 1L fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField("head_id")
	@ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
	private String headId;
    /**relationId*/
    @TableField("relation_id")
    @ApiModelProperty(value = "relationId",position = 3)
    @SrmLength(max = 50)
    private String relationId;
    /**目前只根据收货凭证生成:0收货凭证生成,1其他*/
    @TableField("source_type")
    @ApiModelProperty(value = "目前只根据收货凭证生成:0收货凭证生成,1其他",position = 4)
    @SrmLength(max = 100)
    private String sourceType;
    /**收货凭证号*/
    @TableField("source_number")
    @ApiModelProperty(value = "收货凭证号",position = 5)
    @SrmLength(max = 100)
    private String sourceNumber;
	/**来源单据行号*/
	@TableField("source_item_number")
	@ApiModelProperty(value = "来源单据行号",position = 6)
    @SrmLength(max = 50)
	private String sourceItemNumber;
    /** 检验单号*/
    @TableField("check_number")
    @ApiModelProperty(value = "检验单号",position = 6)
    @SrmLength(max = 100)
    private String checkNumber;
    /**检验单行号*/
    @TableField("item_number")
    @ApiModelProperty(value = "检验单行号",position = 6)
    @SrmLength(max = 50)
    private String itemNumber;
    /** 0:取物料主数据的检验类型,1其它*/
    @TableField("check_type")
    @ApiModelProperty(value = "0:取物料主数据的检验类型,1其它",position = 7)
    @SrmLength(max = 100)
    private String checkType;
    /**采购订单号:关联收货凭证获取*/
    @TableField("order_number")
    @ApiModelProperty(value = "采购订单号:关联收货凭证获取",position = 8)
    @SrmLength(max = 100)
    private String orderNumber;
    /**订单行号:关联收货凭证获取*/
    @TableField("order_item_number")
    @ApiModelProperty(value = "订单行号:关联收货凭证获取",position = 9)
    @SrmLength(max = 100)
    private String orderItemNumber;
    /**物料编号*/
    @TableField("material_number")
    @ApiModelProperty(value = "物料编号",position = 10)
    @SrmLength(max = 100)
    private String materialNumber;
    /**物料规格*/
    @TableField("material_spec")
    @ApiModelProperty(value = "物料规格",position = 19)
    @SrmLength(max = 1000)
    private String materialSpec;
    /**物料名称*/
    @TableField("material_name")
    @ApiModelProperty(value = "物料名称",position = 11)
    @SrmLength(max = 100)
    private String materialName;
    /**物料描述*/
    @TableField("material_desc")
    @ApiModelProperty(value = "物料描述",position = 12)
    @SrmLength(max = 1000)
    private String materialDesc;
    /**物料组*/
    @TableField("material_group")
    @ApiModelProperty(value = "物料组",position = 20)
    @SrmLength(max = 100)
    private String materialGroup;
    /**物料组名称*/
    @TableField("material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 21)
    @SrmLength(max = 100)
    private String materialGroupName;
    /**物料分类名称*/
    @TableField("cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 21)
    @SrmLength(max = 100)
    private String cateName;
    /**物料分类:0代表，1代表*/
    @TableField("cate_code")
    @ApiModelProperty(value = "物料分类:0代表，1代表",position = 13)
    @SrmLength(max = 100)
    private String cateCode;
	/**检验数量:收货凭证数量*/
	@TableField("check_quantity")
	@ApiModelProperty(value = "检验数量:收货凭证数量",position = 14)
    @SrmLength(max = 12)
	private BigDecimal checkQuantity;
    /**实际批量:实际检查数量，质检员手工录入*/
    @TableField("actual_batch")
    @ApiModelProperty(value = "实际批量:实际检查数量，质检员手工录入",position = 15)
    @SrmLength(max = 12)
    private BigDecimal actualBatch;
	/**采样大小*/
	@TableField("sample_size")
	@ApiModelProperty(value = "采样大小",position = 16)
    @SrmLength(max = 100)
	private String sampleSize;
	/**采购订单行的订单单位*/
	@TableField("order_unit")
	@ApiModelProperty(value = "采购订单行的订单单位",position = 17)
    @SrmLength(max = 100)
	private String orderUnit;
	/**检验破坏数量;质检员手工录入*/
	@TableField("check_damage_quantity")
	@ApiModelProperty(value = "检验破坏数量;质检员手工录入",position = 18)
    @SrmLength(max = 12)
	private BigDecimal checkDamageQuantity;
    /**不良品数量：质检员手工录入*/
    @TableField("number_defective_products")
    @ApiModelProperty(value = "不良品数量：质检员手工录入",position = 19)
    @SrmLength(max = 12)
    private BigDecimal numberDefectiveProducts;
    /**检验标准:质检员手工录入*/
    @TableField("check_standards")
    @ApiModelProperty(value = "检验标准:质检员手工录入",position = 20)
    @SrmLength(max = 100)
    private String checkStandards;
    /**检验结果*/
    @TableField("test_result")
    @ApiModelProperty(value = "检验结果",position = 21)
    @SrmLength(max = 1000)
    private String testResult;
    /**决策结论*/
    @TableField("decision_conclusion")
    @ApiModelProperty(value = "决策结论",position = 22)
    @SrmLength(max = 1000)
    private String decisionConclusion;
    /**不良理由*/
    @TableField("bad_reasons")
    @ApiModelProperty(value = "不良理由",position = 23)
    @SrmLength(max = 1000)
    private String badReasons;
    /**不良分类*/
    @TableField("bad_classification")
    @ApiModelProperty(value = "不良分类",position = 24)
    @SrmLength(max = 100)
    private String badClassification;
	/**备用字段1*/
	@TableField("fbk1")
	@ApiModelProperty(value = "备用字段1",position = 25)
    @SrmLength(max = 100)
	private String fbk1;
	/**备用字段2*/
	@TableField("fbk2")
	@ApiModelProperty(value = "备用字段2",position = 26)
    @SrmLength(max = 100)
		private String fbk2;
	/**备用字段3*/
	@TableField("fbk3")
	@ApiModelProperty(value = "备用字段3",position = 27)
    @SrmLength(max = 100)
		private String fbk3;
	/**备用字段4*/
	@TableField("fbk4")
	@ApiModelProperty(value = "备用字段4",position = 28)
    @SrmLength(max = 100)
		private String fbk4;
	/**备用字段5*/
	@TableField("fbk5")
	@ApiModelProperty(value = "备用字段5",position = 29)
    @SrmLength(max = 100)
		private String fbk5;
	/**备用字段6*/
	@TableField("fbk6")
	@ApiModelProperty(value = "备用字段6",position = 30)
    @SrmLength(max = 100)
		private String fbk6;
	/**备用字段7*/
	@TableField("fbk7")
	@ApiModelProperty(value = "备用字段7",position = 31)
    @SrmLength(max = 100)
		private String fbk7;
	/**备用字段8*/
	@TableField("fbk8")
	@ApiModelProperty(value = "备用字段8",position = 32)
    @SrmLength(max = 100)
		private String fbk8;
	/**fbk9*/
	@TableField("fbk9")
	@ApiModelProperty(value = "fbk9",position = 33)
    @SrmLength(max = 100)
		private String fbk9;
	/**fbk10*/
	@TableField("fbk10")
	@ApiModelProperty(value = "fbk10",position = 34)
    @SrmLength(max = 100)
		private String fbk10;
    /**物料唯一标识*/
    @TableField("material_id")
    @ApiModelProperty(value = "物料唯一标识",position = 7)
    @SrmLength(max = 50)
    private String materialId;
    /**联查id*/
    @TableField("document_id")
    @ApiModelProperty(value = "联查id",position = 6)
    private String documentId;
    /**父节点ID*/
    @TableField("document_parent_id")
    @ApiModelProperty(value = "父节点ID",position = 6)
    private String documentParentId;
}
