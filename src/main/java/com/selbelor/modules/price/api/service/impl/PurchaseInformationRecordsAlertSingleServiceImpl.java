/*
 * Supplies the expiry reminder for purchase information records through the AlertRpcService
 * interface. getAlertList selects records whose expiry date lies between now and a configured
 * number of days ahead, and fills in their string date fields. buildUrlParamTemplate turns one
 * such record into a query string. getPrincipalList logs the record and returns an empty list.
 * Every call reads fresh from the database, and nothing is kept between calls.
 */
package com.selbelor.modules.price.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 采方维护的价格信息到期提醒
 */
@Service("purchaseInformationRecordsAlertServiceImpl")
public class PurchaseInformationRecordsAlertSingleServiceImpl implements AlertRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseInformationRecordsAlertSingleServiceImpl.class);
    @Resource
    private PurchaseInformationRecordsService purchaseInformationRecordsServiceImpl;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * The config must carry an integer "alertDays". Both bounds are strict. Example: alertDays 7,
     * called at 10:00 on day D, gives a window from D 10:00 to D+7 10:00. A record expiring on D+3
     * is returned. One that expired on D-1, or that expires exactly at D+7 10:00, is not.
     */
    @Override
    public List<?> getAlertList(JSONObject config) {
        // 获取到到期预警时间
        int alertDays = config.getInteger("alertDays");
        // 当前时间
        Date currentDate = new Date();
        // 判断时间是否小于当前时间+预警间隔
        DateTime time = DateUtil.offsetDay(currentDate, alertDays);
        LambdaQueryWrapper<PurchaseInformationRecords> queryWrapper = Wrappers.lambdaQuery();
        // 此处为有效期结束小于timer时间设置
        queryWrapper.lt(PurchaseInformationRecords::getExpiryDate, time);
        //大于查询当前时间为了提前提醒
        queryWrapper.gt(PurchaseInformationRecords::getExpiryDate, currentDate);
        List<PurchaseInformationRecords> rs = purchaseInformationRecordsServiceImpl.list(queryWrapper);
        // Formatting runs only on a non-empty result, and the list is returned either way. Dates
        // are written as yyyy-MM-dd strings. A null date leaves its string field untouched.
        if (CollUtil.isNotEmpty(rs)) {
            // 日期转换
            rs.forEach(r -> {
                if (ObjectUtil.isNotEmpty(r.getEffectiveDate())) {
                    r.setEffectiveDateStr(DateUtil.formatDate(r.getEffectiveDate()));
                }
                if (ObjectUtil.isNotEmpty(r.getExpiryDate())) {
                    r.setExpiryDateStr(DateUtil.formatDate(r.getExpiryDate()));
                }
            });
        }
        return rs;
    }

    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        List<ElsSubAccountDTO> list = new ArrayList<>();
        // Logs the incoming object as JSON and returns a newly created empty list, so this service
        // names no principals for the alert.
        String json = JSON.toJSONString(obj);
        log.info("getPrincipalList:" + json);
        PurchaseInformationRecords informationRecords = JSON.parseObject(json, PurchaseInformationRecords.class);
        PurchaseInformationRecords informationRecords1 = JSON.parseObject(json, PurchaseInformationRecords.class);
        return list;
    }

    @Override
    public String buildUrlParamTemplate(Object obj) {
        if (obj == null) {
            return "";
        }
        // Round-tripping through JSON lets any bean or map be read by key. A missing key
        // concatenates as the text "null". For example, an object holding only id 12 yields
        // id=12&templateName=null&templateNumber=null&templateAccount=null&templateVersion=null.
        JSONObject param = JSON.parseObject(JSON.toJSONString(obj));
        return "id=" + param.get("id") + "&templateName=" + param.get("templateName") + "&templateNumber="
                + param.get("templateNumber") + "&templateAccount=" + param.get("templateAccount")
                + "&templateVersion=" + param.get("templateVersion");
    }
}
