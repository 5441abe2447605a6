/*
 * Reacts to workflow audit events for a supplier master-data change request. Every callback first
 * writes the audit status, process root id and BPMN type onto the audit-info record keyed by the
 * input business id. Most then mirror a status onto the master-data row named by the audit info's
 * relation id. The audit info is parsed from the input's params JSON, falling back to a database
 * read by business id when the parse yields null. Only a finished audit copies the requested
 * values onto master data; start and in-progress completion notify the next auditors, while pass
 * and reject notify the submitter.
 */
package com.selbelor.modules.supplier.adapter;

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
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterDataAuditInfo;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataAuditInfoMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SupplierMasterModifyAuditOptCallBackServiceImpl implements AuditOptCallBackService {
    @Autowired
    private SupplierMasterDataMapper supplierMasterDataMapper;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Autowired
    private SupplierMasterDataAuditInfoMapper supplierMasterDataAuditInfoMapper;
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);

        // If the parse yields null, the stored record is used instead; the resulting audit info
        // must be non-null for the relation-id read that follows.
        SupplierMasterDataAuditInfo auditInfo = JSONObject.parseObject(inputParamVO.getParams(), SupplierMasterDataAuditInfo.class);
        if(auditInfo == null) {
            auditInfo = supplierMasterDataAuditInfoMapper.selectById(inputParamVO.getBusinessId());
        }
        SupplierMasterData masterData = supplierMasterDataMapper.selectById(auditInfo.getRelationId());
        if(masterData!=null){
            masterData.setAuditStatus(outputParamVO.getAuditStatus());
            supplierMasterDataMapper.updateById(masterData);
        }

        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType() + "_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        //审核通过
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            SupplierMasterDataAuditInfo auditInfo = JSONObject.parseObject(inputParamVO.getParams(), SupplierMasterDataAuditInfo.class);
            if(auditInfo == null) {
                auditInfo = supplierMasterDataAuditInfoMapper.selectById(inputParamVO.getBusinessId());
            }
            SupplierMasterData masterData = supplierMasterDataMapper.selectById(auditInfo.getRelationId());
            SupplierMasterData supplierMasterData = new SupplierMasterData();
            // Properties with matching names are copied from the audit info onto a blank
            // master-data entity, so the request's values become the new master data.
            BeanUtils.copyProperties(auditInfo, supplierMasterData);
            // The id is set after the copy so that the update is keyed by the master-data row's
            // id, whatever the copy put there. This also requires that row to exist.
            supplierMasterData.setId(masterData.getId());
            supplierMasterData.setAuditStatus(outputParamVO.getAuditStatus());
            supplierMasterDataMapper.updateById(supplierMasterData);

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
        SupplierMasterDataAuditInfo auditInfo = JSONObject.parseObject(inputParamVO.getParams(), SupplierMasterDataAuditInfo.class);
        if(auditInfo == null) {
            auditInfo = supplierMasterDataAuditInfoMapper.selectById(inputParamVO.getBusinessId());
        }

        SupplierMasterData masterData = supplierMasterDataMapper.selectById(auditInfo.getRelationId());
        if(masterData!=null){
            masterData.setAuditStatus(outputParamVO.getAuditStatus());
            supplierMasterDataMapper.updateById(masterData);
        }

        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);

        SupplierMasterDataAuditInfo auditInfo = JSONObject.parseObject(inputParamVO.getParams(), SupplierMasterDataAuditInfo.class);
        if(auditInfo == null) {
            auditInfo = supplierMasterDataAuditInfoMapper.selectById(inputParamVO.getBusinessId());
        }
        SupplierMasterData masterData = supplierMasterDataMapper.selectById(auditInfo.getRelationId());
        SupplierMasterData supplierMasterData = new SupplierMasterData();
        supplierMasterData.setId(masterData.getId());
        supplierMasterData.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
        supplierMasterDataMapper.updateById(supplierMasterData);
    }

    /**
     * Reads the audit-info record, not master data. It returns null when the record is absent;
     * otherwise it returns the dictionary-translated JSONObject that parseDictText leaves in the
     * Result.
     */
    public JSONObject getDataById(String id) {
        SupplierMasterDataAuditInfo head = supplierMasterDataAuditInfoMapper.selectById(id);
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
     * Writes only the audit-info record, never master data; callers mirror status onto master data
     * themselves.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        SupplierMasterDataAuditInfo auditInfo = new SupplierMasterDataAuditInfo();
        auditInfo.setId(inputParamVO.getBusinessId());
        auditInfo.setAuditStatus(outputParamVO.getAuditStatus());
        auditInfo.setFlowId(outputParamVO.getProcessRootId());
        auditInfo.setWorkFlowType(outputParamVO.getBpmnType());
        supplierMasterDataAuditInfoMapper.updateById(auditInfo);
    }
    /**
     * Resolves the receiver from the account string: with two or more underscore parts the second
     * is the sub-account, otherwise the first is. Business id and type go into the receive params
     * for every status, including pass and reject notices.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO,AuditOutputParamDTO outputParamVO,String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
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
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // Task and process-instance ids are added only when the account string has a third or
        // fourth part. For example, x_u1_t9_p7 yields u1, t9 and p7, while a bare u1 yields
        // neither id.
        if(account.split("_").length > 2) {
            paramObj.put("taskId", account.split("_")[2]);
        }
        if(account.split("_").length > 3) {
            paramObj.put("processInstanceId", account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
