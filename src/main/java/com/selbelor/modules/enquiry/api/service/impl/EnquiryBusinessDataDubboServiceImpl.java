/*
 * Answers business-data lookups by id for enquiry documents. A sale enquiry head with that id is
 * returned as JSON; otherwise the purchase enquiry service builds the JSON. The one-to-many lookup
 * is handed to the sale enquiry service by relation id.
 */
package com.selbelor.modules.enquiry.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enquiry.entity.SaleEnquiryHead;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.SaleEnquiryHeadService;

import javax.annotation.Resource;

import java.util.Map;

@RpcService(value = "enquiryBusinessDataRpcService")
public class EnquiryBusinessDataDubboServiceImpl implements MsgBusinessDataRpcService  {

    @Resource
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;
    @Resource
    private SaleEnquiryHeadService saleEnquiryHeadService;
    @Override
    public JSONObject getBusinessDataById(String id) {
        // 先查找销售询价单
        SaleEnquiryHead byId = saleEnquiryHeadService.getById(id);
        // Sale heads win when both kinds could match the id; the purchase lookup runs only when no
        // sale head exists, and its result is returned unchanged.
        if (byId != null) {
            return SysUtil.objectToJSON(byId);
        }
        JSONObject enquiryDataById = purchaseEnquiryHeadService.getEnquiryDataById(id);
        return enquiryDataById;
    }

    @Override
    public Map<String, JSONObject> getOneToManyBusinessDataMapById(String id) {
        return saleEnquiryHeadService.selectWithoutElsAccountByRelationId(id);
    }
}
