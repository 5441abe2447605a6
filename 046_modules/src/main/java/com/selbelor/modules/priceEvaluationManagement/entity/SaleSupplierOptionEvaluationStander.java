/*
 * Maps one row of the sale_supplier_option_evaluation_stander table to a MyBatis-Plus entity, with
 * each field bound to its column by @TableField and everything else it needs inherited from
 * BaseEntity. Lombok @Data generates the getters, setters, equals, hashCode and toString, so every
 * field added here is picked up by those methods. Each field except headId carries @Excel with a
 * header and width 15, which makes it a column in the project's Excel handling; headId alone is
 * left out of it. @Schema text feeds the OpenAPI description, and the class is marked with
 * @ReadConfig(ReadConfigType.ITEM). documentId and documentParentId are typed Object rather than
 * String, so callers must cast or convert whatever the mapper puts there, and itemStatus keeps its
 * status codes as text, so comparisons must use strings such as "2", not ints. fbk1 to fbk10,
 * extendField and remark are plain string columns with no logic attached here.
 */
package com.selbelor.modules.priceEvaluationManagement.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.ReadConfig;
import com.selbelor.common.aspect.annotation.ReadConfigType;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: sale_supplier_option_evaluation_stander对象
 */
@Data
@TableName("sale_supplier_option_evaluation_stander")
@Tag(name = "sale_supplier_option_evaluation_stander对象", description = "")
@ReadConfig(ReadConfigType.ITEM)
public class SaleSupplierOptionEvaluationStander extends BaseEntity { 

    /**
     * Pins the serialization version so instances written by Java serialization through the
     * BaseEntity hierarchy can still be read after fields are added or reordered; changing this
     * value makes previously serialized copies fail with InvalidClassException on deserialization,
     * while leaving it out would let the JVM compute a value from the class shape that shifts with
     * every edit.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头表id
     */
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    private String headId;
    /**
     * 头表id
     */
    @Excel(name = "头表id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "头表id")
    private String relationId;
    /**
     * 联查id
     */
    @Excel(name = "联查id", width = 15)
    @TableField(value = "document_id")
    @Schema(description = "联查id")
    private Object documentId;
    /**
     * 父节点id
     */
    @Excel(name = "父节点id", width = 15)
    @TableField(value = "document_parent_id")
    @Schema(description = "父节点id")
    private Object documentParentId;
    /**
     * 单据编号
     */
    @Excel(name = "单据编号", width = 15)
    @TableField(value = "document_number")
    @Schema(description = "单据编号")
    private String documentNumber;
    /**
     * 业务账号
     */
    @Excel(name = "业务账号", width = 15)
    @TableField(value = "bus_account")
    @Schema(description = "业务账号")
    private String busAccount;
    /**
     * 确认状态(0新建/1待确认/2接受/3拒绝)
     */
    @Excel(name = "确认状态0新建1待确认2接受3拒绝", width = 15)
    @TableField(value = "item_status")
    @Schema(description = "确认状态0新建1待确认2接受3拒绝")
    private String itemStatus;
    /**
     * 供应商账号
     */
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    private String toElsAccount;
    /**
     * 供应商ERP编码
     */
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    private String supplierCode;
    /**
     * 供应商名称
     */
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    private String supplierName;
    /**
     * supplierOption
     */
    @Excel(name = "供应商意见", width = 15)
    @TableField(value = "supplier_option")
    @Schema(description = "supplierOption")
    private String supplierOption;
    /**
     * 创建人ID
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @Schema(description = "创建人ID")
    private String createById;
    /**
     * 修改人ID
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @Schema(description = "修改人ID")
    private String updateById;
    /**
     * fbk1
     */
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    private String fbk1;
    /**
     * fbk2
     */
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    private String fbk2;
    /**
     * fbk3
     */
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    private String fbk3;
    /**
     * fbk4
     */
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    private String fbk4;
    /**
     * fbk5
     */
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    private String fbk5;
    /**
     * fbk6
     */
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    private String fbk6;
    /**
     * fbk7
     */
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    private String fbk7;
    /**
     * fbk8
     */
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    private String fbk8;
    /**
     * fbk9
     */
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    private String fbk9;
    /**
     * fbk10
     */
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    private String fbk10;
    /**
     * 扩展字段
     */
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    private String extendField;
    /**
     * remark
     */
    @Excel(name = "remark", width = 15)
    @TableField(value = "remark")
    @Schema(description = "remark")
    private String remark;
}
