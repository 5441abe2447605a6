/*
 * Reacts to workflow events for a supplier qualification request: each callback first writes the
 * new audit status and process root id onto the head record, then, depending on the event,
 * notifies approvers or the submitter through the message bus. When the status reaches finished,
 * updateStatus also turns the request's attachments, fetched over RPC from the base service, into
 * supplier qualification file rows. Messages are built by parameterAssemble, which resolves the
 * recipient sub-account over RPC and adds approve/reject links, display variables and business
 * identifiers keyed by the current tenant. The tenant is read from TenantContext, so callbacks
 * need it set before they run.
 */
package com.selbelor.modules.qualification.adapter;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.qualification.entity.SupplierPurchaseQuaHead;
import com.selbelor.modules.qualification.mapper.SupplierPurchaseQuaHeadMapper;
import com.selbelor.modules.supplier.entity.SupplierQualificationFile;
import com.selbelor.modules.supplier.mapper.SupplierQualificationFileMapper;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Each of the four callbacks starts with updateStatus, so the head's status is saved before any
 * message is sent.
 */
@Component
public class SupplierPurchaseQualificationAdapter implements AuditOptCallBackService {

    @Resource
    private SupplierPurchaseQuaHeadMapper supplierPurchaseQuaHeadMapper;
    @Resource
    private SupplierQualificationFileMapper supplierQualificationFileMapper;

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * On submission one submitAudit message goes to each next approver; an empty approver list
     * sends nothing, while a null list throws.
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        this.updateStatus(inputParamVO,outputParamVO);
        // 发送消息
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
            MqUtil.sendBusMsg(TenantContext.getTenant(), "qualification", "submitAudit", msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        this.updateStatus(inputParamVO,outputParamVO);
        // 查询主表记录
        SupplierPurchaseQuaHead quaHead = supplierPurchaseQuaHeadMapper.selectById(inputParamVO.getBusinessId());
        // The head is read after updateStatus, so the JSON placed in the input DTO's params
        // carries the new status and replaces whatever params the caller passed.
        inputParamVO.setParams(JSONObject.toJSONString(quaHead));
        // Finished means final approval, so only the submitter gets auditPass; any other status
        // means the flow moved to another step and every next approver gets submitAudit.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 通过
            MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), "qualification", "auditPass", msgParamsVO);
        } else {
            // 流程未结束
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(TenantContext.getTenant(), "qualification", "submitAudit", msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        this.updateStatus(inputParamVO,outputParamVO);
        // Rejection reloads the head the same way as completion and notifies only the submitter
        // with auditReject.
        SupplierPurchaseQuaHead quaHead = supplierPurchaseQuaHeadMapper.selectById(inputParamVO.getBusinessId());
        inputParamVO.setParams(JSONObject.toJSONString(quaHead));
        MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), "qualification", "auditReject", msgParamsVO);
    }

    /**
     * Cancelling only saves the status; no message is sent.
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // 更新状态
        this.updateStatus(inputParamVO,outputParamVO);
    }

    /**
     * Partial update: only id, audit status and flow id are set, so updateById under the default
     * MyBatis-Plus field strategy skips the null fields and leaves other columns as they are.
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        SupplierPurchaseQuaHead quaHead =  new SupplierPurchaseQuaHead();
        quaHead.setId(inputParamVO.getBusinessId());
        quaHead.setAuditStatus(outputParamVO.getAuditStatus());
        quaHead.setFlowId(outputParamVO.getProcessRootId());
        supplierPurchaseQuaHeadMapper.updateById(quaHead);
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
            // 审批通过 保存附件为供应商资质文件
            SupplierPurchaseQuaHead savedHead = supplierPurchaseQuaHeadMapper.selectById(inputParamVO.getBusinessId());
            // Attachments are looked up with the qualification head id as their main id.
            List<PurchaseAttachmentDTO> attachmentList= invokeBaseRpcService.selectPurchaseAttachmentByMainId(inputParamVO.getBusinessId());
            if(CollectionUtil.isNotEmpty(attachmentList)){
                List<SupplierQualificationFile> list=new ArrayList<>();
                for(PurchaseAttachmentDTO item:attachmentList){
                    // Attachments without a file name are skipped; if all are skipped, the list
                    // stays empty and no insert is issued.
                    if(StrUtil.isNotBlank(item.getFileName())){
                        SupplierQualificationFile supplierQualificationFile=new SupplierQualificationFile();
                        // Same-named properties are copied first, and the lines below then set the
                        // fields whose names differ or that need fixed values.
                        BeanUtils.copyProperties(item,supplierQualificationFile);
                        supplierQualificationFile.setSupplierAccount(savedHead.getToElsAccount());
                        supplierQualificationFile.setElsAccount(savedHead.getToElsAccount());
                        supplierQualificationFile.setFileAddress(item.getFilePath());
                        // fbk1 equal to "1" marks the file as required; any other value, null
                        // included, gives "0".
                        if("1".equals(item.getFbk1())){
                            supplierQualificationFile.setIsRequired("1");
                        }else{
                            supplierQualificationFile.setIsRequired("0");
                        }
                        // Validity is flagged only when both dates exist; e.g. an effective date
                        // with no expiry date gives "0", though both dates are still copied below.
                        if(null==item.getExpiryDate() || null==item.getEffectiveDate()) {
                            supplierQualificationFile.setIsSetValid("0");
                        }else{
                            supplierQualificationFile.setIsSetValid("1");
                        }
                        supplierQualificationFile.setUploadUserType("1");
                        supplierQualificationFile.setUploadDate(item.getUploadTime());
                        supplierQualificationFile.setUploadBy(item.getCreateBy());
                        supplierQualificationFile.setEndValidTime(item.getExpiryDate());
                        supplierQualificationFile.setStartValidTime(item.getEffectiveDate());
                        // Clears any id that copyProperties took from the attachment, so the new
                        // row does not reuse the attachment's id.
                        supplierQualificationFile.setId(null);
                        supplierQualificationFile.setCreateTime(new Date());
                        supplierQualificationFile.setUpdateTime(new Date());
                        list.add(supplierQualificationFile);
                    }

                }
                if(CollectionUtil.isNotEmpty(list)) {
                    // insertBatchSomeColumn writes all collected rows in one insert statement.
                    supplierQualificationFileMapper.insertBatchSomeColumn(list);
                }
            }
        }
    }


    /**
     * Builds the message for one recipient; the receiver map and the receive-param map are both
     * keyed by the same current tenant.
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The sub-account is the second underscore-separated segment when there is one, e.g.
        // "x_1001" gives "1001", while a plain "1001" is used as it is; a null account throws.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),
                account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        // Approve and reject links are made for this recipient from the process root id and the
        // business id, under the qualification business type.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), "qualification", inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), "qualification", inputParamVO.getBusinessId());
        // When variables exist, the name and both links are added to the map the getter returned,
        // not to a new map.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);
        // Only an audit still in progress adds the view-page URL parameter; a null audit status
        // throws here.
        if (outputParamVO.getAuditStatus().equals(AuditStatusEnum.AUDIT_DOING.getValue())) {
            String url = "id=" + inputParamVO.getBusinessId() + "&autoSkip=1&page=view";
            msgParamsVO.setUrlParam(url);
        }
        // The business id and type go with the message so the receiver can find the qualification
        // request for this tenant.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", "qualification");
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
