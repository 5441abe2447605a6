/*
 * Maps one row of the els_permission table to a menu or permission entry through MyBatis-Plus,
 * with Lombok @Data generating accessors, equals and hashCode. Most string columns carry SrmLength
 * limits with a display title and i18n key, and menuType is tied to the menu_type dictionary. The
 * children and key fields exist only in memory, so a tree can be assembled from flat rows. A
 * boolean constructor builds the default home-page menu entry.
 */
package com.selbelor.modules.system.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 菜单权限
 */
@Data
@TableName("els_permission")
public class Permission extends BaseEntity {

	private static final long serialVersionUID = 1L;

	/**
	 * 父id
	 */
	@SrmLength(max = 50, scopeTitle = "父id", scopeI18key = "i18n_field_BWW_1acc9d1")
	private String parentId;

	/**
	 * 权限id
	 */
	@SrmLength(max = 50, scopeTitle = "权限id", scopeI18key = "i18n_field_bWWW_3124fd48")
	private String purchasePermissionId;

	/**
	 * 菜单名称
	 */
	@SrmLength(max = 100, scopeTitle = "菜单名称", scopeI18key = "i18n_title_menuName")
	private String name;
	
	/**
	 * 菜单标题国际化key
	 */
	@TableField(value = "name_i18n_key")
	@SrmLength(max = 100, scopeTitle = "菜单标题国际化key", scopeI18key = "i18n_field_ntBDRtEWWW_37d2b11b")
	private String nameI18nKey;

	/**
	 * 权限编码
	 */
	private String perms;

	/**
	 * 权限策略
	 */
	@SrmLength(max = 100, scopeTitle = "权限策略", scopeI18key = "i18n_dict_bWiN_313454fc")
	private String permsType;
	/**
	 * 菜单图标
	 */
	@SrmLength(max = 100, scopeTitle = "菜单图标", scopeI18key = "i18n_title_menuIcon")
	private String icon;
	/**
	 * 菜单图标颜色
	 */
	@SrmLength(max = 100, scopeTitle = "菜单图标颜色", scopeI18key = "i18n_field_ntPBOy_c1b50658")
	private String iconColor;
	/**
	 * 组件
	 */
	@SrmLength(max = 100, scopeTitle = "组件", scopeI18key = "i18n_title_assembly")
	private String component;
	/**
	 * 组件名字
	 */
	@SrmLength(max = 100, scopeTitle = "组件名字", scopeI18key = "i18n_field_VIRJ_3ad2cd1c")
	private String componentName;
	/**
	 * 路径
	 */
	@SrmLength(max = 1000, scopeTitle = "url", scopeI18key = "i18n_field_WWW_1c56f")
	private String url;
	/**
	 * 一级菜单跳转地址
	 */
	@SrmLength(max = 1000, scopeTitle = "一级菜单跳转地址", scopeI18key = "i18n_field_ItntTsnR_4a42d189")
	private String redirect;
	
	/**
	 * 排序号
	 */
	@SrmLength(max = 12)
	private Double sortNo;
	
	/**
	 * 菜单类型
	 */
	@Dict("menu_type")
	private Integer menuType;
	
	/**
	 * 是否叶子节点
	 */
	@TableField(value = "is_leaf")
	private boolean leaf;
	
	/**
	 * 是否默认菜单
	 */
	@TableField(value = "is_default_menu")
	private boolean defaultMenu;

	/**
	 * 菜单属性
	 */
	@TableField(value = "menu_attribute")
	@SrmLength(max = 100, scopeTitle = "菜单属性", scopeI18key = "i18n_title_menuProperties")
	private String menuAttribute;
	
	/**
	 * 是否为路由菜单
	 */
	@TableField(value = "is_route")
	private boolean route;
	
	/**
	 * 是否开启tab缓存
	 */
	@TableField(value = "keep_alive")
	private boolean keepAlive;
	/**
	 * 描述
	 */
	@SrmLength(max = 1000, scopeTitle = "描述", scopeI18key = "i18n_title_describe")
	private String description;
	/**
	 * 是否为移动端菜单
	 */
	@TableField(value = "is_mobile")
	private boolean mobile;
	
	/**
	 * 功能帮助文档地址
	 */
	@TableField(value = "help_doc_url")
	@SrmLength(max = 1000, scopeTitle = "帮助文档地址", scopeI18key = "i18n_field_ydQAnR_7297bf87")
	private String helpDocUrl;
	
	
	/**
	 * 功能帮助描述
	 */
	@TableField(value = "help_desc")
	private String helpDesc;
	
	/**
	 * 按钮权限状态
	 */
	private Integer ruleFlag;
	
	/**
	 * 是否隐藏路由
	 */
	private boolean hidden;
	
	
	/**
	 * 状态
	 */
	private String status;
	
	/**
	 * 是否总是显示
	 */
	private boolean alwaysShow;
	
	/**
	 * 是否内部或外部
	 */
	private boolean internalOrExternal;
	
	/**
	 * 业务id
	 */
	private String customBusinessId;
	
	/**
	 * exist = false keeps this list out of every insert, update and select, so it is filled only
	 * in memory; starting as an empty list lets callers append without a null check.
	 */
	@TableField(exist = false)
	private List<Permission> children = new ArrayList<>();
	
	/**
	 * Also excluded from the table mapping, so it stays null unless set in memory.
	 */
	@TableField(exist = false)
	private String key;

	/**
	 * Written out because declaring the boolean constructor removes the implicit no-argument one,
	 * which code that creates entities reflectively needs.
	 */
	public Permission() {
	}

    /**
     * new Permission(true) yields the home menu entry; new Permission(false) leaves every field at
     * its Java default, the same as the no-argument constructor.
     */
    public Permission(boolean index) {
        if (index) {
            //初始化首页菜单
            this.name = "首页";
            // The component and url fields both point at the dashboard analysis view.
            this.component = "dashboard/Analysis";
            this.url = "/dashboard/analysis";
            this.icon = "home";
            // menuType 0 is looked up through the menu_type dictionary.
            this.menuType = 0;
            this.sortNo = 0D;
            this.ruleFlag = 0;
            this.alwaysShow = false;
            // The entry is a routed leaf with no children, and keepAlive caches its tab; it is
            // neither hidden nor forced to always show.
            this.route = true;
            this.keepAlive = true;
            this.leaf = true;
            this.hidden = false;
        }
	}

}
