/*
 * Stores exchange-rate rows pushed through the open-API entry point as BpExchangeRate records.
 * invoke checks the request, converts every row of exchangeRateItemList into an entity, saves them
 * with one batch call, and then echoes each input row back with a status code and text built by
 * one of the two static helpers. On failure the error echo is not returned but carried inside the
 * thrown SapBootException.
 */
package com.selbelor.modules.exchange.api.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.base.api.service.SimpleOpenApiRpcService;
import com.selbelor.modules.common.exception.SapBootException;
import com.selbelor.modules.exchange.entity.BpExchangeRate;
import com.selbelor.modules.exchange.service.BpExchangeRateService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @description: 同步汇率信息到srm
 */
@Service
public class SyncExchangeRateOpenServiceImpl implements SimpleOpenApiRpcService {

    private static final Logger log = LoggerFactory.getLogger(SyncExchangeRateOpenServiceImpl.class);

    @Autowired
    private BpExchangeRateService bpExchangeRateService;

    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public JSONObject invoke(JSONObject param) {
        // A null request fails at once with a translated message, before anything is logged.
        if(param == null){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_sWxOLV_a820e6fe","参数不能为空"));
        }

        log.info("汇率信息同步开始，请求参数信息为[{}]", JSONObject.toJSONString(param));
        // A missing key yields null, which the following check treats like an empty array.
        JSONArray itemListJsonArray = param.getJSONArray("exchangeRateItemList");

        if (CollectionUtils.isEmpty(itemListJsonArray)) {
            log.error("汇率行信息不能为空！");
            throw new ELSBootException(I18nUtil.translate("i18n_alert_MIcVHxOLV_c1bc6757","汇率行信息不能为空！"));
        }


        JSONObject returnObj;
        // Conversion and save share one try block, so a malformed row, an unparsable GDATU or a
        // failed save all reach the same error path; since saving starts only after every row
        // converts, a conversion failure saves nothing.
        try {

            List<BpExchangeRate> itemList = new ArrayList<>();
            for (int i = 0; i < itemListJsonArray.size(); i++) {
                JSONObject jsonObject = (JSONObject) JSONObject.toJSON(itemListJsonArray.get(i));

                BpExchangeRate exchangeRate = new BpExchangeRate();
                // Each row gets a freshly generated id and no lookup of existing rates is made, so
                // pushing the same rate twice stores two records.
                exchangeRate.setId(IdWorker.getIdStr());
                // 源币别
                exchangeRate.setOriginalCurrency(jsonObject.getString("FCURR"));
                // 目标币别
                exchangeRate.setTargetCurrency(jsonObject.getString("TCURR"));
                // 汇率
                exchangeRate.setExchanged(jsonObject.getBigDecimal("UKURS"));
                // 汇率类型
                exchangeRate.setExchangeUse(jsonObject.getString("KURST"));
                // 发票信息

                Date invoiceDate = DateUtils.parseDate(jsonObject.getString("GDATU"),"yyyyMMdd");

                // 生效开始日期
                exchangeRate.setEffectiveTime(invoiceDate);

                // The year is derived from the parsed effective date using the default time zone,
                // so it always matches that date.
                Calendar calendar=Calendar.getInstance();
                calendar.setTime(invoiceDate);
                int year=calendar.get(Calendar.YEAR);
                //年
                exchangeRate.setExchangeYear(String.valueOf(year));

                exchangeRate.setSourceSystem("SAP");

                itemList.add(exchangeRate);

            }

            if (CollectionUtil.isNotEmpty(itemList)){
                bpExchangeRateService.saveBatch(itemList);
            }
        } catch (Exception e) {

            // Every input row is echoed with the same exception message, which is null for
            // exceptions that carry none.
            JSONObject returnObj2 = processErrorResultObject(itemListJsonArray, e.getMessage());
            e.printStackTrace();
            throw new SapBootException("汇率行信息推送失败", returnObj2);
        }

        // Reached only after a successful save.
        returnObj = processSuccessResultObject(itemListJsonArray);
        log.info("汇率信息同步结束，响应参数信息为[{}]", JSONObject.toJSONString(returnObj));
        return returnObj;
    }

    /**
     * Each echoed row gains ZMESTYPE and ZMESTXT, and the rows are collected in input order under
     * resultArray.
     */
    private static JSONObject processSuccessResultObject(JSONArray itemListJsonArray) {
        JSONArray resultArray = new JSONArray();
        JSONObject resultObj;
        for (int i = 0; i < itemListJsonArray.size(); i++) {
            resultObj = (JSONObject) JSONObject.toJSON(itemListJsonArray.get(i));
            resultObj.put("ZMESTYPE", "S");
            resultObj.put("ZMESTXT", "推送成功");
            resultArray.add(resultObj);
        }
        JSONObject returnObj = new JSONObject();
        returnObj.put("resultArray", resultArray);
        return returnObj;
    }

    /**
     * Same shape as the success echo, with E and the given message on every row.
     */
    private static JSONObject processErrorResultObject(JSONArray itemListJsonArray, String message) {
        JSONArray resultArray = new JSONArray();
        JSONObject resultObj;
        for (int i = 0; i < itemListJsonArray.size(); i++) {
            resultObj = (JSONObject) JSONObject.toJSON(itemListJsonArray.get(i));
            resultObj.put("ZMESTYPE", "E");
            resultObj.put("ZMESTXT", message);
            resultArray.add(resultObj);
        }
        JSONObject returnObj = new JSONObject();
        returnObj.put("resultArray", resultArray);
        return returnObj;
    }
}
