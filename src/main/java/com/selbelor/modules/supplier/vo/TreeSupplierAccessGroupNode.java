package com.selbelor.modules.supplier.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 供应商准入分组树节点：查询分组得到的一行，带上其子节点
 */
@Data
public class TreeSupplierAccessGroupNode implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    /**
     * 节点标题：分组编码_分组名称
     */
    private String title;

    /**
     * 节点key，即分组编码，子节点的上级编码指向它
     */
    private String key;

    /**
     * 节点值，即分组层级编码
     */
    private String value;

    private String cateCode;

    private String cateLevelCode;

    /**
     * 上级分组编码，根节点为空
     */
    private String upCateCode;

    /**
     * A Boolean object, so an unset value is null, not false.
     */
    private Boolean hasChildren;

    private List<TreeSupplierAccessGroupNode> children;
}
