/*
 * Reacts to workflow audit events for a price evaluation management document by writing the audit
 * outcome onto its head record and queuing notification messages. Every callback goes through
 * updateStatus, which checks that the head exists and writes audit status, flow id and workflow
 * type. On a finished audit it also sets the document status and passes the price items to
 * updataEnquiryItem. Messages are then built by parameterAssemble, one per recipient account
 * string, and sent through MqUtil under the current tenant. The operation name tells the receiver
 * whether the message is a to-do, a pass or a reject.
 */
package com.selbelor.modules.priceEvaluationManagement.adapter;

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
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManageHead;
import com.selbelor.modules.priceEvaluationManagement.entity.PurchasePriceEvaluationManagePriceItem;
import com.selbelor.modules.priceEvaluationManagement.enumerate.PurchasePriceEvaluationManagementStatusEnum;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManageHeadService;
import com.selbelor.modules.priceEvaluationManagement.service.PurchasePriceEvaluationManagePriceItemService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class PriceEvaluationManagementAuditOptCallBackServiceImpl implements AuditOptCallBackService {

	/**
	 * Reads the head and writes status back; also runs the accept step and the enquiry item
	 * update.
	 */
	@Autowired
	private PurchasePriceEvaluationManageHeadService purchasePriceEvaluationManageHeadService;
	@Autowired
	private PurchasePriceEvaluationManagePriceItemService purchasePriceEvaluationManagePriceItemService;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		String param = StringUtils.isEmpty(inputParamVO.getParams()) ? "{}" : inputParamVO.getParams();
		// 跟新核价管理状态
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = purchasePriceEvaluationManageHeadService.getById(inputParamVO.getBusinessId());
		// The head and its price items are read here and handed to accept before updateStatus
		// runs, so accept works on the record as it was before this audit status change.
		List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(inputParamVO.getBusinessId());
		//接收供应商信息 更新到核价管理
		purchasePriceEvaluationManageHeadService.accept(purchasePriceEvaluationManageHead,purchasePriceEvaluationManagePriceItemList);
		updateStatus(inputParamVO, outputParamVO);
		// 审批节点大于0则发送代办消息
		for (String account : outputParamVO.getNextAuditUserList()) {
			// Each entry in the next-auditor list gets its own message, so three auditors mean
			// three sends and an empty list sends nothing.
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
			String operataion = "submitAudit";
			// For a BPMN workflow the operation becomes the bpmnType value joined to
			// "_submitAudit"; every other workflow type keeps plain submitAudit.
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
		// Status is written before any message, so if updateStatus throws, nobody is notified.
		updateStatus(inputParamVO, outputParamVO);
		// A finished audit notifies only the submitter with auditPass; any other status means the
		// flow moved on to a further node, so the next auditors get to-do messages built the same
		// way as in startCallBack.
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
		// Rejection always notifies the submitter, whatever the next-auditor list holds.
		updateStatus(inputParamVO, outputParamVO);
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);

	}

	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Cancel only records the status; no message is sent.
		updateStatus(inputParamVO, outputParamVO);
	}

	@Override
	public JSONObject getDataById(String id) {
		PurchasePriceEvaluationManageHead head = purchasePriceEvaluationManageHeadService.getById(id);
		if (head != null) {
			Result<?> result = Result.ok(head);
			// The cast below relies on parseDictText having replaced the Result payload with a
			// JSONObject form of the head.
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		// A missing id yields null here, whereas updateStatus throws for the same case.
		return null;
	}

	/**
	 * 跟新状态
	 * 
	 * @param inputParamVO
	 * @param outputParamVO
	 */
	private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// The loaded head only proves that the document exists; the write below uses a separate
		// object.
		PurchasePriceEvaluationManageHead purchasePriceEvaluationManageHead = purchasePriceEvaluationManageHeadService.getById(inputParamVO.getBusinessId());
		if (null == purchasePriceEvaluationManageHead) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_HemhxurtFW_1f2b4ae7","系统查询不到该单据!"));
		}
		// 跟新核价管理状态
		PurchasePriceEvaluationManageHead head = new PurchasePriceEvaluationManageHead();
		// A fresh head carrying just the id and the audit fields is written, so the loaded
		// record's other values are not what updateById receives.
		head.setId(inputParamVO.getBusinessId());
		head.setAuditStatus(outputParamVO.getAuditStatus());
		// 流程ID
		head.setFlowId(outputParamVO.getProcessRootId());
		// 工作流类型
		head.setWorkFlowType(outputParamVO.getBpmnType());
		// Only a finished audit marks the document as priced and sends its price items to
		// updataEnquiryItem, and this happens before the head itself is updated.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			List<PurchasePriceEvaluationManagePriceItem> purchasePriceEvaluationManagePriceItemList = purchasePriceEvaluationManagePriceItemService.selectByMainId(inputParamVO.getBusinessId());
			head.setDocumentStatus(PurchasePriceEvaluationManagementStatusEnum.HAD_EVALUATION_PRING.getValue());
			//更新报价单基础信息
			purchasePriceEvaluationManageHeadService.updataEnquiryItem(purchasePriceEvaluationManagePriceItemList);
		}
		purchasePriceEvaluationManageHeadService.updateById(head);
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
		// The account string is split on underscores: part 1 is the sub-account looked up for this
		// tenant, part 2 an optional task id, part 3 an optional process instance id. For example,
		// "a_b_c_d" gives sub-account b, task c and instance d, while a string with no underscore
		// throws ArrayIndexOutOfBoundsException here.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		// Receivers and per-receiver parameters are both keyed by the current tenant, and each
		// holds just this one account.
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);

		// Pass and reject links are built from this sub-account, the process root and the business
		// document, and travel in the message parameters.
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		// When workflow variables are present, the two links are added to that map; otherwise a
		// new map holds just the links.
		Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>()
				: inputParamVO.getVariables();
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);

		Map<String, JSONObject> receiveParamMap = new HashMap<String, JSONObject>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		// Task and instance ids are added only when the account string has enough parts, so "a_b"
		// yields a payload with only businessId and businessType.
		if (account.split("_").length > 2) {
			paramObj.put("taskId", account.split("_")[2]);
		}
		if (account.split("_").length > 3) {
			paramObj.put("processInstanceId", account.split("_")[3]);
		}
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}

}
