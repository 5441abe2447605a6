/*
 * Runs one alert configuration: it fetches candidate business objects from a remote alert service
 * chosen by the configuration, decides for each object whether an alert is due, and publishes a
 * bus message for every due object. Each object returned by getAlertList goes through getExeFlag,
 * which reads earlier ElsAlertRecord rows. A due object gets a new record from addAlertRecord
 * before its message is built, so the next run sees it. Receivers come from configured users,
 * configured roles and the remote principal list, merged and deduplicated by id. The configuration
 * reaches the remote services as a JSON copy.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.util.MqUtil;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.entity.ElsAlertRecord;
import com.selbelor.modules.system.enums.AlertFrequencyEnum;
import com.selbelor.modules.system.rpc.service.JobExecuteService;
import com.selbelor.modules.system.rpc.service.JobInvokeAccountRpcService;
import com.selbelor.modules.system.service.AlertService;
import com.selbelor.modules.system.service.ElsAlertRecordService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AlertServiceImpl implements AlertService {

    /**
     * Stores the alert history that getExeFlag reads to suppress or space out repeat alerts.
     */
    @Autowired
    private ElsAlertRecordService elsAlertRecordService;

    /**
     * Resolves sub accounts by user id and by role codes.
     */
    @Resource
    private JobInvokeAccountRpcService jobInvokeAccountRpcService;

    /**
     * Supplies the AlertRpcService named by the configuration's alertService value.
     */
    @Resource
    private JobExecuteService jobExecuteService;

    /**
     * Messages are grouped per receiver company account. For example, receivers A1 and A2 under
     * account A and B1 under B give two receiveList entries: A with both sub accounts and B with
     * one. The sender is always the fixed system sub account of the configuring account, and
     * msgConfigHeadId links the message to the configuration's message items.
     */
    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void runAlert(ElsAlertConfig alertConfig) {
        List<?> alertList = getAlertList(alertConfig);
        for(Object obj : alertList){
            // 判断是否执行预警
            boolean exeFlag = getExeFlag(alertConfig,obj);
            if(exeFlag){
                // 添加预警记录
                addAlertRecord(alertConfig,obj);
                JSONObject msgObj = new JSONObject();
                // A fresh id is made for each message, so repeated runs for the same object
                // produce distinct message keys.
                msgObj.put("msgKey", IdWorker.getIdStr());
                msgObj.put("busAccount", alertConfig.getElsAccount());
                msgObj.put("businessType", "alert");
                msgObj.put("operateType", "notice");
                msgObj.put("msgConfigHeadId", alertConfig.getId());//消息配置表ID
                msgObj.put("businessObj", obj);
                JSONObject sendObj = new JSONObject();
                sendObj.put("elsAccount", alertConfig.getElsAccount());
                sendObj.put("subAccount", "system");
                sendObj.put("realname", "system");
                msgObj.put("sendObj",sendObj);
                // 生成接收账号列表
                List<ElsSubAccountDTO> accountList = getReceiverAccountList(alertConfig,obj);
                Map<String, List<ElsSubAccountDTO>> accountMap = accountList.stream().collect(Collectors.groupingBy(BaseDTO::getElsAccount));
                JSONArray array = new JSONArray();
                // The grouping map gives no defined key order, so the order of receiveList entries
                // may differ between runs.
                for (String elsAccount : accountMap.keySet()) {
                    List<ElsSubAccountDTO> list = accountMap.get(elsAccount);
                    JSONObject receiveObj = new JSONObject();
                    receiveObj.put("elsAccount", elsAccount);
                    //将预警对象作为消息跳转url的参数
                    receiveObj.put("urlParam",obj);
                    receiveObj.put("toSubAccountList",list);
                    array.add(receiveObj);
                }
                msgObj.put("receiveList",array);
                MqUtil.sendBusMsg(msgObj.toJSONString());
            }
        }
    }

    /**
     * Records the alert against the object's id property. getExeFlag matches on the same account,
     * configuration id and business id, so this row is what spaces out later alerts for the
     * object.
     */
    private void addAlertRecord(ElsAlertConfig alertConfig, Object obj) {
        ElsAlertRecord record = new ElsAlertRecord();
        record.setElsAccount(alertConfig.getElsAccount());
        record.setAlertCofigId(alertConfig.getId());
        record.setBusinessId((String)BeanUtil.getProperty(obj,"id"));
        record.setAlertTime(new Date());
        elsAlertRecordService.save(record);
    }

    /**
     * Returns true when no earlier record exists. Otherwise records are sorted newest first, so
     * get(0) is the last alert. ONCE never repeats, DAY repeats on every run, WEEK and MONTH defer
     * to compare with 7 and 30 days, and any other frequency code yields false.
     */
    private boolean getExeFlag(ElsAlertConfig alertConfig, Object obj) {
        String id = (String)BeanUtil.getProperty(obj,"id");
        List<ElsAlertRecord> recordList = elsAlertRecordService.list(new QueryWrapper<ElsAlertRecord>()
                .eq("els_account",alertConfig.getElsAccount())
                .eq("alert_cofig_id",alertConfig.getId())
                .eq("business_id",id)
                .orderByDesc("alert_time"));
        if(recordList.isEmpty()){
            return true;
        }
        String alertFrequency = alertConfig.getAlertFrequency();
        if(AlertFrequencyEnum.ONCE.getCode().equals(alertFrequency)){
            //一次性预警  已经预警过
            return false;
        }else if(AlertFrequencyEnum.DAY.getCode().equals(alertFrequency)){
            //按天预警
            return true;
        }else if(AlertFrequencyEnum.WEEK.getCode().equals(alertFrequency)){
            //按周预警  判断时间
            return compare(recordList.get(0),7);
        }else if(AlertFrequencyEnum.MONTH.getCode().equals(alertFrequency)){
            //按月预警  判断时间
            return compare(recordList.get(0),30);
        }
        return false;
    }

    /**
     * Only calendar days are compared, since formatDate drops the time and yyyy-MM-dd strings sort
     * in date order. A weekly alert last sent late on day D is due again on any run on day D+7 or
     * later, even at an earlier hour. A month is a fixed 30 days here, not a calendar month.
     */
    private boolean compare(ElsAlertRecord record,int days){
        Date alertTime = record.getAlertTime();
        Date checkDate = DateUtil.offsetDay(alertTime,days);
        String date1 = DateUtil.formatDate(checkDate);
        String date2 = DateUtil.formatDate(new Date());
        if(date1.compareTo(date2)<=0){
            return true;
        }
        return false;
    }

    /**
     * 获取消息接收人列表（人员-业务角色-数据权限角色）
     */
    protected List<ElsSubAccountDTO> getReceiverAccountList(ElsAlertConfig alertConfig,Object obj) {
        // Receivers are collected in three passes: listed user ids, accounts of the listed roles,
        // then principals that the remote alert service returns for this object.
        List<ElsSubAccountDTO> list = new ArrayList<>();
        //查询接收人-个人账户
        if(StrUtil.isNotBlank(alertConfig.getNoticeUser())){
            // Each comma separated piece is looked up as is; a lookup that returns null adds
            // nothing to the list.
            String[] userIds = alertConfig.getNoticeUser().split(",");
            for (String userId : userIds) {
                addSubAccount(list,userId);
            }
        }
        //查询接收角色-角色账户
        if(StrUtil.isNotBlank(alertConfig.getNoticeRole())){
            //根据业务角色查询账户
            list.addAll(jobInvokeAccountRpcService.getAccountListByRoles(alertConfig.getNoticeRole()));
        }
        //查询数据权限接收人
        list.addAll(getPrincipalList(obj,alertConfig));


        // ID相同的接收人保留一个（比如同时设置了接收角色和接收负责人，若负责人也在角色下，此时去重）
        List<ElsSubAccountDTO> distinctList = list.stream().collect(
                Collectors.collectingAndThen(Collectors.toCollection(
                        () -> new TreeSet<>(Comparator.comparing(BaseDTO::getId))), ArrayList::new));
        // The TreeSet keeps the first account seen for each id and returns the accounts sorted by
        // id, so a user listed directly and also reached through a role appears once.
        return distinctList;
    }

    /**
     * 查询接收账号（根据人员id得到子账号）
     */
    private void addSubAccount(List<ElsSubAccountDTO> list, String userId) {
        ElsSubAccountDTO account = jobInvokeAccountRpcService.getAccountById(userId);
        if(account!=null){
            list.add(account);
        }
    }

    /**
     * 获取负责人列表
     * @param obj 预警对象
     * @param alertConfig
     * @return
     */
    public List<ElsSubAccountDTO> getPrincipalList(Object obj,ElsAlertConfig alertConfig){
        // The service is resolved per call from the configuration, so the same service supplies
        // both the alert list and its principals.
        AlertRpcService service = jobExecuteService.getAlertRpcService(alertConfig.getAlertService());
        return service.getPrincipalList(obj,getJsonByObejct(alertConfig));
    }

    /**
     * Serializes with Jackson and then parses with fastjson to give remote services a JSON copy.
     * If serialization fails, the result is an empty JSON object.
     */
    private JSONObject getJsonByObejct(Object param){
        ObjectMapper mapper = new ObjectMapper();
        String json = "{}";
        try {
            json = mapper.writeValueAsString(param);
        } catch (JsonProcessingException e) { }
        return JSONObject.parseObject(json);
    }

    /**
     * 获取预警数据列表
     * @param alertConfig 预警配置
     * @return
     */
    public List<?> getAlertList(ElsAlertConfig alertConfig){
        // Elements are handled as plain objects: only their id property is read here, and the
        // whole object travels in the message as businessObj and urlParam.
        AlertRpcService service = jobExecuteService.getAlertRpcService(alertConfig.getAlertService());
        return service.getAlertList(getJsonByObejct(alertConfig));
    }
}
