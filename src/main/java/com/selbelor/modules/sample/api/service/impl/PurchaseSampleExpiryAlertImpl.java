/*
 * Provides a sample expiry alert. getAlertList reads alertDays from the alert configuration,
 * computes the date that many days from now, and asks the sample head service for the matching
 * heads. getPrincipalList turns one of those alert objects back into a sample head and chooses who
 * gets notified. A recipient is added only when the config's noticePrincipal is "1": the
 * applicant's sub account is then fetched through the account RPC service. Otherwise the list
 * comes back empty.
 */
package com.selbelor.modules.sample.api.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.ObjectUtils;

@Service("purchaseSampleExpiryAlertImpl")
public class PurchaseSampleExpiryAlertImpl implements AlertRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseSampleExpiryAlertImpl.class);

    @Autowired
    private PurchaseSampleHeadService purchaseSampleHeadService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public List<?> getAlertList(JSONObject config) {

        // alertDays has to be present in the config, because the value is unboxed into an int.
        int alertDays = config.getInteger("alertDays");

        Date currentDate = new Date();
        // For example, an alertDays of 7 gives a check date seven days after the current moment.
        Date checkDate = DateUtil.offsetDay(currentDate, alertDays);
        List<PurchaseSampleHead> sampleHeadList = purchaseSampleHeadService.queryExpiryAlerList(alertDays, DateUtils.formatDate(checkDate));
        return sampleHeadList;
    }

    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        log.info("发送消息预警;obj : {},config : {}",JSONObject.toJSONString(obj),config.toJSONString());
        List<ElsSubAccountDTO> resultList = new ArrayList<>();
        // An empty or null alert object produces no recipients.
        if(ObjectUtils.isEmpty(obj)) return resultList;
        // The alert object arrives untyped, so it is converted to a JSONObject and then mapped
        // onto PurchaseSampleHead by field name.
        JSONObject object = (JSONObject) JSONObject.toJSON(obj);
        PurchaseSampleHead head = (PurchaseSampleHead) JSONObject.toJavaObject(object,PurchaseSampleHead.class);

        String noticePrincipal = config.getString("noticePrincipal");
        if("1".equals(noticePrincipal)){
            //只发给申请人
            String subAccount = head.getApplicant().contains("_") ? head.getApplicant().split("_")[0] : head.getApplicant();
            ElsSubAccountDTO account = invokeAccountRpcService.getAccount(head.getElsAccount(), subAccount);
            resultList.add(account);
        }
        return resultList;
    }
}
