/*
 * Maps one row of the MyBatis-Plus table supplier_check_head_custom_8 onto a plain data object
 * that the table mappings, the spreadsheet annotation and the Swagger model all read from the same
 * fields. Each @TableField binds a field to the column of the same spelling. Each
 * @ApiModelProperty position sets the field's order in the generated API model, running from 2 for
 * headId to 56 for fbk50 with no gaps. All fifty fbk columns carry the same Excel header text and
 * width 15, so in a sheet they can be told apart only by column order. @SrmLength gives each field
 * a max: 50 for headId, toElsAccount and the two ID columns, 100 for each fbk, and 65535 for
 * remark. Adding a column means adding a field with its own @TableField name and the next free
 * position, here 57.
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
 * Lombok generates getters, setters, toString, equals and hashCode from the fields declared in
 * this class. Because callSuper is false, equals and hashCode compare only these fields and never
 * the inherited BaseEntity state, so two rows that differ only in inherited fields compare equal
 * and hash alike. This matters when instances are put in a HashSet or used as map keys. With chain
 * set to true, each setter returns this instead of void. That allows calls such as new
 * SupplierCheckHeadCustom8().setHeadId("h1").setFbk1("a"), which yields the same object with both
 * fields set.
 */
@Data
@TableName("supplier_check_head_custom_8")
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value="supplier_check_head_custom_8对象", description="供应商调查表--自定义头表8")
public class SupplierCheckHeadCustom8 extends BaseEntity {

    /**
     * Java serialization reads this constant to check whether a stored object matches the class,
     * if the class is serializable through BaseEntity. Keeping it at 1L while fields are added or
     * removed keeps older serialized instances readable, and changing it makes them fail with
     * InvalidClassException. Being static, it belongs to the class rather than to a row, and
     * MyBatis-Plus does not map static fields to columns.
     */
    private static final long serialVersionUID=1L;

    /**头表id*/
    @TableField(value = "head_id")
    @ApiModelProperty(value = "头表id",position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**供应商ELS账号*/
    @Excel(name = "供应商ELS账号", width = 15)
    @TableField(value = "to_els_account")
    @ApiModelProperty(value = "供应商ELS账号",position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;
    @Excel(name = "备注", width = 15)
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注",position = 4)
    @SrmLength(max = 65535)
    private Object remark;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @TableField(value = "create_by_id")
    @ApiModelProperty(value = "创建人ID",position = 5)
    @SrmLength(max = 50)
    private String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @TableField(value = "update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 6)
    @SrmLength(max = 50)
    private String updateById;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段",position = 7)
    @SrmLength(max = 100)
    private String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段",position = 8)
    @SrmLength(max = 100)
    private String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段",position = 9)
    @SrmLength(max = 100)
    private String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段",position = 10)
    @SrmLength(max = 100)
    private String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段",position = 11)
    @SrmLength(max = 100)
    private String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段",position = 12)
    @SrmLength(max = 100)
    private String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段",position = 13)
    @SrmLength(max = 100)
    private String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段",position = 14)
    @SrmLength(max = 100)
    private String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段",position = 15)
    @SrmLength(max = 100)
    private String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段",position = 16)
    @SrmLength(max = 100)
    private String fbk10;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段",position = 17)
    @SrmLength(max = 100)
    private String fbk11;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段",position = 18)
    @SrmLength(max = 100)
    private String fbk12;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段",position = 19)
    @SrmLength(max = 100)
    private String fbk13;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段",position = 20)
    @SrmLength(max = 100)
    private String fbk14;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段",position = 21)
    @SrmLength(max = 100)
    private String fbk15;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段",position = 22)
    @SrmLength(max = 100)
    private String fbk16;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段",position = 23)
    @SrmLength(max = 100)
    private String fbk17;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段",position = 24)
    @SrmLength(max = 100)
    private String fbk18;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段",position = 25)
    @SrmLength(max = 100)
    private String fbk19;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段",position = 26)
    @SrmLength(max = 100)
    private String fbk20;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk21")
    @ApiModelProperty(value = "备用字段",position = 27)
    @SrmLength(max = 100)
    private String fbk21;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk22")
    @ApiModelProperty(value = "备用字段",position = 28)
    @SrmLength(max = 100)
    private String fbk22;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk23")
    @ApiModelProperty(value = "备用字段",position = 29)
    @SrmLength(max = 100)
    private String fbk23;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk24")
    @ApiModelProperty(value = "备用字段",position = 30)
    @SrmLength(max = 100)
    private String fbk24;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk25")
    @ApiModelProperty(value = "备用字段",position = 31)
    @SrmLength(max = 100)
    private String fbk25;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk26")
    @ApiModelProperty(value = "备用字段",position = 32)
    @SrmLength(max = 100)
    private String fbk26;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk27")
    @ApiModelProperty(value = "备用字段",position = 33)
    @SrmLength(max = 100)
    private String fbk27;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk28")
    @ApiModelProperty(value = "备用字段",position = 34)
    @SrmLength(max = 100)
    private String fbk28;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk29")
    @ApiModelProperty(value = "备用字段",position = 35)
    @SrmLength(max = 100)
    private String fbk29;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk30")
    @ApiModelProperty(value = "备用字段",position = 36)
    @SrmLength(max = 100)
    private String fbk30;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk31")
    @ApiModelProperty(value = "备用字段",position = 37)
    @SrmLength(max = 100)
    private String fbk31;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk32")
    @ApiModelProperty(value = "备用字段",position = 38)
    @SrmLength(max = 100)
    private String fbk32;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk33")
    @ApiModelProperty(value = "备用字段",position = 39)
    @SrmLength(max = 100)
    private String fbk33;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk34")
    @ApiModelProperty(value = "备用字段",position = 40)
    @SrmLength(max = 100)
    private String fbk34;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk35")
    @ApiModelProperty(value = "备用字段",position = 41)
    @SrmLength(max = 100)
    private String fbk35;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk36")
    @ApiModelProperty(value = "备用字段",position = 42)
    @SrmLength(max = 100)
    private String fbk36;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk37")
    @ApiModelProperty(value = "备用字段",position = 43)
    @SrmLength(max = 100)
    private String fbk37;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk38")
    @ApiModelProperty(value = "备用字段",position = 44)
    @SrmLength(max = 100)
    private String fbk38;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk39")
    @ApiModelProperty(value = "备用字段",position = 45)
    @SrmLength(max = 100)
    private String fbk39;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk40")
    @ApiModelProperty(value = "备用字段",position = 46)
    @SrmLength(max = 100)
    private String fbk40;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk41")
    @ApiModelProperty(value = "备用字段",position = 47)
    @SrmLength(max = 100)
    private String fbk41;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk42")
    @ApiModelProperty(value = "备用字段",position = 48)
    @SrmLength(max = 100)
    private String fbk42;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk43")
    @ApiModelProperty(value = "备用字段",position = 49)
    @SrmLength(max = 100)
    private String fbk43;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk44")
    @ApiModelProperty(value = "备用字段",position = 50)
    @SrmLength(max = 100)
    private String fbk44;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk45")
    @ApiModelProperty(value = "备用字段",position = 51)
    @SrmLength(max = 100)
    private String fbk45;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk46")
    @ApiModelProperty(value = "备用字段",position = 52)
    @SrmLength(max = 100)
    private String fbk46;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk47")
    @ApiModelProperty(value = "备用字段",position = 53)
    @SrmLength(max = 100)
    private String fbk47;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk48")
    @ApiModelProperty(value = "备用字段",position = 54)
    @SrmLength(max = 100)
    private String fbk48;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk49")
    @ApiModelProperty(value = "备用字段",position = 55)
    @SrmLength(max = 100)
    private String fbk49;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @TableField(value = "fbk50")
    @ApiModelProperty(value = "备用字段",position = 56)
    @SrmLength(max = 100)
    private String fbk50;
}
