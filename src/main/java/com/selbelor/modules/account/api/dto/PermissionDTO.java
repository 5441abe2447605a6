package com.selbelor.modules.account.api.dto;

import com.selbelor.api.dto.BaseDTO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.Accessors;

/**
 * 菜单权限
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Accessors(chain = true)
public class PermissionDTO extends BaseDTO {

    /**
     * equals ignores BaseDTO fields. hidden is a primitive, so its getter is isHidden() and it
     * reads false when never set.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 父菜单ID
     */
    private String parentId;

    /**
     * 菜单名称
     */
    private String name;

    /**
     * 菜单名称国际化key
     */
    private String nameI18nKey;

    /**
     * 权限编码
     */
    private String perms;

    /**
     * 权限策略
     */
    private String permsType;

    /**
     * 图标
     */
    private String icon;

    /**
     * 图标颜色
     */
    private String iconColor;

    /**
     * 前端组件
     */
    private String component;

    /**
     * 路径
     */
    private String url;

    /**
     * 排序
     */
    private Double sortNo;

    /**
     * 菜单类型：0一级菜单，1子菜单，2按钮
     */
    private Integer menuType;

    /**
     * 菜单属性
     */
    private String menuAttribute;

    /**
     * 是否隐藏
     */
    private boolean hidden;

    /**
     * 是否添加数据权限
     */
    private Integer ruleFlag;

    /**
     * 状态
     */
    private String status;

    /**
     * 自定义业务ID
     */
    private String customBusinessId;
}
