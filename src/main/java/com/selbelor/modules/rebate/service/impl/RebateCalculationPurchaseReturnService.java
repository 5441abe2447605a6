/*
 * Calculates purchase-return rebates by filling in the base calculation service's before/after
 * hooks for three kinds of rule: the rule detail, the threshold and the supplement. Each
 * before-hook turns the rule and sheet into a voucher query and fetches the matching voucher items
 * over RPC. It then totals their amount or quantity into a CalculationResultDTO and keeps the
 * items as its obj. The matching after-hook reads those items back from the same DTO, builds one
 * calculate-detail row and appends it to the caller's list. That row names the distinct products,
 * takes the DTO's rebate amount as a quantity or an amount depending on the sheet's rebate form,
 * and carries a summary text. handleGoodRebate reuses the same totalling for the items of one
 * material.
 */
package com.selbelor.modules.rebate.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.delivery.api.dto.PurchaseRebateVoucherDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.delivery.api.service.PurchaseVoucherItemRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheet;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetCalculateDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleSupplement;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleThreshold;
import com.selbelor.modules.rebate.enumerate.CalculationRebateFormEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateMethodEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebatePayTypeEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateProjectEnum;
import com.selbelor.modules.rebate.enumerate.CalculationRebateTypeEnum;
import com.selbelor.modules.rebate.enumerate.PricingBasisEnum;
import com.selbelor.modules.rebate.enumerate.RebateConditionEnum;
import com.selbelor.modules.rebate.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.rebate.rpc.SupplierLocalRpcService;
import com.selbelor.modules.rebate.vo.CalculationResultDTO;
import com.selbelor.modules.rebate.vo.GoodLadderVO;
import com.selbelor.modules.rebate.vo.GoodRebateVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.google.common.collect.Lists;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 退货返利计算
 */
@Slf4j
@Service
public class RebateCalculationPurchaseReturnService extends PurchaseRebateCalculationService {

    /**
     * Resolves product ids stored on rules into material numbers, both for the voucher query and
     * for the per-material totals in handleGoodRebate.
     */
    @Autowired
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadLocalRpcService;

    /**
     * Resolves supplier ids from a rule's source restriction into the account codes the voucher
     * query filters on.
     */
    @Autowired
    private SupplierLocalRpcService supplierLocalRpcService;


    /**
     * 计算返利前处理 , 获取满足条件的凭证清单
     * @param sheet
     * @param rule
     * @return
     */
    @Override
    protected CalculationResultDTO beforeCalculate(PurchaseRebateCalculationSheet sheet, PurchaseRebateCalculationSheetRuleDetail rule) {
        // With no vouchers this DTO is returned with no obj and no totals set, so afterCalculate
        // parses nothing and adds no detail row.
        CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO = new CalculationResultDTO<>();
        // 获取满足条件的凭证清单
        List<PurchaseVoucherItemDTO> voucherItems = this.getPurchaseVoucherItem(sheet , rule);
        // The full voucher list is serialized into the log, once per rule.
        log.info("rebate:  rule get voucher list , ruleId : , {} ,  data : {} ", rule.getId(), JSON.toJSONString(voucherItems));

        // 校验计算规则是否匹配对应的返利条件凭证
        if (CollectionUtils.isEmpty(voucherItems)) {
            log.info("规则 ,{} 没有对应凭证单 ", rule.getId());
            return resultDTO;
        }
        // Totals come from the rule's own condition, pricing basis, price judgment and assessment
        // price; see handleTotalAmountOrNumber for which of totalAmount and totalNumber each
        // combination fills.
        this.handleTotalAmountOrNumber(resultDTO, voucherItems, rule.getRebateCondition(), rule.getPricingBasis(), rule.getPriceJudgment(), rule.getAssessmentPrice());

        // The items are kept on the DTO so afterCalculate and handleGoodRebate can read them again
        // later.
        resultDTO.setObj(voucherItems);
        return resultDTO;
    }


    /**
     * 计算返利 , 拼装 计算明细对象
     * @param sheet
     * @param detailList
     * @param rule
     * @param dto
     */
    @Override
    protected void afterCalculate(PurchaseRebateCalculationSheet sheet,
                                  List<PurchaseRebateCalculationSheetCalculateDetail> detailList,
                                  PurchaseRebateCalculationSheetRuleDetail rule,
                                  CalculationResultDTO dto) {
        // 解析对象
        List<PurchaseVoucherItemDTO> voucherItems = JSON.parseArray(JSON.toJSONString(dto.getObj()), PurchaseVoucherItemDTO.class);
        // dto is a raw type, so obj is converted back through JSON into typed items. A null or
        // empty result means the before-hook found no vouchers, and then no detail row is written.
        if (CollectionUtils.isEmpty(voucherItems)) {
            return;
        }

        // 应返利数量(采购实物返利) / 应返利金额(采购冲款返利 , 采购返利托收单)
        BigDecimal rebateAmount = dto.getRebateAmount();
        // 根据返利形式 , 设置返利金额/数量
        String rebateForm = sheet.getRebateForm();

        // The distinct product list is built here; the row is tagged as the DETAIL project so it
        // can be told apart from threshold and supplement rows.
        PurchaseRebateCalculationSheetCalculateDetail calculateDetail = buildCalculateDetail(voucherItems, rule.getRuleNumber(), CalculationRebateProjectEnum.DETAIL);
        // 设置数量
        if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)) {
            // For the physical form the DTO's rebate amount is recorded as a quantity. A rebate
            // form that matches none of the three checked values leaves both the quantity and the
            // amount unset on the row.
            calculateDetail.setRebateQuantity(rebateAmount);
        }else if (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            // Offset-payment and collection forms record the same DTO value as a money amount.
            calculateDetail.setRebateAmount(rebateAmount);
        }

        // 查询凭证管理表，共0条记录, 返利商品采购资金金额 : 0.00
        String rebateType = StrUtil.isBlank(rule.getRebateType()) ? CalculationRebateTypeEnum.PURCHASE_RETURN.getValue() : rule.getRebateType();
        // A blank condition is treated as AMOUNT, both for the label and for choosing which total
        // to print below.
        String rebateCondition = StrUtil.isBlank(rule.getRebateCondition()) ? RebateConditionEnum.AMOUNT.getValue() : rule.getRebateCondition();

        // The text has no separator between the description labels and the figure. For example, 3
        // items give "查询凭证管理表，共3条记录, 返利商品" followed by the two descriptions and then the figure.
        String detail = "查询凭证管理表，共" + voucherItems.size() + "条记录, " + "返利商品" + CalculationRebateTypeEnum.parse(rebateType).getDesc() + RebateConditionEnum.parse(rebateCondition).getDesc();
        if (RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
            // Quantities are truncated, not rounded, to six places: 12.3456789 becomes 12.345678.
            detail += dto.getTotalNumber().setScale(6, BigDecimal.ROUND_DOWN);
        }else if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)) {
            // Amounts are truncated to two places: 10.239 becomes 10.23. A condition that is
            // neither NUMBER nor AMOUNT appends no figure at all.
            detail += dto.getTotalAmount().setScale(2 , BigDecimal.ROUND_DOWN);
        }

        calculateDetail.setDetail(detail);
        // Both completion rates are copied from the DTO unchanged; this class never computes them.
        calculateDetail.setCompletionRate(dto.getCompletionRate());
        calculateDetail.setTotalCompletionRate(dto.getTotalCompletionRate());
        // The row is appended to the caller's list; nothing is returned.
        detailList.add(calculateDetail);
    }


    /**
     * 计算返利(门槛) - 拼装 计算明细对象
     * @param sheet
     * @param detailList
     * @param threshold
     * @param dto
     */
    @Override
    protected void afterCalculateThreshold(PurchaseRebateCalculationSheet sheet, List<PurchaseRebateCalculationSheetCalculateDetail> detailList, PurchaseRebateCalculationSheetRuleThreshold threshold, CalculationResultDTO dto) {
        // 解析对象
        List<PurchaseVoucherItemDTO> voucherItems = JSON.parseArray(JSON.toJSONString(dto.getObj()), PurchaseVoucherItemDTO.class);
        // Same early exit as afterCalculate: without vouchers from beforeCalculateThreshold, no
        // threshold row is added.
        if (CollectionUtils.isEmpty(voucherItems)) {
            return;
        }

        // 应返利数量(采购实物返利) / 应返利金额(采购冲款返利 , 采购返利托收单)
        BigDecimal rebateAmount = dto.getRebateAmount();
        // 根据返利形式 , 设置返利金额/数量
        String rebateForm = sheet.getRebateForm();

        // Tagged as the THRESHOLD project.
        PurchaseRebateCalculationSheetCalculateDetail calculateDetail = buildCalculateDetail(voucherItems, threshold.getRuleNumber(), CalculationRebateProjectEnum.THRESHOLD);
        // 设置数量
        if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)) {
            calculateDetail.setRebateQuantity(rebateAmount);
        }else if (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            calculateDetail.setRebateAmount(rebateAmount);
        }

        // 查询凭证管理表，共0条记录, 返利商品采购资金金额/数量 : 0.00 / 800 , 门槛商品调拨资金金额/数量: 0/0 , 门槛值: xx
        String rebateType = StrUtil.isBlank(threshold.getRebateType()) ? CalculationRebateTypeEnum.PURCHASE_RETURN.getValue() : threshold.getRebateType();
        // A blank condition defaults to AMOUNT, as in the rule-detail path.
        String rebateCondition = StrUtil.isBlank(threshold.getRebateCondition()) ? RebateConditionEnum.AMOUNT.getValue() : threshold.getRebateCondition();
        // A blank pay type defaults to wire transfer; the pay type only feeds the label text.
        String payType = StrUtil.isBlank(threshold.getPayType()) ? CalculationRebatePayTypeEnum.WIRE_TRANSFER.getValue() : threshold.getPayType();

        // This prefix ends with a comma but no trailing space, so later parts are joined directly
        // onto it.
        String detail = "查询凭证管理表，共" + voucherItems.size() + "条记录,";
        if (CalculationRebateMethodEnum.RATE.getValue().equals(threshold.getRebateMethod())) {
            // Under the RATE method the rebate-goods figure always prints totalAmount at two
            // places, even when the condition is NUMBER.
            detail += " 返利商品" + CalculationRebateTypeEnum.parse(rebateType).getDesc() + RebateConditionEnum.parse(rebateCondition).getDesc() + ": " + dto.getTotalAmount().setScale(2 , BigDecimal.ROUND_DOWN);
        }

        // The threshold-goods label combines the pay type, rebate type and condition descriptions;
        // the figure after it follows the condition, just as in afterCalculate.
        detail += "门槛商品" + CalculationRebatePayTypeEnum.parse(payType).getDesc() + CalculationRebateTypeEnum.parse(rebateType).getDesc() + RebateConditionEnum.parse(rebateCondition).getDesc()  + ": ";
        if (RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
            detail += dto.getTotalNumber().setScale(6, BigDecimal.ROUND_DOWN);
        }else if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)) {
            detail += dto.getTotalAmount().setScale(2 , BigDecimal.ROUND_DOWN);
        }
        if (CalculationRebateMethodEnum.FIX.getValue().equals(threshold.getRebateMethod())) {
            // The threshold value is shown only for the FIX method, because under RATE the text
            // already shows the rebate-goods figure.
            detail += ", 门槛值: " + threshold.getThresholdValue();
        }

        calculateDetail.setDetail(detail);
        calculateDetail.setCompletionRate(dto.getCompletionRate());
        // As in the other after-hooks, the completion rates come straight from the DTO.
        calculateDetail.setTotalCompletionRate(dto.getTotalCompletionRate());
        detailList.add(calculateDetail);
    }

    /**
     * 计算返利(门槛) - 前处理
     * @param sheet
     * @param threshold
     * @return
     */
    @Override
    protected CalculationResultDTO beforeCalculateThreshold(PurchaseRebateCalculationSheet sheet, PurchaseRebateCalculationSheetRuleThreshold threshold) {
        // Mirrors beforeCalculate, but the voucher query is built from the threshold's fields
        // rather than a rule detail's.
        CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO = new CalculationResultDTO<>();
        // 获取满足条件的凭证清单
        List<PurchaseVoucherItemDTO> voucherItems = getPurchaseVoucherItemByThreshold(sheet , threshold);
        // The sheet id is logged too, so threshold queries can be traced back to their sheet.
        log.info("rebate: sheetId : {} ,  rule get voucher list , thresholdId : , {} ,  data : {} ", sheet.getId() , threshold.getId() , JSON.toJSONString(voucherItems));
        // 校验计算规则是否匹配对应的返利条件凭证
        if (CollectionUtils.isEmpty(voucherItems)) {
            log.info("门槛id: {} 没有对应凭证单 ", threshold.getId());
            return resultDTO;
        }

        // The threshold's own condition, pricing basis, price judgment and assessment price decide
        // the totals.
        this.handleTotalAmountOrNumber(resultDTO, voucherItems, threshold.getRebateCondition(), threshold.getPricingBasis(), threshold.getPriceJudgment() , threshold.getAssessmentPrice());
        // The items are stored for afterCalculateThreshold to read back.
        resultDTO.setObj(voucherItems);
        return resultDTO;
    }

    /**
     * 计算返利(追加返利) - 前处理
     * @param sheet
     * @param supplement
     * @return
     */
    @Override
    protected CalculationResultDTO beforeCalculateSupplement(PurchaseRebateCalculationSheet sheet, PurchaseRebateCalculationSheetRuleSupplement supplement) {
        // Mirrors beforeCalculate for supplement rules; an empty query result returns a DTO with
        // no obj.
        CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO = new CalculationResultDTO<>();
        // 获取满足条件的凭证清单
        List<PurchaseVoucherItemDTO> voucherItems = this.getPurchaseVoucherItemBySupplement(sheet , supplement);
        // The supplement id is logged under the "ruleId" label.
        log.info("rebate:  rule get voucher list , ruleId : , {} ,  data : {} ", supplement.getId(), JSON.toJSONString(voucherItems));

        // 校验计算规则是否匹配对应的返利条件凭证
        if (CollectionUtils.isEmpty(voucherItems)) {
            log.info("规则 ,{} 没有对应凭证单 ", supplement.getId());
            return resultDTO;
        }

        // The supplement's own pricing settings decide the totals.
        this.handleTotalAmountOrNumber(resultDTO, voucherItems, supplement.getRebateCondition(), supplement.getPricingBasis(), supplement.getPriceJudgment(), supplement.getAssessmentPrice());

        // The items are stored for afterCalculateSupplement to read back.
        resultDTO.setObj(voucherItems);
        return resultDTO;
    }

    /**
     * 计算返利(追加返利) - 后处理
     * @param sheet
     * @param detailList
     * @param supplement
     * @param dto
     */
    @Override
    protected void afterCalculateSupplement(PurchaseRebateCalculationSheet sheet, List<PurchaseRebateCalculationSheetCalculateDetail> detailList, PurchaseRebateCalculationSheetRuleSupplement supplement, CalculationResultDTO dto) {
        // 解析对象
        List<PurchaseVoucherItemDTO> voucherItems = JSON.parseArray(JSON.toJSONString(dto.getObj()), PurchaseVoucherItemDTO.class);
        // No supplement row is written unless beforeCalculateSupplement found vouchers.
        if (CollectionUtils.isEmpty(voucherItems)) {
            return;
        }

        // 应返利数量(采购实物返利) / 应返利金额(采购冲款返利 , 采购返利托收单)
        BigDecimal rebateAmount = dto.getRebateAmount();
        // 根据返利形式 , 设置返利金额/数量
        String rebateForm = sheet.getRebateForm();

        // Tagged as the SUPPLEMENT project.
        PurchaseRebateCalculationSheetCalculateDetail calculateDetail = buildCalculateDetail(voucherItems, supplement.getRuleNumber(), CalculationRebateProjectEnum.SUPPLEMENT);
        // 设置数量
        if (CalculationRebateFormEnum.PHYSICAL.getValue().equals(rebateForm)) {
            calculateDetail.setRebateQuantity(rebateAmount);
        }else if (CalculationRebateFormEnum.OFFSET_PAYMENT.getValue().equals(rebateForm) || CalculationRebateFormEnum.COLLECTION.getValue().equals(rebateForm)){
            calculateDetail.setRebateAmount(rebateAmount);
        }

        // 查询凭证管理表，共0条记录, + 返利商品采购资金金额 : 0.00 , 追加返利采购资金金额 : 0.00
        String rebateType = StrUtil.isBlank(supplement.getRebateType()) ? CalculationRebateTypeEnum.PURCHASE_RETURN.getValue() : supplement.getRebateType();
        // A blank condition defaults to AMOUNT here too.
        String rebateCondition = StrUtil.isBlank(supplement.getRebateCondition()) ? RebateConditionEnum.AMOUNT.getValue() : supplement.getRebateCondition();

        // This prefix also ends with a comma and no space.
        String detail = "查询凭证管理表，共" + voucherItems.size() + "条记录,";
        // Under RATE, the rebate-goods figure follows the condition, unlike the threshold text,
        // which always prints the amount.
        if (CalculationRebateMethodEnum.RATE.getValue().equals(supplement.getRebateMethod())) {
            detail += " 返利商品" + CalculationRebateTypeEnum.parse(rebateType).getDesc() + RebateConditionEnum.parse(rebateCondition).getDesc() + ": ";
            if (RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
                detail += dto.getTotalNumber().setScale(6, BigDecimal.ROUND_DOWN);
            }else if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)) {
                detail += dto.getTotalAmount().setScale(2 , BigDecimal.ROUND_DOWN);
            }
        }

        // The supplement figure prints the same total as the rebate-goods figure above, because
        // both read the same DTO fields.
        detail += "追加返利" + CalculationRebateTypeEnum.parse(rebateType).getDesc() + RebateConditionEnum.parse(rebateCondition).getDesc() + ": ";
        if (RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)){
            detail += dto.getTotalNumber().setScale(6, BigDecimal.ROUND_DOWN);
        }else if(RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)) {
            detail += dto.getTotalAmount().setScale(2 , BigDecimal.ROUND_DOWN);
        }
        if (CalculationRebateMethodEnum.FIX.getValue().equals(supplement.getRebateMethod())) {
            // The supplement's threshold value is shown only under the FIX method.
            detail += ", 门槛值: " + supplement.getThresholdValue();
        }

        calculateDetail.setDetail(detail);
        calculateDetail.setCompletionRate(dto.getCompletionRate());
        calculateDetail.setTotalCompletionRate(dto.getTotalCompletionRate());
        // Exactly one row is added per supplement that has vouchers.
        detailList.add(calculateDetail);
    }

    /**
     * 构建计算明细, 汇总去重后的返利商品
     * @param voucherItems
     * @param ruleNumber
     * @param calculationRebateProject
     * @return
     */
    private PurchaseRebateCalculationSheetCalculateDetail buildCalculateDetail(List<PurchaseVoucherItemDTO> voucherItems, String ruleNumber, CalculationRebateProjectEnum calculationRebateProject) {
        // A new detail row is built on each call; the caller fills in the rebate figures and the
        // text afterwards.
        PurchaseRebateCalculationSheetCalculateDetail calculateDetail = new PurchaseRebateCalculationSheetCalculateDetail();
        calculateDetail.setRuleNumber(ruleNumber);
        calculateDetail.setCalculateProject(calculationRebateProject.getValue());
        // 返利商品去重 
        Set<String> material = new HashSet<>();
        StringJoiner sj =new StringJoiner("、");
        for (PurchaseVoucherItemDTO voucherItem : voucherItems) {
            // For example, items for A/001, A/001 and B/002 give the list "A(001)、B(002)", in
            // first-seen order.
            String key = voucherItem.getMaterialName() + "-" +voucherItem.getMaterialNumber();
            if (material.contains(key)) {
                continue;
            }
            material.add(key);
            sj .add(voucherItem.getMaterialName()+ "(" +voucherItem.getMaterialNumber()+ ")" );
        }
        // An item with a null name or number still shows up, as the text "null" inside the entry.
        calculateDetail.setRebateProduct(sj.toString());
        return calculateDetail;
    }


    /**
     * 总价或者总数量的计算处理
     * @param resultDTO
     * @param voucherItems
     * @param rebateCondition
     * @param pricingBasis
     * @param priceJudgment
     * @param assessmentPrice
     */
    private void handleTotalAmountOrNumber(
            CalculationResultDTO<List<PurchaseVoucherItemDTO>> resultDTO,
            List<PurchaseVoucherItemDTO> voucherItems, String rebateCondition,
            String pricingBasis, BigDecimal priceJudgment, BigDecimal assessmentPrice) {
        // 总价 - 对应金额
        BigDecimal totalAmount = BigDecimal.ZERO;
        // 总数量
        BigDecimal totalNumber = BigDecimal.ZERO;
        // Sums every non-null voucher quantity with no regard to loan direction. This unsigned
        // total is used only by the ASSESSMENT_PRICE and NUMBER cases. BigDecimal addition is
        // exact and associative, so the parallel stream gives the same sum as a sequential one.
        BigDecimal totalVoucherQuantity = voucherItems.parallelStream()
                .filter(item -> item.getVoucherQuantity() != null)
                .map(PurchaseVoucherItemDTO::getVoucherQuantity)
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        // 若返利条件为金额，
        if (RebateConditionEnum.AMOUNT.getValue().equals(rebateCondition)) {
            // PRICE basis: each item's unit price is used, and items are included or skipped one
            // by one against the price judgment.
            if (PricingBasisEnum.PRICE.getValue().equals(pricingBasis)) {
                for (PurchaseVoucherItemDTO item : voucherItems) {
                    // 判断订单金额不为空，且交货单数量不为空，且（价格判断为空或者 订单金额大于等于价格判断）
                    totalAmount = handlePriceJudgmentAmount(priceJudgment
                            , item, item.getPrice(), totalAmount);
                    // Under the AMOUNT condition, totalNumber is also built, signed by loan
                    // direction, and filtered by the same price judgment as the amount.
                    totalNumber = handlePriceJudgmentNumber(priceJudgment
                            , item, item.getPrice(), totalNumber);
                }
            } else if (PricingBasisEnum.NET_PRICE.getValue().equals(pricingBasis)) {
                // NET_PRICE basis: same as PRICE, but using each item's net price.
                for (PurchaseVoucherItemDTO item : voucherItems) {
                    totalAmount = handlePriceJudgmentAmount(priceJudgment
                            , item, item.getNetPrice(), totalAmount);
                    totalNumber = handlePriceJudgmentNumber(priceJudgment
                            , item, item.getNetPrice(), totalNumber);
                }
            }else if(PricingBasisEnum.ASSESSMENT_PRICE.getValue().equals(pricingBasis)){
                // ASSESSMENT_PRICE basis: one assessment price is applied to the whole unsigned
                // quantity, so 40 units at 2.5 give 100. assessmentPrice is compared directly
                // here, so it must be non-null on this path. totalNumber stays zero in this case.
                if (BigDecimal.ZERO.compareTo(totalVoucherQuantity) != 0 && BigDecimal.ZERO.compareTo(assessmentPrice) != 0) {
                    totalAmount = totalVoucherQuantity.multiply(assessmentPrice);
                }
            }
        } else if (RebateConditionEnum.NUMBER.getValue().equals(rebateCondition)) {
            // NUMBER condition: the unsigned quantity sum is used and totalAmount stays zero. Any
            // other condition, or an unrecognised pricing basis, leaves both totals at zero.
            totalNumber = totalVoucherQuantity;
        }

        // 返利商品采购资金金额
        resultDTO.setTotalAmount(totalAmount);
        // Both totals are always written, which replaces any earlier totals on the same DTO;
        // handleGoodRebate depends on this.
        resultDTO.setTotalNumber(totalNumber);
    }


    /**
     * Adds one item's signed amount to the running amount and returns the new total. An item with
     * a null price or null quantity is passed over unchanged.
     */
    private BigDecimal handlePriceJudgmentAmount(BigDecimal priceJudgment, PurchaseVoucherItemDTO item, BigDecimal price, BigDecimal amount) {
        // 判断订单金额不为空，且交货单数量不为空，且（价格判断为空或者 订单金额大于等于价格判断）
        if (price != null && item.getVoucherQuantity() != null) {
            // A null or zero price judgment turns the filter off. Otherwise an item priced below
            // the judgment is skipped: with a judgment of 6, an item priced 5 adds nothing.
            boolean flag = priceJudgment != null && (BigDecimal.ZERO.compareTo(priceJudgment) != 0) && (price.compareTo(priceJudgment) < 0);
            if (flag) {
                log.info("rebate: 金额为: " + price + "  价格判断为: " + priceJudgment);
                return amount;
            }

            // A loan direction other than "+" or "-" leaves both parts at zero, so that item adds
            // nothing.
            BigDecimal positiveAmount = BigDecimal.ZERO;
            BigDecimal negativeAmount = BigDecimal.ZERO;
            // "+" 正  ; "-"负
            if ("+".equals(item.getLoanDirection())) {
                positiveAmount = price.multiply(item.getVoucherQuantity());
            }
            if ("-".equals(item.getLoanDirection())) {
                negativeAmount = price.multiply(item.getVoucherQuantity());
            }

            // "-" items subtract: price 5 with quantity 4 and direction "-" lowers the running
            // amount by 20.
            BigDecimal current = positiveAmount.subtract(negativeAmount);
            current = handleScientificNotation(current);
            // The result is passed through the base class's handleScientificNotation before it is
            // added.
            amount =   amount.add(current);
        }
        return amount;
    }


    /**
     * The quantity counterpart of handlePriceJudgmentAmount. It applies the same null checks and
     * price filter but adds the signed quantity instead of price times quantity, so items skipped
     * for price drop out of both totals together.
     */
    private BigDecimal handlePriceJudgmentNumber(BigDecimal priceJudgment, PurchaseVoucherItemDTO item, BigDecimal price, BigDecimal number) {
        // 判断订单金额不为空，且交货单数量不为空，且（价格判断为空或者 订单金额大于等于价格判断）
        if (price != null && item.getVoucherQuantity() != null) {

            boolean flag = priceJudgment != null && (BigDecimal.ZERO.compareTo(priceJudgment) != 0) && (price.compareTo(priceJudgment) < 0);
            if (flag) {
                log.info("rebate: 金额为: " + price + "  价格判断为: " + priceJudgment);
                return number;
            }

            BigDecimal positiveNumber = BigDecimal.ZERO;
            BigDecimal negativeNumber = BigDecimal.ZERO;
            // "+" 正  ; "-"负
            if ("+".equals(item.getLoanDirection())) {
                // A "+" item adds its full quantity.
                positiveNumber = item.getVoucherQuantity();
            }
            if ("-".equals(item.getLoanDirection())) {
                // A "-" item subtracts its quantity, so returns cancel out purchases of the same
                // size.
                negativeNumber = item.getVoucherQuantity();
            }

            BigDecimal current = positiveNumber.subtract(negativeNumber);
            current = handleScientificNotation(current);
            // The quantity also passes through handleScientificNotation before it is added.
            number = number.add(current);
        }
        return number;
    }

    /**
     * 获取对应的满足条件的凭证清单
     * @param sheet
     * @param rule
     * @return
     */
    private List<PurchaseVoucherItemDTO> getPurchaseVoucherItem(PurchaseRebateCalculationSheet sheet, PurchaseRebateCalculationSheetRuleDetail rule) {
        // Builds the voucher query for a rule detail. Filters left unset here (no products, no
        // source restriction) are simply absent from the query.
        PurchaseRebateVoucherDTO dto = new PurchaseRebateVoucherDTO();
        // 获取返利结算周期对应的实际结算期间
        Date calculationSheetEndDate = this.handleCalculationSheetEndDate(rule.getRebateSettlementCycle() , sheet.getEndDate());

        // The product ids are resolved to material numbers; if the lookup finds none, the query
        // gets no product filter at all.
        String rebateProduct = rule.getRebateProduct();
        this.handleProducts(dto, rebateProduct);

        // The supplier ids are resolved to account codes in the same way.
        String sourceRestriction = rule.getSourceRestriction();
        this.handleSourceRestriction(dto, sourceRestriction);

        // Rule dates and sheet dates are both sent; the sheet end date may have been replaced by
        // the settlement-cycle date worked out by the base class.
        dto.setRuleBeginDate(rule.getBeginDate());
        dto.setRuleEndDate(rule.getEndDate());
        dto.setSheetBeginDate(sheet.getBeginDate());
        dto.setSheetEndDate(calculationSheetEndDate);
        // 规则参数 - 币种
        dto.setCurrency(rule.getCurrency());

        // 手动滚动校验 , 校验"返利结算周期"不为滚动时(未选择), 均为固定(不限) , 需使用普通参数开始/结束日期作为 查询参数
        if (calculationSheetEndDate == null) {
            // When no cycle end date is worked out, the query falls back to the plain sheet period
            // and the rule's own dates are cleared, so they no longer narrow the search.
            dto.setSheetEndDate(sheet.getEndDate());
            dto.setRuleBeginDate(null);
            dto.setRuleEndDate(null);
        }

        // Company and target account come from the sheet, so every kind of rule queries within the
        // same sheet scope.
        dto.setCompany(sheet.getCompany());
        dto.setToElsAccount(sheet.getToElsAccount());

        log.info("rebate: sheetId: {},  ruleId: {}, queryParam: {} , products: {}" ,sheet.getId(), rule.getId() , JSON.toJSONString(dto), JSON.toJSONString(rebateProduct));
        // The voucher RPC service is looked up on each call, and its result is returned as is.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectCalculationVoucher(dto);
    }

    /**
     * 追加返利 - 获取对应的满足条件的凭证清单
     * @param sheet
     * @param supplement
     * @return
     */
    private List<PurchaseVoucherItemDTO> getPurchaseVoucherItemBySupplement(PurchaseRebateCalculationSheet sheet, PurchaseRebateCalculationSheetRuleSupplement supplement) {
        // Same query as for a rule detail, except that no rule begin or end dates are ever set for
        // a supplement.
        PurchaseRebateVoucherDTO dto = new PurchaseRebateVoucherDTO();

        // 返利商品
        String rebateProduct = supplement.getRebateProduct();
        this.handleProducts(dto, rebateProduct);
        // 来源限制
        String sourceRestriction = supplement.getSourceRestriction();
        this.handleSourceRestriction(dto, sourceRestriction);

        // The supplement's own settlement cycle decides the end of the period.
        Date calculationSheetEndDate = this.handleCalculationSheetEndDate(supplement.getRebateSettlementCycle() , sheet.getEndDate());
        dto.setSheetBeginDate(sheet.getBeginDate());
        dto.setSheetEndDate(calculationSheetEndDate);

        // 手动滚动校验 , 校验"返利结算周期"不为滚动时(未选择), 均为固定(不限) , 需使用普通参数开始/结束日期作为 查询参数
        if (calculationSheetEndDate == null) {
            // With no cycle end date, the plain sheet end date is used.
            dto.setSheetEndDate(sheet.getEndDate());
        }
        // The currency comes from the supplement, not from the sheet.
        dto.setCurrency(supplement.getCurrency());
        dto.setCompany(sheet.getCompany());
        dto.setToElsAccount(sheet.getToElsAccount());

        log.info("rebate: sheetId: {},  supplementId: {}, queryParam: {} , products: {}" ,sheet.getId(), supplement.getId() , JSON.toJSONString(dto), JSON.toJSONString(rebateProduct));
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectCalculationVoucher(dto);
    }

    /**
     * 门槛 - 获取对应的满足条件的凭证清单
     * @param sheet
     * @param threshold
     * @return
     */
    private List<PurchaseVoucherItemDTO> getPurchaseVoucherItemByThreshold(PurchaseRebateCalculationSheet sheet, PurchaseRebateCalculationSheetRuleThreshold threshold) {
        // Builds the threshold's voucher query the same way as for a supplement, also with no rule
        // dates.
        PurchaseRebateVoucherDTO dto = new PurchaseRebateVoucherDTO();

        // 返利商品
        String rebateProduct = threshold.getRebateProduct();
        this.handleProducts(dto, rebateProduct);
        // 来源限制
        String sourceRestriction = threshold.getSourceRestriction();
        this.handleSourceRestriction(dto, sourceRestriction);

        // The threshold's own settlement cycle decides the end of the period.
        Date calculationSheetEndDate = this.handleCalculationSheetEndDate(threshold.getRebateSettlementCycle() , sheet.getEndDate());
        dto.setSheetBeginDate(sheet.getBeginDate());
        dto.setSheetEndDate(calculationSheetEndDate);

        // 手动滚动校验 , 校验"返利结算周期"不为滚动时(未选择), 均为固定(不限) , 需使用普通参数开始/结束日期作为 查询参数
        if (calculationSheetEndDate == null) {
            // Falls back to the plain sheet end date when no cycle date results.
            dto.setSheetEndDate(sheet.getEndDate());
        }

        // The currency comes from the threshold.
        dto.setCurrency(threshold.getCurrency());
        dto.setCompany(sheet.getCompany());
        dto.setToElsAccount(sheet.getToElsAccount());

        log.info("rebate: sheetId: {},  thresholdId: {}, queryParam: {} , products: {}" ,sheet.getId(), threshold.getId() , JSON.toJSONString(dto), JSON.toJSONString(rebateProduct));
        // The same RPC method serves all three kinds of rule.
        return SrmRpcUtil.getExecuteServiceImpl(PurchaseVoucherItemRpcService.class).selectCalculationVoucher(dto);
    }

    /**
     * Turns a comma-separated list of supplier ids into account codes on the query. If nothing is
     * found, the restriction is left unset rather than set to an empty list.
     */
    private void handleSourceRestriction(PurchaseRebateVoucherDTO dto, String sourceRestriction) {
        if (StrUtil.isBlank(sourceRestriction)) {
            return;
        }
        // A non-blank string can still split into nothing: "," gives an empty array, and the next
        // check catches that.
        List<String> sourceRestrictions = Lists.newArrayList(sourceRestriction.split(","));
        if (CollectionUtils.isEmpty(sourceRestrictions)) {
            return;
        }
        // Supplier ids with no match are dropped silently; only the suppliers found add a code.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierLocalRpcService.listByIds(sourceRestrictions);
        if (!CollectionUtils.isEmpty(supplierMasterDataDTOList)) {
            List<String> sourceRestrictionCodes =  supplierMasterDataDTOList.stream().map(SupplierMasterDataDTO::getToElsAccount).collect(Collectors.toList());
            dto.setSourceRestrictions(sourceRestrictionCodes);
        }
    }

    /**
     * Works like handleSourceRestriction, but for product ids, which become material numbers.
     */
    private void handleProducts(PurchaseRebateVoucherDTO dto, String rebateProduct) {
        if (StrUtil.isBlank(rebateProduct)) {
            return;
        }
        // "," splits to an empty list here too, and then no lookup is made.
        List<String> products = Lists.newArrayList(rebateProduct.split(","));
        if (CollectionUtils.isEmpty(products)) {
            return;
        }
        // Unknown product ids are dropped. If none are found, no product filter is set, so the
        // query is not limited to any product.
        List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = purchaseMaterialHeadLocalRpcService.listByIds(products);
        if (!CollectionUtils.isEmpty(purchaseMaterialHeadDTOList)) {
            List<String> productsCodes =  purchaseMaterialHeadDTOList.stream().map(PurchaseMaterialHeadDTO::getMaterialNumber).collect(Collectors.toList());
            dto.setRebateProducts(productsCodes);
        }
    }

    /**
     * Treats the ladder's id as a material head id. It keeps only the DTO's stored vouchers for
     * that material's number and recomputes the totals from the good-rebate settings, overwriting
     * the DTO's totals. The stored voucher list itself is left as it was.
     */
    @Override
    protected void handleGoodRebate(CalculationResultDTO resultDTO, GoodLadderVO ladderVO, GoodRebateVO goodRebateVO) {
        List<String> ids = new ArrayList<>();
        ids.add(ladderVO.getId());
        // Only the first material returned is used.
        List<PurchaseMaterialHeadDTO> materialHeadList = purchaseMaterialHeadLocalRpcService.listByIds(ids);
        if (CollectionUtils.isEmpty(materialHeadList)) {
            return;
        }
        Optional<PurchaseMaterialHeadDTO> purchaseMaterialHeadOptional = materialHeadList.stream().findFirst();
        if (purchaseMaterialHeadOptional.isPresent()) {
            // A DTO with no obj means its before-hook found no vouchers, so the totals are left
            // untouched.
            if (resultDTO.getObj() == null) {
                return;
            }
            PurchaseMaterialHeadDTO dto = purchaseMaterialHeadOptional.get();
            // A material with a blank number is skipped, because it could never match a voucher.
            if (StrUtil.isBlank(dto.getMaterialNumber())) {
                return;
            }
            List<PurchaseVoucherItemDTO> voucherItems = JSON.parseArray(JSON.toJSONString(resultDTO.getObj()), PurchaseVoucherItemDTO.class);
            if (CollectionUtils.isEmpty(voucherItems)) {
                return;
            }
            List<PurchaseVoucherItemDTO> voucherItemList = voucherItems.stream().filter(
                    voucherItem -> dto.getMaterialNumber().equals(voucherItem.getMaterialNumber())).collect(Collectors.toList());
            // If no voucher matches the material, the earlier totals stay in place rather than
            // being reset to zero.
            if (!CollectionUtils.isEmpty(voucherItemList)) {
                this.handleTotalAmountOrNumber(resultDTO, voucherItemList,
                        goodRebateVO.getRebateCondition(), goodRebateVO.getPricingBasis(),
                        goodRebateVO.getPriceJudgment(), goodRebateVO.getAssessmentPrice());
            }
        }
    }
}
