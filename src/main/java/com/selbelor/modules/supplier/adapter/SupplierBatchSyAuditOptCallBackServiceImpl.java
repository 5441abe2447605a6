/*
 * Handles approval-workflow events for supplier batch processing documents. Each of the four
 * callbacks (start, node pass, reject, withdraw) first runs updateStatus, which saves the audit
 * status and flow id on the head record. The callbacks then send bus messages and update DingTalk
 * to-do items. When the status reaches finished, updateStatus also sends every item line to SAP
 * and saves the lines with their results. Messages are built by parameterAssemble after the status
 * update, so they read the head record as it stands after the update.
 */
package com.selbelor.modules.supplier.adapter;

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
import com.selbelor.modules.dingTalk.DingTalkFlowDaiBanService;
import com.selbelor.modules.dingTalk.DingTalkFlowTypeEnum;
import com.selbelor.modules.supplier.entity.SupplierBatchSyHead;
import com.selbelor.modules.supplier.entity.SupplierBatchSyItem;
import com.selbelor.modules.supplier.service.SupplierBatchSyHeadService;
import com.selbelor.modules.supplier.service.SupplierBatchSyItemService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 供应商批量处理单---审批回调
 */
@Service
public class SupplierBatchSyAuditOptCallBackServiceImpl implements AuditOptCallBackService {
    @Resource
    private SupplierBatchSyHeadService supplierBatchSyHeadService;
    @Resource
    private SupplierBatchSyItemService supplierBatchSyItemService;
    @Resource
    private InvokeAccountRpcService invokeAccountRpcService;
    @Autowired
    @Lazy
    private DingTalkFlowDaiBanService dingTalkFlowDaiBanService;

    /**
     * Unlike the access callback, the message business type here comes from the input, not a fixed
     * name.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 启动时回调
        updateStatus(inputParamVO,outputParamVO);
        // One message goes to each next approver, because parameterAssemble builds
        // recipient-specific approve and reject links.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
            String operataion = "submitAudit";
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }

        //给待办赋值
        dingTalkFlowDaiBanService.startDdFlowDaiBanCallBack(inputParamVO.getTaskId(),inputParamVO.getBusinessId(),
                inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(),
                outputParamVO.getNextAuditUserList(), DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getValue(),DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getUrl());
    }

    /**
     * When the flow is finished, one "auditPass" message goes to the submitter; otherwise
     * "submitAudit" goes to each next approver. The SAP send in updateStatus has already run
     * before either message is sent.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 节点通过时回调
        updateStatus(inputParamVO,outputParamVO);
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) ){
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        }else{
            //审核中
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,account);
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "submitAudit", msgParamsVO);
            }
        }

        //回调更新待办数据
        dingTalkFlowDaiBanService.completeDdFlowDaiBanCallBack(inputParamVO.getTaskId(),inputParamVO.getBusinessId(),
                inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(),
                outputParamVO.getNextAuditUserList(),outputParamVO.getAuditStatus(),outputParamVO.getOpinion(), DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getValue(),DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getUrl());
    }

    /**
     * Only the submitter is notified of a rejection, with operation "auditReject".
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 节点驳回时回调
        updateStatus(inputParamVO,outputParamVO);
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
        //回调更新消息、待办数据
        dingTalkFlowDaiBanService.rejectDdFlowDaiBanCallBack(inputParamVO.getTaskId(),inputParamVO.getBusinessId(),
                inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(),
                outputParamVO.getNextAuditUserList(),outputParamVO.getAuditStatus(), DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getValue(),DingTalkFlowTypeEnum.SUPPLIER_BATCH_SY_AUDIT_OPT_CALLBACK_SERVICE_IMPL.getUrl());
    }

    /**
     * A withdrawal sends no bus message; it only saves the status and clears the to-do items for
     * the next approvers.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 节点撤回时回调
        updateStatus(inputParamVO,outputParamVO);
        dingTalkFlowDaiBanService.cancelDdFlowDaiBanCallBack(inputParamVO.getBusinessId(),
                inputParamVO.getAuditSubject(),inputParamVO.getAuditSubject(),
                outputParamVO.getNextAuditUserList());
    }

    /**
     * 通过id查询数据
     */
    public JSONObject getDataById(String id) {
        // Always returns null.
        return null;
    }

    /**
     * Unlike the access callback, this writes only audit status and flow id, not the workflow
     * type.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
        // A fresh entity is used, with only id, audit status and flow id set, rather than the
        // loaded record.
        SupplierBatchSyHead head=new SupplierBatchSyHead();
        head.setId(inputParamVO.getBusinessId());
        head.setAuditStatus(outputParamVO.getAuditStatus());
        head.setFlowId(outputParamVO.getProcessRootId());
        supplierBatchSyHeadService.updateById(head);
        // Throws if the audit status is null, because the call is made on the returned value.
        if(outputParamVO.getAuditStatus().equals(AuditStatusEnum.AUDIT_FINISH.getValue())){
            //审批完成后调用sap
            List<SupplierBatchSyItem> itemList = supplierBatchSyItemService.selectByMainId(head.getId());
            // Collects the line results, whether each send succeeded or failed, so they can be
            // saved in one batch call.
            List<SupplierBatchSyItem> itemUpdateList=new ArrayList<>();
            // Each item is sent on its own; one failure is recorded on that item and does not stop
            // the rest.
            for(SupplierBatchSyItem item: itemList){
                // Returns either the line returned by the head service or the same line marked as
                // failed.
                SupplierBatchSyItem itemUpdate = sendToSap(item);
                itemUpdateList.add(itemUpdate);
            }
            //再更新
            supplierBatchSyItemService.updateBatchById(itemUpdateList);
        }
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String account){
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account name is split on "_" and the second part is used when there is one, so
        // "1000_buyer01" looks up "buyer01" and "buyer01" looks up itself; any further parts are
        // ignored.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // Both links carry this recipient's account, the flow root id and the business type and
        // id, so each approver gets their own pair.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // Message parameters come from the head record with dictionary text applied, not from the
        // flow variables; a missing head makes the cast below fail.
        SupplierBatchSyHead head = supplierBatchSyHeadService.getById(inputParamVO.getBusinessId());
        // The head is wrapped in a Result so that DictAspect can add dictionary text to it. The
        // cast two lines below relies on parseDictText having replaced the result with a
        // JSONObject.
        Result<?> result = Result.ok(head);
        DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
        dictAspect.parseDictText(result);
        JSONObject jsonObject = (JSONObject) result.getResult();
        // Parsed again into a separate map so the added keys do not change the dictionary result.
        Map<String,Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
        // Besides the head fields, the template gets the recipient's real name and the two
        // approval links.
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // The receiver parameters are keyed by tenant, matching receiverMap, and carry only the
        // business id and type.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId",inputParamVO.getBusinessId());
        paramObj.put("businessType",inputParamVO.getBusinessType());
        receiveParamMap.put(TenantContext.getTenant(),paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

    /**
     * 发送sap，失败时在行上记录错误信息
     */
    public SupplierBatchSyItem sendToSap(SupplierBatchSyItem item){
        // A failure on one line is caught here so that updateStatus can go on with the remaining
        // lines.
        try {
            SupplierBatchSyItem syItem = supplierBatchSyHeadService.sendToSap(item);
            return  syItem;
        }catch (Exception e){
            // "E" marks a failed send; the exception text is kept on the row so the error can be
            // seen later.
            item.setSapStatus("E");
            // On failure the line is saved here at once. updateStatus later saves it again in the
            // batch update with the same values.
            item.setSapMsg(e.toString());
            supplierBatchSyItemService.updateById(item);
            return item;
        }
    }
}
