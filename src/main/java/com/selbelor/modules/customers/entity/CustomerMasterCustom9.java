/*
 * Maps one row of the customer_master_custom_9 table to a Java object through MyBatis-Plus, with
 * each field bound to its column by @TableField. fastjson reads and writes it under the JSON keys
 * given in @JSONField, and for most fields these are Chinese labels rather than the Java names, so
 * a JSON client sees the key 备用字段1 for fbk1. Each row links to a customer master record through
 * headId. Lombok builds getters and chained setters that return this, so calls like
 * setHeadId(a).setFbk1(b) compose, and equals and hashCode compare only the fields declared here,
 * ignoring inherited ones.
 */
package com.selbelor.modules.customers.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 客户自定义表9
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@ApiModel(value = "customer_master_custom_9对象", description = "客户自定义表9")
@TableName("customer_master_custom_9")
public class CustomerMasterCustom9 extends BaseEntity {
    /**
     * Fixed at 1 so Java serialization treats instances written before and after compatible field
     * additions as the same class version; changing it makes previously serialized objects fail to
     * deserialize. The Swagger positions on the fields below run from 2 to 36 in declaration
     * order, so a column added after fbk30 should take position 37 to keep the documented order
     * matching the field order.
     */
    private static final long serialVersionUID = 1L;

    /**客户主数据对应id*/
    @JSONField(name = "客户主数据对应id")
    @TableField("head_id")
    @ApiModelProperty(value = "客户主数据对应id",position = 2)
    private String headId;
    /**采购Els账号*/
    @JSONField(name = "采购Els账号")
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购Els账号",position = 3)
    private String toElsAccount;
    /**行号*/
    @JSONField(name = "行号")
    @TableField("item_number")
    @ApiModelProperty(value = "行号",position = 4)
    private String itemNumber;
    /**创建人id*/
    @JSONField(name = "createById")
    @TableField("create_by_id")
    @ApiModelProperty(value = "createById",position = 5)
    private String createById;
    /**修改人ID*/
    @JSONField(name = "修改人ID")
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 6)
    private String updateById;
    /**备用字段*/
    @JSONField(name = "备用字段1")
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 7)
    private String fbk1;
    /**备用字段*/
    @JSONField(name = "备用字段2")
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 8)
    private String fbk2;
    /**备用字段*/
    @JSONField(name = "备用字段3")
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 9)
    private String fbk3;
    /**备用字段*/
    @JSONField(name = "备用字段4")
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 10)
    private String fbk4;
    /**备用字段*/
    @JSONField(name = "备用字段5")
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 11)
    private String fbk5;
    /**备用字段*/
    @JSONField(name = "备用字段6")
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 12)
    private String fbk6;
    /**备用字段*/
    @JSONField(name = "备用字段7")
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 13)
    private String fbk7;
    /**备用字段*/
    @JSONField(name = "备用字段8")
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 14)
    private String fbk8;
    /**备用字段*/
    @JSONField(name = "备用字段9")
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 15)
    private String fbk9;
    /**备用字段*/
    @JSONField(name = "备用字段10")
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 16)
    private String fbk10;
    /**备用字段*/
    @JSONField(name = "备用字段11")
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 17)
    private String fbk11;
    /**备用字段*/
    @JSONField(name = "备用字段12")
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 18)
    private String fbk12;
    /**备用字段*/
    @JSONField(name = "备用字段13")
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 19)
    private String fbk13;
    /**备用字段*/
    @JSONField(name = "备用字段14")
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 20)
    private String fbk14;
    /**备用字段*/
    @JSONField(name = "备用字段15")
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 21)
    private String fbk15;
    /**备用字段*/
    @JSONField(name = "备用字段16")
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段",position = 22)
    private String fbk16;
    /**备用字段*/
    @JSONField(name = "备用字段17")
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段",position = 23)
    private String fbk17;
    /**备用字段*/
    @JSONField(name = "备用字段18")
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段",position = 24)
    private String fbk18;
    /**备用字段*/
    @JSONField(name = "备用字段19")
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段",position = 25)
    private String fbk19;
    /**备用字段*/
    @JSONField(name = "备用字段20")
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段",position = 26)
    private String fbk20;
    /**备用字段*/
    @JSONField(name = "备用字段21")
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段",position = 27)
    private String fbk21;
    /**备用字段*/
    @JSONField(name = "备用字段22")
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段",position = 28)
    private String fbk22;
    /**备用字段*/
    @JSONField(name = "备用字段23")
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段",position = 29)
    private String fbk23;
    /**备用字段*/
    @JSONField(name = "备用字段24")
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段",position = 30)
    private String fbk24;
    /**备用字段*/
    @JSONField(name = "备用字段25")
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段",position = 31)
    private String fbk25;
    /**备用字段*/
    @JSONField(name = "备用字段26")
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段",position = 32)
    private String fbk26;
    /**备用字段*/
    @JSONField(name = "备用字段27")
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段",position = 33)
    private String fbk27;
    /**备用字段*/
    @JSONField(name = "备用字段28")
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段",position = 34)
    private String fbk28;
    /**备用字段*/
    @JSONField(name = "备用字段29")
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段",position = 35)
    private String fbk29;
    /**备用字段*/
    @JSONField(name = "备用字段30")
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段",position = 36)
    private String fbk30;
}
