/*
 * Handles workflow events for purchase requests: start, completion, rejection and cancellation.
 * Each event first copies the workflow's audit status and process root id onto the request head
 * and all of its lines through updateStatus. Start validates the submitted request JSON before
 * doing so and then notifies each next approver. Completion either notifies the submitter and
 * moves the request to the demand pool, or notifies the next approvers. Rejection notifies the
 * submitter and releases the budget amount held for the request. parameterAssemble builds every
 * bus message, taking the receiver account and task identifiers from an underscore-separated
 * approver string.
 */
package com.selbelor.modules.demand.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.mapper.PurchaseRequestItemMapper;
import com.selbelor.modules.demand.rpc.BudgetManageLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Component
public class PurchaseRequestAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Resource
    private PurchaseRequestHeadMapper purchaseRequestHeadMapper;

    @Resource
    private PurchaseRequestItemMapper purchaseRequestItemMapper;

    @Autowired
    private PurchaseRequestHeadService purchaseRequestHeadService;

    @Autowired
    private PurchaseRequestItemService purchaseRequestItemService;

    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private BudgetManageLocalRpcService budgetManageRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank params become "{}", so parsing yields an empty request instead of null, and
        // checkParams then rejects it for having no lines.
        String params = StringUtils.isNotBlank(inputParamVO.getParams()) ?
                inputParamVO.getParams() : "{}";

        PurchaseRequestHeadVO requestHead = JSON.parseObject(params, PurchaseRequestHeadVO.class);
        requestHead.setWorkFlowType(outputParamVO.getBpmnType());
        // 提交工作流前的校验
        checkParams(requestHead);
        // 更新状态
        updateStatus(inputParamVO, outputParamVO);
        // One message is sent per next approver, each carrying that approver's own task
        // identifiers.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            // BPMN flows use a prefixed operation. For example, a bpmnType of X produces
            // "X_submitAudit".
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    private void checkParams(PurchaseRequestHeadVO requestHead) {
        // Every line must have a positive quantity, a purchase org and a company. The first
        // failing assert stops the start callback before any status is written.
        Assert.notEmpty(requestHead.getPurchaseRequestItemList(),
                I18nUtil.translate("i18n_alert_empty_addLine", "请添加行项目"));
        requestHead.getPurchaseRequestItemList().forEach(item -> {
            // The null check must come before compareTo, which would otherwise throw a
            // NullPointerException on a missing quantity.
            Assert.isTrue(item.getQuantity() != null,
                    I18nUtil.translate("i18n_alert_empty_notQuantity", "行需求数量不能为空"));

            Assert.isTrue(item.getQuantity().compareTo(BigDecimal.ZERO) > 0,
                    I18nUtil.translate("i18n_alert_cTVWRlTfUQ_49d1f2c", "行需求数量必须大于零"));

            Assert.isTrue(StringUtils.isNotBlank(item.getPurchaseOrg()),
                    I18nUtil.translate("i18n_alert_cXjnRVRxOLVWVKItbWsLDWSNVRGRsLDRHIdjRKVRW_306d9a1f",
                            "行上的采购组织不能为空,请在采购组织权限中维护,或者组织设置中维护工厂对应的关联组织!"));

            Assert.isTrue(StringUtils.isNotBlank(item.getCompany()),
                    I18nUtil.translate("i18n_alert_cXjRCooxOLVWVKVRGRsLDRHIdjXtESVRW_c851671b", "行上的公司代码不能为空,请在组织设置中维护工厂对应的上级业务组织!"));
        });
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        updateStatus(inputParamVO, outputParamVO);
        // Only the AUDIT_FINISH status counts as final approval. Any other status means the
        // process continues, so the next approvers are notified instead.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // On final approval, the submitter receives the auditPass message before the request
            // is handed to the demand pool.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            // 转到需求池
            purchaseRequestHeadService.toDemandPool(inputParamVO.getBusinessId());
        } else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                // 给用户发送消息
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新状态
        updateStatus(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // The submitter is told of the rejection before the budget held for the request is
        // released.
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
        // 驳回后释放预算占用金额
        String businessId = inputParamVO.getBusinessId();
        // The business id doubles as the key for the budget occupation that is released here.
        budgetManageRpcService.refundOfOccupiedAmount(businessId);
        PurchaseRequestHead purchaseRequestHead = purchaseRequestHeadService.getById(businessId);
        purchaseRequestHeadService.updateById(purchaseRequestHead);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //更新状态
        updateStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null when no head exists. Otherwise, dictionary text is resolved on the wrapped
        // result, and the cast relies on that result holding a JSONObject afterwards.
        PurchaseRequestHead head = purchaseRequestHeadMapper.selectById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }

        return null;
    }

    /**
     * @Description: 更新本地相关表的审核状态
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

        // The head holds only id, audit status and flow id. Under MyBatis-Plus's default
        // null-skipping update, every other column keeps its stored value.
        PurchaseRequestHead head = new PurchaseRequestHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        purchaseRequestHeadMapper.updateById(head);
        // 根据主表ID查询所有行表
        List<PurchaseRequestItem> purchaseRequestItems = purchaseRequestItemMapper.selectByMainId(inputParamVO.getBusinessId());
        // 更新所有行表的审核状态
        if (!CollectionUtils.isEmpty(purchaseRequestItems)) {
            // Every line of the request gets the same status and flow id as the head, and all
            // lines are written in a single batch update.
            purchaseRequestItems.forEach(item -> {
                item.setAuditStatus(outputParamVO.getAuditStatus());
                item.setFlowId(outputParamVO.getProcessRootId());
            });

            purchaseRequestItemService.updateBatchById(purchaseRequestItems);
        }
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The approver string is split on underscores, and index 1 is the sub-account. For
        // example, "u_1001_t9_p7" gives sub-account 1001, taskId t9 and processInstanceId p7. A
        // string with no underscore throws here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // When the input carries variables, that same map receives the URL entries. Otherwise a
        // new map is used.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // taskId and processInstanceId are added only when the approver string has a third or
        // fourth part.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Receivers and receive parameters are both keyed by the current tenant from
        // TenantContext.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
