/*
 * Maps one row of the supplier_check_item_custom_6 table to a Java object, using MyBatis-Plus
 * table and column annotations, Swagger model metadata and project Excel and length annotations.
 * Lombok generates the getters, the setters, toString, equals and hashCode. With chain = true,
 * each setter returns this, so calls such as new
 * SupplierCheckItemCustom6().setHeadId(h).setItemNumber(n) can be chained. Lombok's
 * @EqualsAndHashCode without callSuper compares only the fields declared here, so two rows
 * differing only in inherited BaseEntity fields still compare equal.
 */
package com.selbelor.modules.supplier.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.excel.Excel;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 ** 供应商调查表--自定义行表6
 **
 **/
@Data
@Accessors(chain = true)
@TableName("supplier_check_item_custom_6")
@ApiModel(value = "supplier_check_item_custom_6对象", description = "供应商调查表--自定义行表6")
@ToString
@EqualsAndHashCode
public class SupplierCheckItemCustom6 extends BaseEntity {
    /**
     * Java serialization checks this value when reading an instance back; changing it makes
     * previously serialized instances of this class fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    
    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id", position = 2)
	@SrmLength(max = 50)
    private String headId;

    @Excel(name = "供应商ELS账号", width = 15)
    @TableField(value="to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
	@SrmLength(max = 50)
    private String toElsAccount;

    /**
     * Row number kept as a String, so any ordering of rows by this field is textual: "10" sorts
     * before "9" unless padded.
     */
    @Excel(name = "行号", width = 15)
    @TableField(value="item_number")
    @ApiModelProperty(value = "行号", position = 4)
	@SrmLength(max = 100)
    private String itemNumber;

    /**
     * Declared as Object rather than String, so the Lombok setter accepts any value type; the
     * 65535 bound is far above the 100 used by the other text fields here.
     */
    @Excel(name = "备注", width = 15)
    @TableField(value="remark")
    @ApiModelProperty(value = "备注", position = 5)
	@SrmLength(max = 65535)
    private Object remark;

    /**
     * Excel and Swagger positions continue the sequence: createById is position 6, directly after
     * remark at 5.
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField(value="create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 6)
	@SrmLength(max = 50)
    private String createById;

    /**
     * Paired with createById and given the same limit of 50; the two are separate columns, so
     * setting one never changes the other.
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField(value="update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 7)
	@SrmLength(max = 50)
    private String updateById;

    /**
     * The fifty spare columns fbk1 to fbk50 all use the same pattern: column name equal to the
     * field name, limit 100, the same Excel header, and Swagger position equal to the number plus
     * 7, so fbk1 is position 8.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk1")
    @ApiModelProperty(value = "备用字段", position = 8)
	@SrmLength(max = 100)
    private String fbk1;

    /**
     * Swagger position 9 follows the rule number plus 7: 2 + 7 = 9.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk2")
    @ApiModelProperty(value = "备用字段", position = 9)
	@SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk3")
    @ApiModelProperty(value = "备用字段", position = 10)
	@SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk4")
    @ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk5")
    @ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk6")
    @ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
    private String fbk6;

    /**
     * Same pattern as fbk1, with position 7 + 7 = 14.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk7")
    @ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk8")
    @ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk9")
    @ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
    private String fbk9;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk10")
    @ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
    private String fbk10;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk11")
    @ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
    private String fbk11;

    /**
     * Every spare field shares the Excel header text with the others, so in an export that uses
     * these names the header alone does not tell fbk12 from fbk11.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk12")
    @ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
    private String fbk12;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk13")
    @ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
    private String fbk13;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk14")
    @ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
    private String fbk14;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk15")
    @ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
    private String fbk15;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk16")
    @ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
    private String fbk16;

    /**
     * Position 24 = 17 + 7; when adding or reordering spare fields, keep this offset so the
     * Swagger order still matches the numbering.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk17")
    @ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
    private String fbk17;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk18")
    @ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
    private String fbk18;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk19")
    @ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
    private String fbk19;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk20")
    @ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
    private String fbk20;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk21")
    @ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
    private String fbk21;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk22")
    @ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
    private String fbk22;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk23")
    @ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
    private String fbk23;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk24")
    @ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
    private String fbk24;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk25")
    @ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
    private String fbk25;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk26")
    @ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
    private String fbk26;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk27")
    @ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
    private String fbk27;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk28")
    @ApiModelProperty(value = "备用字段", position = 35)
	@SrmLength(max = 100)
    private String fbk28;

    /**
     * Position 29 + 7 = 36; the length limit stays at 100, as for every spare field.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk29")
    @ApiModelProperty(value = "备用字段", position = 36)
	@SrmLength(max = 100)
    private String fbk29;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk30")
    @ApiModelProperty(value = "备用字段", position = 37)
	@SrmLength(max = 100)
    private String fbk30;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk31")
    @ApiModelProperty(value = "备用字段", position = 38)
	@SrmLength(max = 100)
    private String fbk31;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk32")
    @ApiModelProperty(value = "备用字段", position = 39)
	@SrmLength(max = 100)
    private String fbk32;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk33")
    @ApiModelProperty(value = "备用字段", position = 40)
	@SrmLength(max = 100)
    private String fbk33;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk34")
    @ApiModelProperty(value = "备用字段", position = 41)
	@SrmLength(max = 100)
    private String fbk34;

    /**
     * Same header, width and length limit as fbk1; only the column name and position change.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk35")
    @ApiModelProperty(value = "备用字段", position = 42)
	@SrmLength(max = 100)
    private String fbk35;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk36")
    @ApiModelProperty(value = "备用字段", position = 43)
	@SrmLength(max = 100)
    private String fbk36;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk37")
    @ApiModelProperty(value = "备用字段", position = 44)
	@SrmLength(max = 100)
    private String fbk37;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk38")
    @ApiModelProperty(value = "备用字段", position = 45)
	@SrmLength(max = 100)
    private String fbk38;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk39")
    @ApiModelProperty(value = "备用字段", position = 46)
	@SrmLength(max = 100)
    private String fbk39;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk40")
    @ApiModelProperty(value = "备用字段", position = 47)
	@SrmLength(max = 100)
    private String fbk40;

    /**
     * Position 48 = 41 + 7, following the same offset.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk41")
    @ApiModelProperty(value = "备用字段", position = 48)
	@SrmLength(max = 100)
    private String fbk41;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk42")
    @ApiModelProperty(value = "备用字段", position = 49)
	@SrmLength(max = 100)
    private String fbk42;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk43")
    @ApiModelProperty(value = "备用字段", position = 50)
	@SrmLength(max = 100)
    private String fbk43;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk44")
    @ApiModelProperty(value = "备用字段", position = 51)
	@SrmLength(max = 100)
    private String fbk44;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk45")
    @ApiModelProperty(value = "备用字段", position = 52)
	@SrmLength(max = 100)
    private String fbk45;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk46")
    @ApiModelProperty(value = "备用字段", position = 53)
	@SrmLength(max = 100)
    private String fbk46;

    /**
     * Column fbk47 at position 54; like the other spare columns, it is typed String and the Excel
     * width is 15.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk47")
    @ApiModelProperty(value = "备用字段", position = 54)
	@SrmLength(max = 100)
    private String fbk47;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk48")
    @ApiModelProperty(value = "备用字段", position = 55)
	@SrmLength(max = 100)
    private String fbk48;

    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk49")
    @ApiModelProperty(value = "备用字段", position = 56)
	@SrmLength(max = 100)
    private String fbk49;

    /**
     * Last spare column and the highest Swagger position in the class: 50 + 7 = 57. A new field
     * added after it would take position 58 to keep the sequence unbroken.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField(value="fbk50")
    @ApiModelProperty(value = "备用字段", position = 57)
	@SrmLength(max = 100)
    private String fbk50;

}
