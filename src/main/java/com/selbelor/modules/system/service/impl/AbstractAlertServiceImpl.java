/*
 * Runs a business alert rule: a subclass supplies the objects to check and their principals, and
 * runAlert walks each object through the same steps. For each object it looks up earlier alert
 * records for this account, rule and business id, and uses the rule's frequency to decide whether
 * to fire. If it fires, it saves a new record, collects receivers from named users, role members
 * and principals, then sends the rule's configured message items. All of it runs in one
 * transaction.
 */
package com.selbelor.modules.system.service.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.modules.message.entity.ElsMsgConfigItem;
import com.selbelor.modules.message.service.ElsMsgConfigItemService;
import com.selbelor.modules.message.service.MsgService;
import com.selbelor.modules.message.vo.MsgParamsVO;
import com.selbelor.modules.system.entity.ElsAlertConfig;
import com.selbelor.modules.system.entity.ElsAlertRecord;
import com.selbelor.modules.system.entity.ElsSubAccount;
import com.selbelor.modules.system.entity.UserRole;
import com.selbelor.modules.system.enums.AlertFrequencyEnum;
import com.selbelor.modules.system.service.AlertService;
import com.selbelor.modules.system.service.ElsAlertRecordService;
import com.selbelor.modules.system.service.ElsSubAccountService;
import com.selbelor.modules.system.service.UserRoleService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 业务预警规则执行服务实现类
 */
@Service
public abstract class AbstractAlertServiceImpl implements AlertService {

    @Autowired
    private MsgService msgService;
    @Autowired
    private ElsSubAccountService elsSubAccountService;
    @Autowired
    private UserRoleService userRoleService;
    @Autowired
    private ElsAlertRecordService elsAlertRecordService;
    @Autowired
    private ElsMsgConfigItemService elsMsgConfigItemService;

    /**
     * A RuntimeException anywhere, including from sendMsg, rolls back every alert record saved
     * earlier in the same run, so those objects are alerted again next time.
     */
    @Override
    @Transactional(rollbackFor = RuntimeException.class)
    public void runAlert(ElsAlertConfig alertConfig) {
        //1-获取要进行预警得数据
        List alertList = getAlertList(alertConfig);
        for (Object obj : alertList) {
            //2-是否要进行预警
            boolean exeFlag = getExeFlag(alertConfig, obj);
            if (exeFlag) {
                //4-做预警记录
                addAlertRecord(alertConfig, obj);
                //5-获取消息接收者
                List<ElsMsgConfigItem> itemList = elsMsgConfigItemService.selectByMainId(alertConfig.getId());
                // The record is already saved before this check, so a rule with no message items
                // still uses up its frequency window without notifying anyone.
                if(!itemList.isEmpty()){
                    MsgParamsVO paramsVO = new MsgParamsVO();
                    List<ElsSubAccount> accountList = getReceiverAccountList(alertConfig, obj);

                    // Receivers are grouped by their elsAccount; a receiver with a null elsAccount
                    // makes groupingBy throw.
                    Map<String, List<ElsSubAccount>> map = accountList.stream().collect(Collectors.groupingBy(BaseEntity::getElsAccount));

                    paramsVO.setReceiverMap(map);
                    paramsVO.setParams(obj);
                    //6-发送消息
                    msgService.sendMsg(itemList, "alert", "notice", paramsVO);
                }
            }
        }
    }

    private void addAlertRecord(ElsAlertConfig alertConfig, Object obj) {
        ElsAlertRecord record = new ElsAlertRecord();
        record.setElsAccount(alertConfig.getElsAccount());
        record.setAlertCofigId(alertConfig.getId());
        // The business object's id property must be a String, or this cast fails; getExeFlag reads
        // it the same way.
        record.setBusinessId((String)BeanUtil.getProperty(obj,"id"));
        record.setAlertTime(new Date());
        elsAlertRecordService.save(record);
    }

    /**
     * Returns true when no earlier record exists for this account, rule and business id. Otherwise
     * ONCE never repeats, DAY fires on every run, WEEK and MONTH wait 7 or 30 days after the
     * latest record, and any other frequency code returns false.
     */
    private boolean getExeFlag(ElsAlertConfig alertConfig, Object obj) {
        String id = (String)BeanUtil.getProperty(obj, "id");
        List<ElsAlertRecord> recordList = elsAlertRecordService.list(new QueryWrapper<ElsAlertRecord>()
                .eq("els_account", alertConfig.getElsAccount())
                .eq("alert_cofig_id", alertConfig.getId())
                .eq("business_id", id)
                .orderByDesc("alert_time"));
        if(recordList.isEmpty()){
            return true;
        }
        String alertFrequency = alertConfig.getAlertFrequency();
        //一次
        if(AlertFrequencyEnum.ONCE.getCode().equals(alertFrequency)){
            return false;
        }else if(AlertFrequencyEnum.DAY.getCode().equals(alertFrequency)){//每天
            return true;
        }else if(AlertFrequencyEnum.WEEK.getCode().equals(alertFrequency)){//1一周
            // The query sorts by alert_time descending, so index 0 is the most recent record.
            return compare(recordList.get(0), 7);
        }else if(AlertFrequencyEnum.MONTH.getCode().equals(alertFrequency)){//1一月
            return compare(recordList.get(0), 30);
        }
        return false;
    }

    /**
     * Only calendar dates are compared, because formatDate yields yyyy-MM-dd strings, which sort
     * lexicographically in date order. For a record made late on day D with days 7, the check
     * passes from the start of day D+7, not after 7 full days.
     */
    private boolean compare(ElsAlertRecord record, int days) {
        Date alertTime = record.getAlertTime();
        Date checkDate = DateUtil.offsetDay(alertTime, days);
        String date1 = DateUtil.formatDate(checkDate);
        String date2 = DateUtil.formatDate(new Date());

        if(date1.compareTo(date2) <= 0){
            return  true;
        }
        return false;
    }

    protected List<ElsSubAccount> getReceiverAccountList(ElsAlertConfig alertConfig, Object obj) {
        List<ElsSubAccount> list = new ArrayList<>();
        //1-获取指定发送用户
        if(StrUtil.isNotBlank(alertConfig.getNoticeUser())){
            // Entries are not trimmed, so an id with a space after the comma finds no account and
            // is skipped by addSubAccount.
            String[] userIds = alertConfig.getNoticeUser().split(",");
            for (String userId : userIds) {
                addSubAccount(list, userId);
            }
        }
        //2-通过指定角色进行通知
        if(StrUtil.isNotBlank(alertConfig.getNoticeRole())){
            String[] roles = alertConfig.getNoticeRole().split(",");
            for (String roleId : roles) {
                QueryWrapper<UserRole> queryWrapper = new QueryWrapper<>();
                queryWrapper.eq("role_id",roleId);
                List<UserRole> roleList = userRoleService.list(queryWrapper);
                for (UserRole role : roleList) {
                    addSubAccount(list, role.getUserId());
                }
            }
        }
        //3-当事人
        list.addAll(getPrincipalList(obj, alertConfig));

        //4-去重
        List<ElsSubAccount> distinctList = list.stream()
                .collect(Collectors.collectingAndThen(
                        Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(BaseEntity::getId))), ArrayList::new
                ));
        // The TreeSet keyed by id keeps the first account seen for each id and returns the list
        // sorted by id; an account with a null id would make the comparator throw.
        return distinctList;
    }

    /**
     * Ids with no matching sub-account are silently dropped.
     */
    private void addSubAccount(List<ElsSubAccount> list, String userId) {
        ElsSubAccount account = elsSubAccountService.getById(userId);
        if(account != null){
            list.add(account);
        }
    }

    /**
     * Must not return null, since the result is passed straight to addAll.
     */
    protected abstract List<ElsSubAccount> getPrincipalList(Object obj, ElsAlertConfig alertConfig);

    /**
     * Each element must expose an id property, read through BeanUtil, which becomes the record's
     * business id.
     */
    protected abstract List getAlertList(ElsAlertConfig alertConfig);
}
