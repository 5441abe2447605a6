/*
 * Writes an intention head record together with its two child lists, fee lines and commission
 * lines. saveMain and updateMain both run handleBefore to fill the company code, the number and
 * the audit flags, then write the head, and finally insertData stamps each child with the head id
 * and batch-inserts it. updateMain first deletes the old children, so the given lists replace
 * them. The delete methods remove the children before the head. Each public write runs in one
 * transaction that rolls back on RuntimeException, so a failed child insert or workflow submission
 * also undoes the database writes before it.
 */
package com.selbelor.modules.intentioninvest.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.intentioninvest.entity.IntentionInvestHead;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceComm;
import com.selbelor.modules.intentioninvest.entity.IntentionServiceFee;
import com.selbelor.modules.intentioninvest.enumerate.BusStatusEmun;
import com.selbelor.modules.intentioninvest.mapper.IntentionInvestHeadMapper;
import com.selbelor.modules.intentioninvest.service.IntentionInvestHeadService;
import com.selbelor.modules.intentioninvest.service.IntentionServiceCommService;
import com.selbelor.modules.intentioninvest.service.IntentionServiceFeeService;
import com.selbelor.modules.workflow.api.service.WorkflowAuditRpcService;
import com.selbelor.modules.workflow.dto.AuditInputParamDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 投放意向书
 */
@Service
public class IntentionInvestHeadServiceImpl
		extends BaseServiceImpl<IntentionInvestHeadMapper, IntentionInvestHead>
		implements IntentionInvestHeadService {

	@Resource
	private IntentionServiceFeeService intentionServiceFeeService;
	@Resource
	private IntentionServiceCommService intentionServiceCommService;
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;

	@Resource
	private WorkflowAuditRpcService workflowAuditRpcService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(
			IntentionInvestHead intentionInvestHead,
			List<IntentionServiceFee> intentionServiceFeeList,
			List<IntentionServiceComm> intentionServiceCommList) {
		// The status is forced to 新建 ("1") whatever the input holds, and handleBefore keeps it
		// because only the QUOTED step changes the status.
		intentionInvestHead.setBusStatus(BusStatusEmun.NEWLY_BUILD.getValue());
		this.handleBefore(intentionInvestHead, BusStatusEmun.NEWLY_BUILD);
		this.baseMapper.insert(intentionInvestHead);
		super.setHeadDefaultValue(intentionInvestHead);
		// insertData reads the head's id to set each child's headId, so the head must be inserted
		// before this call.
		insertData(
				intentionInvestHead,
				intentionServiceFeeList,
				intentionServiceCommList
		);
	}

	/**
	 * Prepares the head before it is written. The company code is always replaced by the current
	 * sub-account org code, and a blank number gets the next code from the "intentionInvestNumber"
	 * rule. Only the QUOTED step changes the business status: with approval the head is marked
	 * quoted and in audit, saved, and submitted to the workflow; without approval it goes straight
	 * to 确认投放.
	 */
	private void handleBefore(IntentionInvestHead intentionInvestHead, BusStatusEmun step) {
		intentionInvestHead.setCompanyCode(subaccountOrgRpcService.getSubaccountOrgCode());
		if(StrUtil.isBlank(intentionInvestHead.getBusNumber())) {
			intentionInvestHead.setBusNumber(invokeBaseRpcService.getNextCode("intentionInvestNumber", intentionInvestHead));
		}
		// Any resultAudit other than "1", including null, is normalised to "0" and marked as
		// needing no approval.
		if ("1".equals(intentionInvestHead.getResultAudit())) {
			intentionInvestHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		} else {
			intentionInvestHead.setResultAudit("0");
			intentionInvestHead.setResultAuditStatus(
					AuditStatusEnum.NO_AUDIT_REQUIRED.getValue()
			);
		}

		if(step.equals(BusStatusEmun.QUOTED)){
			if ("1".equals(intentionInvestHead.getResultAudit())) {
				// 提交工作流 已报价
				intentionInvestHead.setBusStatus(BusStatusEmun.QUOTED.getValue());
				intentionInvestHead.setResultAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
				// The head is saved before submitAudit so the stored record already shows the
				// in-audit status and carries the id that the workflow receives as businessId.
				this.saveOrUpdate(intentionInvestHead);
				submitAudit(intentionInvestHead);
			}else {
				// 不审批 确认投放
				intentionInvestHead.setBusStatus(BusStatusEmun.LAUNCH.getValue());
			}
		}

	}

	/**
	 * Builds a workflow request of type intentionInvestApprove, keyed by the head id, with the
	 * whole head serialised as JSON params and the head number in the subject. A non-blank
	 * resultFlowId is passed as the root process instance id and must parse as a long. Otherwise
	 * parseLong throws NumberFormatException, which rolls back the caller's transaction.
	 */
	public void submitAudit(IntentionInvestHead intentionInvestHead) {
		AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
		auditInputParamVO.setBusinessId(intentionInvestHead.getId());
		if(StringUtils.isNotBlank(intentionInvestHead.getResultFlowId())){
			auditInputParamVO.setRootProcessInstanceId(Long.parseLong(intentionInvestHead.getResultFlowId()));
		}
		auditInputParamVO.setBusinessType("intentionInvestApprove");
		auditInputParamVO.setAuditSubject("投放意向审批单据:" + intentionInvestHead.getBusNumber());
		auditInputParamVO.setParams(JSONObject.toJSONString(intentionInvestHead));
		JSONObject.toJSONString(intentionInvestHead);
		workflowAuditRpcService.submit(auditInputParamVO);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(
			IntentionInvestHead intentionInvestHead,
			List<IntentionServiceFee> intentionServiceFeeList,
			List<IntentionServiceComm> intentionServiceCommList,
			BusStatusEmun step) {
		// When step is QUOTED, handleBefore may already have saved the head and submitted the
		// audit here, so a failure below rolls those database writes back as well.
		this.handleBefore(intentionInvestHead, step);
		int count = this.baseMapper.updateById(intentionInvestHead);
		// A count of 0 means no row matched the head's id or update conditions. Assert then throws
		// IllegalArgumentException with the translated refresh-and-retry message, and the
		// transaction is rolled back.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		// The existing children are deleted and the given lists reinserted, so a null or empty
		// list leaves the head with no lines of that kind.
		intentionServiceFeeService.deleteByMainId(intentionInvestHead.getId());
		intentionServiceCommService.deleteByMainId(intentionInvestHead.getId());
		insertData(
				intentionInvestHead,
				intentionServiceFeeList,
				intentionServiceCommList
		);
	}

	/**
	 * Null or empty lists are skipped. Each child gets the head's id as headId, and
	 * SysUtil.setSysParam sets its system fields from the head. The list is then batch-saved in
	 * chunks of 2000 rows.
	 */
	private void insertData(
			IntentionInvestHead intentionInvestHead,
			List<IntentionServiceFee> intentionServiceFeeList,
			List<IntentionServiceComm> intentionServiceCommList) {

		if (!CollectionUtils.isEmpty(intentionServiceFeeList)) {
			for (IntentionServiceFee entity : intentionServiceFeeList) {
				//外键设置
				entity.setHeadId(intentionInvestHead.getId());
				//设置默认字段
				SysUtil.setSysParam(entity, intentionInvestHead);
			}
			intentionServiceFeeService.saveBatch(intentionServiceFeeList,2000);
		}

		if (!CollectionUtils.isEmpty(intentionServiceCommList)) {
			for (IntentionServiceComm entity : intentionServiceCommList) {
				//外键设置
				entity.setHeadId(intentionInvestHead.getId());
				//设置默认字段
				SysUtil.setSysParam(entity, intentionInvestHead);
			}
			intentionServiceCommService.saveBatch(intentionServiceCommList,2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Children are deleted first and the head last, all in one transaction.
		intentionServiceFeeService.deleteByMainId(id);
		intentionServiceCommService.deleteByMainId(id);
		this.baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id is handled the same way as in deleteMain, one at a time; an empty list does
		// nothing.
		for(Serializable id:idList) {
			intentionServiceFeeService.deleteByMainId(id.toString());
			intentionServiceCommService.deleteByMainId(id.toString());
			this.baseMapper.deleteById(id);
		}
	}

}
