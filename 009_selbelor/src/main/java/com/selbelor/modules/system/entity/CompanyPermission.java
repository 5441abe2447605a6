/*
 * Maps one company menu entry to a row of the els_company_permission table through MyBatis-Plus,
 * with each field bound to its column by @TableField and the remaining columns coming from
 * BaseEntity. The same fields carry @Excel names and widths for spreadsheet import and export, and
 * @ApiModelProperty labels for the Swagger model. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString. @Accessors(chain = true) makes each setter return this, so calls
 * can be chained, as in new CompanyPermission().setName(n).setSortNo(1.0). The 1/0 flags are
 * stored as Integer, but status is a String.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.framework.poi.excel.annotation.Excel;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * els_company_permission实体类(企业菜单)
 */
@Data
@Accessors(chain = true)
@TableName("els_company_permission")
@ApiModel(value = "els_company_permission对象", description = "企业菜单")
public class CompanyPermission extends BaseEntity {

    /**
     * The serialization version is fixed, so Java checks this value instead of computing one from
     * the class shape. Keep it unchanged so that instances serialized earlier still deserialize
     * after fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    /**菜单id*/
    @Excel(name = "菜单id", width = 15)
    @ApiModelProperty(value = "菜单id", position = 2)
    @TableField(value = "permission_id")
    private String permissionId;
    /**菜单标题*/
    @Excel(name = "菜单标题", width = 15)
    @ApiModelProperty(value = "菜单标题", position = 3)
    @TableField(value = "name")
    private String  name;

    /**菜单排序*/
    @Excel(name = "菜单排序", width = 15)
    @ApiModelProperty(value = "菜单排序", position = 4)
    @TableField(value = "sort_no")
    private Double sortNo;
    /**菜单图标*/
    @Excel(name = "菜单图标", width = 15)
    @ApiModelProperty(value = "菜单图标", position = 5)
    @TableField(value = "icon")
    private String icon;
    /**图标颜色*/
    @Excel(name = "图标颜色", width = 15)
    @ApiModelProperty(value = "图标颜色", position = 6)
    @TableField(value = "icon_color")
    private String iconColor;

    /**是否缓存该页面:1:是0:不是*/
    @Excel(name = "是否缓存该页面:1:是0:不是", width = 15)
    @ApiModelProperty(value = "是否缓存该页面:1:是0:不是", position = 7)
    @TableField(value = "keep_alive")
    private Integer keepAlive;
    /**是否添加数据权限1是0否*/
    @Excel(name = "是否添加数据权限1是0否", width = 15)
    @ApiModelProperty(value = "是否添加数据权限1是0否", position = 8)
    @TableField(value = "rule_flag")
    private Integer ruleFlag;
    /**按钮权限状态(0无效1有效)*/
    @Excel(name = "按钮权限状态(0无效1有效)", width = 15)
    @ApiModelProperty(value = "按钮权限状态(0无效1有效)", position = 9)
    @TableField(value = "status")
    private String status;
    /**外链菜单打开方式 0/内部打开 1/外部打开*/
    @Excel(name = "外链菜单打开方式 0/内部打开 1/外部打开", width = 15)
    @ApiModelProperty(value = "外链菜单打开方式 0/内部打开 1/外部打开", position = 10)
    @TableField(value = "internal_or_external")
    private Integer internalOrExternal;
    /**帮助说明*/
    @Excel(name = "帮助说明", width = 15)
    @ApiModelProperty(value = "帮助说明", position = 9)
    @TableField(value = "help_desc")
    private String helpDesc;
}
