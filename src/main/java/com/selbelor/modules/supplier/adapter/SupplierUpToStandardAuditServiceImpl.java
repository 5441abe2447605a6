/*
 * Handles workflow audit callbacks for supplier up-to-standard records, loading each record by a
 * primary key equal to the business id. Every callback first runs updateStatus to write the audit
 * status, flow id and needAudit flag back. Messages are then built per recipient by
 * parameterAssemble and sent on the message bus under the current tenant. Completion also stores
 * the first next approver's real name as the audit handler. A finished audit hands the record to
 * srmQualifiedSupplierToSAP, notifies the submitter and calls updateByLevel; other statuses notify
 * the next approvers, reject notifies the listed users, and cancel deletes matching message
 * records.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.service.ElsMsgRecordService;
import com.selbelor.modules.supplier.entity.SupplierUpToStandard;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierUpToStandardService;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SupplierUpToStandardAuditServiceImpl implements AuditOptCallBackService {


    /**
     * Used both to load the record by id and to set the audit handler through an update wrapper.
     */
    @Autowired
    SupplierUpToStandardService supplierUpToStandardService;

    @Autowired
    InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private ElsMsgRecordService elsMsgRecordService;

    @Autowired
    private SupplierMasterDataService supplierMasterDataService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {

        // 1.审核状态回写
        this.updateStatus(inputParamDTO, outputParamDTO);

        // 2.通知下一审批人
        for (String account : outputParamDTO.getNextAuditUserList()) {

            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, account);
            // With business id R1 this gives id=R1&autoSkip=1&page=view as the message link
            // parameter.
            String urlParam = String.format("id=%s&autoSkip=1&page=view",
                    inputParamDTO.getBusinessId());
            msgParamsVO.setUrlParam(urlParam);
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "submitAudit", msgParamsVO);

        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamDTO) {
        // 1.审核状态回写
        this.updateStatus(inputParamVO, outputParamDTO);
        // Loaded after updateStatus so the serialized params include the status just written.
        SupplierUpToStandard dbHead = supplierUpToStandardService.getById(
                inputParamVO.getBusinessId());
        inputParamVO.setParams(JSONObject.toJSONString(dbHead));
        // 2.通知
        ElsSubAccountDTO subAccount = null;
        // Only the first next approver is looked up. Its entry is split on underscore: the first
        // part goes where parameterAssemble passes the tenant, and the second part is used as the
        // sub-account. With a null or empty list the handler stays null.
        if(outputParamDTO.getNextAuditUserList() !=null && outputParamDTO.getNextAuditUserList().size()>0){
            subAccount = invokeAccountRpcService.getAccount(
                    outputParamDTO.getNextAuditUserList().get(0).split("_")[0], outputParamDTO.getNextAuditUserList().get(0).split("_")[1]);
        }
        // The handler update matches on the text before the first underscore of the business id:
        // R1_2 updates id R1, and an id without an underscore is used whole.
        String id = inputParamVO.getBusinessId().split("_")[0];
        // Runs on every completion, so a finished audit with no next approvers sets the audit
        // handler to null.
        supplierUpToStandardService.update(new LambdaUpdateWrapper<SupplierUpToStandard>()
                .set(SupplierUpToStandard::getAuditHandler, subAccount==null?null:subAccount.getRealname())
                .eq(SupplierUpToStandard::getId, id));
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            // The pass notice goes to the submitter without a link and is built before the record
            // is handed to srmQualifiedSupplierToSAP.
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamDTO, outputParamDTO.getSubmitUser());
            msgParamsVO.setUrlParam(null);
            supplierUpToStandardService.srmQualifiedSupplierToSAP(dbHead);
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
            // Runs last, using the supplier account of the record loaded at the start of this
            // completion.
            supplierMasterDataService.updateByLevel(dbHead.getSupplierAccount());
        } else {
            // Any status other than finished notifies each next approver with the view link,
            // reserializing params from the same dbHead on each pass.
            for (String account : outputParamDTO.getNextAuditUserList()) {
                inputParamVO.setParams(JSONObject.toJSONString(dbHead));
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamDTO, account);
                String urlParam = String.format("id=%s&autoSkip=1&page=view",
                        inputParamVO.getBusinessId());
                msgParamsVO.setUrlParam(urlParam);
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "submitAudit", msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // 1.审核状态回写
        this.updateStatus(inputParamDTO, outputParamDTO);
        // 2.通知被审核人
        for (String account : outputParamDTO.getNextAuditUserList()) {

            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, account);
            // Each listed user gets an auditReject notice with no link parameter.
            msgParamsVO.setUrlParam(null);
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);

        }
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // 1.审核状态回写
        this.updateStatus(inputParamDTO, outputParamDTO);
        SupplierUpToStandard dbHead = supplierUpToStandardService.getById(
                inputParamDTO.getBusinessId());
        // Message records whose content matches the record id are deleted only when the record
        // exists and has an id.
        Optional.ofNullable(dbHead).map(SupplierUpToStandard::getId).ifPresent(s -> elsMsgRecordService.deleteElsMsgByContent(s));
    }

    /**
     * Loads the record by primary key and sets needAudit to 1, along with the returned audit
     * status and process root id. It then saves through the service; every callback runs this
     * first.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO) {
        SupplierUpToStandard dbHead = supplierUpToStandardService.getById(inputParamVO.getBusinessId());
        dbHead.setAuditStatus(outputParamVO.getAuditStatus());
        dbHead.setNeedAudit("1");
        dbHead.setFlowId(outputParamVO.getProcessRootId());
        supplierUpToStandardService.updateById(dbHead);
    }

    /**
     * Builds a message for one recipient. The sub-account is the second underscore part of the
     * account, or the whole string when there is no underscore, and is resolved through the
     * account RPC for the current tenant. The receiver and receive-param maps each hold a single
     * entry keyed by that tenant.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),
                account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // 生成外部审批链接
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(),
                inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        // With no input variables a fresh map is used. Otherwise userName and the pass and reject
        // links are put into the map returned by getVariables, replacing any keys of the same
        // name.
        Map<String, Object> paramMap = (inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables());
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }

}
