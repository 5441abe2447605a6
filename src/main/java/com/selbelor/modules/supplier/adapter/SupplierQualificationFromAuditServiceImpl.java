/*
 * Handles workflow audit callbacks for supplier qualification forms, always finding the form by a
 * bill number equal to the workflow business id. Every callback first runs updateStatus to write
 * the audit status, flow id and needAudit flag back to the form. It then builds one message per
 * recipient with parameterAssemble and sends it on the message bus under the current tenant. Start
 * and non-final completion also save the next approver's sub-account into fbk8 and refresh the OA
 * to-do. A finished audit sends supplier master data with operation type I, notifies the submitter
 * and deletes the to-do; reject notifies the listed users, and cancel deletes matching message
 * records.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.message.service.ElsMsgRecordService;
import com.selbelor.modules.supplier.entity.SupplierQualificationFrom;
import com.selbelor.modules.supplier.mapper.SupplierQualificationFromMapper;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierQualificationFromService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;
import com.selbelor.modules.uflo.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SupplierQualificationFromAuditServiceImpl implements AuditOptCallBackService {

	/**
	 * Reads and updates qualification forms directly, always matching on bill number equal to the
	 * workflow business id rather than on the primary key.
	 */
	@Autowired
	SupplierQualificationFromMapper supplierQualificationFromMapper;

	@Autowired
	InvokeAccountRpcService invokeAccountRpcService;

	@Autowired
	private SupplierQualificationFromService supplierQualificationFromService;

	@Autowired
	private SupplierMasterDataService supplierMasterDataService;

	@Autowired
	private ElsMsgRecordService elsMsgRecordService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {

		// 1.审核状态回写
		this.updateStatus(inputParamDTO, outputParamDTO);

		// 2.通知下一审批人
		for (String account : outputParamDTO.getNextAuditUserList()) {

			MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, account);
			// With business id QF001 this gives id=QF001&autoSkip=1&page=view, which becomes the
			// link parameter of the approver's message.
			String urlParam = String.format("id=%s&autoSkip=1&page=view",
					inputParamDTO.getBusinessId());
			msgParamsVO.setUrlParam(urlParam);
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "submitAudit", msgParamsVO);

			// The account is split on underscore: A_B yields B, and a value without an underscore
			// is used whole. The form is re-read on each pass, so with several next approvers fbk8
			// ends up holding the last one's sub-account.
			String subAccount = account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0];
			SupplierQualificationFrom supplierQualificationFrom = supplierQualificationFromMapper.selectOne(new LambdaQueryWrapper<SupplierQualificationFrom>().eq(SupplierQualificationFrom::getBillNo, inputParamDTO.getBusinessId()));
			supplierQualificationFrom.setFbk8(subAccount);
			supplierQualificationFromMapper.updateById(supplierQualificationFrom);

		}

		//供应商准入审批申请 推送至代办事项
		supplierQualificationFromService.pushAgencyToOA(inputParamDTO, outputParamDTO);
	}

	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamDTO) {
		// 1.审核状态回写
		this.updateStatus(inputParamVO, outputParamDTO);
		// Re-read after updateStatus so the serialized params carry the status and flow id that
		// were just written.
		SupplierQualificationFrom dbHead = supplierQualificationFromMapper.selectOne(new LambdaQueryWrapper<SupplierQualificationFrom>().eq(SupplierQualificationFrom::getBillNo, inputParamVO.getBusinessId()));
		inputParamVO.setParams(JSONObject.toJSONString(dbHead));
		// 2.通知
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamDTO.getAuditStatus())) {
			SupplierMasterDataVO vo = new SupplierMasterDataVO();
			vo.setElsAccount(dbHead.getElsAccount());
			vo.setToElsAccount(dbHead.getSupplierCode());
			vo.setBillNo(dbHead.getBillNo());
			// Master data is built from the form's own account, supplier code and bill number and
			// is sent with operation type I.
			vo.setOperationType("I");
			supplierMasterDataService.addorUpdateSupplierSap(vo);
			// The pass notice goes to the submitter and carries no link because the url parameter
			// is cleared.
			MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamDTO, outputParamDTO.getSubmitUser());
			msgParamsVO.setUrlParam(null);
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
			//如果审核通过 需要把待办删除
			supplierQualificationFromService.pushAgencyDeleteToOA(inputParamVO, outputParamDTO);
		} else {
			for (String account : outputParamDTO.getNextAuditUserList()) {
				// Params are reserialized from dbHead on each pass, so from the second pass on
				// they include the fbk8 value set for the previous approver.
				inputParamVO.setParams(JSONObject.toJSONString(dbHead));
				MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamDTO, account);
				String urlParam = String.format("id=%s&autoSkip=1&page=view",
						inputParamVO.getBusinessId());
				msgParamsVO.setUrlParam(urlParam);
				MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "submitAudit", msgParamsVO);
				//删除原待办，更新审批人后推送新待办
				supplierQualificationFromService.pushAgencyDeleteToOA(inputParamVO, outputParamDTO);
				String subAccount = account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0];
				dbHead.setFbk8(subAccount);
				// Saved before the new to-do is pushed so the stored handler is already in place
				// when pushAgencyToOA runs.
				supplierQualificationFromService.updateById(dbHead);
				supplierQualificationFromService.pushAgencyToOA(inputParamVO, outputParamDTO);
			}
		}

	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		// 1.审核状态回写
		this.updateStatus(inputParamDTO, outputParamDTO);
		// 2.通知被审核人
		for (String account : outputParamDTO.getNextAuditUserList()) {

			MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamDTO, outputParamDTO, account);
			// Each listed user gets an auditReject notice built like the approver messages but
			// with no link parameter.
			msgParamsVO.setUrlParam(null);
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamDTO.getBusinessType(), "auditReject", msgParamsVO);

		}
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamDTO) {
		// 1.审核状态回写
		this.updateStatus(inputParamDTO, outputParamDTO);
		SupplierQualificationFrom dbHead = supplierQualificationFromMapper.selectOne(new LambdaQueryWrapper<SupplierQualificationFrom>().eq(SupplierQualificationFrom::getBillNo, inputParamDTO.getBusinessId()));
		// A missing form is tolerated here: message records whose content matches the bill number
		// are deleted only when the form and its bill number exist.
		Optional.ofNullable(dbHead).map(SupplierQualificationFrom::getBillNo).ifPresent(s -> elsMsgRecordService.deleteElsMsgByContent(s));
	}

	/**
	 * Sets needAudit to 1 and copies the returned audit status and process root id onto the form,
	 * then saves it; every callback calls this before doing anything else.
	 */
	public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		SupplierQualificationFrom supplierQualificationFrom = supplierQualificationFromMapper.selectOne(new LambdaQueryWrapper<SupplierQualificationFrom>().eq(SupplierQualificationFrom::getBillNo, inputParamVO.getBusinessId()));
		supplierQualificationFrom.setAuditStatus(outputParamVO.getAuditStatus());
		supplierQualificationFrom.setNeedAudit("1");
		supplierQualificationFrom.setFlowId(outputParamVO.getProcessRootId());
		supplierQualificationFromMapper.updateById(supplierQualificationFrom);
	}

	/**
	 * Builds a message for one recipient. The sub-account is taken from the account string by the
	 * same underscore rule and resolved through the account RPC for the current tenant. The
	 * receiver map and the receive-param map each hold a single entry keyed by that tenant.
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),
				account.split("_").length > 1 ? account.split("_")[1] : account.split("_")[0]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);
		// 生成外部审批链接
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		// With no input variables a fresh map is used. Otherwise userName and the two external
		// links are put into the map returned by getVariables, replacing any keys of the same
		// name.
		Map<String, Object> paramMap = (inputParamVO.getVariables() == null ? new HashMap<>() : inputParamVO.getVariables());
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}

}
