/*
 * Handles workflow audit callbacks for a bidding project by recording the engine's audit status
 * and flow id on the project head. Every callback except cancel then notifies accounts on the
 * "biddingProject" message topic. startCallBack parses the submitted project from JSON and checks
 * nested bidding heads when present. completeCallBack publishes the project once the audit is
 * finished. sendMsg chooses recipients from the status, and parameterAssemble builds each message
 * from the stored project head and its bidding items with dictionary text, pass/reject links and
 * workflow ids taken from the account string.
 */
package com.selbelor.modules.bidding.adapter;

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
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.enumerate.BiddingStatusEnum;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.bidding.service.impl.PurchaseBiddingProjectHeadServiceImpl;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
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

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Component
public class PurchaseBiddingProjectAdapter implements AuditOptCallBackService {
    @Autowired
    private PurchaseBiddingProjectHeadService purchaseBiddingProjectHeadService;
    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    @Autowired
    private PurchaseBiddingItemService purchaseBiddingItemService;
    @Autowired
    private BiddingSupplierService biddingSupplierService;
    @Autowired
    private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

    /**
     * Resolves the receiving sub-account from the tenant and the id part of an account string.
     */
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A null or empty params string becomes "{}", so parsing yields an empty VO and the
        // bidding head list getter below can be called.
        String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
        PurchaseBiddingProjectHeadVO headVO = JSONObject.parseObject(param, PurchaseBiddingProjectHeadVO.class);
        List<PurchaseBiddingHead> purchaseBiddingHeadList = headVO.getPurchaseBiddingHeadList();
        // checkAndSetProjectParam runs only when the project carries at least one bidding head; a
        // null or empty list skips it.
        if(!CollectionUtils.isEmpty(purchaseBiddingHeadList)){
            PurchaseBiddingProjectHeadServiceImpl.checkAndSetProjectParam(headVO);
        }
        PurchaseBiddingProjectHead head = new PurchaseBiddingProjectHead();
        BeanUtils.copyProperties(headVO, head);
        // Overrides whatever the params carried: status NEW, no publish time or user, and the
        // engine's workflow type.
        head.setBiddingStatus(BiddingStatusEnum.NEW.getValue());
        head.setPublishTime(null);
        head.setPublishUser(null);
        head.setWorkFlowType(outputParamVO.getBpmnType());
        // Records only flow id and audit status; unlike the complete callback, nothing is
        // published here.
        updateAuditStatus(inputParamVO, outputParamVO);
        // Plain "submitAudit", or for the BPMN workflow type that type's value, "_" and
        // "submitAudit".
        String operataion = "submitAudit";
        if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
            operataion = outputParamVO.getBpmnType() + "_" + operataion;
        }
        sendMsg(inputParamVO, outputParamVO, operataion);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is stored before the finished check, so a failing publish comes after the
        // status update.
        updateAuditStatus(inputParamVO, outputParamVO);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            String id = inputParamVO.getBusinessId();
            /* 查询采购项目单数据，采购单明细列表，供应商，专家，文件 */
            PurchaseBiddingProjectHead dbHead = purchaseBiddingProjectHeadService.getById(id);
            purchaseBiddingItemService.lambdaQuery().eq(PurchaseBiddingItem::getProjectId, id).list();
            biddingSupplierService.selectByMainId(id);
            purchaseBiddingSpecialistService.selectByMainId(id);
            invokeBaseRpcService.selectPurchaseAttachmentDemandByMainId(id);
            //文件流转，发布采购项目单
            purchaseBiddingProjectHeadService.publishBiddingProject(dbHead.getId());
            // Sent after publishing, to the submitter, because the status is finished.
            sendMsg(inputParamVO, outputParamVO, "auditPass");
        } else {
            // The audit continues: each next auditor receives a submit message.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_" + operataion;
            }
            sendMsg(inputParamVO, outputParamVO, operataion);
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A reject status makes sendMsg notify only the submitter.
        updateAuditStatus(inputParamVO, outputParamVO);
        sendMsg(inputParamVO, outputParamVO, "auditReject");
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancelling records the status only; no message is sent.
        updateAuditStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        PurchaseBiddingProjectHead head = purchaseBiddingProjectHeadService.getById(id);
        // Returns null when no project head exists for the id.
        if (head != null) {
            PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
            // The project head is shown through PurchaseBiddingHeadVO; only properties with
            // matching names and types are copied.
            BeanUtils.copyProperties(head, headVO);
            // Items are looked up with the project id as their main id.
            List<PurchaseBiddingItem> itemList = purchaseBiddingItemService.selectByMainId(id);
            headVO.setPurchaseBiddingItemList(itemList);
            Result result = Result.ok(headVO);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Writes only id, flow id and audit status; it never publishes, unlike completeCallBack.
     */
    private void updateAuditStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        PurchaseBiddingProjectHead updateHead = new PurchaseBiddingProjectHead();
        updateHead.setId(inputParamVO.getBusinessId());
        updateHead.setFlowId(outputParamVO.getProcessRootId());
        updateHead.setAuditStatus(outputParamVO.getAuditStatus());
        purchaseBiddingProjectHeadService.updateById(updateHead);
    }

    private void sendMsg(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType) {
        // The tenant from TenantContext must be set in the calling thread; it is the bus account
        // and the receiver key.
        String elsAccount = TenantContext.getTenant();
        // Finished or rejected: one message to the submitter. Otherwise one message per next
        // auditor; an empty list sends none, a null list fails in the loop.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ||
                AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(elsAccount, "biddingProject", optType, msgParamsVO);
        } else {
            List<String> accountList = outputParamVO.getNextAuditUserList();
            for (String account : accountList) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(elsAccount, "biddingProject", optType, msgParamsVO);
            }
        }
    }


    /**
     * The account string is split on "_": part 1 is the sub-account id, part 2 the task id, part 3
     * the process instance id. For "a_1001_t9_p7" that gives 1001, t9 and p7; without any "_"
     * reading part 1 fails.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        //1.接收人
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //2.业务参数重新封装
        String businessType = inputParamVO.getBusinessType();
        String flowId = outputParamVO.getProcessRootId();
        String headId = inputParamVO.getBusinessId();
        // The pass and reject links are built from the receiving sub-account, flow id, business
        // type and head id, so each recipient gets their own links.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
        // The head is reloaded from storage, so a missing project here gives a VO copied from
        // null.
        PurchaseBiddingProjectHead biddingProject = purchaseBiddingProjectHeadService.getById(headId);
        PurchaseBiddingHeadVO headVO = new PurchaseBiddingHeadVO();
        BeanUtils.copyProperties(biddingProject, headVO);
        List<PurchaseBiddingItem> itemList = purchaseBiddingItemService.selectByMainId(headId);
        headVO.setPurchaseBiddingItemList(itemList);
        Result result = Result.ok(headVO);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        // Adds dictionary display text; the cast below expects a JSONObject result.
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Re-parsing the JSON text gives a separate map to which the user name and both links are
        // added.
        Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        //3.消息接收者参数：businessId/type
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Task and process instance ids are included only when present, e.g. "a_1001_t9" adds
        // taskId t9 and no processInstanceId.
        if (account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        // Receive params are keyed by the same tenant as the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
