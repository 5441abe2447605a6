/*
 * Computes rebate progress for one purchase rebate rule and stores the per-entry results.
 * calculateAll runs three passes in a fixed order: thresholds, rule items, then supplements. For
 * each entry it asks a subclass callback for the purchased totals, skips entries whose amount and
 * quantity are both zero, works out completion rates and ladder rebates, and saves one progress
 * row per remaining entry under the progress header. The item and supplement rebates are summed
 * and written back to the header as a quantity or an amount, depending on its rebate form. Ladder
 * rules arrive as JSON text and are evaluated either on the single highest tier reached or tier by
 * tier on the excess above each tier's minimum.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgressThreshold;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleItem;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.enumerate.CalculationRebateFormEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateMethodEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebatePayTypeEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateTypeEnum;
import com.selbelor.modules.rebate.enumerate.CalculationSheetLadderEnum;
import com.selbelor.modules.rebate.enumerate.RebateConditionEnum;
import com.selbelor.modules.rebate.enumerate.RebateRuleProgressiveApproachEnum;
import com.selbelor.modules.rebate.enumerate.RebateRuleSettlementCycleEnum;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressRuleDetailService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressSupplementService;
import com.selbelor.modules.rebate.service.PurchaseRebateProgressThresholdService;
import com.selbelor.modules.rebate.utils.DateUtils;
import com.selbelor.modules.rebate.vo.CalculationResultDTO;
import com.selbelor.modules.rebate.vo.CalculationSheetLadderVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateProcessVO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Abstract base class. Subclasses supply the three beforeCalculate callbacks that gather purchase
 * totals, while this class owns the completion-rate, ladder and description-text logic and the
 * saving of progress rows.
 */
@Slf4j
@Service
public abstract class PurchaseRebateProcessService {


    /**
     * Each injected service is used only by its matching save helper at the end of the class, to
     * batch-insert progress rows.
     */
    @Autowired
    private PurchaseRebateProgressThresholdService thresholdService;
    @Autowired
    private PurchaseRebateProgressRuleDetailService ruleDetailService;
    @Autowired
    private PurchaseRebateProgressSupplementService supplementService;


    /**
     * Must return a non-null result whose totalAmount and totalNumber are both non-null, since the
     * caller compares both to zero straight away. By the time this is called, the item's
     * rebateForm has already been overwritten with the header's form.
     */
    protected abstract CalculationResultDTO beforeCalculate(PurchaseRebateProgress progress, PurchaseRebateRuleItem rule);
    /**
     * Same contract for thresholds, but the threshold's own rebate form is not touched before the
     * call. completionNumberLastYear from the returned result is copied into the threshold row
     * unchanged.
     */
    protected abstract CalculationResultDTO beforeCalculateThreshold(PurchaseRebateProgress progress, PurchaseRebateRuleThreshold rule);
    protected abstract CalculationResultDTO beforeCalculateSupplement(PurchaseRebateProgress progress, PurchaseRebateRuleSupplement rule);



    /**
     * The three passes share one progress header, and each pass saves its own rows before the next
     * begins. The threshold pass only records rows; its return value is not added to the total.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public void calculateAll(PurchaseRebateProgress progress, PurchaseRebateProcessVO vo) {
        //门槛
        calculateThresholds(progress, vo.getThresholdList());
        //规则详情
        BigDecimal totalRebateRuleDetail = calculateDetail(progress, vo.getRuleItemList());
        //追加
        BigDecimal totalRebateSupplement = calculateSupplement(progress, vo.getSupplementList());

        BigDecimal totalRebate = BigDecimal.ZERO;
        totalRebate = totalRebate.add(totalRebateRuleDetail).add(totalRebateSupplement);

        // Example: item rebates of 600.00 plus supplement rebates of 150.00 give 750.00. This is
        // stored as rebateAmount for offset-payment or collection forms and as rebateQuantity for
        // the physical form. For any other or null form, neither field changes.
        String rebateForm = progress.getRebateForm();
        //如果为实物的返利结果为返利数量
        if(CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)){
            progress.setRebateQuantity(totalRebate);
        }
        //如果为抵货款/现金的返利结果为返利金额
        else if(CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) ||
                CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            progress.setRebateAmount(totalRebate);
        }
    }



    /**
     * Evaluates each threshold against its completion target and builds one threshold progress row
     * per threshold with nonzero totals; the rows are saved together after the loop. Returns zero
     * for an empty or null list, and otherwise whatever the per-threshold helper returns, which
     * passes the running total through unchanged.
     */
    private BigDecimal calculateThresholds(PurchaseRebateProgress progress, List<PurchaseRebateRuleThreshold> thresholds) {
        BigDecimal totalRebate = BigDecimal.ZERO;
        if(CollectionUtils.isEmpty(thresholds)){
            return totalRebate;
        }

        List<PurchaseRebateProgressThreshold> thresholdList = new ArrayList<>();

        for (PurchaseRebateRuleThreshold threshold : thresholds) {
            CalculationResultDTO resultDTO = beforeCalculateThreshold(progress, threshold);
            // An entry with neither purchase amount nor quantity produces no row, and in the other
            // passes it also adds no rebate.
            if((BigDecimal.ZERO.compareTo(resultDTO.getTotalAmount()) == 0 ) && (BigDecimal.ZERO.compareTo(resultDTO.getTotalNumber()) == 0 )){
                continue;
            }
            // Sets completionNumber, targetNumber and completionRate on resultDTO, which the row
            // below copies, so this call must come before those reads.
            totalRebate = calculateThresholds(totalRebate, threshold, resultDTO);
            PurchaseRebateProgressThreshold progressThreshold = new PurchaseRebateProgressThreshold();
            // Copies same-named properties from the rule onto the row. The id is then cleared so
            // the rule's id is not carried over as the row's id, while businessId keeps the link
            // back to the source rule.
            BeanUtils.copyProperties(threshold, progressThreshold);
            progressThreshold.setId(null);
            progressThreshold.setCompletionRate(resultDTO.getCompletionRate());
            progressThreshold.setRuleNumber(progress.getRuleNumber());
            progressThreshold.setRuleName(progress.getRuleName());
            progressThreshold.setRuleItemNumber(threshold.getItemNumber());
            // DateUtil.format produces yyyy-MM-dd text; the period is the begin and end dates
            // joined by " - ".
            String beginDate = DateUtil.format(progress.getBeginDate(), "yyyy-MM-dd");
            String endDate = DateUtil.format(progress.getEndDate(), "yyyy-MM-dd");
            progressThreshold.setSpecificTaskPeriod(beginDate + " - " + endDate);
            progressThreshold.setCompletionNumberLastYear(resultDTO.getCompletionNumberLastYear());
            progressThreshold.setCompletionNumber(resultDTO.getCompletionNumber());
            progressThreshold.setTargetNumber(resultDTO.getTargetNumber());
            progressThreshold.setBusinessId(threshold.getId());

            // Blank fields become empty strings, so the equals checks below never receive null.
            String payType = StrUtil.isBlank(threshold.getPayType()) ? "" : threshold.getPayType();
            String rebateType = StrUtil.isBlank(threshold.getRebateType()) ? "" : threshold.getRebateType();
            String rebateCondition = StrUtil.isBlank(threshold.getRebateCondition()) ? "" : threshold.getRebateCondition();
            // The task text joins a fixed prefix, the pay-type description (only for money-return
            // rebates), the rebate-type and condition descriptions, and the target truncated to 6
            // decimals for quantity or 2 for amount. Example: a target of 1234.5678 under the
            // amount condition prints as 1234.56.
            StringBuilder rebateTask = new StringBuilder();
            rebateTask.append("门槛商品");
            if(CalculationRebateTypeEnum.MONEY_RETURN.getValue().equals(rebateType)){
                rebateTask.append(CalculationRebatePayTypeEnum.parse(payType).getDesc());
            }
            if(!StrUtil.isBlank(rebateType)){
                rebateTask.append(CalculationRebateTypeEnum.parse(rebateType).getDesc());
            }
            if(!StrUtil.isBlank(rebateCondition)){
                rebateTask.append(RebateConditionEnum.parse(rebateCondition).getDesc());
                if(RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
                    rebateTask.append(progressThreshold.getTargetNumber().setScale(6, RoundingMode.DOWN));
                }else if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)){
                    rebateTask.append(progressThreshold.getTargetNumber().setScale(2, RoundingMode.DOWN));
                }
            }
            progressThreshold.setRebateThresholdTask(rebateTask.toString());

            thresholdList.add(progressThreshold);
        }
        // Rows are saved only once the loop finishes, so an exception from any entry means this
        // method writes none of this pass's rows.
        saveProgressThreshold(progress, thresholdList);

        return totalRebate;
    }


    /**
     * Mirrors the threshold pass for supplementary rebates. Here, though, the helper adds each
     * supplement's ladder rebate to the running total, and the row records that rebate as an
     * amount or a quantity depending on the supplement's condition.
     */
    private BigDecimal calculateSupplement(PurchaseRebateProgress progress, List<PurchaseRebateRuleSupplement> supplements) {
        BigDecimal totalRebate = BigDecimal.ZERO;
        if(CollectionUtils.isEmpty(supplements)){
            return totalRebate;
        }
        List<PurchaseRebateProgressSupplement> supplementList = new ArrayList<>();
        for (PurchaseRebateRuleSupplement supplement : supplements) {
            // Overwrites the supplement's rebate form with the header's before the callback, so
            // the ladder calculation picks amount or quantity, and rounds, according to the
            // header's form. The caller's object is modified.
            supplement.setRebateForm(progress.getRebateForm());
            //计算完成率和价格
            CalculationResultDTO resultDTO = beforeCalculateSupplement(progress, supplement);
            if((BigDecimal.ZERO.compareTo(resultDTO.getTotalAmount()) == 0 ) && (BigDecimal.ZERO.compareTo(resultDTO.getTotalNumber()) == 0 )){
                continue;
            }
            // Also sets completionRate, targetNumber and, when the threshold is met, rebateAmount
            // on resultDTO; the row below copies these.
            totalRebate = calculateSupplement(totalRebate, supplement, resultDTO);
            PurchaseRebateProgressSupplement progressSupplement = new PurchaseRebateProgressSupplement();
            BeanUtils.copyProperties(supplement, progressSupplement);
            progressSupplement.setId(null);
            progressSupplement.setCompletionRate(resultDTO.getCompletionRate());
            progressSupplement.setRuleNumber(progress.getRuleNumber());
            progressSupplement.setRuleName(progress.getRuleName());
            progressSupplement.setRuleItemNumber(supplement.getItemNumber());
            String beginDate = DateUtil.format(progress.getBeginDate(), "yyyy-MM-dd");
            String endDate = DateUtil.format(progress.getEndDate(), "yyyy-MM-dd");
            progressSupplement.setSpecificTaskPeriod(beginDate + " - " + endDate);

            // Under the amount condition the row takes rebateAmount, which the helper sets to this
            // supplement's ladder result. Under the quantity condition it takes rebateNumber as
            // returned by the callback. Any other condition sets neither.
            String rebateCondition = supplement.getRebateCondition();
            if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)){
                progressSupplement.setRebateAmount(resultDTO.getRebateAmount());
            }else if(RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
                progressSupplement.setRebateQuantity(resultDTO.getRebateNumber());
            }
            progressSupplement.setCompletionNumber(resultDTO.getCompletionNumber());
            progressSupplement.setTargetNumber(resultDTO.getTargetNumber());
            progressSupplement.setBusinessId(supplement.getId());

            String rebateType = supplement.getRebateType();
            StringBuilder rebateTask = new StringBuilder();
            // Unlike the threshold text, this text has no pay-type part; the target is truncated
            // the same way.
            rebateTask.append("追加返利商品");
            if(!StrUtil.isBlank(rebateType)){
                rebateTask.append(CalculationRebateTypeEnum.parse(rebateType).getDesc());
            }
            if(!StrUtil.isBlank(rebateCondition)){
                rebateTask.append(RebateConditionEnum.parse(rebateCondition).getDesc());
                if(RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
                    rebateTask.append(progressSupplement.getTargetNumber().setScale(6, RoundingMode.DOWN));
                }else if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)){
                    rebateTask.append(progressSupplement.getTargetNumber().setScale(2, RoundingMode.DOWN));
                }
            }
            progressSupplement.setRebateThresholdTask(rebateTask.toString());

            supplementList.add(progressSupplement);
        }
        saveProgressSupplement(progress, supplementList);

        return totalRebate;
    }


    /**
     * Processes rule items. Each item's ladder JSON yields both per-tier completion figures and
     * the rebate value, which is added to the returned total. Rows also carry totalCompletionRate
     * and a text describing the tier currently in effect.
     */
    private BigDecimal calculateDetail(PurchaseRebateProgress progress, List<PurchaseRebateRuleItem> details) {
        BigDecimal totalRebate = BigDecimal.ZERO;
        if(CollectionUtils.isEmpty(details)){
            return totalRebate;
        }
        List<PurchaseRebateProgressRuleDetail> ruleDetailList = new ArrayList<>();
        for (PurchaseRebateRuleItem rule : details) {
            // Same form overwrite as for supplements; the ladder choice and rounding below depend
            // on it.
            rule.setRebateForm(progress.getRebateForm());
            //计算完成率和价格
            CalculationResultDTO resultDTO = beforeCalculate(progress, rule);
            if((BigDecimal.ZERO.compareTo(resultDTO.getTotalAmount()) == 0 ) && (BigDecimal.ZERO.compareTo(resultDTO.getTotalNumber()) == 0 )){
                continue;
            }
            // Must run before the row is filled. It sets completionNumber, completionRate,
            // currentLadder, totalCompletionRate, rebateAmount and, when a tier is not reached,
            // targetNumber on resultDTO.
            totalRebate = calculate(totalRebate, rule, resultDTO);
            PurchaseRebateProgressRuleDetail ruleDetail = new PurchaseRebateProgressRuleDetail();
            BeanUtils.copyProperties(rule, ruleDetail);
            ruleDetail.setId(null);
            ruleDetail.setCompletionRate(resultDTO.getCompletionRate());
            ruleDetail.setRuleNumber(progress.getRuleNumber());
            ruleDetail.setRuleName(progress.getRuleName());
            ruleDetail.setRuleItemNumber(rule.getItemNumber());
            String beginDate = DateUtil.format(progress.getBeginDate(), "yyyy-MM-dd");
            String endDate = DateUtil.format(progress.getEndDate(), "yyyy-MM-dd");
            ruleDetail.setSpecificTaskPeriod(beginDate + " - " + endDate);

            String rebateCondition = rule.getRebateCondition();
            ruleDetail.setBusinessId(rule.getId());
            if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)){
                ruleDetail.setRebateAmount(resultDTO.getRebateAmount());
            }else if(RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
                ruleDetail.setRebateQuantity(resultDTO.getRebateNumber());
            }
            ruleDetail.setCompletionNumber(resultDTO.getCompletionNumber());
            ruleDetail.setTargetNumber(resultDTO.getTargetNumber());
            ruleDetail.setTotalCompletionRate(resultDTO.getTotalCompletionRate());

            String rebateType = rule.getRebateType();
            StringBuilder rebateTask = new StringBuilder();
            rebateTask.append("返利商品");
            if(!StrUtil.isBlank(rebateType)){
                rebateTask.append(CalculationRebateTypeEnum.parse(rebateType).getDesc());
            }
            if(!StrUtil.isBlank(rebateCondition)){
                rebateTask.append(RebateConditionEnum.parse(rebateCondition).getDesc());
            }
            // Unlike the other passes, this text shows the actual purchased total rather than the
            // target, truncated to 6 decimals for quantity or 2 for amount. Example: a total
            // amount of 30000.999 prints as 30000.99.
            if(RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
                BigDecimal totalNumber = resultDTO.getTotalNumber().setScale(6, RoundingMode.DOWN);
                rebateTask.append(totalNumber);
            }else if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)){
                BigDecimal totalNumber = resultDTO.getTotalAmount().setScale(2, RoundingMode.DOWN);
                rebateTask.append(totalNumber);
            }

            // Appends the progressive approach description after a comma, then the fixed suffix.
            if(!StrUtil.isBlank(rule.getProgressiveApproach())){
                rebateTask.append(", ").append(RebateRuleProgressiveApproachEnum.parse(rule.getProgressiveApproach()).getDesc());
            }
            rebateTask.append("返利");
            //当前命中的阶梯
            CalculationSheetLadderVO currentLadder = resultDTO.getCurrentLadder();
            // currentLadder is the tier where calculateCompletionRate stopped: the first tier not
            // yet reached, or the last tier when all are reached. It stays as the callback left it
            // when the ladder list is empty.
            if (currentLadder!=null) {
                // A typed tier prints its type description followed by its rate value, with a
                // percent sign added for the rate type. An untyped tier lists each non-null part
                // (per-unit, rate, fixed) with its label and two trailing spaces.
                if (!StrUtil.isBlank(currentLadder.getType())) {
                    rebateTask.append(CalculationSheetLadderEnum.parse(currentLadder.getType()).getDesc());
                    if (CalculationSheetLadderEnum.RATE.getValue().equals(currentLadder.getType())) {
                        rebateTask.append( currentLadder.getRate()).append("%");
                    } else {
                        rebateTask.append(currentLadder.getRate());
                    }
                } else {
                    if (currentLadder.getUnion() != null) {
                        rebateTask.append(CalculationSheetLadderEnum.UNION.getDesc()).append(currentLadder.getUnion()).append("  ");
                    }
                    if (currentLadder.getRate() != null) {
                        rebateTask.append(CalculationSheetLadderEnum.RATE.getDesc()).append(currentLadder.getRate()).append("  ");
                    }
                    if (currentLadder.getFix() != null) {
                        rebateTask.append(CalculationSheetLadderEnum.FIX.getDesc()).append(currentLadder.getFix()).append("  ");
                    }
                }
            }
            // Both ladder fields receive identical text.
            ruleDetail.setRebateLadderTask(rebateTask.toString());
            ruleDetail.setCompletedLadderTask(rebateTask.toString());

            ruleDetailList.add(ruleDetail);
        }
        saveProgressRuleDetail(progress, ruleDetailList);

        return totalRebate;
    }



    /**
     * Supplement helper. It measures the purchased amount or quantity, chosen by the supplement's
     * condition (zero for any other condition), against the threshold value. Only when the
     * completion rate is exactly one does it evaluate the supplement's ladder using its
     * progressive approach. Returns the running total, raised by the ladder result or unchanged
     * when the threshold is not met.
     */
    private BigDecimal calculateSupplement(BigDecimal rebateAmount, PurchaseRebateRuleSupplement supplement, CalculationResultDTO resultDTO) {
        BigDecimal totalAmount = resultDTO.getTotalAmount();
        BigDecimal totalNumber = resultDTO.getTotalNumber();

        BigDecimal rebate = BigDecimal.ZERO;
        //返利条件 --> 金额
        if (RebateConditionEnum.AMOUNT.getValue().equals(supplement.getRebateCondition())) {
            rebate = totalAmount;
        }
        //返利条件 --> 数量
        else if (RebateConditionEnum.NUMBER.getValue().equals(supplement.getRebateCondition())) {
            rebate = totalNumber;
        }

        resultDTO.setCompletionNumber(rebate);
        resultDTO.setCompletionNumber(rebate);
        BigDecimal thresholdValue = supplement.getThresholdValue();

        // Sets targetNumber and completionRate; a rate of exactly 1 means the threshold is met.
        // Example: a fixed threshold of 1000 with 750 purchased gives a rate of 0.7500, so the
        // early return below skips the ladder and leaves rebateAmount as the callback set it.
        handleRebateMethod(resultDTO, rebate, thresholdValue, supplement.getRebateMethod());

        //未达成门槛值
        if(BigDecimal.ONE.compareTo(resultDTO.getCompletionRate()) != 0){
            return rebateAmount;
        }

        //追加阶梯计算
        String rebateLadder = supplement.getRebateLadder();
        //阶梯规则
        List<CalculationSheetLadderVO> sheetLadderVOList = JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);
        //递进方式
        String progressiveApproach = supplement.getProgressiveApproach();
        BigDecimal current = BigDecimal.ZERO;
        // With any approach other than the two handled here, the ladder rebate is zero. Both
        // calculations reverse the freshly parsed list in place, which affects only this call.
        if (RebateRuleProgressiveApproachEnum.FULLY_PROGRESSIVE.getValue().equals(progressiveApproach)) {
            current = fullyProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, supplement.getRebateForm());
        } else if (RebateRuleProgressiveApproachEnum.OVER_PROGRESSIVE.getValue().equals(progressiveApproach)) {
            current = overProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, supplement.getRebateForm());
        }
        // rebateAmount on the result holds this supplement's own rebate, which is read later for
        // the row's amount field.
        resultDTO.setRebateAmount(current);
        rebateAmount = rebateAmount.add(current);

        return rebateAmount;
    }


    /**
     * Threshold helper that derives completion only. It picks the amount or quantity by condition
     * (zero otherwise), stores it as completionNumber, lets handleRebateMethod set the target and
     * rate, and returns the running total untouched, so thresholds never add to the rebate.
     */
    private BigDecimal calculateThresholds(BigDecimal rebateAmount, PurchaseRebateRuleThreshold threshold, CalculationResultDTO resultDTO) {
        BigDecimal totalAmount = resultDTO.getTotalAmount();
        BigDecimal totalNumber = resultDTO.getTotalNumber();

        BigDecimal rebate = BigDecimal.ZERO;
        //返利条件 --> 金额
        if (RebateConditionEnum.AMOUNT.getValue().equals(threshold.getRebateCondition())) {
            rebate = totalAmount;
        }
        //返利条件 --> 数量
        else if (RebateConditionEnum.NUMBER.getValue().equals(threshold.getRebateCondition())) {
            rebate = totalNumber;
        }

        resultDTO.setCompletionNumber(rebate);
        BigDecimal thresholdValue = threshold.getThresholdValue();

        handleRebateMethod(resultDTO, rebate, thresholdValue, threshold.getRebateMethod());

        return rebateAmount;
    }

    /**
     * Sets targetNumber and completionRate from the threshold value and method; for any other
     * method both are left as they were. Rates use scale 4 with rounding mode 4, which is
     * BigDecimal.ROUND_HALF_UP.
     */
    private void handleRebateMethod(CalculationResultDTO resultDTO, BigDecimal rebate, BigDecimal thresholdValue, String rebateMethod){
        //固定值方式
        if (CalculationRebateMethodEnum.FIX.getValue().equals(rebateMethod)) {
            //判断完成率 (完成数量 - 门槛值计算)
            BigDecimal temp = rebate.subtract(thresholdValue);
            temp = handleScientificNotation(temp);
            // For the fixed method the target is the threshold value itself, and the rate becomes
            // 1 once completion reaches it. Example: threshold 1000 with completion 750 gives
            // 750/1000 = 0.7500; completion 1200 gives 1. Division happens only below the
            // threshold.
            resultDTO.setTargetNumber(thresholdValue);
            if (BigDecimal.ZERO.compareTo(temp) <= 0) {
                resultDTO.setCompletionRate(BigDecimal.ONE);
            } else {
                //完成率 = 完成数量 / 门槛值
                BigDecimal completionRate = rebate.divide(thresholdValue, 4, 4);
                resultDTO.setCompletionRate(completionRate);
            }
        } else if (CalculationRebateMethodEnum.RATE.getValue().equals(rebateMethod)) {
            // For the rate method the target is completion times the threshold value, so the rate
            // is 1 whenever the threshold value is at most 1 and completion is not negative.
            // Example: completion 200 with value 0.8 gives target 160 and rate 1; with value 1.2
            // the target is 240 and the rate is 200/240 = 0.8333.
            BigDecimal temp = rebate.multiply(thresholdValue);
            BigDecimal result = rebate.subtract(temp);
            result = handleScientificNotation(result);
            resultDTO.setTargetNumber(temp);
            if (BigDecimal.ZERO.compareTo(result) <= 0) {
                resultDTO.setCompletionRate(BigDecimal.ONE);
            } else {
                BigDecimal completionRate = rebate.divide(temp, 4, 4);
                resultDTO.setCompletionRate(completionRate);
            }
        }
    }


    //计算规则详情的返利部分
    private BigDecimal calculate(BigDecimal rebateAmount, PurchaseRebateRuleItem rule, CalculationResultDTO resultDTO) {
        // Uses the purchased amount or quantity, chosen by the rule's condition (zero otherwise),
        // as the completion count. It then derives tier completion, computes this item's ladder
        // rebate by the progressive approach, stores it as rebateAmount on the result, and returns
        // the running total plus that rebate.
        BigDecimal totalAmount = resultDTO.getTotalAmount();
        BigDecimal totalNumber = resultDTO.getTotalNumber();

        String rebateLadder = rule.getRebateLadder();
        //阶梯规则
        List<CalculationSheetLadderVO> sheetLadderVOList = JSON.parseArray(rebateLadder, CalculationSheetLadderVO.class);

        //返利条件 --> 金额
        BigDecimal completionCount = BigDecimal.ZERO;
        if (RebateConditionEnum.AMOUNT.getValue().equals(rule.getRebateCondition())) {
            completionCount = totalAmount;
        }
        //返利条件 --> 数量
        else if (RebateConditionEnum.NUMBER.getValue().equals(rule.getRebateCondition())) {
            completionCount = totalNumber;
        }
        resultDTO.setCompletionNumber(completionCount);

        // Must run before either progressive calculation: those reverse the list in place, while
        // completion rates walk the tiers in their stored order.
        calculateCompletionRate(sheetLadderVOList, resultDTO, completionCount);

        //递进方式
        String progressiveApproach = rule.getProgressiveApproach();
        BigDecimal current = BigDecimal.ZERO;
        if (RebateRuleProgressiveApproachEnum.FULLY_PROGRESSIVE.getValue().equals(progressiveApproach)) {
            current = fullyProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, rule.getRebateForm());
        } else if (RebateRuleProgressiveApproachEnum.OVER_PROGRESSIVE.getValue().equals(progressiveApproach)) {
            current = overProgressiveCalculation(sheetLadderVOList, totalAmount, totalNumber, rule.getRebateForm());
        }

        resultDTO.setRebateAmount(current);
        rebateAmount = rebateAmount.add(current);

        return rebateAmount;
    }


    /**
     * 递进方式-公允累计计算,(遍历阶梯规则, 采用命中的最大阶梯进行返利)
     * @param sheetLadderVOList
     * @param amount 总价
     * @param number 总数量
     * @return
     */
    private BigDecimal fullyProgressiveCalculation(List<CalculationSheetLadderVO> sheetLadderVOList, BigDecimal amount, BigDecimal number, String rebateForm) {
        // Pays on the single highest tier reached. The measured value is the quantity for physical
        // rebates, the amount for offset-payment or collection, and zero for other forms; tier max
        // values are read only for logging. Example: tiers with min 0, 10000 and 50000 at 1, 2 and
        // 3 percent, and an amount of 30000. After reversal, 50000 is skipped and 10000 matches,
        // giving 30000 × 2 × 0.01 = 600.00.
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal maxValue = BigDecimal.ZERO;
        //查看当前返利是否是实物(数量) / 抵货款/现金(金额)
        if(CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)){
            maxValue = number;
        }else if(CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) ||
                CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            maxValue = amount;
        }

        // Reverses the caller's list in place, so the loop tests tiers from last to first and
        // stops at the first whose min the value reaches; with tiers stored by ascending min, this
        // is the highest tier reached. A null min counts as zero, so such a tier matches any
        // non-negative value.
        Collections.reverse(sheetLadderVOList);
        CalculationSheetLadderVO fullVo = null;
        for (CalculationSheetLadderVO vo : sheetLadderVOList) {
            //阶梯的最小值
            BigDecimal min = vo.getMin() == null ? BigDecimal.ZERO : vo.getMin();
            //阶梯的最大值
            BigDecimal max = vo.getMax() == null ? BigDecimal.ZERO : vo.getMax();
            //maxValue值大于了最小值, 则以最小值所在的阶梯规则进行返利
            if (maxValue.compareTo(min) >= 0) {
                fullVo = vo;
                break;
            }else{
                log.info("rebate: " + " 返利值: " + maxValue + ",低于范围, min: " + min + "max: " + max);
            }
        }
        // When no tier is reached the result is zero, returned without the rounding below.
        if (fullVo == null) {
            return total;
        }

        //判断当前阶梯的规则是按照固定值,还是比例值方式返利
        if (CalculationSheetLadderEnum.FIX.getValue().equals(fullVo.getType())) {
            BigDecimal fix = fullVo.getFix() == null ? BigDecimal.ZERO : fullVo.getFix();
            total = total.add(fix);
        } else if (CalculationSheetLadderEnum.RATE.getValue().equals(fullVo.getType())) {
            // Rates are percentages: the value is multiplied by the rate and by 0.01. A null or
            // zero rate on a rate tier aborts the calculation with ELSBootException.
            BigDecimal rate = fullVo.getRate();
            if (rate == null || BigDecimal.ZERO.compareTo(rate) == 0) {
                throw new ELSBootException("比例值不能为0 ");
            }
            BigDecimal currency = maxValue.multiply(rate).multiply(new BigDecimal("0.01"));
            total = total.add(currency);
        } else if (CalculationSheetLadderEnum.UNION.getValue().equals(fullVo.getType())) {
            // A per-unit tier always multiplies the purchased quantity, even for amount-based
            // forms, and a zero unit value throws ELSBootException. Example: 120 units at 5 per
            // unit give 600.
            maxValue = number;
            BigDecimal union = fullVo.getUnion();
            if (BigDecimal.ZERO.compareTo(union) == 0) {
                throw new ELSBootException("每单位不能为0");
            }
            BigDecimal currency = maxValue.multiply(union);
            total = total.add(currency);
        } else {
            //固定值返利
            BigDecimal fixRebate = fullVo.getFix() == null ? BigDecimal.ZERO : fullVo.getFix();
            //比例值返利
            BigDecimal rateRebate = BigDecimal.ZERO;
            // An untyped tier adds every configured part: the fixed value, a rate part on the
            // form-based value, and a per-unit part on the quantity. The rate part is computed
            // before maxValue is switched to the quantity, so the two parts use different bases.
            // Null or zero rate and unit values contribute nothing instead of throwing.
            BigDecimal rate = fullVo.getRate();
            if (rate != null && BigDecimal.ZERO.compareTo(rate) != 0) {
                rateRebate = maxValue.multiply(rate).multiply(new BigDecimal("0.01"));
            }
            //每单位计算返利
            BigDecimal unionRebate = BigDecimal.ZERO;
            maxValue = number;
            BigDecimal union = fullVo.getUnion();
            if (union != null && BigDecimal.ZERO.compareTo(union) != 0) {
                unionRebate = maxValue.multiply(union);
            }
            total = total.add(fixRebate);
            total = total.add(rateRebate);
            total = total.add(unionRebate);
        }

        // Rounds half-up to 6 decimals for physical quantities and to 2 for money; other forms
        // keep their raw scale. Example: 600.005 becomes 600.01.
        if(CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)){
            total = total.setScale(6, BigDecimal.ROUND_HALF_UP);
        }else if(CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) ||
                CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            total = total.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        log.info("rebate:  final total : " + total);
        return total;
    }

    /**
     * 递进方式-差额累计计算
     * @param sheetLadderVOList
     * @param amount 总价
     * @param number 总数量
     * @return
     */
    private BigDecimal overProgressiveCalculation(List<CalculationSheetLadderVO> sheetLadderVOList, BigDecimal amount, BigDecimal number, String rebateForm){

        // Pays each reached tier on the slice of the value that lies above its min and is not
        // already claimed by a higher tier. Example: tiers with min 0, 10000 and 50000 at 1, 2 and
        // 3 percent, and an amount of 30000. Tier 50000 is skipped; tier 10000 gets 20000 × 2% =
        // 400; tier 0 gets 30000 − 0 − 20000 = 10000 × 1% = 100, for a total of 500.00.
        BigDecimal difference = BigDecimal.ZERO;
        //差额总和
        BigDecimal differenceTotal = BigDecimal.ZERO;
        //最终返利值
        BigDecimal total = BigDecimal.ZERO;

        // Same in-place reversal as the fully progressive method, so tiers are walked from last to
        // first; differenceTotal accumulates the slices already paid.
        Collections.reverse(sheetLadderVOList);
        for (CalculationSheetLadderVO vo : sheetLadderVOList) {
            //阶梯的最大值、最小值及返利参数
            BigDecimal max = vo.getMax() == null ? BigDecimal.ZERO : vo.getMax();
            BigDecimal min = vo.getMin() == null ? BigDecimal.ZERO : vo.getMin();
            BigDecimal rate = vo.getRate() == null ? BigDecimal.ZERO : vo.getRate();
            BigDecimal fix = vo.getFix() == null ? BigDecimal.ZERO : vo.getFix();
            BigDecimal union = vo.getUnion() == null ? BigDecimal.ZERO : vo.getUnion();

            //查看当前返利是否是实物(数量) / 抵货款/现金(金额)
            if(CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)){
                //起始值
                if (number.compareTo(min) < 0) {
                    log.info("rebate: " + "返利值: " + number + ",低于范围, min: " + min + "max: " + max);
                    continue;
                }
                // For physical rebates the slice is measured in quantity; tiers whose min exceeds
                // the quantity are skipped before any slice is taken.
                difference = number.subtract(min).subtract(differenceTotal);
                //差额数量
                difference = handleScientificNotation(difference);
            }else if(CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) ||
                    CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
                //起始值
                if (amount.compareTo(min) < 0) {
                    log.info("rebate: " + "返利值: " + amount + ",低于范围, min: " + min + "max: " + max);
                    continue;
                }
                // Amount-based slice for offset-payment and collection. For any other form,
                // difference stays zero, so every tier is skipped and the result is zero.
                difference = amount.subtract(min).subtract(differenceTotal);
                //差额金额
                difference = handleScientificNotation(difference);
            }
            differenceTotal = differenceTotal.add(difference);
            // A zero slice, such as a value exactly at a tier's min, earns nothing, not even that
            // tier's fixed value.
            if (BigDecimal.ZERO.compareTo(difference) == 0) {
                continue;
            }

            //判断当前阶梯的规则是按照固定值,还是比例值方式返利
            if (CalculationSheetLadderEnum.FIX.getValue().equals(vo.getType())) {
                // A fixed tier adds its fixed value once, whatever the size of the slice.
                total = total.add(fix);
                log.info("rebate: 按固定值进行返利, " + " fix: " + fix);
            } else if (CalculationSheetLadderEnum.RATE.getValue().equals(vo.getType())) {
                // A rate tier with a missing or zero rate is skipped rather than rejected, unlike
                // in the fully progressive method.
                if (BigDecimal.ZERO.compareTo(rate) == 0) {
                    continue;
                }

                BigDecimal currency = difference.multiply(rate).multiply(new BigDecimal("0.01"));

                total = total.add(currency);
                log.info("rebate: " + "按比例进行返利,  difference: " + difference + "  differenceTotal: " + differenceTotal + "   currency: " + currency + "rate: " + rate);
            }else if (CalculationSheetLadderEnum.UNION.getValue().equals(vo.getType())) {
                if (BigDecimal.ZERO.compareTo(union) == 0) {
                    continue;
                }
                // A per-unit tier multiplies the slice itself, which for amount-based forms is an
                // amount rather than a quantity.
                BigDecimal currency = difference.multiply(union);
                total = total.add(currency);
                log.info("rebate: " + "按每单位进行返利,  difference: " + difference + "  differenceTotal: " + differenceTotal + "   currency: " + currency + "  union: " + union);
            }else{
                //固定值返利
                BigDecimal fixRebate = vo.getFix() == null ? BigDecimal.ZERO : vo.getFix();
                //比例值返利
                BigDecimal rateRebate = BigDecimal.ZERO;
                // An untyped tier adds its fixed, rate and per-unit parts, all computed on the
                // same slice.
                if (rate != null && BigDecimal.ZERO.compareTo(rate) != 0) {
                    rateRebate = difference.multiply(rate).multiply(new BigDecimal("0.01"));
                }
                //每单位计算返利
                BigDecimal unionRebate = BigDecimal.ZERO;
                if (union != null && BigDecimal.ZERO.compareTo(union) != 0) {
                    unionRebate = difference.multiply(union);
                }
                total = total.add(fixRebate);
                total = total.add(rateRebate);
                total = total.add(unionRebate);
            }
        }

        // Same half-up rounding by form as the fully progressive method.
        if(CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)){
            total = total.setScale(6, BigDecimal.ROUND_HALF_UP);
        }else if(CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) ||
                CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            total = total.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        log.info("rebate: " + "final total : " + total);
        return total;
    }



    /**
     * Walks the tiers in stored order, recording each as currentLadder. Each reached tier adds 1
     * to the running total, and completionRate is set to that running count. The first unreached
     * tier sets completionRate to completion/min (scale 4, half-up), adds it to the total, sets
     * targetNumber to its min and stops. Example: mins 0, 10000 and 50000 with completion 30000
     * give completionRate 0.6000, totalCompletionRate 2.6000 and target 50000.
     */
    public void calculateCompletionRate(List<CalculationSheetLadderVO> sheetLadderVOList, CalculationResultDTO resultDTO, BigDecimal completionCount) {
        BigDecimal totalCompletionRate = BigDecimal.ZERO;
        for(CalculationSheetLadderVO ladderVO : sheetLadderVOList){
            //阶梯的最小值
            BigDecimal min = ladderVO.getMin() == null ? BigDecimal.ZERO : ladderVO.getMin();
            //计算阶梯完成率: 完成数量 - 当前阶梯门槛值
            BigDecimal temp = completionCount.subtract(min);
            temp = handleScientificNotation(temp);
            resultDTO.setCurrentLadder(ladderVO);
            if (BigDecimal.ZERO.compareTo(temp) <= 0) {
                // When every tier is reached, completionRate ends up equal to the tier count and
                // targetNumber is left unchanged.
                totalCompletionRate = totalCompletionRate.add(BigDecimal.ONE);
                resultDTO.setCompletionRate(totalCompletionRate);
            }else{
                //完成率 = 完成数量 / 阶梯门槛值
                BigDecimal currentCompletionRate = completionCount.divide(min, 4, 4);
                totalCompletionRate = totalCompletionRate.add(currentCompletionRate);
                resultDTO.setCompletionRate(currentCompletionRate);
                resultDTO.setTargetNumber(min);
                break;
            }
        }
        resultDTO.setTotalCompletionRate(totalCompletionRate);
    }


    /**
     * 将 0E-10 这种数值转换成0
     * @param number
     * @return
     */
    protected BigDecimal handleScientificNotation(BigDecimal number){
        // Any value numerically equal to zero, whatever its scale, is replaced by BigDecimal.ZERO,
        // so later arithmetic and logging do not carry a scaled zero such as 0E-10; all other
        // values pass through unchanged.
        return number.compareTo(BigDecimal.ZERO) == 0 ? BigDecimal.ZERO : number;
    }

    //计算出返利对账单的生效时间 --> 依据规则的返利结算周期计算
    protected Date handleCalculationSheetEndDate(String rebateSettlementCycle, Date endDate){
        // Maps the settlement cycle to the effective date of the reconciliation sheet by applying
        // the matching DateUtils helper to endDate. The random cycle, and any unrecognised or null
        // cycle, yield null.
        Date calculationSheetEndDate = null;
        //结算周期-随机
        if(RebateRuleSettlementCycleEnum.RANDOM.getValue().equals(rebateSettlementCycle)){
            return null;
        }
        //返利对账单的生效时间
        //结算周期-月
        if(RebateRuleSettlementCycleEnum.MONTH.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getMonth(endDate);
        }
        //结算周期-季
        else if(RebateRuleSettlementCycleEnum.QUARTER.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getQuarter(endDate);
        }
        //结算周期-半年
        else if(RebateRuleSettlementCycleEnum.HALF_YEAR.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getHalfYear(endDate);
        }
        //结算周期-年
        else if(RebateRuleSettlementCycleEnum.YEAR.getValue().equals(rebateSettlementCycle)){
            calculationSheetEndDate = DateUtils.getYear(endDate);
        }

        return calculationSheetEndDate;
    }




    /**
     * Links each row to the progress header by its id, so the header must already have an id
     * before calculateAll runs. It then passes each row and the header to SysUtil.setSysParam and
     * saves the list in batches of 2000. An empty or null list writes nothing.
     */
    private void saveProgressSupplement(PurchaseRebateProgress purchaseRebateProgress, List<PurchaseRebateProgressSupplement> rebateProgressSupplements) {
        if(CollectionUtils.isEmpty(rebateProgressSupplements)){
            return;
        }

        for (PurchaseRebateProgressSupplement entity : rebateProgressSupplements) {
            entity.setHeadId(purchaseRebateProgress.getId());
            SysUtil.setSysParam(entity, purchaseRebateProgress);
        }


        supplementService.saveBatch(rebateProgressSupplements, 2000);
    }

    /**
     * Same steps as for supplements, applied to rule-item rows.
     */
    private void saveProgressRuleDetail(PurchaseRebateProgress purchaseRebateProgress, List<PurchaseRebateProgressRuleDetail> rebateProgressRuleDetails) {
        if(CollectionUtils.isEmpty(rebateProgressRuleDetails)){
            return;
        }

        for (PurchaseRebateProgressRuleDetail entity : rebateProgressRuleDetails) {
            entity.setHeadId(purchaseRebateProgress.getId());
            SysUtil.setSysParam(entity, purchaseRebateProgress);
        }

        ruleDetailService.saveBatch(rebateProgressRuleDetails, 2000);
    }

    /**
     * Same steps as for supplements, applied to threshold rows.
     */
    private void saveProgressThreshold(PurchaseRebateProgress purchaseRebateProgress, List<PurchaseRebateProgressThreshold> rebateProgressThresholds) {
        if(CollectionUtils.isEmpty(rebateProgressThresholds)){
            return;
        }

        for (PurchaseRebateProgressThreshold entity : rebateProgressThresholds) {
            entity.setHeadId(purchaseRebateProgress.getId());
            SysUtil.setSysParam(entity, purchaseRebateProgress);
        }

        thresholdService.saveBatch(rebateProgressThresholds, 2000);
    }

}
