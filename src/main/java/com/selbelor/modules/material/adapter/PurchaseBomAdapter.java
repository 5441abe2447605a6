/*
 * Audit callbacks for a purchase BOM. On each workflow event, the audit status and process root id
 * from the output DTO are written onto the head record, and bus messages are queued through MqUtil
 * for the current tenant. The start callback first validates and saves the head and items parsed
 * from the input JSON. Completion also marks the BOM normal. Messages go to every next auditor, or
 * to the submitter on pass and reject; parameterAssemble builds each one by resolving the
 * sub-account over RPC and attaching the dictionary-translated head.
 */
package com.selbelor.modules.material.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.material.entity.PurchaseBomHead;
import com.selbelor.modules.material.entity.PurchaseBomItem;
import com.selbelor.modules.material.enumerate.PurchaseBomStatus;
import com.selbelor.modules.material.service.PurchaseBomHeadService;
import com.selbelor.modules.material.vo.PurchaseBomHeadVO;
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
import org.springframework.util.Assert;

@Service
public class PurchaseBomAdapter implements AuditOptCallBackService {

	@Autowired
	PurchaseBomHeadService purchaseBomHeadService;

	@Resource
    private InvokeAccountRpcService invokeAccountRpcService;


	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// A blank params string is parsed as an empty object, so checkParams fails on the first
		// required field instead of receiving a null VO.
		String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
		PurchaseBomHeadVO headVO = JSON.parseObject(params,PurchaseBomHeadVO.class);
		this.checkParams(headVO);
		PurchaseBomHead purchaseBomHead = new PurchaseBomHead();
		BeanUtils.copyProperties(headVO,purchaseBomHead);
		purchaseBomHead.setBomStatus(PurchaseBomStatus.NEW.getValue());
		// updateMain gets the parsed VO and its item list; the workflow's status and flow id are
		// written afterwards by updateBom.
		purchaseBomHeadService.updateMain(headVO,headVO.getPurchaseBomItemList());
		this.updateBom(inputParamVO,outputParamVO);
		// One message per next auditor, so an empty list sends nothing.
		for(String account : outputParamVO.getNextAuditUserList()){
			MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO,outputParamVO,account);
			String operataion = "submitAudit";
			// Under BPMN flows the operation name is prefixed with the bpmn type and an
			// underscore, which keeps it distinct from plain submitAudit.
			if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
				operataion = outputParamVO.getBpmnType() + "_"+"submitAudit";
			}
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), operataion, msgParamsVO);
		}
	}

	/**
	 * Spring's Assert throws IllegalArgumentException with a translated message on the first
	 * missing head field, then on the first item lacking level, material number, virtual material
	 * or order. The item list must be non-null because it is iterated directly; an empty list
	 * passes.
	 */
	private void checkParams(PurchaseBomHeadVO headVO) {
		Assert.hasText(headVO.getMaterialNumber(), I18nUtil.translate("i18n_alert_VSMSLAo_a0c7ce40","请填写物料编码"));
		Assert.hasText(headVO.getBomPurpose(), I18nUtil.translate("i18n_alert_VSMWWWjP_ffae1be7","请填写BOM用途"));
		Assert.hasText(headVO.getVersion(), I18nUtil.translate("i18n_alert_VSMrv_ddcd9169","请填写版本"));
		Assert.notNull(headVO.getEffectiveDate(), I18nUtil.translate("i18n_title_pleaseEffectiveDate","请填写生效日期"));
		Assert.notNull(headVO.getExpiryDate(),  I18nUtil.translate("i18n_title_pleaseLoseEffectiveDate","请填写失效日期"));
		List<PurchaseBomItem> itemList = headVO.getPurchaseBomItemList();
		for (PurchaseBomItem item : itemList) {
			Assert.hasText(item.getBomLevel(),  I18nUtil.translate("i18n_alert_VSMcWFWWWWDt_b7397410","请填写行数据：BOM层级"));
			Assert.hasText(item.getMaterialNumber(),  I18nUtil.translate("i18n_alert_VSMcWFWSLAo_cffdf2d0","请填写行数据：物料编码"));
			Assert.hasText(item.getVirtualMaterial(),  I18nUtil.translate("i18n_alert_VSMcWFWTxSL_d902b5aa","请填写行数据：虚拟物料"));
			Assert.hasText(item.getMaterialOrder(),  I18nUtil.translate("i18n_alert_VSMcWFWAT_da61c952","请填写行数据：排序"));
		}
	}

	/**
	 * Marks the BOM normal whatever the final audit status. It then sends auditPass to the
	 * submitter only when the status equals AUDIT_FINISH, and otherwise sends submitAudit to each
	 * next auditor.
	 */
	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		PurchaseBomHead bomHead = new PurchaseBomHead();
		bomHead.setId(inputParamVO.getBusinessId());
		bomHead.setBomStatus(PurchaseBomStatus.NORMAL.getValue());
		bomHead.setAuditStatus(outputParamVO.getAuditStatus());
		bomHead.setFlowId(outputParamVO.getProcessRootId());
		purchaseBomHeadService.updateById(bomHead);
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
		this.updateBom(inputParamVO,outputParamVO);
		MsgParamsVO msgParamsVO = parameterAssemble(inputParamVO,outputParamVO,outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditReject", msgParamsVO);
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		this.updateBom(inputParamVO,outputParamVO);
	}

	@Override
	public JSONObject getDataById(String id){
		PurchaseBomHead head = purchaseBomHeadService.getById(id);
		if (head != null) {
			Result<?> result = Result.ok(head);
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			JSONObject jsonObject = (JSONObject) result.getResult();
			return jsonObject;
		}
		return null;
	}

	/**
	 * Entity holding only the id, audit status and process root id, shared by the start, reject
	 * and cancel callbacks.
	 */
	private void updateBom(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		PurchaseBomHead bomHead = new PurchaseBomHead();
		bomHead.setId(inputParamVO.getBusinessId());
		bomHead.setAuditStatus(outputParamVO.getAuditStatus());
		bomHead.setFlowId(outputParamVO.getProcessRootId());
		purchaseBomHeadService.updateById(bomHead);
	}

	/**
	 * 参数封装
	 * @param account 审批人标识，按"_"分隔，第二段为子账号
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO,String account) {
		// For an account such as "x_u1_t9_p3", sub-account u1 receives the message, and t9 and p3
		// become taskId and processInstanceId. An account without a second segment throws on index
		// 1.
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
		Map<String,List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		// The receiver map holds only the current tenant, mapped to this single looked-up
		// sub-account.
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(), accountList);
		msgParamsVO.setReceiverMap(receiverMap);
		//获取外部审批链接
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount,outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String headId = inputParamVO.getBusinessId();
		// The head is reloaded by business id and must exist, because its translated result is
		// dereferenced to build the params.
		PurchaseBomHead head = purchaseBomHeadService.getById(headId);
		Result<?> result = Result.ok(head);
		SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
		JSONObject jsonObject = (JSONObject) result.getResult();
		// The round trip through JSON text turns the JSONObject into a plain map, onto which both
		// approval links are put.
		Map<String,Object> paramMap = (Map) JSON.parse(jsonObject.toString());
		paramMap.put("outAuditPassUrl",outAuditPassUrl);
		paramMap.put("outAuditRejectUrl",outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		Map<String,JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		// taskId and processInstanceId enter the per-tenant receive params only when the account
		// string has those segments.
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
