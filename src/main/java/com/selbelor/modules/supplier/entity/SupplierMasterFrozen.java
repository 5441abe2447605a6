/*
 * Maps one row of table supplier_master_frozen through MyBatis-Plus, recording which supplier
 * functions are frozen for which organisations, with the row's identity and common columns coming
 * from BaseEntity. Lombok @Data generates the accessors, and @SrmLength sets a maximum length on
 * most string fields. The last three fields are never written to or read from the table; they only
 * carry values in memory alongside a loaded or submitted row.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is false, the generated equals and hashCode compare only the fields declared
 * here. Two records with identical freeze data but different BaseEntity values, such as different
 * ids, therefore count as equal, which matters if instances are put in a Set or used as Map keys.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_master_frozen")
@Tag(name = "supplier_master_frozen对象", description = "供应商主数据冻结动能状态")
public class SupplierMasterFrozen extends BaseEntity {

    /**
     * Fixed at 1 so that the serialized form does not change identity on recompilation; a
     * serialVersionUID computed by the JVM would shift whenever the class changed.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id*/
    @Schema(description = "供应商主数据对应id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;

    /**采购方名称*/
    @Schema(description = "采购方名称")
    @TableField(value = "purchase_name")
    @SrmLength(max = 100)
    private String purchaseName;

    /**供应商Els账号*/
    @Schema(description = "供应商Els账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    @BusinessNumber
    private String toElsAccount;

    /**供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /**冻结功能：固定为：寻源、订单、合同、对账、付款*/
    @Schema(description = "冻结功能：固定为：寻源、订单、合同、对账、付款")
    @TableField(value = "frozen_function")
    @SrmLength(max = 100)
    private String frozenFunction;

    /**组织类型：0采购组织、1公司*/
    @Schema(description = "组织类型：0采购组织、1公司")
    @TableField(value = "org_type")
    @SrmLength(max = 100)
    private String orgType;

    /**组织编号：存在多个*/
    @Schema(description = "组织编号：存在多个")
    @TableField(value = "org_code")
    @SrmLength(max = 1000)
    private String orgCode;

    /**组织名称：存在多个*/
    @Schema(description = "组织名称：存在多个")
    @TableField(value = "org_code_text")
    @SrmLength(max = 1000)
    private String orgCodeText;

    /**组织是否全选*/
    @Schema(description = "组织是否全选")
    @TableField(value = "is_select_all")
    @SrmLength(max = 100)
    private String isSelectAll;

    /**冻结状态：0否，1是*/
    @Schema(description = "冻结状态：0否，1是")
    @TableField(value = "frozen_status")
    @SrmLength(max = 100)
    private String frozenStatus;

    /**备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000)
    private String remark;

    /**操作时间：时间戳*/
    @Schema(description = "操作时间：时间戳")
    @TableField(value = "operate_time")
    private Long operateTime;

    /**是否作废：0否，1是*/
    @Schema(description = "是否作废：0否，1是")
    @TableField(value = "is_invalid")
    @SrmLength(max = 50)
    private String isInvalid;

    /**冻结的商品编号（商品首营）*/
    @TableField(value = "material_number")
    private String materialNumber;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段*/
    @Schema(description = "备用字段")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /**
     * Marked exist = false, so MyBatis-Plus leaves it out of inserts, updates and selects and it
     * holds only a transient value. Its 100-character limit holds a single code, whereas the
     * stored orgCode allows up to 1000 for several codes.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String currentOrgCode;

    /**
     * Not persisted; it is the display counterpart of currentOrgCode and must be filled by the
     * caller, since queries never populate it.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String currentOrgCodeText;

    /**
     * Not persisted; it holds readable text for the stored frozenFunction value and stays null
     * unless code outside this entity sets it.
     */
    @TableField(exist = false)
    @SrmLength(max = 100)
    private String frozenFunctionText;
}
