package com.selbelor.modules.alliance.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.alliance.entity.GoodsSquareTop;

import java.util.List;

/**
 * @Description: 选品广场置顶
 */
public interface GoodsSquareTopService extends IService<GoodsSquareTop> {

    /**
     * 新增
     * @param goodsSquareTop
     */
    void saveGoodsSquareTop(GoodsSquareTop goodsSquareTop);

    /**
     * 修改
     * @param goodsSquareTop
     */
    void updateGoodsSquareTop(GoodsSquareTop goodsSquareTop);

    /**
     * 删除
     * @param id
     */
    void delGoodsSquareTop(String id);

    /**
     * 批量删除
     * @param idList
     */
    void delBatchGoodsSquareTop(List<String> idList);
}
