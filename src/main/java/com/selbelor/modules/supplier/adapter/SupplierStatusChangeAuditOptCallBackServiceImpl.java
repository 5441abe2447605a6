/*
 * Handles workflow callbacks for supplier status-change requests: each callback first writes the
 * audit outcome onto the change header through updateStatus, then acts on it. Start and reject
 * send bus messages whose parameters come from parameterAssemble, which reads the header again and
 * converts it to a JSON map with dictionary text added. Completion copies the changed supplier
 * data onto the master record, but only once the audit has finished. Cancel only updates the
 * status.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeHead;
import com.selbelor.modules.supplier.entity.SupplierStatusChangeItem;
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierStatusChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierStatusChangeItemService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc: 供应商状态变更审批回调
 */
@Service
public class SupplierStatusChangeAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(SupplierStatusChangeAuditOptCallBackServiceImpl.class);

    /**
     * Business-type key passed to MqUtil.sendBusMsg for every message sent from the callbacks.
     */
    public static String SUPPLIER_STATUS_CHANGE = "supplierStatusChange";

    @Autowired
    private SupplierStatusChangeHeadService supplierStatusChangeHeadService;

    @Autowired
    private SupplierStatusChangeItemService supplierStatusChangeItemService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    /**
     * 发起时回调
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // String concatenation on getBusinessId, so a null inputParamVO fails here, before any
        // update is made.
        log.info("come in SupplierStatusChangeAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        // The status is written before any message goes out, so the header that parameterAssemble
        // reads already shows the new audit state.
        updateStatus(inputParamVO,outputParamVO);
        // 发送mq消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            // 封装mq消息信息
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            // Each next auditor gets "submitAudit", or, for a BPMN flow, the bpmnType value plus
            // "_" in front of it. The suffix is rebuilt inside the loop, so it never stacks.
            String operataion = "submitAudit";
            if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_"+operataion;
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), SUPPLIER_STATUS_CHANGE, operataion, msgParamsVO);
        }
    }

    /**
     * 通过时回调
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The header status is updated on every completion call, even when the flow has only moved
        // to the next node.
        updateStatus(inputParamVO,outputParamVO);
        // Any status other than AUDIT_FINISH stops here, so the master data changes only when the
        // whole flow has finished.
        if (!AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            return;
        }
        List<SupplierStatusChangeItem> changeItemList = supplierStatusChangeItemService.selectByMainId(inputParamVO.getBusinessId());
        // Only the first change item is applied, and the request must have at least one item; an
        // empty list throws here.
        SupplierStatusChangeItem infoChangeItem = changeItemList.get(0);
        String updateAfterData = infoChangeItem.getUpdateAfterData();
        SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
        SupplierMasterData masterData = supplierMasterDataService.getDataById(masterDataVO.getId());
        // Uses the dataVersion stored on the current master record so the update matches it. If
        // that record is not found, the version from the JSON snapshot is kept.
        masterDataVO.setDataVersion(masterData!=null?masterData.getDataVersion():masterDataVO.getDataVersion());
        supplierMasterDataService.updateById(masterDataVO);
    }

    /**
     * 驳回时回调
     * @param inputParamVO
     * @param outputParamVO
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // The status is updated before building the message, so the message parameters show the
        // rejected state.
        updateStatus(inputParamVO,outputParamVO);
        // 封装mq消息信息
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        // Only the submitter is told of a rejection, through the fixed operation "auditReject".
        MqUtil.sendBusMsg(TenantContext.getTenant(), SUPPLIER_STATUS_CHANGE, "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A cancelled flow only changes the header status; no message is sent.
        updateStatus(inputParamVO, outputParamVO);
    }

    @Override
    public JSONObject getDataById(String id) {
        // Returns null for an unknown id; otherwise the header is wrapped in a Result so
        // DictAspect can add dictionary text.
        SupplierStatusChangeHead head = supplierStatusChangeHeadService.getById(id);
        if (head != null) {
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            // The cast expects parseDictText to have replaced the Result payload with a
            // JSONObject.
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * 流程结果回调更新单据状态
     * @param inputParamVO
     * @param outputParamVO
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // The header is loaded only for its dataVersion. It must exist, or head.getDataVersion()
        // throws.
        SupplierStatusChangeHead head = supplierStatusChangeHeadService.getById(inputParamVO.getBusinessId());
        // A new entity holds only the id and the workflow fields, so the loaded row's other values
        // are not carried into the update.
        SupplierStatusChangeHead changeHead = new SupplierStatusChangeHead();
        changeHead.setId(inputParamVO.getBusinessId());
        // Every header that reaches a workflow callback is marked as needing audit.
        changeHead.setNeedAudit("1");
        changeHead.setAuditStatus(outputParamVO.getAuditStatus());
        changeHead.setStatus(getStatus(outputParamVO.getAuditStatus()));
        changeHead.setFlowId(outputParamVO.getProcessRootId());
        changeHead.setWorkFlowType(outputParamVO.getBpmnType());
        // Carrying the stored dataVersion makes the update match the row as it was just read.
        changeHead.setDataVersion(head.getDataVersion());
        supplierStatusChangeHeadService.updateById(changeHead);
    }

    /**
     * 流程结果回调，Status转换
     * @param auditStatus
     * @return
     */
    private String getStatus(String auditStatus) {
        // Maps audit states: doing to WAIT_CONFIRM, finish to CONFIRM, reject to BLACKLIST, new to
        // NEW. Any other value, null included, returns null, and that null is written as the
        // header status.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(auditStatus)) {
            return SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue();
        } else if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
            return SupplierInfoChangStatusEnum.CONFIRM.getValue();
        } else if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
            return SupplierInfoChangStatusEnum.BLACKLIST.getValue();
        } else if (AuditStatusEnum.AUDIT_NEW.getValue().equals(auditStatus)) {
            return SupplierInfoChangStatusEnum.NEW.getValue();
        }
        return null;
    }

    /**
     * 封装msgPamasVO系统内消息参数
     * @param inputParamVO
     * @param outputParamVO
     * @param account
     * @return
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        // 接受对象
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": part 1 is the sub-account, part 2 the task id and
        // part 3 the process instance id. For "x_y_t_p" these give y, t and p. A string with no
        // "_" throws here.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);// 接受对象

        // 用于生成跳转到审批页面的url
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // Both URL values are built by the same SysUtil call with the same arguments.
        String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // 设置的参数，与多语言配置需要对应
        String headId = inputParamVO.getBusinessId();
        SupplierStatusChangeHead head = supplierStatusChangeHeadService.getById(headId);
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Turning the dictionary-translated header into a JSON string and parsing it again gives a
        // plain Map, so the URL keys can be added next to the header fields. Message template
        // placeholders refer to these keys.
        Map<String,Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());

        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);// 消息提示参数

        // 点击后跳转参数
        Map<String, JSONObject> receiveParamMap = new HashMap<String, JSONObject>();
        JSONObject paramObj = new JSONObject();
        // While the audit is in progress, the link carries business id, type, and the task and
        // process ids when the account string has them. In any other state it carries only the
        // record id.
        if (AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())) {
            paramObj.put("businessId", inputParamVO.getBusinessId());
            paramObj.put("businessType", inputParamVO.getBusinessType());
            // "x_y" gives no taskId, "x_y_t" gives a taskId, and "x_y_t_p" gives both ids.
            if (account.split("_").length > 2) {
                paramObj.put("taskId", account.split("_")[2]);
            }
            if (account.split("_").length > 3) {
                paramObj.put("processInstanceId", account.split("_")[3]);
            }
        } else {
            paramObj.put("id", inputParamVO.getBusinessId());
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);

        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * Sends one JSON bus message with a generated msgKey and the current login user as sender.
     * Each entry in receiveList is one receiver account with its contact list and the same url.
     */
    private void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        try {
            LoginUser loginUser = SysUtil.getLoginUser();
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = (CoreInvokeSupplierRpcService) SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            // The receiver map comes from the supplier contact lookup, keyed by receiver account;
            // each value is serialized into the sub-account array.
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList, businessType, operateType);

            JSONObject msgObj = new JSONObject();
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);

            JSONArray array = new JSONArray();
            for (String toElsAccount : receiverMap.keySet()) {
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount", toElsAccount);
                receiveObj.put("urlParam", url);
                receiveObj.put("toSubAccountList", toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        } catch (Exception e) {
            // Any failure, including the contact lookup, is logged and swallowed, so the caller
            // never sees an exception from here.
            log.error("sendMsg failed:", e);
        }
    }
}
