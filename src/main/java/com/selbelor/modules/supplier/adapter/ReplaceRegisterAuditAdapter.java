/*
 * Handles workflow callbacks for proxy supplier registrations. The start, complete, reject and
 * cancel callbacks write the audit status, flow id and remark back onto the
 * SupplierReplaceRegister row, and send bus messages through MqUtil. Start, reject and cancel
 * share updateRecordRequest for that write. completeCallBack instead loads the full row and, on
 * final approval, registers the supplier in master data, may generate a supplier code, and pushes
 * the data to IFS and OA, recording each outcome on the row. Every message payload comes from
 * parameterAssemble, which reloads the row by business id and translates dictionary codes before
 * adding it to the message.
 */
package com.selbelor.modules.supplier.adapter;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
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
import com.selbelor.modules.extend.api.common.utils.KMFormatUtils;
import com.selbelor.modules.extend.api.dto.ifs.result.IFSResultBaseHeadDTO;
import com.selbelor.modules.extend.api.dto.oa.result.KmBaseRespDTO;
import com.selbelor.modules.supplier.api.impl.SupplierPushData2IFSService;
import com.selbelor.modules.supplier.api.impl.SupplierPushData2OaService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierReplaceRegister;
import com.selbelor.modules.supplier.enumerate.SourceTypeEnum;
import com.selbelor.modules.supplier.enumerate.SupplierStatusEnum;
import com.selbelor.modules.supplier.service.IFSCodeGeneratorService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierReplaceRegisterService;
import com.selbelor.modules.supplier.vo.RegisterVO;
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
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * 代理采购注册的相关操作适配器
 */
@Component
public class ReplaceRegisterAuditAdapter implements AuditOptCallBackService {

	@Autowired
	SupplierReplaceRegisterService supplierReplaceRegisterService;

	@Autowired
	private SupplierMasterDataService supplierMasterDataService;

	@Resource
	private InvokeAccountRpcService invokeAccountRpcService;

	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private IFSCodeGeneratorService ifsCodeGeneratorService;

	@Autowired
	private SupplierPushData2OaService supplierPushData2OaService;

	@Autowired
	private SupplierPushData2IFSService supplierPushData2IFSService;

	/**
	 * Records the new audit state first, then notifies every next auditor. When the workflow type
	 * equals the BPMN value, the operation name becomes the BPMN type, an underscore and
	 * submitAudit, so BPMN flows are sent under a distinct operation.
	 */
	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Blank params fall back to an empty JSON object, so parsing yields an empty entity rather
		// than failing on blank text.
		String params = StringUtils.isNotBlank(inputParamVO.getParams()) ? inputParamVO.getParams() : "{}";
		SupplierReplaceRegister records = JSON.parseObject(params, SupplierReplaceRegister.class);
		this.updateRecordRequest(inputParamVO, outputParamVO);
		for (String account : outputParamVO.getNextAuditUserList()) {
			MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
			String operataion = "submitAudit";
			if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
				operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
			}
			MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),operataion,msgParamsVO);
		}
	}

	/**
	 * Runs in one transaction that rolls back on any Exception, so the database changes made
	 * within it are undone together if the final updateById fails. The row is loaded by business
	 * id and must exist, because its fields are set with no null check. The workflow opinion is
	 * used unless blank, in which case the submitted audit opinion is used.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		SupplierReplaceRegister records = supplierReplaceRegisterService.getById(inputParamVO.getBusinessId());
		records.setId(inputParamVO.getBusinessId());
		records.setAuditStatus(outputParamVO.getAuditStatus());
		records.setFlowId(outputParamVO.getProcessRootId());
		records.setAuditRemark(CharSequenceUtil.blankToDefault(outputParamVO.getOpinion(), inputParamVO.getAuditOpinion()));

		// On final approval only the submitter receives an auditPass message. Any other status is
		// handled as an intermediate step whose next auditors are notified, as in startCallBack.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(TenantContext.getTenant(), inputParamVO.getBusinessType(), "auditPass", msgParamsVO);

			// Fields with matching names are copied from the record by BeanUtil, then the source
			// type is set to GENERATION_REGISTER and the add-as value to TRIAL_SUPPLIER before
			// registration.
			RegisterVO registerVO = new RegisterVO();
			BeanUtil.copyProperties(records,registerVO);
			registerVO.setSourceType(SourceTypeEnum.GENERATION_REGISTER.getValue());
			registerVO.setAddAs(SupplierStatusEnum.TRIAL_SUPPLIER.getValue());

			// A code is generated only when no master data row has a supplier name equal to the
			// company name, supplierClassify is "0" and oneTimeUse is "1". For example, "0", "1"
			// and no name match store a fresh code on both the record and the VO, while a name
			// match leaves any copied code as it was.
			List<SupplierMasterData> supplierMasterDataList = supplierMasterDataService.list(new LambdaQueryWrapper<SupplierMasterData>()
					.eq(SupplierMasterData::getSupplierName, registerVO.getCompanyName()));
			if((supplierMasterDataList == null || supplierMasterDataList.size() == 0)
					&& "0".equals(registerVO.getSupplierClassify()) && "1".equals(registerVO.getOneTimeUse())){
				//生成的正式供应商编号
				String ifsCode = this.ifsCodeGeneratorService.generateCodeByRR(registerVO.getIsPerson(), registerVO.getUseShip(), "66");
				records.setSupplierCode(ifsCode);
				registerVO.setSupplierCode(ifsCode);
			}
			//注册供应商
			supplierMasterDataService.register(registerVO);
			//check是否要推送OA和IFS
			if("0".equals(registerVO.getSupplierClassify()) && "1".equals(registerVO.getOneTimeUse())
					&& StringUtils.isNotBlank(registerVO.getSupplierCode())){
				//注册完成推送IFS
				IFSResultBaseHeadDTO ifsResultBaseHeadDTO = supplierPushData2IFSService.syncMasterData2IFSByReplaceRegister(registerVO);
				// The push runs only for classify "0", oneTimeUse "1" and a non-blank code, which
				// was either just generated or already copied from the record. An IFS rspCode of
				// "0" maps to state "1" and anything else to "2", and the returned message is kept
				// in both cases.
				if("0".equals(ifsResultBaseHeadDTO.getRspCode())){
					records.setIfsReturnState("1");
					records.setIfsInterfaceMsg(ifsResultBaseHeadDTO.getRspMsg());
				}else{
					records.setIfsReturnState("2");
					records.setIfsInterfaceMsg(ifsResultBaseHeadDTO.getRspMsg());
				}

				// The OA reply passes through syncMasterData2OA, so code "0000", including a
				// rewritten already-exists reply, gives state "1", and any other code gives "2".
				KmBaseRespDTO kmBaseRespDTO = syncMasterData2OA(registerVO);
				if("0000".equals(kmBaseRespDTO.getCode())){
					records.setOaReturnState("1");
					records.setOaInterfaceMsg(kmBaseRespDTO.getDesc());
				}else{
					records.setOaReturnState("2");
					records.setOaInterfaceMsg(kmBaseRespDTO.getDesc());
				}
			}else{
				// State "3" on both fields marks that neither push was attempted.
				records.setOaReturnState("3");
				records.setIfsReturnState("3");
			}

		} else {
			// Not yet final, so each next auditor is notified with the same BPMN-aware operation
			// name as in startCallBack.
			for (String account : outputParamVO.getNextAuditUserList()) {
				MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, account);
				String operataion = "submitAudit";
				if(WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())){
					operataion = outputParamVO.getBpmnType() + "_" + "submitAudit";
				}
				MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),operataion,msgParamsVO);
			}
		}
		// The row is written last so that the IFS/OA states and any generated code persist with
		// the audit fields. A false result means no row matched the id, and the thrown exception
		// rolls the transaction back.
		boolean count = this.supplierReplaceRegisterService.updateById(records);
		if (!count) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Records the rejection, then notifies only the submitter with auditReject.
		this.updateRecordRequest(inputParamVO, outputParamVO);
		MsgParamsVO msgParamsVO = this.parameterAssemble(inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(),inputParamVO.getBusinessType(),"auditReject",msgParamsVO);
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
		// Cancellation only records the audit state and sends no message.
		this.updateRecordRequest(auditInputParamDTO, auditOutputParamDTO);
	}

	@Override
	public JSONObject getDataById(String id) {
		// Returns the row as JSON after DictAspect fills in the dictionary text, or null when no
		// row has this id. The cast relies on parseDictText having replaced the result with a
		// JSONObject.
		SupplierReplaceRegister head = supplierReplaceRegisterService.getById(id);
		if(head != null) {
			Result<?> result = Result.ok(head);
			DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
			dictAspect.parseDictText(result);
			JSONObject jsonObject = (JSONObject)result.getResult();
			return jsonObject;
		}
		return null;
	}

	/**
	 * 同步审批状态
	 *
	 * @param inputParamVO
	 * @param outputParamVO
	 */
	private void updateRecordRequest(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// A fresh entity carries only the id and audit fields, so updateById, under MyBatis-Plus's
		// default null-skipping strategy, leaves other columns unchanged. A false result means the
		// id matched no row, and it is reported as stale data.
		SupplierReplaceRegister records = new SupplierReplaceRegister();
		records.setId(inputParamVO.getBusinessId());
		records.setAuditStatus(outputParamVO.getAuditStatus());
		records.setFlowId(outputParamVO.getProcessRootId());
		records.setAuditRemark(CharSequenceUtil.blankToDefault(outputParamVO.getOpinion(), inputParamVO.getAuditOpinion()));
		boolean count = this.supplierReplaceRegisterService.updateById(records);
		if (!count) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	/**
	 * 消息基础参数组装
	 *
	 * @param inputParamVO
	 * @param outputParamVO
	 * @param account
	 * @return
	 */
	private MsgParamsVO parameterAssemble(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();
		List<ElsSubAccountDTO> accountList = new ArrayList<>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap();
		// The token is split on underscores and element 1 is looked up as a sub-account of the
		// current tenant, so a token without an underscore throws ArrayIndexOutOfBoundsException.
		// For example, "u_1001_t9_p7" looks up "1001", and below adds taskId "t9" and
		// processInstanceId "p7".
		ElsSubAccountDTO subAccount = invokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		receiverMap.put(TenantContext.getTenant(),accountList);
		msgParamsVO.setReceiverMap(receiverMap);
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());
		String outAuditRejectUrl = SysUtil.getOutAuditPassUrl(subAccount, outputParamVO.getProcessRootId(), inputParamVO.getBusinessType(), inputParamVO.getBusinessId());

		String headId = inputParamVO.getBusinessId();
		// Template parameters come from the row reloaded by business id, so in startCallBack they
		// reflect what updateRecordRequest just wrote, while in completeCallBack they predate the
		// final update. The translated JSON is reparsed into a plain map before the URL keys are
		// added.
		SupplierReplaceRegister head = supplierReplaceRegisterService.getById(headId);

		Result<?> result = Result.ok(head);
		DictAspect dictAspect = SpringContextUtils.getBean(DictAspect.class);
		dictAspect.parseDictText(result);
		JSONObject jsonObject = (JSONObject) result.getResult();
		Map<String, Object> paramMap = (Map<String, Object>) JSON.parse(jsonObject.toString());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);
		// Keyed by the current tenant. taskId is added only when the token has at least three
		// parts, and processInstanceId only when it has at least four.
		Map<String, JSONObject> receiveParamMap = new HashMap<String, JSONObject>(16);
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		if (account.split("_").length > 2) {
			paramObj.put("taskId",account.split("_")[2]);
		}
		if (account.split("_").length > 3) {
			paramObj.put("processInstanceId",account.split("_")[3]);
		}
		receiveParamMap.put(TenantContext.getTenant(),paramObj);

		msgParamsVO.setReceiveParamMap(receiveParamMap);
		return msgParamsVO;
	}

	/**
	 * 推送供应商资料到OA
	 *
	 * @param registerVO
	 * @return
	 */
	private KmBaseRespDTO syncMasterData2OA(RegisterVO registerVO){
		// The raw OA JSON is unpacked into a KmBaseRespDTO, whose code the caller compares with
		// "0000".
		JSONObject resultObj = supplierPushData2OaService.processByReplaceRegister(registerVO);
		KmBaseRespDTO kmBaseRespDTO = KMFormatUtils.getRespBodyByJson(resultObj);
		// OA中已存在该相对方时视为推送成功
		if("系统中已存在该相对方，无法继续创建。".equals(kmBaseRespDTO.getDesc()) && "0001".equals(kmBaseRespDTO.getCode())){
			kmBaseRespDTO.setCode("0000");
			kmBaseRespDTO.setDesc("SUCCESS");
		}
		return kmBaseRespDTO;
	}

}
