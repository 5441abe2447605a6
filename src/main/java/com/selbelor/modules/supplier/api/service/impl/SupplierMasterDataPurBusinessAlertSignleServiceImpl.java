/*
 * Supplies a supplier master data alert to the alert framework. getAlertList picks an account,
 * loads the records that listNotPurBusiness returns for it and marks them through
 * updateSupplierMasterDataStatus. It then returns those records as a JSON array whose dates
 * getJson renders as text. getPrincipalList logs the alert object and returns an empty recipient
 * list. The injected service is the only state shared between calls.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * 供应商基础信息转采购业务提醒-实现类
 *
 */
@Service("supplierPurBusinessAlertSignleServiceImpl")
public class SupplierMasterDataPurBusinessAlertSignleServiceImpl implements AlertRpcService {

    private static final Logger log = LoggerFactory.getLogger(SupplierMasterDataPurBusinessAlertSignleServiceImpl.class);

    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    /**
     * 获取提醒数据
     * @param config 具体的提醒的数据,提醒的时间,提醒的天数
     */
    @Override
    public List<?> getAlertList(JSONObject config) {

        // 获取提醒天数
        int alertDays = config.getInteger("alertDays");
        // 获取当前时间
        Date currentDate = new Date();
        // 计算提醒天数后的时间(结果未使用)
        DateUtil.offsetDay(currentDate, alertDays);


        // 确定要查询的账号
        String elsAccount = StringUtils.isNotBlank(config.getString("elsAccount")) ? config.getString("elsAccount") : SysUtil.getPurchaseAccount() ;
        // 存在租户上下文时优先使用
        if(StringUtils.isNotBlank(TenantContext.getTenant())){
            elsAccount = TenantContext.getTenant();
        }
        // The query account is the tenant when one is set, else the config's elsAccount, else the
        // purchase account; for example, a blank tenant and elsAccount 100000 queries 100000.
        List<SupplierMasterData> list = supplierMasterDataService.listNotPurBusiness( elsAccount);
        JSONArray jsonArray = new JSONArray();
        // With a null or empty result nothing is updated, and the empty array created above is
        // returned.
        if(CollUtil.isNotEmpty(list) && list.size()>0){
            //已发预警
            supplierMasterDataService.updateSupplierMasterDataStatus(list);
            // The pattern uses HH, a 24-hour clock, so 14:05 is written as 14:05.
            String json = getJson(list, "yyyy-MM-dd HH:mm:ss");
            // Parsing the Jackson output back into a fastjson array gives the caller JSON objects
            // whose dates are formatted strings, not entity instances.
            jsonArray = JSONArray.parseArray(json);
        }

        return jsonArray;
    }


    /**
     * 获取接收人(可不实现该方法)
     * @param obj 提醒数据单据信息
     * @param config 提醒配置
     */
    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        // Nothing is ever added to this list, so every call returns no recipients.
        List<ElsSubAccountDTO> list = new ArrayList<ElsSubAccountDTO>();
        String json = JSON.toJSONString(obj);
        log.info("getPrincipalList:" + json);
        JSON.parseObject(json, SupplierMasterData.class);
        SupplierMasterData supplierMasterData = JSON.parseObject(json, SupplierMasterData.class);

        return list;
    }

    /**
     * Builds a new ObjectMapper and SimpleDateFormat on each call, so no formatter is shared
     * between threads. Dates are written as formatted text rather than epoch numbers, and on a
     * JsonProcessingException the stack trace is printed and null is returned.
     */
    private static String getJson(Object object, String format) {
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        objectMapper.setDateFormat(sdf);
        String jsonValue = null;
        try {
            jsonValue = objectMapper.writeValueAsString(object);
            return jsonValue;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;

    }

}
