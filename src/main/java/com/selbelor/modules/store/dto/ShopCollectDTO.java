package com.selbelor.modules.store.dto;

import com.selbelor.modules.store.vo.ShopVO;

import java.io.Serializable;

import lombok.Data;

/**
 * 店铺收藏 请求: collect 1 follows the shop (and saves it), any other value unfollows it.
 */
@Data
public class ShopCollectDTO implements Serializable {
    /**
     * collect is an Integer, so null counts as any value other than 1 and unfollows.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 是否收藏
     */
    private Integer collect;

    /**
     * 店铺
     */
    private ShopVO entity;
}
