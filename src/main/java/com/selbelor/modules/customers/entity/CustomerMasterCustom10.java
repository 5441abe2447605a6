/*
 * Row type for the customer_master_custom_10 table, holding a link to a customer master record, a
 * line number, two user-ID columns and thirty free-text spare columns. MyBatis-Plus maps each
 * field to the column named in its TableField, fastjson reads and writes it under its JSONField
 * name, and Swagger lists it in ApiModelProperty position order. Lombok generates all accessors,
 * so the class has no hand-written methods and no behaviour of its own.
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
 * Because EqualsAndHashCode sets callSuper to false, the generated equals and hashCode compare
 * only the fields declared here. Two rows that differ solely in BaseEntity fields therefore count
 * as equal, which matters when instances are kept in sets or used as map keys.
 */
@Data
@Accessors(
        chain = true
)
@TableName("customer_master_custom_10")
@ApiModel(
        value = "customer_master_custom_10对象",
        description = "客户自定义表10"
)
@EqualsAndHashCode(
        callSuper = false
)
public class CustomerMasterCustom10 extends BaseEntity {

    /**
     * The serial version is fixed, so changes to the field layout must take Java-serialized copies
     * into account.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Holds the id of the customer master record this row belongs to, kept as a string. JSON
     * payloads carry it under the Chinese key rather than headId.
     */
    @JSONField(name = "客户主数据对应id")
    @TableField("head_id")
    @ApiModelProperty(value = "客户主数据对应id",position = 2)
    private String headId;
    @JSONField(name = "采购Els账号")
    @TableField("to_els_account")
    @ApiModelProperty(value = "采购Els账号",position = 3)
    private String toElsAccount;
    /**
     * The line number is held as a String, so comparing two values in Java orders them as text,
     * putting "10" before "2".
     */
    @JSONField(name = "行号")
    @TableField("item_number")
    @ApiModelProperty(value = "行号",position = 4)
    private String itemNumber;
    /**
     * Unlike its neighbours, this field's JSON key is the plain field name, so clients send and
     * receive createById.
     */
    @JSONField(name = "createById")
    @TableField("create_by_id")
    @ApiModelProperty(value = "createById",position = 5)
    private String createById;
    @JSONField(name = "修改人ID")
    @TableField("update_by_id")
    @ApiModelProperty(value = "修改人ID",position = 6)
    private String updateById;
    /**
     * Each spare column has its own numbered JSON key, while its Swagger label is the same for all
     * thirty. The API docs therefore tell them apart only by position, here 7 through 36.
     */
    @JSONField(name = "备用字段1")
    @TableField("fbk1")
    @ApiModelProperty(value = "备用字段",position = 7)
    private String fbk1;
    @JSONField(name = "备用字段2")
    @TableField("fbk2")
    @ApiModelProperty(value = "备用字段",position = 8)
    private String fbk2;
    @JSONField(name = "备用字段3")
    @TableField("fbk3")
    @ApiModelProperty(value = "备用字段",position = 9)
    private String fbk3;
    @JSONField(name = "备用字段4")
    @TableField("fbk4")
    @ApiModelProperty(value = "备用字段",position = 10)
    private String fbk4;
    @JSONField(name = "备用字段5")
    @TableField("fbk5")
    @ApiModelProperty(value = "备用字段",position = 11)
    private String fbk5;
    @JSONField(name = "备用字段6")
    @TableField("fbk6")
    @ApiModelProperty(value = "备用字段",position = 12)
    private String fbk6;
    @JSONField(name = "备用字段7")
    @TableField("fbk7")
    @ApiModelProperty(value = "备用字段",position = 13)
    private String fbk7;
    @JSONField(name = "备用字段8")
    @TableField("fbk8")
    @ApiModelProperty(value = "备用字段",position = 14)
    private String fbk8;
    @JSONField(name = "备用字段9")
    @TableField("fbk9")
    @ApiModelProperty(value = "备用字段",position = 15)
    private String fbk9;
    @JSONField(name = "备用字段10")
    @TableField("fbk10")
    @ApiModelProperty(value = "备用字段",position = 16)
    private String fbk10;
    @JSONField(name = "备用字段11")
    @TableField("fbk11")
    @ApiModelProperty(value = "备用字段",position = 17)
    private String fbk11;
    @JSONField(name = "备用字段12")
    @TableField("fbk12")
    @ApiModelProperty(value = "备用字段",position = 18)
    private String fbk12;
    @JSONField(name = "备用字段13")
    @TableField("fbk13")
    @ApiModelProperty(value = "备用字段",position = 19)
    private String fbk13;
    @JSONField(name = "备用字段14")
    @TableField("fbk14")
    @ApiModelProperty(value = "备用字段",position = 20)
    private String fbk14;
    @JSONField(name = "备用字段15")
    @TableField("fbk15")
    @ApiModelProperty(value = "备用字段",position = 21)
    private String fbk15;
    @JSONField(name = "备用字段16")
    @TableField("fbk16")
    @ApiModelProperty(value = "备用字段",position = 22)
    private String fbk16;
    @JSONField(name = "备用字段17")
    @TableField("fbk17")
    @ApiModelProperty(value = "备用字段",position = 23)
    private String fbk17;
    @JSONField(name = "备用字段18")
    @TableField("fbk18")
    @ApiModelProperty(value = "备用字段",position = 24)
    private String fbk18;
    @JSONField(name = "备用字段19")
    @TableField("fbk19")
    @ApiModelProperty(value = "备用字段",position = 25)
    private String fbk19;
    @JSONField(name = "备用字段20")
    @TableField("fbk20")
    @ApiModelProperty(value = "备用字段",position = 26)
    private String fbk20;
    @JSONField(name = "备用字段21")
    @TableField("fbk21")
    @ApiModelProperty(value = "备用字段",position = 27)
    private String fbk21;
    @JSONField(name = "备用字段22")
    @TableField("fbk22")
    @ApiModelProperty(value = "备用字段",position = 28)
    private String fbk22;
    @JSONField(name = "备用字段23")
    @TableField("fbk23")
    @ApiModelProperty(value = "备用字段",position = 29)
    private String fbk23;
    @JSONField(name = "备用字段24")
    @TableField("fbk24")
    @ApiModelProperty(value = "备用字段",position = 30)
    private String fbk24;
    @JSONField(name = "备用字段25")
    @TableField("fbk25")
    @ApiModelProperty(value = "备用字段",position = 31)
    private String fbk25;
    @JSONField(name = "备用字段26")
    @TableField("fbk26")
    @ApiModelProperty(value = "备用字段",position = 32)
    private String fbk26;
    @JSONField(name = "备用字段27")
    @TableField("fbk27")
    @ApiModelProperty(value = "备用字段",position = 33)
    private String fbk27;
    @JSONField(name = "备用字段28")
    @TableField("fbk28")
    @ApiModelProperty(value = "备用字段",position = 34)
    private String fbk28;
    @JSONField(name = "备用字段29")
    @TableField("fbk29")
    @ApiModelProperty(value = "备用字段",position = 35)
    private String fbk29;
    /**
     * This is the last spare column. Adding another needs a matching column in the table as well,
     * since TableField ties each field to a physical column name.
     */
    @JSONField(name = "备用字段30")
    @TableField("fbk30")
    @ApiModelProperty(value = "备用字段",position = 36)
    private String fbk30;

}
