package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.doudian.open.core.AccessToken;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.DyShopProduct;

/**
 * @Description: 抖店商品
 */
public interface DyShopProductService extends IService<DyShopProduct> {

    /**
     * 拉取每个已授权抖店店铺的全部商品
     */
    void processDyShopProduct();

    /**
     * 拉取抖店商品类目树
     */
    void pullCategory();

    /**
     * 拉取店铺的一个商品，替换该店铺所属账号下已有的同一商品
     */
    void pullById(String productId, CompanyStoreHead companyStoreHead, AccessToken accessToken);
}
