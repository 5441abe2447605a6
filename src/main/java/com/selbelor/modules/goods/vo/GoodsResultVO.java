package com.selbelor.modules.goods.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A group of the goods search filters (the category tree or the goods information filters): its
 * field name, title, position and options.
 */
@Data
public class GoodsResultVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fieldName;

    private String title;

    /**
     * Position of this group among the other filter groups.
     */
    private Integer sort;

    private List<GoodsItemsVO> children;
}
