package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.DyShopProductPromotion;

import java.util.List;

/**
 * @Description: 抖店商品推广
 */
public interface DyShopProductPromotionService extends IService<DyShopProductPromotion> {

    /**
     * Single-row operations; deleteBatch takes a list of ids.
     */
    void add(DyShopProductPromotion dyShopProductPromotion);

    void edit(DyShopProductPromotion dyShopProductPromotion);

    void delete(String id);

    void deleteBatch(List<String> idList);
}
