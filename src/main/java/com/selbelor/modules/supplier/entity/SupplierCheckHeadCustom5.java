/*
 * Maps rows of the table supplier_check_head_custom_5 onto an entity for MyBatis-Plus, with each
 * field bound to its column through TableField. Lombok generates getters, setters, equals,
 * hashCode and toString. Chained accessors make each setter return this, so several values can be
 * set in one expression. equals and hashCode leave out the fields inherited from BaseEntity, so
 * two objects whose declared fields match compare equal even when the inherited values differ.
 * headId is the one declared field with no Excel name or width; every other field has both.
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
import lombok.experimental.Accessors;

/**
 * @Description: 供应商调查表--自定义头表5
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("supplier_check_head_custom_5")
@Accessors(chain = true)
@ApiModel(value = "supplier_check_head_custom_5对象", description = "供应商调查表--自定义头表5")
public class SupplierCheckHeadCustom5 extends BaseEntity {

    /**
     * Gives Java serialization a fixed version number, so adding or removing columns here does not
     * change it. Changing this value would stop serialized copies written before the change from
     * reading back.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
	@TableField(value = "head_id")
	@ApiModelProperty(value = "头表id",position = 2)
	@SrmLength(max = 50)
	private String headId;

    /**
     * The Swagger positions follow declaration order: headId is 2, this field is 3, and each later
     * field adds one, ending at 56 for fbk50. Inserting a field in the middle means renumbering
     * every position after it to keep the documented order.
     */
    @Excel(name = "供应商ELS账号", width = 15)
    @TableField("to_els_account")
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
	@SrmLength(max = 50)
    private String toElsAccount;

    /**
     * Typed Object, unlike the String fields around it, so the generated getter returns Object and
     * callers must cast before using string methods. Its SrmLength cap of 65535 is far larger than
     * the 50 or 100 used by every other field.
     */
    @Excel(name = "备注", width = 15)
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 4)
	@SrmLength(max = 65535)
    private Object remark;

    /**
     * Declared here as a plain string with a 50-character limit, separate from anything BaseEntity
     * holds. Because equals ignores inherited fields, this value does take part in equality and
     * hashing.
     */
    @Excel(name = "创建人ID", width = 15)
    @TableField("create_by_id")
    @ApiModelProperty(value = "创建人ID", position = 5)
	@SrmLength(max = 50)
    private String createById;

    /**
     * Has the same limit and the same effect on equality as createById. Two copies of one row that
     * differ only in this value are not equal.
     */
    @Excel(name = "修改人ID", width = 15)
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID", position = 6)
	@SrmLength(max = 50)
    private String updateById;

    /**
     * Starts fifty interchangeable string columns, fbk1 to fbk50. Each has a 100-character limit
     * and the same Excel label and width, and each maps to a column of the same name. The Swagger
     * position is always the suffix plus six; for fbk1 that is 1 + 6 = 7.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 7)
	@SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 8)
	@SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 9)
	@SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 10)
	@SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 11)
	@SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 12)
	@SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 13)
	@SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 14)
	@SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 15)
	@SrmLength(max = 100)
    private String fbk9;

    /**
     * For fbk10 the position rule gives 10 + 6 = 16, which matches the annotation. Keep to this
     * rule when adding or renaming spare columns.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 16)
	@SrmLength(max = 100)
    private String fbk10;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 17)
	@SrmLength(max = 100)
    private String fbk11;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 18)
	@SrmLength(max = 100)
    private String fbk12;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 19)
	@SrmLength(max = 100)
    private String fbk13;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 20)
	@SrmLength(max = 100)
    private String fbk14;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 21)
	@SrmLength(max = 100)
    private String fbk15;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 22)
	@SrmLength(max = 100)
    private String fbk16;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 23)
	@SrmLength(max = 100)
    private String fbk17;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 24)
	@SrmLength(max = 100)
    private String fbk18;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 25)
	@SrmLength(max = 100)
    private String fbk19;

    /**
     * Twenty of the fifty spare columns are declared by this point. All of them share the Excel
     * label, so a sheet that uses these names alone cannot tell the columns apart.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 26)
	@SrmLength(max = 100)
    private String fbk20;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段", position = 27)
	@SrmLength(max = 100)
    private String fbk21;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段", position = 28)
	@SrmLength(max = 100)
    private String fbk22;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段", position = 29)
	@SrmLength(max = 100)
    private String fbk23;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段", position = 30)
	@SrmLength(max = 100)
    private String fbk24;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段", position = 31)
	@SrmLength(max = 100)
    private String fbk25;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段", position = 32)
	@SrmLength(max = 100)
    private String fbk26;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段", position = 33)
	@SrmLength(max = 100)
    private String fbk27;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段", position = 34)
	@SrmLength(max = 100)
    private String fbk28;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段", position = 35)
	@SrmLength(max = 100)
    private String fbk29;

    /**
     * The column name in TableField must match the database column exactly. Renaming the Java
     * field without changing the annotation keeps the same column, while changing only the
     * annotation points the field at a different column.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段", position = 36)
	@SrmLength(max = 100)
    private String fbk30;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk31")
    @ApiModelProperty(value = "备用字段", position = 37)
	@SrmLength(max = 100)
    private String fbk31;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk32")
    @ApiModelProperty(value = "备用字段", position = 38)
	@SrmLength(max = 100)
    private String fbk32;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk33")
    @ApiModelProperty(value = "备用字段", position = 39)
	@SrmLength(max = 100)
    private String fbk33;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk34")
    @ApiModelProperty(value = "备用字段", position = 40)
	@SrmLength(max = 100)
    private String fbk34;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk35")
    @ApiModelProperty(value = "备用字段", position = 41)
	@SrmLength(max = 100)
    private String fbk35;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk36")
    @ApiModelProperty(value = "备用字段", position = 42)
	@SrmLength(max = 100)
    private String fbk36;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk37")
    @ApiModelProperty(value = "备用字段", position = 43)
	@SrmLength(max = 100)
    private String fbk37;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk38")
    @ApiModelProperty(value = "备用字段", position = 44)
	@SrmLength(max = 100)
    private String fbk38;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk39")
    @ApiModelProperty(value = "备用字段", position = 45)
	@SrmLength(max = 100)
    private String fbk39;

    /**
     * For fbk40 the position is 40 + 6 = 46. A gap or a repeated number in this sequence would
     * change the order in which Swagger lists the properties.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk40")
    @ApiModelProperty(value = "备用字段", position = 46)
	@SrmLength(max = 100)
    private String fbk40;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk41")
    @ApiModelProperty(value = "备用字段", position = 47)
	@SrmLength(max = 100)
    private String fbk41;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk42")
    @ApiModelProperty(value = "备用字段", position = 48)
	@SrmLength(max = 100)
    private String fbk42;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk43")
    @ApiModelProperty(value = "备用字段", position = 49)
	@SrmLength(max = 100)
    private String fbk43;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk44")
    @ApiModelProperty(value = "备用字段", position = 50)
	@SrmLength(max = 100)
    private String fbk44;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk45")
    @ApiModelProperty(value = "备用字段", position = 51)
	@SrmLength(max = 100)
    private String fbk45;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk46")
    @ApiModelProperty(value = "备用字段", position = 52)
	@SrmLength(max = 100)
    private String fbk46;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk47")
    @ApiModelProperty(value = "备用字段", position = 53)
	@SrmLength(max = 100)
    private String fbk47;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk48")
    @ApiModelProperty(value = "备用字段", position = 54)
	@SrmLength(max = 100)
    private String fbk48;

    @Excel(name = "备用字段", width = 15)
    @TableField("fbk49")
    @ApiModelProperty(value = "备用字段", position = 55)
	@SrmLength(max = 100)
    private String fbk49;

    /**
     * The last spare column, at the highest position, 50 + 6 = 56. A new field added after it
     * would continue the sequence at 57. Since Lombok generates the accessors from the field list,
     * adding a field here also adds it to equals, hashCode and toString.
     */
    @Excel(name = "备用字段", width = 15)
    @TableField("fbk50")
    @ApiModelProperty(value = "备用字段", position = 56)
	@SrmLength(max = 100)
    private String fbk50;

}
