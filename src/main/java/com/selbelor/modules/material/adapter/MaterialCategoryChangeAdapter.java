/*
 * Reacts to workflow audit events on a material category change record: each callback first writes
 * the workflow's audit status and flow id onto the record, then sends bus messages and updates OA
 * to-dos. Start and a non-final completion notify each next auditor and store that auditor's
 * sub-account in fbk8. A finished audit applies the change through dealMaterialCategoryInfo,
 * notifies the submitter and, when fbk1 is "0", pushes the category onward. Rejection notifies the
 * submitter, and cancellation only updates the record. parameterAssemble builds every message,
 * looking up the receiver through the account RPC under the current tenant.
 */
package com.selbelor.modules.material.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;
import com.selbelor.modules.material.mapper.MaterialCategoryInfoChangeMapper;
import com.selbelor.modules.material.service.MaterialCategoryInfoChangeService;
import com.selbelor.modules.material.vo.MaterialCategoryInfoChangeVO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *  物料品类信息变更审批结果回调
 *
 */
@Component
public class MaterialCategoryChangeAdapter implements AuditOptCallBackService {

	@Autowired
	private MaterialCategoryInfoChangeMapper materialCategoryInfoChangeMapper;

	@Autowired
	private MaterialCategoryInfoChangeService materialCategoryInfoChangeService;

	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
		//更新业务数据状态
		updateStatus(inputParamVO, outputParamVO, "2");
		//发送MQ消息
		for (String account : outputParamVO.getNextAuditUserList()) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
			MqUtil.sendBusMsg(TenantContext.getTenant(), "materialCategoryChangeAudit", "submitAudit", msgParamsVO);
			// 获取当前处理人
			String subAccount = account.split("_").length > 1 ? account.split("_")[1] :account.split("_")[0];
			// Only the id and fbk8 are set on this new entity, so the update carries just the
			// sub-account taken above: "x_y" gives "y", and "y" alone stays "y". With several next
			// auditors each pass overwrites fbk8, leaving the last one.
			MaterialCategoryInfoChange materialCategoryInfoChange = new MaterialCategoryInfoChange();
			materialCategoryInfoChange.setFbk8(subAccount);
			materialCategoryInfoChange.setId(inputParamVO.getBusinessId());
			materialCategoryInfoChangeService.updateById(materialCategoryInfoChange);
		}
		// The OA to-do push runs once after the loop, not once per auditor.
		materialCategoryInfoChangeService.pushAgencyToOA(inputParamVO, outputParamVO);
	}

	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
		//更新业务数据状态
		updateStatus(inputParamVO, outputParamVO, outputParamVO.getAuditStatus());
		// Reloaded after updateStatus so the serialized params carry the new audit status and flow
		// id.
		MaterialCategoryInfoChange infoChange = materialCategoryInfoChangeMapper.selectById(inputParamVO.getBusinessId());
		inputParamVO.setParams(JSONObject.toJSONString(infoChange));
		//审核完成
		if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
			MaterialCategoryInfoChangeVO materialCategoryInfoChangeVo = new MaterialCategoryInfoChangeVO();
			// Same-named properties are copied into the VO, which dealMaterialCategoryInfo takes
			// to apply the approved change.
			BeanUtils.copyProperties(infoChange, materialCategoryInfoChangeVo);
			materialCategoryInfoChangeService.dealMaterialCategoryInfo(materialCategoryInfoChangeVo);
			//发送MQ消息
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(TenantContext.getTenant(), "materialCategoryChangeAudit", "auditPass", msgParamsVO);
			// 删除待督办
			materialCategoryInfoChangeService.pushAgencyDeleteToOA(inputParamVO, outputParamVO);
			// Only records whose fbk1 is "0" are pushed onward, by business id.
			if("0".equals(infoChange.getFbk1())){
				materialCategoryInfoChangeService.pushMaterialCategory(inputParamVO.getBusinessId());
			}
		}else {
			//发送MQ消息
			for (String account : outputParamVO.getNextAuditUserList()) {
				// For each next auditor the old OA to-do is deleted, fbk8 is set on the loaded
				// record and the whole record is saved, then a new to-do is pushed, so the delete
				// and push repeat once per auditor.
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
				MqUtil.sendBusMsg(TenantContext.getTenant(), "materialCategoryChangeAudit", "submitAudit", msgParamsVO);
				// 删除原来待督办
				materialCategoryInfoChangeService.pushAgencyDeleteToOA(inputParamVO, outputParamVO);
				String subAccount = account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0];
				infoChange.setFbk8(subAccount);
				materialCategoryInfoChangeService.updateById(infoChange);
				// 推送待督办
				materialCategoryInfoChangeService.pushAgencyToOA(inputParamVO, outputParamVO);
			}
		}
	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
		//更新业务数据状态
		updateStatus(inputParamVO, outputParamVO, "4");
		// Reloaded after the status update so the rejection message params hold the current
		// record.
		MaterialCategoryInfoChange infoChange = materialCategoryInfoChangeMapper.selectById(inputParamVO.getBusinessId());
		inputParamVO.setParams(JSONObject.toJSONString(infoChange));
		//发送MQ消息
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), "materialCategoryChangeAudit", "auditReject", msgParamsVO);
	}

	/**
	 * Cancellation sends no message and touches no OA to-do.
	 */
	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
		//更新业务数据状态
		updateStatus(inputParamVO, outputParamVO, "0");
	}

	/**
	 * Loads the record by business id and copies the workflow's audit status and process root id
	 * onto it. The record must exist, because its fields are set without a null check.
	 */
	public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String changeStatus){
		MaterialCategoryInfoChange infoChange = materialCategoryInfoChangeMapper.selectById(inputParamVO.getBusinessId());
		infoChange.setAuditStatus(outputParamVO.getAuditStatus());
		infoChange.setFlowId(outputParamVO.getProcessRootId());
		materialCategoryInfoChangeMapper.updateById(infoChange);
	}

	//消息组装
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		// 接收人查询，发送当前单据处理人
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		// The receiver is the single sub-account resolved from the same underscore split, stored
		// under the current tenant as the only key of the receiver map.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_").length > 1 ? account.split("_")[1] :account.split("_")[0]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);

		msgParamsVO.setReceiverMap(receiverMap);
		//生成消息外网审批和驳回路由
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), "SupplierInfoChange", inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(), "SupplierInfoChange", inputParamVO.getBusinessId());
		//模板参数封装
		Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables();
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);

		msgParamsVO.setParams(paramMap);

		// Only messages sent while the audit is in progress get a view link. Finished or rejected
		// audits get none. The output's audit status must be non-null here.
		if(outputParamVO.getAuditStatus().equals(AuditStatusEnum.AUDIT_DOING.getValue())){
			String url = "id="+inputParamVO.getBusinessId() + "&autoSkip=1&page=view";
			msgParamsVO.setUrlParam(url);
		}

		//消息内容参数封装
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		// The content params tag the message with the business id and a fixed business type, keyed
		// by tenant.
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", "materialCategoryChangeAudit");
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);

		return msgParamsVO;
	}
}
