/*
 * Handles workflow audit callbacks for performance report results. The start, reject and cancel
 * callbacks write the audit status, flow id and workflow type onto the report header through
 * updateStatus, which throws when no row is updated. completeCallBack loads the whole report,
 * writes the results back for each supplier, then saves the audit status using the data version
 * that is in the database at that point. Messages go out through sendMsg, which sends to the
 * submitter when the audit is finished or rejected and otherwise sends to each next auditor.
 * parameterAssemble builds the receiver and template data for each message, and getReportHeadVo
 * builds the report view that serves as the message body and getDataById's output.
 */
package com.selbelor.modules.performance.service.impl;

import cn.hutool.core.convert.Convert;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.system.vo.MsgParamsVO;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.MqUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;
import com.selbelor.modules.performance.dto.PurchasePerformanceReportItemDto;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportGrad;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportHead;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportItem;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportNormWeight;
import com.selbelor.modules.performance.entity.PurchasePerformanceReportSupplier;
import com.selbelor.modules.performance.service.PurchasePerformanceReportGradService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportHeadService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportItemService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportNormWeightService;
import com.selbelor.modules.performance.service.PurchasePerformanceReportSupplierService;
import com.selbelor.modules.performance.service.SalePerformanceReportHeadService;
import com.selbelor.modules.performance.vo.PurchasePerformanceReportHeadVO;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeAccountRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.enums.WorkFlowType;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PurchasePerformanceResultAdapter implements AuditOptCallBackService {

	private static final Logger log = LoggerFactory.getLogger(PurchasePerformanceResultAdapter.class);

	@Autowired
	private PurchasePerformanceReportHeadService purchasePerformanceReportHeadService;
	@Autowired
	private PurchasePerformanceReportItemService purchasePerformanceReportItemService;
	@Autowired
	private PurchasePerformanceReportGradService purchasePerformanceReportGradService;
	@Autowired
	private PurchasePerformanceReportNormWeightService purchasePerformanceReportNormWeightService;
	@Autowired
	private PurchasePerformanceReportSupplierService purchasePerformanceReportSupplierService;
	@Autowired
	private SupplierInvokeAccountRpcService supplierInvokeAccountRpcService;
	@Autowired
	private SupplierMasterDataService supplierMasterDataService;
	@Autowired
	private SalePerformanceReportHeadService salePerformanceReportHeadService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		this.updateStatus(inputParamVO, outputParamVO);

		PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(inputParamVO.getBusinessId());
		// With a BPMN workflow type the operation becomes "<type>_resultSubmitAudit"; otherwise it
		// stays "resultSubmitAudit".
		String operataion = "resultSubmitAudit";
		if (WorkFlowType.BPMN.getValue().equals(outputParamVO.getBpmnType())) {
			operataion = outputParamVO.getBpmnType() + "_" + operataion;
		}
		// 业务消息通知
		sendMsg(this.getReportHeadVo(head, inputParamVO.getBusinessId()), inputParamVO, outputParamVO, operataion, SysUtil.getLoginUser());
	}

	@Override
	public void completeCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// The login user is read once and passed to sendMsg as the message sender.
		LoginUser loginUser = SysUtil.getLoginUser();

		// 更新业务单据状态
		PurchasePerformanceReportHeadVO headVO = purchasePerformanceReportHeadService.queryById(inputParamVO.getBusinessId());
		// A plain entity is copied from the view so that updateById can write the header with the
		// new audit status and flow id.
		PurchasePerformanceReportHead head = new PurchasePerformanceReportHead();
		BeanUtils.copyProperties(headVO, head);
		head.setAuditStatus(outputParamVO.getAuditStatus());
		head.setFlowId(outputParamVO.getProcessRootId());

		// 绩效评估结果回写供应商
		List<PurchasePerformanceReportSupplier> supplierList = headVO.getPurchasePerformanceReportSupplierList();
		List<PurchasePerformanceReportItem> itemList = Convert.toList(PurchasePerformanceReportItem.class, headVO.getPurchasePerformanceReportItemList());
		for (PurchasePerformanceReportSupplier supplier : supplierList) {
			// Each supplier gets only the items whose toElsAccount matches its own before its
			// result is written back.
			supplier.setItemList(itemList.stream().filter(o -> supplier.getToElsAccount().equals(o.getToElsAccount())).collect(Collectors.toList()));
			purchasePerformanceReportHeadService.reportPerformanceResultToSupplierNew(head, supplier);
		}
		// 沿用库中最新的数据版本
		head.setDataVersion(purchasePerformanceReportHeadService.getById(head.getId()).getDataVersion());
		purchasePerformanceReportHeadService.updateById(head);

		// 业务消息通知
		sendMsg(this.getReportHeadVo(head, inputParamVO.getBusinessId()), inputParamVO, outputParamVO, "resultAuditPass", loginUser);
	}

	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Reject skips sendMsg and always notifies the submitter with "resultAuditReject", passing
		// no login user.
		this.updateStatus(inputParamVO, outputParamVO);

		PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(inputParamVO.getBusinessId());

		// 业务消息通知
		MsgParamsVO msgParamsVO = this.parameterAssemble(this.getReportHeadVo(head, inputParamVO.getBusinessId()), inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
		MqUtil.sendBusMsg(TenantContext.getTenant(), "performanceReport", "resultAuditReject", msgParamsVO);
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Cancel only updates the status and sends no message.
		this.updateStatus(inputParamVO, outputParamVO);
	}

	/**
	 * Returns null when no header exists for the id; otherwise returns the report view after
	 * dictionary translation.
	 */
	public JSONObject getDataById(String id) {
		JSONObject jsonObject = null;
		PurchasePerformanceReportHead head = purchasePerformanceReportHeadService.getById(id);
		if (head != null) {
			PurchasePerformanceReportHeadVO headVO = this.getReportHeadVo(head, id);
			Result<?> result = Result.ok(headVO);
			// 字典翻译
			SpringContextUtils.getBean(DictAspect.class).parseDictText(result);
			// The cast expects parseDictText to leave a JSONObject in the result; any other type
			// throws ClassCastException.
			jsonObject = (JSONObject) result.getResult();
		}
		return jsonObject;
	}

	/**
	 * 更新业务单据审核状态
	 *
	 * @param inputParamVO
	 * @param outputParamVO
	 */
	private void updateStatus(AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO) {
		// Only the id and the three audit fields are set on this fresh entity before it is passed
		// to updateById.
		PurchasePerformanceReportHead head = new PurchasePerformanceReportHead();
		head.setId(inputParamVO.getBusinessId());
		head.setAuditStatus(outputParamVO.getAuditStatus());
		head.setFlowId(outputParamVO.getProcessRootId());
		head.setWorkFlowType(outputParamVO.getBpmnType());
		boolean count = purchasePerformanceReportHeadService.updateById(head);
		// updateById returns false when no row matched, and the callback then fails with the
		// translated message.
		if (!count) {
			throw new ELSBootException(I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		}
	}

	/**
	 * The child lists are loaded by the id argument, not by head.getId(); each caller here passes
	 * the business id of the same header.
	 */
	private PurchasePerformanceReportHeadVO getReportHeadVo(PurchasePerformanceReportHead head, String id) {
		PurchasePerformanceReportHeadVO purchasePerformanceReportHeadVO = new PurchasePerformanceReportHeadVO();
		BeanUtils.copyProperties(head, purchasePerformanceReportHeadVO);
		// 组装报表明细表单
		List<PurchasePerformanceReportItemDto> purchasePerformanceReportItemList = purchasePerformanceReportItemService.selectItemByMainId(id);
		purchasePerformanceReportHeadVO.setPurchasePerformanceReportItemList(purchasePerformanceReportItemList);
		// 组装绩效评估体系
		if (CharSequenceUtil.isNotBlank(head.getPerformanceTemplateId())) {
			List<PurchasePerformanceReportGrad> gradList = purchasePerformanceReportGradService.selectByMainId(id);
			purchasePerformanceReportHeadVO.setPurchasePerformanceNormGradList(gradList);
		}
		// 绩效维度权重系数
		List<PurchasePerformanceReportNormWeight> normWeightList = purchasePerformanceReportNormWeightService.selectByMainId(id);
		purchasePerformanceReportHeadVO.setPurchasePerformanceReportNormWeightList(normWeightList);
		// 绩效评估结果回写供应商
		List<PurchasePerformanceReportSupplier> supplierList = purchasePerformanceReportSupplierService.selectByMainId(id);
		purchasePerformanceReportHeadVO.setPurchasePerformanceReportSupplierList(supplierList);
		return purchasePerformanceReportHeadVO;
	}

	private MsgParamsVO parameterAssemble(PurchasePerformanceReportHeadVO head, AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String account) {
		MsgParamsVO msgParamsVO = new MsgParamsVO();

		List<ElsSubAccountDTO> accountList = new ArrayList<ElsSubAccountDTO>();
		Map<String, List<ElsSubAccountDTO>> receiverMap = new HashMap<>();
		// The account is split on "_" and part [1] is looked up as the sub-account, so "a_b_c"
		// looks up "b"; fewer than two parts throws ArrayIndexOutOfBoundsException.
		ElsSubAccountDTO subAccount = supplierInvokeAccountRpcService.getAccount(TenantContext.getTenant(), account.split("_")[1]);
		accountList.add(subAccount);
		// Each message has one receiver, filed under the current tenant.
		receiverMap.put(TenantContext.getTenant(), accountList);

		// 邮件模板渲染数据
		String businessType = inputParamVO.getBusinessType();
		String flowId = outputParamVO.getProcessRootId();
		String headId = inputParamVO.getBusinessId();
		String outAuditPassUrl = SysUtil.getOutAuditPassUrl(subAccount, flowId, businessType, headId);
		String outAuditRejectUrl = SysUtil.getOutAuditRejectUrl(subAccount, flowId, businessType, headId);

		msgParamsVO.setReceiverMap(receiverMap);
		// Serializing the view to JSON and parsing it back turns it into a map of template fields,
		// to which the audit opinion, user name and pass and reject links are then added.
		JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(head));
		jsonObject.put("auditOpinion", inputParamVO.getAuditOpinion());

		Map<String, Object> paramMap = (Map) JSON.parse(jsonObject.toString());
		paramMap.put("userName", subAccount.getRealname());
		paramMap.put("outAuditPassUrl", outAuditPassUrl);
		paramMap.put("outAuditRejectUrl", outAuditRejectUrl);
		msgParamsVO.setParams(paramMap);

		// 流程参数
		Map<String, JSONObject> receiveParamMap = new HashMap<>();
		JSONObject paramObj = new JSONObject();
		paramObj.put("businessId", inputParamVO.getBusinessId());
		paramObj.put("businessType", inputParamVO.getBusinessType());
		String[] arrays = account.split("_");
		// A third part of the account, if present, is sent as the task id: "a_b_c" gives taskId
		// "c", while "a_b" sends no task id.
		if (arrays.length > 2) {
			paramObj.put("taskId", arrays[2]);
		}
		receiveParamMap.put(TenantContext.getTenant(), paramObj);
		msgParamsVO.setReceiveParamMap(receiveParamMap);

		return msgParamsVO;
	}

	/**
	 * 通知消息
	 *
	 * @param head
	 * @param inputParamVO
	 * @param outputParamVO
	 * @param optType
	 * @param loginUser
	 */
	private void sendMsg(PurchasePerformanceReportHeadVO head, AuditInputParamDTO inputParamVO, AuditOutputParamDTO outputParamVO, String optType, LoginUser loginUser) {
		String elsAccount = TenantContext.getTenant();
		// A finished or rejected audit sends one message to the submitter; any other status sends
		// one to each next auditor, and an empty next-auditor list sends nothing.
		if (AuditStatusEnum.AUDIT_FINISH.getValue().equals(outputParamVO.getAuditStatus()) || AuditStatusEnum.AUDIT_REJECT.getValue().equals(outputParamVO.getAuditStatus())) {
			MsgParamsVO msgParamsVO = this.parameterAssemble(head, inputParamVO, outputParamVO, outputParamVO.getSubmitUser());
			MqUtil.sendBusMsg(elsAccount, "performanceReport", optType, msgParamsVO, loginUser);
		} else {
			for (String account : outputParamVO.getNextAuditUserList()) {
				MsgParamsVO msgParamsVO = this.parameterAssemble(head, inputParamVO, outputParamVO, account);
				MqUtil.sendBusMsg(elsAccount, "performanceReport", optType, msgParamsVO, loginUser);
			}
		}
	}

}
