/*
 * Builds purchase reconciliation documents from the split conditions of an AI order-creation
 * request, and offers a dry check that only counts matches. check validates each condition,
 * gathers the voucher items it matches and reports a message and count without writing anything.
 * run queries voucher items per condition and groups them by supplier account. For each
 * comma-separated supplier it builds a reconciliation VO with accept/return lines, deduct and add
 * charges and prepayment write-offs, then stamps it with the first default template. It then
 * either collects the VO for preview or saves it and records its number.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ai.dto.AiOrderCreationDto;
import com.selbelor.modules.ai.service.AiInvokeSrmRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.base.api.service.TemplateRpcService;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.reconciliation.entity.PurchasePrePaymentWriteOffReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.enumerate.ReconcilationItemTypeEmun;
import com.selbelor.modules.reconciliation.rpc.AiOrderCreationPurchaseVoucherItemLocalRpcService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@RpcService("reconciliationAiOrderCreationRpcServiceImpl")
public class ReconciliationAiOrderCreationRpcServiceImpl implements AiInvokeSrmRpcService<AiOrderCreationDto> {

	/**
	 * Supplies the voucher items matching a condition; both run and check query it.
	 */
	@Autowired
	private AiOrderCreationPurchaseVoucherItemLocalRpcService voucherItemLocalRpcService;

	/**
	 * Together with the add-cost and payment-apply services, fills the charge and write-off lists
	 * of each VO that run builds.
	 */
	@Autowired
	private PurchaseDeductCostService purchaseDeductCostService;

	@Autowired
	private PurchaseAddCostService purchaseAddCostService;

	/**
	 * Persists each reconciliation when the request is not a preview.
	 */
	@Autowired
	private PurchaseReconciliationService purchaseReconciliationService;

	@Autowired
	private PurchasePaymentApplyItemService purchasePaymentApplyItemService;


	@Override
	public AiOrderCreationDto invoke(JSONObject inputParam) {
		String type = inputParam.getString("type");
		AiOrderCreationDto creationPojo = inputParam.getObject("creationPojo", AiOrderCreationDto.class);
		// Any type other than "run", including null, is treated as a check request.
		if ("run".equals(type)) {
			return run(creationPojo);
		}
		return check(creationPojo);
	}

	/**
	 * Turns each voucher item into an accept/return line of type RECEIVING_REFUND. Only the VO's
	 * exchange rate is read; the result keeps input order and is empty for an empty list.
	 */
	public List<PurchaseRecAcceptReturn> getByPurchaseVoucherItemDTO(PurchaseReconciliationVO vo, List<PurchaseVoucherItemDTO> voucherItems) {
		List<PurchaseRecAcceptReturn> acceptReturns = new ArrayList<>();
		for (PurchaseVoucherItemDTO purchaseVoucherItem : voucherItems) {
			PurchaseRecAcceptReturn acceptReturn = new PurchaseRecAcceptReturn();
			BeanUtils.copyProperties(purchaseVoucherItem, acceptReturn);
			// A blank price unit means a price per 1 unit; a non-numeric value makes
			// Integer.parseInt throw NumberFormatException.
			if (StringUtils.isNotBlank(purchaseVoucherItem.getPriceUnit())) {
				acceptReturn.setPriceUnit(Integer.parseInt(purchaseVoucherItem.getPriceUnit()));
			} else {
				acceptReturn.setPriceUnit(1);
			}
			BigDecimal exchangeRate = vo.getExchangeRate();
			// A missing exchange rate leaves the totals unscaled.
			if (exchangeRate == null) {
				exchangeRate = BigDecimal.ONE;
			}
			acceptReturn.setItemType(ReconcilationItemTypeEmun.RECEIVING_REFUND.getValue());
			acceptReturn.setVoucherItemNumber(purchaseVoucherItem.getItemNumber());
			acceptReturn.setVoucherTime(purchaseVoucherItem.getVoucherDate());
			acceptReturn.setMobileType(purchaseVoucherItem.getMoveType());
			acceptReturn.setDirectionBorrowing(purchaseVoucherItem.getLoanDirection());
			acceptReturn.setPurchaseFactory(purchaseVoucherItem.getFactory());
			acceptReturn.setStorageLocation(purchaseVoucherItem.getStorageLocation());
			acceptReturn.setStorageLocationName(purchaseVoucherItem.getStorageLocationName());
			acceptReturn.setUnitQuantity(purchaseVoucherItem.getQuantityUnit());
			acceptReturn.setNoTaxUnitPrice(purchaseVoucherItem.getNetPrice());
			acceptReturn.setTaxRate(StringUtils.isNotBlank(purchaseVoucherItem.getTaxRate()) ? new BigDecimal(purchaseVoucherItem.getTaxRate()) : null);
			// The total is the price per unit (price / priceUnit, 8 decimals, half-up) times
			// voucher quantity times exchange rate; e.g. price 115, priceUnit 100, quantity 10,
			// rate 1 gives 1.15000000 × 10 = 11.5.
			if (purchaseVoucherItem.getPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
				acceptReturn.setTotalAmount(purchaseVoucherItem.getPrice()
						.divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 8, RoundingMode.HALF_UP)
						.multiply(purchaseVoucherItem.getVoucherQuantity())
						.multiply(exchangeRate));
			}
			// Same formula on the net price; with net price 100 in the example above the non-tax
			// total is 10.
			if (purchaseVoucherItem.getNetPrice() != null && purchaseVoucherItem.getVoucherQuantity() != null) {
				acceptReturn.setTotalNonTaxAmount(purchaseVoucherItem.getNetPrice()
						.divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 8, RoundingMode.HALF_UP)
						.multiply(purchaseVoucherItem.getVoucherQuantity())
						.multiply(exchangeRate));
			}
			// Tax is taken only when both totals exist, e.g. 11.5 − 10 = 1.5.
			if (acceptReturn.getTotalAmount() != null && acceptReturn.getTotalNonTaxAmount() != null) {
				acceptReturn.setTaxAmount(acceptReturn.getTotalAmount().subtract(acceptReturn.getTotalNonTaxAmount()));
			}
			// The open quantity is the voucher quantity minus what is already reconciled, and this
			// reconciliation claims all of it.
			acceptReturn.setCanReconciliationQuantity(purchaseVoucherItem.getVoucherQuantity().subtract(purchaseVoucherItem.getReconciliationQuantity()));
			acceptReturn.setThisReconciliationQuantity(acceptReturn.getCanReconciliationQuantity());
			// These amounts use 6 decimals and no exchange rate, unlike the totals above; e.g. net
			// price 100, priceUnit 100, open quantity 4 gives 1.000000 × 4 = 4.
			BigDecimal thisReconciliationNetAmount = purchaseVoucherItem.getNetPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 6, RoundingMode.HALF_UP).multiply(acceptReturn.getThisReconciliationQuantity());
			acceptReturn.setThisReconciliationNetAmount(thisReconciliationNetAmount);
			BigDecimal thisReconciliationTaxAmount = purchaseVoucherItem.getPrice().divide(BigDecimal.valueOf(acceptReturn.getPriceUnit()), 6, RoundingMode.HALF_UP).multiply(acceptReturn.getThisReconciliationQuantity());
			acceptReturn.setThisReconciliationTaxAmount(thisReconciliationTaxAmount);
			// The voucher item id is kept as businessId, and the id that copyProperties may have
			// copied is cleared so the line does not carry the voucher item's id.
			acceptReturn.setBusinessId(purchaseVoucherItem.getId());
			acceptReturn.setId(null);
			acceptReturns.add(acceptReturn);
		}
		return acceptReturns;
	}

	public AiOrderCreationDto run(AiOrderCreationDto creationPojo) {
		String businessType = creationPojo.getBusinessType();

		// An empty template list fails the Assert with an IllegalArgumentException before any
		// condition is processed.
		List<TemplateHeadDTO> templateList = SrmRpcUtil.getExecuteServiceImpl(TemplateRpcService.class).getDefaultTemplateByType(businessType);
		Assert.notEmpty(templateList, I18nUtil.translate("",  "请先配置业务模板。"));
		String elsAccount = creationPojo.getElsAccount();
		List<JSONObject> conditionList = creationPojo.getFinalSplitConditionList();
		AiOrderCreationDto result = new AiOrderCreationDto();
		List<String> numberList = new ArrayList<>();
		List<PurchaseReconciliationVO> dataList = new ArrayList<>();
		// The result lists are attached before the loop: preview fills dataList, and saving fills
		// numberList.
		result.setNumberList(numberList);
		result.setDataList(dataList);
		for (JSONObject condition : conditionList) {
			PurchaseVoucherItemDTO purchaseVoucherItemDTO = condition.toJavaObject(PurchaseVoucherItemDTO.class);
			purchaseVoucherItemDTO.setElsAccount(elsAccount);
			PurchaseReconciliationVO vo = condition.toJavaObject(PurchaseReconciliationVO.class);
			// A condition lacking supplier, company, begin or end date aborts the whole run with
			// an exception, after earlier conditions have already been processed.
			if(CharSequenceUtil.isEmpty(vo.getToElsAccount()) || CharSequenceUtil.isEmpty(vo.getCompany()) || null == vo.getBeginDate() || null == vo.getEndDate()){
				throw new ELSBootException("[供应商、公司、对账开始日期、对账结束日期]是创建对账单的必要条件");
			}
			List<PurchaseVoucherItemDTO> voucherItems = voucherItemLocalRpcService.selectReconciliationVoucherToAiOrderCreation(purchaseVoucherItemDTO);
			// Voucher items are grouped by supplier account so each supplier's reconciliation
			// receives only its own items.
			Map<String, List<PurchaseVoucherItemDTO>> groupVoucherItemMap = voucherItems.stream().collect(Collectors.groupingBy(PurchaseVoucherItemDTO::getToElsAccount));
			// The supplier field may hold several accounts separated by commas; "A,B" yields two
			// reconciliations for this one condition.
			List<String> toElsAccountList = Arrays.stream(vo.getToElsAccount().split(",")).toList();
			for (String toElsAccount : toElsAccountList) {
				// A fresh VO is parsed from the condition for each supplier so fields set for one
				// supplier do not carry over to the next.
				PurchaseReconciliationVO temVo = condition.toJavaObject(PurchaseReconciliationVO.class);
				temVo.setElsAccount(elsAccount);
				temVo.setToElsAccount(toElsAccount);
				temVo.setCreateAccount(elsAccount);
				// The principal is formatted as subAccount_realname of the logged-in user.
				temVo.setPurchasePrincipal(SysUtil.getLoginUser().getSubAccount() + "_" + SysUtil.getLoginUser().getRealname());
				List<PurchaseVoucherItemDTO> purchaseVoucherItemDTOS = groupVoucherItemMap.get(toElsAccount);
				// A supplier without matching vouchers still gets a reconciliation, with no
				// accept/return lines.
				if (CollectionUtils.isEmpty(purchaseVoucherItemDTOS)) {
					temVo.setRecAcceptReturnList(null);
				} else {
					List<PurchaseRecAcceptReturn> acceptReturns = getByPurchaseVoucherItemDTO(temVo, purchaseVoucherItemDTOS);
					temVo.setRecAcceptReturnList(acceptReturns);
				}
				// The copied ReconciliationVO serves as the query input for the three charge
				// services below.
				ReconciliationVO targetReconciliationVO = new ReconciliationVO();
				BeanUtils.copyProperties(temVo, targetReconciliationVO);
				List<PurchaseRecCharge> charges = purchaseDeductCostService.getByPurchaseDeductCost(targetReconciliationVO, elsAccount);
				temVo.setRecChargeList(charges);
				List<PurchaseRecAdditionalCharges> additionalCharges = purchaseAddCostService.getByPurchaseAddCost(targetReconciliationVO, elsAccount);
				temVo.setRecAdditionalChargesList(additionalCharges);
				List<PurchasePrePaymentWriteOffReconciliation> purchasePrePaymentWriteOffReconciliations = purchasePaymentApplyItemService.getPurchasePrePaymentWriteOffReconciliations(targetReconciliationVO, elsAccount);
				temVo.setPrePaymentWriteOffList(purchasePrePaymentWriteOffReconciliations);
				// Only the first default template returned for the business type is used.
				TemplateHeadDTO templateHeadDTO = templateList.get(0);
				temVo.setTemplateAccount(templateHeadDTO.getElsAccount());
				temVo.setTemplateNumber(templateHeadDTO.getTemplateNumber());
				temVo.setTemplateName(templateHeadDTO.getTemplateName());
				temVo.setTemplateVersion("" + templateHeadDTO.getTemplateVersion());

				PurchaseReconciliation purchaseReconciliation = new PurchaseReconciliation();
				// Preview returns the built VO unsaved. Otherwise the VO is copied into an entity,
				// saved through saveMain, and the number is read from the entity afterwards.
				if (creationPojo.isPreView()) {
					dataList.add(temVo);
				} else {
					BeanUtils.copyProperties(temVo, purchaseReconciliation);
					purchaseReconciliationService.saveMain(purchaseReconciliation, temVo);
					numberList.add(purchaseReconciliation.getReconciliationNumber());
				}

			}
		}
		return result;
	}

	/**
	 * Runs the same per-condition voucher query as run but saves nothing, returning a pass flag, a
	 * message and an expected count.
	 */
	public AiOrderCreationDto check(AiOrderCreationDto creationPojo) {
		String elsAccount = creationPojo.getElsAccount();

		List<JSONObject> conditionList = creationPojo.getFinalSplitConditionList();
		AiOrderCreationDto result = new AiOrderCreationDto();
		List<PurchaseVoucherItemDTO> allVoucherItemsList = new ArrayList<>();
		for (JSONObject condition : conditionList) {
			PurchaseVoucherItemDTO purchaseVoucherItemDTO = condition.toJavaObject(PurchaseVoucherItemDTO.class);
			purchaseVoucherItemDTO.setElsAccount(elsAccount);
			// The first condition missing a required field stops the loop and returns checkPass
			// false without a count.
			if (CharSequenceUtil.isEmpty(purchaseVoucherItemDTO.getToElsAccount()) || CharSequenceUtil.isEmpty(purchaseVoucherItemDTO.getCompany()) || null == purchaseVoucherItemDTO.getBeginDate() || null == purchaseVoucherItemDTO.getEndDate()) {
				result.setCheckMessage("[供应商、公司、对账开始日期、对账结束日期]是创建对账单的必要条件!");
				result.setCheckPass(false);
				return result;
			} else {
				List<PurchaseVoucherItemDTO> voucherItems = voucherItemLocalRpcService.selectReconciliationVoucherToAiOrderCreation(purchaseVoucherItemDTO);
				if (CollectionUtil.isNotEmpty(voucherItems)) {
					allVoucherItemsList.addAll(voucherItems);
				}
			}
		}

		// The count is the number of conditions, whether or not vouchers matched; e.g. 2
		// conditions matching 5 vouchers report count 2. It does not count how many suppliers run
		// would split each condition into.
		if (CollectionUtils.isEmpty(allVoucherItemsList)) {
			result.setCheckMessage("暂时未匹配到符合条件的凭证数据，预计只会生成" + conditionList.size() + "条无凭证对账单!");
			result.setCheckPass(true);
			result.setCount(conditionList.size());
		} else {
			result.setCheckMessage("成功匹配" + allVoucherItemsList.size() + "条凭证数据，预计生成" + conditionList.size() + "条对账单数据！");
			result.setCheckPass(true);
			result.setCount(conditionList.size());
		}
		return result;
	}

}
