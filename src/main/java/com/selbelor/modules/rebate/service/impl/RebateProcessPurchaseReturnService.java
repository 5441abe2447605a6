/*
 * Gathers purchase voucher lines for a rebate calculation sheet and turns them into the total
 * amount or total quantity that the inherited rebate process calculates with. Each of the three
 * hooks serves one kind of object: a rule item, a threshold or a supplement. Each builds a
 * PurchaseRebateVoucherDTO query from that object's product, source supplier and currency filters
 * plus the sheet's account, and fetches the matching voucher lines over RPC. When any lines come
 * back, the hook fills the totals through handleTotalAmountOrNumber and attaches the lines as the
 * result object. Only the rule-item query is bounded by dates.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseRebateVoucherDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.enumerate.PricingBasisEnum;
import com.selbelor.modules.rebate.enumerate.RebateConditionEnum;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.rebate.rpc.SupplierLocalRpcService;
import com.selbelor.modules.rebate.vo.CalculationResultDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring bean supplying the before-calculation hooks of PurchaseRebateProcessService; its two
 * injected lookup services translate stored IDs into the codes that the voucher query filters on.
 */
@Service
@Slf4j
public class RebateProcessPurchaseReturnService extends PurchaseRebateProcessService {

    /**
     * Resolves comma-separated material IDs into material numbers in handleProducts.
     */
    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;
    /**
     * Resolves comma-separated supplier IDs into supplier account codes in
     * handleSourceRestriction.
     */
    @Autowired
    private SupplierLocalRpcService supplierLocalRpcService;

    @Override
    protected CalculationResultDTO beforeCalculate(PurchaseRebateProgress sheet, PurchaseRebateRuleItem rule) {
        /** 前置处理，设置内部总金额或者总数量(最终计算的金额/数量) */
        CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO = new CalculationResultDTO<>();
        // The rule-item query includes the sheet's begin date and an end date narrowed by the
        // rule's settlement cycle; see getPurchaseVoucherItem.
        List<PurchaseVoucherItemDTO> voucherItems = getPurchaseVoucherItem(sheet, rule);
        log.info("rebate:  rule get voucher list , ruleId : , {} ,  data : {} ", rule.getId(), JSON.toJSONString(voucherItems));
        // With no voucher lines the result goes back as freshly built, with totals and object
        // never set by this hook.
        if (CollectionUtils.isEmpty(voucherItems)) {
            log.info("规则 ,{} 没有对应凭证单 ", rule.getId());
            return resultDTO;
        }

        // Totals follow the rule's own condition, pricing basis, price floor and assessment price.
        handleTotalAmountOrNumber(resultDTO, voucherItems, rule.getRebateCondition(), rule.getPricingBasis(), rule.getPriceJudgment(), rule.getAssessmentPrice());
        resultDTO.setObj(voucherItems);
        return resultDTO;
    }

    /**
     * 门槛
     */
    @Override
    protected CalculationResultDTO beforeCalculateThreshold(PurchaseRebateProgress sheet, PurchaseRebateRuleThreshold threshold) {
        /** 前置处理，设置内部总金额或者总数量(最终计算的金额/数量) */
        CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO = new CalculationResultDTO<>();
        // Unlike the rule-item query, the DTO built for a threshold never has its date fields set.
        List<PurchaseVoucherItemDTO> voucherItems = getPurchaseVoucherItemByThreshold(sheet, threshold);
        log.info("rebate: sheetId : {} ,  rule get voucher list , thresholdId : , {} ,  data : {} ", sheet.getId(), threshold.getId(), JSON.toJSONString(voucherItems));
        if (CollectionUtils.isEmpty(voucherItems)) {
            log.info("门槛id: {} 没有对应凭证单 ", threshold.getId());
            return resultDTO;
        }

        handleTotalAmountOrNumber(resultDTO, voucherItems, threshold.getRebateCondition(), threshold.getPricingBasis(), threshold.getPriceJudgment(), threshold.getAssessmentPrice());
        resultDTO.setObj(voucherItems);
        return resultDTO;
    }

    @Override
    protected CalculationResultDTO beforeCalculateSupplement(PurchaseRebateProgress sheet, PurchaseRebateRuleSupplement supplement) {
        /** 前置处理，设置内部总金额或者总数量(最终计算的金额/数量) */
        CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO = new CalculationResultDTO<>();
        // The supplement query is built the same way as the threshold one, with no dates set.
        List<PurchaseVoucherItemDTO> voucherItems = getPurchaseVoucherItemBySupplement(sheet, supplement);
        log.info("rebate:  rule get voucher list , ruleId : , {} ,  data : {} ", supplement.getId(), JSON.toJSONString(voucherItems));
        if (CollectionUtils.isEmpty(voucherItems)) {
            log.info("规则 ,{} 没有对应凭证单 ", supplement.getId());
            return resultDTO;
        }

        handleTotalAmountOrNumber(resultDTO, voucherItems, supplement.getRebateCondition(), supplement.getPricingBasis(), supplement.getPriceJudgment(), supplement.getAssessmentPrice());
        resultDTO.setObj(voucherItems);
        return resultDTO;
    }

    /**
     * Computes totalAmount and totalNumber from the voucher lines and writes both into resultDTO;
     * any condition or basis not matched below leaves both at zero. Example with basis PRICE and
     * no price floor: lines (qty 10, price 5, '+') and (qty 2, price 5, '-') give amount 50 - 10 =
     * 40 and number 10 - 2 = 8.
     */
    private void handleTotalAmountOrNumber(CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO, List<PurchaseVoucherItemDTO> voucherItems, String rebateCondition, String pricingBasis, BigDecimal priceJudgment, BigDecimal assessmentPrice) {
        BigDecimal totalAmount = BigDecimal.ZERO;
        BigDecimal totalNumber = BigDecimal.ZERO;
        // Plain sum of every non-null quantity, ignoring loan direction; for the two lines above
        // it is 12. The ASSESSMENT_PRICE and NUMBER branches use this unsigned figure instead of
        // the per-line signed sums.
        BigDecimal totalVoucherQuantity = voucherItems.parallelStream().filter(e -> e.getVoucherQuantity() != null).
                map(PurchaseVoucherItemDTO::getVoucherQuantity).reduce(BigDecimal.ZERO, BigDecimal::add);

        // Amount condition: the pricing basis decides which price each line is valued at.
        if (RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)) {
            if (PricingBasisEnum.PRICE.getValue().equals(pricingBasis)) {
                for (PurchaseVoucherItemDTO item : voucherItems) {
                    totalAmount = handlePriceJudgmentAmount(priceJudgment, item, item.getPrice(), totalAmount);
                    totalNumber = handlePriceJudgmentNumber(priceJudgment, item, item.getPrice(), totalNumber);
                }

            } else if (PricingBasisEnum.NET_PRICE.getValue().equals(pricingBasis)) {
                for (PurchaseVoucherItemDTO item : voucherItems) {
                    totalAmount = handlePriceJudgmentAmount(priceJudgment, item, item.getNetPrice(), totalAmount);
                    totalNumber = handlePriceJudgmentNumber(priceJudgment, item, item.getNetPrice(), totalNumber);
                }
            } else if (PricingBasisEnum.ASSESSMENT_PRICE.getValue().equals(pricingBasis)) {

                //1、判断 凭 证 单 数量不为 0
                if (!(BigDecimal.ZERO.compareTo(totalVoucherQuantity) == 0)) {
                    //2、判断计价基础为核价 时核价不为0
                    if (!(BigDecimal.ZERO.compareTo(assessmentPrice) == 0)) {
                        // Only the amount is set under the assessment basis, so totalNumber stays
                        // zero; e.g. total quantity 12 at assessment price 3 gives 36.
                        totalAmount = totalVoucherQuantity.multiply(assessmentPrice);
                    }
                }
            }
        } else if (RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)) {
            // Number condition: amount stays zero and a '-' line of quantity 2 adds 2 here, where
            // the price branches would subtract it.
            totalNumber = totalVoucherQuantity;
        }
        resultDTO.setTotalAmount(totalAmount);
        resultDTO.setTotalNumber(totalNumber);
    }

    /**
     * Adds one line's signed value, price times quantity, to the running amount and returns the
     * new total; a line with no price or quantity is skipped. A positive priceJudgment acts as a
     * floor: with floor 3, a line priced 2.5 is skipped and only logged, while a line priced 3
     * counts. A null or zero floor disables the check.
     */
    private BigDecimal handlePriceJudgmentAmount(BigDecimal priceJudgment, PurchaseVoucherItemDTO item, BigDecimal price, BigDecimal amount) {
        if (price == null || item.getVoucherQuantity() == null) {
            return amount;
        }
        boolean flag = priceJudgment != null && !(BigDecimal.ZERO.compareTo(priceJudgment) == 0) && price.compareTo(priceJudgment) < 0;

        if (flag) {
            log.info("rebate: 金额为: " + price+ "  价格判断为: " + priceJudgment);
            return amount;
        }

        BigDecimal positiveAmount = BigDecimal.ZERO;
        BigDecimal negativeAmount = BigDecimal.ZERO;
        // Direction '+' counts the value positively and '-' negatively; any other or null
        // direction leaves both parts zero, so the line adds nothing.
        if ("+".equals(item.getLoanDirection())) {
            positiveAmount = price.multiply(item.getVoucherQuantity());
        }

        if ("-".equals(item.getLoanDirection())) {
            negativeAmount = price.multiply(item.getVoucherQuantity());
        }
        BigDecimal current = positiveAmount.subtract(negativeAmount);
        // The signed value passes through the inherited handleScientificNotation before it is
        // added.
        current = handleScientificNotation(current);
        amount = amount.add(current);
        return amount;
    }

    /**
     * Uses the same skip and floor rules as handlePriceJudgmentAmount, so both totals count the
     * same lines, but it adds the signed quantity instead of the value.
     */
    private BigDecimal handlePriceJudgmentNumber(BigDecimal priceJudgment, PurchaseVoucherItemDTO item, BigDecimal price, BigDecimal number) {
        if (price == null || item.getVoucherQuantity() == null) {
            return number;
        }
        boolean flag = priceJudgment != null && !(BigDecimal.ZERO.compareTo(priceJudgment) == 0) && price.compareTo(priceJudgment) < 0;

        if (flag) {
            log.info("rebate: 金额为: " + price+ "  价格判断为: " + priceJudgment);
            return number;
        }

        BigDecimal positiveNumber = BigDecimal.ZERO;
        BigDecimal negativeNumber = BigDecimal.ZERO;
        if ("+".equals(item.getLoanDirection())) {
            positiveNumber = item.getVoucherQuantity();
        }

        if ("-".equals(item.getLoanDirection())) {
            negativeNumber = item.getVoucherQuantity();
        }
        BigDecimal current = positiveNumber.subtract(negativeNumber);
        current = handleScientificNotation(current);
        number = number.add(current);
        return number;
    }

    private List<PurchaseVoucherItemDTO> getPurchaseVoucherItem(PurchaseRebateProgress sheet, PurchaseRebateRuleItem rule) {
        PurchaseRebateVoucherDTO dto = new PurchaseRebateVoucherDTO();
        // The inherited helper derives the effective end date from the rule's settlement cycle and
        // the sheet's end date.
        Date calculationSheetEndDate = handleCalculationSheetEndDate(rule.getRebateSettlementCycle(), sheet.getEndDate());
        String rebateProduct = rule.getRebateProduct();
        handleProducts(dto, rebateProduct);
        handleSourceRestriction(dto, rule.getSourceRestriction());

        dto.setSheetBeginDate(sheet.getBeginDate());
        dto.setSheetEndDate(calculationSheetEndDate);
        dto.setCurrency(rule.getCurrency());
        // When no end date can be derived, the begin date is cleared too, so a missing end date
        // never leaves only a begin date on the query.
        if (calculationSheetEndDate == null) {
            dto.setSheetBeginDate(null);
        }
        // Limits the vouchers to the sheet's counterpart account.
        dto.setToElsAccount(sheet.getToElsAccount());

        log.info("rebate: sheetId: {},  ruleId: {}, queryParam: {} , products: {}", sheet.getId(), rule.getId(), JSON.toJSONString(dto), JSON.toJSONString(rebateProduct));
        // The voucher service is looked up through SrmRpcUtil on each call rather than injected.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectCalculationVoucher(dto);
    }

    /**
     * Like getPurchaseVoucherItem but without a date range; it filters by product, source
     * supplier, currency and account only.
     */
    private List<PurchaseVoucherItemDTO> getPurchaseVoucherItemBySupplement(PurchaseRebateProgress sheet,
                                                                           PurchaseRebateRuleSupplement supplement) {
        PurchaseRebateVoucherDTO dto = new PurchaseRebateVoucherDTO();
        String rebateProduct = supplement.getRebateProduct();
        handleProducts(dto, rebateProduct);
        handleSourceRestriction(dto, supplement.getSourceRestriction());

        dto.setCurrency(supplement.getCurrency());
        dto.setToElsAccount(sheet.getToElsAccount());

        log.info("rebate: sheetId: {},  supplementId: {}, queryParam: {} , products: {}", sheet.getId(), supplement.getId(), JSON.toJSONString(dto), JSON.toJSONString(rebateProduct));
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectCalculationVoucher(dto);
    }

    /**
     * Threshold counterpart of getPurchaseVoucherItemBySupplement, using the threshold's own
     * filters.
     */
    private List<PurchaseVoucherItemDTO> getPurchaseVoucherItemByThreshold(PurchaseRebateProgress sheet,
                                                                           PurchaseRebateRuleThreshold threshold) {
        PurchaseRebateVoucherDTO dto = new PurchaseRebateVoucherDTO();
        String rebateProduct = threshold.getRebateProduct();
        handleProducts(dto, rebateProduct);
        handleSourceRestriction(dto, threshold.getSourceRestriction());

        dto.setCurrency(threshold.getCurrency());
        dto.setToElsAccount(sheet.getToElsAccount());

        log.info("rebate: sheetId: {},  thresholdId: {}, queryParam: {} , products: {}", sheet.getId(), threshold.getId(), JSON.toJSONString(dto), JSON.toJSONString(rebateProduct));
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectCalculationVoucher(dto);
    }
    /**
     * Turns a comma-separated list of supplier IDs into supplier account codes on the query. Blank
     * input leaves the filter unset, and so does a lookup that returns nothing, in which case the
     * query carries no source restriction.
     */
    private void handleSourceRestriction(PurchaseRebateVoucherDTO dto, String sourceRestriction) {
        if (StrUtil.isBlank(sourceRestriction)) {
            return;
        }
        List<String> sourceRestrictions = Lists.newArrayList(sourceRestriction.split(","));
        // A string made only of commas, such as ",", splits to an empty array, which this check
        // catches.
        if (CollectionUtils.isEmpty(sourceRestrictions)) {
            return;
        }
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierLocalRpcService.listByIds(sourceRestrictions);
        if (!CollectionUtils.isEmpty(supplierMasterDataDTOList)) {
            List<String> sourceRestrictionCodes = supplierMasterDataDTOList.stream().map(SupplierMasterDataDTO :: getToElsAccount).collect(Collectors.toList());
            dto.setSourceRestrictions(sourceRestrictionCodes);
        }
    }

    /**
     * Same pattern as handleSourceRestriction, for products: IDs are looked up as material heads
     * and replaced by their material numbers, and an empty lookup leaves the product filter unset.
     */
    private void handleProducts(PurchaseRebateVoucherDTO dto, String rebateProduct) {
        if (StrUtil.isBlank(rebateProduct)) {
            return;
        }
        List<String> products = Lists.newArrayList(rebateProduct.split(","));
        if (CollectionUtils.isEmpty(products)) {
            return;
        }
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = purchaseMaterialHeadLocalRpcService.listByIds(products);
        if (!CollectionUtils.isEmpty(purchaseMaterialHeadDTOList)) {
            List<String> productsCodes = purchaseMaterialHeadDTOList.stream().map(PurchaseMaterialHeadDTO::getMaterialNumber).collect(Collectors.toList());
            dto.setRebateProducts(productsCodes);
        }
    }
}
