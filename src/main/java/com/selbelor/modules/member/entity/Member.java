/*
 * Maps one row of the mcn_member table through MyBatis-Plus, binding each field to its snake_case
 * column and listing it in Swagger docs in the declared position order. Lombok generates accessors
 * whose setters return this, so updates can be chained. Expire time is parsed from request
 * parameters and written to JSON with the same seconds-precision pattern, with JSON using GMT+8.
 */
package com.selbelor.modules.member.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here by default, not
 * those inherited from BaseEntity.
 */
@Data
@TableName("mcn_member")
@ApiModel(value="mcn_member对象", description="mcn会员")
@Accessors(chain = true)
/**
 * MCN会员表
 */
public class Member extends BaseEntity {

    /**
     * A fixed serial version keeps serialized instances readable across recompiles while this
     * value stays unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**子帐号(手机号)*/
    @ApiModelProperty(value = "子账号(手机号)",position = 1)
    @TableField("sub_account")
    private String subAccount;
    /**用户id*/
    @ApiModelProperty(value = "用户id",position = 2)
    @TableField("user_id")
    private String userId;
    /**过期时间*/
    @JsonFormat(timezone = "GMT+8", pattern ="yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "过期时间",position = 3)
    @TableField("expire_time")
    private Date expireTime;
    /**会员等级*/
    @ApiModelProperty(value = "会员等级",position = 4)
    @TableField("member_lv")
    private Integer memberLv;
    /**会员套餐*/
    @ApiModelProperty(value = "会员套餐",position = 5)
    @TableField("member_meal_id")
    private String memberMealId;
    /**创建人ID*/
    @ApiModelProperty(value = "创建人ID",position = 6)
    @TableField("create_by_id")
    private String createById;
    /**修改人ID*/
    @ApiModelProperty(value = "修改人ID",position = 7)
    @TableField("update_by_id")
    private String updateById;

}
