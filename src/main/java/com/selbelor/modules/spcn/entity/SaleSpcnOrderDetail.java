/*
 * Holds one purchase-order line linked to a supplier SPCN change document, as a MyBatis-Plus row
 * of table sale_spcn_order_detail. The headId, relationId and document id fields tie the row to
 * its header and to other records. The order, material and quantity fields copy the order line's
 * state. Lombok generates accessors whose setters return this, so values can be set in one chain.
 * Equality and hash codes use only the fields declared here and ignore those inherited from
 * BaseHeadEntity, so two rows with equal own fields but different inherited values compare equal.
 * Quantities are compared with BigDecimal.equals, where 5.0 and 5.00 differ in scale and so count
 * as unequal. Jackson reads and writes orderCreateTime in GMT+8 with pattern yyyy-MM-dd HH:mm:ss,
 * and Spring request binding parses the same pattern.
 */
package com.selbelor.modules.spcn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 关联订单明细
 */

@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@TableName("sale_spcn_order_detail")
@Tag(name = "sale_spcn_order_detail对象", description = "供应商SPCN关联订单明细表")
public class SaleSpcnOrderDetail extends BaseHeadEntity {

    /**
     * When instances go through Java serialization, this value is checked on reading. Changing it
     * makes objects serialized earlier fail to load, while fields added under the same value read
     * back with their defaults.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 业务ELS号
     */
    @Schema(description = "业务ELS号")
    @TableField(value = "bus_account")
    private String busAccount;

    /**
     * 关联id
     */
    @Schema(description = "关联id")
    @TableField(value = "relation_id")
    private String relationId;

    /**
     * 头表id
     */
    @Schema(description = "头表id")
    @TableField(value = "head_id")
    private String headId;

    /**
     * 变更单号
     */
    @Schema(description = "变更单号")
    @TableField(value = "spcn_number")
    private String spcnNumber;


    /**
     * 采购商ELS号
     */
    @Schema(description = "采购商ELS号")
    @TableField(value = "to_els_account")
    private String toElsAccount;

    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    private String supplierName;

    /**
     * 采购商名称
     */
    @Schema(description = "采购商名称")
    @TableField(value = "purchase_name")
    private String purchaseName;

    /**
     * 订单号
     */
    @Schema(description = "订单号")
    @TableField(value = "order_number")
    private String orderNumber;

    /**
     * 订单行号
     */
    @Schema(description = "订单行号")
    @TableField(value = "item_number")
    private String itemNumber;

    /**
     * 行状态
     */
    @Schema(description = "行状态")
    @TableField(value = "item_status")
    @Dict("srmOrderItemStatus")
    private String itemStatus;

    /**
     * 物料编码
     */
    @Schema(description = "物料编码")
    @TableField(value = "material_number")
    private String materialNumber;

    /**
     * 物料描述
     */
    @Schema(description = "物料描述")
    @TableField(value = "material_desc")
    private String materialDesc;

    /**
     * 订单数量
     */
    @Schema(description = "订单数量")
    @TableField(value = "quantity")
    private BigDecimal quantity;

    /**
     * 收货数量
     */
    @Schema(description = "收货数量")
    @TableField(value = "receive_quantity")
    private BigDecimal receiveQuantity;

    /**
     * 在途数量
     */
    @Schema(description = "在途数量")
    @TableField(value = "on_way_quantity")
    private BigDecimal onWayQuantity;

    /**
     * 未交货数量
     */
    @Schema(description = "未交货数量")
    @TableField(value = "not_delivery_quantity")
    private BigDecimal notDeliveryQuantity;

    /**
     * 订单创建人
     */
    @Schema(description = "订单创建人")
    @TableField(value = "order_create_by")
    private String orderCreateBy;

    /**
     * 订单创建时间
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "订单创建时间")
    @TableField(value = "order_create_time")
    private Date orderCreateTime;


    /**
     * Creator and modifier ids are plain nullable string columns that nothing in this class fills,
     * so they stay null until a caller sets them. They are separate from orderCreateBy, which
     * describes who created the source order.
     */
    @Schema(description = "创建人ID")
    @TableField(value = "create_by_id")
    private String createById;

    @Schema(description = "修改人ID")
    @TableField(value = "update_by_id" )
    private String updateById;

    /**
     * fbk1 through fbk20 are twenty interchangeable nullable string columns, each mapped to a
     * column of the same name. Like every other field declared here, each one takes part in equals
     * and hashCode.
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1" )
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField(value = "fbk2" )
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField(value = "fbk3" )
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField(value = "fbk4" )
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField(value = "fbk5" )
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField(value = "fbk6" )
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField(value = "fbk7" )
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField(value = "fbk8" )
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField(value = "fbk9" )
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField(value = "fbk10" )
    private String fbk10;

    @Schema(description = "fbk11")
    @TableField(value = "fbk11" )
    private String fbk11;

    @Schema(description = "fbk12")
    @TableField(value = "fbk12" )
    private String fbk12;

    @Schema(description = "fbk13")
    @TableField(value = "fbk13" )
    private String fbk13;

    @Schema(description = "fbk14")
    @TableField(value = "fbk14" )
    private String fbk14;

    @Schema(description = "fbk15")
    @TableField(value = "fbk15" )
    private String fbk15;

    @Schema(description = "fbk16")
    @TableField(value = "fbk16" )
    private String fbk16;

    @Schema(description = "fbk17")
    @TableField(value = "fbk17" )
    private String fbk17;

    @Schema(description = "fbk18")
    @TableField(value = "fbk18" )
    private String fbk18;

    @Schema(description = "fbk19")
    @TableField(value = "fbk19" )
    private String fbk19;

    @Schema(description = "fbk20")
    @TableField(value = "fbk20" )
    private String fbk20;

    /**
     * extend_field is kept as one raw string. This class neither parses nor checks it, so any
     * structure inside is up to the code that writes and reads it.
     */
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    private String extendField;

    /***
     *@Description : 物料唯一标识
     */
    @Schema(description = "物料唯一标识")
    @TableField(value = "material_id")
    private String materialId;

    /***
     *@Description : 联查id
     */
    @Schema(description = "联查id")
    @TableField(value = "document_id")
    private String documentId;

    /***
     *@Description : 流程行Id(全流程唯一)
     */
    @Schema(description = "流程行Id(全流程唯一)")
    @TableField(value = "document_item_id")
    private String documentItemId;

    /***
     *@Description : 父节点ID
     */
    @Schema(description = "父节点ID")
    @TableField(value = "document_parent_id")
    private String documentParentId;
}
