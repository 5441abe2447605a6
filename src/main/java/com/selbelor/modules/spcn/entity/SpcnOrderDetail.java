/*
 * Maps one row of the spcn_order_detail table to a Java object through MyBatis-Plus, with each
 * field bound to its column by the name in its TableField annotation. Lombok generates the
 * getters, setters, equals and hashCode. Chained accessors make each setter return the same
 * object, so several fields can be set in one expression. The Schema and Tag annotations only
 * describe the model in the generated OpenAPI docs and do not change how rows are stored. Fields
 * not declared here are inherited from BaseHeadEntity.
 */
package com.selbelor.modules.spcn.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: spcn_order_detail对象
 */
@Data
@Accessors(chain = true)
@TableName("spcn_order_detail")
@Tag(name = "spcn_order_detail对象", description = "SPCN关联订单明细表")
public class SpcnOrderDetail extends BaseHeadEntity {
    /**
     * A fixed id stops Java serialization from deriving one from the class structure, so adding a
     * field does not by itself break reading instances serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /**
     * relationId and headId are plain strings; nothing in this class checks that they refer to
     * existing rows, so callers must fill them consistently before inserting.
     */
    @Schema(description = "关联id")
    @TableField("relation_id")
    private java.lang.String relationId;

    @Schema(description = "头表id")
    @TableField("head_id")
    private java.lang.String headId;

    @Schema(description = "变更单号")
    @TableField("spcn_number")
    private java.lang.String spcnNumber;

    @Schema(description = "供应商ELS号")
    @TableField("to_els_account")
    private java.lang.String toElsAccount;

    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    private java.lang.String supplierName;

    @Schema(description = "订单号")
    @TableField("order_number")
    private java.lang.String orderNumber;

    @Schema(description = "订单行号")
    @TableField("item_number")
    private java.lang.String itemNumber;

    /**
     * Dict tags this status with the dictionary code srmOrderItemStatus, while the column itself
     * still holds the raw code string.
     */
    @Dict("srmOrderItemStatus")
    @Schema(description = "行状态")
    @TableField("item_status")
    private java.lang.String itemStatus;

    @Schema(description = "物料编码")
    @TableField("material_number")
    private java.lang.String materialNumber;

    @Schema(description = "物料描述")
    @TableField("material_desc")
    private java.lang.String materialDesc;

    /**
     * The four quantities are BigDecimal so decimal amounts stay exact. Compare them with
     * compareTo rather than equals, because equals also compares scale: 1.0 and 1.00 are not equal
     * under equals.
     */
    @Schema(description = "订单数量")
    @TableField("quantity")
    private java.math.BigDecimal quantity;

    @Schema(description = "收货数量")
    @TableField("receive_quantity")
    private java.math.BigDecimal receiveQuantity;

    @Schema(description = "在途数量")
    @TableField("on_way_quantity")
    private java.math.BigDecimal onWayQuantity;

    @Schema(description = "未交货数量")
    @TableField("not_delivery_quantity")
    private java.math.BigDecimal notDeliveryQuantity;

    @Schema(description = "订单创建人")
    @TableField("order_create_by")
    private java.lang.String orderCreateBy;

    /**
     * JsonFormat fixes the zone to GMT+8 when converting to and from JSON, so an instant at 16:00
     * UTC is written as 00:00 of the next day. DateTimeFormat applies the same pattern when Spring
     * binds a request parameter into this field.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Schema(description = "订单创建时间")
    @TableField("order_create_time")
    private java.util.Date orderCreateTime;

    @Schema(description = "创建人ID")
    @TableField("create_by_id")
    private java.lang.String createById;

    @Schema(description = "修改人ID")
    @TableField("update_by_id")
    private java.lang.String updateById;

    /**
     * fbk1 through fbk20 are twenty string columns, each mapped to the column of the same name;
     * this class gives them no further meaning or validation.
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    private String fbk1;

    @Schema(description = "fbk2")
    @TableField("fbk2")
    private String fbk2;

    @Schema(description = "fbk3")
    @TableField("fbk3")
    private String fbk3;

    @Schema(description = "fbk4")
    @TableField("fbk4")
    private String fbk4;

    @Schema(description = "fbk5")
    @TableField("fbk5")
    private String fbk5;

    @Schema(description = "fbk6")
    @TableField("fbk6")
    private String fbk6;

    @Schema(description = "fbk7")
    @TableField("fbk7")
    private String fbk7;

    @Schema(description = "fbk8")
    @TableField("fbk8")
    private String fbk8;

    @Schema(description = "fbk9")
    @TableField("fbk9")
    private String fbk9;

    @Schema(description = "fbk10")
    @TableField("fbk10")
    private String fbk10;

    @Schema(description = "fbk11")
    @TableField("fbk11")
    private String fbk11;

    @Schema(description = "fbk12")
    @TableField("fbk12")
    private String fbk12;

    @Schema(description = "fbk13")
    @TableField("fbk13")
    private String fbk13;

    @Schema(description = "fbk14")
    @TableField("fbk14")
    private String fbk14;

    @Schema(description = "fbk15")
    @TableField("fbk15")
    private String fbk15;

    @Schema(description = "fbk16")
    @TableField("fbk16")
    private String fbk16;

    @Schema(description = "fbk17")
    @TableField("fbk17")
    private String fbk17;

    @Schema(description = "fbk18")
    @TableField("fbk18")
    private String fbk18;

    @Schema(description = "fbk19")
    @TableField("fbk19")
    private String fbk19;

    @Schema(description = "fbk20")
    @TableField("fbk20")
    private String fbk20;

    /**
     * extendField is held as one string, so any structured content must be encoded and decoded by
     * the code that uses it.
     */
    @Schema(description = "扩展字段")
    @TableField("extend_field")
    private String extendField;

    @Schema(description = "物料唯一标识")
    @TableField("material_id")
    private String materialId;

    @Schema(description = "联查id")
    @TableField("document_id")
    private String documentId;

    /**
     * The described flow-wide uniqueness is not checked here and depends on whatever assigns the
     * value. documentParentId below holds another node's id, so rows can form a tree only through
     * matching ids.
     */
    @Schema(description = "流程行Id(全流程唯一)")
    @TableField("document_item_id")
    private String documentItemId;

    @Schema(description = "父节点ID")
    @TableField("document_parent_id")
    private String documentParentId;
}
