/*
 * Gives the messaging layer a purchase barcode application's business data by id, handing the call
 * straight to PurchaseBarcodeInfoHeadService.getDataById and returning its JSON object unchanged.
 */
package com.selbelor.modules.barcode.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoHeadService;

import javax.annotation.Resource;

/**
 * @desction: 业务接口--采购条码申请单实现类
 **/
@RpcService("purchaseBarcodeInfoHeadBusDataServiceImpl")
public class PurchaseBarcodeInfoHeadBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseBarcodeInfoHeadService purchaseBarcodeInfoHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseBarcodeInfoHeadService.getDataById(id);
    }
}
