/*
 * Maps one row of the bp_base_auth_amount_config table, which records an authorized amount for an
 * employee, with their post, for one order type, plus the string columns fkb1 to fkb8 (one is
 * spelled fbk5). Lombok's @Data generates getters, setters, equals, hashCode and toString, and
 * @Accessors(chain = true) makes each setter return this, so calls can be chained.
 * BpBaseAuthAmountConfigMapper reads these rows, including selectByUserIdAndOrderType, which
 * returns a single row for a userId and orderType pair. Results pass through that mapper's
 * MybatisRedisCache namespace. The position values in @ApiModelProperty set the order of fields in
 * the API docs, starting at 2.
 */
package com.selbelor.modules.quotaauthority.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: bp_base_auth_amount_config
 */
@Data
@Accessors(chain = true)
@TableName("bp_base_auth_amount_config")
@ApiModel(value = "bp_base_auth_amount_config对象", description = "费用额度权限表")
public class BpBaseAuthAmountConfig extends BaseEntity {

    /**
     * Fixed so that serialized instances stay readable after fields are added or removed; changing
     * this value makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 员工ID
     */
    @ApiModelProperty(value = "员工ID", position = 2)
    @TableField("user_id")
    private String userId;
    /**
     * 员工姓名
     */
    @ApiModelProperty(value = "员工姓名", position = 3)
    @TableField("user_name")
    private String userName;

    /**
     * 岗位
     */
    @ApiModelProperty(value = "岗位", position = 4)
    @TableField("user_post")
    private String userPost;

    /**
     * 岗位ID
     */
    @ApiModelProperty(value = "岗位ID", position = 5)
    @TableField("user_post_id")
    private String userPostId;

    /**
     * 类型
     */
    @ApiModelProperty(value = "类型", position = 6)
    @TableField("order_type")
    private String orderType;

    /**
     * 类型
     */
    @ApiModelProperty(value = "类型", position = 7)
    @TableField("order_type_name")
    private String orderTypeName;

    /**
     * 权限金额
     */
    @ApiModelProperty(value = "权限金额", position = 8)
    @TableField("amount")
    private BigDecimal amount;

    /**
     * fkb1
     */
    @ApiModelProperty(value = "fkb1", position = 9)
    @TableField("fkb1")
    private String fkb1;

    /**
     * fkb2
     */
    @ApiModelProperty(value = "fkb2", position = 10)
    @TableField("fkb2")
    private String fkb2;

    /**
     * fkb3
     */
    @ApiModelProperty(value = "fkb3", position = 11)
    @TableField("fkb3")
    private String fkb3;

    /**
     * fkb4
     */
    @ApiModelProperty(value = "fkb4", position = 12)
    @TableField("fkb4")
    private String fkb4;

    /**
     * fbk5
     */
    @ApiModelProperty(value = "fbk5", position = 13)
    @TableField("fbk5")
    private String fbk5;

    /**
     * fkb6
     */
    @ApiModelProperty(value = "fkb6", position = 14)
    @TableField("fkb6")
    private String fkb6;

    /**
     * fkb7
     */
    @ApiModelProperty(value = "fkb7", position = 15)
    @TableField("fkb7")
    private String fkb7;

    /**
     * fkb8
     */
    @ApiModelProperty(value = "fkb8", position = 16)
    @TableField("fkb8")
    private String fkb8;
}
