/*
 * Applies an order fee change message to the stored order. The total fee and the express fee each
 * get their own conditional update, keyed by order id and guarded by that fee's previous value.
 * The two updates run one after the other and do not depend on each other, so one can take effect
 * while the other matches no row.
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
 * @Description: 订单费用变更
 */
@Slf4j
@Component
@Adapter("kwaishop_order_totalFeeChange")
public class OrderFeeChangeAdapter implements IKsMessageAdapter {

    @Autowired
    private KsOrderBaseInfoService ksOrderBaseInfoService;

    @Override
    public void accept(String info, String shopId) {
        log.info("处理订单费用变更业务:{}", info);
        JSONObject jsonObject = JSON.parseObject(info);
        Long oid = jsonObject.getLong("oid");
        Long totalFee = jsonObject.getLong("totalFee");
        Long beforeTotalFee = jsonObject.getLong("beforeTotalFee");
        Long expressFee = jsonObject.getLong("expressFee");
        Long beforeExpressFee = jsonObject.getLong("beforeExpressFee");

        // The total fee changes only if the stored total still equals the previous total. For
        // example, with a total of 1000 going to 900, only a row holding 1000 becomes 900.
        ksOrderBaseInfoService.update(Wrappers.<KsOrderBaseInfo>lambdaUpdate()
                .set(KsOrderBaseInfo::getTotalFee, totalFee)
                .eq(KsOrderBaseInfo::getOid, oid)
                .eq(KsOrderBaseInfo::getTotalFee, beforeTotalFee));
        // The express fee is checked on its own terms. When the message carries an unchanged
        // express fee, such as 100 to 100, this update simply rewrites the same value.
        ksOrderBaseInfoService.update(Wrappers.<KsOrderBaseInfo>lambdaUpdate()
                .set(KsOrderBaseInfo::getExpressFee, expressFee)
                .eq(KsOrderBaseInfo::getOid, oid)
                .eq(KsOrderBaseInfo::getExpressFee, beforeExpressFee));
    }
}
