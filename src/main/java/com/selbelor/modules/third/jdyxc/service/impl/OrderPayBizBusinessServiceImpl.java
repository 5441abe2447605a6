/*
 * Handles an order-pay push the same way as the order-open handler but guards the work with a
 * Redis key equal to the order id. The method first replies with success if that key already
 * exists. Next it replies with success if the inherited checkForOrderId returns true. Otherwise it
 * sets the key, calls handlerOrderInfo and deletes the key in finally, whether the call succeeded
 * or failed. A push for an order whose key is still present therefore gets a success reply without
 * running handlerOrderInfo again.
 */
package com.selbelor.modules.third.jdyxc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.util.RedisUtil;
import com.selbelor.modules.third.jdyxc.dto.JdyMarketParamDto;
import com.selbelor.modules.third.jdyxc.dto.RespParamDto;
import com.selbelor.modules.third.jdyxc.dto.ThirdPushOrderPayDTO;
import com.selbelor.modules.third.jdyxc.service.MarketBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("synOrderPaySuccessType")
public class OrderPayBizBusinessServiceImpl extends BizBusinessManager implements MarketBusinessService {

    private static final Logger log = LoggerFactory.getLogger(OrderPayBizBusinessServiceImpl.class);
    /**
     * redisUtil holds the per-order marker that is checked, set and deleted below.
     */
    @Autowired
    private RedisUtil redisUtil;

    @Override
    public RespParamDto handlerBusiness( JSONObject json ) {
        log.info("OrderPayBizBusinessServiceImpl-->RespParam【show】input param：{}", json.toJSONString());
        JdyMarketParamDto marketParams = JSON.parseObject(json.toJSONString(), JdyMarketParamDto.class);
        ThirdPushOrderPayDTO thirdPushOrderPayDTO = JSONObject.parseObject(marketParams.getData(), ThirdPushOrderPayDTO.class);
        log.info("OrderPayBizBusinessServiceImpl-->handlerBusiness【show】thirdPushOrderPayDTO【{}】", JSON.toJSONString(thirdPushOrderPayDTO));
        Long orderId = thirdPushOrderPayDTO.getOrderId();
        // the order id key in redis marks an order that is currently being handled
        if (redisUtil.hasKey(orderId.toString())) {
            log.info("已添加");
            return RespParamDto.bulidSuccess("synOrderPaySuccessType");
        }
        if (this.checkForOrderId(thirdPushOrderPayDTO.getOrderId().toString())) {
            return RespParamDto.bulidSuccess("synOrderPaySuccessType");
        }
        try {
            String orderIdEncry = thirdPushOrderPayDTO.getOrderIdEncry();
            // The key is the decimal order id and the value is the same Long. Setting it inside
            // the try means the finally also clears it if handlerOrderInfo throws.
            redisUtil.set(orderId.toString(), thirdPushOrderPayDTO.getOrderId());
            this.handlerOrderInfo(orderIdEncry,orderId);
        } catch (Exception e) {
            log.error("error:{}", e.getMessage());
            return RespParamDto.bulidFailure("1", e.getMessage());
        } finally {
            // The marker lasts only while this call runs. After the call ends, only
            // checkForOrderId stops a repeated push.
            redisUtil.del(orderId.toString());
        }
        return RespParamDto.bulidSuccess("synOrderPaySuccessType");
    }
}
