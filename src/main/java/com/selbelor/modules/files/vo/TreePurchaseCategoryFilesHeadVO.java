package com.selbelor.modules.files.vo;

import com.selbelor.modules.files.entity.PurchaseCategoryFilesHead;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 品类档案树节点：档案头与其下级（上级编码 parentCode 指向本节点的 code）。
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TreePurchaseCategoryFilesHeadVO extends PurchaseCategoryFilesHead {

    /**
     * hasChildren starts FALSE and children null. equals also compares the
     * PurchaseCategoryFilesHead fields.
     */
    private static final long serialVersionUID = 1L;

    /** 是否有下级 */
    private Boolean hasChildren = Boolean.FALSE;

    /** 下级节点 */
    private List<TreePurchaseCategoryFilesHeadVO> children;
}
