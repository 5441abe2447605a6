package com.selbelor.modules.material.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 物料分类树节点：查询分类得到的一行，带上其子节点
 */
@Data
public class TreeMaterialCodeNode implements Serializable {

    /**
     * hasChildren is a Boolean set apart from children. Unboxing it while null throws a
     * NullPointerException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 节点标题：分类编码_分类名称
     */
    private String title;

    /**
     * 节点key，即分类编码，子节点的上级分类编码指向它
     */
    private String key;

    /**
     * 节点值，即分类层级编码
     */
    private String value;

    /**
     * 编码
     */
    private String code;

    /**
     * 名称
     */
    private String codeName;

    /**
     * 分类编码
     */
    private String cateCode;

    /**
     * 分类层级编码
     */
    private String cateLevelCode;

    /**
     * 上级分类编码，根节点为空
     */
    private String upCateCode;

    /**
     * 是否有子节点
     */
    private Boolean hasChildren;

    /**
     * 子节点
     */
    private List<TreeMaterialCodeNode> children;
}
