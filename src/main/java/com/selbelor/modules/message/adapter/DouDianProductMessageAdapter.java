/*
 * Handles product messages: it reads the product id and shop id from the message data, finds every
 * store head bound to that shop, fetches one access token, and asks the product service to pull
 * the product once for each head's account. Unlike order handling, no local-existence check is
 * made, so every message triggers the pulls.
 */
package com.selbelor.modules.message.adapter;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.doudian.open.core.AccessToken;
import com.selbelor.modules.message.adapter.Adapter;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.enumerate.CompanyStoreAuthStatusEnum;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.companystore.service.DyShopProductService;
import com.selbelor.modules.companystore.utils.DouDianApiUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Adapter("product")
public class DouDianProductMessageAdapter extends DouDianAdapter {

    private static final Logger log = LoggerFactory.getLogger(DouDianProductMessageAdapter.class);


    @Autowired
    private CompanyStoreHeadService companyStoreHeadService;

    @Autowired
    private DouDianApiUtil douDianApiUtil;

    @Autowired
    private DyShopProductService dyShopProductService;


    /**
     * The message data is JSON text whose product_id and shop_id fields drive the lookup.
     */
    @Override
    public void handleBefore(DouDianMessageContext douDianMessageContext) {
        JSONObject json = JSONObject.parseObject(douDianMessageContext.getDouDianMessageVO().getData().toString());
        String productId = json.getString("product_id");
        String shopId = json.getString("shop_id");
        // A shop with no store head ends handling here, before any token request.
        List<CompanyStoreHead> companyStoreHeads = companyStoreHeadService.list(Wrappers.<CompanyStoreHead>lambdaQuery().eq(CompanyStoreHead::getShopId, shopId));
        if(CollUtil.isEmpty(companyStoreHeads)){
            return;
        }
        saveDbData(companyStoreHeads, productId, shopId);
    }

    private void saveDbData(List<CompanyStoreHead> companyStoreHeads, String productId, String shopId) {
        AccessToken accessToken = douDianApiUtil.getToken(shopId);
        // An empty token marks all heads of this shop as expired in one batch update.
        if(ObjectUtil.isEmpty(accessToken)){
            companyStoreHeads.forEach(companyStoreHead ->{
                companyStoreHead.setAuthState(CompanyStoreAuthStatusEnum.EXPIRED.getValue());
            });
            companyStoreHeadService.updateBatchById(companyStoreHeads);
        }
        // The same token is handed to the pull for every head.
        companyStoreHeads.forEach(companyStoreHead ->{
            dyShopProductService.pullById(productId,companyStoreHead, accessToken);
        });
    }

}
