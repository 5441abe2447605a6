package com.selbelor.modules.goods.entity;

import com.selbelor.modules.goods.vo.GoodsItemsVO;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The search options of the talent analysis of a goods: periods, fan ranges, tags and sort orders.
 */
@Data
public class GoodsAnalysisSearch implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each list holds the choices of one search dimension as GoodsItemsVO entries. An unset list
     * stays null, not empty.
     */
    private List<GoodsItemsVO> dates;

    private List<GoodsItemsVO> fansCounts;

    private List<GoodsItemsVO> tags;

    private List<GoodsItemsVO> sorts;
}
