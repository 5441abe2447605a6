/*
 * Represents one row of the purchase_supplier_capacity_item table as a MyBatis-Plus entity, with
 * each field bound to the column named in its TableField annotation. Lombok's @Data generates the
 * getters, setters, equals, hashCode and toString. The Schema annotations describe each field for
 * the OpenAPI documentation. Other columns come from BaseEntity, and this class adds the headId
 * and relationId keys, supplier identity, material category, capacity figure, remark and extension
 * columns.
 */
package com.selbelor.modules.supplierCapacity.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

/**
 * @Description: purchase_supplier_capacity_item
 */

@Data
@TableName("purchase_supplier_capacity_item")
@Tag(name = "purchase_supplier_capacity_item对象", description = "供应商产能行表")
public class PurchaseSupplierCapacityItem extends BaseEntity {

    /**
     * The serialVersionUID is fixed at 1L. Changing it makes instances serialized under the old
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * relationId and headId are plain strings with an SrmLength limit of 50, so nothing in this
     * class enforces that they point to existing rows.
     */
    @TableField(value = "relation_id")
    @Schema(description = "关联ID")
    @SrmLength(max = 50)
    private String relationId;
    
    @TableField(value = "head_id")
    @Schema(description = "headId")
    @SrmLength(max = 50)
    private String headId;
    
    @TableField(value = "document_number")
    @Schema(description = "单据编号")
    @SrmLength(max = 100)
    private String documentNumber;
    
    /**
     * Schema documents toElsAccount as the supplier id, while supplierCode separately holds the
     * supplier's ERP code, so the two keys may differ for the same supplier.
     */
    @TableField(value = "to_els_account")
    @Schema(description = "供应商id")
    @SrmLength(max = 50)
    private String toElsAccount;
    
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;
    
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;
    
    @TableField(value = "cate_code")
    @Schema(description = "物料分类编码")
    @SrmLength(max = 100)
    private String cateCode;
    
    @TableField(value = "cate_name")
    @Schema(description = "物料分类名称")
    @SrmLength(max = 100)
    private String cateName;
    
    /**
     * capacity is a BigDecimal, which keeps decimal amounts exact instead of rounding them as a
     * double would. Its SrmLength limit of 12 is the only length limit on a non-string field here.
     */
    @TableField(value = "capacity")
    @Schema(description = "供应商产能")
    @SrmLength(max = 12)
    private BigDecimal capacity;
    
    /**
     * remark has the largest SrmLength limit in the class, 1000, against 100 or less for every
     * other string field.
     */
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000)
    private String remark;
    
    /**
     * fbk1 through fbk20 are twenty identical String columns, each with an SrmLength limit of 100.
     * Their Schema descriptions repeat the column names and give no further meaning.
     */
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    
    @TableField(value = "fbk11")
    @Schema(description = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    
    @TableField(value = "fbk12")
    @Schema(description = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    
    @TableField(value = "fbk13")
    @Schema(description = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    
    @TableField(value = "fbk14")
    @Schema(description = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    
    @TableField(value = "fbk15")
    @Schema(description = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    
    @TableField(value = "fbk16")
    @Schema(description = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    
    @TableField(value = "fbk17")
    @Schema(description = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    
    @TableField(value = "fbk18")
    @Schema(description = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    
    @TableField(value = "fbk19")
    @Schema(description = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    
    @TableField(value = "fbk20")
    @Schema(description = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    
    /**
     * extendFields is declared as Object and has no SrmLength limit, so code that reads it must
     * cast it to whatever type was stored.
     */
    @TableField(value = "extend_fields")
    @Schema(description = "扩展字段")
    private Object extendFields; 
    
}
