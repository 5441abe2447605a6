/*
 * Maps one row of table supplier_check_head_custom_10 to a MyBatis-Plus entity, with each field
 * bound to the column named in its @TableField. Lombok @Data generates the accessors, and
 * @Accessors(chain = true) makes each setter return this so setters can be chained.
 * @EqualsAndHashCode(callSuper = false) compares only the fields declared here, so two rows that
 * differ only in inherited BaseEntity fields count as equal. @SrmLength caps headId, toElsAccount
 * and the creator/updater IDs at 50, fbk1 to fbk50 at 100, and remark at 65535. Every field except
 * headId carries @Excel, and @ApiModelProperty positions run from 2 to 56 in declaration order.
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
* @Description: supplier_check_head_custom_10
*/
@TableName("supplier_check_head_custom_10")
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ApiModel(value="supplier_check_head_custom_10对象", description="供应商调查表--自定义头表10")
public class SupplierCheckHeadCustom10 extends BaseEntity {
    /**
     * Fixes the serialization version at 1 instead of letting Java compute one from the class
     * shape. A serialized instance then still deserializes after a field is added or removed, with
     * added fields left at their defaults. Without it, any change to the field list would change
     * the computed value, and reading older data would fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头表id*/
    @ApiModelProperty(value = "头表id", position = 2)
    @TableField("head_id")
    @SrmLength(max=50)
    private java.lang.String headId;
    /**供应商ELS账号*/
    @Excel(name = "供应商ELS账号", width = 15)
    @ApiModelProperty(value = "供应商ELS账号", position = 3)
    @TableField("to_els_account")
    @SrmLength(max=50)
    private java.lang.String toElsAccount;
    /**备注*/
    @Excel(name = "备注", width = 15)
    @ApiModelProperty(value = "备注", position = 4)
    @TableField("remark")
    @SrmLength(max=65535)
    private Object remark;
    /**创建人ID*/
    @Excel(name = "创建人ID", width = 15)
    @ApiModelProperty(value = "创建人ID", position = 5)
    @TableField("create_by_id")
    @SrmLength(max=50)
    private java.lang.String createById;
    /**修改人ID*/
    @Excel(name = "修改人ID", width = 15)
    @ApiModelProperty(value = "修改人ID", position = 6)
    @TableField("update_by_id")
    @SrmLength(max=50)
    private java.lang.String updateById;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 7)
    @TableField("fbk1")
    @SrmLength(max=100)
    private java.lang.String fbk1;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 8)
    @TableField("fbk2")
    @SrmLength(max=100)
    private java.lang.String fbk2;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 9)
    @TableField("fbk3")
    @SrmLength(max=100)
    private java.lang.String fbk3;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 10)
    @TableField("fbk4")
    @SrmLength(max=100)
    private java.lang.String fbk4;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 11)
    @TableField("fbk5")
    @SrmLength(max=100)
    private java.lang.String fbk5;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 12)
    @TableField("fbk6")
    @SrmLength(max=100)
    private java.lang.String fbk6;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 13)
    @TableField("fbk7")
    @SrmLength(max=100)
    private java.lang.String fbk7;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 14)
    @TableField("fbk8")
    @SrmLength(max=100)
    private java.lang.String fbk8;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 15)
    @TableField("fbk9")
    @SrmLength(max=100)
    private java.lang.String fbk9;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 16)
    @TableField("fbk10")
    @SrmLength(max=100)
    private java.lang.String fbk10;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 17)
    @TableField("fbk11")
    @SrmLength(max=100)
    private java.lang.String fbk11;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 18)
    @TableField("fbk12")
    @SrmLength(max=100)
    private java.lang.String fbk12;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 19)
    @TableField("fbk13")
    @SrmLength(max=100)
    private java.lang.String fbk13;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 20)
    @TableField("fbk14")
    @SrmLength(max=100)
    private java.lang.String fbk14;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 21)
    @TableField("fbk15")
    @SrmLength(max=100)
    private java.lang.String fbk15;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 22)
    @TableField("fbk16")
    @SrmLength(max=100)
    private java.lang.String fbk16;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 23)
    @TableField("fbk17")
    @SrmLength(max=100)
    private java.lang.String fbk17;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 24)
    @TableField("fbk18")
    @SrmLength(max=100)
    private java.lang.String fbk18;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 25)
    @TableField("fbk19")
    @SrmLength(max=100)
    private java.lang.String fbk19;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 26)
    @TableField("fbk20")
    @SrmLength(max=100)
    private java.lang.String fbk20;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 27)
    @TableField("fbk21")
    @SrmLength(max=100)
    private java.lang.String fbk21;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 28)
    @TableField("fbk22")
    @SrmLength(max=100)
    private java.lang.String fbk22;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 29)
    @TableField("fbk23")
    @SrmLength(max=100)
    private java.lang.String fbk23;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 30)
    @TableField("fbk24")
    @SrmLength(max=100)
    private java.lang.String fbk24;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 31)
    @TableField("fbk25")
    @SrmLength(max=100)
    private java.lang.String fbk25;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 32)
    @TableField("fbk26")
    @SrmLength(max=100)
    private java.lang.String fbk26;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 33)
    @TableField("fbk27")
    @SrmLength(max=100)
    private java.lang.String fbk27;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 34)
    @TableField("fbk28")
    @SrmLength(max=100)
    private java.lang.String fbk28;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 35)
    @TableField("fbk29")
    @SrmLength(max=100)
    private java.lang.String fbk29;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 36)
    @TableField("fbk30")
    @SrmLength(max=100)
    private java.lang.String fbk30;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 37)
    @TableField("fbk31")
    @SrmLength(max=100)
    private java.lang.String fbk31;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 38)
    @TableField("fbk32")
    @SrmLength(max=100)
    private java.lang.String fbk32;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 39)
    @TableField("fbk33")
    @SrmLength(max=100)
    private java.lang.String fbk33;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 40)
    @TableField("fbk34")
    @SrmLength(max=100)
    private java.lang.String fbk34;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 41)
    @TableField("fbk35")
    @SrmLength(max=100)
    private java.lang.String fbk35;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 42)
    @TableField("fbk36")
    @SrmLength(max=100)
    private java.lang.String fbk36;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 43)
    @TableField("fbk37")
    @SrmLength(max=100)
    private java.lang.String fbk37;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 44)
    @TableField("fbk38")
    @SrmLength(max=100)
    private java.lang.String fbk38;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 45)
    @TableField("fbk39")
    @SrmLength(max=100)
    private java.lang.String fbk39;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 46)
    @TableField("fbk40")
    @SrmLength(max=100)
    private java.lang.String fbk40;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 47)
    @TableField("fbk41")
    @SrmLength(max=100)
    private java.lang.String fbk41;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 48)
    @TableField("fbk42")
    @SrmLength(max=100)
    private java.lang.String fbk42;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 49)
    @TableField("fbk43")
    @SrmLength(max=100)
    private java.lang.String fbk43;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 50)
    @TableField("fbk44")
    @SrmLength(max=100)
    private java.lang.String fbk44;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 51)
    @TableField("fbk45")
    @SrmLength(max=100)
    private java.lang.String fbk45;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 52)
    @TableField("fbk46")
    @SrmLength(max=100)
    private java.lang.String fbk46;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 53)
    @TableField("fbk47")
    @SrmLength(max=100)
    private java.lang.String fbk47;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 54)
    @TableField("fbk48")
    @SrmLength(max=100)
    private java.lang.String fbk48;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 55)
    @TableField("fbk49")
    @SrmLength(max=100)
    private java.lang.String fbk49;
    /**备用字段*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 56)
    @TableField("fbk50")
    @SrmLength(max=100)
    private java.lang.String fbk50;

}
