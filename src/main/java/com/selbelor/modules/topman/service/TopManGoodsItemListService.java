package com.selbelor.modules.topman.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.entity.TopManGoodsItemList;

import java.util.List;

/**
 * Service of the goods a talent sold.
 */
public interface TopManGoodsItemListService extends IService<TopManGoodsItemList> {

    /**
     * The goods rows of the talent head with this id.
     */
    List<TopManGoodsItemList> selectByMainId(String mainId);

    /**
     * Removes the rows of the talent head with this id.
     */
    void deleteByMainId(String mainId);
}
