/*
 * Keeps an item's stored title in step with a title change message. The item id, new title and
 * previous title are read from the JSON body. One conditional update sets the new title only where
 * the item id matches and the stored title still equals the previous title.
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
 * @Description: 商品名称变更
 */
@Slf4j
@Component
@Adapter("kwaishop_item_titleChange")
public class ItemsTitleChangeAdapter implements IKsMessageAdapter {

    @Autowired
    private KsItemsService ksItemsService;

    @Override
    public void accept(String info, String shopId) {
        log.info("处理商品名称变更业务:{}", info);
        JSONObject jsonObject = JSON.parseObject(info);
        String itemId = jsonObject.getString("itemId");
        String title = jsonObject.getString("title");
        String beforeTitle = jsonObject.getString("beforeTitle");
        // The title is compared by exact text, so any difference from the stored title, even in
        // spacing, leaves the row unchanged.
        ksItemsService.update(Wrappers.<KsItems>lambdaUpdate()
                .set(KsItems::getTitle, title)
                .eq(KsItems::getKwaiItemId, itemId)
                .eq(KsItems::getTitle, beforeTitle));
    }
}
