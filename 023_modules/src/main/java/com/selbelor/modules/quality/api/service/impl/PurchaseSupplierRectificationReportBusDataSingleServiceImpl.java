/*
 * Supplies the message center with business data for a supplier rectification report. Given a
 * business id, it returns the JSON record from the rectification report head service's
 * getDataById, under the bean name purchaseSupplierRectificationReportBusDataServiceImpl.
 */
package com.selbelor.modules.quality.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.quality.service.PurchaseSupplierRectificationReportHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 消息中心业务数据组件实现
 *
 */
@Service("purchaseSupplierRectificationReportBusDataServiceImpl")
public class PurchaseSupplierRectificationReportBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseSupplierRectificationReportHeadService purchaseSupplierRectificationReportHeadService;
    /**
     * 根据业务id获取业务数据
     * @param linkId 业务id
     * @return JSONObject 业务数据
     */
    @Override
    public JSONObject getBusinessDataById(String linkId) {
        return purchaseSupplierRectificationReportHeadService.getDataById(linkId);
    }
}
