/*
 * Keeps an evaluation template's audit state in step with its workflow process and puts the
 * template into effect when approval completes. Start, complete, reject and cancel set
 * AUDIT_DOING, AUDIT_FINISH, AUDIT_REJECT and AUDIT_NEW through updateAuditStatus, which loads the
 * template, sets the status and process instance id, and writes the whole row back. The task and
 * invalid callbacks are empty. getById returns the template as a JSON map, or null when no
 * template has the id.
 */
package com.selbelor.modules.bidding.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.bidding.entity.BiddingEvaluationTemplateHead;
import com.selbelor.modules.bidding.enumerate.BiddingEvaluationTemplateStatusEnum;
import com.selbelor.modules.bidding.mapper.BiddingEvaluationTemplateHeadMapper;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import javax.annotation.Resource;

import java.util.Map;

/**
 * 招投标-评标模版 - 工作流
 *
 */
@RpcService("biddingEvaluationTemplateAuditCallBackServiceImpl")
public class BiddingEvaluationTemplateAdapter implements WorkflowAuditOptCallBackService {

	/**
	 * Unlike the other adapters, this one reads and writes templates through the mapper directly
	 * rather than through a service.
	 */
	@Resource
	private BiddingEvaluationTemplateHeadMapper biddingEvaluationTemplateHeadMapper;

	@Override
	public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
	}

	@Override
	public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

	}

	@Override
	public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {

	}

	/**
	 * completeProcess - mark the template as audited and effective.
	 */
	@Override
	public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
		// Re-reading after the status update gives a copy that already holds the flow id just
		// stored. The second write therefore keeps that flow id while it adds the effective
		// template status.
		BiddingEvaluationTemplateHead evaluationTemplateHead = biddingEvaluationTemplateHeadMapper.selectById(flowCallbackDTO.getBusinessId());
		evaluationTemplateHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
		evaluationTemplateHead.setTemplateStatus(BiddingEvaluationTemplateStatusEnum.TAKE_EFFECT.getValue());
		biddingEvaluationTemplateHeadMapper.updateById(evaluationTemplateHead);
	}

	@Override
	public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

	}

	@Override
	public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
	}

	@Override
	public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
	}

	@Override
	public Map<String, Object> getById(String id) {
		BiddingEvaluationTemplateHead head = biddingEvaluationTemplateHeadMapper.selectById(id);
		if (head != null) {
			return SrmUtil.toJSONObject(head);
		}
		return null;
	}

	/**
	 * audit status update and save flow id
	 * @param auditStatus
	 * @param flowCallbackDTO
	 */
	public void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
		// Loads the full template first, so updateById writes back every loaded field together
		// with the new status and flow id, rather than a partial entity as the other adapters do.
		BiddingEvaluationTemplateHead biddingEvaluationTemplateHead = biddingEvaluationTemplateHeadMapper.selectById(flowCallbackDTO.getBusinessId());
		biddingEvaluationTemplateHead.setAuditStatus(auditStatus);
		biddingEvaluationTemplateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
		biddingEvaluationTemplateHeadMapper.updateById(biddingEvaluationTemplateHead);
	}

}
