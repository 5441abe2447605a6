/*
 * Maps one row of the supplier_master_custom_1 table to a MyBatis-Plus entity that also serves as
 * a Swagger API model. Lombok generates getters and setters, and the setters return this so calls
 * can be chained. Lombok also builds equals and hashCode only from the fields declared here, so
 * fields inherited from BaseEntity never affect equality. Each row points to a supplier master
 * record through headId and carries thirty free-text columns, fbk1 to fbk30.
 */
package com.selbelor.modules.extend.api.dto.supplier;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * The table name here, not the class name, decides which table MyBatis-Plus reads and writes, so
 * renaming the class leaves the mapping unchanged.
 */
@TableName("supplier_master_custom_1")
@ApiModel(value = "supplier_master_custom_1对象", description = "自定义列表1")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierContractInfo extends BaseEntity {
    /**
     * Fixed at 1 so that adding or removing fields does not alter the serial version; changing it
     * makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 供应商主数据对应id
     */
    @TableField(value = "head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    private java.lang.String headId;

    /**
     * 采购Els账号
     */
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "采购Els账号", position = 3)
    private java.lang.String toElsAccount;

    /**
     * 行号
     */
    @TableField(value = "item_number")
    @ApiModelProperty(value = "行号", position = 4)
    private java.lang.String itemNumber;

    /**
     * 备用字段
     */
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 5)
    private java.lang.String fbk1;
    /**
     * Every spare column keeps its field name equal to its column name, and its Swagger position
     * is its number plus four, so fbk2 is shown at position 6.
     */
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 6)
    private java.lang.String fbk2;
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 7)
    private java.lang.String fbk3;
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 8)
    private java.lang.String fbk4;
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 9)
    private java.lang.String fbk5;
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 10)
    private java.lang.String fbk6;
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 11)
    private java.lang.String fbk7;
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 12)
    private java.lang.String fbk8;
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 13)
    private java.lang.String fbk9;
    /**
     * Following that rule, fbk10 sits at position 14; keeping the sequence unbroken keeps the
     * spare fields listed in numeric order in the API docs.
     */
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 14)
    private java.lang.String fbk10;
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 15)
    private java.lang.String fbk11;
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 16)
    private java.lang.String fbk12;
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 17)
    private java.lang.String fbk13;
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 18)
    private java.lang.String fbk14;
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 19)
    private java.lang.String fbk15;
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 20)
    private java.lang.String fbk16;
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 21)
    private java.lang.String fbk17;
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 22)
    private java.lang.String fbk18;
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 23)
    private java.lang.String fbk19;
    /**
     * All spare fields are Strings, so any number or date stored in them travels as text and must
     * be converted by whoever reads it.
     */
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 24)
    private java.lang.String fbk20;
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段", position = 25)
    private java.lang.String fbk21;
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段", position = 26)
    private java.lang.String fbk22;
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段", position = 27)
    private java.lang.String fbk23;
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段", position = 28)
    private java.lang.String fbk24;
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段", position = 29)
    private java.lang.String fbk25;
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段", position = 30)
    private java.lang.String fbk26;
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段", position = 31)
    private java.lang.String fbk27;
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段", position = 32)
    private java.lang.String fbk28;
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段", position = 33)
    private java.lang.String fbk29;
    /**
     * This is the last spare column and has position 34; a new fbk31 would take position 35 and
     * need its own matching column in the table.
     */
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段", position = 34)
    private java.lang.String fbk30;
}
