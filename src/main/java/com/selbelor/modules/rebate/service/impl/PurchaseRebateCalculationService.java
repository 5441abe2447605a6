/*
 * Computes the rebate for one calculation sheet in three passes over its rules: thresholds, ladder
 * rules, then supplement agreements. It writes the sheet header totals back through the mapper.
 * Subclasses supply the hooks: the before hooks return transaction totals for a rule, the after
 * hooks append detail rows, and a per-good hook fills totals for one good. The threshold pass
 * records in a shared map the rule numbers whose threshold was not reached, and the ladder and
 * supplement passes add nothing for those rules. Each pass saves its own detail rows. Ladder JSON
 * is valued either on the single highest tier reached or tier by tier over each increment.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.api.dto.ParentEntityDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRegister;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.enumerate.CalculationRebateCalculateResultEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateFormEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateMethodEnum;
import com.selbelor.modules.rebate.enumerate.CalculationSheetLadderEnum;
import com.selbelor.modules.rebate.enumerate.RebateConditionEnum;
import com.selbelor.modules.rebate.enumerate.RebateRuleProgressiveApproachEnum;
import com.selbelor.modules.rebate.enumerate.RebateRuleSettlementCycleEnum;
import com.selbelor.modules.rebate.mapper.PurchaseRebateCalculationSheetMapper;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.rebate.service.PurchaseRebateCalculationSheetCalculateDetailService;
import com.selbelor.modules.rebate.utils.DateUtils;
import com.selbelor.modules.rebate.vo.CalculationResultDTO;
import com.selbelor.modules.rebate.vo.CalculationSheetLadderVO;
import com.selbelor.modules.rebate.vo.GoodLadderVO;
import com.selbelor.modules.rebate.vo.GoodRebateVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 标准计算
 */
@Slf4j
@Service
public abstract class PurchaseRebateCalculationService {

    /**
     * Batch-saves the detail rows that each pass collects.
     */
    @Autowired
    private PurchaseRebateCalculationSheetCalculateDetailService purchaseRebateCalculationSheetCalculateDetailService;
    /**
     * Used only by headCalculate to update the sheet header after all three passes succeed.
     */
    @Autowired
    private PurchaseRebateCalculationSheetMapper purchaseRebateCalculationSheetMapper;
    /**
     * Supplies the full material list from which inverseProduct builds the complement of
     * inverse-selected goods.
     */
    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    /**
     * 标准计算
     * @param headSheet
     * @param headSheetVO
     */
    @Async
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void calculateAll(PurchaseRebateCalculationSheet headSheet, PurchaseRebateCalculationSheetVO headSheetVO) {
        // Sets the tenant from the sheet's account before any mapper or service call in this run.
        TenantContext.setTenant(headSheet.getElsAccount());
        try {
            // Waits ten seconds before reading any rule. An interruption is only logged, and the
            // calculation then goes on.
            TimeUnit.SECONDS.sleep(10);
        } catch (InterruptedException e) {
            log.error("calculateAll error");
        }
        // Maps a rule number to true when that rule's threshold completion rate is below one.
        // calculateThresholds fills it, and calculateDetail and calculateSupplement read it. A
        // missing key means the rule is not blocked.
        Map<String,Boolean> thresholdMap = new HashMap<>();
        // Maps a rule number to the settlement cycle of its ladder rule, so thresholds and
        // supplements with the same number take that cycle. If rule numbers repeat, the last one
        // put wins.
        Map<String,String> ruleMap = new HashMap<>();
        List<PurchaseRebateCalculationSheetRuleDetail> ruleDetails = headSheetVO.getRebateCalculationSheetRuleDetails();
        // With no ladder rules the map stays empty, and thresholds and supplements keep the cycles
        // they already carry.
        if (!CollectionUtils.isEmpty(ruleDetails)) {
            for (PurchaseRebateCalculationSheetRuleDetail ruleDetail : ruleDetails) {
                ruleMap.put(ruleDetail.getRuleNumber(), ruleDetail.getRebateSettlementCycle());
            }
        }
        // The order is required. Thresholds must run first because both later passes read
        // thresholdMap.
        try {
            //1.阈值计算
            calculateThresholds(headSheet, headSheetVO.getRebateCalculationSheetRuleThresholds(), thresholdMap, ruleMap);
            //2.阶梯计算
            BigDecimal totalRuleDetail = calculateDetail(headSheet, ruleDetails, thresholdMap);
            //3.达成后返利(补充协议)
            BigDecimal totalSupplement = calculateSupplement(headSheet, headSheetVO.getRebateCalculationSheetRuleSupplements(), thresholdMap,ruleMap);

            //同计算单规则计算
            BigDecimal totalRebate = BigDecimal.ZERO;
            // The threshold pass's return value is not used because it never adds an amount. For
            // example, 120.50 from ladders plus 30.00 from supplements gives a header total of
            // 150.50.
            totalRebate = totalRebate.add(totalRuleDetail).add(totalSupplement);

            //主信息计算回写
            headCalculate(headSheet, totalRebate, headSheetVO.getRebateCalculationSheetRegisters());
        } catch (Exception e) {
            // Rethrows after logging, so the failure reaches the transaction rollback rule.
            // headCalculate is not reached, so the header is not marked as calculated.
            log.error("calculate_error", e);
            throw e;
        }
    }

    /**
     * 记录：计划达成的返利阶梯
     * 结果：每一级返利--详情
     */
    abstract protected CalculationResultDTO beforeCalculate(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, PurchaseRebateCalculationSheetRuleDetail purchaseRebateCalculationSheetRuleDetail);
    /**
     * Appends the detail rows for one ladder rule to detailList. It is called for every rule,
     * including those skipped for no data or an unmet threshold, so history is kept for each one.
     */
    abstract protected void afterCalculate(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, List<PurchaseRebateCalculationSheetCalculateDetail> detailList,
                                           PurchaseRebateCalculationSheetRuleDetail rule, CalculationResultDTO dto);
    /**
     * Must return a dto whose totalAmount and totalNumber are non-null, because the caller
     * compares both with zero straight away.
     */
    abstract protected CalculationResultDTO beforeCalculateThreshold(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, PurchaseRebateCalculationSheetRuleThreshold purchaseRebateCalculationSheetRuleThreshold);
    /**
     * Adds the threshold's detail rows. It runs after handleRebateMethod, so the dto already holds
     * the completion rate when the threshold had data.
     */
    abstract protected void afterCalculateThreshold(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, List<PurchaseRebateCalculationSheetCalculateDetail> detailList,
                                           PurchaseRebateCalculationSheetRuleThreshold rule, CalculationResultDTO dto);
    /**
     * Returns the supplement's totals. As with the other before hooks, both totals must be
     * non-null.
     */
    abstract protected CalculationResultDTO beforeCalculateSupplement(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, PurchaseRebateCalculationSheetRuleSupplement purchaseRebateCalculationSheetRuleSupplement);
    /**
     * Adds the supplement's detail rows. For a computed supplement the dto also carries the rebate
     * amount set by the helper.
     */
    abstract protected void afterCalculateSupplement(PurchaseRebateCalculationSheet purchaseRebateCalculationSheet, List<PurchaseRebateCalculationSheetCalculateDetail> detailList,
                                           PurchaseRebateCalculationSheetRuleSupplement rule, CalculationResultDTO dto);

    /**
     * 阈值计算
     * @param headSheet
     * @param headSheetThresholds
     * @param thresholdMap
     * @return
     */
    private BigDecimal calculateThresholds(PurchaseRebateCalculationSheet headSheet, List<PurchaseRebateCalculationSheetRuleThreshold> headSheetThresholds, Map<String,Boolean> thresholdMap, Map<String,String> ruleMap) {
        // Logs the thresholds as JSON before any changes to them.
        log.info("rebate calculateThresholds {}", JSON.toJSONString(headSheetThresholds));
        // Stays zero for the whole pass, because the per-rule helper only sets the completion rate
        // and returns the sum unchanged.
        BigDecimal totalRebate = BigDecimal.ZERO;
        // With no thresholds, no rows are saved and thresholdMap stays empty, so no ladder or
        // supplement rule is blocked.
        if(CollectionUtils.isEmpty(headSheetThresholds)){
            return totalRebate;
        }
        List<PurchaseRebateCalculationSheetCalculateDetail> detailList = new ArrayList<>();
        for(PurchaseRebateCalculationSheetRuleThreshold rule : headSheetThresholds){
            // The cycle from the ladder rule with the same number overrides the threshold's own
            // cycle, but only when that cycle is non-blank.
            String rebateSettlementCycle = ruleMap.get(rule.getRuleNumber());
            if(!StrUtil.isBlank(rebateSettlementCycle)){
                rule.setRebateSettlementCycle(rebateSettlementCycle);
            }
            // The subclass gathers the transaction totals for this threshold.
            CalculationResultDTO dto = beforeCalculateThreshold(headSheet,rule);
            //无交易数据，不执行计算，记录历史
            if (BigDecimal.ZERO.compareTo(dto.getTotalAmount()) == 0
                    && BigDecimal.ZERO.compareTo(dto.getTotalNumber()) == 0) {
                // With no data, history is recorded but no completion rate is computed. The rule
                // is also not put in thresholdMap, so it does not block later passes.
                afterCalculateThreshold(headSheet, detailList, rule, dto);
                continue;
            }
            // Fills dto.completionRate from the threshold value and the rebate method. For
            // example, a fixed target of 10000 with an amount of 8000 gives 0.8000.
            totalRebate = calculateThresholds(totalRebate, rule,dto);
            // Runs after the rate is set, so the detail rows can show it.
            afterCalculateThreshold(headSheet, detailList, rule, dto);
            // A rate below one marks the rule as blocked. If the rebate method is neither fixed
            // nor rate, the value read here is whatever the before hook left in the dto.
            if (dto.getCompletionRate().compareTo(BigDecimal.ONE) < 0) {
                thresholdMap.put(rule.getRuleNumber(),true);
            }
        }
        //写入计算单行明细
        insertPurchaseRebateCalculationSheetCalculateDetail(headSheet,detailList);
        // Always zero, as noted above.
        return totalRebate;
    }

    /**
     * 补充协议（达成后返利）计算
     * @param headSheet
     * @param headSheetSupplements
     * @param thresholdMap
     * @return
     */
    private BigDecimal calculateSupplement(PurchaseRebateCalculationSheet headSheet, List<PurchaseRebateCalculationSheetRuleSupplement> headSheetSupplements, Map<String,Boolean> thresholdMap, Map<String,String> ruleMap) {
        // Logs the supplements before inverse selection rewrites their product lists.
        log.info("rebate calculateSupplement {}", JSON.toJSONString(headSheetSupplements));
        // The running sum of supplement rebates, which becomes part of the header total.
        BigDecimal totalRebate = BigDecimal.ZERO;
        // Null or empty input gives zero, with no rows saved.
        if(CollectionUtils.isEmpty(headSheetSupplements)){
            return totalRebate;
        }
        log.info("rebate calculateSupplement before inverseProduct {}", JSON.toJSONString(headSheetSupplements));
        // Inverse selection is resolved for every supplement before any calculation. A non-blank
        // result replaces rebateProduct with the complement list of IDs.
        for(PurchaseRebateCalculationSheetRuleSupplement supplement : headSheetSupplements){
            String inverseProducts = inverseProduct(supplement.getRebateProductExtends());
            if(!StrUtil.isBlank(inverseProducts)){
                supplement.setRebateProduct(inverseProducts);
            }
        }
        // Logs the supplements again so the rewritten product lists can be compared with the
        // earlier log.
        log.info("rebate calculateSupplement after inverseProduct {}", JSON.toJSONString(headSheetSupplements));
        // Collects the detail rows for the whole pass, which are saved once after the loop.
        List<PurchaseRebateCalculationSheetCalculateDetail> detailList = new ArrayList<>();
        for(PurchaseRebateCalculationSheetRuleSupplement supplement : headSheetSupplements){
            // A null entry means the threshold was reached or absent. A true entry means the
            // threshold was not reached.
            Boolean thresholdFlag = thresholdMap.get(supplement.getRuleNumber()) == null ? false : thresholdMap.get(supplement.getRuleNumber());
            // Takes the ladder rule's cycle for the same rule number, in the same way as for
            // thresholds.
            String rebateSettlementCycle = ruleMap.get(supplement.getRuleNumber());
            if(!StrUtil.isBlank(rebateSettlementCycle)){
                supplement.setRebateSettlementCycle(rebateSettlementCycle);
            }
            // The subclass gathers the transaction totals for this supplement.
            CalculationResultDTO dto = beforeCalculateSupplement(headSheet,supplement);
            // True only when both the amount and the quantity are zero.
            boolean flag = BigDecimal.ZERO.compareTo(dto.getTotalAmount()) == 0
                    && BigDecimal.ZERO.compareTo(dto.getTotalNumber()) == 0;
            // With no data, or with an unmet threshold, details are recorded but nothing is added
            // to the total.
            if (flag || thresholdFlag){
                afterCalculateSupplement(headSheet, detailList, supplement, dto);
                continue;
            }
            // Adds this supplement's rebate only if its own threshold value is fully met.
            totalRebate = calculateSupplement(totalRebate, headSheet, supplement, dto);
            // Called after the helper, so the dto already holds any computed rebate amount.
            afterCalculateSupplement(headSheet, detailList, supplement, dto);
        }
        //写入计算单行明细
        insertPurchaseRebateCalculationSheetCalculateDetail(headSheet,detailList);
        // The sum over all supplements that were computed.
        return totalRebate;
    }

    /**
     * 阶梯计算
     * @param headSheet
     * @param headSheetDetails
     * @param thresholdMap
     * @return
     */
    private BigDecimal calculateDetail(PurchaseRebateCalculationSheet headSheet, List<PurchaseRebateCalculationSheetRuleDetail> headSheetDetails, Map<String,Boolean> thresholdMap) {
        // Logs the ladder rules before inverse selection rewrites their product lists.
        log.info("rebate calculateDetail {}", JSON.toJSONString(headSheetDetails));
        // The running sum of ladder rebates.
        BigDecimal totalRebate = BigDecimal.ZERO;
        // With no ladder rules, the result is zero and no rows are written.
        if(CollectionUtils.isEmpty(headSheetDetails)){
            return totalRebate;
        }
        // Logs the rules before their product lists change.
        log.info("rebate calculateDetail before inverseProduct {}", JSON.toJSONString(headSheetDetails));
        // Same complement rewrite as for supplements. The cycle is not copied here because these
        // rules are the source of ruleMap.
        for(PurchaseRebateCalculationSheetRuleDetail ruleDetail : headSheetDetails){
            String inverseProducts = inverseProduct(ruleDetail.getRebateProductExtends());
            if(!StrUtil.isBlank(inverseProducts)){
                ruleDetail.setRebateProduct(inverseProducts);
            }
        }
        // Logs the product lists after the rewrite.
        log.info("rebate calculateDetail after inverseProduct {}", JSON.toJSONString(headSheetDetails));
        // Collects the rows for this pass, which are saved in one batch after the loop.
        List<PurchaseRebateCalculationSheetCalculateDetail> detailList = new ArrayList<>();
        for (PurchaseRebateCalculationSheetRuleDetail rule : headSheetDetails) {
            // Missing means not blocked. True means this rule's threshold completion rate was
            // below one.
            Boolean thresholdFlag = thresholdMap.get(rule.getRuleNumber()) == null ? false : thresholdMap.get(rule.getRuleNumber());
            // The subclass gathers the transaction totals for this ladder rule.
            CalculationResultDTO dto = beforeCalculate(headSheet,rule);
            //无交易数据，不执行计算，记录历史
            boolean flag = BigDecimal.ZERO.compareTo(dto.getTotalAmount()) == 0
                    && BigDecimal.ZERO.compareTo(dto.getTotalNumber()) == 0;
            // With no data, or an unmet threshold, only history is recorded.
            if (flag || thresholdFlag) {
                afterCalculate(headSheet, detailList, rule, dto);
                continue;
            }
            // Computes the completion rate across the tiers and this rule's rebate, and adds the
            // rebate to the running sum.
            totalRebate = calculate(totalRebate, headSheet,rule,dto);
            // Runs after calculate, so the dto carries the tier completion rates and the rebate
            // amount.
            afterCalculate(headSheet, detailList, rule, dto);
        }
        //写入计算单行明细
        insertPurchaseRebateCalculationSheetCalculateDetail(headSheet,detailList);
        // The sum over all ladder rules that were computed.
        return totalRebate;
    }

    /**
     * 反选函数
     * @param productExtends
     * @return
     */
    private String inverseProduct(String productExtends) {
        // An empty result tells the callers to keep the existing rebateProduct.
        String result = "";
        if(StrUtil.isBlank(productExtends)){
            return result;
        }
        try {
            // A parse failure is caught below and returns the empty string.
            List<GoodLadderVO> goodLadderVOS = JSON.parseArray(productExtends, GoodLadderVO.class);
            if (CollectionUtils.isEmpty(goodLadderVOS)) {
                return result;
            }
            // Collects the IDs of entries flagged as inverse selection. Duplicates collapse into
            // one.
            Set<String> productIds = goodLadderVOS.stream().filter(GoodLadderVO::isInverseSelection).map(GoodLadderVO::getId).collect(Collectors.toSet());
            // Logs the inverse-selected IDs.
            log.info(" 反选ids {}", productIds);
            // If nothing is inverse-selected, there is no rewrite.
            if(CollectionUtils.isEmpty(productIds)){
                return result;
            }
            // Loads the full material list as the universe to subtract from.
            List<PurchaseMaterialHeadDTO> allList = purchaseMaterialHeadLocalRpcService.listAll();
            // With no materials there is nothing to complement, so the rewrite is skipped.
            if(CollectionUtils.isEmpty(allList)){
                return result;
            }
            // For example, all IDs {A,B,C,D} with B inverse-selected leave {A,C,D}. The joined
            // order follows set iteration, so it is not guaranteed.
            Set<String> allIds = allList.stream().map(ParentEntityDTO::getId).collect(Collectors.toSet());
            log.info(" all ids {}", allIds);
            // Subtracts the selected IDs. IDs not among the materials are simply ignored.
            allIds.removeAll(productIds);
            log.info(" 反选后 ids {}", allIds);
            // Joins the remaining IDs with commas.
            StringJoiner inverseProducts = new StringJoiner(",");
            for(String allId : allIds){
                inverseProducts.add(allId);
            }
            // If every material was inverse-selected, the joined string is empty and callers keep
            // the old list.
            result = inverseProducts.toString();
        } catch (Exception e) {
            // Logs at info level and falls through, returning the empty string.
            log.info("goodLadderVOS 转换异常: {} ", e.getMessage());
        }
        return result;
    }

    /**
     * 阶梯计算-主表赋值
     * @param sheet
     * @param totalRebate
     */
    private void headCalculate(PurchaseRebateCalculationSheet sheet, BigDecimal totalRebate, List<PurchaseRebateCalculationSheetRegister> registers) {
        // The rebate form decides whether the total is a goods quantity or a money amount.
        String rebateForm = sheet.getRebateForm();
        if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)){//实物计算数量
            // For goods rebates the total is a quantity, so the amount is zeroed.
            sheet.setRebateQuantity(totalRebate);
            sheet.setRebateAmount(BigDecimal.ZERO);
        }else if(CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm)
                || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            // For payment-offset and collection forms, the total is a money amount.
            sheet.setRebateAmount(totalRebate);
            // A missing confirmed amount counts as zero.
            BigDecimal confirmAmount = sheet.getConfirmAmount() == null ? BigDecimal.ZERO : sheet.getConfirmAmount();
            // With no registers, the received and outstanding amounts are left as they were.
            if(!CollectionUtils.isEmpty(registers)){
                // Sums the received amounts and skips nulls. For example, 300 and 200 give 500.
                BigDecimal receivedAmount = registers.parallelStream().filter(item -> item.getReceivedAmount()!=null).map(PurchaseRebateCalculationSheetRegister::getReceivedAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
                sheet.setReceivedAmount(receivedAmount);
                // For example, a confirmed 1000 minus 500 received leaves 500 outstanding. The
                // result may be negative.
                BigDecimal current = confirmAmount.subtract(receivedAmount);
                current = handleScientificNotation(current);
                sheet.setOutstandingAmount(current);
            }
            // The quantity is zeroed for money forms.
            sheet.setRebateQuantity(BigDecimal.ZERO);
        }
        // Any other form leaves both totals untouched but is still marked as calculated
        // successfully.
        sheet.setCalculateResult(CalculationRebateCalculateResultEnum.CALCULATED_SUCCESS.getValue());
        // Persists the totals and the result flag in one update.
        purchaseRebateCalculationSheetMapper.updateById(sheet);
    }

    /**
     * 补充协议（达成后返利）计算
     * @param rebateAmount
     * @param supplement
     * @param dto
     * @return
     */
    private BigDecimal calculateSupplement(BigDecimal rebateAmount, PurchaseRebateCalculationSheet headSheet,PurchaseRebateCalculationSheetRuleSupplement supplement, CalculationResultDTO dto) {
        // Reads the transaction totals that the before hook stored.
        BigDecimal totalAmount = dto.getTotalAmount();
        // The quantity total, used by the progressive calculation for goods and unit rebates.
        BigDecimal totalNumber = dto.getTotalNumber();
        // 返利条件
        BigDecimal rebate = BigDecimal.ZERO;
        // The condition chooses whether the amount or the quantity is measured against the
        // threshold. Any other value measures zero.
        if (RebateConditionEnum.AMOUNT.getValue().equals(supplement.getRebateCondition())) { //金额
            rebate = totalAmount;
        } else if (RebateConditionEnum.NUMBER.getValue().equals(supplement.getRebateCondition())) { // 数量
            rebate = totalNumber;
        }
        //阈值计算完成率
        BigDecimal thresholdValue = supplement.getThresholdValue();
        // Uses the supplement's own threshold value, separate from the threshold rules.
        handleRebateMethod(dto, rebate, thresholdValue,supplement.getRebateMethod());
        // Only an exact rate of one continues. handleRebateMethod sets one only when the threshold
        // is met, so unmet supplements add nothing and leave the dto rebate amount unset.
        if (BigDecimal.ONE.compareTo(dto.getCompletionRate()) != 0) {
            return rebateAmount;
        }
        // The supplement's tier ladder is stored as JSON.
        String rebateLadder = supplement.getRebateLadder();
        // Parses the ladder JSON into tier objects.
        List<CalculationSheetLadderVO> sheetLadderVOList = JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
        //商品阶梯
        String productExtends = supplement.getRebateProductExtends();
        // Any good with a child ladder switches the whole supplement to per-good calculation.
        boolean goodLadderFlag = isGoodLadder(productExtends);
        if(goodLadderFlag){
            //复制规则属性到商品返利对象
            GoodRebateVO goodRebateVO = new GoodRebateVO();
            // Copies the supplement's properties by matching names, such as the progressive
            // approach, for handleGoodRebate to read.
            BeanUtils.copyProperties(supplement, goodRebateVO);
            // Per-good rebates are summed and also stored in dto.rebateAmount.
            rebateAmount = handleGoodRebate(rebateAmount,headSheet, dto, goodRebateVO, sheetLadderVOList, productExtends);
        }else{
            //无商品阶梯计算
            String progressiveApproach = supplement.getProgressiveApproach();
            BigDecimal current = BigDecimal.ZERO;
            //全额累进法
            if (RebateRuleProgressiveApproachEnum.FULLY_PROGRESSIVE.getValue().equals(progressiveApproach)) {
                // The ladder is valued on the full totals. Which total is used depends on the
                // sheet's rebate form, not on the rebate condition.
                current = fullyProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, headSheet.getRebateForm());
            } else if (RebateRuleProgressiveApproachEnum.OVER_PROGRESSIVE.getValue().equals(progressiveApproach)) {//超累进法
                // Values the ladder tier by tier over the increments.
                current = overProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, headSheet.getRebateForm());
            }
            // Any other approach leaves current at zero.
            dto.setRebateAmount(current);
            // Adds this supplement's rebate to the running sum.
            rebateAmount = rebateAmount.add(current);
        }
        return rebateAmount;
    }

    /**
     * 阈值计算
     * @param rebateAmount
     * @param threshold
     * @param dto
     * @return
     */
    private BigDecimal calculateThresholds(BigDecimal rebateAmount, PurchaseRebateCalculationSheetRuleThreshold threshold, CalculationResultDTO dto) {
        // Reads the transaction totals for the threshold check.
        BigDecimal totalAmount = dto.getTotalAmount();
        // The quantity total, used when the condition is quantity.
        BigDecimal totalNumber = dto.getTotalNumber();
        // 返利条件
        BigDecimal rebate = BigDecimal.ZERO;
        // The condition chooses the amount or the quantity. Any other value measures zero.
        if (RebateConditionEnum.AMOUNT.getValue().equals(threshold.getRebateCondition())) { //金额
            rebate = totalAmount;
        } else if (RebateConditionEnum.NUMBER.getValue().equals(threshold.getRebateCondition())) { // 数量
            rebate = totalNumber;
        }
        //阈值计算完成率
        BigDecimal thresholdValue = threshold.getThresholdValue();
        // Its only effect is setting dto.completionRate. No rebate is produced.
        handleRebateMethod(dto, rebate, thresholdValue, threshold.getRebateMethod());
        // Returned unchanged.
        return rebateAmount;
    }

    /**
     * For FIX, the threshold is an absolute target. For example, 8000 against 10000 gives
     * 8000/10000 = 0.8000, and 12000 gives 1. For RATE, the threshold is a percentage of the
     * measured value itself. With 8000 and 80, temp is 6400 and the difference is 1600 or more, so
     * the rate is 1. With 120, temp is 9600, the difference is -1600, and the rate is 8000/9600 =
     * 0.8333. Other methods set nothing.
     */
    private void handleRebateMethod(CalculationResultDTO dto, BigDecimal rebate, BigDecimal thresholdValue, String rebateMethod) {
        //固定值
        if(CalculationRebateMethodEnum.FIX.getValue().equals(rebateMethod)){
            BigDecimal temp = rebate.subtract(thresholdValue);
            // Turns a zero of any scale into BigDecimal.ZERO. The sign test below does not change.
            temp = handleScientificNotation(temp);
            if(BigDecimal.ZERO.compareTo(temp) <= 0){
                dto.setCompletionRate(BigDecimal.ONE);
            }else{
                // Rounds half up to four decimal places. It is only reached when the measured
                // value is below the target.
                BigDecimal completionRate = rebate.divide(thresholdValue, 4, BigDecimal.ROUND_HALF_UP);
                dto.setCompletionRate(completionRate);
            }
        }else if(CalculationRebateMethodEnum.RATE.getValue().equals(rebateMethod)){
            //比例值
            BigDecimal temp = rebate.multiply(thresholdValue).multiply(new BigDecimal("0.01"));
            // rebate × (1 − t/100), which is not negative for a positive rebate when t ≤ 100.
            BigDecimal result = rebate.subtract(temp);
            result = handleScientificNotation(result);
            if(BigDecimal.ZERO.compareTo(result) <= 0){
                dto.setCompletionRate(BigDecimal.ONE);
            }else{
                // This equals 100/t for a non-zero rebate, so it depends only on the threshold
                // percentage.
                BigDecimal completionRate = rebate.divide(temp, 4, BigDecimal.ROUND_HALF_UP);
                dto.setCompletionRate(completionRate);
            }
        }

    }

    /**
     * 阶梯计算
     * @param rebateAmount
     * @param rule
     * @param dto
     * @return
     */
    private BigDecimal calculate(BigDecimal rebateAmount, PurchaseRebateCalculationSheet headSheet, PurchaseRebateCalculationSheetRuleDetail rule, CalculationResultDTO dto) {
        // Reads the transaction totals from the before hook.
        BigDecimal totalAmount = dto.getTotalAmount();
        // The quantity total, used by the progressive calculation for goods and unit rebates.
        BigDecimal totalNumber = dto.getTotalNumber();
        // The tier ladder is stored as JSON on the rule.
        String rebateLadder = rule.getRebateLadder();
        // Parses the ladder JSON into tier objects.
        List<CalculationSheetLadderVO> sheetLadderVOList = JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
        // Stays null unless the condition is amount or quantity.
        BigDecimal completionCount = null;
        if (RebateConditionEnum.AMOUNT.getValue().equals(rule.getRebateCondition())) { //金额
            completionCount = totalAmount;
        } else if (RebateConditionEnum.NUMBER.getValue().equals(rule.getRebateCondition())) { // 数量
            completionCount = totalNumber;
        }
        // An unknown condition is logged and treated as zero, so only tiers whose min is zero or
        // below count as reached.
        if(completionCount == null){
            log.error("completionCount_null");
            completionCount = BigDecimal.ZERO;
        }
        // Sets the per-tier and total completion rates before any rebate is valued.
        calculateCompletionRate(sheetLadderVOList, dto ,completionCount);
        //商品阶梯
        String productExtends = rule.getRebateProductExtends();
        // Any good with a child ladder switches this rule to per-good calculation.
        boolean goodLadderFlag = isGoodLadder(productExtends);
        if(goodLadderFlag){
            // Receives the rule's properties for the per-good calculation.
            GoodRebateVO goodRebateVO = new GoodRebateVO();
            // Copies the rule's properties by name, including the progressive approach.
            BeanUtils.copyProperties(rule, goodRebateVO);
            // Per-good rebates are summed into the running total and into dto.rebateAmount.
            rebateAmount = handleGoodRebate(rebateAmount,headSheet, dto, goodRebateVO, sheetLadderVOList, productExtends);
        }else{
            // The progressive approach selects how the tiers are valued.
            String progressiveApproach = rule.getProgressiveApproach();
            // Stays zero when the approach is neither fully progressive nor over progressive.
            BigDecimal current = BigDecimal.ZERO;
            //全额累进法
            if (RebateRuleProgressiveApproachEnum.FULLY_PROGRESSIVE.getValue().equals(progressiveApproach)) {
                // Values the ladder on the full totals. The rebate form decides which total is
                // used.
                current = fullyProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, headSheet.getRebateForm());
            } else if (RebateRuleProgressiveApproachEnum.OVER_PROGRESSIVE.getValue().equals(progressiveApproach)) {//超累进法
                // Values the ladder tier by tier over the increments.
                current = overProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, headSheet.getRebateForm());
            }
            // Stored on the dto so afterCalculate can record it.
            dto.setRebateAmount(current);
            // Adds this rule's rebate to the running sum.
            rebateAmount = rebateAmount.add(current);
        }
        return rebateAmount;
    }


    /**
     * 校验productExtends 是否有商品阶梯
     * @param productExtends
     * @return
     */
    private boolean isGoodLadder(String productExtends) {
        // False for blank input, an empty list, or unparsable JSON.
        boolean goodLadderFlag = false;
        // Blank JSON means there is no goods ladder.
        if (StrUtil.isBlank(productExtends)){
            return goodLadderFlag;
        }
        try {
            // A parse failure is caught below and leaves the result false.
            List<GoodLadderVO> goodLadderList = JSON.parseArray(productExtends, GoodLadderVO.class);
            // An empty list means there is no goods ladder.
            if(CollectionUtils.isEmpty(goodLadderList)){
                return goodLadderFlag;
            }
            // True when any entry has a non-blank child ladder. The loop does not stop early, but
            // the result is the same.
            for(GoodLadderVO goodLadderVO : goodLadderList){
                if(!StrUtil.isBlank(goodLadderVO.getChildRebateLadder())){
                    goodLadderFlag = true;
                }
            }
        }catch (Exception e){
            // Logs the parse failure and falls back to the non-goods path.
            log.error("isGoodLadder error: {}", e.getMessage());
        }
        // The flag decides whether the caller takes the per-good path.
        return goodLadderFlag;
    }

    /**
     * @param rebateAmount
     * @param dto
     * @param goodRebateVO
     * @param sheetLadderVOList
     * @param productExtends
     */
    private BigDecimal handleGoodRebate(BigDecimal rebateAmount, PurchaseRebateCalculationSheet headSheet,CalculationResultDTO dto, GoodRebateVO goodRebateVO, List<CalculationSheetLadderVO> sheetLadderVOList, String productExtends) {
        // The sum of all goods' rebates, replacing the rule-level rebate in the dto.
        BigDecimal goodRebateAmount = BigDecimal.ZERO;
        // Indexes the rule-level tiers by min. BigDecimal equality includes scale, so 100 and
        // 100.00 are different keys. When mins repeat, the last tier wins.
        Map<BigDecimal, CalculationSheetLadderVO> ladderMap = new HashMap<>();
        for (CalculationSheetLadderVO ladderVO : sheetLadderVOList) {
            ladderMap.put(ladderVO.getMin(), ladderVO);
        }
        try {
            // A parse error is caught below, and the goods summed up to that point still count.
            List<GoodLadderVO> goodLadderList = JSON.parseArray(productExtends, GoodLadderVO.class);
            if(CollectionUtils.isEmpty(goodLadderList)){
                // Returns early without setting dto.rebateAmount.
                return rebateAmount;
            }
            for(GoodLadderVO ladderVO : goodLadderList){
                // Goods without a parsed tier list are skipped entirely.
                List<CalculationSheetLadderVO> childrenLadder = ladderVO.getRebateLadder();
                if (CollectionUtils.isEmpty(childrenLadder)){
                    continue;
                }
                // Each good works on its own copy of the rule's dto, so the hook can replace
                // totals without touching the shared one.
                CalculationResultDTO goodResultDto = new CalculationResultDTO<>();
                BeanUtils.copyProperties(dto, goodResultDto);
                // The subclass writes this good's own totals into the copy.
                handleGoodRebate(goodResultDto, ladderVO,goodRebateVO);
                BigDecimal goodTotalAmount = goodResultDto.getTotalAmount();
                BigDecimal goodTotalNumber = goodResultDto.getTotalNumber();

                // True when any child tier whose min matches a rule-level tier already has its own
                // fix, rate or unit value.
                boolean flag = needUseLineData(ladderMap, childrenLadder);
                // Child tiers inherit rule-level values only when no matching child tier has
                // values of its own.
                copyLineDataToGoodLadder(ladderMap, childrenLadder ,flag);

                // Read from the rule's copied properties.
                String progressiveApproach = goodRebateVO.getProgressiveApproach();
                // Stays zero when the approach matches neither branch.
                BigDecimal current = BigDecimal.ZERO;
                //全额累进法
                if (RebateRuleProgressiveApproachEnum.FULLY_PROGRESSIVE.getValue().equals(progressiveApproach)) {
                    // The child tiers are valued on this good's totals. The progressive methods
                    // reverse childrenLadder in place.
                    current = fullyProgressiveCalculation(childrenLadder, goodTotalAmount, goodTotalNumber, headSheet.getRebateForm());
                } else if (RebateRuleProgressiveApproachEnum.OVER_PROGRESSIVE.getValue().equals(progressiveApproach)) {//超累进法
                    // Values the child tiers tier by tier over the increments.
                    current = overProgressiveCalculation(childrenLadder, goodTotalAmount, goodTotalNumber, headSheet.getRebateForm());
                }
                // 累加商品返利
                goodRebateAmount = goodRebateAmount.add(current);
            }
        }catch (Exception e){
            // Logs the failure. The per-good sum collected so far is still applied below.
            log.error("parse GoodLadderVO error : {} ", e.getMessage());
        }
        // Overwrites the dto's rebate amount with the per-good sum.
        dto.setRebateAmount(goodRebateAmount);
        // Adds the per-good sum to the running total.
        rebateAmount = rebateAmount.add(goodRebateAmount);
        return rebateAmount;
    }

    /**
     * 复制公共阶梯下的固定值，比例值，每单位值
     * @param ladderMap
     * @param childrenLadder
     */
    private void copyLineDataToGoodLadder(Map<BigDecimal, CalculationSheetLadderVO> ladderMap, List<CalculationSheetLadderVO> childrenLadder, boolean flag) {
        // Child tiers are matched to rule-level tiers by equal min.
        for (CalculationSheetLadderVO childrenLadderVO : childrenLadder) {
            BigDecimal min = childrenLadderVO.getMin();
            // A null min ends the whole copy, so later tiers are left without inherited values.
            if(min == null){
                return;
            }
            // Looks up the rule-level tier with the same min.
            CalculationSheetLadderVO parentLadderVO = ladderMap.get(min);
            // A child tier with no matching rule-level tier is left as it is.
            if (parentLadderVO == null){
                continue;
            }
            // A tier that already has any of fix, rate or unit keeps all three of its own values.
            if (childrenLadderVO.getFix() != null
                    || childrenLadderVO.getRate() != null
                    || childrenLadderVO.getUnion() != null) {
                continue;
            }
            // When some child tier has its own values, no tier inherits any.
            if (flag){
                continue;
            }
            // Copies all three values together, including nulls.
            childrenLadderVO.setFix(parentLadderVO.getFix());
            childrenLadderVO.setRate(parentLadderVO.getRate());
            childrenLadderVO.setUnion(parentLadderVO.getUnion());
        }
    }

    /**
     * Stops at the first null min and returns the flag gathered so far, matching where the copy
     * loop stops.
     */
    private boolean needUseLineData(Map<BigDecimal, CalculationSheetLadderVO> ladderMap, List<CalculationSheetLadderVO> childrenLadder) {
        boolean flag = false;
        for (CalculationSheetLadderVO childrenLadderVO : childrenLadder) {
            // A null min stops the scan.
            BigDecimal min = childrenLadderVO.getMin();
            if(min == null){
                return flag;
            }
            // Looks up the rule-level tier with the same min.
            CalculationSheetLadderVO parentLadderVO = ladderMap.get(min);
            // Only tiers with a matching rule-level min are considered.
            if (parentLadderVO == null){
                continue;
            }
            // Any one of the three values counts as having its own data.
            if (childrenLadderVO.getFix() != null
                    || childrenLadderVO.getRate() != null
                    || childrenLadderVO.getUnion() != null) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Fills the per-good copy of the dto with this good's totals, using the good entry and the
     * rule properties copied into goodRebateVO.
     */
    protected abstract void handleGoodRebate(CalculationResultDTO dto, GoodLadderVO ladderVO,GoodRebateVO goodRebateVO);

    /**
     * 计算完成率 和 目标值
     * @param sheetLadderVOList
     * @param dto
     * @param completionCount
     */
    private void calculateCompletionRate(List<CalculationSheetLadderVO> sheetLadderVOList, CalculationResultDTO dto, BigDecimal completionCount) {
        // Walks the tiers in list order, so it expects ascending mins. Each tier reached adds one.
        // The first unreached tier adds count/min to four places, and the walk stops there. For
        // example, with mins 0, 1000 and 5000 and a count of 3000, the steps are 1, then 2, then
        // 0.6000. The total becomes 2.6 and the completion rate 0.6000. If every tier is reached,
        // both equal the number of tiers.
        BigDecimal totalCompletionRate = BigDecimal.ZERO;
        for (CalculationSheetLadderVO ladderVO : sheetLadderVOList) {
            // A missing min counts as zero, so the tier is reached for any count that is not
            // negative.
            BigDecimal min = ladderVO.getMin() != null ? ladderVO.getMin() : BigDecimal.ZERO;
            // The count remaining above this tier's min.
            BigDecimal temp = completionCount.subtract(min);
            temp = handleScientificNotation(temp);
            // A negative remainder means this tier is not reached.
            if(BigDecimal.ZERO.compareTo(temp) > 0){
                BigDecimal currentCompletionRate = completionCount.divide(min, 4, BigDecimal.ROUND_HALF_UP);
                totalCompletionRate = totalCompletionRate.add(currentCompletionRate);
                dto.setCompletionRate(currentCompletionRate);
                break;
            }else{
                // Each tier reached adds one to the total.
                totalCompletionRate = totalCompletionRate.add(BigDecimal.ONE);
            }
            // Until an unreached tier is found, the completion rate equals the running total.
            dto.setCompletionRate(totalCompletionRate);
        }
        // The sum of whole and partial tier completions.
        dto.setTotalCompletionRate(totalCompletionRate);
    }

    /**
     * 全额累进计算
     * @param sheetLadderVOList
     * @param amount
     * @param number
     * @param rebateForm
     * @return
     */
    private BigDecimal fullyProgressiveCalculation(List<CalculationSheetLadderVO> sheetLadderVOList, BigDecimal amount, BigDecimal number, String rebateForm) {
        // The rebate total, which is rounded at the end according to the form.
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal maxValue = BigDecimal.ZERO;
        // Goods rebates are valued on quantity, and money forms on amount. Any other form values
        // on zero.
        if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)) {
            maxValue = number;
        } else if (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm)
                || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)) {
            maxValue = amount;
        }
        // Reverses the caller's list in place so the scan starts from the last tier, which is the
        // highest when mins ascend. The caller's list is left reversed.
        Collections.reverse(sheetLadderVOList);
        CalculationSheetLadderVO fullVo = null;
        for (CalculationSheetLadderVO vo : sheetLadderVOList) {
            BigDecimal min = vo.getMin() == null ? BigDecimal.ZERO : vo.getMin();
            BigDecimal max = vo.getMax() == null ? BigDecimal.ZERO : vo.getMax();
            // Takes the first tier, from the top, whose min is at or below the value. The whole
            // value is then valued at that single tier.
            if (maxValue.compareTo(min) >= 0) { //大于等于最小值
                fullVo = vo;
                break;
            }
            // Logs each tier whose min is above the value.
            log.info("rebate:  返利值: " + maxValue + ",低于范围, min: " + min + "max: " + max);
        }

        // When no tier is reached, the result is an unrounded zero.
        if(fullVo == null){
            return total;
        }
        // A fixed tier pays its fix once, whatever the value.
        if (CalculationSheetLadderEnum.FIX.getValue().equals(fullVo.getType())) {
            BigDecimal fix = fullVo.getFix();
            total = total.add(fix);
        } else if (CalculationSheetLadderEnum.RATE.getValue().equals(fullVo.getType())) {
            // For example, an amount of 12000 at rate 3 gives 12000 × 3 × 0.01 = 360.00.
            BigDecimal rate = fullVo.getRate();
            if (rate == null || BigDecimal.ZERO.compareTo(rate) == 0) {
                // A missing or zero rate throws, which aborts the whole calculateAll run.
                throw new ELSBootException("比例值不能为0 ");
            }
            BigDecimal currency = maxValue.multiply(rate).multiply(new BigDecimal("0.01"));
            total = total.add(currency);
        } else if (CalculationSheetLadderEnum.UNION.getValue().equals(fullVo.getType())) {
            // Unit rebates always multiply the quantity, even for money forms. For example, 500
            // units at 2 each give 1000.
            maxValue = number; //每单位值计算单位必须是数量
            BigDecimal union = fullVo.getUnion();
            // A zero unit value throws, which aborts the run.
            if (BigDecimal.ZERO.compareTo(union) == 0) {
                throw new ELSBootException("每单位不能为0");
            }
            // The unit value times the quantity.
            BigDecimal currency = maxValue.multiply(union);
            total = total.add(currency);
        }else{ //混合
            // Mixed tiers sum the fix, the rate on the form's value, and the unit value times
            // quantity, with null or zero parts skipped. For example, fix 50, 2% of 10000, and 100
            // units at 1 give 350.00.
            BigDecimal fixRebate = fullVo.getFix() == null ? BigDecimal.ZERO : fullVo.getFix();
            BigDecimal rateRebate = BigDecimal.ZERO;
            BigDecimal rate = fullVo.getRate();
            if(rate != null && BigDecimal.ZERO.compareTo(rate) != 0){
                rateRebate = maxValue.multiply(rate).multiply(new BigDecimal("0.01"));
            }
            // The unit part defaults to zero.
            BigDecimal unionRebate = BigDecimal.ZERO;
            maxValue = number; //每单位值计算单位必须是数量
            BigDecimal union = fullVo.getUnion();
            if(union != null && BigDecimal.ZERO.compareTo(union) != 0){
                unionRebate = maxValue.multiply(union);
            }
            // Adds the fix part.
            total = total.add(fixRebate);
            total = total.add(rateRebate);
            total = total.add(unionRebate);
        }
        //精度处理
        if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)) {
            // Quantities keep six decimal places and money keeps two, both rounded half up. Other
            // forms are left unrounded.
            total = total.setScale(6, BigDecimal.ROUND_HALF_UP);
        } else if (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm)
                || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)) {
            total = total.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // Logs the final value for this ladder.
        log.info("rebate:  final total : " + total);
        // The caller adds this to its running sum.
        return total;
    }

    /**
     * N级超额累进计算
     * @param sheetLadderVOList
     * @param amount
     * @param number
     * @param rebateForm
     * @return
     */
    private BigDecimal overProgressiveCalculation(List<CalculationSheetLadderVO> sheetLadderVOList, BigDecimal amount, BigDecimal number, String rebateForm) {
        // Valued from the top tier down, each reached tier pays on the part of the value between
        // its min and the portion already given to higher tiers. For example, with tiers at 0,
        // 1000 and 5000 at rates 1, 2 and 3, an amount of 7000 gives 2000 × 3% = 60, then 4000 ×
        // 2% = 80, then 1000 × 1% = 10, for a total of 150.00.
        BigDecimal difference = BigDecimal.ZERO;
        // The portion of the value already given to higher tiers.
        BigDecimal differenceTotal = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        // Reverses the caller's list in place and leaves it reversed.
        Collections.reverse(sheetLadderVOList);
        for (CalculationSheetLadderVO vo : sheetLadderVOList) {
            // max is only logged. The width of a tier comes from the next higher min.
            BigDecimal max = vo.getMax() == null ? BigDecimal.ZERO : vo.getMax();
            BigDecimal min = vo.getMin() == null ? BigDecimal.ZERO : vo.getMin();
            BigDecimal rate = vo.getRate() == null ? BigDecimal.ZERO : vo.getRate();
            BigDecimal fix = vo.getFix() == null ? BigDecimal.ZERO : vo.getFix();
            BigDecimal union = vo.getUnion() == null ? BigDecimal.ZERO : vo.getUnion();
            // Goods rebates measure quantity, and money forms measure amount.
            if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)) {
                if(number.compareTo(min) < 0){
                    log.info("rebate: 返利值: " + number + ",低于范围, min: " + min + "max: " + max);
                    continue;
                }
                // The portion in this tier is the value minus the min minus everything already
                // given to higher tiers.
                difference = number.subtract(min).subtract(differenceTotal);
                difference = handleScientificNotation(difference);
            } else if (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm)
                    || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)) {
                // Tiers whose min is above the amount are skipped.
                if(amount.compareTo(min) < 0){
                    log.info("rebate: 返利值: " + amount + ",低于范围, min: " + min + "max: " + max);
                    continue;
                }
                // The same portion rule, applied to the amount.
                difference = amount.subtract(min).subtract(differenceTotal);
                difference = handleScientificNotation(difference);
            }
            // Adds this portion to the amount already given before the zero check, so the next
            // lower tier is measured correctly.
            differenceTotal = differenceTotal.add(difference);
            // A zero portion skips the tier, including its fix. For example, a value exactly at a
            // min gives nothing for that tier.
            if (BigDecimal.ZERO.compareTo(difference) == 0 ){
                continue;
            }
            if (CalculationSheetLadderEnum.FIX.getValue().equals(vo.getType())) {
                // The fix is paid once for each reached tier that has a non-zero portion.
                total = total.add(fix);
                log.info("rebate: 按固定值进行返利,  fix: " + fix);
            } else if (CalculationSheetLadderEnum.RATE.getValue().equals(vo.getType())) {
                // A zero rate skips the tier here instead of throwing, unlike the full-value
                // method.
                if (BigDecimal.ZERO.compareTo(rate) == 0){
                    continue;
                }
                // This tier's portion times its percentage rate.
                BigDecimal currency = difference.multiply(rate).multiply(new BigDecimal("0.01"));
                total = total.add(currency);

                log.info("rebate: 按比例进行返利,  difference: " + difference + "  differenceTotal: " + differenceTotal + "   currency: " + currency + "rate: " + rate);
            } else if (CalculationSheetLadderEnum.UNION.getValue().equals(vo.getType())) {
                if (BigDecimal.ZERO.compareTo(union) == 0){
                    continue;
                }
                // The unit value multiplies the portion, which is an amount rather than a quantity
                // for money forms.
                BigDecimal currency = difference.multiply(union);
                // Adds the unit-based rebate for this tier.
                total = total.add(currency);
                log.info("rebate: 按每单位进行返利,  difference: " + difference + "  differenceTotal: " + differenceTotal + "   currency: " + currency + "  union: " + union);
            }else{ //混合
                // Mixed tiers add the fix, the rate on the portion and the unit value times the
                // portion. Zero parts are skipped.
                BigDecimal fixRebate = vo.getFix() == null ? BigDecimal.ZERO : vo.getFix();
                BigDecimal rateRebate = BigDecimal.ZERO;
                if(rate != null && BigDecimal.ZERO.compareTo(rate) != 0){
                    rateRebate = difference.multiply(rate).multiply(new BigDecimal("0.01"));
                }
                BigDecimal unionRebate = BigDecimal.ZERO;
                if(union != null && BigDecimal.ZERO.compareTo(union) != 0){
                    unionRebate = difference.multiply(union);
                }
                // Adds the fix part of the mixed tier.
                total = total.add(fixRebate);
                total = total.add(rateRebate);
                total = total.add(unionRebate);
            }
        }
        //精度处理
        if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)) {
            // Quantities keep six decimal places and money keeps two, rounded half up. Other forms
            // are left unrounded.
            total = total.setScale(6, BigDecimal.ROUND_HALF_UP);
        } else if (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm)
                || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)) {
            total = total.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // Logs the final value for this ladder.
        log.info("rebate: final total : " + total);
        // The caller adds this to its running sum.
        return total;
    }

    /**
     * Any zero, such as 0.00 or 0E-8, becomes BigDecimal.ZERO. Non-zero values are returned
     * unchanged.
     */
    protected BigDecimal handleScientificNotation(BigDecimal number) {
        return number.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : number;
    }

    /**
     * A helper for subclasses. It maps a settlement cycle and an end date to the period end
     * through DateUtils. A random cycle, and any cycle not listed, give null.
     */
    protected Date handleCalculationSheetEndDate(String rebateSettlementCycle,Date endDate){
        Date calculationSheetEndDate = null;
        // A random cycle has no fixed period end.
        if (RebateRuleSettlementCycleEnum.RANDOM.getValue().equals(rebateSettlementCycle)){
            return null;
        }
        if(RebateRuleSettlementCycleEnum.MONTH.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getMonth(endDate);
        }else if(RebateRuleSettlementCycleEnum.QUARTER.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getQuarter(endDate);
        }else if(RebateRuleSettlementCycleEnum.HALF_YEAR.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getHalfYear(endDate);
        }else if(RebateRuleSettlementCycleEnum.YEAR.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getYear(endDate);
        }
        return calculationSheetEndDate;
    }

    /**
     * 写入计算单行明细
     * @param headSheet
     * @param detailList
     */
    private void insertPurchaseRebateCalculationSheetCalculateDetail(PurchaseRebateCalculationSheet headSheet, List<PurchaseRebateCalculationSheetCalculateDetail> detailList) {
        // An empty or null list saves nothing.
        if(CollectionUtils.isEmpty(detailList)){
            return;
        }
        // Numbering restarts at 1 on each call, so each pass numbers its own rows from 1.
        int itemNumber = 1;
        for(PurchaseRebateCalculationSheetCalculateDetail calculateDetail : detailList){
            // Links each row to the sheet and copies the system fields from the header.
            calculateDetail.setHeadId(headSheet.getId());
            SysUtil.setSysParam(calculateDetail,headSheet);
            calculateDetail.setItemNumber(String.valueOf(itemNumber));
            itemNumber++;
        }
        // Saves all of this pass's rows in one batch.
        purchaseRebateCalculationSheetCalculateDetailService.saveBatch(detailList);
    }



}
