/*
 * Handles workflow callbacks for a supplier access record and turns each workflow event into a
 * status write, a bus message, or both. The start and reject callbacks write the record's
 * publish-audit status, root process id and workflow type through updateStatus, keyed by business
 * id. Start and in-progress completion then send one message to each next approver, with the
 * message parameters built by parameterAssemble from that approver's account string. Rejection
 * notifies only the submitter. A finished flow marks the record published, reloads it, updates
 * supplier master data, notifies the supplier side through sendMsg and updates demand item access.
 * Cancellation only resets the audit status to new.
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
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierAccessMgmt;
import com.selbelor.modules.supplier.enumerate.SupplierAccessMgmtStatusEnum;
import com.selbelor.modules.supplier.service.SupplierAccessMgmtService;
import com.selbelor.modules.supplier.service.SupplierDevDemandHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商准入管理---审批回调
 *
 */
@Service
public class SupplierAccessMgmtAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    private static final Logger log = LoggerFactory.getLogger(SupplierAccessMgmtAuditOptCallBackServiceImpl.class);
    @Autowired
    private SupplierAccessMgmtService supplierAccessMgmtService;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    private SupplierDevDemandHeadService supplierDevDemandHeadService;

    /**
     * The status is persisted before any message is built. For BPMN flows the operation key
     * becomes the workflow type value followed by "_submitAudit"; other flows use plain
     * "submitAudit".
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 启动时回调
        log.info("come in supplierAccessMgmtAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
        updateStatus(inputParamVO, outputParamVO);
        // An empty next-approver list sends nothing, but the status write above has already
        // happened.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), "accessMgmt", operataion, msgParamsVO);
        }
    }

    /**
     * Only the finished status writes to the record. Any other status, such as still in progress,
     * notifies the next approvers and changes no stored fields.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 节点通过时回调
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ){
            //流程结束，更新表单发布审批状态
            SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
            // Builds a fresh entity keyed by business id that carries only the fields to change:
            // the access status becomes published and the audit fields come from the workflow
            // output.
            supplierAccessMgmt.setId(inputParamVO.getBusinessId());
            supplierAccessMgmt.setAccessStatus(SupplierAccessMgmtStatusEnum.PUBLISH.getValue());
            supplierAccessMgmt.setPubishAudit("1");
            supplierAccessMgmt.setPubishAuditStatus(outputParamVO.getAuditStatus());
            supplierAccessMgmt.setFlowId(outputParamVO.getProcessRootId());
            supplierAccessMgmt.setWorkFlowType(outputParamVO.getBpmnType());
            supplierAccessMgmtService.updateById(supplierAccessMgmt);
            // Reloads the full record after the update, because the partial entity above lacks the
            // fields that the master-data update and the message need.
            SupplierAccessMgmt accessMgmt = supplierAccessMgmtService.getById(inputParamVO.getBusinessId());
            //更新供应商主档数据,反写单据状态
            supplierAccessMgmtService.updateSupplierMasterData(accessMgmt);
            String url = "id="+ accessMgmt.getId();
            // An access type of "0" becomes the translated new-supplier label, and any other
            // value, including null, becomes the material-category label. The label replaces the
            // code on the loaded object, which is then passed on to the message and the demand
            // update.
            if("0".equals(accessMgmt.getAccessType())){
                accessMgmt.setAccessType(I18nUtil.translate("i18n_dict_VaRdX_c275265f","新增供应商"));
            }else{
                accessMgmt.setAccessType(I18nUtil.translate("i18n_dict_VaSLzA_9c1c5973","新增物料分类"));
            }
            // The sender is the record's own els account, the single recipient is its
            // toElsAccount, and the url parameter has the form "id=<record id>".
            sendMsg(accessMgmt.getElsAccount(), Lists.newArrayList(accessMgmt.getToElsAccount()),accessMgmt,url,"accessMgmt","auditPass");
            //更新需求明细中，准入状态
            accessMgmt.setAccessStatus(SupplierAccessMgmtStatusEnum.PUBLISH.getValue());
            supplierDevDemandHeadService.updDevDemandItemAccess(null,accessMgmt);
        }else{
            //审核中
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
                    operataion = outputParamVO.getBpmnType() + "_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), "accessMgmt", operataion, msgParamsVO);
            }
        }
    }

    /**
     * Writes the status first, then notifies only the submitting user with the "auditReject"
     * operation.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 节点驳回时回调
        updateStatus(inputParamVO, outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), "accessMgmt", "auditReject", msgParamsVO);
    }

    /**
     * Resets the publish-audit status to new, leaves the stored flow id and workflow type
     * unchanged, and sends no message.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 节点撤回时回调
        SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
        supplierAccessMgmt.setId(inputParamVO.getBusinessId());
        supplierAccessMgmt.setPubishAudit("1");
        supplierAccessMgmt.setPubishAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        supplierAccessMgmtService.updateById(supplierAccessMgmt);
    }

    /**
     * 通过id查询数据
     */
    public JSONObject getDataById(String id) {
        // Returns null when no record exists for the id. Otherwise the record is wrapped in a
        // Result so that DictAspect can add dictionary text, and the cast expects parseDictText to
        // have replaced the result with a JSONObject.
        SupplierAccessMgmt head = supplierAccessMgmtService.getById(id);
        if(head!=null){
            Result<?> result = Result.ok(head);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * Shared by the start and reject callbacks, and it writes the same partial fields that
     * completeCallBack writes on finish.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        //修改头表审批状态，流程id，流程类型
        SupplierAccessMgmt supplierAccessMgmt = new SupplierAccessMgmt();
        supplierAccessMgmt.setId(inputParamVO.getBusinessId());
        supplierAccessMgmt.setPubishAudit("1");
        supplierAccessMgmt.setPubishAuditStatus(outputParamVO.getAuditStatus());
        supplierAccessMgmt.setFlowId(outputParamVO.getProcessRootId());
        supplierAccessMgmt.setWorkFlowType(outputParamVO.getBpmnType());
        supplierAccessMgmtService.updateById(supplierAccessMgmt);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account string is split on "_": with two or more parts the second part is the
        // sub-account, otherwise the whole string is used. For example, "a_b_c_d" gives
        // sub-account b, task id c and process instance id d.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),
                account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // Builds the external pass and reject links for this approver from the same sub-account,
        // process, business type and business id.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // When variables are present, that same map is reused, so the keys added below are written
        // into the input DTO's own variables and carry over to the next approver in the caller's
        // loop.
        Map<String,Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());//当前办理人，方便内部审批填写消息内容
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        // In-progress messages carry businessId, businessType and, when present, the task and
        // process instance ids needed to act on the task. Every other status sends only the record
        // id.
        if(AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())){
            paramObj.put("businessId",inputParamVO.getBusinessId());
            paramObj.put("businessType",inputParamVO.getBusinessType());
            if(account.split("_").length > 2){
                paramObj.put("taskId",account.split("_")[2]);
            }
            if(account.split("_").length > 3){
                paramObj.put("processInstanceId",account.split("_")[3]);
            }
        }else {
            paramObj.put("id",inputParamVO.getBusinessId());
        }

        // Receivers and receiver parameters are both keyed by the current tenant, so each message
        // targets one sub-account within one tenant.
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * 供方P2P发消息
     */
    public void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object, String url, String businessType, String operateType) {
        // Any exception, including a failed contact lookup, is logged and swallowed, so
        // completeCallBack still goes on to the demand-item update.
        try {
            LoginUser loginUser =  SysUtil.getLoginUser();
            CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = (CoreInvokeSupplierRpcService) SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
            // The result maps each supplier els account to its contact list, and each entry
            // becomes one receive object that carries the same url.
            Map<String,Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList,businessType, operateType);
            JSONObject msgObj = new JSONObject();
            // Each message gets a fresh IdWorker id as its key.
            msgObj.put("msgKey", IdWorker.getIdStr());
            msgObj.put("busAccount", purchaseElsAccount);
            msgObj.put("businessType", businessType);
            msgObj.put("operateType", operateType);
            msgObj.put("businessObj", SysUtil.objectToJSON(object));
            // The current login user, if any, is attached as the sender object.
            msgObj.put("sendObj", loginUser);
            JSONArray array = new JSONArray();
            for(String toElsAccount : receiverMap.keySet()){
                JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
                JSONObject receiveObj = new JSONObject();
                receiveObj.put("toElsAccount",toElsAccount);
                receiveObj.put("urlParam",url);
                receiveObj.put("toSubAccountList",toSubAccountArray);
                array.add(receiveObj);
            }
            msgObj.put("receiveList", array);
            MqUtil.sendBusMsg(msgObj.toJSONString());
        }catch (Exception e){
            log.error("sendMsg failed:",e);
        }
    }
}
