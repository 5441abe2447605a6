package com.selbelor.modules.ipaas.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.ipaas.entity.PayEnum;
import com.selbelor.modules.ipaas.entity.PaymentCallBackEntity;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.enumerate.OrderStatusEnum;
import com.selbelor.modules.member.enumerate.PayStatusEnum;
import com.selbelor.modules.member.service.MemberOrderService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * iPaaS 支付回调：验签通过且支付渠道应答成功时，把对应订单置为已完成、已支付
 */
@Service("iPaaSCallbackServiceImpl")
public class IPaaSCallbackServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(IPaaSCallbackServiceImpl.class);

    @Autowired
    private MemberOrderService memberOrderService;

    /**
     * This always returns null. A failed payment throws. An unknown order or an already completed
     * order is only logged, so a repeated callback changes nothing.
     */
    @Override
    public JSONObject invoke(JSONObject param) {
        log.info("接收到ipass支付回调:{}", param.toJSONString());
        PaymentCallBackEntity callBack = param.toJavaObject(PaymentCallBackEntity.class);
        if (!paid(callBack)) {
            throw new ELSBootException("SRM支付回调，支付响应为失败,订单ID【" + callBack.getOrderId() + "】");
        }
        MemberOrder order = memberOrderService.getById(callBack.getOrderId());
        if (order == null) {
            log.error("ipass支付回调未找到对应的订单记录,ipass参数{}", param.toJSONString());
            return null;
        }
        // The already completed check means a repeated callback does not overwrite the first
        // payTime.
        if (OrderStatusEnum.COMPLETED.getCode().equals(order.getOrderStatus())) {
            log.error("ipass支付回调对应的订单[{}]已是完成状态", order.getOrderNo());
            return null;
        }
        order.setOrderStatus(OrderStatusEnum.COMPLETED.getCode());
        order.setPayStatus(PayStatusEnum.PAID.getCode());
        order.setPayTime(new Date());
        memberOrderService.updateById(order);
        return null;
    }

    /**
     * The signature is checked before anything else. Then each channel needs its own success code,
     * and FUIOUPAY also needs orderSt "11". An unknown payType throws instead of returning false.
     */
    private boolean paid(PaymentCallBackEntity callBack) {
        if (!callBack.isSignVerify()) {
            return false;
        }
        if (PayEnum.ALIPAY.getValue().equals(callBack.getPayType())) {
            return "TRADE_SUCCESS".equals(callBack.getRespCode());
        }
        if (PayEnum.WXPAY.getValue().equals(callBack.getPayType())) {
            return "SUCCESS".equals(callBack.getRespCode());
        }
        if (PayEnum.FUIOUPAY.getValue().equals(callBack.getPayType())) {
            return "0000".equals(callBack.getRespCode()) && "11".equals(callBack.getOrderSt());
        }
        throw new ELSBootException("SRM支付回调失败，获取不到支付类型");
    }
}
