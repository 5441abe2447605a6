package com.selbelor.modules.goods.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Goods category node with its children, for the category tree.
 */
@Data
public class GoodsCategoryVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    private String categoryId;

    private String title;

    private String level;

    private String parentId;

    private String description;

    private Integer sortOrder;

    /**
     * Child nodes are of the same type, so the tree may nest to any depth.
     */
    private List<GoodsCategoryVo> children;
}
