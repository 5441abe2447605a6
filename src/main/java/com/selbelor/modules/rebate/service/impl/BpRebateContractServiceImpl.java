/*
 * Keeps a rebate contract head and its child rows in step. saveMain numbers and inserts a new
 * head, and updateMain updates the head by id and then clears every child table and its
 * attachments. Both then call insertData, which links each child row to the head id, copies head
 * fields onto it and derives tax-exclusive amounts. From the collection plans it also computes
 * head totals, which a second head update writes back. deleteMain and deleteBatchMain remove child
 * rows before the head, and each public method runs in a transaction that rolls back on
 * RuntimeException.
 */
package com.selbelor.modules.rebate.service.impl;

import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.contract.enumerate.InvoicingStatusEnum;
import com.selbelor.modules.contract.enumerate.SalesContractPaymentTypeEnum;
import com.selbelor.modules.rebate.entity.BpRebateContract;
import com.selbelor.modules.rebate.entity.BpRebateContractCollectionPlan;
import com.selbelor.modules.rebate.entity.BpRebateContractModuleProgress;
import com.selbelor.modules.rebate.entity.BpRebateContractUnitPrice;
import com.selbelor.modules.rebate.mapper.BpRebateContractMapper;
import com.selbelor.modules.rebate.service.BpRebateContractCollectionPlanService;
import com.selbelor.modules.rebate.service.BpRebateContractModuleProgressService;
import com.selbelor.modules.rebate.service.BpRebateContractService;
import com.selbelor.modules.rebate.service.BpRebateContractUnitPriceService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: bp_rebate_contract
 */
@Service
public class BpRebateContractServiceImpl extends BaseServiceImpl<BpRebateContractMapper, BpRebateContract> implements BpRebateContractService {

	/**
	 * These child services clear rows by head id with deleteByMainId and insert the rows built in
	 * insertData with saveBatch.
	 */
	@Resource
	private BpRebateContractCollectionPlanService bpRebateContractCollectionPlanService;
	@Resource
	private BpRebateContractModuleProgressService bpRebateContractModuleProgressService;
	@Resource
	private BpRebateContractUnitPriceService bpRebateContractUnitPriceService;
	/**
	 * This remote service supplies contract numbers and deletes and inserts attachments.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Changes the head passed in, in place: it sets the tenant, number and audit fields before the
	 * insert, and insertData later sets the totals.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(BpRebateContract bpRebateContract,
			List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList,
			List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList,
			List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList, List<PurchaseAttachmentDTO> attachmentDTOS) {
		// The number comes from the "rebateContract" code rule, with the head passed in. It
		// becomes contractNumber, which insertData later copies onto the child rows.
		String nextCode = invokeBaseRpcService.getNextCode("rebateContract", bpRebateContract);
		// Sets the bus account to the current tenant, whatever the caller sent.
		bpRebateContract.setBusAccount(TenantContext.getTenant());
		bpRebateContract.setContractNumber(nextCode);
		// Every new contract starts as needing audit, in the new audit status.
		bpRebateContract.setNeedAudit("1");
		bpRebateContract.setAuditStatus(AuditStatusEnum.AUDIT_NEW.getValue());
		// Inserts the head before insertData, which takes every child headId from
		// bpRebateContract.getId() and later updates this same row by id.
		baseMapper.insert(bpRebateContract);
		super.setHeadDefaultValue(bpRebateContract);
		insertData(bpRebateContract, bpRebateContractCollectionPlanList, bpRebateContractModuleProgressList,
				bpRebateContractUnitPriceList, attachmentDTOS);
	}

	/**
	 * When updateById changes no row, Assert.isTrue throws IllegalArgumentException, a
	 * RuntimeException. The transaction then rolls back before any child row is touched.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(BpRebateContract bpRebateContract,
			List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList,
			List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList,
			List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList, List<PurchaseAttachmentDTO> attachmentDTOS) {
		//1.按照id更新主表
		int count = baseMapper.updateById(bpRebateContract);
		//2.校验更新结果
		Assert.isTrue(count != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
		//3.先删除子表数据，再新增子表数据
		bpRebateContractCollectionPlanService.deleteByMainId(bpRebateContract.getId());
		bpRebateContractModuleProgressService.deleteByMainId(bpRebateContract.getId());
		bpRebateContractUnitPriceService.deleteByMainId(bpRebateContract.getId());
		// Removes attachments through the remote service so that insertData can recreate them from
		// attachmentDTOS.
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(bpRebateContract.getId());
		// insertData skips null or empty lists, so passing one leaves that child table empty for
		// this contract after the deletes above.
		insertData(bpRebateContract, bpRebateContractCollectionPlanList, bpRebateContractModuleProgressList,
				bpRebateContractUnitPriceList, attachmentDTOS);
	}

	/**
	 * 新增-子表数据处理
	 */
	private void insertData(final BpRebateContract bpRebateContract,
			final List<BpRebateContractCollectionPlan> bpRebateContractCollectionPlanList,
			final List<BpRebateContractModuleProgress> bpRebateContractModuleProgressList,
			final List<BpRebateContractUnitPrice> bpRebateContractUnitPriceList, final List<PurchaseAttachmentDTO> attachmentDTOS) {
		// Recomputes head totals only when collection plans are given; otherwise the head keeps
		// its amounts and no second update happens.
		if (!CollectionUtils.isEmpty(bpRebateContractCollectionPlanList)) {
			BigDecimal firstYearContractAmount = BigDecimal.ZERO;
			BigDecimal contractTvc = BigDecimal.ZERO;
			BigDecimal softwareFee = BigDecimal.ZERO;
			BigDecimal implementationFee = BigDecimal.ZERO;
			BigDecimal subscriptionFee = BigDecimal.ZERO;
			BigDecimal operationFee = BigDecimal.ZERO;
			BigDecimal incrementFee = BigDecimal.ZERO;
			BigDecimal taxIncludedAmount = BigDecimal.ZERO;
			BigDecimal taxExcludingAmount = BigDecimal.ZERO;
			// This is the denominator for contract percentages: the sum of tax-included amounts
			// over rows with status "1" only.
			BigDecimal totalAmount = bpRebateContractCollectionPlanList.stream().filter(item -> "1".equals(item.getStatus()))
					.map(BpRebateContractCollectionPlan::getTaxIncludedAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
			for (BpRebateContractCollectionPlan entity : bpRebateContractCollectionPlanList) {
				//外键设置
				entity.setHeadId(bpRebateContract.getId());
				SysUtil.setSysParam(entity, bpRebateContract);
				// Copies the head's manager, name, number and type onto each plan row, including
				// the number just generated in saveMain.
				entity.setBusinessManager(bpRebateContract.getBusinessManager());
				entity.setContractName(bpRebateContract.getContractName());
				entity.setContractNumber(bpRebateContract.getContractNumber());
				entity.setContractType(bpRebateContract.getContractType());
				// Tax-exclusive amount = tax-included / (1 + rate), at 2 decimals rounded half up.
				// For example, 106.00 at rate 0.06 gives 100.00, and the tax becomes 6.00.
				BigDecimal taxRate = BigDecimal.valueOf(Double.valueOf(entity.getTaxRate()));
				entity.setTaxExcludingAmount(entity.getTaxIncludedAmount().divide(new BigDecimal(1).add(taxRate), 2, RoundingMode.HALF_UP));
				entity.setTax(entity.getTaxIncludedAmount().subtract(entity.getTaxExcludingAmount()));
				// Sets the invoicing status and uninvoiced amount only when the invoiced amount is
				// null or zero; an invoiced row keeps what the caller sent.
				BigDecimal invocingAmount = entity.getInvoicingAmount() == null ? BigDecimal.ZERO : entity.getInvoicingAmount();
				if (invocingAmount.compareTo(BigDecimal.ZERO) == 0) {
					entity.setInvoicingStatus(InvoicingStatusEnum.UN_INVOICING.getValue());
					entity.setUninvoicedAmount(entity.getTaxIncludedAmount());
				}
				// Uncollected = tax-included minus collected, with a null collected amount treated
				// as zero. For example, 1000 included with 400 collected leaves 600.
				BigDecimal collectionAmount = entity.getCollectionAmount() == null ? BigDecimal.ZERO : entity.getCollectionAmount();
				if (collectionAmount.compareTo(BigDecimal.ZERO) == 0) {
					entity.setUncollectedAmount(entity.getTaxIncludedAmount());
				} else {
					entity.setUncollectedAmount(entity.getTaxIncludedAmount().subtract(collectionAmount));
				}
				entity.setToElsAccount(bpRebateContract.getToElsAccount());
				entity.setApprovalStatus(bpRebateContract.getApprovalStatus());
				if ("1".equals(entity.getStatus())) {
					// Divides by the status "1" total at scale 4 with rounding mode 2 (ceiling),
					// multiplies by 100, then sets scale 0 with mode 4 (half up). For example, 300
					// of 1000 gives 0.3000, then 30.0000, then "30%".
					BigDecimal contractPercentage = entity.getTaxIncludedAmount().divide(totalAmount, 4, 2).multiply(new BigDecimal(100)).setScale(0, 4);
					entity.setContractPercentage(contractPercentage + "%");
				} else {
					// Rows without status "1" are still saved with the fields set above, but they
					// get no percentage and add to no head total.
					continue;
				}
				// One row can add to several totals. For example, a first-year software fee row
				// counts in firstYearContractAmount, softwareFee and contractTvc.
				if ("1".equals(entity.getFirstYearMark())) {
					firstYearContractAmount = firstYearContractAmount.add(entity.getTaxIncludedAmount());
				}
				if (SalesContractPaymentTypeEnum.SOFEWARE_FEE.getValue().equals(entity.getPaymentType())) {
					softwareFee = softwareFee.add(entity.getTaxIncludedAmount());
				}
				if (SalesContractPaymentTypeEnum.IMPLATEMEMT_FEE.getValue().equals(entity.getPaymentType())) {
					implementationFee = implementationFee.add(entity.getTaxIncludedAmount());
				}
				// subscriptionFee counts only first-year subscription rows, while the next block
				// sums the tax-included and tax-exclusive amounts of all subscription rows.
				if (SalesContractPaymentTypeEnum.SUBSCRIPTION_FEE.getValue().equals(entity.getPaymentType()) && "1".equals(entity.getFirstYearMark())) {
					subscriptionFee = subscriptionFee.add(entity.getTaxIncludedAmount());
				}
				if (SalesContractPaymentTypeEnum.SUBSCRIPTION_FEE.getValue().equals(entity.getPaymentType())) {
					taxIncludedAmount = taxIncludedAmount.add(entity.getTaxIncludedAmount());
					taxExcludingAmount = taxExcludingAmount.add(entity.getTaxExcludingAmount());
				}
				if (SalesContractPaymentTypeEnum.ADD_VALUE_FEE.getValue().equals(entity.getPaymentType())) {
					incrementFee = incrementFee.add(entity.getTaxIncludedAmount());
				}
				// Operations fees and change fees share the operationFee total.
				if (SalesContractPaymentTypeEnum.OPS_FEE.getValue().equals(entity.getPaymentType()) || SalesContractPaymentTypeEnum.CHAGE_FEE.getValue().equals(entity.getPaymentType())) {
					operationFee = operationFee.add(entity.getTaxIncludedAmount());
				}
				// contractTvc sums every status "1" row, whatever its payment type.
				contractTvc = contractTvc.add(entity.getTaxIncludedAmount());
			}
			bpRebateContract.setFirstYearContractAmount(firstYearContractAmount);
			bpRebateContract.setSoftwareFee(softwareFee);
			bpRebateContract.setImplementationFee(implementationFee);
			bpRebateContract.setSubscriptionFee(subscriptionFee);
			bpRebateContract.setIncrementFee(incrementFee);
			bpRebateContract.setOperationFee(operationFee);
			bpRebateContract.setContractTvc(contractTvc);
			bpRebateContract.setTaxIncludedAmount(taxIncludedAmount);
			bpRebateContract.setTaxExcludingAmount(taxExcludingAmount);
			// Inserts the whole list, including rows without status "1", in batches of 2000.
			bpRebateContractCollectionPlanService.saveBatch(bpRebateContractCollectionPlanList, 2000);
			// Writes the head a second time to store the totals computed above.
			baseMapper.updateById(bpRebateContract);
		}
		if (!CollectionUtils.isEmpty(bpRebateContractModuleProgressList)) {
			for (BpRebateContractModuleProgress entity : bpRebateContractModuleProgressList) {
				//外键设置
				entity.setHeadId(bpRebateContract.getId());
				SysUtil.setSysParam(entity, bpRebateContract);
				entity.setContractNumber(bpRebateContract.getContractNumber());
				entity.setToElsAccount(bpRebateContract.getToElsAccount());
			}
			// Module progress rows get only the head link, system params, contract number and
			// counterparty account; no amounts are derived.
			bpRebateContractModuleProgressService.saveBatch(bpRebateContractModuleProgressList, 2000);
		}
		if (!CollectionUtils.isEmpty(bpRebateContractUnitPriceList)) {
			for (BpRebateContractUnitPrice entity : bpRebateContractUnitPriceList) {
				//外键设置
				entity.setHeadId(bpRebateContract.getId());
				SysUtil.setSysParam(entity, bpRebateContract);
				entity.setContractNumber(bpRebateContract.getContractNumber());
				// Uses the same tax-exclusive formula as the collection plans, but stores no tax
				// amount for unit prices.
				BigDecimal taxRate = BigDecimal.valueOf(Double.valueOf(entity.getTaxRate()));
				entity.setTaxExcludingAmount(entity.getTaxIncludedAmount().divide(new BigDecimal(1).add(taxRate), 2, RoundingMode.HALF_UP));
				entity.setToElsAccount(bpRebateContract.getToElsAccount());
			}
			bpRebateContractUnitPriceService.saveBatch(bpRebateContractUnitPriceList, 2000);
		}
		if(!CollectionUtils.isEmpty(attachmentDTOS)) {
			for (PurchaseAttachmentDTO entity : attachmentDTOS) {
				entity.setHeadId(bpRebateContract.getId());
				SysUtil.setSysParam(entity, bpRebateContract);
			}
			// Inserts attachments through the remote service once their headId points at this
			// contract.
			invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(attachmentDTOS);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Deletes the child rows before the head, all inside one transaction.
		bpRebateContractCollectionPlanService.deleteByMainId(id);
		bpRebateContractModuleProgressService.deleteByMainId(id);
		bpRebateContractUnitPriceService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Deletes every id in one transaction, so a RuntimeException on any id rolls back the
		// earlier ones. An empty list deletes nothing.
		for (String id : idList) {
			bpRebateContractCollectionPlanService.deleteByMainId(id);
			bpRebateContractModuleProgressService.deleteByMainId(id);
			bpRebateContractUnitPriceService.deleteByMainId(id);
			baseMapper.deleteById(id);
		}
	}

}
