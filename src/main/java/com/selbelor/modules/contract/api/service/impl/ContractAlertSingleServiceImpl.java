/*
 * Supplies alert data for purchase contracts. getAlertList reads alertDays from the config and
 * returns the contract heads whose expiry_date falls between now and that many days ahead.
 * getPrincipalList logs the given alert item as JSON and parses it back into a
 * PurchaseContractHead.
 */
package com.selbelor.modules.contract.api.service.impl;

import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractAlertDubboServiceImpl")
public class ContractAlertSingleServiceImpl implements AlertRpcService {

    private static final Logger log = LoggerFactory.getLogger(ContractAlertSingleServiceImpl.class);

    @Autowired
    private PurchaseContractHeadService purchaseContractHeadService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public List<?> getAlertList(JSONObject config) {

        // getInteger returns an Integer. Unboxing it into an int throws NullPointerException when
        // the config has no alertDays key.
        int alertDays = config.getInteger("alertDays");
        Date currentDate = new Date();
        // offsetDay adds whole days to now. With alertDays = 30 on day D, the window runs from D
        // to D+30. A negative value puts the upper bound before now, so no row can match.
        DateTime time = DateUtil.offsetDay(currentDate, alertDays);

        QueryWrapper<PurchaseContractHead> queryWrapper = new QueryWrapper();
        // Both bounds are strict, so contracts already expired, or expiring exactly at now or at
        // the upper bound, are left out.
        queryWrapper.lt("expiry_date", time);
        queryWrapper.gt("expiry_date", currentDate);
        List<PurchaseContractHead> contractHeads = purchaseContractHeadService.list(queryWrapper);

        return contractHeads;
    }

    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        List<ElsSubAccountDTO> list = new ArrayList<>();

        // A round trip through JSON lets obj be any object whose fields match PurchaseContractHead
        // by name, such as an element from getAlertList.
        String json = JSON.toJSONString(obj);
        log.info("getPrincipalList:"+json);
        JSON.parseObject(json, PurchaseContractHead.class);

        PurchaseContractHead contractHead= JSON.parseObject(json, PurchaseContractHead.class);

        return list;
    }
}
