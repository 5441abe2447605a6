/*
 * Exposes purchase inspection head data through the shared business-data RPC contract. A lookup by
 * id goes straight to PurchaseInspectionHeadService, and its JSON result is returned unchanged.
 */
package com.selbelor.modules.siteInspection.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 现场考察 推送单据
 **/
@Service("siteInspectionBusDataServiceImpl")
public class SiteInspectionBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    @Resource
    private PurchaseInspectionHeadService purchaseInspectionHeadService;

    @Override
    public JSONObject getBusinessDataById(String id) {

        // No check is made on id here, and whatever getDataById returns, including null, is passed
        // back.
        return purchaseInspectionHeadService.getDataById(id);
    }
}
