/*
 * Gives the workflow a callback bean for material review approval and forwards each of its five
 * AuditOptCallBackService methods, with the same arguments, to the bean named
 * purchaseMaterialApprovalAuditOptCallBackServiceImpl. The only state held here is that injected
 * reference. All handling lives in the delegate, and any exception it throws reaches the workflow
 * caller unchanged.
 */
package com.selbelor.modules.materialDevelop.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 物料评审审批-工作流的回调	-- RPC服务（适配器）
 *
 */
@Service("purchaseMaterialApprovalAuditRpcAdapter")
public class PurchaseMaterialApprovalAuditRpcAdapter implements AuditOptCallBackService {


    /*
        注入 审批写入申请单 服务实现
     */
    @Resource(name = "purchaseMaterialApprovalAuditOptCallBackServiceImpl")
    private AuditOptCallBackService auditOptCallBackService;

    /**
     * 审批提交的回调方法
     *
     * @param inputParamDTO  审批写入申请单输入参数
     * @param outputParamDTO 审批写入申请单输出参数
     */
    @Override
    public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // No null checks are made, so a null inputParamDTO or outputParamDTO reaches the delegate.
        // The caller's own outputParamDTO object is passed, so anything the delegate sets on it is
        // visible to the caller.
        auditOptCallBackService.startCallBack(inputParamDTO, outputParamDTO);
    }

    /**
     * 审批完成的回调方法
     *
     * @param inputParamDTO  审批写入申请单输入参数
     * @param outputParamDTO 审批写入申请单输出参数
     */
    @Override
    public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Completion takes the same pass-through path as start, so the delegate alone decides what
        // changes on the form.
        auditOptCallBackService.completeCallBack(inputParamDTO, outputParamDTO);
    }

    /**
     * 审批驳回的回调方法
     *
     * @param inputParamDTO  审批写入申请单输入参数
     * @param outputParamDTO 审批写入申请单输出参数
     */
    @Override
    public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Rejection is not filtered here; every reject event the workflow sends reaches the
        // delegate.
        auditOptCallBackService.rejectCallBack(inputParamDTO, outputParamDTO);
    }

    /**
     * 撤回待办任务的回调方法
     *
     * @param inputParamDTO  审批写入申请单输入参数
     * @param outputParamDTO 审批写入申请单输出参数
     */
    @Override
    public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
        // Cancelling a pending task is forwarded in the same way and adds no state of its own.
        auditOptCallBackService.cancelCallBack(inputParamDTO, outputParamDTO);
    }

    /**
     * Looks up the record for dataId through the delegate and returns the JSONObject it gives,
     * null included, without change.
     */
    @Override
    public JSONObject getDataById(String dataId) {
        return auditOptCallBackService.getDataById(dataId);
    }

}
