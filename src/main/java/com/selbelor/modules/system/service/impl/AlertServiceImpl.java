/*
 * Runs one alert scheme. It asks the AlertRpcService named by the scheme for the business records
 * to alert on. For each record it checks the ElsAlertRecord history to see whether the configured
 * frequency allows another alert; if so it saves a new history row and sends one bus message.
 * Receivers are gathered from fixed users, roles, the service's own principal list, fields of the
 * record and Groovy scripts, then resolved to sub-accounts and made unique by id. Compiled script
 * classes are shared by all calls through a static cache.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.api.service.AlertGroovyHandler;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.BusMessageUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.account.api.service.UserRoleRpcService;
import com.selbelor.modules.supplier.api.service.SupplierRpcService;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.entity.ElsAlertRecord;
import com.selbelor.modules.system.enums.AlertFrequencyEnum;
import com.selbelor.modules.system.enums.AlertNoticeObjectEnum;
import com.selbelor.modules.system.service.AlertService;
import com.selbelor.modules.system.service.ElsAlertRecordService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 预警方案
 */
@Slf4j
@Service
public class AlertServiceImpl implements AlertService {
    @Autowired
    private ElsAlertRecordService elsAlertRecordService;

    /**
     * Keyed by the full script text, so each distinct script is compiled once per JVM and reused
     * by every alert config that carries the same text.
     */
    private static final Map<String, Class<?>> SCRIPT_CLASS_CACHE = new ConcurrentHashMap<>();

    /**
     * Items are handled one at a time in list order. An item whose frequency check fails is
     * skipped entirely: no history row, no receiver lookup, no message.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void runAlert(ElsAlertConfig alertConfig) {
        AlertListBuilder result = getAlertList(alertConfig);
        List<?> alertList = result.getAlertList();
        for (int i = 0; i < alertList.size(); i++) {
            Object obj = alertList.get(i);
            boolean exeFlag = getExeFlag(alertConfig, obj);

            if (exeFlag) {
                // The history row is written before the message is built, and getExeFlag reads
                // these rows on later runs to enforce the frequency.
                addAlertRecord(alertConfig, obj);

                JSONObject msgObj = new JSONObject();
                // A fresh id per message, so two items of the same run never share a msgKey.
                msgObj.put("msgKey", IdWorker.getIdStr());
                msgObj.put("busAccount", alertConfig.getElsAccount());
                msgObj.put("msgType", "alert");
                msgObj.put("operateType", "notice");
                msgObj.put("messageConfigId", alertConfig.getId());
                msgObj.put("businessObj", obj);
                List<ElsSubAccountDTO> accountList = getReceiverAccountList(alertConfig, obj);
                // The DTO list is round-tripped through a JSON string so the message carries a
                // plain JSON array rather than DTO objects.
                msgObj.put("receiveSubAccountList", JSONObject.parseArray(JSON.toJSONString(accountList)));
                log.info("AlertServiceImpl预警消息发送----消息配置,组装好的msgObj的数据为:"+JSONObject.toJSONString(msgObj));
                BusMessageUtil.sendBusMsg(msgObj.toJSONString(), alertConfig.getId());
            }
        }

    }

    /**
     * 预警方案保存到预警记录
     * @param alertConfig
     * @param obj
     */
    private void addAlertRecord(ElsAlertConfig alertConfig, Object obj) {
        ElsAlertRecord record = new ElsAlertRecord();
        record.setElsAccount(alertConfig.getElsAccount());
        record.setAlertCofigId(alertConfig.getId());
        // The item's "id" property becomes the business id; getExeFlag filters history by this
        // same value.
        record.setBusinessId(BeanUtil.getProperty(obj, "id"));
        record.setAlertTime(new Date());
        elsAlertRecordService.save(record);
    }

    /**
     * 判断是否要继续执行
     * 一次、天、周、月（一定要根据数据库表中的业务ID去找条数）
     * @param alertConfig
     * @param obj
     * @return
     */
    private boolean getExeFlag(ElsAlertConfig alertConfig, Object obj) {
        String id = BeanUtil.getProperty(obj, "id");
        // Newest first by alert_time, so element 0 is the last alert sent for this account, config
        // and business id.
        List<ElsAlertRecord> recordList = elsAlertRecordService.list(new QueryWrapper<ElsAlertRecord>()
                .eq("els_account", alertConfig.getElsAccount())
                .eq("alert_cofig_id", alertConfig.getId())
                .eq("business_id", id)
                .orderByDesc("alert_time"));

        // No earlier alert for this business object means every frequency fires.
        if (recordList.isEmpty()) {
            return true;
        }

        String alertFrequency = alertConfig.getAlertFrequency();
        // ONCE never fires again after the first record exists.
        if (AlertFrequencyEnum.ONCE.getCode().equals(alertFrequency)) {
            return false;
        }
        // DAY fires whenever history exists, without checking the last alert time, so the pacing
        // comes from how often runAlert is called.
        if (AlertFrequencyEnum.DAY.getCode().equals(alertFrequency)) {
            return true;
        }
        if (AlertFrequencyEnum.WEEK.getCode().equals(alertFrequency)) {
            return compare(recordList.get(0), 7);
        }
        if (AlertFrequencyEnum.MONTH.getCode().equals(alertFrequency)) {
            return compare(recordList.get(0), 30);
        }
        // Any frequency code other than the four known ones suppresses the alert once history
        // exists.
        return false;
    }

    /**
     * 按预警频次比较：距上次预警已满指定天数则返回true（需要提醒）
     * @param record
     * @param days
     * @return
     */
    private boolean compare(ElsAlertRecord record, int days) {
        // Only the calendar day is compared, as yyyy-MM-dd strings whose fixed width makes string
        // order match date order. With days = 7 and a last alert on day D at any hour, the result
        // is false through day D+6 and true from day D+7 onward.
        Date alertTime = record.getAlertTime();
        Date checkDate = DateUtil.offsetDay(alertTime, days);
        String date1 = DateUtil.formatDate(checkDate);
        String date2 = DateUtil.formatDate(new Date());
        return date1.compareTo(date2) <= 0 ? true : false;
    }

    /**
     * 根据预警方案对象、预警对象，获取待通知人CODE
     *
     * @param obj
     * @param alertConfig
     * @return
     */
    private List<ElsSubAccountDTO> getReceiverAccountList(ElsAlertConfig alertConfig, Object obj) {
        // Receivers accumulate from every source below without checks for repeats; the TreeSet at
        // the end removes repeated ids.
        List<ElsSubAccountDTO> list = new ArrayList<ElsSubAccountDTO>();
        //指定人
        if (StrUtil.isNotBlank(alertConfig.getNoticeUser())) {
            // Each comma-separated id is resolved one by one; ids with no account are dropped
            // silently.
            String[] userIds = alertConfig.getNoticeUser().split(",");
            for (String userId : userIds) {
                addSubAccount(list, userId);
            }
        }
        //指定角色
        if (StrUtil.isNotBlank(alertConfig.getNoticeRole())) {
            list.addAll(SrmRpcUtil.getExecuteServiceImpl(UserRoleRpcService.class).getAccountListByRoles(alertConfig.getNoticeRole()));
        }

        // Principals come from the same AlertRpcService that supplied the alert items, chosen by
        // alertConfig.getAlertService().
        list.addAll(getPrincipalList(obj, alertConfig));
        // A JSON copy of the item lets the lookups below read fields such as createById or
        // elsAccount by name, whatever the item's class.
        JSONObject json = JSONObject.parseObject(JSONObject.toJSONString(obj));
        String noticeObjPur = null;
        String noticeObjSale = null;
        String scriptPur = null;
        String scriptSale = null;
        String principalCode = "purchasePrincipal";
        String principalCodeSale = "salePrincipal";
        List<String> arrayList = new ArrayList<>();

        // Null notice-object strings become "" so the contains checks below simply fail instead of
        // throwing.
        noticeObjPur = alertConfig == null ? "" : alertConfig.getPurchaseNoticeObj();
        scriptPur = alertConfig == null ? "" : alertConfig.getPurScenario();
        noticeObjSale = alertConfig == null ? "" : alertConfig.getSaleNoticeObj();
        scriptSale = alertConfig == null ? "" : alertConfig.getSaleScenario();

        if (noticeObjPur == null) {
            noticeObjPur = "";
        }
        if (noticeObjSale == null) {
            noticeObjSale = "";
        }

        //如果通知对象中包含“创建人”
        if (noticeObjPur.contains(AlertNoticeObjectEnum.CREATE_BY.getValue())) {
            String createById = json.getString("createById");
            if (StrUtil.isNotBlank(createById)) {
                arrayList.add(createById);
            }
        }
        // Purchase principal lookup order: purchasePrincipal, then principal, then personInCharge,
        // each used only if the earlier one is blank.
        if (noticeObjPur.contains(AlertNoticeObjectEnum.PRINCIPAL_BY.getValue())) {
            String principal = json.getString(principalCode);
            if (StrUtil.isBlank(principal) && json.containsKey("principal")) {
                principal = json.getString("principal");
            }
            //仍无负责人时取personInCharge
            if (StrUtil.isBlank(principal) && json.containsKey("personInCharge")) {
                principal = json.getString("personInCharge");
            }
            if (StrUtil.isNotBlank(principal)) {
                // A value such as "abc_def" is cut to "abc" before the lookup; a value without an
                // underscore is used whole.
                if (principal.contains("_")) {
                    principal = principal.split("_")[0];
                }
                // The account is looked up under the item's own elsAccount field, not the config's
                // account.
                ElsSubAccountDTO account = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(json.getString("elsAccount"), principal);
                if (account != null) {
                    arrayList.add(account.getId());
                }
            }
        }
        // The sale side falls back only to principal, not to personInCharge.
        if (noticeObjSale.contains(AlertNoticeObjectEnum.PRINCIPAL_BY.getValue())) {
            String principalSale = json.getString(principalCodeSale);

            if (StrUtil.isBlank(principalSale) && json.containsKey("principal")) {
                principalSale = json.getString("principal");
            }

            if (StrUtil.isNotBlank(principalSale)) {
                if (principalSale.contains("_")) {
                    principalSale = principalSale.split("_")[0];
                }
                ElsSubAccountDTO account = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(json.getString("elsAccount"), principalSale);
                if (account != null) {
                    arrayList.add(account.getId());
                }
            }
        }

        //如果通知对象中包含“指定人”
        if (noticeObjPur.contains(AlertNoticeObjectEnum.ASSIGNEE.getValue()) && alertConfig != null && StrUtil.isNotBlank(alertConfig.getNoticeUser())) {
            // These ids may already have been added through noticeUser above; the final dedup
            // keeps one entry per id.
            arrayList.addAll(Arrays.asList(alertConfig.getNoticeUser().split(",")));
        }
        //如果通知对象有脚本，则执行脚本返回通知对象
        if (noticeObjPur.contains(AlertNoticeObjectEnum.SCRIPT.getValue()) && StrUtil.isNotBlank(scriptPur)) {
            // Purchase and sale scripts run independently, and both results are added when both
            // are configured.
            List<String> userIdsByGroovy =getUserIdsByGroovy(scriptPur, json);
            if (userIdsByGroovy != null) {
                arrayList.addAll(userIdsByGroovy);


            }
        }
        if (noticeObjSale.contains(AlertNoticeObjectEnum.SCRIPT.getValue()) && StrUtil.isNotBlank(scriptSale)) {
            List<String> userIdsByGroovy2 =getUserIdsByGroovy(scriptSale, json);
            if (userIdsByGroovy2 != null) {
                arrayList.addAll(userIdsByGroovy2);


            }
        }

        //供应商模块–经营地址类型,获取到经营岗位任职人作为预警通知人
        if (noticeObjSale.contains(AlertNoticeObjectEnum.JOB_FUNCTION.getValue()) && alertConfig != null && StrUtil.isNotBlank(alertConfig.getNoticeToFunction()) && (json.containsKey("busAccount") || json.containsKey("elsAccount")) && json.containsKey("toElsAccount")) {
            //获取该人作为供应商的通知人
            String elsAccount = json.getString("busAccount") == null ? json.getString("elsAccount") : json.getString("busAccount");
            // The company passed is busAccount when present, otherwise elsAccount; the counterpart
            // is toElsAccount.
            List<String> accountIds = SrmRpcUtil.getExecuteServiceImpl(SupplierRpcService.class).getUserIdByJobFunction(alertConfig.getNoticeToFunction(), elsAccount, json.getString("toElsAccount"));

            if (CollUtil.isNotEmpty(accountIds)) {
                arrayList.addAll(accountIds);
                //查询没有查到人时，给供方提示消息
            } else if (StrUtil.isNotBlank(json.getString("toElsAccount"))) {
                // When no job-function holder is found, the counterpart company's account with
                // code "1001" receives the alert instead.
                ElsSubAccountDTO subAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(json.getString("toElsAccount"), "1001");
                if (subAccount != null) {
                    arrayList.add(subAccount.getId());
                }
            }
        }

        // All ids collected from the item fields, assignees, scripts and job functions are
        // resolved in one batch call.
        if (!arrayList.isEmpty()) {
            list.addAll(SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccountById(arrayList));
        }

        // 没有找到收件人，默认给管理员发
        if ((list == null || list.isEmpty()) && json.containsKey("busAccount")) {
            // This fallback applies only when the item has a busAccount key, and the account is
            // looked up under the item's elsAccount value.
            ElsSubAccountDTO subAccount = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccount(json.getString("elsAccount"), "1001");
            if (subAccount != null) {
                list = new ArrayList<ElsSubAccountDTO>();
                list.add(subAccount);
            }
        }
        // The TreeSet keyed on getId keeps the first DTO seen for each id and returns the list
        // sorted by id rather than in collection order.
        return list.stream()
                .collect(Collectors.collectingAndThen(Collectors.toCollection(
                        () -> new TreeSet<>(Comparator.comparing(ParentEntityDTO::getId))), ArrayList::new));
    }
    /**
     * 运行Groovy(通知对象)里的JavaBean
     * @param transformScript JavaBean脚本
     * @param data 需要转换的数据data
     * @return
     */
    private List<String>  getUserIdsByGroovy(String transformScript, JSONObject data)   {
        // Compilation happens inside computeIfAbsent and outside the try below, so a script that
        // fails to compile throws from here without the ELSBootException wrapping.
        Class<?> clazz = SCRIPT_CLASS_CACHE.computeIfAbsent(transformScript, script -> AlertRpcService.groovyClassLoader.parseClass(script));
        if (clazz != null) {
            Object instance = null;
            try {
                // A new instance is created on every call from the cached class, so handler
                // objects are not shared between alerts; the class needs a no-arg constructor.
                instance = clazz.getDeclaredConstructor().newInstance();
            if (instance == null) {
                return null;
            }
            // Scripts must define a class implementing AlertGroovyHandler; any other class yields
            // null and adds no receivers.
            if (!(instance instanceof AlertGroovyHandler)) {
                System.err.println("转换失败！");
                return null;
            }

            // 转换成功
            return ((AlertGroovyHandler) instance).transform(data);
        } catch (Exception e) {
               // Instantiation or transform errors are rethrown as ELSBootException, which aborts
               // the whole runAlert call.
               throw new ELSBootException("执行javaBean异常" + e.getMessage());
            }
        }
        return null;
    }


    /**
     * 获取子账号表对象插入指定List
     * @param list
     * @param userId
     */
    private void addSubAccount(List<ElsSubAccountDTO> list, String userId) {
        // A user id with no matching account adds nothing.
        ElsSubAccountDTO account = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).getAccountById(userId);
        if (account != null) {
            list.add(account);
        }
    }

    /**
     * 依据预警方案的配置获取对应的负责人
     * @param obj
     * @param alertConfig
     * @return
     */
    private List<ElsSubAccountDTO> getPrincipalList(Object obj, ElsAlertConfig alertConfig) {
        // The service implementation is looked up by the name stored in the config, so each scheme
        // can point to a different business module.
        AlertRpcService service = SrmRpcUtil.getExecuteServiceImpl(alertConfig.getAlertService(), AlertRpcService.class);
        List<ElsSubAccountDTO> list = service.getPrincipalList(obj, getJsonByObject(alertConfig));
        return list;
    }

    /**
     * 将对象转为JSON对象
     * @param bean
     * @return
     */
    private JSONObject getJsonByObject(Object bean) {
        // The config is serialized with Jackson and re-parsed with fastjson; if Jackson fails, the
        // result is an empty JSON object.
        ObjectMapper mapper = new ObjectMapper();
        String json = "{}";
        try {
            json = mapper.writeValueAsString(bean);
        } catch (JsonProcessingException e) {
        }
        return JSONObject.parseObject(json);
    }

    /**
     * 获取预警数据，并且生成url，返回result对象
     * @param alertConfig
     * @return
     */
    private AlertListBuilder getAlertList(ElsAlertConfig alertConfig) {
        // Both the item list and the per-item URLs come from the same service instance named in
        // the config.
        AlertRpcService service = SrmRpcUtil.getExecuteServiceImpl(alertConfig.getAlertService(), AlertRpcService.class);
        AlertListBuilder result = new AlertListBuilder();
        List<?> alertList = service.getAlertList(getJsonByObject(alertConfig));
        result.setAlertList(alertList);
        for (int i = 0; i < alertList.size(); i++) {
            // URLs are keyed by list position: the URL for item i is stored under key i.
            String url = service.buildUrlParamTemplate(alertList.get(i));
            result.getUrlMap().put(i, url);
        }
        return result;
    }

    /**
     * Lombok generates the accessors; urlMap is created up front so getUrlMap().put works without
     * a setter call.
     */
    @Data
    private static class AlertListBuilder {
        private List<?> alertList;
        private Map<Integer, String> urlMap = new HashMap<>();
    }
}
