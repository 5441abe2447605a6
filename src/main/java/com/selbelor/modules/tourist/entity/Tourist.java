/*
 * A MyBatis-Plus entity mapped to table mcn_tourist. Each field is bound to a column through
 * @TableField, and further fields are inherited from BaseEntity. With chained accessors, setters
 * return this, so calls can be chained: new Tourist().setUserId(id).setExpireTime(t). expireTime
 * is written to JSON in GMT+8 as yyyy-MM-dd HH:mm:ss and is parsed from request parameters in the
 * same pattern.
 */
package com.selbelor.modules.tourist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 游客实体
 */
@Data
@TableName("mcn_tourist")
@ApiModel(value="mcn_tourist对象", description="游客实体")
@Accessors(chain = true)
@ToString
public class Tourist extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 子账号
     */

    @ApiModelProperty(value = "子账号(手机号)", position = 2)
    @TableField(value = "sub_account")
    private String subAccount;
    /**
     * 是否创建了账号
     */
    @ApiModelProperty(value = "是否创建了账号", position = 3)
    @TableField(value = "is_add_account")
    private String addAccount;
    /**
     * 是否创建了角色
     */
    @ApiModelProperty(value = "是否创建了角色", position = 4)
    @TableField(value = "is_add_role")
    private String addRole;

    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id", position = 5)
    @TableField(value = "user_id")
    private String userId;
    /**
     * 过期时间
     */
    @JsonFormat(timezone = "GMT+8" , pattern = "yyyy-MM-dd HH:mm:ss")
    @DateTimeFormat(pattern="yyyy-MM-dd HH:mm:ss")
    @ApiModelProperty(value = "过期时间", position = 6)
    @TableField(value = "expire_time")
    private Date expireTime;
}
