/*
 * Reacts to workflow audit events for purchase tender project attachment heads by updating their
 * audit status and notifying people through the message bus. Each callback first calls
 * updateStatus, which hands both DTOs to the head service. Every callback but cancel then builds
 * one message per recipient with parameterAssemble: the next auditors on start or on a completion
 * that is not final, and the submitter on final approval or rejection. Recipients arrive as
 * underscore-separated strings that parameterAssemble splits into a sub-account, a task id and a
 * process instance id. getDataById returns the head to the workflow as dictionary-translated JSON.
 */
package com.selbelor.modules.tender.attachment.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.tender.attachment.entity.PurchaseTenderProjectAttachmentHead;
import com.selbelor.modules.tender.attachment.service.PurchaseTenderProjectAttachmentHeadService;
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

import org.springframework.stereotype.Component;

@Component("tenderAttachmentAdapter")
public class TenderAttachmentAdapter implements AuditOptCallBackService {

	@Resource
	private PurchaseTenderProjectAttachmentHeadService infoService;
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Status is updated before any message is built or sent.
		updateStatus(inputParamVO, outputParamVO);
		// One message per next auditor; an empty list means only the status is updated.
		for (String account : outputParamVO.getNextAuditUserList()) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
			String operataion = "submitAudit";
			// For BPMN flows the operation becomes the bpmn type joined to submitAudit by an
			// underscore, giving "<bpmnType>_submitAudit"; other flows send plain submitAudit.
			if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
				operataion = outputParamVO.getBpmnType() + "_" + operataion;
			}
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
		}
	}

	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);
		// Only the AUDIT_FINISH status sends auditPass to the submitter; any other status notifies
		// each next auditor the same way as startCallBack.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass",msgParamsVO);
		} else {
			for (String account : outputParamVO.getNextAuditUserList()) {
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
				String operataion = "submitAudit";
				if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
					operataion = outputParamVO.getBpmnType() + "_" + operataion;
				}
				MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
			}
		}
	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);
		// Rejection is sent only to the submitter, with the same account parsing as auditor
		// messages.
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
		// Cancel only updates the status and sends no message.
		updateStatus(auditInputParamDTO, auditOutputParamDTO);
	}

	@Override
	public JSONObject getDataById(String id) {
		// Returns null when no head has that id.
		PurchaseTenderProjectAttachmentHead head = infoService.getById(id);
		if (head != null) {
			Result<?> result = Result.ok(head);
			// parseDictText works on the Result's payload; the cast below relies on it leaving a
			// JSONObject there.
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		return null;
	}

	/**
	 * Delegates both workflow DTOs unchanged to the head service's updateAuditStatus.
	 */
	public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		infoService.updateAuditStatus(inputParamVO,outputParamVO);
	}

	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();

		// The account string is split on underscores: with two or more parts the second part is
		// the sub-account looked up, otherwise the whole string is used; e.g. "a_b_c_d" looks up
		// b, and "u1" looks up u1.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
		accountList.add(subAccount);
		// The receiver map holds the current tenant with a single sub-account, so each message is
		// addressed to one user.
		receiverMap.put(TenantContext.getTenant(), accountList);

		msgParamsVO.setReceiverMap(receiverMap);

		// The pass and reject links are built for that sub-account from the process root id and
		// the business type and id.
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		// Input variables are used when present, otherwise a new map; userName and the two links
		// are then added under fixed keys.
		Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
        paramMap.put("userName", subAccount.getRealname());
        paramMap.put("outAuditPassUrl", outAuditPassUrl);
        paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);

		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
        paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		// The third and fourth parts, when present, become taskId and processInstanceId; for
		// "a_b_c_d" that is c and d, while "a_b" carries neither.
		if(account.split("_").length > 2){
			paramObj.put("taskId", account.split("_")[2]);
		}
		if(account.split("_").length > 3){
			paramObj.put("processInstanceId", account.split("_")[3]);
		}
        // Receive parameters are keyed by the current tenant, matching the receiver map.
        receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}
}
