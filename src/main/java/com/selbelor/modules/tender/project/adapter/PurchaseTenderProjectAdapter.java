/*
 * Handles the workflow callbacks for a tender project's approval. Each of the four callbacks first
 * calls updateAuditStatus, which copies the flow id, audit status and workflow type from
 * outputParamDTO onto the project head. Three of them then set a status on every subpackage under
 * that head, and all but cancel push messages through sendMsg. On a finished approval the head is
 * also published. sendMsg builds one MsgParamsVO per recipient through parameterAssemble, which
 * re-reads the head, dictionary-translates it, and adds the recipient's name and the pass and
 * reject URLs. getDataById returns the same translated head as a JSONObject, or null when no head
 * exists.
 */
package com.selbelor.modules.tender.project.adapter;

import com.alibaba.fastjson.JSON;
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
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectHeadService;
import com.selbelor.modules.tender.project.service.PurchaseTenderProjectSubpackageInfoService;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectHeadVO;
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

/**
 * @desc 推送动态表单审批相关的适配器类
 *
 */
@Component("purchaseTenderProjectAdapter")
public class PurchaseTenderProjectAdapter implements AuditOptCallBackService {
	/**
	 * Reads and updates the project head, and publishes it once approval is finished.
	 */
	@Resource
	private PurchaseTenderProjectHeadService purchaseTenderProjectHeadService;
	@Resource
	private PurchaseTenderProjectSubpackageInfoService purchaseTenderProjectSubpackageInfoService;
	/**
	 * Resolves a sub-account from the tenant and an account id when message recipients are built.
	 */
	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;
	/**
	 * 开始审批回调
	 * @param inputParamDTO
	 * @param outputParamDTO
	 */
	@Override
	public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		// This runs before the message step, so the head that parameterAssemble re-reads already
		// carries the new flow id and audit status.
		updateAuditStatus(inputParamDTO, outputParamDTO);

		//todo 更新表单中某个字段值
		List<PurchaseTenderProjectSubpackageInfo> PurchaseTenderProjectSubpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(inputParamDTO.getBusinessId());
		// Every subpackage under the head is set to in-progress in memory, then written back in
		// one batch call.
		PurchaseTenderProjectSubpackageInfoList.parallelStream().forEach(item -> item.setStatus(TenderProjectSubpackageStatusEnum.AUDIT_DOING.getValue()));
		purchaseTenderProjectSubpackageInfoService.updateBatchById(PurchaseTenderProjectSubpackageInfoList);

		//todo 推送待办消息
		String operataion = "submitAudit";
		// BPMN flows prefix the operation with their bpmn type, so a type value v gives
		// "v_submitAudit"; other types keep plain "submitAudit".
		if (WorkFlowType.BPMN.getValue().equals(outputParamDTO.getBpmnType())) {
			operataion = outputParamDTO.getBpmnType() + "_" + "submitAudit";
		}
		sendMsg(inputParamDTO, outputParamDTO, operataion);
	}

	/**
	 * 审批完成回调
	 * @param inputParamDTO
	 * @param outputParamDTO
	 */
	@Override
	public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		updateAuditStatus(inputParamDTO, outputParamDTO);

		//todo 推送待办消息
		if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())){
			String id = inputParamDTO.getBusinessId();
			purchaseTenderProjectHeadService.publish(id);
			sendMsg(inputParamDTO,outputParamDTO , "auditPass");
		}else {
			sendMsg(inputParamDTO,outputParamDTO , "submitAudit");
		}

	}

	/**
	 * 拒绝审批回调
	 * @param inputParamDTO
	 * @param outputParamDTO
	 */
	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		updateAuditStatus(inputParamDTO, outputParamDTO);
		//todo 更新表单中某个字段值
		List<PurchaseTenderProjectSubpackageInfo> PurchaseTenderProjectSubpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(inputParamDTO.getBusinessId());
		// A rejection marks every subpackage of the head as rejected before the "auditReject"
		// message is sent.
		PurchaseTenderProjectSubpackageInfoList.parallelStream().forEach(item -> item.setStatus(TenderProjectSubpackageStatusEnum.AUDIT_REJECT.getValue()));
		purchaseTenderProjectSubpackageInfoService.updateBatchById(PurchaseTenderProjectSubpackageInfoList);
		//todo 推送待办消息
		sendMsg(inputParamDTO,outputParamDTO , "auditReject");

	}

	/**
	 * 取消审批回调
	 * @param inputParamDTO
	 * @param outputParamDTO
	 */
	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		updateAuditStatus(inputParamDTO, outputParamDTO);
		//todo 更新表单中某个字段值
		List<PurchaseTenderProjectSubpackageInfo> PurchaseTenderProjectSubpackageInfoList = purchaseTenderProjectSubpackageInfoService.selectByMainId(inputParamDTO.getBusinessId());
		// Cancelling puts the subpackages back to NEW and sends no message.
		PurchaseTenderProjectSubpackageInfoList.parallelStream().forEach(item -> item.setStatus(TenderProjectSubpackageStatusEnum.NEW.getValue()));
		purchaseTenderProjectSubpackageInfoService.updateBatchById(PurchaseTenderProjectSubpackageInfoList);

	}

	/**
	 * 根据id查询业务数据
	 * @param id
	 * @return
	 */
	@Override
	public JSONObject getDataById(String id) {
		PurchaseTenderProjectHeadVO head = purchaseTenderProjectHeadService.queryById(id);
		if(head != null){
			Result<?> result = Result.ok(head);
			// The cast on the next line expects parseDictText to have replaced the result payload
			// with a JSONObject; any other payload type raises a ClassCastException.
			DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
			dictAspect.parseDictText(result);
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		return null;
	}


	/**
	 * Precondition: the business id must refer to an existing head, because the queried object is
	 * used without a check. The three copied values come unchanged from outputParamDTO.
	 */
	private void updateAuditStatus(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		PurchaseTenderProjectHeadVO updateHead = purchaseTenderProjectHeadService.queryById(inputParamDTO.getBusinessId());
		updateHead.setFlowId(outputParamDTO.getProcessRootId());
		updateHead.setAuditStatus(outputParamDTO.getAuditStatus());
		updateHead.setWorkFlowType(outputParamDTO.getBpmnType());
		purchaseTenderProjectHeadService.updateById(updateHead);
	}

	/**
	 * 消息推送方法
	 *
	 * @param inputParamDTO
	 * @param outputParamDTO
	 * @param optType
	 */
	private void sendMsg(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO, String optType) {
		// The current tenant is used as the sending account here and as the receiver key in
		// parameterAssemble.
		String elsAccount = TenantContext.getTenant();
		// 自定义参数
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, outputParamDTO.getSubmitUser());
			// 调用消息发送公共接口
			MqUtil.sendBusMsg(elsAccount, inputParamDTO.getBusinessType(), optType, msgParamsVO);
		} else {
			List<String> accountList = outputParamDTO.getNextAuditUserList();
			for (String account : accountList) {
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamDTO, outputParamDTO, account);
				// 调用消息发送公共接口
				MqUtil.sendBusMsg(elsAccount, inputParamDTO.getBusinessType(), optType, msgParamsVO);
			}
		}
	}

	/**
	 * 参数封装
	 * @return
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		// 接收人员
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		// Account strings are split on "_". Index 1 is the sub-account id, and the optional
		// indexes 2 and 3 hold the taskId and processInstanceId. For example, "a_b_c_d" gives
		// sub-account "b", task "c" and instance "d". A string with no "_" throws
		// ArrayIndexOutOfBoundsException.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);

		String businessType = inputParamDTO.getBusinessType();
		String flowId = outputParamDTO.getProcessRootId();
		String headId = inputParamDTO.getBusinessId();
		// Both URLs are built from the same four values: the resolved sub-account, flow id,
		// business type and head id.
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);
		// 自定义参数
		// 根据id查询业务数据
		PurchaseTenderProjectHeadVO headVO = purchaseTenderProjectHeadService.queryById(headId);
		Result<?> result = Result.ok(headVO);
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean(DictAspect.class);
		dictAspect.parseDictText(result);
		JSONObject jsonObject = (JSONObject) result.getResult();
		// Serialising and re-parsing turns the translated head into a plain key-value map, so
		// extra keys can be added alongside its fields.
		Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
		// These three keys overwrite any head field with the same name.
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		// 接收站内信人员与参数
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamDTO.getBusinessId());
		paramObj.put("businessType", inputParamDTO.getBusinessType());
		// The task id is added only when the account string has a third segment, and the process
		// instance id below only when it has a fourth.
		if(account.split("_").length > 2){
			paramObj.put("taskId", account.split("_")[2]);
		}
		if(account.split("_").length > 3){
			paramObj.put("processInstanceId", account.split("_")[3]);
		}
		// The receive parameters are keyed by the same tenant as receiverMap.
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}
}
