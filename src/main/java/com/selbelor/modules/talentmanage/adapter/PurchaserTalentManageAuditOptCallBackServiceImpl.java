/*
 * Handles workflow callbacks for one talent-management head record. Each callback first writes the
 * workflow's audit status, flow id and workflow type back onto the record through updateStatus,
 * and then may send bus messages through MqUtil. Start and intermediate steps message every next
 * auditor, a finished audit or a rejection messages the submitter, and a cancel only updates the
 * record. parameterAssemble builds each message from the receiver's sub-account, the freshly
 * reloaded head with dictionary text, and routing ids taken from the account string. Every map key
 * and message is scoped to TenantContext's current tenant, so the callbacks need that tenant set.
 */
package com.selbelor.modules.talentmanage.adapter;

import cn.hutool.core.lang.Assert;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.purchasercooperation.entity.PurchaserTalentManageHead;
import com.selbelor.modules.purchasercooperation.service.PurchaserTalentManageHeadService;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchaserTalentManageAuditOptCallBackServiceImpl implements AuditOptCallBackService {

	private static final Logger log = LoggerFactory.getLogger(PurchaserTalentManageAuditOptCallBackServiceImpl.class);
	/**
	 * Reads head rows for checks and message content, and writes audit status updates.
	 */
	@Autowired
	PurchaserTalentManageHeadService purchaserTalentManageHeadService;

	/**
	 * Resolves the receiver sub-account from the tenant and the account id parsed out of the
	 * workflow user string.
	 */
	@Resource
	InvokeAccountRpcService invokeAccountRpcService;

	/**
	 * 启动流程回调
	 *
	 * @param inputParamVO 输入参数
	 * @param outputParamVO 输出参数
	 */
	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		log.info("come in PurchaserTalentManageAuditOptCallBackServiceImpl to startCallBack："+ inputParamVO.getBusinessId());
		PurchaserTalentManageHead purchaserTalentManageHead = purchaserTalentManageHeadService.getById(inputParamVO.getBusinessId());
		// The null check must come first, because the assertion below dereferences the head.
		if(purchaserTalentManageHead == null){
			throw new ELSBootException("该信息不存在");
		}
		// Refuses to start when isNeedAudit is "0", the value updateStatus writes once an audit
		// finishes; hutool's Assert throws IllegalArgumentException here.
		Assert.isTrue(!"0".equals(purchaserTalentManageHead.getIsNeedAudit()), I18nUtil.translate("", "该订单不需要审批!"));
		//更新审批状态
		updateStatus(inputParamVO, outputParamVO);
		// One message per next auditor; an empty list updates the status but notifies nobody.
		for (String account : outputParamVO.getNextAuditUserList()) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

			String operataion = "submitAudit";
			// For BPMN workflows the operation becomes bpmnType + "_submitAudit", so a different
			// message template key is used.
			if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
				operataion = outputParamVO.getBpmnType() +"_"+ operataion;
			}
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
		}
	}

	/**
	 * 中间流程审批回调
	 *
	 * @param inputParamVO  输入参数
	 * @param outputParamVO 输出参数
	 */
	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// The status is written before messages are built, because parameterAssemble reloads the
		// head and its params should carry the new audit status.
		updateStatus(inputParamVO, outputParamVO);
		// A finished audit sends a single "auditPass" message to the submitter; otherwise this
		// follows the same per-auditor loop as startCallBack.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
		}else{
			for (String account : outputParamVO.getNextAuditUserList()) {
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

				String operataion = "submitAudit";
				if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
					operataion = outputParamVO.getBpmnType() +"_"+ operataion;
				}
				MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
			}
		}

	}

	/**
	 * 驳回回调
	 *
	 * @param inputParamVO  输入参数
	 * @param outputParamVO 输出参数
	 */
	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);
		// submitUser goes through the same underscore splitting as auditor accounts, so it must
		// use the same format.
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
	}

	/**
	 * 取消回调
	 *
	 * @param inputParamVO  输入参数
	 * @param outputParamVO 输出参数
	 */
	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// A cancel only records the new status and sends no message.
		updateStatus(inputParamVO, outputParamVO);
	}

	private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Only the id and the workflow fields are set on this entity, so the update by id carries
		// just these values.
		PurchaserTalentManageHead head = new PurchaserTalentManageHead();
		head.setId(inputParamVO.getBusinessId());
		head.setAuditStatus(outputParamVO.getAuditStatus());
		head.setFlowId(outputParamVO.getProcessRootId());
		head.setWwrkFlowType(outputParamVO.getBpmnType());
		purchaserTalentManageHeadService.updateById(head);
		// A finished audit also needs a second update on the same id, setting isNeedAudit to "0"
		// and billStatus to "1".
		if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
			UpdateWrapper<PurchaserTalentManageHead> updateWrapper = new UpdateWrapper<>();
			updateWrapper.lambda().eq(BaseEntity::getId,inputParamVO.getBusinessId()).set(PurchaserTalentManageHead::getIsNeedAudit,"0").
					set(PurchaserTalentManageHead::getBillStatus,"1");
			purchaserTalentManageHeadService.update(updateWrapper);
		}
	}

	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<String, List<ElsSubAccountDTO>>();
		// The account string is underscore-delimited: "p_1001_t9_pi7" gives sub-account "1001",
		// taskId "t9" and processInstanceId "pi7"; a string without an underscore throws
		// ArrayIndexOutOfBoundsException.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);

		//获取外部审批链接
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

		String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

		String headId = inputParamVO.getBusinessId();
		// The head is reloaded here, after updateStatus has run, so the message params reflect the
		// current row.
		PurchaserTalentManageHead head = purchaserTalentManageHeadService.getById(headId);
		Result<?> result = Result.ok(head);
		DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
		// The cast on the next line needs the result to be a JSONObject after dictionary parsing;
		// any other type throws ClassCastException.
		dictAspect.parseDictText(result);
		JSONObject jsonObject = (JSONObject) result.getResult();

		// The JSON round trip yields a mutable map, and the put calls below overwrite any head
		// fields with the same names.
		Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);

		Map<String, JSONObject> receiveParamMap = new HashMap<String, JSONObject>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());

		// taskId and processInstanceId are added only when the account has a third and a fourth
		// part.
		if(account.split("_").length > 2){
			paramObj.put("taskId", account.split("_")[2]);
		}
		if(account.split("_").length > 3){
			paramObj.put("processInstanceId", account.split("_")[3]);
		}
		// Like the receivers, the routing params are keyed by the current tenant.
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);

		return msgParamsVO;
	}

}
