package com.selbelor.modules.tiger.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import io.swagger.v3.oas.annotations.media.Schema;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 自测用户（tiger_user）
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
@TableName("tiger_user")
@Schema(description = "自测用户")
public class User extends BaseEntity {

    /**
     * Fixed version ID keeps serialized users readable while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    @Schema(description = "用户名称")
    @TableField("name")
    private String name;

}
