/*
 * Maps one row of the supplier_check_item_custom_2 table to a Java object through MyBatis-Plus,
 * with Lombok generating accessors and Swagger annotations describing each property for API
 * documentation. Each row holds a reference to a head record, a supplier account, a line number, a
 * remark, creator and updater identifiers, and fifty string columns fbk1 to fbk50 that differ only
 * in name and order. The class has no logic of its own. Every rule on it is expressed through
 * annotations from the persistence, Swagger, Excel and validator packages.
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
 * MyBatis-Plus resolves the table from this explicit name, not from the class name. Because equals
 * and hashCode skip the superclass, two instances that differ only in fields inherited from
 * BaseEntity compare equal, which matters when they are put in sets or used as map keys. Chained
 * accessors make each setter return this, so new
 * SupplierCheckItemCustom2().setHeadId(h).setItemNumber(n) builds a row in one expression.
 */
@TableName("supplier_check_item_custom_2")
@ApiModel(value="supplier_check_item_custom_2对象", description="供应商调查表--自定义行表2")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class SupplierCheckItemCustom2 extends BaseEntity {
    /**
     * If instances are serialized through BaseEntity, this fixed value keeps earlier serialized
     * forms readable as long as it stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Links the row to its head record through the head_id column, with SrmLength declaring a
     * maximum of 50. It is the only field in the class without an Excel annotation.
     */
    @ApiModelProperty(value = "头表id" ,position = 2)
    @TableField(value = "head_id")
  @SrmLength(max = 50)
    private String headId;

    /**
     * Swagger positions run consecutively from 2 on headId up to 57 on fbk50, so inserting a field
     * in the middle means renumbering every field after it to keep the documented order.
     */
    @Excel(name = "供应商ELS账号", width = 15)
    @ApiModelProperty(value = "供应商ELS账号" ,position = 3)
    @TableField(value = "to_els_account")
  @SrmLength(max = 50)
    private String toElsAccount;

    /**
     * The line number is kept as a String of up to 100 characters, so values compare as text
     * rather than as numbers: "10" sorts before "9".
     */
    @Excel(name = "行号", width = 15)
    @ApiModelProperty(value = "行号" ,position = 4)
    @TableField(value = "item_number")
  @SrmLength(max = 100)
    private String itemNumber;

    /**
     * The remark is typed Object rather than String, so the generated getter returns Object and
     * callers must cast or convert it. Its SrmLength ceiling of 65535 is far above the 50 or 100
     * used on every other field.
     */
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注" ,position = 5)
    @TableField(value = "remark")
  @SrmLength(max = 65535)
    private Object remark;

    /**
     * Creator and updater identifiers are ordinary mapped columns here, both capped at 50. Nothing
     * in this class fills them, so they hold whatever value the caller sets.
     */
    @Excel(name = "创建人ID", width = 15)
    @ApiModelProperty(value = "创建人ID" ,position = 6)
    @TableField(value = "create_by_id")
    @SrmLength(max = 50)
    private String createById;

    /**
     * Mapped to update_by_id with the same 50 cap as createById; nothing in this class ties the
     * two values together.
     */
    @Excel(name = "修改人ID", width = 15)
    @ApiModelProperty(value = "修改人ID" ,position = 7)
    @TableField(value = "update_by_id")
    @SrmLength(max = 50)
    private String updateById;

    /**
     * First of fifty generic string columns, fbk1 to fbk50. Each maps to a database column of the
     * same name, is capped at 100, and shares the same Excel name text with the others. A field's
     * Swagger position is its number plus 7: fbk1 is 8 and fbk25 is 32.
     */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 8)
  @TableField(value = "fbk1")
  @SrmLength(max = 100)
    private String fbk1;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 9)
  @TableField(value = "fbk2")
  @SrmLength(max = 100)
    private String fbk2;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 10)
  @TableField(value = "fbk3")
  @SrmLength(max = 100)
    private String fbk3;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 11)
  @TableField(value = "fbk4")
  @SrmLength(max = 100)
    private String fbk4;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 12)
  @TableField(value = "fbk5")
  @SrmLength(max = 100)
    private String fbk5;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 13)
  @TableField(value = "fbk6")
  @SrmLength(max = 100)
    private String fbk6;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 14)
  @TableField(value = "fbk7")
  @SrmLength(max = 100)
    private String fbk7;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 15)
  @TableField(value = "fbk8")
  @SrmLength(max = 100)
    private String fbk8;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 16)
  @TableField(value = "fbk9")
  @SrmLength(max = 100)
    private String fbk9;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 17)
  @TableField(value = "fbk10")
  @SrmLength(max = 100)
    private String fbk10;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 18)
  @TableField(value = "fbk11")
  @SrmLength(max = 100)
    private String fbk11;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 19)
  @TableField(value = "fbk12")
  @SrmLength(max = 100)
    private String fbk12;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 20)
  @TableField(value = "fbk13")
  @SrmLength(max = 100)
    private String fbk13;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 21)
  @TableField(value = "fbk14")
  @SrmLength(max = 100)
    private String fbk14;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 22)
  @TableField(value = "fbk15")
  @SrmLength(max = 100)
    private String fbk15;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 23)
  @TableField(value = "fbk16")
  @SrmLength(max = 100)
    private String fbk16;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 24)
  @TableField(value = "fbk17")
  @SrmLength(max = 100)
    private String fbk17;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 25)
  @TableField(value = "fbk18")
  @SrmLength(max = 100)
    private String fbk18;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 26)
  @TableField(value = "fbk19")
  @SrmLength(max = 100)
    private String fbk19;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 27)
  @TableField(value = "fbk20")
  @SrmLength(max = 100)
    private String fbk20;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 28)
  @TableField(value = "fbk21")
  @SrmLength(max = 100)
    private String fbk21;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 29)
  @TableField(value = "fbk22")
  @SrmLength(max = 100)
    private String fbk22;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 30)
  @TableField(value = "fbk23")
  @SrmLength(max = 100)
    private String fbk23;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 31)
  @TableField(value = "fbk24")
  @SrmLength(max = 100)
    private String fbk24;

    /**
     * fbk25 sits at position 32, matching the plus-7 rule; a gap or duplicate anywhere in the
     * sequence would reorder the Swagger listing.
     */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 32)
  @TableField(value = "fbk25")
  @SrmLength(max = 100)
    private String fbk25;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 33)
  @TableField(value = "fbk26")
  @SrmLength(max = 100)
    private String fbk26;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 34)
  @TableField(value = "fbk27")
  @SrmLength(max = 100)
    private String fbk27;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 35)
  @TableField(value = "fbk28")
  @SrmLength(max = 100)
    private String fbk28;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 36)
  @TableField(value = "fbk29")
  @SrmLength(max = 100)
    private String fbk29;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 37)
  @TableField(value = "fbk30")
  @SrmLength(max = 100)
    private String fbk30;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 38)
  @TableField(value = "fbk31")
  @SrmLength(max = 100)
    private String fbk31;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 39)
  @TableField(value = "fbk32")
  @SrmLength(max = 100)
    private String fbk32;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 40)
  @TableField(value = "fbk33")
  @SrmLength(max = 100)
    private String fbk33;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 41)
  @TableField(value = "fbk34")
  @SrmLength(max = 100)
    private String fbk34;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 42)
  @TableField(value = "fbk35")
  @SrmLength(max = 100)
    private String fbk35;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 43)
  @TableField(value = "fbk36")
  @SrmLength(max = 100)
    private String fbk36;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 44)
  @TableField(value = "fbk37")
  @SrmLength(max = 100)
    private String fbk37;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 45)
  @TableField(value = "fbk38")
  @SrmLength(max = 100)
    private String fbk38;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 46)
  @TableField(value = "fbk39")
  @SrmLength(max = 100)
    private String fbk39;

    /**
     * fbk40 is at position 47. Adding fbk51 would also need a fbk51 column in the table, since
     * TableField maps by that exact column name.
     */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 47)
  @TableField(value = "fbk40")
  @SrmLength(max = 100)
    private String fbk40;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 48)
  @TableField(value = "fbk41")
  @SrmLength(max = 100)
    private String fbk41;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 49)
  @TableField(value = "fbk42")
  @SrmLength(max = 100)
    private String fbk42;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 50)
  @TableField(value = "fbk43")
  @SrmLength(max = 100)
    private String fbk43;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 51)
  @TableField(value = "fbk44")
  @SrmLength(max = 100)
    private String fbk44;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 52)
  @TableField(value = "fbk45")
  @SrmLength(max = 100)
    private String fbk45;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 53)
  @TableField(value = "fbk46")
  @SrmLength(max = 100)
    private String fbk46;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 54)
  @TableField(value = "fbk47")
  @SrmLength(max = 100)
    private String fbk47;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 55)
  @TableField(value = "fbk48")
  @SrmLength(max = 100)
    private String fbk48;

    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 56)
  @TableField(value = "fbk49")
  @SrmLength(max = 100)
    private String fbk49;

    /**
     * Last mapped field, at position 57. The class declares 56 instance fields in all, and 55 of
     * them carry an Excel annotation.
     */
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段" ,position = 57)
  @TableField(value = "fbk50")
  @SrmLength(max = 100)
    private String fbk50;


}
