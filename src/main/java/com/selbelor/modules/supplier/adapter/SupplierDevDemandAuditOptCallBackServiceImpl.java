/*
 * Reacts to workflow audit events for a supplier development demand. Each callback writes audit
 * fields onto the demand head identified by the input's business id, then queues bus messages for
 * whoever must act next. Start, reject and cancel update the head. Complete writes the head only
 * when the audit has finished, moving the demand to developing; otherwise it just notifies the
 * next auditors. parameterAssemble builds each callback's message, resolving the receiver
 * sub-account from an underscore-separated account string within the current tenant. getDataById
 * and sendMsg stand apart: the first returns a dictionary-translated view of a head, the second
 * pushes a raw JSON message to supplier contacts.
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
import com.selbelor.modules.supplier.entity.SupplierDevDemandHead;
import com.selbelor.modules.supplier.enumerate.DevDemandStatusEnum;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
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

@Service
public class SupplierDevDemandAuditOptCallBackServiceImpl implements AuditOptCallBackService {
    private static final Logger log = LoggerFactory.getLogger(SupplierDevDemandAuditOptCallBackServiceImpl.class);
    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        log.info("come in SupplierDevDemandAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        updateStatus(inputParamVO, outputParamVO);
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            // The operation key defaults to submitAudit. It becomes the BPMN type plus
            // _submitAudit only when the output's BPMN type equals WorkFlowType.BPMN's value, so
            // every other flow type shares the plain key.
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            // Each message is routed by the current tenant and the input's business type.
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        //审核通过
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            // A fresh entity carrying the id and the fields below is passed to updateById, so the
            // head is written by id without being read first.
            SupplierDevDemandHead devDemandHead = new SupplierDevDemandHead();
            devDemandHead.setId(inputParamVO.getBusinessId());
            devDemandHead.setStatus(DevDemandStatusEnum.DEVELOPING.getValue());
            devDemandHead.setNeedAudit("1");
            devDemandHead.setAuditStatus(outputParamVO.getAuditStatus());
            devDemandHead.setFlowId(outputParamVO.getProcessRootId());
            devDemandHead.setWorkFlowType(outputParamVO.getBpmnType());
            supplierDevDemandHeadService.updateById(devDemandHead);

            // The pass notice goes to the submitter, not to the auditors.
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);

        }
        //审核中
        else {
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        //发消息给提交人
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        SupplierDevDemandHead devDemandHead = new SupplierDevDemandHead();
        devDemandHead.setId(inputParamVO.getBusinessId());
        devDemandHead.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        supplierDevDemandHeadService.updateById(devDemandHead);

    }

    /**
     * Returns null when no head has that id. Otherwise the head is wrapped in a Result so
     * DictAspect can add dictionary text, and the final cast expects parseDictText to have
     * replaced the payload with a JSONObject.
     */
    public JSONObject getDataById(String id) {
        SupplierDevDemandHead head = supplierDevDemandHeadService.getById(id);
        JSONObject jsonObject = null;
        if(head != null) {
            Result result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            jsonObject = (JSONObject) result.getResult();

        }
        return jsonObject;
    }

    /**
     * Used by startCallBack and rejectCallBack: marks the head as needing audit and copies the
     * audit status, process root id and BPMN type from the workflow output.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        SupplierDevDemandHead devDemandHead = new SupplierDevDemandHead();
        devDemandHead.setId(inputParamVO.getBusinessId());
        devDemandHead.setNeedAudit("1");
        devDemandHead.setAuditStatus(outputParamVO.getAuditStatus());
        devDemandHead.setFlowId(outputParamVO.getProcessRootId());
        devDemandHead.setWorkFlowType(outputParamVO.getBpmnType());
        supplierDevDemandHeadService.updateById(devDemandHead);
    }
    /**
     * Builds the message for a single receiver. The account string is split on underscores: with
     * two or more parts the second is the sub-account, otherwise the first part is; a third and
     * fourth part become taskId and processInstanceId. For example, x_u1_t9_p7 looks up u1 and,
     * during AUDIT_DOING, adds taskId t9 and processInstanceId p7.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        // Both the receiver map and the receive-param map key on the current tenant, so each
        // message targets one sub-account within it.
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        //单据处理校验url地址
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // When the input has variables, the three entries below are put into the map getVariables
        // returns rather than into a new one.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // An in-progress audit gives the receiver the business id and type plus any task and
        // process-instance ids needed to act on the task; every other status sends only the record
        // id.
        if(AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())) {
            paramObj.put("businessId", inputParamVO.getBusinessId());
            paramObj.put("businessType", inputParamVO.getBusinessType());
            if(account.split("_").length > 2) {
                paramObj.put("taskId", account.split("_")[2]);
            }
            if(account.split("_").length > 3) {
                paramObj.put("processInstanceId", account.split("_")[3]);
            }
        }
        else{
            paramObj.put("id", inputParamVO.getBusinessId());
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
    /**
     * Pushes a raw JSON bus message to supplier contacts. Any exception, including one from the
     * contact lookup, is logged and swallowed, so callers get no failure signal.
     */
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url,
                        String businessType, String operateType) {
        try{
            LoginUser loginUser = SysUtil.getLoginUser();
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount,
                    toElsAccountList, businessType, operateType);
            JSONObject msgObj = new JSONObject();
            // msgKey is a fresh IdWorker id, so each call carries a distinct key.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            // Adds one receive entry per contact-map key, each with the same url, and reserialises
            // the key's value into a JSON array of sub-accounts. An empty map still sends a
            // message with an empty receiveList.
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
        }catch (Exception e){
            log.error("sendMsg failed:", e);
        }
    }
}
