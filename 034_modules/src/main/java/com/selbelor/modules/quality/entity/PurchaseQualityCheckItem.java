/*
 * Maps one row of the purchase_quality_check_item table: a line of an incoming-material quality
 * check. It is linked to a head record through headId and to the source document line it was
 * raised from. MyBatis-Plus binds each field to the column named in its @TableField, Swagger
 * exposes the fields with the labels and positions given, and SrmLength sets the length limits.
 * Lombok generates public getters and setters, and the setters return this so calls can be
 * chained. The generated equals and hashCode compare only the fields declared here, not those
 * inherited from BaseEntity, because callSuper keeps its default of false.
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

import lombok.AccessLevel;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

import java.math.BigDecimal;

/**
 * @Description: purchase_quality_check_item对象
 */
@Getter(AccessLevel.PUBLIC)
@TableName("purchase_quality_check_item")
@ApiModel(value="purchase_quality_check_item对象", description="采购来料检测行")
@ReadConfig(ReadConfigType.ITEM)
@Setter
@Accessors(chain = true)
@ToString
@EqualsAndHashCode
public class PurchaseQualityCheckItem extends BaseEntity {
    
	/**serialVersionUID*/
	private static final long serialVersionUID = 1L;

	/**头id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头id",position = 2)
    @SrmLength(max = 50)
	private String headId;

	/**
	 * Kept as a plain string id; nothing in this class ties it to a particular table.
	 */
	@TableField(value = "relation_id")
	@ApiModelProperty(value = "relationId",position = 3)
    @SrmLength(max = 50)
	private String relationId;

    /**
     * Stored as a string code rather than an enum, so values other than the 0 and 1 named in the
     * API label are not rejected here.
     */
    @TableField(value = "source_type")
    @ApiModelProperty(value = "目前只根据收货凭证生成:0收货凭证生成,1其他",position = 4)
    @SrmLength(max = 100)
    private String sourceType;
    
    /**
     * Per its label, this holds the goods-receipt number, which matches the only source type the
     * sourceType label says is used today.
     */
    @TableField(value = "source_number")
    @ApiModelProperty(value = "收货凭证号",position = 5)
    @SrmLength(max = 100)
    private String sourceNumber;
    
    /**
     * The row number and the row id of the source document line are stored side by side, so the
     * line can be found by either.
     */
    @TableField(value = "source_item_number")
    @ApiModelProperty(value = "来源单据行号",position = 6)
    @SrmLength(max = 50)
    private String sourceItemNumber;

    @TableField(value = "source_item_id")
    @ApiModelProperty(value = "来源单据Id",position = 6)
    @SrmLength(max = 50)
    private String sourceItemId;
    
    /**
     * Per the API label, a value of 0 means the inspection type is taken from the material master
     * data; this class does not perform that lookup itself.
     */
    @TableField(value = "check_type")
    @ApiModelProperty(value = "0:取物料主数据的检验类型,1其它",position = 7)
    @SrmLength(max = 100)
    private String checkType;
    
    /**
     * Per their labels, the order number and order line number are obtained by following the goods
     * receipt to its purchase order.
     */
    @TableField(value = "order_number")
    @ApiModelProperty(value = "采购订单号:关联收货凭证获取",position = 8)
    @SrmLength(max = 100)
    private String orderNumber;
    
    @TableField(value = "order_item_number")
    @ApiModelProperty(value = "订单行号:关联收货凭证获取",position = 9)
    @SrmLength(max = 100)
    private String orderItemNumber;
    
    @TableField(value = "material_number")
    @ApiModelProperty(value = "物料编号",position = 10)
    @SrmLength(max = 100)
    private String materialNumber;

    @TableField(value = "check_number")
    @ApiModelProperty(value = "检验单号",position = 10)
    @SrmLength(max = 100)
    private String checkNumber;

    @TableField(value = "item_number")
    @ApiModelProperty(value = "检验单行号",position = 10)
    @SrmLength(max = 50)
    private String itemNumber;

    @TableField(value = "material_name")
    @ApiModelProperty(value = "物料名称",position = 11)
    @SrmLength(max = 100)
    private String materialName;
    
    /**
     * Unlike the text fields around it, this field carries no SrmLength limit.
     */
    @TableField(value = "material_desc")
    @ApiModelProperty(value = "物料描述",position = 12)
    private String materialDesc;

    @TableField(value = "cate_name")
    @ApiModelProperty(value = "物料分类名称",position = 21)
    @SrmLength(max = 100)
    private String cateName;
    
    @TableField(value = "material_spec")
    @ApiModelProperty(value = "物料规格",position = 19)
    @SrmLength(max = 1000)
    private String materialSpec;
    
    @TableField(value = "material_group")
    @ApiModelProperty(value = "物料组",position = 20)
    @SrmLength(max = 100)
    private String materialGroup;

    @TableField(value = "material_group_name")
    @ApiModelProperty(value = "物料组名称",position = 21)
    @SrmLength(max = 100)
    private String materialGroupName;

    @TableField(value = "cate_code")
    @ApiModelProperty(value = "物料分类:0代表，1代表",position = 13)
    @SrmLength(max = 100)
    private String cateCode;
    
    /**
     * The quantities use BigDecimal so fractional amounts keep their exact decimal value; per its
     * label, this one is the quantity on the goods receipt.
     */
    @TableField(value = "check_quantity")
    @ApiModelProperty(value = "检验数量:收货凭证数量",position = 14)
    @SrmLength(max = 12)
    private BigDecimal checkQuantity;

    /**
     * The inspector enters this value by hand, so it can differ from checkQuantity, which comes
     * from the receipt.
     */
    @TableField(value = "actual_batch")
    @ApiModelProperty(value = "实际批量:实际检查数量，质检员手工录入",position = 15)
    @SrmLength(max = 12)
    private BigDecimal actualBatch;
    
    /**
     * Held as a string, unlike the other quantities, so its content is not restricted to a number.
     */
    @TableField(value = "sample_size")
    @ApiModelProperty(value = "采样大小",position = 16)
    @SrmLength(max = 12)
    private String sampleSize;
    
    @TableField(value = "order_unit")
    @ApiModelProperty(value = "采购订单行的订单单位",position = 17)
    @SrmLength(max = 100)
    private String orderUnit;
    
    /**
     * Entered by the inspector, this is the amount destroyed during testing.
     */
    @TableField(value = "check_damage_quantity")
    @ApiModelProperty(value = "检验破坏数量;质检员手工录入",position = 18)
    @SrmLength(max = 12)
    private BigDecimal checkDamageQuantity;
    
    /**
     * Entered by the inspector, this count of defective items is kept separate from the destroyed
     * quantity above.
     */
    @TableField(value = "number_defective_products")
    @ApiModelProperty(value = "不良品数量：质检员手工录入",position = 19)
    @SrmLength(max = 12)
    private BigDecimal numberDefectiveProducts;
    
    @TableField(value = "check_standards")
    @ApiModelProperty(value = "检验标准:质检员手工录入",position = 20)
    @SrmLength(max = 100)
    private String checkStandards;
    
    /**
     * The free-text result, decision and reason fields share a 1000-character limit, wider than
     * the 100 used for most code fields.
     */
    @TableField(value = "test_result")
    @ApiModelProperty(value = "检验结果",position = 21)
    @SrmLength(max = 1000)
    private String testResult;
    
    @TableField(value = "decision_conclusion")
    @ApiModelProperty(value = "决策结论",position = 22)
    @SrmLength(max = 1000)
    private String decisionConclusion;
    
    @TableField(value = "bad_reasons")
    @ApiModelProperty(value = "不良理由",position = 23)
    @SrmLength(max = 1000)
    private String badReasons;

    @TableField(value = "bad_classification")
    @ApiModelProperty(value = "不良分类",position = 24)
    @SrmLength(max = 100)
    private String badClassification;

    /**
     * Ten generic columns, fbk1 to fbk10, follow; the API labels the first eight as spare fields,
     * while fbk9 and fbk10 use their own names as labels.
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段1",position = 25)
    @SrmLength(max = 100)
    private String fbk1;
    
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段2",position = 26)
    @SrmLength(max = 100)
    private String fbk2;
    
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段3",position = 27)
    @SrmLength(max = 100)
    private String fbk3;
   
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段4",position = 28)
    @SrmLength(max = 100)
    private String fbk4;
    
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段5",position = 29)
    @SrmLength(max = 100)
    private String fbk5;
    
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段6",position = 30)
    @SrmLength(max = 100)
    private String fbk6;
    
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段7",position = 31)
    @SrmLength(max = 100)
    private String fbk7;
    
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段8",position = 32)
    @SrmLength(max = 100)
    private String fbk8;

    @TableField(value = "fbk9")
    @ApiModelProperty(value = "fbk9",position = 33)
    @SrmLength(max = 100)
    private String fbk9;
    
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "fbk10",position = 34)
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Identifier of the material, stored next to materialNumber and materialName above.
     */
    @TableField(value = "material_id")
    @ApiModelProperty(value = "物料唯一标识",position = 7)
    @SrmLength(max = 50)
    private String materialId;

    /**
     * Neither documentId nor documentParentId has an SrmLength limit; the second is labelled as
     * the parent node id.
     */
    @TableField(value = "document_id")
    @ApiModelProperty(value = "联查id",position = 6)
    private String documentId;

    @TableField(value = "document_parent_id")
    @ApiModelProperty(value = "父节点ID",position = 6)
    private String documentParentId;

}
