/*
 * Audit callbacks for a purchase material head. On each workflow event, the output DTO's audit
 * status and process root id are recorded on the head, and tenant-scoped bus messages built by
 * parameterAssemble are queued. The start callback saves the submitted head together with its
 * items, meter units and attachments, with no field validation. Completion and rejection notify
 * the submitter or the next auditors, while cancellation only updates the record.
 */
package com.selbelor.modules.material.adapter;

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
import com.selbelor.modules.material.entity.PurchaseMaterialHead;
import com.selbelor.modules.material.service.PurchaseMaterialHeadService;
import com.selbelor.modules.material.vo.PurchaseMaterialHeadVO;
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

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is set explicitly, so lookups by name must use purchaseMaterialHeadAdapter.
 */
@Service("purchaseMaterialHeadAdapter")
public class PurchaseMaterialHeadAdapter implements AuditOptCallBackService {

	@Autowired
	PurchaseMaterialHeadService purchaseMaterialHeadService;

	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// A blank params string becomes an empty object; since nothing is validated here, the save
		// goes ahead with whatever fields are null.
		String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
		PurchaseMaterialHeadVO headVO = JSON.parseObject(params,PurchaseMaterialHeadVO.class);
		PurchaseMaterialHead purchaseMaterialHead = new PurchaseMaterialHead();
		BeanUtils.copyProperties(headVO,purchaseMaterialHead);
		headVO.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
		// The head passed to updateMain carries the workflow's audit status and process root id,
		// submit status "1" and fromEditPage false.
		headVO.setAuditStatus(outputParamVO.getAuditStatus());
		headVO.setFlowId(outputParamVO.getProcessRootId());
		headVO.setSubmitStatus("1");
		headVO.setFromEditPage(false);
		// The item, meter unit and attachment lists all come from the same parsed VO.
		purchaseMaterialHeadService.updateMain(headVO, headVO.getPurchaseMaterialItemList(),
				headVO.getPurchaseMaterialMeterUnitList(), headVO.getAttachmentList());
		// One submitAudit message goes to each next auditor; under BPMN the operation is prefixed
		// with the bpmn type and an underscore.
		for(String account : outputParamVO.getNextAuditUserList()){
			MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
			String operataion = "submitAudit";
			if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
				operataion = outputParamVO.getBpmnType() + "_"+"submitAudit";
			}
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
		}
	}

	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		PurchaseMaterialHead head = new PurchaseMaterialHead();
		head.setId(inputParamVO.getBusinessId());
		head.setAuditStatus(outputParamVO.getAuditStatus());
		head.setFlowId(outputParamVO.getProcessRootId());
		purchaseMaterialHeadService.updateById(head);
		if(AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())){
			MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);
		}else{
			for(String account : outputParamVO.getNextAuditUserList()){
				MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
				String operataion = "submitAudit";
				if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
					operataion = outputParamVO.getBpmnType() + "_"+"submitAudit";
				}
				MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
			}
		}
	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		this.updateHead(inputParamVO,outputParamVO);
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		this.updateHead(inputParamVO,outputParamVO);
	}

	@Override
	public JSONObject getDataById(String id) {
		PurchaseMaterialHead head = purchaseMaterialHeadService.getById(id);
		if (head != null) {
			Result<?> result = Result.ok(head);
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		return null;
	}

	/**
	 * Entity carrying only the id, audit status and process root id, shared by the reject and
	 * cancel callbacks.
	 */
	private void updateHead(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		PurchaseMaterialHead head = new PurchaseMaterialHead();
		head.setId(inputParamVO.getBusinessId());
		head.setAuditStatus(outputParamVO.getAuditStatus());
		head.setFlowId(outputParamVO.getProcessRootId());
		purchaseMaterialHeadService.updateById(head);
	}

	/**
	 * 参数封装
	 * @param account 审批人标识，按"_"分隔，第二段为子账号
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String account) {
		// For an account such as "x_u1_t9_p3", sub-account u1 receives the message, and t9 and p3
		// become taskId and processInstanceId in the receive params. An account without a second
		// segment throws on index 1.
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
		Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);
		//获取外部审批链接
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String headId = inputParamVO.getBusinessId();
		// The head is reloaded by business id and must exist, because its translated JSON is
		// dereferenced to build the message params.
		PurchaseMaterialHead head = purchaseMaterialHeadService.getById(headId);
		Result<?> result = Result.ok(head);
		SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
		JSONObject jsonObject = (JSONObject) result.getResult();
		// The JSON round trip yields a plain map onto which both approval links are put.
		Map<String,Object> paramMap = (Map) JSON.parse(jsonObject.toString());
		paramMap.put("outAuditPassUrl",outAuditPassUrl);
		paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		Map<String,JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		if(account.split("_").length > 2){
			paramObj.put("taskId", account.split("_")[2]);
		}
		if(account.split("_").length > 3){
			paramObj.put("processInstanceId", account.split("_")[3]);
		}
		receiveParamMap.put(TenantContext.getTenant(),paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}
}
