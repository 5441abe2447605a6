/*
 * Keeps an item's stored item status in step with a status change message. The item id, new status
 * and previous status are read from the JSON body. One guarded update then writes the new status
 * only to rows whose item id matches and whose item status still equals the previous one.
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
 * @Description: 商品状态变更
 */
@Slf4j
@Component
@Adapter("kwaishop_item_statusChange")
public class ItemsStatusChangeAdapter implements IKsMessageAdapter {

    @Autowired
    private KsItemsService ksItemsService;

    @Override
    public void accept(String info, String shopId) {
        log.info("处理商品状态变更业务:{}", info);
        JSONObject jsonObject = JSON.parseObject(info);
        String itemId = jsonObject.getString("itemId");
        String status = jsonObject.getString("status");
        String beforeStatus = jsonObject.getString("beforeStatus");

        // If the stored status has already moved on, the previous-status condition matches
        // nothing, so an older message cannot overwrite a newer state.
        ksItemsService.update(Wrappers.<KsItems>lambdaUpdate()
                .set(KsItems::getItemStatus, status)
                .eq(KsItems::getKwaiItemId, itemId)
                .eq(KsItems::getItemStatus, beforeStatus));
    }
}
