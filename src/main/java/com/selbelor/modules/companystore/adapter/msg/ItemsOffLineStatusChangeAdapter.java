/*
 * Keeps an item's stored shelf status in step with an online or offline status change message. The
 * JSON body supplies the item id, the new status and the previous status. A single update writes
 * the new status only where the item id matches and the stored shelf status still equals the
 * previous status.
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
 * @Description: 商品上下线状态变更
 */
@Slf4j
@Component
@Adapter("kwaishop_item_offlineStatusChange")
public class ItemsOffLineStatusChangeAdapter implements IKsMessageAdapter {

    @Autowired
    private KsItemsService ksItemsService;

    @Override
    public void accept(String info, String shopId) {
        log.info("处理商品上下线状态变更业务:{}", info);
        JSONObject jsonObject = JSON.parseObject(info);
        String itemId = jsonObject.getString("itemId");
        String status = jsonObject.getString("status");
        String beforeStatus = jsonObject.getString("beforeStatus");
        // Matching on the previous status means a repeated or stale message updates zero rows
        // instead of rolling the shelf status back.
        ksItemsService.update(Wrappers.<KsItems>lambdaUpdate()
                .set(KsItems::getShelfStatus, status)
                .eq(KsItems::getKwaiItemId, itemId)
                .eq(KsItems::getShelfStatus, beforeStatus));
    }
}
