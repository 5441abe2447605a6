/*
 * Saves, updates and deletes a pricing document made of one head record plus two lists of child
 * lines tied to it by head id. Saves and updates first pass the head through handleBefore, which
 * fills company, number and result-audit fields and, at the APPROVED step, may save it and submit
 * a workflow audit; the head is then written and insertData stamps and batch-saves the lines.
 * Updates replace all lines, and deletes remove lines before the head.
 */
package com.selbelor.modules.productpricing.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.account.api.service.SubaccountOrgRpcService;
import com.selbelor.modules.productpricing.entity.InventoryItem;
import com.selbelor.modules.productpricing.entity.InventoryTopmanItem;
import com.selbelor.modules.productpricing.entity.ProductPricingHead;
import com.selbelor.modules.productpricing.enumerate.ProductPricingStatusEmun;
import com.selbelor.modules.productpricing.mapper.ProductPricingHeadMapper;
import com.selbelor.modules.productpricing.service.InventoryItemService;
import com.selbelor.modules.productpricing.service.InventoryTopmanItemService;
import com.selbelor.modules.productpricing.service.ProductPricingHeadService;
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
 * @Description: 产品核价管理
 */
@Service
public class ProductPricingHeadServiceImpl extends BaseServiceImpl<ProductPricingHeadMapper, ProductPricingHead> implements ProductPricingHeadService {

	/**
	 * Line services used to delete and batch-save child rows keyed by the head id.
	 */
	@Resource
	private InventoryItemService inventoryItemService;
	@Resource
	private InventoryTopmanItemService inventoryTopmanItemService;

	/**
	 * Source of the generated document number, requested under the rule key productPrcingNumber.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private SubaccountOrgRpcService subaccountOrgRpcService;

	@Resource
	private WorkflowAuditRpcService workflowAuditRpcService;

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(ProductPricingHead productPricingHead,List<InventoryItem> inventoryItemList,List<InventoryTopmanItem> inventoryTopmanItemList) {
		// Any incoming status is overwritten, so a new document starts at code 1; with the
		// NEWLY_BUILD step handleBefore never submits an audit here.
		productPricingHead.setBusStatus(ProductPricingStatusEmun.NEWLY_BUILD.getValue());
		handleBefore(productPricingHead,ProductPricingStatusEmun.NEWLY_BUILD);
		baseMapper.insert(productPricingHead);
		super.setHeadDefaultValue(productPricingHead);
		// Runs after the insert because each line copies productPricingHead.getId() into its
		// headId.
		insertData(productPricingHead,inventoryItemList,inventoryTopmanItemList);
	}

	/**
	 * Mutates the head before it is written: company is reset on every call, and a number is
	 * generated only when blank, so updates keep an existing number. step must be non-null, since
	 * step.equals is called on it.
	 */
	private void handleBefore(ProductPricingHead productPricingHead,ProductPricingStatusEmun step){
		//设置company
		productPricingHead.setCompany(subaccountOrgRpcService.getSubaccountOrgCode());
		if (StrUtil.isBlank(productPricingHead.getBusNumber())) {
			productPricingHead.setBusNumber(invokeBaseRpcService.getNextCode("productPrcingNumber", productPricingHead));
		}
		//结果审批是否提交
		if("1".equals(productPricingHead.getResultAudit())){
			productPricingHead.setResultAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		}else {
			productPricingHead.setResultAudit("0");
			productPricingHead.setResultAuditStatus(AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
		}
		// Example: step APPROVED with resultAudit 1 gives status 3 and AUDIT_DOING, replacing the
		// AUDIT_NEW set above; with resultAudit null it gives resultAudit 0 and status 4.
		if (step.equals(ProductPricingStatusEmun.APPROVED)){
			//核价时提交审批
			if("1".equals(productPricingHead.getResultAudit())){
				//业务状态、审批状态
				productPricingHead.setBusStatus(ProductPricingStatusEmun.APPROVED.getValue());
				productPricingHead.setResultAuditStatus(AuditStatusEnum.AUDIT_DOING.getValue());
				// The head is saved with its new status before submission, and updateMain then
				// writes the same object again with updateById.
				this.saveOrUpdate(productPricingHead);
				//提交审批
				this.submitAudit(productPricingHead);
			}else {
				productPricingHead.setBusStatus(ProductPricingStatusEmun.APPROVAL.getValue());
			}
		}

	}
	/**
	 * 提交审批
	 */
	public void submitAudit(ProductPricingHead productPricingHead) {
		AuditInputParamDTO auditInputParamVO = new AuditInputParamDTO();
		auditInputParamVO.setBusinessId(productPricingHead.getId());
		// A present resultFlowId becomes the root process instance id; a non-numeric value throws
		// NumberFormatException, rolling back the calling transaction.
		if(StringUtils.isNotBlank(productPricingHead.getResultFlowId()) ){
			auditInputParamVO.setRootProcessInstanceId(Long.parseLong(productPricingHead.getResultFlowId()));
		}
		auditInputParamVO.setBusinessType("productPricingApprove");
		auditInputParamVO.setAuditSubject("产品核价审批单据:" + productPricingHead.getBusNumber());
		auditInputParamVO.setParams(JSONObject.toJSONString(productPricingHead));
		workflowAuditRpcService.submit(auditInputParamVO);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(ProductPricingHead productPricingHead,List<InventoryItem> inventoryItemList,List<InventoryTopmanItem> inventoryTopmanItemList, ProductPricingStatusEmun step) {
		handleBefore(productPricingHead,step);
		int count = baseMapper.updateById(productPricingHead);
		// A zero count means no row was updated for the head id; the assertion then throws and
		// rolls back, including any saveOrUpdate done in handleBefore.
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		inventoryItemService.deleteByMainId(productPricingHead.getId());
		inventoryTopmanItemService.deleteByMainId(productPricingHead.getId());

		//2.子表数据重新插入
		insertData(productPricingHead,inventoryItemList,inventoryTopmanItemList);
	}

	private void insertData(ProductPricingHead productPricingHead,List<InventoryItem> inventoryItemList,List<InventoryTopmanItem> inventoryTopmanItemList){
		if (!CollectionUtils.isEmpty(inventoryItemList)) {
			for (InventoryItem entity : inventoryItemList) {
				//外键设置
				entity.setHeadId(productPricingHead.getId());
				// Items inherit the head's business status, so an approval step moves every item
				// to status 3 or 4 with the head.
				entity.setItemStatus(productPricingHead.getBusStatus());
				SysUtil.setSysParam(entity, productPricingHead);
			}
			// Inserts in batches of 2000; 4500 items would go as 2000, 2000 and 500.
			inventoryItemService.saveBatch(inventoryItemList,2000);
		}

		if (!CollectionUtils.isEmpty(inventoryTopmanItemList)) {
			for (InventoryTopmanItem entity : inventoryTopmanItemList) {
				//外键设置
				entity.setHeadId(productPricingHead.getId());
				SysUtil.setSysParam(entity, productPricingHead);
			}
			inventoryTopmanItemService.saveBatch(inventoryTopmanItemList,2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		inventoryItemService.deleteByMainId(id);
		inventoryTopmanItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each id clears both line tables and then its head; a runtime failure on any id rolls
		// back the deletions of all ids.
		for(Serializable id:idList) {
			inventoryItemService.deleteByMainId(id.toString());
			inventoryTopmanItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

}
