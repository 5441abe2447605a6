/*
 * Handles audit-workflow callbacks for purchase performance reports. Each callback first writes
 * the audit status and process root id onto the report row, then messages users through MqUtil and
 * adds or removes OA agency entries via the purchase report service. On start, each next auditor
 * gets a submit message and the report's fbk8 field is set to that auditor's sub-account. A
 * finished audit copies the supplier grade into supplier data, inserts a mirrored sale report and
 * notifies the submitter. Reject notifies the submitter, cancel only updates status, and
 * parameterAssemble builds every message payload for one account.
 */
package com.selbelor.modules.performance.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.expandForm.service.SupplierExpandFormService;
import com.selbelor.modules.materialSupplier.entity.MaterialSupplierHead;
import com.selbelor.modules.materialSupplier.service.MaterialSupplierHeadService;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.SalePerformanceReportHead;
import com.selbelor.modules.performance.mapper.PurchasePerformanceReportHeadMapper;
import com.selbelor.modules.performance.mapper.SalePerformanceReportHeadMapper;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.supplier.entity.SupplierMasterCustom4;
import com.selbelor.modules.supplier.service.SupplierMasterCustom4Service;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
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

/**
 * Every overridden callback starts with updateStatus, so the report row holds the new audit status
 * and flow id before any message, OA push or reload happens.
 */
@Component
public class PerformanceReportAdapter implements AuditOptCallBackService {

    @Resource
    private PurchasePerformanceReportHeadMapper purchasePerformanceReportHeadMapper;
    @Resource
    private SalePerformanceReportHeadMapper salePerformanceReportHeadMapper;
    @Autowired
    private InvokeAccountRpcService invokeAccountRpcService;
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    @Resource
    private SupplierExpandFormService supplierExpandFormService;
    @Resource
    private SupplierMasterCustom4Service supplierMasterCustom4Service;
    @Resource
    private MaterialSupplierHeadService materialSupplierHeadService;
    @Resource
    private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;

    @Override
    public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        //企业消息（给下个节点处理人推送消息）
        for (String account : outputParamVO.getNextAuditUserList()) {
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
            MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceReport", "submitAudit", msgParamsVO);
//            发送给OA代理人
            String subAccount = account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0];
            // Only id and fbk8 are set on this entity, so updateById writes just fbk8; with
            // several next auditors each pass overwrites it and the last account remains.
            PurchasePerformanceReportHead reportHead=new PurchasePerformanceReportHead();
            reportHead.setFbk8(subAccount);
            reportHead.setId(inputParamVO.getBusinessId());
            purchasePerformanceReportHeadMapper.updateById(reportHead);
        }
        // Runs once after the loop, so it sees fbk8 as set for the last next auditor.
        purchasePerformanceReportHeadService.pushAgencyToOA(inputParamVO,outputParamVO);
    }

    @Override
    public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        // Reloaded after updateStatus so the row carries the new status; its JSON is stored in the
        // input's params for the service calls that follow.
        PurchasePerformanceReportHead reportHead = purchasePerformanceReportHeadMapper.selectById(inputParamVO.getBusinessId());
        inputParamVO.setParams(JSONObject.toJSONString(reportHead));
        // Only AUDIT_FINISH triggers the supplier updates and the sale report; any other status
        // here sends the flow on to the next auditors instead.
        if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {

            // 更新供应商拓展表中的等级
            supplierExpandFormService.updateSupplierExpandFormByElsAccount(reportHead.getToElsAccount(),reportHead.getSupplierGrade());
            SupplierMasterCustom4 supplierMasterCustom4 = new SupplierMasterCustom4();
            supplierMasterCustom4.setFbk19(reportHead.getSupplierGrade());
            supplierMasterCustom4.setFbk18(reportHead.getAssessmentCycle());
            supplierMasterCustom4.setElsAccount(reportHead.getToElsAccount());
            // Looks up material supplier heads by the report's material class; the first match
            // supplies fbk1, and with no match fbk1 is left unset on the update.
            QueryWrapper<MaterialSupplierHead> queryWrapper = new QueryWrapper();
            queryWrapper.eq("material_class",reportHead.getMaterialClass());
            List<MaterialSupplierHead> materialSupplierHeadList= materialSupplierHeadService.list(queryWrapper);
            MaterialSupplierHead materialSupplierHeadVo = new MaterialSupplierHead();
            if (CollectionUtils.isNotEmpty(materialSupplierHeadList)){
                materialSupplierHeadVo=materialSupplierHeadList.get(0);
                supplierMasterCustom4.setFbk1(materialSupplierHeadVo.getMaterialGroup());
            }
            supplierMasterCustom4Service.updateSupplierCustom4ByElsAccount(supplierMasterCustom4);
            // 插入一条 销售绩效报告
            // 对象拷贝
            SalePerformanceReportHead salePerformanceReportHead = new SalePerformanceReportHead();
            // Copies same-named properties from the purchase report, then replaces the id with a
            // new IdWorker id so the insert does not reuse the purchase report's key; relationId
            // keeps the link back.
            BeanUtils.copyProperties(reportHead, salePerformanceReportHead);
            salePerformanceReportHead.setId(IdWorker.getIdStr());
            salePerformanceReportHead.setRelationId(reportHead.getId());
            //交换两家企业
            salePerformanceReportHead.setElsAccount(reportHead.getToElsAccount());
            salePerformanceReportHead.setToElsAccount(reportHead.getElsAccount());
            salePerformanceReportHead.setBusAccount(reportHead.getElsAccount());

            salePerformanceReportHeadMapper.insert(salePerformanceReportHead);

            //推送审核成功消息给提交人
            MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
            MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceReport", "auditPass", msgParamsVO);
//           被代理人完成，通知代理人删除
            purchasePerformanceReportHeadService.pushAgencyDeleteToOA(inputParamVO,outputParamVO);
        } else {
            //企业消息（给下个节点处理人推送消息）
            for (String account : outputParamVO.getNextAuditUserList()) {
                MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
                MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceReport", "submitAudit", msgParamsVO);
                // For each next auditor the old agency entry is removed, fbk8 is set on the
                // reloaded row, the whole row is saved, and a new agency entry is pushed; the last
                // account ends up in fbk8.
                purchasePerformanceReportHeadService.pushAgencyDeleteToOA(inputParamVO,outputParamVO);
//            发送给OA代理人
                String subAccount = account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0];
                reportHead.setFbk8(subAccount);
                purchasePerformanceReportHeadService.updateById(reportHead);
                purchasePerformanceReportHeadService.pushAgencyToOA(inputParamVO,outputParamVO);
            }
        }

    }

    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        updateStatus(inputParamVO, outputParamVO);
        PurchasePerformanceReportHead reportHead = purchasePerformanceReportHeadMapper.selectById(inputParamVO.getBusinessId());
        // Unlike completion, rejection touches no supplier data; it only serializes the row and
        // notifies the submitter.
        inputParamVO.setParams(JSONObject.toJSONString(reportHead));
        //推送消息给提交人
        MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
        MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceReport", "auditReject", msgParamsVO);
    }

    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Cancel sends no message and makes no OA call.
        updateStatus(inputParamVO, outputParamVO);
    }

    /**
     * 更新审核状态以及流程实例id
     */
    public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
        // Sets only id, auditStatus and flowId, so other columns of the report row are left as
        // they are; flowId takes the process root id.
        PurchasePerformanceReportHead reportHead = new PurchasePerformanceReportHead();
        reportHead.setId(inputParamVO.getBusinessId());
        reportHead.setAuditStatus(outputParamVO.getAuditStatus());
        reportHead.setFlowId(outputParamVO.getProcessRootId());
        purchasePerformanceReportHeadMapper.updateById(reportHead);
    }

    /**
     * 消息参数组装
     */
    private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
        MsgParamsVO msgParamsVO = new MsgParamsVO();

        List<ElsSubAccountDTO> accountList = new ArrayList<>();
        Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
        // Applies the same underscore rule as the callbacks; the receiver map holds just this one
        // account under the current tenant.
        ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
        accountList.add(subAccount);
        receiverMap.put(TenantContext.getTenant(), accountList);
        msgParamsVO.setReceiverMap(receiverMap);

        // Both links are built for this receiver, the process root, the "performanceReport" type
        // and the business id, so each recipient gets its own pass and reject URLs.
        String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), "performanceReport", inputParamVO.getBusinessId());
        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), "performanceReport", inputParamVO.getBusinessId());
        // When variables exist, that same map is changed in place, so the added keys stay on
        // inputParamVO and are overwritten on the next call for another account.
        Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
        msgParamsVO.setParams(paramMap);

        // Carries the business id and type under the current tenant so a receiver can find the
        // report the message refers to.
        Map<String, JSONObject> receiveParamMap = new HashMap<>();
        JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
        paramObj.put("businessType", "performanceReport");
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
        msgParamsVO.setReceiveParamMap(receiveParamMap);
        return msgParamsVO;
    }


}
