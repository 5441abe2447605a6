/*
 * Handles workflow callbacks for supplier information change documents. When an audit starts,
 * advances, finishes, is rejected or is cancelled, it writes the audit state onto the change head
 * and its master-data snapshot, then notifies people through the message bus. Start, reject and
 * cancel all go through updateStatus, which rebuilds the master data from the first change item's
 * after-data, saves it through the head service, and then updates the head with the data version
 * read back afterwards. completeCallBack applies the after-data to the supplier master record once
 * the audit finishes and may push it to SAP; otherwise it notifies the next approvers. A head in
 * INVALID status makes updateStatus and the finish path throw.
 */
package com.selbelor.modules.supplier.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.InterfaceUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeHead;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeItem;
import com.selbelor.modules.supplier.entity.SupplierInfoChangeRejection;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.enumerate.SupplierInfoChangStatusEnum;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeHeadMapper;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeItemMapper;
import com.selbelor.modules.supplier.mapper.SupplierInfoChangeRejectionMapper;
import com.selbelor.modules.supplier.mapper.SupplierMasterCustom1Mapper;
import com.selbelor.modules.supplier.service.SupplierInfoChangeHeadService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.CoreInvokeSupplierRpcService;
import com.selbelor.rpc.service.InvokeAccountRpcService;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Registered as a Spring bean implementing AuditOptCallBackService, so the workflow module can
 * call it for supplier change audits.
 */
@Service
public class SupplierInfoChangSQEAuditOptCallBackServiceImpl implements AuditOptCallBackService {

	private static final Logger log = LoggerFactory.getLogger(SupplierInfoChangSQEAuditOptCallBackServiceImpl.class);

	@Autowired
	private SupplierMasterDataService supplierMasterDataService;

	@Autowired
	private SupplierInfoChangeHeadMapper supplierInfoChangeHeadMapper;

	@Autowired
	private SupplierInfoChangeItemMapper supplierInfoChangeItemMapper;

	@Autowired
	private SupplierInfoChangeRejectionMapper supplierInfoChangeRejectionMapper;

	@Autowired
	private InvokeAccountRpcService invokeAccountRpcService;
	@Resource
	private InterfaceUtil interfaceUtil;
	
	@Resource
	private SupplierMasterCustom1Mapper supplierMasterCustom1Mapper;


	/**
	 * Runs when an audit is submitted: the status is recorded first, and then one bus message goes
	 * to each entry of the next-audit-user list.
	 */
	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {

		log.info("come in supplierInfoChangSQEAuditOptCallBackServiceImpl to startCallBack："+inputParamVO.getBusinessId());
		updateStatus(inputParamVO, outputParamVO);

		for (String account : outputParamVO.getNextAuditUserList()) {
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

			String operataion = "submitAudit";
			// BPMN flows prefix the operation with the flow type, so a type value X gives
			// "X_submitAudit"; any other type keeps plain "submitAudit".
			if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
				operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
			}

			// Messages are sent under the current tenant with business type "SupplierInfoChange".
			MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", operataion, msgParamsVO);
		}
	}

	@Override
	@SrmTransaction
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Only a finished audit applies the change; any other status means the flow moved to
		// another node, so only the next approvers are notified.
		if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
			SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
			if(head != null && SupplierInfoChangStatusEnum.INVALID.getValue().equals(head.getStatus())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_mtFIkuSTKUz_d471b090", "此单据已作废，无需再审批！"));
			}
			// A fresh entity holding only the changed fields is updated by id, so with
			// MyBatis-Plus's default null-skipping update the other stored head columns stay as
			// they are.
			SupplierInfoChangeHead changeHead = new SupplierInfoChangeHead();
			changeHead.setId(inputParamVO.getBusinessId());
			changeHead.setAuditStatus(outputParamVO.getAuditStatus());
			changeHead.setFlowId(outputParamVO.getProcessRootId());
			changeHead.setWorkFlowType(outputParamVO.getBpmnType());
			changeHead.setStatus(SupplierInfoChangStatusEnum.EFFECTIVE.getValue());
			// When the head's elsAccount differs from its initiator and the head still waits for
			// confirmation, the result is CONFIRM instead of EFFECTIVE.
			if(head != null && !head.getElsAccount().equals(head.getInitiatorElsAccount())
					&& SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())){
				changeHead.setStatus(SupplierInfoChangStatusEnum.CONFIRM.getValue());
			}
			changeHead.setDataVersion(head.getDataVersion());
			changeHead.setUpdateBy(SysUtil.getLoginUser().getSubAccount());
			changeHead.setUpdateById(SysUtil.getLoginUser().getId());
			supplierInfoChangeHeadMapper.updateById(changeHead);

			// Only the first change item is used; its updateAfterData JSON is the full master-data
			// snapshot to apply.
			List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId());
			SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);
			String updateAfterData = infoChangeItem.getUpdateAfterData();
			SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
			// The master record is looked up by the elsAccount and toElsAccount pair. When it
			// exists, its stored version replaces the snapshot's version; when it doesn't, the
			// snapshot keeps its own version.
			SupplierMasterData masterData = supplierMasterDataService.getByAccount(masterDataVO.getElsAccount(), masterDataVO.getToElsAccount());
			//版本号设置
			masterDataVO.setDataVersion(masterData != null? masterData.getDataVersion(): masterDataVO.getDataVersion());
			supplierMasterDataService.updateMainNoAudit(masterDataVO);

			// The head service decides from the snapshot and the item whether SAP needs the data;
			// the push uses the id of the master record loaded before the update.
			boolean isNeedPushToSap = SpringContextUtils.getBean(SupplierInfoChangeHeadService.class).isNeedPushToSap(masterDataVO,infoChangeItem);
			if(isNeedPushToSap){
				supplierMasterDataService.pushToSap(masterData.getId());
			}
		}else{
			for (String account : outputParamVO.getNextAuditUserList()) {
				MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, account);

				String operataion = "submitAudit";
				if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
					operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
				}
				MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", operataion, msgParamsVO);
			}
		}
	}

	/**
	 * The status is recorded first, which may blacklist the change and store a rejection record;
	 * then the submitter alone gets an "auditReject" message.
	 */
	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);

		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());

		MqUtil.sendBusMsg(TenantContext.getTenant(), "SupplierInfoChange", "auditReject", msgParamsVO);
	}

	/**
	 * Cancelling only records the new audit state; no message is sent.
	 */
	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		updateStatus(inputParamVO, outputParamVO);
	}

	/**
	 * Wraps the head in a Result so DictAspect can add dictionary texts, then returns the
	 * translated JSON; an unknown id gives null.
	 */
	@Override
	public JSONObject getDataById(String id) {
		SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(id);
		if(head != null){
			Result<?> result = Result.ok(head);
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		return null;
	}

	/**
	 * Shared status writer for start, reject and cancel: it updates the change head, re-saves the
	 * snapshot with the audit fields, and handles rejection while the head waits for confirmation.
	 */
	public void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO){
		// Empty params become "{}", which parses to a VO with no audit change type, so nothing is
		// copied from it.
		String param = StringUtils.isEmpty(inputParamVO.getParams())? "{}" : inputParamVO.getParams();
		SupplierMasterDataVO dataVO = JSONObject.parseObject(param, SupplierMasterDataVO.class);
		SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
		if(dataVO != null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
			//保存选中的审批变更类型字段
			head.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
		}
		if(head != null && SupplierInfoChangStatusEnum.INVALID.getValue().equals(head.getStatus())){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_mtFIkuSTKUz_d471b090", "此单据已作废，无需再审批！"));
		}
		SupplierInfoChangeHead changeHead = new SupplierInfoChangeHead();
		changeHead.setId(inputParamVO.getBusinessId());
		// needAudit "1" is written on both the head and the snapshot, marking this change as one
		// that goes through audit.
		changeHead.setNeedAudit("1");
		changeHead.setAuditStatus(outputParamVO.getAuditStatus());
		changeHead.setFlowId(outputParamVO.getProcessRootId());
		changeHead.setWorkFlowType(outputParamVO.getBpmnType());
		if(dataVO != null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
			//保存选中的审批变更类型字段
			changeHead.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
		}
		// A rejection while the head waits for confirmation blacklists the change, keeps the
		// approver's opinion as the reason, and inserts a rejection row copying the head's id,
		// change number and both accounts.
		if(head != null && AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())
				&& SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())){
			//更改为拉黑状态
			changeHead.setStatus(SupplierInfoChangStatusEnum.BLACKLIST.getValue());
			//保存认领审批历史中供应商驳回的备注文本内容
			changeHead.setRejectReason(outputParamVO.getOpinion());
			//新增驳回供应商表单供应商
			SupplierInfoChangeRejection rejection = new SupplierInfoChangeRejection();
			rejection.setHeadId(head.getId());
			rejection.setChangeNumber(head.getChangeNumber());
			rejection.setElsAccount(head.getElsAccount());
			rejection.setToElsAccount(head.getToElsAccount());
			rejection.setOpinion(outputParamVO.getOpinion());
			supplierInfoChangeRejectionMapper.insert(rejection);
		}
		// The first item's after-data snapshot gets the audit status, needAudit and the change
		// head id, and is then saved through the head service's saveMain.
		List<SupplierInfoChangeItem> changeItemList = supplierInfoChangeItemMapper.selectByMainId(changeHead.getId());
		SupplierInfoChangeItem infoChangeItem = changeItemList.get(0);
		String updateAfterData = infoChangeItem.getUpdateAfterData();
		SupplierMasterDataVO masterDataVO = JSONObject.parseObject(updateAfterData, SupplierMasterDataVO.class);
		masterDataVO.setNeedAudit("1");
		masterDataVO.setAuditStatus(outputParamVO.getAuditStatus());
		masterDataVO.setSupplierInfoChangeId(changeHead.getId());
		//获取供应商变更单据的版本号
		masterDataVO.setSupplierInfoChangeDataVersion(changeHead.getDataVersion());
		if(dataVO != null && org.apache.commons.lang3.StringUtils.isNotBlank(dataVO.getAuditChangeTypeCode())){
			masterDataVO.setAuditChangeTypeCode(dataVO.getAuditChangeTypeCode());
		}
		SpringContextUtils.getBean(SupplierInfoChangeHeadService.class).saveMain(masterDataVO);
		// The head is read again after saveMain, and its data version is put on the update entity,
		// so the head update carries the version stored after that save.
		head = supplierInfoChangeHeadMapper.selectById(inputParamVO.getBusinessId());
		changeHead.setDataVersion(head.getDataVersion());
		supplierInfoChangeHeadMapper.updateById(changeHead);
		// This repeats the reject-while-waiting test on the reloaded head and then sends a
		// "purchaseReject" notice to the supplier account, with the URL parameter "id=<head id>".
		if(head != null && AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())
				&& SupplierInfoChangStatusEnum.WAIT_CONFIRM.getValue().equals(head.getStatus())){
			String url = ("id=" + head.getId());
			sendMsg(head.getElsAccount(), Lists.newArrayList(head.getToElsAccount()),
					head, url, "SupplierInfoChange", "purchaseReject");
		}
	}

	/**
	 * 参数拼装
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account){
		// Builds one approver's message. The account string is split on underscores, and segment 1
		// is looked up as a sub-account in the current tenant; the receiver map holds just that
		// sub-account under the tenant key.
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);


		// The out-of-system audit links are built from the sub-account, process root id, business
		// type and business id.
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,
				outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(),
				inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount,
				outputParamVO.getProcessRootId(),
				inputParamVO.getBusinessType(),
				inputParamVO.getBusinessId());

		// The message parameters are the head's dictionary-translated fields plus the two link
		// entries.
		String headId = inputParamVO.getBusinessId();
		SupplierInfoChangeHead head = supplierInfoChangeHeadMapper.selectById(headId);
		Result<?> result = Result.ok(head);
		SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
		JSONObject jsonObject = (JSONObject) result.getResult();
		Map<String, Object> paramMap = (Map<String, Object>)JSON.parse(jsonObject.toString());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);

		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		// While the audit is in progress, the receiver gets the business id and type, plus taskId
		// and processInstanceId from segments 2 and 3 when they exist. For example, "p_s_t_q"
		// gives sub-account "s", taskId "t" and processInstanceId "q", while "p_s" adds neither
		// key. Any other status sends just the id.
		if(AuditStatusEnum.AUDIT_DOING.getValue().equals(outputParamVO.getAuditStatus())){
			paramObj.put("businessId", inputParamVO.getBusinessId());
			paramObj.put("businessType", inputParamVO.getBusinessType());
			if(account.split("_").length>2){
				paramObj.put("taskId",  account.split("_")[2]);
			}
			if(account.split("_").length>3){
				paramObj.put("processInstanceId", account.split("_")[3]);
			}
		}else{
			paramObj.put("id", inputParamVO.getBusinessId());
		}
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}

	/**
	 * Builds one bus message for supplier contacts. The contacts come from an RPC keyed by
	 * supplier account, and each account key gets one receive entry with the same URL parameter.
	 * Any exception is logged and swallowed, so a failed notice does not abort the caller.
	 */
	private void sendMsg(String purchaseElsAccount, List<String> toElsAccountList, Object object,
						 String url, String businessType, String operateType) {
		try {
			LoginUser loginUser = SysUtil.getLoginUser();
			CoreInvokeSupplierRpcService coreInvokeSupplierRpcService = SpringContextUtils.getBean(CoreInvokeSupplierRpcService.class);
			Map<String, Object> receiverMap = coreInvokeSupplierRpcService.getSupplierContacts(purchaseElsAccount, toElsAccountList, businessType, operateType);

			JSONObject msgObj = new JSONObject();
			// Each message gets a freshly generated IdWorker id as its key.
			msgObj.put("msgKey", IdWorker.getIdStr());
			msgObj.put("busAccount", purchaseElsAccount);
			msgObj.put("businessType", businessType);
			msgObj.put("operateType", operateType);
			msgObj.put("businessObj", SysUtil.objectToJSON(object));
			// The current login user is included as the sender object.
			msgObj.put("sendObj", loginUser);

			JSONArray array = new JSONArray();
			for(String toElsAccount : receiverMap.keySet()) {
				JSONArray toSubAccountArray = JSONArray.parseArray(JSON.toJSONString(receiverMap.get(toElsAccount)));
				JSONObject receiveObj = new JSONObject();
				receiveObj.put("toElsAccount", toElsAccount);
				receiveObj.put("urlParam", url);
				receiveObj.put("toSubAccountList", toSubAccountArray);
				array.add(receiveObj);
			}
			msgObj.put("receiveList", array);

			MqUtil.sendBusMsg(msgObj.toJSONString());
		} catch (Exception e){
			log.error("sendMsg failed:", e);
		}
	}
}
