/*
 * Bridges the e-bidding approval workflow and the bidding records. Each workflow callback writes
 * the process id, audit status and workflow type back to the bidding head through
 * updateAuditStatus, and then sends bus messages through sendMsg. The start callback also stores
 * the submitted payload. The finish callback reloads the full bidding and publishes it.
 * getDataById and parameterAssemble share the same step: they build a dictionary-translated JSON
 * view of the head and its items. Because that view is read from the database, the status update
 * must run before any message is assembled.
 */
package com.selbelor.modules.ebidding.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.enumerate.EbiddingStatusEnum;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * 集成外部工作流框架和标准流程的节点监听
 */
@Slf4j
@Component
public class PublishEbiddingAdapter implements AuditOptCallBackService {
    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;
    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingSupplierService purchaseEbiddingSupplierService;
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;
    /**
     * Account lookups for message receivers and attachment-demand loading go through these RPC
     * services rather than the local ebidding services.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * @param inputParamVO input
     * @param outputParamVO output
     * @return void
     * @Description: 发起回调 回调到 非临时表里
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // An empty or null params string falls back to "{}", so parsing yields an empty VO instead
        // of null.
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseEbiddingHeadVO headVO = JSONObject.parseObject(param, PurchaseEbiddingHeadVO.class);
        PurchaseEbiddingHead head = new PurchaseEbiddingHead();
        // Only same-named properties are copied. The child lists stay on headVO and are passed to
        // updateMain separately.
        BeanUtils.copyProperties(headVO, head);
        // The submitted head is stored as NEW with no publish time or user, because publishing
        // happens only in completeCallBack once the audit finishes.
        head.setEbiddingStatus(EbiddingStatusEnum.NEW.getValue());
        head.setPublishTime(null);
        head.setPublishUser(null);
        head.setWorkFlowType(outputParamVO.getBpmnType());
        //插入到 非临时表
        purchaseEbiddingHeadService.updateMain(head, headVO.getPurchaseEbiddingItemList(),
                headVO.getPurchaseEbiddingSupplierList(), headVO.getPurchaseAttachmentDemandList(),
                headVO.getPurchaseEbiddingConfirmList(), headVO.getPurchaseAttachmentList());
        //update headVO status
        this.updateAuditStatus(inputParamVO, outputParamVO);
        // For BPMN-type flows the operation becomes "<bpmnType>_submitAudit". Any other type keeps
        // plain "submitAudit".
        String operataion = "submitAudit";
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        this.sendMsg(inputParamVO, outputParamVO, operataion);
    }

    /**
     * @param inputParamVO input
     * @param outputParamVO output
     * @return void
     * @Description: 完成回调
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is written first, so the head read below already carries the new audit status
        // and flow id.
        this.updateAuditStatus(inputParamVO, outputParamVO);
        // Only a finished audit publishes the bidding. Intermediate approvals fall through to
        // notifying the next approvers.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            String id = inputParamVO.getBusinessId();
            PurchaseEbiddingHead dbHead = purchaseEbiddingHeadService.getById(id);
            BeanUtils.copyProperties(dbHead, headVO);
            // The head and its items, suppliers and confirm rows are loaded locally, while
            // attachment demands come over RPC. publish receives this assembled VO.
            headVO.setPurchaseEbiddingItemList(purchaseEbiddingItemService.selectByMainId(id));
            headVO.setPurchaseEbiddingSupplierList(purchaseEbiddingSupplierService.selectByMainId(id));
            headVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
            headVO.setPurchaseAttachmentDemandList(invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id));
            purchaseEbiddingHeadService.publish(headVO);
            this.sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            // Same operation naming as in startCallBack, so the next approvers get a message for
            // the pending step.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            this.sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    /**
     * @param inputParamVO input
     * @param outputParamVO output
     * @return void
     * @Description: 驳回回调
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        this.updateAuditStatus(inputParamVO, outputParamVO);
        this.sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    /**
     * @param inputParamVO input
     * @param outputParamVO output
     * @return void
     * @Description: 撤回回调
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A withdrawal only records the new status and sends no message.
        this.updateAuditStatus(inputParamVO, outputParamVO);
    }

    /**
     * @param id 业务id
     * @return 返回数据的json对象
     * @Description: 获取当前模块待审核数据的json数据
     */
    @Override
    public JSONObject getDataById(String id) {
        // When no head exists for the id, the method returns null.
        PurchaseEbiddingHead head = purchaseEbiddingHeadService.getById(id);
        if (head != null) {
            PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
            BeanUtils.copyProperties(head, headVO);
            List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(id);
            headVO.setPurchaseEbiddingItemList(itemList);
            Result<?> result = Result.ok(headVO);
            // The cast below relies on parseDictText having replaced the result with a JSONObject
            // in which dictionary codes carry their text.
            SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        } else {
            return null;
        }
    }

    /**
     * @param inputParamVO input
     * @param outputParamVO output
     * @return void
     * @Description: 更新审核状态 更新流程id
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The update uses a fresh entity with only the id, flow id, audit status and workflow type
        // set, so other head columns are not taken from the workflow payload.
        PurchaseEbiddingHead updateHead = new PurchaseEbiddingHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        updateHead.setWorkFlowType(outputParamVO.getBpmnType());
        purchaseEbiddingHeadService.updateById(updateHead);
    }

    /**
     * @return void
     * @Description: 发送系统消息
     * 系统消息中包含对应业务跳转地址 用于列表或者手机端跳转使用
     */
    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The current tenant serves as the sending account and, in parameterAssemble, as the
        // receiver map key.
        String elsAccount = TenantContext.getTenant();
        // A finished audit, or any call with "auditReject", notifies only the submitter. Otherwise
        // each user in the next-auditor list gets a separate message.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || "auditReject".equals(optType)) {
            //审批完成或驳回 发送审批结果给提交人
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
        } else {
            // 发送下一环节用户的消息
            List<String> accountList = outputParamVO.getNextAuditUserList();
            // An empty next-auditor list sends no message.
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "ebidding", optType, msgParamsVO);
            }
        }
    }

    /**
     * 组装消息参数，account 以 "_" 分隔，第二段为子账号，第三、四段（如有）为任务id和流程实例id
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string must contain at least one "_". Its second segment is the sub-account.
        // For example, "a_1001_t9_p7" gives sub-account "1001", task id "t9" and process instance
        // id "p7". With no "_", index 1 is out of bounds and an exception is thrown.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 封装接口地址（审核页面跳转地址）放到消息参数里
        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The pass and reject links are built per receiver from that receiver's sub-account, the
        // flow id, the business type and the head id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);

        // The head and items are reloaded for every receiver, so a loop over several next auditors
        // repeats these reads.
        PurchaseEbiddingHead head = purchaseEbiddingHeadService.getById(headId);
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(head, headVO);
        List<PurchaseEbiddingItem> itemList = purchaseEbiddingItemService.selectByMainId(headId);
        headVO.setPurchaseEbiddingItemList(itemList);
        Result<?> result = Result.ok(headVO);
        SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Round-tripping through a JSON string yields a plain Map, to which the receiver name and
        // the two audit links are added.
        Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        //简要信息原文内容填充
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // The business id is placed under both "Id" and "businessId".
        paramObj.put("Id", inputParamVO.getBusinessId());
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The task and process instance ids are added only when the account string has a third or
        // fourth segment.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // The summary parameters are keyed by tenant, the same key used in receiverMap.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
