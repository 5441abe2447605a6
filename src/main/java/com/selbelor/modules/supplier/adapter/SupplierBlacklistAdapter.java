/*
 * Handles workflow audit callbacks for supplier blacklist requests. Each callback first copies the
 * workflow's audit status and process root id onto the head row, and onto any range items carried
 * in the request's JSON params, and then notifies users over the message bus. On start, or on a
 * completion that has not yet finished, each next auditor gets a submit-audit message. On a
 * finished completion the head is relieved if its status is blacklist or frozen, otherwise it is
 * blacklisted or frozen, and the submitter gets an audit-pass message. A cancel back to new also
 * resets or restores the range items, and every message is built by parameterAssemble.
 */
package com.selbelor.modules.supplier.adapter;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierBlacklistHead;
import com.selbelor.modules.supplier.entity.SupplierBlacklistStrategyRangeItem;
import com.selbelor.modules.supplier.enumerate.SupplierBlacklistStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierBlacklistHeadMapper;
import com.selbelor.modules.supplier.service.SupplierBlacklistHeadService;
import com.selbelor.modules.supplier.service.SupplierBlacklistStrategyRangeItemService;
import com.selbelor.modules.supplier.vo.SupplierBlacklistHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class SupplierBlacklistAdapter implements AuditOptCallBackService {

    @Resource
    private SupplierBlacklistHeadService supplierBlacklistHeadService;

    @Resource
    private SupplierBlacklistStrategyRangeItemService supplierBlacklistStrategyRangeItemService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private SupplierBlacklistHeadMapper supplierBlacklistHeadMapper;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank params fall back to an empty JSON object so there is always text to parse.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        SupplierBlacklistHeadVO headVO = JSON.parseObject(params, SupplierBlacklistHeadVO.class);
        //1.更新状态
        updateStatus(inputParamVO,outputParamVO);
        //2.发送消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            // One message goes to each next auditor; each entry is an underscore-separated account
            // string that parameterAssemble splits apart.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // BPMN flows use the operation name "<bpmnType>_submitAudit" instead of the plain
            // "submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            // The message is keyed by the current tenant and the request's business type.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    /**
     * Spring's Assert.hasText throws IllegalArgumentException with the translated message when the
     * supplier account is null, empty or whitespace.
     */
    private void checkParams(SupplierBlacklistHeadVO supplierBlacklistHeadVO){
        Assert.hasText(supplierBlacklistHeadVO.getToElsAccount(), I18nUtil.translate("i18n_alert_empty_selectSupplier", "请选择供应商"));
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Status is written before the finish check, so every completion, finished or not, syncs
        // the head and its items.
        updateStatus(inputParamVO,outputParamVO);
        // Only a finished audit changes the blacklist state; any other status means the flow moved
        // on to further auditors.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {

            // The blacklist status carried in the params, not a fresh database read, decides which
            // way the state change goes.
            String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
            SupplierBlacklistHeadVO headVO = JSON.parseObject(params, SupplierBlacklistHeadVO.class);
            //1.已列入黑名单或冻结的解除，否则列入黑名单或冻结
            if (Arrays.asList(SupplierBlacklistStatusEnum.BLACKLIST.getValue(), SupplierBlacklistStatusEnum.FROZEN.getValue()).contains(headVO.getSupplierBlackListStatus())) {
                // A blacklisted or frozen supplier is released once the request passes.
                supplierBlacklistHeadService.relieve(headVO.getId());
            } else {
                // Any other status, such as new, is turned into a blacklist or freeze by the
                // service.
                supplierBlacklistHeadService.blacklistOrFreeze(headVO.getId());
            }
            // The pass message goes to the submit user, whose string must also contain an
            // underscore because parameterAssemble reads its second part.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            //2.发送审核通过消息
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // The audit is still running, so the next auditors get the same submit-audit notice as
            // on start.
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    /**
     * Loads the stored head and keeps only the range items whose ids appear in the given VO; when
     * the given VO has no items the stored list is returned whole.
     */
    private SupplierBlacklistHeadVO getHeadVO(SupplierBlacklistHeadVO headVO) {
        SupplierBlacklistHeadVO dbHeadVO = supplierBlacklistHeadService.getDataById(headVO.getId());
        //重新赋值变更明细
        if(CollUtil.isNotEmpty(headVO.getSupplierBlacklistStrategyRangeItemList())){
            //审核中的数据ids
            List<String> auditItemIds = headVO.getSupplierBlacklistStrategyRangeItemList().stream().map(BaseEntity::getId).collect(Collectors.toList());
            //移除不在审核中数据
            dbHeadVO.getSupplierBlacklistStrategyRangeItemList().removeIf(i -> !auditItemIds.contains(i.getId()));
        }
        return dbHeadVO;
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //1.更新状态
        updateStatus(inputParamVO,outputParamVO);
        // The reject notice goes to the submitter after the head and items carry the rejected
        // status.
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        //2.发送审核拒绝消息
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //1.更新状态
        updateStatus(inputParamVO,outputParamVO);
        // Item rollback happens only when cancelling returns the request to the new status.
        if(AuditStatusEnum.AUDIT_NEW.getValue().equals(outputParamVO.getAuditStatus())){
            String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
            SupplierBlacklistHeadVO headVO = JSON.parseObject(params, SupplierBlacklistHeadVO.class);

            List<SupplierBlacklistStrategyRangeItem> items = headVO.getSupplierBlacklistStrategyRangeItemList();
            // Without items in the params there is nothing to roll back; the head was already
            // updated above.
            if(CollUtil.isEmpty(items)) {
                return;
            }
            List<String> itemIds = items.stream().map(BaseEntity::getId).collect(Collectors.toList());
            // A request whose head status is new gets its items' blacklist, frozen and audit
            // status columns written back to null; otherwise the items return to the finished
            // audit status.
            if(SupplierBlacklistStatusEnum.NEW.getValue().equals(headVO.getSupplierBlackListStatus())){
                //将处于审核中状态的变更明细改成新建
                supplierBlacklistStrategyRangeItemService.lambdaUpdate()
                        .in(BaseEntity::getId,itemIds)
                        .set(SupplierBlacklistStrategyRangeItem::getBlacklist,null)
                        .set(SupplierBlacklistStrategyRangeItem::getFrozen,null)
                        .set(SupplierBlacklistStrategyRangeItem::getAuditStatus,null)
                        .update();
            }else{
                //其余明细恢复为审核通过
                supplierBlacklistStrategyRangeItemService.lambdaUpdate()
                        .in(BaseEntity::getId,itemIds)
                        .set(SupplierBlacklistStrategyRangeItem::getAuditStatus,AuditStatusEnum.AUDIT_FINISH.getValue())
                        .update();
            }
        }

    }


    /**
     * Returns null when no head row matches the id; otherwise the row is wrapped in a Result so
     * DictAspect can add dictionary texts.
     */
    public JSONObject getDataById(String id) {
        SupplierBlacklistHead head = supplierBlacklistHeadMapper.selectById(id);
        if(head != null){
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            // The cast relies on parseDictText having replaced the Result's payload with a
            // JSONObject.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * 同步请求单状态
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新表头状态
        SupplierBlacklistHead head = new SupplierBlacklistHead();
        // Only id, audit status and flow id are set on this new entity, so the update targets the
        // head by business id.
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        supplierBlacklistHeadMapper.updateById(head);

        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
        SupplierBlacklistHeadVO headVO = JSON.parseObject(params, SupplierBlacklistHeadVO.class);
        // 更新变更明细状态
        List<SupplierBlacklistStrategyRangeItem> items = headVO.getSupplierBlacklistStrategyRangeItemList();
        // Items come from the request params rather than the database, so only items the request
        // carried are stamped and batch-updated by id.
        if(CollUtil.isNotEmpty(items)){
            items.forEach(i->{
                i.setFlowId(outputParamVO.getProcessRootId());
                i.setAuditStatus(outputParamVO.getAuditStatus());
            });
            supplierBlacklistStrategyRangeItemService.updateBatchById(items);
        }
    }

    /**
     * 入参组装
     *
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on underscores and element 1 is the sub-account, so a string
        // without an underscore throws; for example "a_b_c_d" gives sub-account "b", taskId "c"
        // and processInstanceId "d".
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // When the request has variables, that same map receives the two URL entries instead of a
        // copy.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are added only when the account string has a third or
        // fourth part.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
