package com.selbelor.modules.system.model;

import com.selbelor.modules.system.vo.PermissionVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 菜单权限树节点，带菜单的全部显示属性
 */
@Data
@NoArgsConstructor
public class PermissionTree implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * 节点键，同菜单ID
     */
    private String key;

    /**
     * 节点名称，同菜单名称
     */
    private String title;

    private String parentId;

    private String name;

    private String nameI18nKey;

    private String perms;

    private String permsType;

    private String icon;

    private String component;

    private String componentName;

    private String url;

    private String redirect;

    private Double sortNo;

    private Integer menuType;

    private String menuAttribute;

    private Boolean isLeaf;

    private boolean route;

    private boolean keepAlive;

    private boolean hidden;

    private boolean alwaysShow;

    private boolean internalOrExternal;

    private String description;

    private String status;

    private Integer ruleFlag;

    /**
     * Starts as an empty list rather than null, so the tree builder can append children directly
     * and leaf nodes carry an empty list.
     */
    private List<PermissionTree> children = new ArrayList<>();

    /**
     * Copies every display attribute of the menu. key and title repeat id and name for tree
     * components. children is not filled here; whoever builds the tree attaches the child nodes.
     */
    public PermissionTree(PermissionVO permission) {
        this.id = permission.getId();
        this.key = permission.getId();
        this.title = permission.getName();
        this.parentId = permission.getParentId();
        this.name = permission.getName();
        this.nameI18nKey = permission.getNameI18nKey();
        this.perms = permission.getPerms();
        this.permsType = permission.getPermsType();
        this.icon = permission.getIcon();
        this.component = permission.getComponent();
        this.componentName = permission.getComponentName();
        this.url = permission.getUrl();
        this.redirect = permission.getRedirect();
        this.sortNo = permission.getSortNo();
        this.menuType = permission.getMenuType();
        this.menuAttribute = permission.getMenuAttribute();
        this.isLeaf = permission.isLeaf();
        this.route = permission.isRoute();
        this.keepAlive = permission.isKeepAlive();
        this.hidden = permission.isHidden();
        this.alwaysShow = permission.isAlwaysShow();
        this.internalOrExternal = permission.isInternalOrExternal();
        this.description = permission.getDescription();
        this.status = permission.getStatus();
        this.ruleFlag = permission.getRuleFlag();
    }
}
