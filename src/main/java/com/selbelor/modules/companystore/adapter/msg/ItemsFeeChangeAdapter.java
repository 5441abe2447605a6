/*
 * Applies an item price change message to the stored item. Both prices are scaled by 100 and
 * rounded to whole units. One conditional update then sets the new price only where the item id
 * matches and the stored price still equals the previous price.
 */
package com.selbelor.modules.companystore.adapter.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.modules.message.adapter.Adapter;
import com.selbelor.modules.companystore.entity.KsItems;
import com.selbelor.modules.companystore.service.KsItemsService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 商品价格变更
 */
@Slf4j
@Component
@Adapter("kwaishop_item_priceChange")
public class ItemsFeeChangeAdapter implements IKsMessageAdapter {

    @Autowired
    private KsItemsService ksItemsService;

    @Override
    public void accept(String info, String shopId) {
        log.info("处理商品价格变更业务:{}", info);
        JSONObject jsonObject = JSON.parseObject(info);
        // Both price fields must be present, because a missing one unboxes to null and throws
        // before any update runs.
        float price = jsonObject.getFloat("price");
        float beforePrice = jsonObject.getFloat("beforePrice");
        // 转换为快手商品分
        double priceF = Math.round(price * 100);
        // Rounding absorbs float error: 19.9f times 100 is about 1989.9999, and Math.round turns
        // it into 1990, which can match the stored previous price exactly.
        double beforePriceF = Math.round(beforePrice * 100);
        String itemId = jsonObject.getString("itemId");
        // If the stored price differs from the scaled previous price, for example after an earlier
        // message was lost, no row is updated.
        ksItemsService.update(Wrappers.<KsItems>lambdaUpdate()
                .set(KsItems::getPrice, priceF)
                .eq(KsItems::getPrice, beforePriceF)
                .eq(KsItems::getKwaiItemId, itemId));
    }
}
