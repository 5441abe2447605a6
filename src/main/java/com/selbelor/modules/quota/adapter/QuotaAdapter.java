/*
 * Handles audit workflow callbacks for quota agreements. Each callback first copies the workflow's
 * audit status and process root id onto the agreement head and all of its items, found through the
 * head id taken from the business id. When a completion reports the finished status, the head and
 * its items are loaded and passed to srmQuotaToSap, and updateStatus records the per-item and head
 * interface results from the returned message. Notifications go through sendMsg, which builds one
 * message per recipient with parameterAssemble and posts it through MqUtil. All receiver maps are
 * keyed by the current TenantContext tenant.
 */
package com.selbelor.modules.quota.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringPool;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.quota.entity.QuotaAgreementHead;
import com.selbelor.modules.quota.entity.QuotaAgreementItem;
import com.selbelor.modules.quota.mapper.QuotaAgreementItemMapper;
import com.selbelor.modules.quota.service.QuotaAgreementHeadService;
import com.selbelor.modules.quota.service.QuotaAgreementItemService;
import com.selbelor.modules.quota.vo.QuotaAgreementHeadVO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component and implements AuditOptCallBackService, so its four callbacks
 * are invoked with the same input and output audit parameter objects.
 */
@Component
public class QuotaAdapter implements AuditOptCallBackService {

    @Autowired
    private QuotaAgreementHeadService quotaAgreementHeadService;

    @Autowired
    private QuotaAgreementItemService quotaAgreementItemService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private QuotaAgreementItemMapper quotaAgreementItemMapper;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
        // 审核开始通知下一级审核人操作，给平台发消息（状态变更：启动）
        sendMsg(inputParamVO, outputParamVO, "submitAudit");
    }

    /**
     * Status is written before the finished check, so the later reads in this method see the new
     * audit status.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {

            String businessId = inputParamVO.getBusinessId();
            // The head id is the business id up to its first underscore, for example "h1_2" gives
            // "h1"; an id without an underscore is used whole.
            String headId = businessId.split(StringPool.UNDERSCORE)[0];
            QuotaAgreementHead head = quotaAgreementHeadService.getById(headId);
            List<QuotaAgreementItem> itemList = quotaAgreementItemService.list(new LambdaQueryWrapper<QuotaAgreementItem>()
                    .eq(QuotaAgreementItem::getHeadId, headId));
            QuotaAgreementHeadVO headVO = new QuotaAgreementHeadVO();
            // Copies the matching head properties into the VO before the item list is attached, so
            // srmQuotaToSap receives the head together with all of its items.
            BeanUtils.copyProperties(head, headVO);
            headVO.setQuotaAgreementItemList(itemList);
            // The returned Result carries the interface response in its message, which
            // updateStatus parses to flag items and the head.
            Result<?> result = quotaAgreementHeadService.srmQuotaToSap(headVO);
            // 更新状态
            updateStatus(result, head);

            // 审核结束通知提交人审核结果（状态变更：通过）
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            // 审核未结束，通知下一级审核人
            sendMsg(inputParamVO, outputParamVO, "submitAudit");
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
        // 审核驳回通知提交人可以再次修改后重新提交（状态变更：驳回）
        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    /**
     * A cancelled audit only updates statuses and sends no notification.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String businessId = inputParamVO.getBusinessId();
        String headId = businessId.split(StringPool.UNDERSCORE)[0];
        String flowId = outputParamVO.getProcessRootId();
        String auditStatus = outputParamVO.getAuditStatus();
        // Items are updated first, matched by head id, so every item of the agreement receives the
        // same status and flow id in one statement.
        quotaAgreementItemService.update(new LambdaUpdateWrapper<QuotaAgreementItem>()
                .eq(QuotaAgreementItem::getHeadId, headId)
                .set(QuotaAgreementItem::getAuditStatus, auditStatus)
                .set(QuotaAgreementItem::getFlowId, flowId));
        quotaAgreementHeadService.lambdaUpdate()
                .eq(BaseEntity::getId, headId)
                .set(QuotaAgreementHead::getAuditStatus, auditStatus)
                .set(QuotaAgreementHead::getFlowId, flowId)
                .update();
        // Uses the workflow's status rather than re-reading the head, so this block runs only for
        // finished audits.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            List<QuotaAgreementItem> itemList = quotaAgreementItemService.list(new LambdaQueryWrapper<QuotaAgreementItem>()
                    .eq(QuotaAgreementItem::getHeadId, headId));
            List<QuotaAgreementItem> finishList = itemList.stream()
                    .filter(item -> AuditStatusEnum.AUDIT_FINISH.getValue().equals(item.getAuditStatus()))
                    .collect(Collectors.toList());
            // The head is set to finished only when every item is finished; with zero items both
            // counts are 0, so the head is still updated.
            if (itemList.size() == finishList.size()) {
                QuotaAgreementHead head = new QuotaAgreementHead();
                head.setId(headId);
                head.setAuditStatus(auditStatus);
                quotaAgreementHeadService.updateById(head);
            }
        }
    }

    /**
     * 消息推送
     *
     * @param inputParamVO
     * @param outputParamVO
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant is read once and used as the sender account for every message in this call.
        String elsAccount = TenantContext.getTenant();
        // The recipient depends on the status, not on optType: a finished audit notifies only the
        // submitter, otherwise each user in the next auditor list gets a separate message.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                // 业务参数组装
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "enquiry", optType, msgParamsVO);
            }
        }
    }

    /**
     * 审核流程中间对象参数组装
     *
     * @param inputParamVO
     * @param outputParamVO
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        // 构造消息保存用户信息
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string must contain an underscore, because the part after the first
        // underscore is passed as the sub-account, for example "x_y" gives "y"; without an
        // underscore this index throws.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split(StringPool.UNDERSCORE)[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId().split(StringPool.UNDERSCORE)[0];
        String businessType = inputParamVO.getBusinessType();
        // Both links are built from the same recipient, flow, business type and head id, so each
        // message carries pass and reject links for its own receiver.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        QuotaAgreementHead head = quotaAgreementHeadService.getById(headId);
        QuotaAgreementHeadVO headVO = new QuotaAgreementHeadVO();
        BeanUtils.copyProperties(head, headVO);
        List<QuotaAgreementItem> itemList = quotaAgreementItemService.list(new LambdaQueryWrapper<QuotaAgreementItem>()
                .eq(QuotaAgreementItem::getHeadId, headId));
        headVO.setQuotaAgreementItemList(itemList);
        Result<?> result = Result.ok(headVO);
        // parseDictText is applied to the Result, and the next line casts its result field to
        // JSONObject, so this step must leave a JSONObject there.
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Serialising and re-parsing gives a separate map into which the user name and audit links
        // can be added alongside the head and item fields.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // The URL parameter is set only while the audit is in progress, for example business id
        // "h1_2" gives "id=h1_2&autoSkip=1&page=view".
        if (outputParamVO.getAuditStatus().equals(AuditStatusEnum.AUDIT_DOING.getValue())) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("id=").append(inputParamVO.getBusinessId());
            stringBuffer.append("&autoSkip=1");
            stringBuffer.append("&page=view");
            msgParamsVO.setUrlParam(stringBuffer.toString());
        }

        // The business id and type are attached under the tenant key, so the receiver can map the
        // message back to the audited agreement.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * Parses the interface response from result's message, flags each returned item with fbk1, and
     * sets the head's interfaceStatus and fbk2 from whether any item failed.
     */
    public void updateStatus(Result<?> result, QuotaAgreementHead head) {
        // Nothing is updated when the call failed or returned a blank message; the message must be
        // JSON containing a RETURN array.
        if (result.isSuccess() && StringUtils.isNotBlank(result.getMessage())){
            JSONObject jsonObject = JSONObject.parseObject(result.getMessage());
            JSONArray jsonArray=jsonObject.getJSONArray("RETURN");
            String failReason = "";
            if (jsonArray.size() > 0) {
                for (int i=0; i<jsonArray.size(); i++){
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    String type = obj.getString("TYPE");
                    String itemNumber = obj.getString("QUPOS");
                    // Entries are matched to items by QUPOS as item number within this head; TYPE
                    // "S" sets fbk1 to "1", and any other TYPE sets fbk1 to "0" and stores the
                    // whole message in fbk2.
                    if(type.equals("S")){
                        quotaAgreementItemService.update(new LambdaUpdateWrapper<QuotaAgreementItem>()
                                .set(QuotaAgreementItem::getFbk1, "1")
                                .eq(QuotaAgreementItem::getItemNumber, itemNumber)
                                .eq(QuotaAgreementItem::getHeadId, head.getId()));
                        // Successful items also go through the mapper's updateByItemNumber with
                        // the head id and item number, after the fbk1 update.
                        quotaAgreementItemMapper.updateByItemNumber(head.getId(), itemNumber);
                    }else {
                        quotaAgreementItemService.update(new LambdaUpdateWrapper<QuotaAgreementItem>()
                                .set(QuotaAgreementItem::getFbk1, "0")
                                .set(QuotaAgreementItem::getFbk2, result.getMessage())
                                .eq(QuotaAgreementItem::getItemNumber, itemNumber)
                                .eq(QuotaAgreementItem::getHeadId, head.getId()));
                        // failReason holds the full message, so one failed entry is enough to mark
                        // the head as failed.
                        failReason = result.getMessage();
                    }
                }
            }
            // For example, RETURN entries with TYPE "S" and "E" give fbk1 "1" and "0" on the two
            // items and interfaceStatus "0" on the head; an empty RETURN gives interfaceStatus "1"
            // and clears fbk2.
            if (StringUtils.isNotBlank(failReason)) {
                quotaAgreementHeadService.update(new LambdaUpdateWrapper<QuotaAgreementHead>()
                        .set(QuotaAgreementHead::getInterfaceStatus, "0")
                        .set(QuotaAgreementHead::getFbk2, failReason)
                        .eq(QuotaAgreementHead::getId, head.getId()));
            }else {
                quotaAgreementHeadService.update(new LambdaUpdateWrapper<QuotaAgreementHead>()
                        .set(QuotaAgreementHead::getInterfaceStatus, "1")
                        .set(QuotaAgreementHead::getFbk2, null)
                        .eq(QuotaAgreementHead::getId, head.getId()));
            }
        }
    }

}
