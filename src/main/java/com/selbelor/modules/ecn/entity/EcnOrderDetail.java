/*
 * Maps one row of the ecn_order_detail table, described in its schema as an order line linked to
 * an ECN, to a MyBatis-Plus entity that extends BaseEntity. Lombok's @Data generates the
 * accessors, each @TableField binds a field to its column, and the Swagger @Schema texts describe
 * the fields in the API docs. The row carries the supplier, the order and line numbers, the
 * material, four BigDecimal quantities (ordered, received, on the way and not delivered) and the
 * order's creator and time. It also holds twenty generic fbk columns, an extension field and
 * document linkage ids. @SrmLength sets a maximum for most fields, itemStatus is translated
 * through the srmOrderItemStatus dictionary, and orderCreateTime is read and written as yyyy-MM-dd
 * HH:mm:ss, with JSON output in GMT+8.
 */
package com.selbelor.modules.ecn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: ecn_order_detail
 */
@Data
@TableName("ecn_order_detail")
@Tag(name = "ecn_order_detail对象", description = "ecn关联订单明细")
public class EcnOrderDetail extends BaseEntity {

	/**
	 * Fixed serialization version for this entity; if instances are serialized, changing this
	 * value makes previously serialized forms unreadable by the new class.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 关联id
	 */
	@Schema(description = "关联id")
	@TableField(value = "relation_id")
	@SrmLength(max = 50)
	private String relationId;
	@Schema(description = "头表id")
	@TableField(value = "head_id")
	@SrmLength(max = 50)
	private String headId;
	/**
	 * 供应商ELS号
	 */
	@Schema(description = "供应商ELS号")
	@TableField(value = "to_els_account")
	@SrmLength(max = 50)
	private String toElsAccount;
	/**
	 * 供应商名称
	 */
	@Schema(description = "供应商名称")
	@TableField(value = "supplier_name")
	@SrmLength(max = 100)
	private String supplierName;
	/**
	 * Number of the order this line comes from, in order_number with a limit of 100 characters;
	 * itemNumber below identifies the line within that order.
	 */
	@Schema(description = "订单号")
	@TableField(value = "order_number")
	@SrmLength(max = 100)
	private String orderNumber;
	@Schema(description = "订单行号")
	@TableField(value = "item_number")
	@SrmLength(max = 50)
	private String itemNumber;
	/**
	 * 行状态
	 */
	@Schema(description = "行状态")
	@TableField(value = "item_status")
	@Dict("srmOrderItemStatus")
	@SrmLength(max = 100)
	private String itemStatus;
	/**
	 * 物料编码
	 */
	@Schema(description = "物料编码")
	@TableField(value = "material_number")
	@SrmLength(max = 100)
	private String materialNumber;
	/**
	 * 物料描述
	 */
	@Schema(description = "物料描述")
	@TableField(value = "material_desc")
	@SrmLength(max = 1000)
	private String materialDesc;
	/**
	 * 订单数量
	 */
	@Schema(description = "订单数量")
	@TableField(value = "quantity")
	@SrmLength(max = 12)
	private BigDecimal quantity;
	/**
	 * 收货数量
	 */
	@Schema(description = "收货数量")
	@TableField(value = "receive_quantity")
	@SrmLength(max = 12)
	private BigDecimal receiveQuantity;
	/**
	 * 在途数量
	 */
	@Schema(description = "在途数量")
	@TableField(value = "on_way_quantity")
	@SrmLength(max = 12)
	private BigDecimal onWayQuantity;
	/**
	 * 未交货数量
	 */
	@Schema(description = "未交货数量")
	@TableField(value = "not_delivery_quantity")
	@SrmLength(max = 12)
	private BigDecimal notDeliveryQuantity;
	/**
	 * 订单创建人
	 */
	@Schema(description = "订单创建人")
	@TableField(value = "order_create_by")
	@SrmLength(max = 100)
	private String orderCreateBy;
	/**
	 * 订单创建时间
	 */
	@Schema(description = "订单创建时间")
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@TableField(value = "order_create_time")
	private Date orderCreateTime;
	/**
	 * fbk1
	 */
	@Schema(description = "fbk1")
	@TableField(value = "fbk1")
	@SrmLength(max = 100)
	private String fbk1;
	/**
	 * fbk2
	 */
	@Schema(description = "fbk2")
	@TableField(value = "fbk2")
	@SrmLength(max = 100)
	private String fbk2;
	/**
	 * fbk3
	 */
	@Schema(description = "fbk3")
	@TableField(value = "fbk3")
	@SrmLength(max = 100)
	private String fbk3;
	/**
	 * fbk4
	 */
	@Schema(description = "fbk4")
	@TableField(value = "fbk4")
	@SrmLength(max = 100)
	private String fbk4;
	/**
	 * fbk5
	 */
	@Schema(description = "fbk5")
	@TableField(value = "fbk5")
	@SrmLength(max = 100)
	private String fbk5;
	/**
	 * fbk6
	 */
	@Schema(description = "fbk6")
	@TableField(value = "fbk6")
	@SrmLength(max = 100)
	private String fbk6;
	/**
	 * fbk7
	 */
	@Schema(description = "fbk7")
	@TableField(value = "fbk7")
	@SrmLength(max = 100)
	private String fbk7;
	/**
	 * fbk8
	 */
	@Schema(description = "fbk8")
	@TableField(value = "fbk8")
	@SrmLength(max = 100)
	private String fbk8;
	/**
	 * fbk9
	 */
	@Schema(description = "fbk9")
	@TableField(value = "fbk9")
	@SrmLength(max = 100)
	private String fbk9;
	/**
	 * fbk10
	 */
	@Schema(description = "fbk10")
	@TableField(value = "fbk10")
	@SrmLength(max = 100)
	private String fbk10;
	/**
	 * fbk11
	 */
	@Schema(description = "fbk11")
	@TableField(value = "fbk11")
	@SrmLength(max = 100)
	private String fbk11;
	/**
	 * fbk12
	 */
	@Schema(description = "fbk12")
	@TableField(value = "fbk12")
	@SrmLength(max = 100)
	private String fbk12;
	/**
	 * fbk13
	 */
	@Schema(description = "fbk13")
	@SrmLength(max = 100)
	@TableField(value = "fbk13")
	private String fbk13;
	/**
	 * fbk14
	 */
	@Schema(description = "fbk14")
	@SrmLength(max = 100)
	@TableField(value = "fbk14")
	private String fbk14;
	/**
	 * fbk15
	 */
	@Schema(description = "fbk15")
	@SrmLength(max = 100)
	@TableField(value = "fbk15")
	private String fbk15;
	/**
	 * fbk16
	 */
	@Schema(description = "fbk16")
	@SrmLength(max = 100)
	@TableField(value = "fbk16")
	private String fbk16;
	/**
	 * fbk17
	 */
	@Schema(description = "fbk17")
	@SrmLength(max = 100)
	@TableField(value = "fbk17")
	private String fbk17;
	/**
	 * fbk18
	 */
	@Schema(description = "fbk18")
	@SrmLength(max = 100)
	@TableField(value = "fbk18")
	private String fbk18;
	/**
	 * fbk19
	 */
	@Schema(description = "fbk19")
	@SrmLength(max = 100)
	@TableField(value = "fbk19")
	private String fbk19;
	/**
	 * fbk20
	 */
	@Schema(description = "fbk20")
	@SrmLength(max = 100)
	@TableField(value = "fbk20")
	private String fbk20;
	/**
	 * 扩展字段
	 */
	@Schema(description = "扩展字段")
	@SrmLength(max = 1000)
	@TableField(value = "extend_field")
	private String extendField;
	/**
	 * 物料id
	 */
	@Schema(description = "物料唯一标识")
	@TableField(value = "material_id")
	@SrmLength(max = 50)
	private String materialId;
	/**
	 * 联查id
	 */
	@Schema(description = "联查id")
	@TableField(value = "document_id")
	private String documentId;

	/**
	 * 流程行Id
	 */
	@Schema(description = "流程行Id")
	@TableField(value = "document_item_id")
	private String documentItemId;

	/**
	 * 父节点ID
	 */
	@Schema(description = "父节点ID")
	@TableField(value = "document_parent_id")
	private String documentParentId;
}
