/*
 * Holds a material's inspection, batch, lot, shelf-life and storage settings as strings, along
 * with seven fbk fields and an itemId. Lombok's @Data generates all getters, setters, equals,
 * hashCode and toString, so the type has no hand-written logic. Every field except itemId names
 * its column through @TableField and its Swagger label through @ApiModelProperty. Most fields also
 * carry @Dict dictionary codes and @SrmLength limits of 100.
 */
package com.selbelor.modules.price.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class PurInfoRecordReqItemMaterialVO {

    private String itemId;

    /**
     * Swagger positions for the fbk fields are 26 to 29 for fbk2 to fbk5 and 103 to 105 for fbk21
     * to fbk23, so the documented order follows these positions rather than the declaration order
     * here.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 26)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk2;

    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 27)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk3;

    /**
     * At position 103, fbk21 is placed after fields such as batch at 73, apart from the 26 to 29
     * block.
     */
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段", position = 103)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk21;

    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 29)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk5;

    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段", position = 104)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk22;

    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段", position = 105)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk23;

    /**
     * Although fbk4 is declared last among the fbk fields, it is documented at position 28,
     * between fbk3 (27) and fbk5 (29).
     */
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 28)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String fbk4;

    /**
     * 是否质检:0：否、1：是
     */
    @TableField(value = "is_check_quality")
    @ApiModelProperty(value = "是否质检:0：否、1：是", position = 39)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String checkQuality;

    /**
     * 是否批次管理:0：否、1：是
     */
    @TableField(value = "is_batch")
    @ApiModelProperty(value = "是否批次管理:0：否、1：是", position = 73)
    @Dict(dicCode = "yn")
    @SrmLength(max = 100)
    private String batch;

    /**
     * 保质期管理
     */
    @ApiModelProperty(value = "保质期管理")
    @TableField(value = "enableshelflifemgr")
    @Dict(dicCode = "yn")
    private java.lang.String enableshelflifemgr;
    /**
     * 保质期计算方向
     */
    @ApiModelProperty(value = "保质期计算方向")
    @TableField(value = "caldirection")
    @SrmLength(max = 100)
    private java.lang.String caldirection;
    /**
     * 保质期到期日计算方式
     */
    @ApiModelProperty(value = "保质期到期日计算方式")
    @TableField(value = "calculationforenddate")
    @SrmLength(max = 100)
    private java.lang.String calculationforenddate;
    /**
     * 启用批号管理
     */
    @ApiModelProperty(value = "启用批号管理")
    @TableField(value = "enablelot")
    @Dict(dicCode = "yn")
    private java.lang.String enablelot;
    /**
     * 批号规则.编码
     */
    @ApiModelProperty(value = "批号规则.编码")
    @TableField(value = "lotcoderule_number")
    @SrmLength(max = 100)
    private java.lang.String lotcoderuleNumber;
    /**
     * 批号规则.名称
     */
    @ApiModelProperty(value = "批号规则.名称")
    @TableField(value = "lotcoderule_name")
    @SrmLength(max = 100)
    private java.lang.String lotcoderuleName;

    /**
     * 存储条件
     */
    @TableField(value = "storage_condition")
    @ApiModelProperty(value = "存储条件", position = 60)
    @Dict(dicCode = "shcp_stocon_number")
    @SrmLength(max = 100)
    private String storageCondition;

    /**
     * 保质期单位
     */
    @ApiModelProperty(value = "保质期单位")
    @TableField(value = "shelflifeunit")
    @SrmLength(max = 100)
    @Dict(dicCode = "shelflifeunit")
    private java.lang.String shelflifeunit;
    /**
     * 保质期
     */
    @ApiModelProperty(value = "保质期")
    @TableField(value = "shelflife")
    private java.lang.String shelflife;
    /**
     * 保质期提前期单位
     */
    @ApiModelProperty(value = "保质期提前期单位")
    @TableField(value = "leadtimeunit")
    @SrmLength(max = 100)
    @Dict(dicCode = "leadtimeunit")
    private java.lang.String leadtimeunit;

}
