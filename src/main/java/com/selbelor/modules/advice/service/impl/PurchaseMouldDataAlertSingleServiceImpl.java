/*
 * Supplies mould data records to the alert interface this class implements. getAlertList returns
 * the mould data service's list. The other two methods take one record as alertData and read it
 * through a fastjson serialize-and-parse round trip.
 */
package com.selbelor.modules.advice.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.mould.entity.PurchaseMouldData;
import com.selbelor.modules.mould.service.PurchaseMouldDataService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 处理预警通知单据详细地址(模具数据)
 */
@Service("purchaseMouldDataAlertSingleServiceImpl")
public class PurchaseMouldDataAlertSingleServiceImpl implements AlertRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseMouldDataAlertSingleServiceImpl.class);

    @Resource
    private PurchaseMouldDataService purchaseMouldDataService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public List<?> getAlertList(JSONObject alertConfig) {
        // alertConfig is not used; the list call gets no filter.
        return purchaseMouldDataService.list();
    }

    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object alertData, JSONObject alertConfig) {

        List<ElsSubAccountDTO> result = new ArrayList<>();

        // Serializing and then parsing turns whatever object arrives into a typed
        // PurchaseMouldData, matching by property name.
        String alertData2 = JSON.toJSONString(alertData);
        log.info("getPrincipalList:" + alertData2);

        PurchaseMouldData purchaseMouldData = JSON.parseObject(alertData2, PurchaseMouldData.class);
        //TODO 计算应该通知到的人

        return result;
    }

    @Override
    public String buildUrlParamTemplate(Object alertData) {
        // A null record gives an empty string. Otherwise fastjson turns the object into a map of
        // its properties. A missing key prints as the text null, so id 7 with templateName A gives
        // id=7&templateName=A&templateNumber=null and so on.
        if (alertData == null) {
            return "";
        }
        //根据需求订制参数内容,这里不要再进行urlEncode
        JSONObject param = JSON.parseObject(JSON.toJSONString(alertData));
        //暂时使用id, templateName, templateNumber, templateAccount, templateVersion
        return "id=" + param.get("id") + "&" +
                "templateName=" + param.get("templateName") + "&" +
                "templateNumber=" + param.get("templateNumber") + "&" +
                "templateAccount=" + param.get("templateAccount") + "&" +
                "templateVersion=" + param.get("templateVersion");
    }

}
