package com.selbelor.modules.store.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.store.entity.ShopCollect;

import java.util.List;

/**
 * @Description: 店铺收藏
 */
public interface ShopCollectService extends IService<ShopCollect> {
    /**
     * 新增
     *
     * @param shopCollect
     */
    void saveShopCollect(ShopCollect shopCollect);

    /**
     * 修改
     *
     * @param shopCollect
     */
    void updateShopCollect(ShopCollect shopCollect);

    /**
     * 删除
     *
     * @param id
     */
    void delShopCollect(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchShopCollect(List<String> idList);
}
