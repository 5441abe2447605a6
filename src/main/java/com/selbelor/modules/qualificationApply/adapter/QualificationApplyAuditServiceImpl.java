/*
 * Receives the workflow engine's callbacks for qualification applications: each start, complete,
 * reject or cancel event first copies the audit status and process root id onto the stored
 * application through updateStatus, then sends messages to the relevant users or cleans up. When
 * an audit finishes, the application's attachments are merged into the supplier's standing
 * qualification files by file type, and the application's bill status is set. Each message is
 * built by parameterAssemble, which resolves the receiver's sub-account over RPC and fills in the
 * external pass and reject links. All sends go out through MqUtil under the current tenant.
 */
package com.selbelor.modules.qualificationApply.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.service.ElsMsgRecordService;
import com.selbelor.modules.qualificationApply.entity.QualificationApply;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;
import com.selbelor.modules.qualificationApply.mapper.QualificationApplyMapper;
import com.selbelor.modules.qualificationApply.service.QualificationApplyFileService;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.service.SupplierQualificationFileService;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QualificationApplyAuditServiceImpl  implements AuditOptCallBackService{
    @Autowired
    QualificationApplyMapper qualificationApplyMapper;
    @Autowired
    QualificationApplyFileService qualificationApplyFileService;
    @Autowired
    InvokeAccountRpcService invokeAccountRpcService;
    
    @Autowired
	private ElsMsgRecordService elsMsgRecordService;

    @Autowired
    private SupplierQualificationFileService supplierQualificationFileService;


    /**
     * Runs when a flow starts: records the new status, then sends one "submitAudit" message to
     * each user in the next audit list. If that list is empty, no message is sent.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
        for(String account : outputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
            // The link opens the application by its business id in view mode, with autoSkip=1.
            String urlParam = String.format("id=%s&autoSkip=1&page=view", inputParamDTO.getBusinessId());
            msgParamsVO.setUrlParam(urlParam);
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "submitAudit", msgParamsVO);
        }
    }



    /**
     * Builds a new supplier qualification row from an application attachment. The id is cleared so
     * that saving inserts a fresh record rather than overwriting the attachment's id, and both
     * account fields are set to the supplier.
     */
    private SupplierQualificationFile insertFile(QualificationApplyFile file,String toElsAccount){
        SupplierQualificationFile returnFile=new SupplierQualificationFile();
        BeanUtils.copyProperties(file,returnFile);
        returnFile.setId(null);
        returnFile.setSupplierAccount(toElsAccount);
        returnFile.setElsAccount(toElsAccount);
        return returnFile;
    }

    /**
     * Overwrites the existing supplier file with the same file type with the attachment's
     * properties. The looked-up row's own id is saved first and put back after the copy, so the
     * save updates that row. It is only called for types already present in the map.
     */
    private SupplierQualificationFile updateFile(QualificationApplyFile file,Map<String, SupplierQualificationFile> map,String toElsAccount){
        SupplierQualificationFile returnFile=map.get(file.getFileType());
        String oldId=returnFile.getId();
        BeanUtils.copyProperties(file,returnFile);
        returnFile.setId(oldId);
        returnFile.setSupplierAccount(toElsAccount);
        returnFile.setElsAccount(toElsAccount);
        return returnFile;
    }

    /**
     * Runs when an audit step completes. The head is reloaded after updateStatus, so the JSON
     * placed in params already carries the new audit status.
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamVO, outputParamDTO);
        QualificationApply dbHead =qualificationApplyMapper.selectById(inputParamVO.getBusinessId());
        inputParamVO.setParams(JSONObject.toJSONString(dbHead));
        // Only a finished audit publishes the attachments to the supplier; any other status passes
        // the application on to the next auditors.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
            List<QualificationApplyFile> qualificationApplyFiles =qualificationApplyFileService.selectByHeadId(inputParamVO.getBusinessId());
            List<SupplierQualificationFile> supplierQualificationFiles=supplierQualificationFileService.queryByElsAccount(dbHead.getSupplierAccount());
            // Indexes the supplier's current files by file type; if two share a type, the merge
            // function keeps the first one.
            Map<String, SupplierQualificationFile> map=supplierQualificationFiles.stream().collect(Collectors.toMap(SupplierQualificationFile::getFileType,p->p,(a,b)->a));
            // Splits the attachments on whether the supplier lacks their type. Example: the
            // supplier holds types A and B and the application carries A and C; then C lands in
            // the true group and is inserted, and A lands in the false group and overwrites the
            // stored A row.
            qualificationApplyFiles.stream().collect(Collectors.groupingBy(s->(!(map.containsKey(s.getFileType())))))
                    .forEach((flag, list) -> {
                        if(flag){
                            List<SupplierQualificationFile> inserFile=list.stream().map(s->insertFile(s,dbHead.getSupplierAccount())).collect(Collectors.toList());
                            supplierQualificationFileService.saveBatch(inserFile);
                        }else{
                            List<SupplierQualificationFile> updateFile=list.stream().map(s->updateFile(s,map,dbHead.getSupplierAccount())).collect(Collectors.toList());
                            supplierQualificationFileService.saveOrUpdateBatch(updateFile);
                        }
            });
            // The status is written only after both batch saves have returned.
            dbHead.setBillStatus("4");
            qualificationApplyMapper.updateById(dbHead);
            //同意
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamDTO, outputParamDTO.getSubmitUser());
            msgParamsVO.setUrlParam(null);
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        } else {
            // For an unfinished audit, each next auditor gets a "submitAudit" message, built the
            // same way as in startCallBack.
            for(String account : outputParamDTO.getNextAuditUserList()) {
                inputParamVO.setParams(JSONObject.toJSONString(dbHead));
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamDTO, account);
                String urlParam = String.format("id=%s&autoSkip=1&page=view", inputParamVO.getBusinessId());
                msgParamsVO.setUrlParam(urlParam);
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "submitAudit", msgParamsVO);
            }
        }
    }

    public static int find1(String fileType,List<QualificationApplyFile> qualificationApplyFiles){
        int res=-1;
        for (int i = 0; i < qualificationApplyFiles.size(); i++) {
            if(!Objects.equals(qualificationApplyFiles.get(i).getFileType(), fileType)){
                res=i;
                break;
            }
        }
        return res;
    }

    /**
     * On rejection, the status is recorded and an "auditReject" message without a link is sent to
     * each user in the next audit list.
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
        for(String account : outputParamDTO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
            msgParamsVO.setUrlParam(null);
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);
        }
    }

    /**
     * On cancel, the status is recorded, then message records matching the application's id are
     * deleted; the Optional skips the delete when the application is not found.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        updateStatus(inputParamDTO, outputParamDTO);
        QualificationApply dbHead =qualificationApplyMapper.selectById(inputParamDTO.getBusinessId());
  		Optional.ofNullable(dbHead).map(BaseEntity::getId).ifPresent(s->elsMsgRecordService.deleteElsMsgByContent(s));
    }

    /**
     * Expects the application to exist: the entity loaded by business id is used without a null
     * check. The flow's process root id is stored as the application's flow id.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        QualificationApply qualificationApply = qualificationApplyMapper.selectById(inputParamVO.getBusinessId());
        qualificationApply.setAuditStatus(outputParamVO.getAuditStatus());
        qualificationApply.setFlowId(outputParamVO.getProcessRootId());
        qualificationApplyMapper.updateById(qualificationApply);
    }

    /**
     * Builds a message for a single receiver under the current tenant. Both receiverMap and
     * receiveParamMap are keyed by the tenant, and the latter carries the business id and type.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // An account containing "_" is looked up by its second segment, otherwise by the whole
        // string. Example: "100_2001" gives "2001", "a_b_c" gives "b", and "admin" gives "admin".
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant()
                , account.split("_").length>1?account.split("_")[1]:account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        // A fresh map is used when no variables were passed in; otherwise the receiver's name and
        // the two audit links are put into the map the input returns.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap() : inputParamVO.getVariables();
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
