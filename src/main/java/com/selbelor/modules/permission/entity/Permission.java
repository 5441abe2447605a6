package com.selbelor.modules.permission.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import lombok.EqualsAndHashCode;

/**
 * 菜单权限（els_permission），按账号扩展查询菜单时使用；字段同系统菜单权限
 */
@EqualsAndHashCode(callSuper = true)
@TableName("els_permission")
public class Permission extends com.selbelor.modules.system.entity.Permission {

    /**
     * Maps the system Permission fields onto els_permission; equality and hash include those
     * inherited fields.
     */
    private static final long serialVersionUID = 1L;
}
