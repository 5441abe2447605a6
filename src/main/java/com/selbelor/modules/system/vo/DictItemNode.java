package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 字典项树节点：由字典项复制而来，父节点为字典项的父值（顶层为 "0"）。
 */
@Data
public class DictItemNode implements Serializable {

    /**
     * children starts empty, so a leaf node holds an empty list rather than null; serialVersionUID
     * is fixed for compatible changes.
     */
    private static final long serialVersionUID = 1L;

    /** 字典项id */
    private String id;

    /** 树节点键，同id */
    private String key;

    /** 节点名称 */
    private String name;

    /** 节点标题 */
    private String title;

    /** 父节点：字典项的父值 */
    private String parentId;

    /** 排序 */
    private Integer sortOrder;

    /** 字典id */
    private String dictId;

    /** 字典项文本 */
    private String itemText;

    /** 字典项文本国际化key */
    private String itemTextI18nKey;

    /** 字典项值 */
    private String itemValue;

    /** 描述 */
    private String description;

    /** 状态 */
    private Integer status;

    /** 子节点 */
    private List<DictItemNode> children = new ArrayList<>();
}
