/*
 * Maps one row of the table supplier_master_custom_5 to an object through MyBatis-Plus, with each
 * field bound to the column named in its @TableField annotation. Lombok generates the accessors,
 * toString, equals and hashCode. Because accessors are chained, each setter returns the same
 * instance, so a row can be built as new
 * SupplierMasterCustom5().setHeadId(a).setItemNumber(b).setFbk1(c). With callSuper set to false,
 * equals and hashCode compare only the fields declared here, so two objects whose inherited
 * BaseEntity state differs still count as equal when these fields match. @SrmLength caps each
 * string at 50 characters for headId and toElsAccount and at 100 for every other field. The
 * Swagger positions run in declaration order from 2 to 34, so the generated API model lists
 * headId, toElsAccount and itemNumber first. The thirty columns fbk1 to fbk30 follow, each
 * described in the model as a spare field.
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
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * @Description: supplier_master_custom_5
 */
@Data
@Accessors(chain = true)
@EqualsAndHashCode(callSuper = false)
@ToString
@TableName("supplier_master_custom_5")
@ApiModel(value = "supplier_master_custom_5对象", description = "自定义列表5")
public class SupplierMasterCustom5 extends BaseEntity {

    /**
     * Java serialization uses this fixed stamp to check that a serialized instance matches the
     * class when it is read back. If the value changes, forms written before the change fail to
     * deserialize with an InvalidClassException. If it is left at 1 while fields are added or
     * removed, old forms still load. In that case, missing fields come back as null and unknown
     * ones are ignored.
     */
    private static final long serialVersionUID = 1L;

    /**供应商主数据对应id */
    @TableField("head_id")
    @ApiModelProperty(value = "供应商主数据对应id", position = 2)
    @SrmLength(max = 50)
    private String headId;
    /**采购Els账号*/
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购Els账号", position = 3)
    @SrmLength(max = 50)
    private String toElsAccount;
    /**行号*/
    @TableField("item_number")
    @ApiModelProperty(value = "行号", position = 4)
    @SrmLength(max = 100)
    private String itemNumber;
    /**fbk1*/
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段", position = 5)
    @SrmLength(max = 100)
    private String fbk1;
    /**fbk2*/
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段", position = 6)
    @SrmLength(max = 100)
    private String fbk2;
    /**fbk3*/
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段", position = 7)
    @SrmLength(max = 100)
    private String fbk3;
    /**fbk4*/
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段", position = 8)
    @SrmLength(max = 100)
    private String fbk4;
    /**fbk5*/
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段", position = 9)
    @SrmLength(max = 100)
    private String fbk5;
    /**fbk6*/
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段", position = 10)
    @SrmLength(max = 100)
    private String fbk6;
    /**fbk7*/
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段", position = 11)
    @SrmLength(max = 100)
    private String fbk7;
    /**fbk8*/
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段", position = 12)
    @SrmLength(max = 100)
    private String fbk8;
    /**fbk9*/
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段", position = 13)
    @SrmLength(max = 100)
    private String fbk9;
    /**fbk10*/
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段", position = 14)
    @SrmLength(max = 100)
    private String fbk10;
    /**fbk11*/
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段", position = 15)
    @SrmLength(max = 100)
    private String fbk11;
    /**fbk12*/
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段", position = 16)
    @SrmLength(max = 100)
    private String fbk12;
    /**fbk13*/
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段", position = 17)
    @SrmLength(max = 100)
    private String fbk13;
    /**fbk14*/
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段", position = 18)
    @SrmLength(max = 100)
    private String fbk14;
    /**fbk15*/
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段", position = 19)
    @SrmLength(max = 100)
    private String fbk15;
    /**fbk16*/
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段", position = 20)
    @SrmLength(max = 100)
    private String fbk16;
    /**fbk17*/
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段", position = 21)
    @SrmLength(max = 100)
    private String fbk17;
    /**fbk18*/
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段", position = 22)
    @SrmLength(max = 100)
    private String fbk18;
    /**fbk19*/
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段", position = 23)
    @SrmLength(max = 100)
    private String fbk19;
    /**fbk20*/
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段", position = 24)
    @SrmLength(max = 100)
    private String fbk20;
    /**fbk21*/
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段", position = 25)
    @SrmLength(max = 100)
    private String fbk21;
    /**fbk22*/
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段", position = 26)
    @SrmLength(max = 100)
    private String fbk22;
    /**fbk23*/
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段", position = 27)
    @SrmLength(max = 100)
    private String fbk23;
    /**fbk24*/
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段", position = 28)
    @SrmLength(max = 100)
    private String fbk24;
    /**fbk25*/
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段", position = 29)
    @SrmLength(max = 100)
    private String fbk25;
    /**fbk26*/
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段", position = 30)
    @SrmLength(max = 100)
    private String fbk26;
    /**fbk27*/
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段", position = 31)
    @SrmLength(max = 100)
    private String fbk27;
    /**fbk28*/
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段", position = 32)
    @SrmLength(max = 100)
    private String fbk28;
    /**fbk29*/
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段", position = 33)
    @SrmLength(max = 100)
    private String fbk29;
    /**fbk30*/
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段", position = 34)
    @SrmLength(max = 100)
    private String fbk30;
}
