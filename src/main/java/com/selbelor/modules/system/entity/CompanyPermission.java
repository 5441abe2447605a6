/*
 * Maps one row of els_company_permission, the per-company copy of a menu entry with its display
 * settings and coded flags. MyBatis-Plus binds each field to the column named in its annotation.
 * Lombok's @Data with callSuper=false makes equals and hashCode compare only the fields declared
 * here, not the ones inherited from BaseEntity. Setters return the entity so that calls can be
 * chained.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

@Data
@TableName("els_company_permission")
@Accessors(chain = true)
@ApiModel(value = "els_company_permission对象", description = "企业菜单")
@EqualsAndHashCode(callSuper=false)
public class CompanyPermission extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**菜单id*/
    @ApiModelProperty(value = "菜单id", position = 2)
    @TableField("permission_id")
    private String permissionId;
    /**菜单标题*/
    @ApiModelProperty(value = "菜单标题", position = 3)
    @TableField("name")
    private String name;
    /**菜单标题国际化key*/
    @ApiModelProperty(value = "菜单标题国际化key", position = 3)
    @TableField("name_i18n_key")
    private String nameI18nKey;
    /**菜单排序*/
    @ApiModelProperty(value = "菜单排序", position = 4)
    @TableField("sort_no")
    private Double sortNo;
    /**菜单图标*/
    @ApiModelProperty(value = "菜单图标", position = 5)
    @TableField("icon")
    private String icon;
    /**图标颜色*/
    @ApiModelProperty(value = "图标颜色", position = 6)
    @TableField("icon_color")
    private String iconColor;
    /**是否缓存该页面:1:是0:不是*/
    @ApiModelProperty(value = "是否缓存该页面:1:是0:不是", position = 7)
    @TableField("keep_alive")
    private Integer keepAlive;
    /**是否添加数据权限1是0否*/
    @ApiModelProperty(value = "是否添加数据权限1是0否", position = 8)
    @TableField("rule_flag")
    private Integer ruleFlag;
    /**按钮权限状态(0无效1有效)*/
    @ApiModelProperty(value = "按钮权限状态(0无效1有效)", position = 9)
    @TableField("status")
    private String status;
    /**外链菜单打开方式 0/内部打开 1/外部打开*/
    @ApiModelProperty(value = "外链菜单打开方式 0/内部打开 1/外部打开", position = 10)
    @TableField("internal_or_external")
    private Integer internalOrExternal;
    /**帮助说明*/
    @ApiModelProperty(value = "帮助说明", position = 9)
    @TableField("help_desc")
    private String helpDesc;

}
