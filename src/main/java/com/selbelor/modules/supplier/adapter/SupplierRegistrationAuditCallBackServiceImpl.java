/*
 * Handles workflow callbacks for supplier registration audits. Start, complete, reject and cancel
 * each first call updateStatus, which writes audit status, flow id, template number, workflow type
 * and next approvers onto the registration head row; they then send bus messages and tell the
 * DingTalk to-do service. updateStatus finds the template number by matching the callback tag
 * against the tenant's srmSupplierRegistrationTemp dictionary, and on a finished audit it marks
 * the head and syncs it to supplier master data. parameterAssemble builds the message for one
 * approver string, whose underscore-separated parts carry sub-account, task id and process
 * instance id. The tenant always comes from TenantContext.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.dingTalk.DingTalkFlowDaiBanService;
import com.selbelor.modules.dingTalk.DingTalkFlowTypeEnum;
import com.selbelor.modules.supplier.entity.SupplierRegistrationHead;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.PurchaseMassTubeService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierCertificatedInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierFinanceService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.service.SupplierRegistrationAddressService;
import com.selbelor.modules.supplier.service.SupplierRegistrationBankService;
import com.selbelor.modules.supplier.service.SupplierRegistrationCertificatedService;
import com.selbelor.modules.supplier.service.SupplierRegistrationContactsService;
import com.selbelor.modules.supplier.service.SupplierRegistrationFinanceService;
import com.selbelor.modules.supplier.service.SupplierRegistrationHeadService;
import com.selbelor.modules.supplier.service.SupplierRegistrationOrgService;
import com.selbelor.modules.supplier.service.SupplierRegistrationQualityService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 *
 * 描述: 供应商信息完善审批回调实现类
 *
 */
@Service
public class SupplierRegistrationAuditCallBackServiceImpl implements AuditOptCallBackService {

	/**
	 * Resolves approver account strings into sub-account records, both for the nextAuditUsers
	 * column and for message receivers.
	 */
	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;

	@Autowired
	private SupplierRegistrationHeadService supplierRegistrationHeadService;

	@Resource
	private SupplierMasterDataService supplierMasterDataService;

	@Resource
	private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;

	@Autowired
	private SupplierRegistrationOrgService supplierRegistrationOrgService;

	@Autowired
	private SupplierRegistrationFinanceService supplierRegistrationFinanceService;

	@Autowired
	private SupplierRegistrationQualityService supplierRegistrationQualityService;

	@Autowired
	private SupplierRegistrationBankService supplierRegistrationBankService;

	@Autowired
	private SupplierRegistrationAddressService supplierRegistrationAddressService;

	@Autowired
	private SupplierRegistrationContactsService supplierRegistrationContactsService;

	@Autowired
	private SupplierRegistrationCertificatedService supplierRegistrationCertificatedService;

	@Autowired
	private SupplierAddressInfoService supplierAddressInfoService;

	@Autowired
	private SupplierContactsInfoService supplierContactsInfoservice;

	@Autowired
	private SupplierBankInfoService supplierBankInfoService;

	@Autowired
	private SupplierOrgInfoService supplierOrgInfoService;

	@Autowired
	private SupplierCertificatedInfoService supplierCertificatedInfoService;

	@Autowired
	private PurchaseMassTubeService purchaseMassTubeService;

	@Autowired
	private SupplierFinanceService supplierFinaceService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
    private InterfaceUtil interfaceUtil;

	/**
	 * Mirrors each audit event into a DingTalk to-do, keyed by business id and, except on cancel,
	 * by task id.
	 */
	@Autowired
	private DingTalkFlowDaiBanService dingTalkFlowDaiBanService;

	/**
	 * Writes the status, then withdraws the DingTalk to-do, passing the audit subject as both text
	 * arguments. No bus message is sent on cancel.
	 */
	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);

		dingTalkFlowDaiBanService.cancelDdFlowDaiBanCallBack(
				inputParamVO.getBusinessId(),
				inputParamVO.getAuditSubject(),
				inputParamVO.getAuditSubject(),
				outputParamVO.getNextAuditUserList());
	}

	/**
	 * A completion may close the whole audit or only pass one node, so the audit status decides
	 * who is messaged.
	 */
	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);

		// Final pass: a single "auditPass" message goes to the submitter.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
		} else {
			// Not yet finished: each next approver gets its own message. The operation is
			// "submitAudit", or the bpmnType value followed by "_submitAudit" when bpmnType equals
			// the BPMN workflow type.
			for (String account : outputParamVO.getNextAuditUserList()) {
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
				String operataion = "submitAudit";
				if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
					operataion = outputParamVO.getBpmnType() + "_submitAudit";
				}
				MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
			}
		}

		// Unlike start and reject, the DingTalk completion call also carries the approver's
		// opinion.
		dingTalkFlowDaiBanService.completeDdFlowDaiBanCallBack(
				inputParamVO.getTaskId(),
				inputParamVO.getBusinessId(),
				inputParamVO.getAuditSubject(),
				inputParamVO.getAuditSubject(),
				outputParamVO.getNextAuditUserList(),
				outputParamVO.getAuditStatus(),
				outputParamVO.getOpinion(),
				DingTalkFlowTypeEnum.SUPPLIER_REGISTRATION_AUDIT_CALLBACK_SERVICE_IMPL.getValue(),
				DingTalkFlowTypeEnum.SUPPLIER_REGISTRATION_AUDIT_CALLBACK_SERVICE_IMPL.getUrl());
	}

	/**
	 * Writes the status, sends "auditReject" to the submitter, then closes the DingTalk to-do with
	 * the current status and next approvers.
	 */
	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);

		dingTalkFlowDaiBanService.rejectDdFlowDaiBanCallBack(
				inputParamVO.getTaskId(),
				inputParamVO.getBusinessId(),
				inputParamVO.getAuditSubject(),
				inputParamVO.getAuditSubject(),
				outputParamVO.getNextAuditUserList(),
				outputParamVO.getAuditStatus(),
				DingTalkFlowTypeEnum.SUPPLIER_REGISTRATION_AUDIT_CALLBACK_SERVICE_IMPL.getValue(),
				DingTalkFlowTypeEnum.SUPPLIER_REGISTRATION_AUDIT_CALLBACK_SERVICE_IMPL.getUrl());
	}

	/**
	 * Returns the head with dictionary codes turned into text, or null when no row has this id.
	 * Wrapping in Result lets DictAspect.parseDictText work on it.
	 */
	public JSONObject getDataById(String id) {
		SupplierRegistrationHead head = supplierRegistrationHeadService.getById(id);
		if(head != null){
			Result<?> result = Result.ok(head);
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			// The cast needs parseDictText to have left a JSONObject in the result; any other type
			// throws ClassCastException here.
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		return null;
	}

	/**
	 * Runs updateStatus, then does a second head update that stores the logged-in user's
	 * sub-account in fbk8, and finally notifies each first approver the same way completeCallBack
	 * does.
	 */
	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);
		// A fresh entity holding only id and fbk8, so this update is kept apart from the status
		// fields written by updateStatus.
		SupplierRegistrationHead accessHead = new SupplierRegistrationHead();
		accessHead.setId(inputParamVO.getBusinessId());
		accessHead.setFbk8(SysUtil.getLoginUser().getSubAccount());
		supplierRegistrationHeadService.updateById(accessHead);

		for (String account : outputParamVO.getNextAuditUserList()) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);
			String operataion = "submitAudit";
			if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
				operataion = outputParamVO.getBpmnType() + "_submitAudit";
			}
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
		}

		// Opens the DingTalk to-do for the approvers in nextAuditUserList.
		dingTalkFlowDaiBanService.startDdFlowDaiBanCallBack(
				inputParamVO.getTaskId(),
				inputParamVO.getBusinessId(),
				inputParamVO.getAuditSubject(),
				inputParamVO.getAuditSubject(),
				outputParamVO.getNextAuditUserList(),
				DingTalkFlowTypeEnum.SUPPLIER_REGISTRATION_AUDIT_CALLBACK_SERVICE_IMPL.getValue(),
				DingTalkFlowTypeEnum.SUPPLIER_REGISTRATION_AUDIT_CALLBACK_SERVICE_IMPL.getUrl());
	}

	/**
	 * Builds a sparse head with only the id and audit fields set, and writes it once at the end.
	 * All four callbacks depend on this shared step.
	 */
	public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		SupplierRegistrationHead accessHead = new SupplierRegistrationHead();
		accessHead.setId(inputParamVO.getBusinessId());
		accessHead.setAuditStatus(outputParamVO.getAuditStatus());
		accessHead.setFlowId(outputParamVO.getProcessRootId());

		String tag = inputParamVO.getTag();

		// The first dictionary item whose value equals the tag supplies its description as the
		// template number. If no item matches, auditTempNumber stays null.
		List<DictDTO> srmSupplierRegistrationTemp = this.invokeBaseRpcService.queryDictItemsByCode("srmSupplierRegistrationTemp", TenantContext.getTenant());
		String auditTempNumber = null;
		for(DictDTO dto : srmSupplierRegistrationTemp){
			if(dto.getValue().equals(tag)){
				auditTempNumber = dto.getDescription();
				break;
			}
		}

		accessHead.setAuditTemplateNumber(auditTempNumber);

		accessHead.setWorkFlowType(outputParamVO.getBpmnType());

		// Runs only when there are next approvers; otherwise nextAuditUsers is left unset on the
		// entity.
		if (!CollectionUtils.isEmpty(outputParamVO.getNextAuditUserList())) {
			List<String> accounts = new ArrayList<>();
			for (String account : outputParamVO.getNextAuditUserList()) {
				// Takes the second underscore part as the sub-account when there is one:
				// "x_1001_t9" gives "1001", and "1001" stays "1001".
				accounts.add(account.split("_").length > 1? account.split("_")[1] : account.split("_")[0]);
			}
			String nextAuditUsers = "";
			// Accounts are looked up under the purchase account. The result is a comma-joined
			// "subAccount_realname" list, e.g. "1001_A,1002_B", or "" when the lookup returns
			// nothing.
			List<ElsSubAccountDTO> subAccounts = invokeAccountRpcService.getAccountList(SysUtil.getPurchaseAccount(), accounts);
			if (!CollectionUtils.isEmpty(subAccounts)) {
				for (ElsSubAccountDTO sub : subAccounts) {
					if (StringUtils.isBlank(nextAuditUsers)) {
						nextAuditUsers = sub.getSubAccount() + "_" + sub.getRealname();
					} else {
						nextAuditUsers = nextAuditUsers + "," + sub.getSubAccount() + "_" + sub.getRealname();
					}
				}
			}
			accessHead.setNextAuditUsers(nextAuditUsers);
		}

		// Finished audit: applyStatus becomes "6", the logged-in user is recorded as final
		// approver, and the next-approver text is cleared. This overrides the value built above.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			accessHead.setApplyStatus("6");

			LoginUser loginUser = SysUtil.getLoginUser();
			accessHead.setFinalAuditUser(loginUser.getRealname());
			accessHead.setNextAuditUsers("");

			// 调用方法同步数据
			supplierRegistrationHeadService.updateToSupplierMaster(inputParamVO.getBusinessId(), false);
		}

		supplierRegistrationHeadService.updateById(accessHead);
	}

	/**
	 * Addresses the message to one sub-account under the current tenant. It adds that person's
	 * real name and external pass/reject URLs to the template parameters, and sets receive
	 * parameters for the business and, when present, the task and process instance.
	 */
	@SuppressWarnings("CheckStyle")
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		// The same part rule as updateStatus: for "pre_1001_t9_p7" the lookup uses "1001".
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(),
				account.split("_").length > 1? account.split("_")[1] : account.split("_")[0]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);

		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

        String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		// When variables is non-null, the callback's own map is used and changed, not a copy. So
		// userName and the URLs are written into the input DTO, and each later call in a loop
		// overwrites them.
		Map<String, Object> paramMap = inputParamVO.getVariables() == null ? new HashMap<>(): inputParamVO.getVariables();
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		// A third part is the task id and a fourth the process instance id. In the
		// "pre_1001_t9_p7" example these are "t9" and "p7"; shorter strings leave them out.
		if(account.split("_").length > 2){
			paramObj.put("taskId", account.split("_")[2]);
		}
		if(account.split("_").length > 3){
			paramObj.put("processInstanceId", account.split("_")[3]);
		}
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}
}
