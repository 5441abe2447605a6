package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.KeyWord;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * @Description: 角色
 */
@TableName("els_role")
@ApiModel(value = "els_role对象", description = "角色")
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class Role extends BaseEntity {

    /**
     * Fixed serial version; the non-table userId reads back as null from older data.
     */
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "角色名称", position = 2)
    @TableField(value = "role_name")
    @KeyWord
    private String roleName;

    @ApiModelProperty(value = "角色编码", position = 3)
    @TableField(value = "role_code")
    @KeyWord
    private String roleCode;

    @ApiModelProperty(value = "描述", position = 4)
    @TableField(value = "description")
    private String description;

    /**
     * 用户ID：按用户查询角色时带出，非表字段
     */
    @TableField(exist = false)
    private String userId;
}
