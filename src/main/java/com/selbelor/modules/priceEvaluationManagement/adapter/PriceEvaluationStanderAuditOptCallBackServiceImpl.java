/*
 * Handles workflow audit events for a price evaluation standard document: each callback records
 * the audit outcome on the standard head and then sends tenant-scoped notifications. updateStatus
 * checks that the head exists and writes audit status and flow id. On a finished audit it also
 * moves the document to its START status and, when the head's publish flag is "1", checks the
 * confirmation deadline and publishes the head together with three child item lists.
 * parameterAssemble turns one recipient account string into a message payload with pass and reject
 * links. The callbacks send that payload through MqUtil as a to-do, pass or reject message.
 */
package com.selbelor.modules.priceEvaluationManagement.adapter;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSONObject;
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
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseManagementClassifyItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationItem;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationStandardHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchaseProcessingProcedurePriceItem;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationStandardStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseManagementClassifyItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationItemService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationStandardHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchaseProcessingProcedurePriceItemService;
import com.selbelor.modules.priceEvaluationManagement.vo.PurchasePriceEvaluationStandardHeadVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PriceEvaluationStanderAuditOptCallBackServiceImpl implements AuditOptCallBackService {

	/**
	 * Logs progress of updateStatus only.
	 */
	private static final Logger log = LoggerFactory.getLogger(PriceEvaluationStanderAuditOptCallBackServiceImpl.class);
	@Autowired
	private PurchasePriceEvaluationStandardHeadService purchasePriceEvaluationStandardHeadService;
	@Autowired
	private PurchasePriceEvaluationItemService purchasePriceEvaluationItemService;
	@Autowired
	private PurchaseProcessingProcedurePriceItemService purchaseProcessingProcedurePriceItemService;
	@Autowired
	private PurchaseManagementClassifyItemService purchaseManagementClassifyItemService;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();

		// updateStatus checks the audit status whatever the callback, so a start event already
		// carrying a finished status would also run the publish branch.
		updateStatus(inputParamVO, outputParamVO);
		// 审批节点大于0则发送代办消息
		for (String account : outputParamVO.getNextAuditUserList()) {
			// One to-do message per next auditor; an empty list sends nothing.
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
			String operataion = "submitAudit";
			// A BPMN workflow prefixes the operation with its bpmnType value and "_"; other
			// workflow types send plain submitAudit.
			if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
				operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
			}
			// 更新代办消息
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion,
					msgParamsVO);
		}

	}

	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// If publishing or the deadline check throws inside updateStatus, this method stops before
		// any auditPass or to-do message goes out.
		updateStatus(inputParamVO, outputParamVO);
		// A finished audit notifies only the submitter with auditPass; otherwise the flow has
		// further nodes, and each next auditor gets a to-do message.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass",
					msgParamsVO);
		} else {
			// 审批节点大于0则发送代办消息
			for (String account : outputParamVO.getNextAuditUserList()) {
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
				String operataion = "submitAudit";
				if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
					operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
				}
				// 更新代办消息
				MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion,
						msgParamsVO);
			}
		}

	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Rejection always notifies the submitter and never runs the publish branch, since that
		// needs a finished status.
		updateStatus(inputParamVO, outputParamVO);
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);

	}

	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Cancel records the status without notifying anyone.
		updateStatus(inputParamVO, outputParamVO);
	}

	@Override
	public JSONObject getDataById(String id) {
		PurchasePriceEvaluationStandardHead head = purchasePriceEvaluationStandardHeadService.getById(id);
		if (head != null) {
			Result<?> result = Result.ok(head);
			// The cast below relies on parseDictText having replaced the Result payload with a
			// JSONObject form of the head.
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		// A missing id yields null instead of the exception updateStatus throws.
		return null;
	}

	/**
	 * 跟新状态
	 * 
	 * @param inputParamVO
	 * @param outputParamVO
	 */
	private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// The loaded head supplies the publish flag, the deadline and the properties copied into
		// the publish VO; it is not itself written back.
		PurchasePriceEvaluationStandardHead purchasePriceEvaluationStandardHead = purchasePriceEvaluationStandardHeadService.getById(inputParamVO.getBusinessId());
		if (null == purchasePriceEvaluationStandardHead) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7","系统查询不到该单据!"));
		}
		// 跟新核价标准状态
		PurchasePriceEvaluationStandardHead head = new PurchasePriceEvaluationStandardHead();
		// Only id, audit status, flow id and, on a finished audit, document status are set on this
		// fresh object; the workflow type is not recorded here.
		head.setId(inputParamVO.getBusinessId());
		head.setAuditStatus(outputParamVO.getAuditStatus());
		// 流程ID
		head.setFlowId(outputParamVO.getProcessRootId());
		log.info("xxxxxxxxxxxx");
		// Publishing happens only on final approval; intermediate approvals just store audit
		// status and flow id.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			//将单据状态置为进行中
			head.setDocumentStatus(PurchasePriceEvaluationStandardStatusEnum.START.getValue());
			//若为无需发布 直接跳过
			if ("1".equals(purchasePriceEvaluationStandardHead.getPublish())) {
				//校验发布信息 截止时间小于当前时间
				if (purchasePriceEvaluationStandardHead.getDeadline() != null &&
						new Date().compareTo(purchasePriceEvaluationStandardHead.getDeadline()) > 0) {
					// For example, with a deadline one hour ago, new Date() compares greater than
					// 0, so approval is refused and the head update below is never reached; a null
					// deadline skips the check entirely.
					throw new ELSBootException("当前时间已经大于确认截止时间，该单据不能通过!");
				}
				// The publish VO starts as a property copy of the loaded head, so it carries the
				// stored values, not the new audit status set on the fresh object.
				PurchasePriceEvaluationStandardHeadVO purchasePriceEvaluationStandardHeadVO = new PurchasePriceEvaluationStandardHeadVO();
				BeanUtil.copyProperties(purchasePriceEvaluationStandardHead, purchasePriceEvaluationStandardHeadVO);
				// The three child lists are all selected by the same business id and attached to
				// the VO, so publish sees the full document in one object.
				List<PurchasePriceEvaluationItem> purchasePriceEvaluationItemList = purchasePriceEvaluationItemService.selectByMainId(inputParamVO.getBusinessId());
				List<PurchaseProcessingProcedurePriceItem> purchaseProcessingProcedurePriceItemList = purchaseProcessingProcedurePriceItemService.selectByMainId(inputParamVO.getBusinessId());
				List<PurchaseManagementClassifyItem> purchaseManagementClassifyItemList = purchaseManagementClassifyItemService.selectByMainId(inputParamVO.getBusinessId());
				purchasePriceEvaluationStandardHeadVO.setPurchasePriceEvaluationItemList(purchasePriceEvaluationItemList);
				purchasePriceEvaluationStandardHeadVO.setPurchaseProcessingProcedurePriceItemList(purchaseProcessingProcedurePriceItemList);
				purchasePriceEvaluationStandardHeadVO.setPurchaseManagementClassifyItemList(purchaseManagementClassifyItemList);
				//发布核价标准
				purchasePriceEvaluationStandardHeadService.publish(purchasePriceEvaluationStandardHeadVO);
			}
		}
		// Runs only after publish returns, so a publish failure leaves the head's audit and
		// document status unwritten by this call.
		purchasePriceEvaluationStandardHeadService.updateById(head);
		log.info("核价标准审批完成");
	}

	/**
	 * 参数集合
	 * 
	 * @param inputParamVO
	 * @param outputParamVO
	 * @return
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,
			String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<String, List<ElsSubAccountDTO>>();
		// The account string is split on underscores, and part 1 is the sub-account looked up for
		// this tenant. For example, "a_b_c_d" gives sub-account b; a string with no underscore
		// throws ArrayIndexOutOfBoundsException here.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		// Receivers are keyed by the current tenant, with a list holding just this one account.
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);

		// Pass and reject links are built from the sub-account, the process root and the business
		// document, and are sent among the message parameters.
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		// Existing workflow variables receive the two links; when there are none, a new map holds
		// just the links.
		Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>()
				: inputParamVO.getVariables();
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);

		Map<String, JSONObject> receiveParamMap = new HashMap<String, JSONObject>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		// Parts 2 and 3 become taskId and processInstanceId only when present, so "a_b_c" adds a
		// taskId but no processInstanceId.
		if (account.split("_").length > 2) {
			paramObj.put("taskId", account.split("_")[2]);
		}
		if (account.split("_").length > 3) {
			paramObj.put("processInstanceId", account.split("_")[3]);
		}
		// Per-receiver parameters use the same tenant key as the receiver map, so the two maps
		// line up.
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}

}
