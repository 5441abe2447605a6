/*
 * Receives workflow callbacks for a purchase SPCN record and mirrors the audit outcome onto that
 * record and its linked sale record. The start, finish, reject and cancel callbacks each choose an
 * audit status and pass it to updateAuditStatus. The create-task, complete-task and invalid
 * callbacks do nothing. Finishing marks both records normal and confirmed, and rejecting marks
 * both cancelled and refused. Each handled callback also stores the process instance id on the
 * purchase record and copies the audit status to the sale record.
 */
package com.selbelor.modules.spcn.adapter;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeAccountRpcService;
import com.selbelor.modules.ecn.rpc.service.EcnInvokeSupplierRpcService;
import com.selbelor.modules.spcn.entity.PurchaseSpcn;
import com.selbelor.modules.spcn.entity.SaleSpcn;
import com.selbelor.modules.spcn.enumerate.PurchaseConfirmStatusEnum;
import com.selbelor.modules.spcn.enumerate.SpcnStatusEnum;
import com.selbelor.modules.spcn.service.PurchaseSpcnService;
import com.selbelor.modules.spcn.service.SaleSpcnService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import javax.annotation.Resource;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService(value = "spcnRpcAdapter")
public class SpcnAdapter implements WorkflowAuditOptCallBackService {

	@Autowired
	private PurchaseSpcnService purchaseSpcnService;
	@Autowired
	private EcnInvokeAccountRpcService ecnInvokeAccountRpcService;
	@Autowired
	private SaleSpcnService saleSpcnService;
	@Resource
	private EcnInvokeSupplierRpcService ecnInvokeSupplierRpcService;

	@Override
	public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		// Neither branch in updateAuditStatus matches "doing". Only the audit status and flow id
		// change, and the SPCN and confirm statuses stay as they were.
		updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
	}

	@Override
	public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
	}

	@Override
	public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
	}

	@Override
	public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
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
		// Cancelling puts the record back to the new audit status. As with start, the status
		// fields from the finish and reject branches are left untouched.
		updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
	}

	@Override
	public Map<String, Object> getById(String id) {
		// Reads the purchase record by id and converts it to a JSON object, so callers get a
		// key/value map rather than the entity.
		PurchaseSpcn head = purchaseSpcnService.getById(id);
		return SrmUtil.toJSONObject(head);
	}

	/**
	 * The callback's businessId is the purchase SPCN id, and relationId on that record points to
	 * the sale SPCN. Both records are expected to exist: if either is missing, the next setter
	 * call throws a NullPointerException.
	 */
	private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallBackDTO) {
		PurchaseSpcn purchaseEcn = purchaseSpcnService.getById(flowCallBackDTO.getBusinessId());
		purchaseEcn.setAuditStatus(auditStatus);
		purchaseEcn.setFlowId(flowCallBackDTO.getProcessInstanceId());
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(auditStatus)) {
			purchaseEcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
			purchaseEcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.CONFIRMED.getValue());

			// The sale record is saved inside the branch and then read again below. Because of
			// that re-read, the audit status write starts from the status values stored here.
			SaleSpcn saleSpcn = saleSpcnService.getById(purchaseEcn.getRelationId());
			saleSpcn.setSpcnStatus(SpcnStatusEnum.NORMAL.getValue());
			saleSpcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.CONFIRMED.getValue());
			saleSpcnService.updateById(saleSpcn);
		}
		if (AuditStatusEnum.AUDIT_REJECT.getValue().equals(auditStatus)) {
			purchaseEcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
			purchaseEcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.REFUSED.getValue());

			SaleSpcn saleSpcn = saleSpcnService.getById(purchaseEcn.getRelationId());
			saleSpcn.setSpcnStatus(SpcnStatusEnum.CANCELLATION.getValue());
			saleSpcn.setPurchaseConfirmStatus(PurchaseConfirmStatusEnum.REFUSED.getValue());
			saleSpcnService.updateById(saleSpcn);
		}
		// The purchase record is saved once, carrying the audit status, flow id and any status set
		// by the branches above.
		purchaseSpcnService.updateById(purchaseEcn);
		// Runs for every callback that reaches this method. For finish and reject it is the second
		// save of the sale record in one call.
		SaleSpcn saleSpcn = saleSpcnService.getById(purchaseEcn.getRelationId());
		saleSpcn.setAuditStatus(auditStatus);
		saleSpcnService.updateById(saleSpcn);
	}
}
