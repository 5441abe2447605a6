/*
 * Keeps a sale-side reconciliation confirmation and its three detail lists (book balances, unpaid
 * accounts, difference descriptions) in step with a mirrored purchase-side record. saveMain
 * creates the header with a generated number, NEW status and a pre-generated relationId, and
 * updateMain rewrites the header and replaces its details. publish then writes the purchase-side
 * header under that relationId with the two account fields swapped, rebuilds its details and
 * attachments, and sends a notice. confirmOrRefused and opponentConfirm later carry the status,
 * remark and difference amounts across; headers link both ways through relationId.
 * extractUnPaidAccountItem builds two summary rows for the unpaid-account list from existing
 * reconciliations and vouchers.
 */
package com.selbelor.modules.reconciliation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.StaticConfig;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.PurchaseAttachmentDTO;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseReconciliationConfirmationDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.finance.api.enumerate.ConfirmEsignStatusEnum;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationBookBalance;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationBookBalance;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationDifferenceDescription;
import com.selbelor.modules.reconciliation.entity.SaleReconciliationConfirmationUnpaidAccount;
import com.selbelor.modules.finance.api.enumerate.ConfirmElectronicSignStatusEmun;
import com.selbelor.modules.reconciliation.enumerate.ConfirmUnpaidAccountItemStatusEnum;
import com.selbelor.modules.reconciliation.enumerate.ReconciliationConfirmStatusEnum;
import com.selbelor.modules.reconciliation.mapper.PurchasePerformanceReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.reconciliation.mapper.PurchaseReconciliationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationBookBalanceMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationDifferenceDescriptionMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationMapper;
import com.selbelor.modules.reconciliation.mapper.SaleReconciliationConfirmationUnpaidAccountMapper;
import com.selbelor.modules.reconciliation.rpc.PurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationBookBalanceService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationDifferenceDescriptionService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationConfirmationUnpaidAccountService;
import com.selbelor.modules.reconciliation.service.SaleReconciliationConfirmationService;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationConfirmationVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SaleReconciliationConfirmationServiceImpl extends BaseServiceImpl<SaleReconciliationConfirmationMapper, SaleReconciliationConfirmation> implements SaleReconciliationConfirmationService {

	/**
	 * Supplies status logging, document numbering, attachment writes and deletes for the purchase
	 * side, used by most write paths below.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;
	/**
	 * Reads and writes the mirrored purchase-side header, whose id is the sale header's
	 * relationId.
	 */
	@Resource
	private PurchaseReconciliationConfirmationMapper purchaseReconciliationConfirmationMapper;
	@Resource
	private SaleReconciliationConfirmationMapper saleReconciliationConfirmationMapper;
	/**
	 * The three sale-side detail mappers below are all keyed by the sale header id (headId), which
	 * is why updateMain can clear them with deleteByMainId before reinserting.
	 */
	@Resource
	private SaleReconciliationConfirmationBookBalanceMapper saleReconciliationConfirmationBookBalanceMapper;
	@Resource
	private SaleReconciliationConfirmationUnpaidAccountMapper saleReconciliationConfirmationUnpaidAccountMapper;
	@Resource
	private SaleReconciliationConfirmationDifferenceDescriptionMapper saleReconciliationConfirmationDifferenceDescriptionMapper;
	/**
	 * The purchase-side detail mappers are used both to rebuild mirror details on publish and to
	 * delete them by a main id.
	 */
	@Resource
	private PurchaseReconciliationConfirmationBookBalanceMapper purchaseReconciliationConfirmationBookBalanceMapper;
	@Resource
	private PurchaseReconciliationConfirmationUnpaidAccountMapper purchaseReconciliationConfirmationUnpaidAccountMapper;
	@Resource
	private PurchaseReconciliationConfirmationDifferenceDescriptionMapper purchaseReconciliationConfirmationDifferenceDescriptionMapper;
	/**
	 * Batch-update service for purchase-side book balances, used by asyBalance to push amounts
	 * after matching rows.
	 */
	@Autowired
	private PurchaseReconciliationConfirmationBookBalanceService purchaseReconciliationConfirmationBookBalanceService;
	/**
	 * Batch-update service for purchase-side unpaid accounts, used by asyUnpaidAccount in the same
	 * way.
	 */
	@Autowired
	private PurchaseReconciliationConfirmationUnpaidAccountService purchaseReconciliationConfirmationUnpaidAccountService;
	@Autowired
	private PurchaseReconciliationConfirmationDifferenceDescriptionService purchaseReconciliationConfirmationDifferenceDescriptionService;
	/**
	 * Source of reconciliation rows whose closing amounts are summed into the reconciled
	 * unpaid-account row.
	 */
	@Resource
	private PurchaseReconciliationMapper purchaseReconciliationMapper;
	/**
	 * Second source of closing amounts for the same reconciled sum.
	 */
	@Resource
	private PurchasePerformanceReconciliationMapper purchasePerformanceReconciliationMapper;
	/**
	 * Holds runtime settings; handleMessage reads "service.address" from it to build a link.
	 */
	@Autowired
	private StaticConfig staticConfig;
	/**
	 * Looks up template head data by the header's templateNumber during
	 * buildReconciliationConfirmation.
	 */
	@Resource
	private TemplateRpcService templateHeadService;
	/**
	 * Resolves enterprise names for the current tenant and for the counterpart account.
	 */
	@Resource
	private ElsEnterpriseInfoRpcService elsEnterpriseInfoRpcService;
	/**
	 * Returns voucher items whose signed tax amounts make up the unreconciled unpaid-account row.
	 */
	@Resource
	private PurchaseVoucherItemLocalRpcService purchaseVoucherItemRpcService;
	
	/**
	 * Inserts the header only; no details and no number or status defaults, unlike saveMain.
	 */
	@Override
	public void add(SaleReconciliationConfirmation saleReconciliationConfirmation) {
		baseMapper.insert(saleReconciliationConfirmation);
	}
	
	@Override
	public void edit(SaleReconciliationConfirmation saleReconciliationConfirmation) {
    	// updateById returns the number of rows changed; zero means no row matched the id (and any
    	// other update condition the mapper applies).
    	int count = baseMapper.updateById(saleReconciliationConfirmation);
    	// Assert.isTrue throws IllegalArgumentException with the translated text, which tells the
    	// user the data is no longer current and must be refreshed before resubmitting.
    	Assert.isTrue(count != 0,I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
	}
	
	@Override
	public void delete(String id) {
		// Deletes the header by id, then detail rows through the purchase-side detail mappers
		// using the same id as main id.
		baseMapper.deleteById(id);
		purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(id);
		purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(id);
		purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(id);
	}
	
	@Override
	public void deleteBatch(List<String> idList) {
		// Removes headers only; this path issues no detail deletes.
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Sets the sale-side status from the operation, logs it, then mirrors status and remark onto
	 * the purchase-side header found through relationId and notifies it.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void confirmOrRefused(SaleReconciliationConfirmation saleReconciliationConfirmation, String operation) {
		// Stays null when operation is neither "confirm" nor "refused"; the status is then left as
		// received, and null is passed on as the log and message operation.
		String opt = null;
		if("confirm".equals(operation)){
			saleReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
			opt = "confirm";
		}else if("refused".equals(operation)){
			// A refusal moves the status back to UNCONFIRMED and is logged and messaged with the
			// operation "refund".
			saleReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
			opt = "refund";
		}
		// The sale row is written before the counterpart is looked up, so a missing counterpart is
		// only detected after this update.
		updateById(saleReconciliationConfirmation);
		// The status log is keyed by relationId, the purchase-side header id, not by the sale id.
		invokeBaseRpcService.addStatusLog(saleReconciliationConfirmation.getRelationId(), saleReconciliationConfirmation.getPreparedByStatus(), "saleReconciliationConfirmation", opt);
		// relationId holds the purchase-side header id assigned at saveMain and used as its
		// primary key on publish.
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationMapper.selectById(saleReconciliationConfirmation.getRelationId());
		if (purchaseReconciliationConfirmation != null) {
			purchaseReconciliationConfirmation.setPreparedByStatus(saleReconciliationConfirmation.getPreparedByStatus());
			purchaseReconciliationConfirmation.setRemark(saleReconciliationConfirmation.getRemark());
			// Writes the back-link so the purchase-side header points at this sale header.
			purchaseReconciliationConfirmation.setRelationId(saleReconciliationConfirmation.getId());
			purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);
			// Query string handed to the message so the recipient can open this sale record by id.
			String url = "id=" + saleReconciliationConfirmation.getId();
			// Uses the overload that carries a display name when the purchase-side header has a
			// supplier name.
			if(StringUtils.isNotBlank(purchaseReconciliationConfirmation.getSupplierName())){
				super.sendMsg(purchaseReconciliationConfirmation.getElsAccount(), purchaseReconciliationConfirmation.getToElsAccount(), purchaseReconciliationConfirmation.getSupplierName(), purchaseReconciliationConfirmation, url, "saleReconciliationConfirmation", opt);
			}else{
				super.sendMsg(purchaseReconciliationConfirmation.getElsAccount(), purchaseReconciliationConfirmation.getToElsAccount(), purchaseReconciliationConfirmation, url, "saleReconciliationConfirmation", opt);
			}
		} else {
			// RuntimeException matches the rollbackFor declared on this method, so the sale-side
			// update above is part of the rolled-back work.
			throw new RuntimeException("对应的销售对账不存在，无法确认或拒绝");
		}
	}

	/**
	 * Applies the counterpart's answers: pushes difference and confirmed amounts to purchase-side
	 * details, copies difference descriptions over, and sets the shared status.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void opponentConfirm(SaleReconciliationConfirmation saleReconciliationConfirmation) {
		String opt = "confirm";
		// All three sale-side detail lists are read by the sale header id before any writes
		// happen.
		List<SaleReconciliationConfirmationDifferenceDescription> saleDescriptionList = saleReconciliationConfirmationDifferenceDescriptionMapper.selectByMainId(saleReconciliationConfirmation.getId());
		List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList = saleReconciliationConfirmationBookBalanceMapper.selectByMainId(saleReconciliationConfirmation.getId());
		List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList = saleReconciliationConfirmationUnpaidAccountMapper.selectByMainId(saleReconciliationConfirmation.getId());

		// Status depends only on whether difference descriptions exist: none gives CONFIRMED, one
		// or more gives UNCONFIRMEDS, which publish later uses to update rather than insert the
		// mirror.
		if(CollectionUtils.isEmpty(saleDescriptionList)){
			saleReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.CONFIRMED.getValue());
		}else{
			saleReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue());
		}
		// Loaded before the detail sync because the difference descriptions are copied under this
		// header's id and accounts.
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = purchaseReconciliationConfirmationMapper.selectById(saleReconciliationConfirmation.getRelationId());
		// The two sync steps update existing purchase-side rows in place, matched through each
		// sale row's relationId.
		this.asyBalance(saleReconciliationConfirmationBookBalanceList);
		this.asyUnpaidAccount(saleReconciliationConfirmationUnpaidAccountList);
		// Inserts new purchase-side description rows copied from the sale list; it does nothing
		// when the list is empty.
		this.handlePurchaseReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, saleDescriptionList);
		updateById(saleReconciliationConfirmation);
		// Logged under the purchase-side type name with the operation fixed to "confirm".
		invokeBaseRpcService.addStatusLog(saleReconciliationConfirmation.getRelationId(), saleReconciliationConfirmation.getPreparedByStatus(), "purchaseReconciliationConfirmation", opt);
		// Unlike confirmOrRefused, a missing counterpart here is skipped rather than raised.
		if (purchaseReconciliationConfirmation != null) {
			purchaseReconciliationConfirmation.setPreparedByStatus(saleReconciliationConfirmation.getPreparedByStatus());
			purchaseReconciliationConfirmation.setRemark(saleReconciliationConfirmation.getRemark());
			purchaseReconciliationConfirmation.setRelationId(saleReconciliationConfirmation.getId());
			purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);
		}
	}

    /**
     * Returns exactly two rows, in order: the reconciled amount first, then the unreconciled
     * voucher amount.
     */
    @Override
    public List<PurchaseReconciliationConfirmationUnpaidAccount> extractUnPaidAccountItem(SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
        List<PurchaseReconciliationConfirmationUnpaidAccount> result = new ArrayList<>();
		// StringUtils.isEmpty treats both null and "" as missing, so either becomes "CNY"; the VO
		// is changed in place and that value reaches both queries below.
		if(StringUtils.isEmpty(saleReconciliationConfirmationVO.getLocalCurrency())){
			saleReconciliationConfirmationVO.setLocalCurrency("CNY");
		}
		if (StringUtils.isEmpty(saleReconciliationConfirmationVO.getToLocalCurrency())) {
			saleReconciliationConfirmationVO.setToLocalCurrency("CNY");
		}
		extractReconciliationPreparationConfirmAmount(saleReconciliationConfirmationVO, result);
		extractUnReconciliationConfirmationAmount(saleReconciliationConfirmationVO, result);
		return result;
    }

	/**
	 * Sums closing amounts from both reconciliation queries; null amounts count as zero. Example:
	 * closing amounts 100 and null plus a performance amount of 50 give 150.
	 */
	private void extractReconciliationPreparationConfirmAmount(SaleReconciliationConfirmationVO saleReconciliationConfirmationVO, List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
		BigDecimal reconciliationPreparationConfirmAmount = BigDecimal.ZERO;
		// The VO, with currencies already defaulted, is passed straight to the mapper as the query
		// filter.
		List<PurchaseReconciliation> purchaseReconciliationList = purchaseReconciliationMapper.saleListReconciliationByConfirm(saleReconciliationConfirmationVO);
		if (!CollectionUtils.isEmpty(purchaseReconciliationList)) {
			for (PurchaseReconciliation purchaseReconciliation : purchaseReconciliationList) {
				BigDecimal closingAmount = purchaseReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchaseReconciliation.getClosingAmount();
				reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
			}
		}
		List<PurchasePerformanceReconciliation> purchasePerformanceReconciliationList = purchasePerformanceReconciliationMapper.saleListReconciliationByConfirm(saleReconciliationConfirmationVO);
		if (!CollectionUtils.isEmpty(purchasePerformanceReconciliationList)) {
			for (PurchasePerformanceReconciliation purchasePerformanceReconciliation : purchasePerformanceReconciliationList) {
				BigDecimal closingAmount = purchasePerformanceReconciliation.getClosingAmount() == null ? BigDecimal.ZERO : purchasePerformanceReconciliation.getClosingAmount();
				reconciliationPreparationConfirmAmount = reconciliationPreparationConfirmAmount.add(closingAmount);
			}
		}
		// A row is added even when both queries return nothing, holding an amount of zero.
		PurchaseReconciliationConfirmationUnpaidAccount unReconciliationConfirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
		unReconciliationConfirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.RECONCILATIONED.getValue());
		unReconciliationConfirmationUnpaidAccount.setPreparationConfirmAmount(reconciliationPreparationConfirmAmount);
		result.add(unReconciliationConfirmationUnpaidAccount);
	}

	/**
	 * Nets voucher tax amounts by loan direction from the counterpart's point of view and appends
	 * them as the unreconciled row.
	 */
	private void extractUnReconciliationConfirmationAmount(SaleReconciliationConfirmationVO saleReconciliationConfirmationVO, List<PurchaseReconciliationConfirmationUnpaidAccount> result) {
		PurchaseReconciliationConfirmationDTO dto = new PurchaseReconciliationConfirmationDTO();
		// Copies the matching VO properties into the DTO so the voucher query sees the same
		// filters.
		BeanUtils.copyProperties(saleReconciliationConfirmationVO, dto);
		String elsAccount = dto.getElsAccount();
		// The two account fields are swapped so the query runs with the counterpart as elsAccount.
		dto.setElsAccount(dto.getToElsAccount());
		dto.setToElsAccount(elsAccount);
		List<PurchaseVoucherItemDTO> voucherItemList = purchaseVoucherItemRpcService.saleSelectConfirmVoucher(dto);
		BigDecimal taxAmount = BigDecimal.ZERO;
		if (!CollectionUtils.isEmpty(voucherItemList)) {
			for (PurchaseVoucherItemDTO purchaseVoucherItemDTO : voucherItemList) {
				BigDecimal dtoTaxAmount = purchaseVoucherItemDTO.getTaxAmount() == null ? BigDecimal.ZERO : purchaseVoucherItemDTO.getTaxAmount();
				// "-" subtracts and "+" adds; any other direction, including null, is ignored.
				// Example: +200, -50 and a null-direction 30 give 150.
				if ("-".equals(purchaseVoucherItemDTO.getLoanDirection())) {
					taxAmount = taxAmount.subtract(dtoTaxAmount);
				} else if ("+".equals(purchaseVoucherItemDTO.getLoanDirection())) {
					taxAmount = taxAmount.add(dtoTaxAmount);
				}
			}
		}
		PurchaseReconciliationConfirmationUnpaidAccount confirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
		confirmationUnpaidAccount.setUnpaidAccountItem(ConfirmUnpaidAccountItemStatusEnum.UN_RECONCILATION.getValue());
		confirmationUnpaidAccount.setPreparationConfirmAmount(taxAmount);
		result.add(confirmationUnpaidAccount);
	}

    /**
     * Copies differenceAmount and opponentConfirmAmount from sale-side book balances to the
     * purchase-side rows whose id equals each sale row's relationId, then saves those rows in one
     * batch.
     */
    private void asyBalance(List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList) {
		Map<String, SaleReconciliationConfirmationBookBalance> balanceMap = new HashMap<>();
		if(CollectionUtils.isEmpty(saleReconciliationConfirmationBookBalanceList)){
			return;
		}
		// Only non-empty relationIds are collected; as a Set, duplicates collapse into one lookup
		// id.
		Set<String> balanceIds = saleReconciliationConfirmationBookBalanceList.stream()
				.filter(balance -> !StringUtils.isEmpty(balance.getRelationId())).map(SaleReconciliationConfirmationBookBalance::getRelationId).collect(Collectors.toSet());
		// Returning early when no sale row carries a relationId avoids a batch select with an
		// empty id set.
		if(CollectionUtils.isEmpty(balanceIds)){
			return;
		}
		List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList = purchaseReconciliationConfirmationBookBalanceMapper.selectBatchIds(balanceIds);
		if(CollectionUtils.isEmpty(purchaseReconciliationConfirmationBookBalanceList)){
			return;
		}
		// Keyed by relationId; when two sale rows share one, the later row in the list wins.
		for(SaleReconciliationConfirmationBookBalance balance : saleReconciliationConfirmationBookBalanceList){
			balanceMap.put(balance.getRelationId(), balance);
		}
		for(PurchaseReconciliationConfirmationBookBalance balance : purchaseReconciliationConfirmationBookBalanceList){
			SaleReconciliationConfirmationBookBalance saleBalance = balanceMap.get(balance.getId());
			// Purchase rows without a matching sale row keep their values but are still passed to
			// the batch update below.
			if(saleBalance == null){
				continue;
			}
			balance.setDifferenceAmount(saleBalance.getDifferenceAmount());
			balance.setOpponentConfirmAmount(saleBalance.getOpponentConfirmAmount());
		}

		purchaseReconciliationConfirmationBookBalanceService.updateBatchById(purchaseReconciliationConfirmationBookBalanceList);
	}

	/**
	 * Same matching and copying as asyBalance, applied to unpaid-account rows and their
	 * purchase-side counterparts.
	 */
	private void asyUnpaidAccount(List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList) {
		Map<String, SaleReconciliationConfirmationUnpaidAccount> unpaidAccountMap = new HashMap<>();
		if(CollectionUtils.isEmpty(saleReconciliationConfirmationUnpaidAccountList)){
			return;
		}
		// Collects the purchase-side ids to fetch; rows with an empty relationId cannot be matched
		// and are left out.
		Set<String> unpaidAccountIds = saleReconciliationConfirmationUnpaidAccountList.stream()
				.filter(balance -> !StringUtils.isEmpty(balance.getRelationId())).map(SaleReconciliationConfirmationUnpaidAccount::getRelationId).collect(Collectors.toSet());
		if(CollectionUtils.isEmpty(unpaidAccountIds)){
			return;
		}
		List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList = purchaseReconciliationConfirmationUnpaidAccountMapper.selectBatchIds(unpaidAccountIds);
		if(CollectionUtils.isEmpty(purchaseReconciliationConfirmationUnpaidAccountList)){
			return;
		}
		// When two sale rows point at the same purchase row, the later one supplies the copied
		// amounts.
		for(SaleReconciliationConfirmationUnpaidAccount unpaidAccount : saleReconciliationConfirmationUnpaidAccountList){
			unpaidAccountMap.put(unpaidAccount.getRelationId(), unpaidAccount);
		}
		for(PurchaseReconciliationConfirmationUnpaidAccount unpaidAccount : purchaseReconciliationConfirmationUnpaidAccountList){
			SaleReconciliationConfirmationUnpaidAccount saleUnpaidAccount = unpaidAccountMap.get(unpaidAccount.getId());
			if(saleUnpaidAccount == null){
				continue;
			}
			unpaidAccount.setDifferenceAmount(saleUnpaidAccount.getDifferenceAmount());
			unpaidAccount.setOpponentConfirmAmount(saleUnpaidAccount.getOpponentConfirmAmount());
		}
		// Saves every fetched purchase row, changed or not, in one batch.
		purchaseReconciliationConfirmationUnpaidAccountService.updateBatchById(purchaseReconciliationConfirmationUnpaidAccountList);
    }

	/**
	 * Saves the sale record as UNCONFIRMED, then writes or rewrites the purchase-side mirror and
	 * its details, and notifies the counterpart.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public Result<?> publish(SaleReconciliationConfirmation saleReconciliationConfirmation, SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
		Boolean flag = false;
		// A republish is detected only when the record was left UNCONFIRMEDS by opponentConfirm
		// and already has a relationId; then the existing mirror is updated instead of inserted.
		if (ReconciliationConfirmStatusEnum.UNCONFIRMEDS.getValue().equals(saleReconciliationConfirmation.getPreparedByStatus()) && StringUtils.isNotBlank(saleReconciliationConfirmation.getRelationId())) {
			flag = true;
		}
		// Set before updateMain so the persisted header and the copied mirror both carry
		// UNCONFIRMED.
		saleReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.UNCONFIRMED.getValue());
		// Also replaces the sale-side detail rows with the lists in the VO and resets sign
		// statuses from the sign flag.
		updateMain(saleReconciliationConfirmation, saleReconciliationConfirmationVO);
		invokeBaseRpcService.addStatusLog(saleReconciliationConfirmation.getRelationId(), saleReconciliationConfirmation.getPreparedByStatus(), "saleReconciliationConfirmation", "publish");
		// The mirror's id is the sale relationId, which buildReconciliationConfirmation
		// pre-generates at saveMain.
		String id = saleReconciliationConfirmation.getRelationId();
		PurchaseReconciliationConfirmation purchaseReconciliationConfirmation = new PurchaseReconciliationConfirmation();
		// Copies header fields, then swaps elsAccount and toElsAccount so the mirror belongs to
		// the counterpart.
		BeanUtils.copyProperties(saleReconciliationConfirmation, purchaseReconciliationConfirmation);
		purchaseReconciliationConfirmation.setElsAccount(saleReconciliationConfirmation.getToElsAccount());
		purchaseReconciliationConfirmation.setToElsAccount(saleReconciliationConfirmation.getElsAccount());
		// Back-link from the mirror to this sale header.
		purchaseReconciliationConfirmation.setRelationId(saleReconciliationConfirmation.getId());
		if (flag) {
			purchaseReconciliationConfirmation.setId(id);
			purchaseReconciliationConfirmation.setPreparedByStatus(purchaseReconciliationConfirmation.getPreparedByStatus());
			purchaseReconciliationConfirmationMapper.updateById(purchaseReconciliationConfirmation);
			// handleDetail deletes the mirror's details and attachments by its id before
			// rebuilding them, so a republish does not duplicate rows.
			this.handleDetail(purchaseReconciliationConfirmation, saleReconciliationConfirmationVO);
		} else {
			purchaseReconciliationConfirmation.setId(id);
			// First publish: the mirror is inserted under the pre-generated relationId, then its
			// details are written under that id.
			purchaseReconciliationConfirmationMapper.insert(purchaseReconciliationConfirmation);
			this.handleDetail(purchaseReconciliationConfirmation, saleReconciliationConfirmationVO);
			// Keeps the in-memory relationId equal to the id the mirror ended up with after
			// insert.
			saleReconciliationConfirmation.setRelationId(purchaseReconciliationConfirmation.getId());
		}
		// Sends the "publish" notice from elsAccount to toElsAccount.
		this.sendMessage(saleReconciliationConfirmation, purchaseReconciliationConfirmation);
		return Result.ok(I18nUtil.translate("i18n_alert_hxLRW_c95760c0", "发布成功！"));
	}

	/**
	 * Creates a new sale record: fills defaults, inserts the header, then the three detail lists
	 * from the VO.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void saveMain(SaleReconciliationConfirmation saleReconciliationConfirmation, SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
		// Must run first: it sets the number, NEW status, busAccount, names, relationId and sign
		// statuses that the insert and the detail rows copy.
		this.buildReconciliationConfirmation(saleReconciliationConfirmation);
		// The details take this header's id as headId and its accounts, so they are inserted only
		// after the header.
		saleReconciliationConfirmationMapper.insert(saleReconciliationConfirmation);
		insertReconciliationConfirmationBookBalance(saleReconciliationConfirmation, saleReconciliationConfirmationVO.getBalance());
		insertReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation, saleReconciliationConfirmationVO.getDifferenceDescription());
		insertReconciliationConfirmationUnpaidAccount(saleReconciliationConfirmation, saleReconciliationConfirmationVO.getUnpaidAccountItem());
	}

	/**
	 * Rewrites the header and replaces all three detail lists; an empty or null list in the VO
	 * leaves that detail table empty for this header.
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void updateMain(SaleReconciliationConfirmation saleReconciliationConfirmation, SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
		// Sign "0" marks both signing statuses as not needed, "1" as not started; any other value
		// leaves both statuses as received.
		if ("0".equals(saleReconciliationConfirmation.getSign())) {
			saleReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
			saleReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
		} else if ("1".equals(saleReconciliationConfirmation.getSign())) {
			saleReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
			saleReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
		}
		saleReconciliationConfirmationMapper.updateById(saleReconciliationConfirmation);
		// Deletes every detail row for the header before reinserting, so the VO lists are a full
		// replacement, not a merge.
		saleReconciliationConfirmationBookBalanceMapper.deleteByMainId(saleReconciliationConfirmation.getId());
		saleReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(saleReconciliationConfirmation.getId());
		saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(saleReconciliationConfirmation.getId());
		// Differences in the reinserted rows are recomputed inside the insert helpers from
		// bookBalance and preparationConfirmAmount.
		insertReconciliationConfirmationBookBalance(saleReconciliationConfirmation, saleReconciliationConfirmationVO.getBalance());
		insertReconciliationConfirmationDifferenceDescription(saleReconciliationConfirmation, saleReconciliationConfirmationVO.getDifferenceDescription());
		insertReconciliationConfirmationUnpaidAccount(saleReconciliationConfirmation, saleReconciliationConfirmationVO.getUnpaidAccountItem());
	}

    /**
     * Loads the record by id and hands it to confirmOrRefused; an unknown id does nothing and
     * raises no error.
     */
    @Override
    public void emailConfirmOrRefuesd(String id, String operation) {
          LambdaQueryWrapper<SaleReconciliationConfirmation> lambdaQueryWrapper = new LambdaQueryWrapper<>();
          lambdaQueryWrapper.eq(SaleReconciliationConfirmation::getId, id);
          SaleReconciliationConfirmation saleReconciliationConfirmation = getOne(lambdaQueryWrapper);
          if (saleReconciliationConfirmation != null) {
            confirmOrRefused(saleReconciliationConfirmation, operation);
          }
    }

	/**
	 * 根据账面余额中非零的差异金额重新生成差异说明明细
	 */
	@Override
	@SrmTransaction(rollbackFor = RuntimeException.class)
	public void createDifference(SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
		// An empty or null balance list returns before the delete, so existing difference
		// descriptions are kept in that case.
		List<SaleReconciliationConfirmationBookBalance> balanceList = saleReconciliationConfirmationVO.getBalance();
		if(CollectionUtils.isEmpty(balanceList)){
			return;
		}
		
		// Existing descriptions for the header are removed first; if every balance has a zero
		// difference, the header ends up with none.
		saleReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(saleReconciliationConfirmationVO.getId());
		List<SaleReconciliationConfirmationDifferenceDescription> descriptionList = new ArrayList();
		for(SaleReconciliationConfirmationBookBalance balance : balanceList){
			SaleReconciliationConfirmationDifferenceDescription description = new SaleReconciliationConfirmationDifferenceDescription();
			// Zero differences are skipped; positive differences get direction "0" and negative
			// ones "1". Example: 30 gives "0", -12.5 gives "1", 0 gives no row.
			if(balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) == 0){
				continue;
			}
			if(balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) > 0){
				description.setAccountAdjustmentDirection("0");
			}else if(balance.getDifferenceAmount().compareTo(BigDecimal.ZERO) < 0){
				description.setAccountAdjustmentDirection("1");
			}

			description.setDifferenceDate(new Date());
			// The description's payment figure is taken from the balance's currentBalance, and its
			// amount from the balance's difference.
			description.setDifferencePayment(balance.getCurrentBalance());
			description.setDifferenceAmount(balance.getDifferenceAmount());
			descriptionList.add(description);
		}
		// A header object is built from the VO so the insert helper can stamp headId and accounts
		// from it.
		SaleReconciliationConfirmation confirmation = new SaleReconciliationConfirmation();
		BeanUtils.copyProperties(saleReconciliationConfirmationVO, confirmation);
		this.insertReconciliationConfirmationDifferenceDescription(confirmation, descriptionList);
	}

	/**
	 * Builds a link to the sale record into fbk10 and, when an operation and a counterpart exist,
	 * sends two notices from busAccount: one to toElsAccount under the purchase-side type, one to
	 * elsAccount under the sale-side type.
	 */
	private void handleMessage(SaleReconciliationConfirmation saleReconciliationConfirmation, String opt, PurchaseReconciliationConfirmation purchaseReconciliationConfirmation) {
		String serviceAddress = (String) staticConfig.getConfig().get("service.address");
		// The link is the configured service address plus the sale page path, the sale id and
		// open=true.
		saleReconciliationConfirmation.setFbk10(serviceAddress +  "/srm/reconciliation/sale/saleReconciliationConfirmation?id=" + saleReconciliationConfirmation.getId() + "&open=true");
		// Both notices need a non-empty operation and a non-null counterpart; otherwise only fbk10
		// is set.
		if (!StringUtils.isEmpty(opt)) {
			if (purchaseReconciliationConfirmation != null) {
				// The message parameters point at the counterpart record by id and its elsAccount
				// as createAccount.
				String url = "id=" + purchaseReconciliationConfirmation.getId() + "&createAccount=" + purchaseReconciliationConfirmation.getElsAccount();
				if(StringUtils.isNotBlank(saleReconciliationConfirmation.getElsAccountName())){
					super.sendMsg(saleReconciliationConfirmation.getBusAccount(), saleReconciliationConfirmation.getToElsAccount(), saleReconciliationConfirmation.getElsAccountName(), saleReconciliationConfirmation, url, "purchaseReconciliationConfirmation", opt);
					super.sendMsg(saleReconciliationConfirmation.getBusAccount(), saleReconciliationConfirmation.getElsAccount(), saleReconciliationConfirmation.getElsAccountName(), saleReconciliationConfirmation, url, "saleReconciliationConfirmation", opt);
				}else{
					super.sendMsg(saleReconciliationConfirmation.getBusAccount(), saleReconciliationConfirmation.getToElsAccount(), saleReconciliationConfirmation, url, "purchaseReconciliationConfirmation", opt);
					super.sendMsg(saleReconciliationConfirmation.getBusAccount(), saleReconciliationConfirmation.getElsAccount(), saleReconciliationConfirmation, url, "saleReconciliationConfirmation", opt);
				}
			}
		}
	}

	/**
	 * Fills the fields a new sale header needs before insert; saveMain calls it before the header
	 * is written.
	 */
	private void buildReconciliationConfirmation(SaleReconciliationConfirmation saleReconciliationConfirmation) {
		// The document number comes from the numbering service for the "salePreparedByNumber"
		// rule, using this record.
		String nextCode = invokeBaseRpcService.getNextCode("salePreparedByNumber", saleReconciliationConfirmation);
		saleReconciliationConfirmation.setPreparedByNumber(nextCode);
		saleReconciliationConfirmation.setPreparedByStatus(ReconciliationConfirmStatusEnum.NEW.getValue());
		// busAccount is taken from the counterpart account and later copied onto every detail row.
		saleReconciliationConfirmation.setBusAccount(saleReconciliationConfirmation.getToElsAccount());

		// 获取模板信息
		TemplateHeadDTO templateHead = templateHeadService.getById(saleReconciliationConfirmation.getTemplateNumber());
		// Without a matching template, the template fields stay as supplied.
		if(templateHead != null){
			saleReconciliationConfirmation.setTemplateName(templateHead.getTemplateName());
			saleReconciliationConfirmation.setTemplateNumber(templateHead.getTemplateNumber());
			saleReconciliationConfirmation.setTemplateVersion(templateHead.getTemplateVersion());
			saleReconciliationConfirmation.setTemplateAccount(templateHead.getElsAccount());
		}

		// First pass uses the current tenant's enterprise name for both name fields.
		ElsEnterpriseInfoDTO enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(TenantContext.getTenant());
		if (enterpriseInfo != null) {
			saleReconciliationConfirmation.setSupplierName(enterpriseInfo.getName());
			saleReconciliationConfirmation.setElsAccountName(enterpriseInfo.getName());
		}

		// Second pass overwrites both names with the counterpart's enterprise name when found, so
		// the counterpart's name wins when both exist.
		enterpriseInfo = elsEnterpriseInfoRpcService.getByElsAccount(saleReconciliationConfirmation.getToElsAccount());
		if(enterpriseInfo != null){
			saleReconciliationConfirmation.setSupplierName(enterpriseInfo.getName());
			saleReconciliationConfirmation.setElsAccountName(enterpriseInfo.getName());
		}
		// Pre-generated here so publish can insert the purchase-side mirror under a known id.
		saleReconciliationConfirmation.setRelationId(IdWorker.getIdStr());
		// createAccount records the creating tenant; the insert helpers compare it with elsAccount
		// to decide whether to compute differences.
		saleReconciliationConfirmation.setCreateAccount(TenantContext.getTenant());

		// Same sign-to-status rule as updateMain, applied at creation.
		if ("0".equals(saleReconciliationConfirmation.getSign())) {
			saleReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_NEED_INITIATE.getValue());
			saleReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_NEED_START.getValue());
		} else if ("1".equals(saleReconciliationConfirmation.getSign())) {
			saleReconciliationConfirmation.setElectronicSignStatus(ConfirmElectronicSignStatusEmun.NO_START.getValue());
			saleReconciliationConfirmation.setSignStatus(ConfirmEsignStatusEnum.NO_START.getValue());
		}
	}
	
	/**
	 * 插入账面余额明细
	 *
	 * @param saleReconciliationConfirmation
	 * @param saleReconciliationConfirmationBookBalanceList
	 */
	private void insertReconciliationConfirmationBookBalance(SaleReconciliationConfirmation saleReconciliationConfirmation, List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList) {
		// Null or empty input writes nothing.
		if(CollectionUtils.isEmpty(saleReconciliationConfirmationBookBalanceList)){
			return;
		}
		for (SaleReconciliationConfirmationBookBalance entity : saleReconciliationConfirmationBookBalanceList) {
			//外键设置
			SysUtil.setSysParam(entity, saleReconciliationConfirmation);
			// Null amounts count as zero in the difference below.
			BigDecimal bookBalance = entity.getBookBalance() == null ? BigDecimal.ZERO : entity.getBookBalance();
			BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();
			// Every row is tied to the header id and takes the header's counterpart and bus
			// accounts.
			entity.setHeadId(saleReconciliationConfirmation.getId());
			entity.setToElsAccount(saleReconciliationConfirmation.getToElsAccount());
			entity.setBusAccount(saleReconciliationConfirmation.getBusAccount());
			// The difference is computed only when elsAccount is set and differs from
			// createAccount; otherwise any differenceAmount on the row is stored as given.
			// Example: book balance 1000, confirmed 950 gives 50.
			if (!StringUtils.isEmpty(saleReconciliationConfirmation.getElsAccount()) && !saleReconciliationConfirmation.getElsAccount().equals(saleReconciliationConfirmation.getCreateAccount())) {
				BigDecimal result = bookBalance.subtract(opponentConfirmAmount);
				entity.setDifferenceAmount(result);
			}
		}
		if(!CollectionUtils.isEmpty(saleReconciliationConfirmationBookBalanceList)){
			// All rows go in one batch insert after the loop has updated them.
			saleReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(saleReconciliationConfirmationBookBalanceList);
		}
	}

	/**
	 * 插入未付款项明细
	 *
	 * @param saleReconciliationConfirmation
	 * @param saleReconciliationConfirmationUnpaidAccountList
	 */
	private void insertReconciliationConfirmationUnpaidAccount(SaleReconciliationConfirmation saleReconciliationConfirmation, List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList) {
		// Null or empty input writes nothing.
		if(CollectionUtils.isEmpty(saleReconciliationConfirmationUnpaidAccountList)){
			return;
		}
		for (SaleReconciliationConfirmationUnpaidAccount entity : saleReconciliationConfirmationUnpaidAccountList) {
			//外键设置
			SysUtil.setSysParam(entity, saleReconciliationConfirmation);
			// Null amounts count as zero in the difference below.
			BigDecimal preparationConfirmAmount = entity.getPreparationConfirmAmount() == null ? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
			BigDecimal opponentConfirmAmount = entity.getOpponentConfirmAmount() == null ? BigDecimal.ZERO : entity.getOpponentConfirmAmount();

			// Ties each row to the header id and copies the header's counterpart and bus accounts.
			entity.setHeadId(saleReconciliationConfirmation.getId());
			entity.setToElsAccount(saleReconciliationConfirmation.getToElsAccount());
			entity.setBusAccount(saleReconciliationConfirmation.getBusAccount());
			// Same account condition as for book balances; the difference is
			// preparationConfirmAmount minus opponentConfirmAmount. Example: 500 and 480 give 20.
			if (!StringUtils.isEmpty(saleReconciliationConfirmation.getElsAccount()) && !saleReconciliationConfirmation.getElsAccount().equals(saleReconciliationConfirmation.getCreateAccount())) {
				BigDecimal result = preparationConfirmAmount.subtract(opponentConfirmAmount);
				entity.setDifferenceAmount(result);
			}
		}
		if(!CollectionUtils.isEmpty(saleReconciliationConfirmationUnpaidAccountList)){
			// One batch insert for the whole list.
			saleReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(saleReconciliationConfirmationUnpaidAccountList);
		}
	}

	/**
	 * 插入差异说明明细
	 *
	 * @param saleReconciliationConfirmation
	 * @param saleReconciliationConfirmationDifferenceDescriptionList
	 */
	private void insertReconciliationConfirmationDifferenceDescription(SaleReconciliationConfirmation saleReconciliationConfirmation, List<SaleReconciliationConfirmationDifferenceDescription> saleReconciliationConfirmationDifferenceDescriptionList) {
		// Null or empty input writes nothing; createDifference relies on this when all differences
		// are zero.
		if(CollectionUtils.isEmpty(saleReconciliationConfirmationDifferenceDescriptionList)){
			return;
		}
		for (SaleReconciliationConfirmationDifferenceDescription entity : saleReconciliationConfirmationDifferenceDescriptionList) {
			//外键设置
			SysUtil.setSysParam(entity, saleReconciliationConfirmation);
			// Only links and accounts are stamped here; difference amounts and directions are
			// stored as supplied.
			entity.setHeadId(saleReconciliationConfirmation.getId());
			entity.setToElsAccount(saleReconciliationConfirmation.getToElsAccount());
			entity.setBusAccount(saleReconciliationConfirmation.getBusAccount());
			BigDecimal decimal = entity.getPreparationConfirmAmount() == null? BigDecimal.ZERO : entity.getPreparationConfirmAmount();
		}
		if(!CollectionUtils.isEmpty(saleReconciliationConfirmationDifferenceDescriptionList)){
			// One batch insert for the whole list.
			saleReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(saleReconciliationConfirmationDifferenceDescriptionList);
		}
	}

	/**
	 * Replaces all purchase-side details and attachments for the mirror header with copies of the
	 * VO's sale-side lists.
	 */
	private void handleDetail(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, SaleReconciliationConfirmationVO saleReconciliationConfirmationVO) {
		List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList = saleReconciliationConfirmationVO.getBalance();
		List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList = saleReconciliationConfirmationVO.getUnpaidAccountItem();
		List<SaleReconciliationConfirmationDifferenceDescription> saleReconciliationConfirmationDifferenceDescriptionList = saleReconciliationConfirmationVO.getDifferenceDescription();
		List<SaleAttachmentDTO> attachments = saleReconciliationConfirmationVO.getAttachments();

		// Deletes by the mirror's id first, so calling this again for the same mirror replaces
		// rather than appends.
		purchaseReconciliationConfirmationBookBalanceMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
		purchaseReconciliationConfirmationUnpaidAccountMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
		purchaseReconciliationConfirmationDifferenceDescriptionMapper.deleteByMainId(purchaseReconciliationConfirmation.getId());
		// Attachments are removed and re-added through the RPC service rather than a local mapper.
		invokeBaseRpcService.deletePurchaseAttachmentByMainId(purchaseReconciliationConfirmation.getId());

		// Each handler below returns without writing when its sale-side list is empty.
		this.handlePurchaseReconciliationConfirmationBookBalance(purchaseReconciliationConfirmation, saleReconciliationConfirmationBookBalanceList);
		this.handlePurchaseReconciliationConfirmationUnpaidAccount(purchaseReconciliationConfirmation, saleReconciliationConfirmationUnpaidAccountList);
		this.handlePurchaseReconciliationConfirmationDifferenceDescription(purchaseReconciliationConfirmation, saleReconciliationConfirmationDifferenceDescriptionList);
		this.handlePurchaseAttachmentDetail(purchaseReconciliationConfirmation, attachments);
	}

	/**
	 * Copies each sale book balance into a new purchase-side row under the mirror header.
	 */
	private void handlePurchaseReconciliationConfirmationBookBalance(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, List<SaleReconciliationConfirmationBookBalance> saleReconciliationConfirmationBookBalanceList) {
		if (CollectionUtils.isEmpty(saleReconciliationConfirmationBookBalanceList)) {
			return;
		}
		List<PurchaseReconciliationConfirmationBookBalance> purchaseReconciliationConfirmationBookBalanceList = new ArrayList<>();
		for (SaleReconciliationConfirmationBookBalance saleReconciliationConfirmationBookBalance : saleReconciliationConfirmationBookBalanceList) {
			PurchaseReconciliationConfirmationBookBalance purchaseReconciliationConfirmationBookBalance = new PurchaseReconciliationConfirmationBookBalance();
			BeanUtils.copyProperties(saleReconciliationConfirmationBookBalance, purchaseReconciliationConfirmationBookBalance);
			// Clearing the id makes each copy a new row instead of reusing the sale row's id.
			purchaseReconciliationConfirmationBookBalance.setId(null);
			// Accounts come from the mirror header, which already has them swapped relative to the
			// sale side.
			purchaseReconciliationConfirmationBookBalance.setElsAccount(purchaseReconciliationConfirmation.getElsAccount());
			purchaseReconciliationConfirmationBookBalance.setToElsAccount(purchaseReconciliationConfirmation.getToElsAccount());
			purchaseReconciliationConfirmationBookBalance.setHeadId(purchaseReconciliationConfirmation.getId());
			// The copy's relationId points back at the sale row it came from.
			purchaseReconciliationConfirmationBookBalance.setRelationId(saleReconciliationConfirmationBookBalance.getId());
			purchaseReconciliationConfirmationBookBalanceList.add(purchaseReconciliationConfirmationBookBalance);
		}
		purchaseReconciliationConfirmationBookBalanceMapper.insertBatchSomeColumn(purchaseReconciliationConfirmationBookBalanceList);
	}

	/**
	 * Copies each sale unpaid-account row into a new purchase-side row under the mirror header.
	 */
	private void handlePurchaseReconciliationConfirmationUnpaidAccount(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, List<SaleReconciliationConfirmationUnpaidAccount> saleReconciliationConfirmationUnpaidAccountList) {
		if (CollectionUtils.isEmpty(saleReconciliationConfirmationUnpaidAccountList)) {
			return;
		}
		List<PurchaseReconciliationConfirmationUnpaidAccount> purchaseReconciliationConfirmationUnpaidAccountList = new ArrayList<>();
		for (SaleReconciliationConfirmationUnpaidAccount saleReconciliationConfirmationBookUnpaidAccount : saleReconciliationConfirmationUnpaidAccountList) {
			PurchaseReconciliationConfirmationUnpaidAccount purchaseReconciliationConfirmationUnpaidAccount = new PurchaseReconciliationConfirmationUnpaidAccount();
			BeanUtils.copyProperties(saleReconciliationConfirmationBookUnpaidAccount, purchaseReconciliationConfirmationUnpaidAccount);
			// A null id makes each copy a new row.
			purchaseReconciliationConfirmationUnpaidAccount.setId(null);
			purchaseReconciliationConfirmationUnpaidAccount.setElsAccount(purchaseReconciliationConfirmation.getElsAccount());
			purchaseReconciliationConfirmationUnpaidAccount.setToElsAccount(purchaseReconciliationConfirmation.getToElsAccount());
			purchaseReconciliationConfirmationUnpaidAccount.setHeadId(purchaseReconciliationConfirmation.getId());
			// The copy's relationId points back at the source sale row.
			purchaseReconciliationConfirmationUnpaidAccount.setRelationId(saleReconciliationConfirmationBookUnpaidAccount.getId());
			purchaseReconciliationConfirmationUnpaidAccountList.add(purchaseReconciliationConfirmationUnpaidAccount);
		}
		purchaseReconciliationConfirmationUnpaidAccountMapper.insertBatchSomeColumn(purchaseReconciliationConfirmationUnpaidAccountList);
	}

	/**
	 * Copies each sale difference description into a new purchase-side row; opponentConfirm also
	 * calls this without deleting existing rows first.
	 */
	private void handlePurchaseReconciliationConfirmationDifferenceDescription(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, List<SaleReconciliationConfirmationDifferenceDescription> saleReconciliationConfirmationDifferenceDescriptionList) {
		if (CollectionUtils.isEmpty(saleReconciliationConfirmationDifferenceDescriptionList)) {
			return;
		}
		List<PurchaseReconciliationConfirmationDifferenceDescription> purchaseReconciliationConfirmationDifferenceDescriptionList = new ArrayList<>();
		for (SaleReconciliationConfirmationDifferenceDescription saleReconciliationConfirmationDifferenceDescription : saleReconciliationConfirmationDifferenceDescriptionList) {
			PurchaseReconciliationConfirmationDifferenceDescription purchaseReconciliationConfirmationDifferenceDescription = new PurchaseReconciliationConfirmationDifferenceDescription();
			BeanUtils.copyProperties(saleReconciliationConfirmationDifferenceDescription, purchaseReconciliationConfirmationDifferenceDescription);
			// A null id makes each copy a new row.
			purchaseReconciliationConfirmationDifferenceDescription.setId(null);
			purchaseReconciliationConfirmationDifferenceDescription.setElsAccount(purchaseReconciliationConfirmation.getElsAccount());
			purchaseReconciliationConfirmationDifferenceDescription.setToElsAccount(purchaseReconciliationConfirmation.getToElsAccount());
			purchaseReconciliationConfirmationDifferenceDescription.setHeadId(purchaseReconciliationConfirmation.getId());
			// The copy's relationId points back at the source sale row.
			purchaseReconciliationConfirmationDifferenceDescription.setRelationId(saleReconciliationConfirmationDifferenceDescription.getId());
			purchaseReconciliationConfirmationDifferenceDescriptionList.add(purchaseReconciliationConfirmationDifferenceDescription);
		}
		purchaseReconciliationConfirmationDifferenceDescriptionMapper.insertBatchSomeColumn(purchaseReconciliationConfirmationDifferenceDescriptionList);
	}

	/**
	 * Copies sale attachments into purchase-side attachment records under the mirror header and
	 * inserts them through the RPC service.
	 */
	private void handlePurchaseAttachmentDetail(PurchaseReconciliationConfirmation purchaseReconciliationConfirmation, List<SaleAttachmentDTO> attachments) {
		if(CollectionUtils.isEmpty(attachments)){
			return;
		}
		List<PurchaseAttachmentDTO> purchaseAttachments = new ArrayList<>();
		for (SaleAttachmentDTO saleAttachment : attachments) {
			// Marks the sale-side DTO in memory; this method does not write that DTO back.
			saleAttachment.setSendStatus("1");
			PurchaseAttachmentDTO purchaseAttachment = new PurchaseAttachmentDTO();
			BeanUtils.copyProperties(saleAttachment, purchaseAttachment);
			// A null id makes each copy a new attachment record.
			purchaseAttachment.setId(null);
			purchaseAttachment.setElsAccount(purchaseReconciliationConfirmation.getElsAccount());
			purchaseAttachment.setHeadId(purchaseReconciliationConfirmation.getId());
			// Each copy keeps a link to the source attachment id and is stored with the
			// not-deleted flag.
			purchaseAttachment.setRelationId(saleAttachment.getId());
			purchaseAttachment.setDeleted(CommonConstant.DEL_FLAG_0);
			purchaseAttachments.add(purchaseAttachment);
		}
		invokeBaseRpcService.insertPurchaseAttachmentBatchSomeColumn(purchaseAttachments);
	}

	/**
	 * Sends the "publish" notice for the sale record from elsAccount to toElsAccount; the
	 * purchase-side record is passed in but not read here.
	 */
	private void sendMessage(SaleReconciliationConfirmation saleReconciliationConfirmation, PurchaseReconciliationConfirmation purchaseReconciliationConfirmation) {
		// The link parameters point at the sale record by id and its elsAccount as createAccount.
		String url = "id=" + saleReconciliationConfirmation.getId() + "&createAccount=" + saleReconciliationConfirmation.getElsAccount();
		// Uses the overload that carries a display name when elsAccountName is set.
		if(StringUtils.isNotBlank(saleReconciliationConfirmation.getElsAccountName())){
			super.sendMsg(saleReconciliationConfirmation.getElsAccount(), saleReconciliationConfirmation.getToElsAccount(), saleReconciliationConfirmation.getElsAccountName(), saleReconciliationConfirmation, url, "saleReconciliationConfirmation", "publish");
		}else{
			super.sendMsg(saleReconciliationConfirmation.getElsAccount(), saleReconciliationConfirmation.getToElsAccount(), saleReconciliationConfirmation, url, "saleReconciliationConfirmation", "publish");
		}
	}
}
