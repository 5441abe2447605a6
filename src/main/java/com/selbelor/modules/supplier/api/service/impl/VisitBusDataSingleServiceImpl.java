/*
 * Supplies visit message business data under the bean name visitBusDataServiceImpl by passing each
 * id to VisitHeadMsgBusinessService and returning its JSON object unchanged.
 */
package com.selbelor.modules.supplier.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.MsgBusinessDataRpcService;
import com.selbelor.modules.supplier.service.VisitHeadMsgBusinessService;

import org.springframework.stereotype.Service;

@Service("visitBusDataServiceImpl")
public class VisitBusDataSingleServiceImpl implements MsgBusinessDataRpcService {

    private final VisitHeadMsgBusinessService visitHeadMsgBusinessService;

    @Override
    public JSONObject getBusinessDataById(String id) {
        return visitHeadMsgBusinessService.getVisitDataById(id);
    }

    /**
     * Spring injects the delegate through this single constructor, and the final field is set once
     * here.
     */
    public VisitBusDataSingleServiceImpl(final VisitHeadMsgBusinessService visitHeadMsgBusinessService) {
        this.visitHeadMsgBusinessService = visitHeadMsgBusinessService;
    }
}
