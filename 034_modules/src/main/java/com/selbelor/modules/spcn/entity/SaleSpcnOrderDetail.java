/*
 * MyBatis-Plus entity for one row of table sale_spcn_order_detail, tying an order line (order
 * number, item number, material, quantities) to an SPCN change document and its head record.
 * Lombok @Data generates the accessors, and @Accessors(chain = true) makes each setter return
 * this, so rows can be built as new SaleSpcnOrderDetail().setHeadId(h).setOrderNumber(n).
 * @EqualsAndHashCode(callSuper = false) compares only the fields declared here, so two rows with
 * the same values but different inherited BaseHeadEntity fields count as equal. orderCreateTime is
 * written to JSON as "yyyy-MM-dd HH:mm:ss" in GMT+8 and parsed from request parameters in the same
 * pattern.
 */
package com.selbelor.modules.spcn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 供应商SPCN关联订单明细表
 */
@Data
@TableName("sale_spcn_order_detail")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "sale_spcn_order_detail对象", description = "供应商SPCN关联订单明细表")
public class SaleSpcnOrderDetail extends BaseHeadEntity {

	/**
	 * Fixed version id for Java serialization; changing it makes instances serialized under the
	 * old value fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**业务ELS号*/
    @ApiModelProperty(value = "业务ELS号", position = 2)
    @TableField(value = "bus_account")
	private String busAccount;

    /**
     * The position values run upward in field order from 2 to 46 and only set the order in which
     * Swagger lists the properties, so a new field needs its own position to sort where intended.
     */
    @ApiModelProperty(value = "关联id", position = 3)
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * Stored as a plain String with no join declared, so the head record has to be loaded
     * separately by its id.
     */
    @ApiModelProperty(value = "头表id", position = 4)
    @TableField(value = "head_id")
    private String headId;
	/**变更单号*/
	@ApiModelProperty(value = "变更单号", position = 5)
	@TableField(value = "spcn_number")
	private String spcnNumber;
	/**采购商ELS号*/
	@ApiModelProperty(value = "采购商ELS号", position = 6)
	@TableField(value = "to_els_account")
	private String toElsAccount;
	/**供应商名称*/
	@ApiModelProperty(value = "供应商名称", position = 7)
	@TableField(value = "supplier_name")
	private String supplierName;
	/**采购商名称*/
	@ApiModelProperty(value = "采购商名称", position = 8)
	@TableField(value = "purchase_name")
	private String purchaseName;
	/**订单号*/
	@ApiModelProperty(value = "订单号", position = 9)
	@TableField(value = "order_number")
	private String orderNumber;
	/**订单行号*/
	@ApiModelProperty(value = "订单行号", position = 10)
	@TableField(value = "item_number")
	private String itemNumber;
	/**行状态*/
	@ApiModelProperty(value = "行状态", position = 11)
	@TableField(value = "item_status")
	@Dict(dicCode = "srmOrderItemStatus")
	private String itemStatus;
	/**物料编码*/
	@ApiModelProperty(value = "物料编码", position = 12)
	@TableField(value = "material_number")
	private String materialNumber;
	/**
	 * The four BigDecimal quantities below keep exact decimals, but BigDecimal.equals also
	 * compares scale, so 2.0 and 2.00 differ under equals and under the generated equals of this
	 * class; compareTo treats them as equal.
	 */
	@ApiModelProperty(value = "物料描述", position = 13)
	@TableField(value = "material_desc")
	private String materialDesc;
	/**订单数量*/
	@ApiModelProperty(value = "订单数量", position = 14)
	@TableField(value = "quantity")
	private BigDecimal quantity;
	/**收货数量*/
	@ApiModelProperty(value = "收货数量", position = 15)
	@TableField(value = "receive_quantity")
	private BigDecimal receiveQuantity;
	/**在途数量*/
	@ApiModelProperty(value = "在途数量", position = 16)
	@TableField(value = "on_way_quantity")
	private BigDecimal onWayQuantity;
	/**未交货数量*/
	@ApiModelProperty(value = "未交货数量", position = 17)
	@TableField(value = "not_delivery_quantity")
	private BigDecimal notDeliveryQuantity;

	/**订单创建人*/
	@ApiModelProperty(value = "订单创建人", position = 18)
    @TableField(value = "order_create_by")
	private String orderCreateBy;
	/**订单创建时间*/
	@JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@ApiModelProperty(value = "订单创建时间", position = 19)
	@TableField(value = "order_create_time")
	private Date orderCreateTime;
	/**
	 * These ids are columns of this detail row, kept apart from orderCreateBy and orderCreateTime,
	 * which describe the order itself.
	 */
	@ApiModelProperty(value = "创建人ID", position = 20)
	@TableField(value = "create_by_id")
	private String createById;
	@ApiModelProperty(value = "修改人ID", position = 21)
	@TableField(value = "update_by_id")
	private String updateById;

	//预留字段
	@ApiModelProperty(value = "fbk1", position = 22)
	@TableField(value = "fbk1")
	private String fbk1;
	/**
	 * fbk1 through fbk20 all follow one pattern: a String mapped to the column of the same name,
	 * with Swagger position equal to its index plus 21, for example fbk2 at 23 and fbk20 at 41,
	 * after which extendField takes 42.
	 */
	@ApiModelProperty(value = "fbk2", position = 23)
	@TableField(value = "fbk2")
	private String fbk2;
	@ApiModelProperty(value = "fbk3", position = 24)
	@TableField(value = "fbk3")
	private String fbk3;
	@ApiModelProperty(value = "fbk4", position = 25)
	@TableField(value = "fbk4")
	private String fbk4;
	@ApiModelProperty(value = "fbk5", position = 26)
	@TableField(value = "fbk5")
	private String fbk5;
	@ApiModelProperty(value = "fbk6", position = 27)
	@TableField(value = "fbk6")
	private String fbk6;
	@ApiModelProperty(value = "fbk7", position = 28)
	@TableField(value = "fbk7")
	private String fbk7;
	@ApiModelProperty(value = "fbk8", position = 29)
	@TableField(value = "fbk8")
	private String fbk8;
	@ApiModelProperty(value = "fbk9", position = 30)
	@TableField(value = "fbk9")
	private String fbk9;
	@ApiModelProperty(value = "fbk10", position = 31)
	@TableField(value = "fbk10")
	private String fbk10;
	@ApiModelProperty(value = "fbk11", position = 32)
	@TableField(value = "fbk11")
	private String fbk11;
	@ApiModelProperty(value = "fbk12", position = 33)
	@TableField(value = "fbk12")
	private String fbk12;
	@ApiModelProperty(value = "fbk13", position = 34)
	@TableField(value = "fbk13")
	private String fbk13;
	@ApiModelProperty(value = "fbk14", position = 35)
	@TableField(value = "fbk14")
	private String fbk14;
	@ApiModelProperty(value = "fbk15", position = 36)
	@TableField(value = "fbk15")
	private String fbk15;
	@ApiModelProperty(value = "fbk16", position = 37)
	@TableField(value = "fbk16")
	private String fbk16;
	@ApiModelProperty(value = "fbk17", position = 38)
	@TableField(value = "fbk17")
	private String fbk17;
	@ApiModelProperty(value = "fbk18", position = 39)
	@TableField(value = "fbk18")
	private String fbk18;
	@ApiModelProperty(value = "fbk19", position = 40)
	@TableField(value = "fbk19")
	private String fbk19;
	/**
	 * After the last reserved field come materialId and the document linking ids; documentParentId
	 * refers to another node only by String value, and nothing in this class checks that the
	 * parent exists.
	 */
	@ApiModelProperty(value = "fbk20", position = 41)
	@TableField(value = "fbk20")
	private String fbk20;
	/*
	 *扩展字段；
	 */
	@ApiModelProperty(value = "扩展字段", position = 42)
	@TableField(value = "extend_field")
	private String extendField;
	/**
	 * 物料唯一标识
	 */
	@ApiModelProperty(value = "物料唯一标识", position = 43)
	@TableField(value = "material_id")
	private String materialId;
	/**
	 * 联查id
	 */
	@ApiModelProperty(value = "联查id", position = 44)
	@TableField(value = "document_id")
	private String documentId;
	/**
	 * 联查子id
	 */
	@ApiModelProperty(value = "流程行Id(全流程唯一)", position = 45)
	@TableField(value = "document_item_id")
	private String documentItemId;
	/**
	 * 联查子父节点Id
	 */
	@ApiModelProperty(value = "父节点ID", position = 46)
	@TableField(value = "document_parent_id")
	private String documentParentId;
}
