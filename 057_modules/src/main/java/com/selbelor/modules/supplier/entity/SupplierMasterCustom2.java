/*
 * Maps one row of the supplier_master_custom_2 table as a MyBatis-Plus entity. Each row has three
 * identifying string columns followed by thirty spare string columns, fbk1 to fbk30, and
 * @TableField binds each field to its column by name. Lombok generates the accessors, and the
 * setters are chained. Swagger annotations describe every field for the API model in a fixed
 * position order.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * Because callSuper is false, the generated equals and hashCode compare only the fields declared
 * here. Two objects that differ only in fields inherited from BaseEntity therefore count as equal.
 * With chain set, each setter returns this, so new SupplierMasterCustom2().setHeadId(a).setFbk1(b)
 * builds an object in one expression.
 */
@Data
@TableName("supplier_master_custom_2")
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value = "supplier_master_custom_2对象", description = "自定义列表2")
public class SupplierMasterCustom2 extends BaseEntity {

    /**
     * If instances are written with Java serialization, changing this value makes data stored
     * under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50)
    private String headId;

    /**
     * 采购ELS账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购Els账号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;

    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 5)
    @SrmLength(max = 100)
    private String fbk1;
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk2;
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk3;
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk4;
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk5;
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk6;
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk7;
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk8;
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk9;
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * Under the suffix-plus-4 rule, fbk11 takes position 15. Any field inserted out of this
     * sequence would collide with, or leave a gap in, the ordering of the generated model.
     */
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk11;
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk12;
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk13;
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk14;
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk15;
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk16;
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
    private String fbk17;
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100)
    private String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max = 100)
    private String fbk19;
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max = 100)
    private String fbk20;
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100)
    private String fbk21;
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100)
    private String fbk22;
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100)
    private String fbk23;
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk24;
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk25;
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100)
    private String fbk26;
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100)
    private String fbk27;
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100)
    private String fbk28;
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk29;
    /**
     * fbk30 holds the last position, 34. A further spare column would be fbk31 at position 35, and
     * the table would need a matching fbk31 column, since the SQL that MyBatis-Plus builds for
     * this entity names every mapped column.
     */
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk30;

}
