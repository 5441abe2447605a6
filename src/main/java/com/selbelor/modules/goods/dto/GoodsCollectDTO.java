package com.selbelor.modules.goods.dto;

import com.selbelor.modules.goods.vo.GoodsVO;

import java.io.Serializable;

import lombok.Data;

/**
 * 商品收藏 请求: collect 1 follows the goods (and saves it), any other value unfollows it.
 */
@Data
public class GoodsCollectDTO implements Serializable {
    /**
     * The fixed serial version keeps serialized requests readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否收藏
     */
    private Integer collect;

    /**
     * 商品
     */
    private GoodsVO entity;
}
