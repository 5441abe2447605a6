/*
 * Finds supplier master data whose term date falls before a configured number of days from now,
 * and names whom to notify about each record. getAlertList sets the tenant, queries non-potential
 * suppliers of one account group with an earlier supplier_term_date, and returns them as a
 * fastjson array whose dates Jackson wrote as text. getPrincipalList takes one item, reads it back
 * as SupplierMasterData and, when the config asks for it, resolves the record's principal into a
 * sub-account through the account RPC service.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import javax.annotation.Resource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

/**
 * 供应商期限到期提醒
 */
@Slf4j
@RpcService("supplierMasterDataTermDateAlertServiceImpl")
public class SupplierMasterDataTermDateAlertDubboServiceImpl implements AlertRpcService {

    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    public List<?> getAlertList(JSONObject config) {
        // The config must hold alertDays, because getInteger gives an Integer and a missing key
        // makes the unboxing throw a NullPointerException. Example: alertDays 30 sets checkDate
        // thirty days after now, so the query below takes every term date before that, including
        // dates already past.
        int alertDays = config.getInteger("alertDays");
        Date currentDate = new Date();
        Date checkDate = DateUtil.offsetDay(currentDate, alertDays);
        String elsAccount = StrUtil.isNotBlank(config.getString("elsAccount")) ?
                config.getString("elsAccount"):SysUtil.getPurchaseAccount();
        // The tenant is set before the query, so the tenant-aware data layer works on the account
        // chosen here: the config's elsAccount when given, else the purchase account.
        TenantContext.setTenant(elsAccount);
        QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper<>();
        wrapper.eq(StrUtil.isNotBlank(elsAccount), "els_account", elsAccount);
        wrapper.ne("supplier_status", SupplierStatusEnum.POTENTIAL_SUPPLIER.getValue());
        wrapper.eq("account_group", "C005");
        wrapper.lt("supplier_term_date", DateUtils.formatDate(checkDate, "yyyy-MM-dd HH:mm:ss"));
        wrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        List<SupplierMasterData> list = supplierMasterDataService.list(wrapper);
        JSONArray jsonArray = new JSONArray();
        if (CollUtil.isNotEmpty(list) && list.size() > 0) {
            // Jackson writes the dates as yyyy-MM-dd HH:mm:ss text and fastjson parses that text
            // back, so the returned array holds JSON objects rather than entities.
            String json = getJson(list, "yyyy-MM-dd HH:mm:ss");
            jsonArray = JSONArray.parseArray(json);
        }
        return jsonArray;
    }

    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        List<ElsSubAccountDTO> list = new ArrayList<>();
        String json = JSON.toJSONString(obj);
        log.info("getPrincipalList:" + json);
        JSON.parseObject(json, SupplierMasterData.class);
        SupplierMasterData supplierMasterData = JSON.parseObject(json, SupplierMasterData.class);
        // Only a purchaseNoticeObj of "2" yields a recipient; any other value, or no such key,
        // returns an empty list.
        if (config.containsKey("purchaseNoticeObj") && "2".equals(config.getString("purchaseNoticeObj"))) {
            String principal = supplierMasterData.getPrincipal();
            if (StrUtil.isNotBlank(principal)) {
                // Only the part of principal before the first underscore is passed as the
                // sub-account, so "1001_x" gives "1001"; a null account adds nothing.
                ElsSubAccountDTO account = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).
                        getAccount(supplierMasterData.getElsAccount(), principal.split("_")[0]);
                if (account != null) {
                    list.add(account);
                }
            }
        }
        return list;
    }

    private static String getJson(Object object, String format) {
        //创建一个 objectMapper 对象
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        // A new formatter is built on each call because SimpleDateFormat holds state and is not
        // safe to share between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        //对于date类型的数据 转成string类型的
        objectMapper.setDateFormat(sdf);
        // On a serialization failure the stack trace is printed and null is returned instead of
        // JSON.
        try {
            String jsonValue = objectMapper.writeValueAsString(object);
            return jsonValue;
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
