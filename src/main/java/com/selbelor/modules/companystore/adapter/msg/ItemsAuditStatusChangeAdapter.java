/*
 * Keeps an item's stored audit status in step with an audit status change message. The JSON body
 * supplies the item id, the new status and the previous status. One conditional update writes the
 * new status only to rows whose item id matches and whose current audit status still equals the
 * previous one.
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
 * @Description: 商品审核状态变更
 */
@Slf4j
@Component
@Adapter("kwaishop_item_auditStatusChange")
public class ItemsAuditStatusChangeAdapter implements IKsMessageAdapter {

    @Autowired
    private KsItemsService ksItemsService;

    @Override
    public void accept(String info, String shopId) {
        log.info("处理商品审核状态变更业务:{}", info);
        JSONObject jsonObject = JSON.parseObject(info);
        String itemId = jsonObject.getString("itemId");
        String status = jsonObject.getString("status");
        String beforeStatus = jsonObject.getString("beforeStatus");
        // The previous-status condition works as a compare-and-set: a repeated or out-of-order
        // message matches no row and changes nothing, so a newer status is never overwritten by an
        // older one.
        ksItemsService.update(Wrappers.<KsItems>lambdaUpdate()
                .set(KsItems::getAuditStatus, status)
                .eq(KsItems::getKwaiItemId, itemId)
                .eq(KsItems::getAuditStatus, beforeStatus));
    }
}
