/*
 * Receives workflow callbacks for a purchase information record identified by the callback's
 * business id and keeps its audit status and flow id in step with the process. Starting a process
 * loads the record, attaches its attachments, runs the price date cut-off check and saves it, then
 * marks it as under audit. Completing the process, inside one transaction, marks it finished and
 * normal, runs the cut-off and status checks, and saves it. Rejection and withdrawal only rewrite
 * the audit status, and every status write throws when updateById reports no row changed.
 */
package com.selbelor.modules.price.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.price.entity.PurchaseInformationRecords;
import com.selbelor.modules.price.enumerate.PriceStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsService;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@RpcService("purchaseInformationAuditDubboAdapter")
public class PurchaseInformationRecordsAdapter implements WorkflowAuditOptCallBackService {

	@Autowired
	PurchaseInformationRecordsService purchaseInformationRecordsService;
	
	@Override
	public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		// The entity is turned into a map and back through JSON to get the VO type, which carries
		// the attachment list the entity lacks.
		PurchaseInformationRecordsVO purchaseInformationRecordsVO = JSON.parseObject(JSONObject.toJSONString(getById(flowCallbackDTO.getBusinessId())), PurchaseInformationRecordsVO.class);
		List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(flowCallbackDTO.getBusinessId());
		purchaseInformationRecordsVO.setAttachmentList(purchaseAttachmentDTOS);
		// The cut-off check is called before the update, so any change it makes to the VO is saved
		// with it; the audit status is written afterwards by a separate update.
		purchaseInformationRecordsService.cutOffPriceDate(purchaseInformationRecordsVO, true);
		purchaseInformationRecordsService.updatePurchaseInformationRecords(purchaseInformationRecordsVO, purchaseInformationRecordsVO.getAttachmentList());
		//修改审核状态
		updateAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
	}

	@Override
	public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
		//手动任务生成回调
	}

	@Override
	public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
		//手动任务完成回调
	}

	/**
	 * Rolling back on any Exception, checked ones included, means the failure thrown below also
	 * undoes work done in this transaction by the service calls above.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		PurchaseInformationRecords information = purchaseInformationRecordsService.getById(flowCallbackDTO.getBusinessId());
		//流程结束回调
		information.setId(flowCallbackDTO.getBusinessId());
		information.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
		information.setFlowId(flowCallbackDTO.getProcessInstanceId());
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(AuditStatusEnum.AUDIT_FINISH.getValue())) {
			information.setRecordStatus(PriceStatusEnum.NORMAL.getValue());
			purchaseInformationRecordsService.cutOffPriceDate(information, false);
			purchaseInformationRecordsService.checkStatus(information);
		}
		// A false result means no row was updated, and the method then throws with the translated
		// message asking the user to refresh and resubmit.
		boolean count = purchaseInformationRecordsService.updateById(information);
		if (!count) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		//流程作废回调
	}

	@Override
	public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		//流程驳回回调
		updateAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
	}

	@Override
	public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		//流程撤回回调
		updateAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
	}

	/**
	 * Returns the record as a map, so this result is what the start callback converts into the VO.
	 */
	@Override
	public Map<String, Object> getById(String id) {
		PurchaseInformationRecords head = purchaseInformationRecordsService.getById(id);
		return SrmUtil.toJSONObject(head);
	}

	/**
	 * Builds a fresh entity holding only the id, audit status and flow id, so the update targets
	 * just these values rather than a copy loaded from storage.
	 */
	private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
		PurchaseInformationRecords purchaseInformationRecords = new PurchaseInformationRecords();
		purchaseInformationRecords.setId(flowCallbackDTO.getBusinessId());
		purchaseInformationRecords.setAuditStatus(auditStatus);
		purchaseInformationRecords.setFlowId(flowCallbackDTO.getProcessInstanceId());
		boolean count = purchaseInformationRecordsService.updateById(purchaseInformationRecords);
		if (!count) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void batchStartCallBack(List<FlowCallBackDTO> inputParamDTOList) {
		// The items are handled one after another in list order, and an exception on one item
		// stops the ones after it.
		for (FlowCallBackDTO inputParamDTO : inputParamDTOList) {
			//流程开始回调
			startProcessCallBack(inputParamDTO);
		}
	}

}
