/*
 * Maps one row of the qip_order_head table to a Java object through MyBatis-Plus, with each field
 * bound to its column by @TableField and the table named by @TableName. Lombok's @Data generates
 * getters, setters, equals, hashCode and toString. @Accessors(chain = true) makes each setter
 * return the object itself, so calls can be chained, for example new
 * QipOrderHead().setOrderNumber(n).setOrderStatus("1"). The Swagger annotations only describe the
 * class and its fields for generated API documentation, and the position values set their display
 * order there. The order type and order status are kept as String codes rather than numbers, so
 * callers compare them as text such as "0" or "1". The twenty fbk columns have no fixed meaning in
 * this class. extendFields is typed as Object, so how its column value is read and written is left
 * to the mapping setup.
 */
package com.selbelor.modules.qip.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: QIP订单头
 */
@Data
@TableName("qip_order_head")
@Accessors(chain = true)
@ApiModel(value="qip_order_head对象", description="QIP订单头")
public class QipOrderHead extends BaseEntity {
    /**
     * Java serialization checks this fixed value when it reads a stored or transmitted instance
     * back, and rejects the data if the value differs from the class's current one. Changing it
     * therefore breaks the reading of any copies serialized earlier, while leaving it at 1 keeps
     * them readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**业务账号*/
    @TableField(value = "bus_account")
    @ApiModelProperty(value = "业务账号", position = 2)
    private String busAccount;
    /**订单编号*/
    @TableField(value = "order_number")
    @ApiModelProperty(value = "订单编号", position = 3)
    private String orderNumber;
    /**订单类型（0:正式订单 1:使用订单）*/
    @TableField(value = "order_type")
    @ApiModelProperty(value = "订单类型（0:正式订单 1:使用订单）", position = 4)
    private String orderType;
    /**备注*/
    @TableField(value = "remark")
    @ApiModelProperty(value = "备注", position = 5)
    private String remark;
    /**qip订单编码*/
    @TableField(value = "order_code")
    @ApiModelProperty(value = "qip订单编码", position = 5)
    private String orderCode;
    /**订单状态(0 无效 1 生效)*/
    @TableField(value = "order_status")
    @ApiModelProperty(value = "订单状态(0 无效 1 生效)", position = 5)
    private String orderStatus;
    /**扩展字段*/
    @TableField(value = "extend_fields")
    @ApiModelProperty(value = "扩展字段", position = 6)
    private Object extendFields;
    /**备用字段*/
    @TableField(value = "fbk1")
    @ApiModelProperty(value = "备用字段", position = 7)
    private String fbk1;
    /**备用字段*/
    @TableField(value = "fbk2")
    @ApiModelProperty(value = "备用字段", position = 8)
    private String fbk2;
    /**备用字段*/
    @TableField(value = "fbk3")
    @ApiModelProperty(value = "备用字段", position = 9)
    private String fbk3;
    /**备用字段*/
    @TableField(value = "fbk4")
    @ApiModelProperty(value = "备用字段", position = 10)
    private String fbk4;
    /**备用字段*/
    @TableField(value = "fbk5")
    @ApiModelProperty(value = "备用字段", position = 11)
    private String fbk5;
    /**备用字段*/
    @TableField(value = "fbk6")
    @ApiModelProperty(value = "备用字段", position = 12)
    private String fbk6;
    /**备用字段*/
    @TableField(value = "fbk7")
    @ApiModelProperty(value = "备用字段", position = 13)
    private String fbk7;
    /**备用字段*/
    @TableField(value = "fbk8")
    @ApiModelProperty(value = "备用字段", position = 14)
    private String fbk8;
    /**备用字段*/
    @TableField(value = "fbk9")
    @ApiModelProperty(value = "备用字段", position = 15)
    private String fbk9;
    /**备用字段*/
    @TableField(value = "fbk10")
    @ApiModelProperty(value = "备用字段", position = 16)
    private String fbk10;
    /**备用字段*/
    @TableField(value = "fbk11")
    @ApiModelProperty(value = "备用字段", position = 17)
    private String fbk11;
    /**备用字段*/
    @TableField(value = "fbk12")
    @ApiModelProperty(value = "备用字段", position = 18)
    private String fbk12;
    /**备用字段*/
    @TableField(value = "fbk13")
    @ApiModelProperty(value = "备用字段", position = 19)
    private String fbk13;
    /**备用字段*/
    @TableField(value = "fbk14")
    @ApiModelProperty(value = "备用字段", position = 20)
    private String fbk14;
    /**备用字段*/
    @TableField(value = "fbk15")
    @ApiModelProperty(value = "备用字段", position = 21)
    private String fbk15;
    /**备用字段*/
    @TableField(value = "fbk16")
    @ApiModelProperty(value = "备用字段", position = 22)
    private String fbk16;
    /**备用字段*/
    @TableField(value = "fbk17")
    @ApiModelProperty(value = "备用字段", position = 23)
    private String fbk17;
    /**备用字段*/
    @TableField(value = "fbk18")
    @ApiModelProperty(value = "备用字段", position = 24)
    private String fbk18;
    /**备用字段*/
    @TableField(value = "fbk19")
    @ApiModelProperty(value = "备用字段", position = 25)
    private String fbk19;
    /**备用字段*/
    @TableField(value = "fbk20")
    @ApiModelProperty(value = "备用字段", position = 26)
    private String fbk20;
}
