/*
 * Handles workflow callbacks for the result audit of a supplier rectification report, keeping the
 * purchase head and its linked sale heads in step. Start, reject, cancel and unfinished completion
 * steps all set the evaluated rectification status, while a finished audit sets the rectified
 * status. updateStatus writes the result audit status, flow code, flow type, rectification status
 * and conclusion to the purchase head. It then copies the status and conclusion onto every sale
 * head whose relation id is the business id. parameterAssemble builds bus messages with approval
 * links, task ids and a company name label.
 */
package com.selbelor.modules.quality.service.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.eightReport.rpc.service.InvokeMainDataRpcService;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.quality.entity.PurchaseSupplierRectificationReportHead;
import com.selbelor.modules.quality.entity.SaleSupplierRectificationReportHead;
import com.selbelor.modules.quality.enumerate.SupplierRectificationStatusEnum;
import com.selbelor.modules.quality.mapper.PurchaseRetificationReviewTeamMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportHeadMapper;
import com.selbelor.modules.quality.mapper.PurchaseSupplierRectificationReportItemMapper;
import com.selbelor.modules.quality.mapper.SaleSupplierRectificationReportHeadMapper;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implements the same workflow callback contract as the pre-audit handler, but it tracks the
 * result audit fields and the rectification status.
 */
@Service("supplierRetificationResultAuditOptCallBackServiceImpl")
public class SupplierRetificationResultAuditOptCallBackServiceImpl implements AuditOptCallBackService {

    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;

    @Resource
    private PurchaseSupplierRectificationReportHeadMapper purchaseSupplierRectificationReportHeadMapper;

    @Resource
    private PurchaseSupplierRectificationReportItemMapper purchaseSupplierRectificationReportItemMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Resource
    private PurchaseRetificationReviewTeamMapper purchaseRetificationReviewTeamMapper;

    @Resource
    private SaleSupplierRectificationReportHeadMapper saleSupplierRectificationReportHeadMapper;


    @Resource
    private InvokeMainDataRpcService invokeMainDataRpcService;
    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        String bussinessId = inputParamVO.getBusinessId();
        PurchaseSupplierRectificationReportHead purchaseSupplierRectificationReportHead = purchaseSupplierRectificationReportHeadMapper.selectById(bussinessId);
        // Blocks a repeat submission while the result audit is in progress. It checks
        // resultAuditStatus, not the pre-audit status, and must run before updateStatus overwrites
        // that field.
        if(AuditStatusEnum.AUDIT_DOING.getValue().equals(purchaseSupplierRectificationReportHead.getResultAuditStatus())){
            throw new ELSBootException(I18nUtil.translate("i18n_alert_APtFIOIOGUQLsWxOVBDJUz_9e87c37c","当前单据已经已经处于流程中，不能重复提交审批"));
        }
        updateStatus(inputParamVO, outputParamVO, SupplierRectificationStatusEnum.EVALUATIONED.getValue());
        // Each next auditor gets its own message; BPMN flows prefix the operation with the flow
        // type value.
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            String operataion = "submitAudit";
            if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                operataion = outputParamVO.getBpmnType()+"_submitAudit";
            }
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
        }
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // A finished audit moves the report to the rectified status and notifies only the
        // submitter. Intermediate steps keep the evaluated status and notify the next auditors.
        if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
            updateStatus(inputParamVO, outputParamVO, SupplierRectificationStatusEnum.RECTIFICATIONED.getValue());
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
        }else{
            updateStatus(inputParamVO, outputParamVO, SupplierRectificationStatusEnum.EVALUATIONED.getValue());
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                String operataion = "submitAudit";
                if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
                    operataion = outputParamVO.getBpmnType()+"_submitAudit";
                }
                MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
            }
        }
    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Rejection falls back to the evaluated status and sends auditReject to the submitter
        // only.
        updateStatus(inputParamVO, outputParamVO, SupplierRectificationStatusEnum.EVALUATIONED.getValue());
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO,  outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Blank params become an empty JSON object, so the conclusion is cleared in every case.
        String params = inputParamVO.getParams();
        JSONObject paramsJsonObject = new JSONObject();
        if(StringUtils.isNotBlank(params)) {
            paramsJsonObject = JSONObject.parseObject(params);
        }
        // With the conclusion key set to null, updateStatus reads a null conclusion, so a
        // cancelled audit clears the conclusion on both purchase and sale heads instead of keeping
        // the submitted one.
        paramsJsonObject.put("rectificationConclusion", null);
        // The altered params are written back onto the input object; this is what updateStatus
        // reads next. Callers holding the same input object see the change.
        inputParamVO.setParams(paramsJsonObject.toJSONString());
        updateStatus(inputParamVO, outputParamVO, SupplierRectificationStatusEnum.EVALUATIONED.getValue());
    }

    @Override
    public JSONObject getDataById(String id) {
        // Looks up a sale head by the given id, not a purchase head. It returns null when none
        // exists and otherwise returns dictionary-translated JSON, which assumes parseDictText
        // leaves a JSONObject as the result.
        SaleSupplierRectificationReportHead dto = saleSupplierRectificationReportHeadMapper.selectById(id);
        if (dto != null) {
            Result<?> result = Result.ok(dto);
            DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
            dictAspect.parseDictText(result);
            JSONObject jsonObject = (JSONObject) result.getResult();
            return jsonObject;
        }
        return null;
    }

    /**
     * The rectificationStatus argument decides whether the conclusion from params is kept. The
     * same value is written to the purchase head and to the linked sale heads.
     */
    private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String rectificationStatus) {
        PurchaseSupplierRectificationReportHead supplierRectificationReportHead = new PurchaseSupplierRectificationReportHead();
        supplierRectificationReportHead.setId(inputParamVO.getBusinessId());
        supplierRectificationReportHead.setResultAuditStatus(outputParamVO.getAuditStatus());
        supplierRectificationReportHead.setResultFlowCode(outputParamVO.getProcessRootId());
        supplierRectificationReportHead.setWorkFlowType(outputParamVO.getBpmnType());
        supplierRectificationReportHead.setRectificationStatus(rectificationStatus);
        String params = inputParamVO.getParams();
        JSONObject paramsJsonObject = null;
        if(StringUtils.isNotBlank(params)) {
            paramsJsonObject = JSONObject.parseObject(params);
        }

        // In the evaluated state, the conclusion is taken from the params JSON when params are
        // present.
        if(paramsJsonObject!=null&& SupplierRectificationStatusEnum.EVALUATIONED.getValue().equals(rectificationStatus)){
            supplierRectificationReportHead.setRectificationConclusion(paramsJsonObject.getString("rectificationConclusion"));
        }else{
            // The rectified state also takes the conclusion from params. Any other status, or
            // blank params, stores null.
            if(paramsJsonObject!=null&& SupplierRectificationStatusEnum.RECTIFICATIONED.getValue().equals(rectificationStatus)){
                supplierRectificationReportHead.setRectificationConclusion(paramsJsonObject.getString("rectificationConclusion"));
            }else{
                supplierRectificationReportHead.setRectificationConclusion(null);
            }

        }
        // The purchase head is updated first by id; the sale side is matched through its relation
        // id rather than its own id.
        purchaseSupplierRectificationReportHeadMapper.updateById(supplierRectificationReportHead);
        // Set clauses in the wrapper write their values even when null, so a cleared conclusion is
        // also cleared on the sale heads.
        UpdateWrapper<SaleSupplierRectificationReportHead> updateWrapper = new UpdateWrapper<>();
        updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationStatus,rectificationStatus);
        updateWrapper.lambda().set(SaleSupplierRectificationReportHead::getRectificationConclusion,supplierRectificationReportHead.getRectificationConclusion());
        updateWrapper.lambda().eq(SaleSupplierRectificationReportHead::getRelationId, inputParamVO.getBusinessId());
        // Passing no entity means only the wrapper's set clauses are applied. Every sale head
        // whose relation id matches is updated, and none is touched if none matches.
        saleSupplierRectificationReportHeadMapper.update(null,updateWrapper);
    }

    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();
        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // The account is always taken from the second underscore part, so each token must contain
        // at least one underscore. A token such as "x_1001" resolves to account 1001.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount,outputParamVO.getProcessRootId(),inputParamVO.getBusinessType(),inputParamVO.getBusinessId());
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("outAuditPassUrl",outAuditPassUrl);
        paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
        //查询组织名称
        if(paramMap.containsKey("company")){
            // The company variable must be a String code. When the organisation is found, the
            // message gets a label of the form code_orgName, for example "C01_North".
            String company = (String) paramMap.get("company");
            PurchaseOrganizationInfoDTO purchaseOrganizationInfoDTO = invokeMainDataRpcService.getOrgByCode(TenantContext.getTenant(), "companyCode", company);
            if(ObjectUtil.isNotEmpty(purchaseOrganizationInfoDTO)){
                paramMap.put("company_dictText", company+"_"+purchaseOrganizationInfoDTO.getOrgName());
            }
        }
        msgParamsVO.setParams(paramMap);
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", inputParamVO.getBusinessType());
        // The task id is the third token part and the process instance id is the fourth; each is
        // added only when that part exists.
        if (account.split("_").length > 2) {
            paramObj.put("taskId",account.split("_")[2]);
        }
        if (account.split("_").length > 3) {
            paramObj.put("processInstanceId",account.split("_")[3]);
        }
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }
}
