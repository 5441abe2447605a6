/*
 * Maps one row of the purchase_board_set_head table to a MyBatis-Plus entity, binding each field
 * to its column by an explicit @TableField name. Lombok's @Data generates accessors, equals,
 * hashCode and toString, and @Accessors(chain = true) makes each setter return this so calls can
 * be chained. The Swagger annotations only order and describe fields in generated API docs.
 */
package com.selbelor.modules.board.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: purchase_board_set_head
 */
@Data
@Accessors(chain = true)
@TableName("purchase_board_set_head")
@ApiModel(value = "purchase_board_set_head对象", description = "看板配置头表")
public class PurchaseBoardSetHead extends BaseEntity {
    /**
     * Pinned serialization version, so serialized instances stay compatible across added fields as
     * long as this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    @TableField("sub_account")
    @ApiModelProperty(value = "子账号", position = 2)
    private String subAccount;

    /**
     * The column stores a plain string; the Dict annotation only links it to the srmBulletinBoard
     * dictionary code.
     */
    @TableField("business_type")
    @ApiModelProperty(value = "业务类型", position = 3)
    @Dict(dicCode = "srmBulletinBoard")
    private String businessType;

    @TableField("enable")
    @ApiModelProperty(value = "是否启用该配置", position = 4)
    @Dict(dicCode = "yn")
    private String enable;

    /**
     * Declared as Object rather than String, so getRemark returns Object and callers must cast or
     * convert it themselves.
     */
    @TableField("remark")
    @ApiModelProperty(value = "备注", position = 5)
    private Object remark;

    /**
     * fbk1 through fbk20 are twenty plain string columns, each mapped to the column of the same
     * name, with Swagger positions running 6 to 25.
     */
    @TableField("fbk1")
    @ApiModelProperty(value = "fbk1", position = 6)
    private String fbk1;

    @TableField("fbk2")
    @ApiModelProperty(value = "fbk2", position = 7)
    private String fbk2;

    @TableField("fbk3")
    @ApiModelProperty(value = "fbk3", position = 8)
    private String fbk3;

    @TableField("fbk4")
    @ApiModelProperty(value = "fbk4", position = 9)
    private String fbk4;

    @TableField("fbk5")
    @ApiModelProperty(value = "fbk5", position = 10)
    private String fbk5;

    @TableField("fbk6")
    @ApiModelProperty(value = "fbk6", position = 11)
    private String fbk6;

    @TableField("fbk7")
    @ApiModelProperty(value = "fbk7", position = 12)
    private String fbk7;

    @TableField("fbk8")
    @ApiModelProperty(value = "fbk8", position = 13)
    private String fbk8;

    @TableField("fbk9")
    @ApiModelProperty(value = "fbk9", position = 14)
    private String fbk9;

    @TableField("fbk10")
    @ApiModelProperty(value = "fbk10", position = 15)
    private String fbk10;

    @TableField("fbk11")
    @ApiModelProperty(value = "fbk11", position = 16)
    private String fbk11;

    @TableField("fbk12")
    @ApiModelProperty(value = "fbk12", position = 17)
    private String fbk12;

    @TableField("fbk13")
    @ApiModelProperty(value = "fbk13", position = 18)
    private String fbk13;

    @TableField("fbk14")
    @ApiModelProperty(value = "fbk14", position = 19)
    private String fbk14;

    @TableField("fbk15")
    @ApiModelProperty(value = "fbk15", position = 20)
    private String fbk15;

    @TableField("fbk16")
    @ApiModelProperty(value = "fbk16", position = 21)
    private String fbk16;

    @TableField("fbk17")
    @ApiModelProperty(value = "fbk17", position = 22)
    private String fbk17;

    @TableField("fbk18")
    @ApiModelProperty(value = "fbk18", position = 23)
    private String fbk18;

    @TableField("fbk19")
    @ApiModelProperty(value = "fbk19", position = 24)
    private String fbk19;

    @TableField("fbk20")
    @ApiModelProperty(value = "fbk20", position = 25)
    private String fbk20;

    /**
     * Held as one string; this class does not parse or validate whatever structure callers put
     * inside it.
     */
    @TableField("extend_field")
    @ApiModelProperty(value = "扩展字段", position = 26)
    private String extendField;

}
