/*
 * Handles workflow callbacks for publishing a bidding. It stores the approval state in the bidding
 * head's audit status and flow id and publishes the bidding once the process completes. Start,
 * complete, reject and cancel set AUDIT_DOING, AUDIT_FINISH, AUDIT_REJECT and AUDIT_NEW through
 * updateAuditStatus, while the task and invalid callbacks do nothing. On completion, the head and
 * the records linked to it by main id are loaded and handed to the head service's publish in one
 * call. getById returns the head with dictionary values translated, or null.
 */
package com.selbelor.modules.bidding.adapter;

import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDemandDTO;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.bidding.entity.BiddingSupplier;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingSpecialist;
import com.selbelor.modules.bidding.service.BiddingSupplierService;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingItemService;
import com.selbelor.modules.bidding.service.PurchaseBiddingSpecialistService;
import com.selbelor.modules.workflow.modules.dto.FlowCallBackDTO;
import com.selbelor.modules.workflow.modules.rpc.WorkflowAuditOptCallBackService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 发布招标工作流
 *
 */
@RpcService("publishBiddingAuditCallBackServiceImpl")
public class PublishBiddingAdapter implements WorkflowAuditOptCallBackService {
	@Autowired
	private PurchaseBiddingHeadService purchaseBiddingHeadService;
	@Autowired
	private PurchaseBiddingItemService purchaseBiddingItemService;
	@Autowired
	private BiddingSupplierService biddingSupplierService;
	@Autowired
	private PurchaseBiddingSpecialistService purchaseBiddingSpecialistService;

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

	@Override
	public void completeProcessCallBack(FlowCallBackDTO flowCallbackDTO) {
		// The status is written before the head is loaded, so the head passed to publish already
		// reads AUDIT_FINISH.
		updateAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue(), flowCallbackDTO);
		String id = flowCallbackDTO.getBusinessId();
		PurchaseBiddingHead dbHead = purchaseBiddingHeadService.getById(id);
		// Items, suppliers, specialists and attachment demands are all fetched with the head id as
		// the main id, so publish receives the full set tied to this bidding.
		List<PurchaseBiddingItem> itemList = purchaseBiddingItemService.selectByMainId(id);
		List<BiddingSupplier> supplierList = biddingSupplierService.selectByMainId(id);
		List<PurchaseBiddingSpecialist> specialistList = purchaseBiddingSpecialistService.selectByMainId(id);
		// The attachment demand service is resolved through SrmRpcUtil on each call rather than
		// injected like the bidding services.
		PurchaseAttachmentDemandRpcService purchaseAttachmentDemandRpcService = SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class);
		List<PurchaseAttachmentDemandDTO> demandList = purchaseAttachmentDemandRpcService.selectByMainId(id);
		// The last argument is a new empty list, so publish gets no entries for that parameter
		// from this path.
		purchaseBiddingHeadService.publish(dbHead,itemList,supplierList,specialistList,demandList,new ArrayList<>());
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
		PurchaseBiddingHead head = purchaseBiddingHeadService.getById(id);
		if (head != null) {
			// Translates the head through DictTranslateService with a default parameter object
			// instead of SrmUtil.toJSONObject, and adds no item list, unlike ResultBiddingAdapter.
			// The service bean is looked up from the Spring context on each call.
			return SpringContextUtils.getBean(DictTranslateService.class).parseJson(head,new DictTranslateAspectParam());
		}
		return null;
	}

	private void updateAuditStatus(String auditStatus, FlowCallBackDTO flowCallbackDTO) {
		// A new entity carrying only the id, flow id and audit status. These are the publishing
		// columns, distinct from the result columns that ResultBiddingAdapter writes on the same
		// head.
		PurchaseBiddingHead updateHead = new PurchaseBiddingHead();
		updateHead.setId(flowCallbackDTO.getBusinessId());
		updateHead.setFlowId(flowCallbackDTO.getProcessInstanceId());
		updateHead.setAuditStatus(auditStatus);
		purchaseBiddingHeadService.updateById(updateHead);
	}
}
