/*
 * Handles workflow callbacks for purchase deduction cost documents and is exposed under the RPC
 * name purchaseDeductCostAuditDubboAdapter. Process start, rejection and cancellation set only the
 * audit status (AUDIT_DOING, AUDIT_REJECT, AUDIT_NEW) and the flow id. Completion sets
 * AUDIT_FINISH and then passes the header and its item lines to
 * PurchaseDeductCostService.sendDeductCost. The header is read and written through
 * PurchaseDeductCostMapper, and the items are read through the item service. getById returns a
 * dictionary-translated map, or null.
 */
package com.selbelor.modules.finance.adapter;

import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.mapper.PurchaseDeductCostMapper;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService("purchaseDeductCostAuditDubboAdapter")
public class PurchaseDeductCostAuditOptCallBackServiceImpl implements WorkflowAuditOptCallBackService {
	@Autowired
	private PurchaseDeductCostMapper purchaseDeductCostMapper;
	@Autowired
	private PurchaseDeductCostService purchaseDeductCostService;
	@Autowired
	private PurchaseDeductCostItemService purchaseDeductCostItemService;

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
		// The status is written before the document is loaded, so the header handed to
		// sendDeductCost is read after the finish status was set.
		this.updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);

		//发送数据到接口
		PurchaseDeductCost head = purchaseDeductCostMapper.selectById(flowCallbackDTO.getBusinessId());
		// Header and items are both fetched by the callback's business id, which is the header's
		// id and the items' main id.
		List<PurchaseDeductCostItem> purchaseDeductCostItemList = purchaseDeductCostItemService.selectByMainId(flowCallbackDTO.getBusinessId());
		purchaseDeductCostService.sendDeductCost(head,purchaseDeductCostItemList);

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
		this.updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
	}

	@Override
	public Map<String, Object> getById(String id) {
		PurchaseDeductCost head = purchaseDeductCostMapper.selectById(id);
		if(head != null) {
			// DictTranslateService is fetched from the Spring context at call time instead of
			// being injected, and parseJson receives a default DictTranslateAspectParam.
			DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
			return dictTranslateService.parseJson(head, new DictTranslateAspectParam());
		}
		// Null signals that no header matched the id.
		return null;
	}

	/**
	 * 审核状态 修改
	 *
	 * @param auditStatus
	 * @param flowCallbackDTO
	 */
	private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
		PurchaseDeductCost head = new PurchaseDeductCost();
		head.setId(flowCallbackDTO.getBusinessId());
		head.setAuditStatus(auditStatus);
		head.setFlowId(flowCallbackDTO.getProcessInstanceId());
		purchaseDeductCostMapper.updateById(head);
	}
}
