/*
 * Receives workflow callbacks for evaluation templates and copies each process event onto the
 * template record's audit status. The start, finish, reject and cancel events each go through
 * updateAuditStatus, which updates the template whose id is the callback's business id. Finishing
 * the process also publishes the template. getById lets the workflow side read a template as a
 * map. The task-level and invalid-process callbacks do nothing.
 */
package com.selbelor.modules.tender.evaluation.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.tender.evaluation.entity.TenderEvaluationTemplateHead;
import com.selbelor.modules.tender.evaluation.service.TenderEvaluationTemplateHeadService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import javax.annotation.Resource;

import java.util.Map;

/**
 * @desc 评标模板流程回调
 */
@RpcService("tenderEvaluationTemplateAuditCallBackServiceImpl")
public class TenderEvaluationTemplateAdapter implements WorkflowAuditOptCallBackService {

    @Resource
    private TenderEvaluationTemplateHeadService headService;

    @Override
    public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        this.updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
    }

    @Override
    public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // The finished status is written first, and publishTemplate then gets the same business
        // id, so publishing follows the status change in this call.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
        headService.publishTemplate(flowCallbackDTO.getBusinessId());
    }

    @Override
    public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

    }

    @Override
    public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        this.updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
    }

    @Override
    public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
        // Cancelling puts the template back to the new status rather than a separate cancelled
        // one, so it can be submitted again from the start.
        this.updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
    }

    /**
     * 通过id查询评标模板
     */
    @Override
    public Map<String, Object> getById(String id) {
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = headService.getById(id);
        // 将查询到的评标模板存入JSONObject中
        return SrmUtil.toJSONObject(tenderEvaluationTemplateHead);
    }


    /**
     * 更新审核状态
     */
    public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
        // The update payload is a fresh entity with only the id, the audit status and the process
        // instance id set, and the process instance id is stored as flowId on every status change.
        TenderEvaluationTemplateHead tenderEvaluationTemplateHead = new TenderEvaluationTemplateHead();
        tenderEvaluationTemplateHead.setId(flowCallbackDTO.getBusinessId());
        tenderEvaluationTemplateHead.setAuditStatus(auditStatus);
        tenderEvaluationTemplateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
        headService.updateById(tenderEvaluationTemplateHead);
    }
}
