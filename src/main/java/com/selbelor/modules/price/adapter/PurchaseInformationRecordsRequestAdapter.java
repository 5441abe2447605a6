/*
 * Handles workflow callbacks for a price request, a head record with item lines keyed by the
 * callback's business id. Starting the process builds a view of the head plus its items, runs the
 * price check on it and sets the audit status to in progress. Completing the process, in one
 * transaction, marks the head finished with the flow id and the approver's opinion, then may
 * publish it and may move it straight to the waiting-to-create-price status. Rejection and
 * withdrawal only rewrite the audit fields, and these audit writes throw when updateById changes
 * no row.
 */
package com.selbelor.modules.price.adapter;

import cn.hutool.core.bean.BeanUtil;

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
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestHead;
import com.selbelor.modules.price.entity.PurchaseInformationRecordsRequestItem;
import com.selbelor.modules.price.enumerate.PriceRequestStatusEnum;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestHeadService;
import com.selbelor.modules.price.service.PurchaseInformationRecordsRequestItemService;
import com.selbelor.modules.price.vo.PurchaseInformationRecordsRequestHeadVO;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

@RpcService("purchaseInformationRequestAuditDubboAdapter")
public class PurchaseInformationRecordsRequestAdapter implements WorkflowAuditOptCallBackService {

	@Autowired
	PurchaseInformationRecordsRequestHeadService purchaseInformationRecordsRequestHeadService;

	@Autowired
	PurchaseInformationRecordsRequestItemService purchaseInformationRecordsRequestItemService;

	@Override
	public void startProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

		// The head and its items come back as one map and are turned into the VO through JSON,
		// giving checkPrice the items alongside the head; true is passed as its third argument.
		Map<String, Object> objectMap = getById(flowCallbackDTO.getBusinessId());
		PurchaseInformationRecordsRequestHeadVO records = JSON.parseObject(JSONObject.toJSONString(objectMap), PurchaseInformationRecordsRequestHeadVO.class);
		purchaseInformationRecordsRequestHeadService.checkPrice(records, records.getInformationRecordsRequestItemList(), true);

		//修改审核状态
		updateRecordRequest(AuditStatusEnum.AUDIT_DOING.getValue(), flowCallbackDTO);
	}

	@Override
	public void createTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
		//手动任务生成回调
	}

	@Override
	public void completeTaskCallBack(FlowCallBackDTO flowCallbackDTO) {
		//手动任务完成回调
	}

	@Transactional(rollbackFor = Exception.class)
	@Override
	public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {

		PurchaseInformationRecordsRequestHead records = purchaseInformationRecordsRequestHeadService.getById(flowCallbackDTO.getBusinessId());

		//流程结束回调
		records.setId(flowCallbackDTO.getBusinessId());
		// The opinion from the callback is stored as the audit remark together with the finished
		// status and flow id.
		records.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
		records.setFlowId(flowCallbackDTO.getProcessInstanceId());
		records.setAuditRemark(flowCallbackDTO.getOpinion());
		boolean count = purchaseInformationRecordsRequestHeadService.updateById(records);
		if (!count) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
		// 自动发布时，流程结束后直接发布
		if ("1".equals(records.getAutoPublish())) {
			// The head is read again after the update, so publish receives the row as it was just
			// saved, along with its current items and attachments.
			PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequestHead = purchaseInformationRecordsRequestHeadService.getById(records.getId());
			List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItemList = purchaseInformationRecordsRequestItemService.selectByMainId(records.getId());
			List<PurchaseAttachmentDTO> purchaseAttachmentDTOS = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(records.getId());
			purchaseInformationRecordsRequestHeadService.publish(purchaseInformationRecordsRequestHead, purchaseInformationRecordsRequestItemList, purchaseAttachmentDTOS);
		}
		// 无需销售方确认时，直接进入待创建价格状态
		if ("0".equals(records.getNeedSaleConfirm())) {
			records.setStatus(PriceRequestStatusEnum.WAIT_TO_CREATE_PRICE.getValue());
			// The result of this second update is not checked, unlike the audit update above.
			purchaseInformationRecordsRequestHeadService.updateById(records);
		}
	}

	@Override
	public void invalidProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		//流程作废回调
	}

	@Override
	public void rejectProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		//流程驳回回调
		updateRecordRequest(AuditStatusEnum.AUDIT_REJECT.getValue(), flowCallbackDTO);
	}

	@Override
	public void cancelProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		//流程撤回回调
		updateRecordRequest(AuditStatusEnum.AUDIT_NEW.getValue(), flowCallbackDTO);
	}

	@Override
	public Map<String, Object> getById(String id) {
		// Properties with matching names are copied from the stored head into a new VO, and the
		// item lines, looked up by the same id as main id, are attached before converting the
		// whole view to a map.
		PurchaseInformationRecordsRequestHeadVO records = new PurchaseInformationRecordsRequestHeadVO();
		PurchaseInformationRecordsRequestHead byId = purchaseInformationRecordsRequestHeadService.getById(id);
		List<PurchaseInformationRecordsRequestItem> purchaseInformationRecordsRequestItems = purchaseInformationRecordsRequestItemService.selectByMainId(id);
		BeanUtil.copyProperties(byId, records);
		records.setInformationRecordsRequestItemList(purchaseInformationRecordsRequestItems);
		return SrmUtil.toJSONObject(records);
	}

	/**
	 * Starts from an empty head entity holding only the id, audit status, flow id and opinion, so
	 * this update targets just those values.
	 */
	private void updateRecordRequest(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
		PurchaseInformationRecordsRequestHead purchaseInformationRecordsRequest = new PurchaseInformationRecordsRequestHead();
		purchaseInformationRecordsRequest.setId(flowCallbackDTO.getBusinessId());
		purchaseInformationRecordsRequest.setAuditStatus(auditStatus);
		purchaseInformationRecordsRequest.setFlowId(flowCallbackDTO.getProcessInstanceId());
		purchaseInformationRecordsRequest.setAuditRemark(flowCallbackDTO.getOpinion());
		boolean count = purchaseInformationRecordsRequestHeadService.updateById(purchaseInformationRecordsRequest);
		if (!count) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void batchStartCallBack(List<FlowCallBackDTO> inputParamDTOList) {
		// Each callback runs the full start handling in list order; an exception on one stops the
		// rest.
		for (FlowCallBackDTO inputParamDTO : inputParamDTOList) {
			//流程开始回调
			startProcessCallBack(inputParamDTO);
		}

	}

}
