/*
 * Applies an order status change message to the stored order. The order id, new status and
 * previous status are read from the JSON body. One conditional update writes the new status only
 * where the order id matches and the stored status still equals the previous status.
 */
package com.selbelor.modules.companystore.adapter.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.modules.message.adapter.Adapter;
import com.selbelor.modules.companystore.entity.KsOrderBaseInfo;
import com.selbelor.modules.companystore.service.KsOrderBaseInfoService;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @Description: 订单状态变更
 */
@Slf4j
@Component
@Adapter("kwaishop_order_statusChange")
public class OrderStatusChangeAdapter implements IKsMessageAdapter {

    @Autowired
    private KsOrderBaseInfoService ksOrderBaseInfoService;

    @Override
    public void accept(String info, String shopId) {
        log.info("处理订单状态变更业务:{}", info);
        JSONObject jsonObject = JSON.parseObject(info);
        Long oid = jsonObject.getLong("oid");
        String status = jsonObject.getString("status");
        String beforeStatus = jsonObject.getString("beforeStatus");
        // The previous-status guard makes the write a compare-and-set: a duplicate or late message
        // updates zero rows rather than moving the order back to an older status.
        ksOrderBaseInfoService.update(Wrappers.<KsOrderBaseInfo>lambdaUpdate()
                .set(KsOrderBaseInfo::getStatus, status)
                .eq(KsOrderBaseInfo::getOid, oid)
                .eq(KsOrderBaseInfo::getStatus, beforeStatus));
    }
}
