/*
 * Handles an order-open push by turning the incoming JSON into a market parameter wrapper, then
 * parsing its data string into the order-open payload. It hands the encrypted and plain order ids
 * to the inherited handlerOrderInfo. If the inherited checkForOrderId returns true for the order
 * id, the method replies with success and never calls handlerOrderInfo. An exception thrown by
 * handlerOrderInfo becomes a failure reply with code "1" and the exception's message.
 */
package com.selbelor.modules.third.jdyxc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.ThirdPushOrderOpenServiceDTO;
import com.selbelor.modules.third.jdyxc.dto.JdyMarketParamDto;
import com.selbelor.modules.third.jdyxc.dto.RespParamDto;
import com.selbelor.modules.third.jdyxc.service.MarketBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * The bean name is the same string that both success replies pass to bulidSuccess.
 */
@Service("synOrderOpenServiceSuccessType")
public class OrderOpenBizBusinessServiceImpl extends BizBusinessManager implements MarketBusinessService {

    private static final Logger log = LoggerFactory.getLogger(OrderOpenBizBusinessServiceImpl.class);


    @Override
    public RespParamDto handlerBusiness( JSONObject json ) {
        log.info("OrderOpenBizBusinessServiceImpl-->RespParam【show】input param：{}", json.toJSONString());
        // The JSON object is serialized and parsed again to bind it to JdyMarketParamDto. Its data
        // field is a JSON string, which the next steps parse a second time.
        JdyMarketParamDto marketParams = JSON.parseObject(json.toJSONString(), JdyMarketParamDto.class);
        log.info("OrderOpenBizBusinessServiceImpl-->handlerBusiness【show】input param【{}】", marketParams.toString());
        ThirdPushOrderOpenServiceDTO thirdPushOrderOpenServiceDTO = JSONObject.parseObject(marketParams.getData(), ThirdPushOrderOpenServiceDTO.class);
        log.info("OrderOpenBizBusinessServiceImpl-->handlerBusiness【show】thirdPushOrderOpenServiceDTO【{}】", thirdPushOrderOpenServiceDTO.toString());

        // Both parses and this check come before the try, so their exceptions, such as a missing
        // orderId, reach the caller instead of becoming a failure reply.
        if (this.checkForOrderId(thirdPushOrderOpenServiceDTO.getOrderId().toString())) {
            return RespParamDto.bulidSuccess("synOrderOpenServiceSuccessType");
        }
       try {
           String orderIdEncry = thirdPushOrderOpenServiceDTO.getOrderIdEncry();
           Long orderId = thirdPushOrderOpenServiceDTO.getOrderId();
           log.info("OrderOpenBizBusinessServiceImpl-->handlerOrderInfo【call】orderIdEncry:{}, orderId:{}", orderIdEncry, orderId);
           this.handlerOrderInfo(orderIdEncry,orderId);
       } catch (Exception e) {
           // Only the exception message is kept, and code "1" marks the failure.
           return RespParamDto.bulidFailure("1", e.getMessage());
       }
        // Once handlerOrderInfo returns normally, the reply is built with bulidSuccess, as
        // the early return above does.
        return RespParamDto.bulidSuccess("synOrderOpenServiceSuccessType");
    }
}
