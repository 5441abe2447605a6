/*
 * Answers business-data requests for purchase barcode heads under the bean name
 * purchaseBarcodeInfoHeadBusDataServiceImpl. It hands the id straight to
 * PurchaseBarcodeInfoHeadService.getDataById and returns that JSON unchanged.
 */
package com.selbelor.modules.barCode.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.barcode.service.PurchaseBarcodeInfoHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("purchaseBarcodeInfoHeadBusDataServiceImpl")
public class PurchaseBarcodeInfoHeadBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseBarcodeInfoHeadService purchaseBarcodeInfoHeadService;
    @Override
    public JSONObject getBusinessDataById(String id) {
        return purchaseBarcodeInfoHeadService.getDataById(id);
    }
}
