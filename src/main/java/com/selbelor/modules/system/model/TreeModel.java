package com.selbelor.modules.system.model;

import com.selbelor.modules.system.entity.Permission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description: 菜单树节点
 */
@Data
@NoArgsConstructor
public class TreeModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 节点ID（菜单ID）
     */
    private String key;

    /**
     * 父节点ID
     */
    private String parentId;

    /**
     * 节点名称
     */
    private String title;

    /**
     * 图标
     */
    private String icon;

    /**
     * 是否配置数据权限
     */
    private Integer ruleFlag;

    /**
     * 菜单类型
     */
    private Integer menuType;

    /**
     * 权限编码
     */
    private String perms;

    /**
     * 是否叶子节点
     */
    private Boolean isLeaf;

    /**
     * 子节点
     */
    private List<TreeModel> children = new ArrayList<>();

    /**
     * Sets the five core fields through the other constructor, then sets icon, menu type and
     * perms, which that constructor does not take.
     */
    public TreeModel(Permission permission) {
        this(permission.getId(), permission.getParentId(), permission.getName(), permission.getRuleFlag(), permission.isLeaf());
        this.icon = permission.getIcon();
        this.menuType = permission.getMenuType();
        this.perms = permission.getPerms();
    }

    /**
     * isLeaf is primitive here, so the stored Boolean is never null when built through this
     * constructor. children starts empty.
     */
    public TreeModel(String key, String parentId, String title, Integer ruleFlag, boolean isLeaf) {
        this.key = key;
        this.parentId = parentId;
        this.title = title;
        this.ruleFlag = ruleFlag;
        this.isLeaf = isLeaf;
    }
}
