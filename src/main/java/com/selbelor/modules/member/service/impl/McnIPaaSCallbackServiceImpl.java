/*
 * Handles a payment callback: invoke turns the incoming JSON into a PaymentCallBackEntity and
 * checkOrderSuccess validates it against the rules of its payment type. On success, the referenced
 * MemberOrder is marked completed with the current time as payTime. Failed checks surface as
 * exceptions from hutool's Assert rather than as a return value, and invoke always returns null.
 */
package com.selbelor.modules.member.service.impl;

import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.ipaas.entity.PayEnum;
import com.selbelor.modules.ipaas.entity.PaymentCallBackEntity;
import com.selbelor.modules.member.entity.MemberOrder;
import com.selbelor.modules.member.enumerate.OrderStatusEnum;
import com.selbelor.modules.member.service.MemberOrderService;

import java.util.Arrays;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * mcn支付回调
 *
 */
@Service("mcnIPaaSCallbackServiceImpl")
public class McnIPaaSCallbackServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(McnIPaaSCallbackServiceImpl.class);

    @Autowired
    private MemberOrderService memberOrderService;
    
    /**
     * Matches payType to a PayEnum value, and an unknown type fails the first assert. Each known
     * type needs a verified signature plus its own success code; FUIOUPAY also needs orderSt "11".
     * Because the final assert throws whenever flag is false, this method never returns false.
     */
    private boolean checkOrderSuccess(PaymentCallBackEntity callBackEntity){
        PayEnum payEnum = Arrays.stream(PayEnum.values()).filter(x -> x.getValue().equals(callBackEntity.getPayType())).findFirst().orElse(null);
        Assert.isTrue(ObjectUtil.isNotEmpty(payEnum), I18nUtil.translate("i18n_alert_WWWRBMTKmWSMxuRBAc_d975e0b7", "SRM支付回调失败，获取不到支付类型"));
        boolean flag = false;
        switch(payEnum) {
            case ALIPAY:
                if(callBackEntity.isSignVerify() && "TRADE_SUCCESS".equals(callBackEntity.getRespCode())) flag = true;
                break;
            case WXPAY:
                if(callBackEntity.isSignVerify() &&  "SUCCESS".equals(callBackEntity.getRespCode())) flag = true;
                break;
            case FUIOUPAY:
                if(callBackEntity.isSignVerify() && "0000".equals(callBackEntity.getRespCode()) &&  "11".equals(callBackEntity.getOrderSt())) flag = true;
                break;
        }
        Assert.isTrue(flag, I18nUtil.translate("i18n_alert_WWWRBMTWBjRBddLKmWItWW_acb12ab", "SRM支付回调，富友支付响应为失败,订单ID【") + callBackEntity.getOrderId() + "】");
        return flag;
    }

    @Override
    public JSONObject invoke(JSONObject param) {
        log.info("接收到ipass支付回调:{}",param.toJSONString());
        PaymentCallBackEntity callBackEntity = (PaymentCallBackEntity)JSONObject.toJavaObject(param, PaymentCallBackEntity.class);
        // Reached only when every check passed, so the order is updated only for verified,
        // successful callbacks.
        if(checkOrderSuccess(callBackEntity)){
            // The order is looked up by the callback's orderId, then saved with the COMPLETED
            // status code and the time of this call.
            MemberOrder memberOrder = memberOrderService.getById(callBackEntity.getOrderId());
            memberOrder.setOrderStatus(OrderStatusEnum.COMPLETED.getCode());
            memberOrder.setPayTime(new Date());
            memberOrderService.updateById(memberOrder);
        }
        // The caller always gets null back; failures reach it only as thrown exceptions.
        return null;
    }
}
