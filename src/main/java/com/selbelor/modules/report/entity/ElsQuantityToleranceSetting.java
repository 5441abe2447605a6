/*
 * MyBatis-Plus maps this entity to table els_quantity_tolerance_setting, so each instance is one
 * row that ties a supplier (account, name, ERP code) and an account group, a dictionary-coded
 * value, to a decimal quantity tolerance, plus six free string columns fbk1 to fbk6. Lombok @Data
 * generates the accessors, toString, equals and hashCode. Because no callSuper is set, the
 * generated equals and hashCode ignore the fields of BaseHeadEntity. They compare
 * quantityTolerance with BigDecimal.equals, so 1.0 and 1.00 count as different, unlike the sibling
 * time-tolerance entity.
 */
package com.selbelor.modules.report.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseHeadEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: els_quantity_tolerance_setting
 */
@Data
@TableName("els_quantity_tolerance_setting")
@Tag(name = "els_quantity_tolerance_setting对象", description = "绩效明细报表数量容差设置")
public class ElsQuantityToleranceSetting extends BaseHeadEntity {
    /**
     * This is the fixed serialization version id, which keeps serialized instances readable across
     * builds as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商账号
     */
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @KeyWord
    @SrmLength(max = 50)
    private java.lang.String toElsAccount;
    /**
     * 供应商名称
     */
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @KeyWord
    @SrmLength(max = 100)
    private java.lang.String supplierName;
    /**
     * 供应商ERP编码
     */
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @KeyWord
    @SrmLength(max = 50)
    private java.lang.String supplierCode;
    /**
     * 账户组
     */
    @Schema(description = "账户组")
    @TableField(value = "account_group")
    @Dict("srmAccountGroup")
    @SrmLength(max = 100, scopeTitle = "账户组", scopeI18key = "i18n_title_accountGroup")
    private java.lang.String accountGroup;
    /**
     * 数量容差
     */
    @Schema(description = "数量容差")
    @TableField(value = "quantity_tolerance")
    @SrmLength(max = 12, scopeTitle = "数量容差", scopeI18key = "i18n_field_quantityTolerance")
    private java.math.BigDecimal quantityTolerance;
    /**
     * fbk1
     */
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private java.lang.String fbk1;
    /**
     * fbk2
     */
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private java.lang.String fbk2;
    /**
     * fbk3
     */
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private java.lang.String fbk3;
    /**
     * fbk4
     */
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private java.lang.String fbk4;
    /**
     * fbk5
     */
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private java.lang.String fbk5;
    /**
     * fbk6
     */
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private java.lang.String fbk6;

}
