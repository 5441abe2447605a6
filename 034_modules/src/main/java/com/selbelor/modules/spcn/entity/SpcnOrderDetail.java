/*
 * Maps one row of the spcn_order_detail table to a MyBatis-Plus entity, each field bound to its
 * column by @TableField and shown in Swagger in the order set by its position value. Lombok's
 * @Data supplies getters, setters, equals, hashCode and toString. @Accessors(chain = true) makes
 * each setter return this, so a row can be filled in one chain, as new
 * SpcnOrderDetail().setOrderNumber(a).setItemNumber(b). Because @Data does not set callSuper, the
 * generated equals and hashCode compare only the fields declared here, not those inherited from
 * BaseHeadEntity. The quantity fields are BigDecimal, and their equals counts scale, so 5.0 and
 * 5.00 make two rows unequal.
 */
package com.selbelor.modules.spcn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: spcn_order_detail
 */
@Data
@Accessors(chain = true)
@TableName("spcn_order_detail")
@ApiModel(value = "spcn_order_detail对象", description = "SPCN关联订单明细表")
public class SpcnOrderDetail extends BaseHeadEntity {
	/**
	 * A fixed version id lets Java serialization read back instances written before fields were
	 * added or removed, as long as the class is serialized that way. Changing it makes older
	 * serialized forms fail with InvalidClassException. Further down, orderCreateTime is written
	 * to JSON by Jackson as yyyy-MM-dd HH:mm:ss in GMT+8, and Spring parses request parameters
	 * into it with the same pattern. Keep both patterns the same when changing either one, so a
	 * value the API sends out can be sent back and still parse.
	 */
	private static final long serialVersionUID = 1L;

	/**关联id*/
	@ApiModelProperty(value = "关联id", position = 2)
	@TableField(value = "relation_id")
	private java.lang.String relationId;

	/**头表id*/
	@ApiModelProperty(value = "头表id", position = 3)
	@TableField(value = "head_id")
	private java.lang.String headId;

	/**变更单号*/
	@ApiModelProperty(value = "变更单号", position = 4)
	@TableField(value = "spcn_number")
	private java.lang.String spcnNumber;

	/**供应商ELS号*/
	@ApiModelProperty(value = "供应商ELS号", position = 5)
	@TableField(value = "to_els_account")
	private java.lang.String toElsAccount;

	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 6)
	@TableField(value = "supplier_name")
	private java.lang.String supplierName;

	/**订单号*/
	@ApiModelProperty(value = "订单号", position = 7)
	@TableField(value = "order_number")
	private java.lang.String orderNumber;

	/**订单行号*/
	@ApiModelProperty(value = "订单行号", position = 8)
	@TableField(value = "item_number")
	private java.lang.String itemNumber;

	/**行状态*/
	@ApiModelProperty(value = "行状态", position = 9)
	@TableField(value = "item_status")
    @Dict(dicCode = "srmOrderItemStatus")
	private java.lang.String itemStatus;

	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 10)
	@TableField(value = "material_number")
	private java.lang.String materialNumber;

	/**物料描述*/
	@ApiModelProperty(value = "物料描述", position = 11)
	@TableField(value = "material_desc")
	private java.lang.String materialDesc;

	/**订单数量*/
	@ApiModelProperty(value = "订单数量", position = 12)
	@TableField(value = "quantity")
	private java.math.BigDecimal quantity;

	/**收货数量*/
	@ApiModelProperty(value = "收货数量", position = 13)
	@TableField(value = "receive_quantity")
	private java.math.BigDecimal receiveQuantity;

	/**在途数量*/
	@ApiModelProperty(value = "在途数量", position = 14)
	@TableField(value = "on_way_quantity")
	private java.math.BigDecimal onWayQuantity;

	/**未交货数量*/
	@ApiModelProperty(value = "未交货数量", position = 15)
	@TableField(value = "not_delivery_quantity")
	private java.math.BigDecimal notDeliveryQuantity;

	/**订单创建人*/
	@ApiModelProperty(value = "订单创建人", position = 16)
	@TableField(value = "order_create_by")
	private java.lang.String orderCreateBy;

	/**订单创建时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "订单创建时间", position = 17)
	@TableField(value = "order_create_time")
	private java.util.Date orderCreateTime;

	/**创建人ID*/
	@ApiModelProperty(value = "创建人ID", position = 18)
	@TableField(value = "create_by_id")
	private java.lang.String createById;

	/**修改人ID*/
	@ApiModelProperty(value = "修改人ID", position = 19)
	@TableField(value = "update_by_id")
	private java.lang.String updateById;

	/**fbk1*/
	@ApiModelProperty(value = "fbk1", position = 20)
	@TableField(value = "fbk1")
	private java.lang.String fbk1;
	/**fbk2*/
	@ApiModelProperty(value = "fbk2", position = 21)
	@TableField(value = "fbk2")
	private java.lang.String fbk2;
	/**fbk3*/
	@ApiModelProperty(value = "fbk3", position = 22)
	@TableField(value = "fbk3")
	private java.lang.String fbk3;
	/**fbk4*/
	@ApiModelProperty(value = "fbk4", position = 23)
	@TableField(value = "fbk4")
	private java.lang.String fbk4;
	/**fbk5*/
	@ApiModelProperty(value = "fbk5", position = 24)
	@TableField(value = "fbk5")
	private java.lang.String fbk5;
	/**fbk6*/
	@ApiModelProperty(value = "fbk6", position = 25)
	@TableField(value = "fbk6")
	private java.lang.String fbk6;
	/**fbk7*/
	@ApiModelProperty(value = "fbk7", position = 26)
	@TableField(value = "fbk7")
	private java.lang.String fbk7;
	/**fbk8*/
	@ApiModelProperty(value = "fbk8", position = 27)
	@TableField(value = "fbk8")
	private java.lang.String fbk8;
	/**fbk9*/
	@ApiModelProperty(value = "fbk9", position = 28)
	@TableField(value = "fbk9")
	private java.lang.String fbk9;
	/**fbk10*/
	@ApiModelProperty(value = "fbk10", position = 29)
	@TableField(value = "fbk10")
	private java.lang.String fbk10;
	/**fbk11*/
	@ApiModelProperty(value = "fbk11", position = 30)
	@TableField(value = "fbk11")
	private java.lang.String fbk11;
	/**fbk12*/
	@ApiModelProperty(value = "fbk12", position = 31)
	@TableField(value = "fbk12")
	private java.lang.String fbk12;
	/**fbk13*/
	@ApiModelProperty(value = "fbk13", position = 32)
	@TableField(value = "fbk13")
	private java.lang.String fbk13;
	/**fbk14*/
	@ApiModelProperty(value = "fbk14", position = 33)
	@TableField(value = "fbk14")
	private java.lang.String fbk14;
	/**fbk15*/
	@ApiModelProperty(value = "fbk15", position = 34)
	@TableField(value = "fbk15")
	private java.lang.String fbk15;
	/**fbk16*/
	@ApiModelProperty(value = "fbk16", position = 35)
	@TableField(value = "fbk16")
	private java.lang.String fbk16;
	/**fbk17*/
	@ApiModelProperty(value = "fbk17", position = 36)
	@TableField(value = "fbk17")
	private java.lang.String fbk17;
	/**fbk18*/
	@ApiModelProperty(value = "fbk18", position = 37)
	@TableField(value = "fbk18")
	private java.lang.String fbk18;
	/**fbk19*/
	@ApiModelProperty(value = "fbk19", position = 38)
	@TableField(value = "fbk19")
	private java.lang.String fbk19;
	/**fbk20*/
	@ApiModelProperty(value = "fbk20", position = 39)
	@TableField(value = "fbk20")
	private java.lang.String fbk20;
	/**扩展字段*/
	@ApiModelProperty(value = "扩展字段", position = 40)
	@TableField(value = "extend_field")
	private java.lang.String extendField;
	
	/**物料唯一标识*/
	@ApiModelProperty(value = "物料唯一标识", position = 41)
	@TableField(value = "material_id")
	private java.lang.String materialId;
	/**联查id*/
	@ApiModelProperty(value = "联查id", position = 42)
	@TableField(value = "document_id")
	private java.lang.String documentId;
	/**流程行Id(全流程唯一)*/
	@ApiModelProperty(value = "流程行Id(全流程唯一)", position = 43)
	@TableField(value = "document_item_id")
	private java.lang.String documentItemId;
	/**父节点ID*/
	@ApiModelProperty(value = "父节点ID", position = 44)
	@TableField(value = "document_parent_id")
	private java.lang.String documentParentId;

}
