/*
 * Maps one row of the purchase_minerals_supplier table through MyBatis-Plus. Each stored field is
 * bound to a named column by @TableField and described for the OpenAPI schema by @Schema. Lombok
 * @Data supplies accessors, equals, hashCode and toString. Because callSuper is false, equality
 * and hashing use only the fields declared here and ignore anything inherited from BaseEntity, so
 * two rows that differ only in inherited values compare equal. Every field except cancelReason
 * carries @SrmLength with its own max value, and most carry @Excel; headId and collectNumber do
 * not. fbk1 is the only fbk field tagged with the avlStatus dictionary.
 */
package com.selbelor.modules.minerals.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description: purchase_minerals_supplier对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("purchase_minerals_supplier")
@Tag(name="purchase_minerals_supplier对象", description="矿产供应商列表")
public class PurchaseMineralsSupplier extends BaseEntity {

	/**
	 * Pinned to 1 so Java serialization does not derive an identifier from the class shape. Adding
	 * or removing fields below then keeps the same identifier for serialized streams unless this
	 * value is changed by hand.
	 */
	private static final long serialVersionUID = 1L;

    /**关联id*/
    @Excel(name = "关联id", width = 15)
    @TableField(value = "relation_id")
    @Schema(description = "关联id")
    @SrmLength(max = 20)
    private String relationId;

    /**头表id*/
    @TableField(value = "head_id")
    @Schema(description = "头表id")
    @SrmLength(max = 50)
    private String headId;

    /**供应商账号*/
    @Excel(name = "供应商账号", width = 15)
    @TableField(value = "to_els_account")
    @Schema(description = "供应商账号")
    @SrmLength(max = 50)
    private String toElsAccount;

    /**供应商ERP编码*/
    @Excel(name = "供应商ERP编码", width = 15)
    @TableField(value = "supplier_code")
    @Schema(description = "供应商ERP编码")
    @SrmLength(max = 100)
    private String supplierCode;

    /**供应商名称*/
    @Excel(name = "供应商名称", width = 15)
    @TableField(value = "supplier_name")
    @Schema(description = "供应商名称")
    @SrmLength(max = 100)
    private String supplierName;

    /**供应商状态*/
    @Excel(name = "供应商状态", width = 15)
    @TableField(value = "supplier_status")
    @Schema(description = "供应商状态")
    @SrmLength(max = 100)
    private String supplierStatus;

    /**供方负责人*/
    @Excel(name = "供方负责人", width = 15)
    @TableField(value = "supplier_principal")
    @Schema(description = "供方负责人")
    @SrmLength(max = 100)
    private String supplierPrincipal;

    /**矿产资源收集单编号*/
    @TableField(value = "collect_number")
    @Schema(description = "矿产资源收集单编号")
    @SrmLength(max = 100)
    private String collectNumber;

    /**fbk1*/
    @Excel(name = "fbk1", width = 15)
    @TableField(value = "fbk1")
    @Schema(description = "fbk1")
    @Dict("avlStatus")
    @SrmLength(max = 100)
    private String fbk1;

    /**fbk2*/
    @Excel(name = "fbk2", width = 15)
    @TableField(value = "fbk2")
    @Schema(description = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**fbk3*/
    @Excel(name = "fbk3", width = 15)
    @TableField(value = "fbk3")
    @Schema(description = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**fbk4*/
    @Excel(name = "fbk4", width = 15)
    @TableField(value = "fbk4")
    @Schema(description = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**fbk5*/
    @Excel(name = "fbk5", width = 15)
    @TableField(value = "fbk5")
    @Schema(description = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**fbk6*/
    @Excel(name = "fbk6", width = 15)
    @TableField(value = "fbk6")
    @Schema(description = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**fbk7*/
    @Excel(name = "fbk7", width = 15)
    @TableField(value = "fbk7")
    @Schema(description = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**fbk8*/
    @Excel(name = "fbk8", width = 15)
    @TableField(value = "fbk8")
    @Schema(description = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**fbk9*/
    @Excel(name = "fbk9", width = 15)
    @TableField(value = "fbk9")
    @Schema(description = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**fbk10*/
    @Excel(name = "fbk10", width = 15)
    @TableField(value = "fbk10")
    @Schema(description = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**扩展字段*/
    @Excel(name = "扩展字段", width = 15)
    @TableField(value = "extend_field")
    @Schema(description = "扩展字段")
    @SrmLength(max = 100)
    private String extendField;

    @Excel(name = "busAccount", width = 15)
    @TableField(value = "bus_account")
    @Schema(description = "busAccount")
    @SrmLength(max = 20)
    private String busAccount;

    /**取消理由*/
    @TableField(exist = false)
    private String cancelReason;
}
