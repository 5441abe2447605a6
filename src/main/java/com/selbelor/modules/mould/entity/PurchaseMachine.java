/*
 * Describes one purchase machine record as a persistence entity: MyBatis-Plus maps it to the
 * purchase_machine table, each field bound by @TableField to the named column, while the Swagger
 * @Schema and @Tag texts document it in the generated API description. Fields hold the machine
 * code and description, a BigDecimal quantity with its stock unit, the supplier account, ERP code
 * and name, company, factory, center distance, a remark, ten generic fbk1 to fbk10 string columns
 * and an extend_field column. Columns declared in BaseEntity come with the subclass, and every
 * field here carries an @SrmLength limit.
 */
package com.selbelor.modules.mould.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.BusinessNumber;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.math.BigDecimal;

import lombok.Data;

@Data
@TableName("purchase_machine")
@Tag(name = "purchase_machine对象", description = "采购机台")
public class PurchaseMachine extends BaseEntity {

    /** 序列化版本号 */
    private static final long serialVersionUID = 1L;

    /*机台编码*/
    @KeyWord
    @Schema(description = "机台编码")
    @TableField(value = "machine_number")
    @SrmLength(max = 100)
    @BusinessNumber
    private String machineNumber;

    /*机台描述*/
    @KeyWord
    @Schema(description = "机台描述")
    @TableField(value = "machine_desc")
    @SrmLength(max = 1000, scopeTitle = "机台描述", scopeI18key = "i18n_field_tEMW_30345477")
    private String machineDesc;

    /*数量*/
    @Schema(description = "数量")
    @TableField(value = "quantity")
    @SrmLength(max = 12, scopeTitle = "数量", scopeI18key = "i18n_field_quantity")
    private BigDecimal quantity;

    /*库存单位*/
    @Schema(description = "库存单位")
    @TableField(value = "quantity_unit")
    @SrmLength(max = 50, scopeTitle = "库存单位", scopeI18key = "i18n_field_repertoryUnit")
    private String quantityUnit;

    /*供应商账号*/
    @Schema(description = "供应商账号")
    @TableField(value = "to_els_account")
    @SrmLength(max = 50)
    private String toElsAccount;

    /*供应商ERP编码*/
    @Schema(description = "供应商ERP编码")
    @TableField(value = "supplier_code")
    @SrmLength(max = 50)
    private String supplierCode;

    /*供应商名称*/
    @Schema(description = "供应商名称")
    @TableField(value = "supplier_name")
    @SrmLength(max = 100)
    private String supplierName;

    /*公司*/
    @Schema(description = "公司")
    @TableField(value = "company")
    @SrmLength(max = 100)
    private String company;

    /*工厂*/
    @Schema(description = "工厂")
    @TableField(value = "factory")
    @SrmLength(max = 100)
    private String factory;

    /*中心距*/
    @Schema(description = "中心距")
    @TableField(value = "center_distance")
    @SrmLength(max = 100, scopeTitle = "中心距", scopeI18key = "i18n_title_centerDistance")
    private String centerDistance;

    /*备注*/
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_field_qd_b34c1")
    private String remark;

    /*fbk1*/
    @Schema(description = "fbk1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;

    /*fbk2*/
    @Schema(description = "fbk2")
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;

    /*fbk3*/
    @Schema(description = "fbk3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;

    /*fbk4*/
    @Schema(description = "fbk4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;

    /*fbk5*/
    @Schema(description = "fbk5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;

    /*fbk6*/
    @Schema(description = "fbk6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;

    /*fbk7*/
    @Schema(description = "fbk7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;

    /*fbk8*/
    @Schema(description = "fbk8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;

    /*fbk9*/
    @Schema(description = "fbk9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;

    /*fbk10*/
    @Schema(description = "fbk10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;

    /*扩展字段*/
    @Schema(description = "扩展字段")
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;
}
