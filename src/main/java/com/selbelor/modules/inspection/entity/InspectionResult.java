/*
 * Maps one row of inspection_result_view to a Java object for MyBatis-Plus, tying each field to
 * its column with TableField and describing it for Swagger. Lombok's Data generates the accessors,
 * and Accessors(chain = true) makes each setter return the object so calls can be chained.
 * EqualsAndHashCode(callSuper = false) bases equality only on the fields declared here, so two
 * objects that differ only in inherited BaseEntity fields compare equal. Quantities and weights
 * are held as strings. The two Date fields use the pattern yyyy-MM-dd HH:mm:ss both when bound
 * from request parameters and in JSON, and JSON times are in GMT+8.
 */
package com.selbelor.modules.inspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: inspection_result_view
 */
@Data
@TableName("inspection_result_view")
@ApiModel(value="inspection_result_view对象", description="仓储质检视图数据存储")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
public class InspectionResult extends BaseEntity {

    /**
     * Pins the serialization version at 1, so if the object goes through Java serialization its
     * version stays the same across rebuilds instead of being computed from the class shape. A
     * field change that breaks compatibility with already serialized forms needs this number
     * changed by hand.
     */
    private static final long serialVersionUID = 1L;

	/**供方els租户号*/
	@ApiModelProperty(value = "供方els租户号", position = 2)
    @TableField(value = "to_els_account")
	private String toElsAccount;
	/**检验批号*/
	@ApiModelProperty(value = "检验批号", position = 3)
    @TableField(value = "inspection_batch")
	private String inspectionBatch;
	/**采购订单号*/
	@ApiModelProperty(value = "采购订单号", position = 4)
    @TableField(value = "pur_order")
	private String purOrder;
	/**采购订单行号*/
	@ApiModelProperty(value = "采购订单行号", position = 5)
    @TableField(value = "pur_item")
	private String purItem;
	/**送货单*/
	@ApiModelProperty(value = "送货单", position = 6)
    @TableField(value = "delivery_order")
	private String deliveryOrder;
	/**行项目编号*/
	@ApiModelProperty(value = "行项目编号", position = 7)
	@TableField(value = "delivery_item")
	private String deliveryItem;
	/**批次号*/
	@ApiModelProperty(value = "批次号", position = 8)
    @TableField(value = "batch_no")
	private String batchNo;
	/**送货数量*/
	@ApiModelProperty(value = "送货数量", position = 9)
    @TableField(value = "delivery_quantity")
	private String deliveryQuantity;
	/**工厂编码*/
	@ApiModelProperty(value = "工厂编码", position = 10)
    @TableField(value = "factory")
	private String factory;
	/**供应商编码*/
	@ApiModelProperty(value = "供应商编码", position = 11)
    @TableField(value = "supplier_code")
	private String supplierCode;
	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 12)
    @TableField(value = "mat_code")
	private String matCode;
	/**车牌号*/
	@ApiModelProperty(value = "车牌号", position = 13)
    @TableField(value = "car_no")
	private String carNo;
	/**品牌*/
	@ApiModelProperty(value = "品牌", position = 14)
    @TableField(value = "brand")
	private String brand;
	/**送检时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "送检时间", position = 15)
    @TableField(value = "send_time")
	private Date sendTime;
	/**扣重*/
	@ApiModelProperty(value = "扣重", position = 16)
    @TableField(value = "deduct_weight")
	private String deductWeight;
	/**不合格数量*/
	@ApiModelProperty(value = "不合格数量", position = 17)
    @TableField(value = "unqualified_quantity")
	private String unqualifiedQuantity;
	/**检验时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "检验时间", position = 18)
    @TableField(value = "inspection_time")
	private Date inspectionTime;
	/**检验结果*/
	@ApiModelProperty(value = "检验结果", position = 19)
    @TableField(value = "inspection_result")
	private String inspectionResult;
	/**使用决策*/
	@ApiModelProperty(value = "使用决策", position = 20)
    @TableField(value = "using_decision")
	private String usingDecision;
	/**删除状态：0未删除 1已删除*/
	@ApiModelProperty(value = "删除状态：0未删除 1已删除", position = 21)
    @TableField(value = "delete_tag")
	private Integer deleteTag;
	/**审核结果*/
	@ApiModelProperty(value = "审核结果", position = 22)
    @TableField(value = "exam_result")
	private String examResult;
}
