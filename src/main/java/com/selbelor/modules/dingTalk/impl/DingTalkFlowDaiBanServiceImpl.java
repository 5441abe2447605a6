package com.selbelor.modules.dingTalk.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.dingTalk.DingTalkDaiBanService;
import com.selbelor.modules.dingTalk.DingTalkFlowDaiBanService;
import com.selbelor.modules.dingTalk.DingTalkFlowTypeEnum;
import com.selbelor.modules.dingTalk.entity.DdFlowDaiBanInfo;
import com.selbelor.modules.dingTalk.mapper.DdFlowDaiBanInfoMapper;
import com.selbelor.modules.esb.EsbSendDingMsgRequest;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 审批流程的钉钉待办：流程启动、节点通过时给下一审批人发待办，节点通过、驳回时把该单据未办的待办置为已办，
 * 撤回时取消；每个执行人一条 dd_flow_dai_ban_info 记录。
 * 回调的参数依次为：审批任务id、业务单据id、审批主题、审批主题、下一审批人、（审批状态、意见、）流程类型（DingTalkFlowTypeEnum 的 value）、单据详情路径。
 */
@Slf4j
@Service
public class DingTalkFlowDaiBanServiceImpl implements DingTalkFlowDaiBanService {

    /**
     * These are the values of dai_ban_status. openTaskIds finds only rows at STATUS_TODO, so done
     * or cancelled rows are never closed again.
     */
    static final String STATUS_TODO = "0";
    static final String STATUS_DONE = "1";
    static final String STATUS_CANCEL = "2";

    @Resource
    private DdFlowDaiBanInfoMapper ddFlowDaiBanInfoMapper;

    @Resource
    private DingTalkDaiBanService dingTalkDaiBanService;

    @Value("${els.config.service.address}")
    private String serviceAddress;

    @Override
    public void startDdFlowDaiBanCallBack(Long taskId, String businessId, String subject, String originatorUserId,
                                          List<String> assignedUserIdList, String flowType, String path) {
        sendToNext(taskId, businessId, subject, assignedUserIdList, flowType, path);
    }

    @Override
    public void completeDdFlowDaiBanCallBack(Long taskId, String businessId, String subject, String result,
                                             List<String> assignedUserIdList, String auditStatus, String opinion, String flowType, String path) {
        finishOpen(businessId, flowType);
        if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            sendToNext(taskId, businessId, subject, assignedUserIdList, flowType, path);
        }
    }

    @Override
    public void rejectDdFlowDaiBanCallBack(Long taskId, String businessId, String subject, String result,
                                           List<String> assignedUserIdList, String auditStatus, String flowType, String path) {
        finishOpen(businessId, flowType);
    }

    @Override
    public void cancelDdFlowDaiBanCallBack(String businessId, String subject, String result, List<String> assignedUserIdList) {
        for (String id : openTaskIds(businessId, null)) {
            try {
                cancelFlowDaiBan(id);
            } catch (RuntimeException e) {
                log.error("钉钉待办{}取消失败：{}", id, e.getMessage());
            }
        }
    }

    /**
     * 发一条待办给各执行人，记下每人一条；返回钉钉待办任务id
     */
    @Override
    public String sendFlowDaiBan(Long taskId, String flowType, String businessId, String path, List<String> assignedUserIdList,
                                 String elsAccount, String sourceName) {
        // The same sub-account list is used both for the send and for the rows, so they always
        // match.
        List<String> executors = subAccounts(assignedUserIdList);
        // The parts are joined with no separator added, so path must carry its own leading slash
        // when serviceAddress has none at its end. The same link serves PC and app.
        String link = serviceAddress + path + "?id=" + businessId;
        EsbSendDingMsgRequest request = new EsbSendDingMsgRequest();
        request.setSourceId(businessId);
        request.setSubject(sourceName);
        request.setDescription(label(flowType));
        request.setPcUrl(link);
        request.setAppUrl(link);
        request.setExecutorIds(executors);
        String dingTaskId = dingTalkDaiBanService.sendDaiBan(request);
        // Every executor's row gets the same ddInstanceId, so a later update or cancel by that id
        // changes all of them.
        for (String executor : executors) {
            DdFlowDaiBanInfo info = new DdFlowDaiBanInfo();
            info.setElsAccount(elsAccount);
            info.setBusinessId(businessId);
            info.setTopicType(flowType);
            info.setTaskId(taskId);
            info.setSourceName(sourceName);
            info.setAssignedUserId(executor);
            info.setDdInstanceId(dingTaskId);
            info.setDaiBanStatus(STATUS_TODO);
            ddFlowDaiBanInfoMapper.insert(info);
        }
        return dingTaskId;
    }

    @Override
    public void updateFlowDaiBan(String id) {
        // DingTalk is updated first, then the rows. If the ESB call throws, the rows stay at
        // STATUS_TODO and are found again on the next close.
        dingTalkDaiBanService.updateDaiBan(id);
        updateDdFlowDaiBanInfo(id);
    }

    @Override
    public void cancelFlowDaiBan(String id) {
        dingTalkDaiBanService.cancelDaiBan(id);
        cancelDdFlowDaiBanInfo(id);
    }

    @Override
    public void insertDdFlowDaiBanInfo(String elsAccount, List<String> assignedUserIdList, String processCode, String dingTaskId) {
        for (String executor : subAccounts(assignedUserIdList)) {
            DdFlowDaiBanInfo info = new DdFlowDaiBanInfo();
            info.setElsAccount(elsAccount);
            info.setAssignedUserId(executor);
            info.setProcessCode(processCode);
            info.setDdInstanceId(dingTaskId);
            info.setDaiBanStatus(STATUS_TODO);
            ddFlowDaiBanInfoMapper.insert(info);
        }
    }

    @Override
    public void updateDdFlowDaiBanInfo(String ddInstanceId) {
        setStatus(ddInstanceId, STATUS_DONE);
    }

    @Override
    public void cancelDdFlowDaiBanInfo(String ddInstanceId) {
        setStatus(ddInstanceId, STATUS_CANCEL);
    }

    /**
     * 待办的状态（0 待办，1 已办，2 已取消），无记录时为 null
     */
    @Override
    public String getDdFlowDaiBanInfoByStatus(String ddInstanceId) {
        List<DdFlowDaiBanInfo> list = ddFlowDaiBanInfoMapper.selectList(new LambdaQueryWrapper<DdFlowDaiBanInfo>()
                .eq(DdFlowDaiBanInfo::getDdInstanceId, ddInstanceId));
        return list.isEmpty() ? null : list.get(0).getDaiBanStatus();
    }

    private void sendToNext(Long taskId, String businessId, String subject, List<String> assignedUserIdList, String flowType, String path) {
        // A step with no next approver sends nothing.
        if (assignedUserIdList == null || assignedUserIdList.isEmpty()) {
            return;
        }
        // A failed send is only logged, so the approval callback still completes. No rows are
        // written in that case.
        try {
            sendFlowDaiBan(taskId, flowType, businessId, path, assignedUserIdList, TenantContext.getTenant(), subject);
        } catch (RuntimeException e) {
            log.error("单据{}的钉钉待办发送失败：{}", businessId, e.getMessage());
        }
    }

    private void finishOpen(String businessId, String flowType) {
        for (String id : openTaskIds(businessId, flowType)) {
            try {
                updateFlowDaiBan(id);
            } catch (RuntimeException e) {
                log.error("钉钉待办{}完成失败：{}", id, e.getMessage());
            }
        }
    }

    private Set<String> openTaskIds(String businessId, String flowType) {
        List<DdFlowDaiBanInfo> list = ddFlowDaiBanInfoMapper.selectList(new LambdaQueryWrapper<DdFlowDaiBanInfo>()
                .eq(DdFlowDaiBanInfo::getBusinessId, businessId)
                .eq(flowType != null, DdFlowDaiBanInfo::getTopicType, flowType)
                .eq(DdFlowDaiBanInfo::getDaiBanStatus, STATUS_TODO));
        Set<String> ids = new LinkedHashSet<>();
        for (DdFlowDaiBanInfo info : list) {
            ids.add(info.getDdInstanceId());
        }
        return ids;
    }

    private void setStatus(String ddInstanceId, String status) {
        DdFlowDaiBanInfo info = new DdFlowDaiBanInfo();
        info.setDaiBanStatus(status);
        ddFlowDaiBanInfoMapper.update(info, new LambdaUpdateWrapper<DdFlowDaiBanInfo>().eq(DdFlowDaiBanInfo::getDdInstanceId, ddInstanceId));
    }

    /**
     * 审批人写作 els账号_子账号（或只有子账号），待办发给子账号
     */
    private List<String> subAccounts(List<String> assignedUserIdList) {
        List<String> result = new ArrayList<>();
        for (String account : assignedUserIdList) {
            // "100000_1001" gives "1001" and "1001" stays "1001". Only the part after the first
            // underscore is kept, so "a_b_c" gives "b". A null entry throws.
            String[] parts = account.split("_");
            result.add(parts.length > 1 ? parts[1] : parts[0]);
        }
        return result;
    }

    /**
     * An unknown flow type falls back to the raw value as the description; a null one gives null.
     */
    private String label(String flowType) {
        for (DingTalkFlowTypeEnum type : DingTalkFlowTypeEnum.values()) {
            if (type.getValue().equals(flowType)) {
                return type.getLabel();
            }
        }
        return flowType;
    }
}
