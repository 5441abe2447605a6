/*
 * Supplies the message center with business data for a purchase quality check. Given a business
 * id, it returns the JSON record that the quality check head service's getDataById builds, under
 * the bean name purchaseQualityCheckBusDataServiceImpl.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 消息中心业务数据组件实现
 *
 */
@Service("purchaseQualityCheckBusDataServiceImpl")
public class PurchaseQualityCheckBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;

    /**
     * 根据业务id获取业务数据
     * @param linkId 业务id
     * @return JSONObject 业务数据
     */
    @Override
    public JSONObject getBusinessDataById(String linkId) {
        return purchaseQualityCheckHeadService.getDataById(linkId);
    }
}
