/*
 * Handles workflow callbacks for a purchase contract head. startCallBack reads the head from the
 * params JSON and swaps the creator and company fields for OA identifiers. It then submits the
 * head to the OA system through PurchaseContractHeadOaVO.convert, flags the order-sourced items,
 * and marks the head as under audit, keeping the OA request id as its flow id. completeCallBack
 * reloads the head by business id and archives it, flagging order items a second time.
 * rejectCallBack reloads the head and returns it to draft. In both flag steps, the distinct source
 * item ids of order-sourced lines go to the purchase order service.
 */
package com.selbelor.modules.contract.adapter;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.contract.entity.PurchaseContractHead;
import com.selbelor.modules.contract.entity.PurchaseContractItem;
import com.selbelor.modules.contract.enumerate.ContractItemSourceTypeEnum;
import com.selbelor.modules.contract.enumerate.ContractStatusEnum;
import com.selbelor.modules.contract.service.PurchaseContractHeadService;
import com.selbelor.modules.contract.service.PurchaseContractItemService;
import com.selbelor.modules.contract.vo.PurchaseContractHeadOaVO;
import com.selbelor.modules.contract.vo.PurchaseContractHeadVO;
import com.selbelor.modules.extend.api.dto.ExtendAuditInputParamDTO;
import com.selbelor.modules.extend.api.oa.OaReqDto;
import com.selbelor.modules.extend.api.oa.OaUtils;
import com.selbelor.modules.extend.api.service.ExtendPurchaseOrderHeadService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.modules.workflow.dto.AuditOutputParamDTO;
import com.selbelor.modules.workflow.rpc.service.AuditOptCallBackService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean implementing AuditOptCallBackService; each callback identifies the contract head by
 * the business id in AuditInputParamDTO.
 */
@Service
public class PurchaseContractHeadAuditOptCallBackServiceImpl implements AuditOptCallBackService {

	private static final Logger log = LoggerFactory.getLogger(PurchaseContractHeadAuditOptCallBackServiceImpl.class);

	@Resource
	private PurchaseContractHeadService purchaseContractHeadService;
	@Resource
	private PurchaseContractItemService purchaseContractItemService;
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Override
	public void startCallBack(AuditInputParamDTO inputParamVO, AuditOutputParamDTO auditOutputParamDTO) {
		log.info("start PurchaseContractHeadAuditOptCallBackServiceImpl.startCallBack() ,BusinessId[{}]"
				, inputParamVO.getBusinessId());

		// The params JSON holds the whole head with its item and attachment lists, so the items
		// flagged below come from this payload, not from the database.
		PurchaseContractHeadVO headVO = JSONObject.parseObject(inputParamVO.getParams(), PurchaseContractHeadVO.class);
		// oa传递数据
        ExtendAuditInputParamDTO dto = SysUtil.copyProperties(inputParamVO, ExtendAuditInputParamDTO.class);
        // Params are cleared because this DTO is sent to OA as the extendparam field, and it would
        // otherwise carry the whole serialized head again.
        dto.setParams(null);//置空ExtendAuditInputParamDTO对象params属性
		OaUtils oaUtils = SpringContextUtils.getBean(OaUtils.class);
		// 相应字段转换
		String userCode = headVO.getCreateBy();
		// The original account code is kept in userCode first, because createBy is replaced by the
		// OA user id on the next line while the company lookup still needs the original code.
		String account = oaUtils.getUserIdByAccount(headVO.getCreateBy());
		headVO.setCreateBy(account);
		String companyId = oaUtils.getCompanyIdByAccount(userCode);
		// fbk12 carries the company id, which the converter sends as the htzt0 field.
		headVO.setFbk12(companyId);
		try {
			// Replaces the payment condition code with its text from the paymentTerm dictionary of
			// the head's elsAccount. If the lookup throws or no entry matches, findFirst().get()
			// throws, the exception is logged, and the code is sent unchanged.
			List<DictDTO> dictDTOS = invokeBaseRpcService.queryDictItemsByCode("paymentTerm",headVO.getElsAccount());
			String conditionName = dictDTOS.stream().filter(info -> StrUtil.equals(info.getValue(), headVO.getPaymentCondition())).findFirst().get().getText();
			headVO.setPaymentCondition(conditionName);
		}catch (Exception e) {
			log.error("合同转换付款条件编码错误");
		}
		OaReqDto oaReqDto = PurchaseContractHeadOaVO.convert(headVO, dto);
		log.debug("合同管理审批到oa的数据:"+oaReqDto.toString());
		// The OA user id is passed as the caller account; the returned JSON's requestid is stored
		// as the flow id further down.
		JSONObject jsonObject = oaUtils.callInterface(oaReqDto, account);
		// 订单防重，更新订单行的已创建合同标识
		List<PurchaseContractItem> orderItemList = headVO.getPurchaseContractItemList().stream()
				.filter(p -> ContractItemSourceTypeEnum.ORDER.getValue().equals(p.getSourceType()))
				.peek(item -> item.setFbk1("1"))
				.collect(Collectors.toList());
		// peek sets fbk1 = "1" only on items that pass the ORDER filter, so both this saved list
		// and the id list below cover order-sourced lines only.
		purchaseContractItemService.updateBatchById(orderItemList);

		ExtendPurchaseOrderHeadService extendPurchaseOrderHeadService = SpringContextUtils.getBean(ExtendPurchaseOrderHeadService.class);
		// Distinct, so two contract lines from the same order line, e.g. two lines with source
		// item id A, send A once.
		List<String> orderItemIds = orderItemList.stream().map(PurchaseContractItem::getSourceItemId).distinct().collect(Collectors.toList());
		extendPurchaseOrderHeadService.updatePurchaseOrderHeadByContractCreate(orderItemIds);

		//更新框架采购合同startCallBack 提交审核中状态
		PurchaseContractHead purchaseContractHead=new PurchaseContractHead();
		// A fresh entity carrying only id, audit status and flow id is updated, instead of the
		// head parsed from params.
		purchaseContractHead.setAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
		purchaseContractHead.setId(inputParamVO.getBusinessId());
		// At this point the flow id is the OA request id; completion and rejection later overwrite
		// it with the process root id.
		purchaseContractHead.setFlowId(jsonObject.getString("requestid"));
		purchaseContractHeadService.updateById(purchaseContractHead);
		log.info("update purchaseContractHead AuditStatus  AUDIT_NEW to AUDIT_DOING success");
	}

	/**
	 * 流程审批结束，调用此方法
	 * 审批通过后，直接归档合同
	 */
	@SrmTransaction(rollbackFor=RuntimeException.class)
	@Override
	public void completeCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamVO) {
		//更新业务数据、流程数据、合同状态、合同审核状态
		PurchaseContractHead contractHead = purchaseContractHeadService.getById(inputParamDTO.getBusinessId());
        //设置审核状态
		contractHead.setFlowId(outputParamVO.getProcessRootId());
		// Opinion and flow id come from the workflow output; the status is set to ARCHIVED
		// directly, with no publish step in between.
		contractHead.setAuditOpinion(outputParamVO.getOpinion());
		contractHead.setAuditStatus(AuditStatusEnum.AUDIT_FINISH.getValue());
		//跳过发布进行归档
		contractHead.setContractStatus(ContractStatusEnum.ARCHIVED.getValue());
        //保存
		purchaseContractHeadService.updateById(contractHead);
		// 订单防重，更新订单行的已发布标识
		List<PurchaseContractItem> itemList = purchaseContractItemService.selectByMainId(inputParamDTO.getBusinessId());
		// Items are reloaded from the database by head id, and peek sets fbk2 = "1" on the
		// order-sourced ones.
		List<PurchaseContractItem> orderItem = itemList.stream().filter(p -> ContractItemSourceTypeEnum.ORDER.getValue().equals(p.getSourceType())).peek(item -> item.setFbk2("1")).collect(Collectors.toList());
		// The whole item list is saved; the order-sourced items in it are the same objects, so
		// they now carry fbk2 = "1".
		purchaseContractItemService.updateBatchById(itemList);
		List<String> orderItemIds = orderItem.stream().map(PurchaseContractItem::getSourceItemId).distinct().collect(Collectors.toList());

		ExtendPurchaseOrderHeadService extendPurchaseOrderHeadService = SpringContextUtils.getBean(ExtendPurchaseOrderHeadService.class);
		// Passes the distinct source item ids of the order-sourced lines, collected the same way
		// as in startCallBack.
		extendPurchaseOrderHeadService.updatePurchaseOrderHeadByContractFinish(orderItemIds);

        log.info("workflow complete...update purchaseContractHead:{}", JSONObject.toJSONString(contractHead));
	}
	
	/**
	 * 流程驳回时调用此方法
	 */
	@Override
	public void rejectCallBack(AuditInputParamDTO inputParamDTO, AuditOutputParamDTO outputParamVO) {
		// Rejection keeps the flow id and opinion, sets the audit status to AUDIT_REJECT and
		// returns the contract status to CONTRACT_NEW.
		PurchaseContractHead contractHead = purchaseContractHeadService.getById(inputParamDTO.getBusinessId());
		//设置审核状态
		contractHead.setFlowId(outputParamVO.getProcessRootId());
		contractHead.setAuditOpinion(outputParamVO.getOpinion());
		//审核状态变为驳回
		contractHead.setAuditStatus(AuditStatusEnum.AUDIT_REJECT.getValue());
		//合同状态变为草稿
		contractHead.setContractStatus(ContractStatusEnum.CONTRACT_NEW.getValue());
		//保存
		purchaseContractHeadService.updateById(contractHead);
		log.info("workflow reject...update purchaseContractHead AuditStatus AUDIT_DOING to AUDIT_NEW");
	}

	@Override
	public void cancelCallBack(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO) {
		
	}

	@Override
	public JSONObject getDataById(String id) {
		return null;
	}


}
