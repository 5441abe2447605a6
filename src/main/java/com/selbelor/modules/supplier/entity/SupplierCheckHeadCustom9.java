/*
 * Maps one row of the supplier_check_head_custom_9 table to a Java object that MyBatis-Plus reads
 * and writes, with each field bound to the column named in its @TableField. The same fields also
 * feed Excel import and export through @Excel, Swagger model documentation through
 * @ApiModelProperty, and length checks through @SrmLength. headId links the row to a head record,
 * toElsAccount holds the supplier's ELS account, and fbk1 to fbk50 are spare string columns
 * limited to 100 characters each. The class has no behaviour of its own; callers use the accessors
 * that the Lombok annotations generate.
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
import lombok.experimental.Accessors;

@ApiModel(value = "supplier_check_head_custom_9对象", description = "供应商调查表--自定义头表9")
@SuppressWarnings("unchecked")
@TableName("supplier_check_head_custom_9")
@Data
@Accessors(chain = true)
public class SupplierCheckHeadCustom9 extends BaseEntity {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /*---------------------------------- SRM Default ----------------------------------*/

    /**头表id*/
	@ApiModelProperty(value = "头表id", position = 2)
	@SrmLength(max=50)
    @TableField(value = "head_id")
    private String headId;
    /**供应商ELS账号*/
	@Excel(name = "供应商ELS账号", width = 15)
	@ApiModelProperty(value = "供应商ELS账号", position = 3)
	@SrmLength(max=50)
    @TableField(value = "to_els_account")
    private String toElsAccount;
    /**备注*/
	@Excel(name = "备注", width = 15)
	@ApiModelProperty(value = "备注", position = 4)
	@SrmLength(max=65535)
    @TableField(value = "remark")
    private Object remark;
    /**创建人ID*/
	@Excel(name = "创建人ID", width = 15)
	@ApiModelProperty(value = "创建人ID", position = 5)
	@SrmLength(max=50)
    @TableField(value = "create_by_id")
    private String createById;
    /**修改人ID*/
	@Excel(name = "修改人ID", width = 15)
	@ApiModelProperty(value = "修改人ID", position = 6)
	@SrmLength(max=50)
    @TableField(value = "update_by_id")
    private String updateById;

    /*---------------------------------- 根据需求自行添加下面代码 ----------------------------------*/

    /**备用字段1*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max=100)
    @TableField(value = "fbk1")
    private String fbk1;
        /**备用字段2*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max=100)
    @TableField(value = "fbk2")
    private String fbk2;
        /**备用字段3*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max=100)
    @TableField(value = "fbk3")
    private String fbk3;
        /**备用字段4*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max=100)
    @TableField(value = "fbk4")
    private String fbk4;
        /**备用字段5*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max=100)
    @TableField(value = "fbk5")
    private String fbk5;
        /**备用字段6*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max=100)
    @TableField(value = "fbk6")
    private String fbk6;
        /**备用字段7*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max=100)
    @TableField(value = "fbk7")
    private String fbk7;
        /**备用字段8*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max=100)
    @TableField(value = "fbk8")
    private String fbk8;
        /**备用字段9*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max=100)
    @TableField(value = "fbk9")
    private String fbk9;
        /**备用字段10*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max=100)
    @TableField(value = "fbk10")
    private String fbk10;
        /**备用字段11*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max=100)
    @TableField(value = "fbk11")
    private String fbk11;
        /**备用字段12*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max=100)
    @TableField(value = "fbk12")
    private String fbk12;
        /**备用字段13*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max=100)
    @TableField(value = "fbk13")
    private String fbk13;
        /**备用字段14*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max=100)
    @TableField(value = "fbk14")
    private String fbk14;
        /**备用字段15*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max=100)
    @TableField(value = "fbk15")
    private String fbk15;
        /**备用字段16*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max=100)
    @TableField(value = "fbk16")
    private String fbk16;
        /**备用字段17*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max=100)
    @TableField(value = "fbk17")
    private String fbk17;
        /**备用字段18*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max=100)
    @TableField(value = "fbk18")
    private String fbk18;
        /**备用字段19*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max=100)
    @TableField(value = "fbk19")
    private String fbk19;
        /**备用字段20*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max=100)
    @TableField(value = "fbk20")
    private String fbk20;
        /**备用字段21*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max=100)
    @TableField(value = "fbk21")
    private String fbk21;
        /**备用字段22*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max=100)
    @TableField(value = "fbk22")
    private String fbk22;
        /**备用字段23*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max=100)
    @TableField(value = "fbk23")
    private String fbk23;
        /**备用字段24*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max=100)
    @TableField(value = "fbk24")
    private String fbk24;
        /**备用字段25*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max=100)
    @TableField(value = "fbk25")
    private String fbk25;
        /**备用字段26*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max=100)
    @TableField(value = "fbk26")
    private String fbk26;
        /**备用字段27*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max=100)
    @TableField(value = "fbk27")
    private String fbk27;
        /**备用字段28*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max=100)
    @TableField(value = "fbk28")
    private String fbk28;
        /**备用字段29*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 35)
    @SrmLength(max=100)
    @TableField(value = "fbk29")
    private String fbk29;
        /**备用字段30*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 36)
    @SrmLength(max=100)
    @TableField(value = "fbk30")
    private String fbk30;
        /**备用字段31*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 37)
    @SrmLength(max=100)
    @TableField(value = "fbk31")
    private String fbk31;
        /**备用字段32*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 38)
    @SrmLength(max=100)
    @TableField(value = "fbk32")
    private String fbk32;
        /**备用字段33*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 39)
    @SrmLength(max=100)
    @TableField(value = "fbk33")
    private String fbk33;
        /**备用字段34*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 40)
    @SrmLength(max=100)
    @TableField(value = "fbk34")
    private String fbk34;
        /**备用字段35*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 41)
    @SrmLength(max=100)
    @TableField(value = "fbk35")
    private String fbk35;
        /**备用字段36*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 42)
    @SrmLength(max=100)
    @TableField(value = "fbk36")
    private String fbk36;
        /**备用字段37*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 43)
    @SrmLength(max=100)
    @TableField(value = "fbk37")
    private String fbk37;
        /**备用字段38*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 44)
    @SrmLength(max=100)
    @TableField(value = "fbk38")
    private String fbk38;
        /**备用字段39*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 45)
    @SrmLength(max=100)
    @TableField(value = "fbk39")
    private String fbk39;
        /**备用字段40*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 46)
    @SrmLength(max=100)
    @TableField(value = "fbk40")
    private String fbk40;
        /**备用字段41*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 47)
    @SrmLength(max=100)
    @TableField(value = "fbk41")
    private String fbk41;
        /**备用字段42*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 48)
    @SrmLength(max=100)
    @TableField(value = "fbk42")
    private String fbk42;
        /**备用字段43*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 49)
    @SrmLength(max=100)
    @TableField(value = "fbk43")
    private String fbk43;
        /**备用字段44*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 50)
    @SrmLength(max=100)
    @TableField(value = "fbk44")
    private String fbk44;
        /**备用字段45*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 51)
    @SrmLength(max=100)
    @TableField(value = "fbk45")
    private String fbk45;
        /**备用字段46*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 52)
    @SrmLength(max=100)
    @TableField(value = "fbk46")
    private String fbk46;
        /**备用字段47*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 53)
    @SrmLength(max=100)
    @TableField(value = "fbk47")
    private String fbk47;
        /**备用字段48*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 54)
    @SrmLength(max=100)
    @TableField(value = "fbk48")
    private String fbk48;
        /**备用字段49*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 55)
    @SrmLength(max=100)
    @TableField(value = "fbk49")
    private String fbk49;
        /**备用字段50*/
    @Excel(name = "备用字段", width = 15)
    @ApiModelProperty(value = "备用字段", position = 56)
    @SrmLength(max=100)
    @TableField(value = "fbk50")
    private String fbk50;

}
