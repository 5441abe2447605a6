package com.selbelor.modules.system.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @Description: 树形下拉节点（由表数据按父子字段查出）
 */
@Data
public class TreeSelectModel implements Serializable {

    /**
     * A fixed serial version keeps serialized nodes readable as long as the field layout stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 节点ID
     */
    private String key;

    /**
     * 显示文本
     */
    private String title;

    /**
     * 选中值
     */
    private String value;

    /**
     * 父节点ID
     */
    private String parentId;

    /**
     * 是否叶子节点
     */
    private Boolean isLeaf;

    /**
     * 子节点
     */
    private List<TreeSelectModel> children;
}
