/*
 * Holds one equity-penetration record for a supplier as a MyBatis-Plus entity on table
 * supplier_investtree, with each field bound to its column through @TableField. Lombok's @Data
 * generates the accessors, equals, hashCode and toString over these fields, and the shared columns
 * come from BaseEntity.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 股权穿透
 */
@Data
@TableName("supplier_investtree")
@Tag(name = "supplier_investtree对象", description = "股权穿透")
public class SupplierInvesttree extends BaseEntity {
    /**
     * Fixed Java serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Links this row to its enterprise information record, with a declared maximum of 50
     * characters.
     */
    @Schema(description = "对应企业信息表id")
    @TableField("head_id")
    @SrmLength(max = 50)
    private String headId; // 对应企业信息表id

    @Schema(description = "供应商名称")
    @TableField("supplier_name")
    @SrmLength(max = 100)
    private String supplierName; //供应商名称

    @Schema(description = "存续状态")
    @TableField("reg_status")
    @SrmLength(max = 100)
    private String regStatus; //存续状态

    @Schema(description = "社会统一信用代码")
    @TableField("credit_code")
    @SrmLength(max = 100)
    private String creditCode;//社会统一信用代码

    @Schema(description = "子对象")
    @TableField("children")
    private String children;  //children

    /**
     * The flag is a String, so code must compare it with the strings "0" and "1", not with
     * numbers.
     */
    @Schema(description = "新/旧(0-新数据,1-历史数据)")
    @TableField("distinction")
    @SrmLength(max = 100)
    private String distinction;  //新/旧(0-新数据,1-历史数据)

    @Schema(description = "扩展字段")
    @TableField("extend_field")
    private String extendField;  //扩展字段

    @Schema(description = "模板编号")
    @TableField("template_number")
    @SrmLength(max = 100)
    private String templateNumber;  //模板编号

    @Schema(description = "版本")
    @TableField("template_version")
    @SrmLength(max = 100)
    private String templateVersion;  //版本

    @Schema(description = "模板名称")
    @TableField("template_name")
    @SrmLength(max = 100)
    private String templateName;  //模板名称

    /**
     * This field and headId are the only ones capped at 50 characters; the other capped fields
     * allow 100.
     */
    @Schema(description = "模板账号")
    @TableField("template_account")
    @SrmLength(max = 50)
    private String templateAccount;  //模板账号

    /**
     * fbk1 to fbk10 are ten String columns with identical declarations, each mapped to the column
     * of the same name and capped at 100 characters.
     */
    @Schema(description = "fbk1")
    @TableField("fbk1")
    @SrmLength(max = 100)
    private String fbk1;  //fbk1

    @Schema(description = "fbk2")
    @TableField("fbk2")
    @SrmLength(max = 100)
    private String fbk2;  //fbk2

    @Schema(description = "fbk3")
    @TableField("fbk3")
    @SrmLength(max = 100)
    private String fbk3;  //fbk3

    @Schema(description = "fbk4")
    @TableField("fbk4")
    @SrmLength(max = 100)
    private String fbk4;  //fbk4

    @Schema(description = "fbk5")
    @TableField("fbk5")
    @SrmLength(max = 100)
    private String fbk5;  //fbk5

    @Schema(description = "fbk6")
    @TableField("fbk6")
    @SrmLength(max = 100)
    private String fbk6;  //fbk6

    @Schema(description = "fbk7")
    @TableField("fbk7")
    @SrmLength(max = 100)
    private String fbk7;  //fbk7

    @Schema(description = "fbk8")
    @TableField("fbk8")
    @SrmLength(max = 100)
    private String fbk8;  //fbk8

    @Schema(description = "fbk9")
    @TableField("fbk9")
    @SrmLength(max = 100)
    private String fbk9;  //fbk9

    @Schema(description = "fbk10")
    @TableField("fbk10")
    @SrmLength(max = 100)
    private String fbk10;  //fbk10

}
