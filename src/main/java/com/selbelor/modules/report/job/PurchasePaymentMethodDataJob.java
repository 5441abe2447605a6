/*
 * Builds payment-term report rows from purchase contracts that the report table does not yet hold.
 * execute picks contract heads, optionally within a date range, and drops contracts already
 * stored. It then loads the item lines of the remaining heads and keeps only items whose payment
 * condition matches a known payment clause. Each kept item gets a score from the clause's pay
 * cycle via assignContractPeriodScore, and a label from determinePayCycle, which reads that score
 * back; the two methods must therefore stay in step. New rows are saved in one batch, and rows
 * already in the table are not touched.
 */
package com.selbelor.modules.report.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.modules.extend.api.dto.PaymentClauseDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseContractItemExtDTO;
import com.selbelor.modules.extend.api.service.PaymentClauseBeanService;
import com.selbelor.modules.extend.api.service.PurchaseContractApiService;
import com.selbelor.modules.report.entity.PurchasePaymentMethodData;
import com.selbelor.modules.report.service.PurchasePaymentMethodDataService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component("PurchasePaymentMethodDataJob")
public class PurchasePaymentMethodDataJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(PurchasePaymentMethodDataJob.class);

    @Resource
    private PurchasePaymentMethodDataService purchasePaymentMethodDataService;

    @Resource
    private PurchaseContractApiService purchaseContractApiService;

    /**
     * Supplies the payment clauses whose code-to-pay-cycle pairs decide which items get a row and
     * what they score.
     */
    @Resource
    private PaymentClauseBeanService paymentClause;

    /**
     * The parameter is JSON text with an optional timeRange of the form start~end in yyyy-MM-dd.
     * When parsing yields no object or timeRange is empty, the no-argument head query is used
     * instead of the dated one.
     */
    @Override
    public void execute(String parameter) {
        // 使用Fastjson解析JSON字符串
        JSONObject jsonObject = JSONObject.parseObject(parameter);

        // 获取timeRange字段的值
        String timeRange = jsonObject == null ? null : jsonObject.getString("timeRange");

        List<PurchasePaymentMethodData> result = new ArrayList<>();

        List<PurchaseContractHeadDTO> PurchaseContractHeadDTOList;
        if(StringUtils.isNotEmpty(timeRange)){
            // A value without a tilde gives a one-element array, so the end date falls back to
            // today below.
            String[] timeRangeArr = timeRange.split("~");
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

            // Each part must match yyyy-MM-dd exactly, or LocalDate.parse throws
            // DateTimeParseException and the run stops before anything is saved.
            LocalDate startDate = LocalDate.parse(timeRangeArr[0], formatter);
            LocalDate endDate ;

            if (timeRangeArr.length >1){
                endDate = LocalDate.parse(timeRangeArr[1], formatter);
            }else {
                endDate = LocalDate.now();
            }

            PurchaseContractHeadDTOList = purchaseContractApiService.getPurchaseContractHeadDataList(startDate, endDate);
        }else{
            PurchaseContractHeadDTOList = purchaseContractApiService.getPurchaseContractHeadDataList();
        }

        // Heads are reduced to distinct contract numbers. With none, the job returns before the
        // report table or the clause service is queried.
        Set<String> contractNumberSet = PurchaseContractHeadDTOList.stream().map(PurchaseContractHeadDTO::getContractNumber).collect(Collectors.toSet());
        List<String> contractNumberList = new ArrayList<>(contractNumberSet);
        if (contractNumberList.size() < 1){
            return;
        }

        //统计表里取出这些合同已有的数据
        List<PurchasePaymentMethodData> purchasePaymentMethodDataList = purchasePaymentMethodDataService.getPurchasePaymentMethodDataList(contractNumberList);

        // 提取出统计表中已存在的合同号集合
        Set<String> paymentMethodOrderNumberSet = purchasePaymentMethodDataList.stream().map(PurchasePaymentMethodData::getContractNumber).collect(Collectors.toSet());

        // Contracts whose number already appears in the report table are dropped, so running again
        // over the same range adds no second set of rows for them.
        List<PurchaseContractHeadDTO> matchedContractList;
        // With nothing stored for these contracts, every head is kept as is; the filter would give
        // the same list.
        if (paymentMethodOrderNumberSet.isEmpty()){
            matchedContractList = PurchaseContractHeadDTOList;
        }else {
            matchedContractList = PurchaseContractHeadDTOList.stream()
                    .filter(contract -> !paymentMethodOrderNumberSet.contains(contract.getContractNumber()))
                    .toList();
        }
        // Item lines are fetched by head id, so only heads that survived the filter contribute
        // items.
        Set<String> headIdSet = matchedContractList.stream().map(PurchaseContractHeadDTO::getId).collect(Collectors.toSet());
        List<String> headIdList = new ArrayList<>(headIdSet);
        List<PurchaseContractItemExtDTO> purchaseContractItemDataList = purchaseContractApiService.getPurchaseContractItemDataList(headIdList);

        List<PaymentClauseDTO> paymentClauseList = paymentClause.getPaymentClauseList();

        // Collectors.toMap throws IllegalStateException if two clauses share a code and
        // NullPointerException if a pay cycle is null; either one ends the run with nothing saved.
        Map<String, BigDecimal> paymentClauseMap  = paymentClauseList.stream().collect(
                                                        Collectors.toMap(PaymentClauseDTO::getPaymentClauseCode,
                                                                            PaymentClauseDTO::getPayCycle));

        for (PurchaseContractItemExtDTO purchaseContractItem : purchaseContractItemDataList){
            PurchasePaymentMethodData purchasePaymentMethodData = new PurchasePaymentMethodData();

            String paymentCondition = purchaseContractItem.getPaymentCondition();

            // Items whose payment condition is not one of the clause codes produce no row.
            if (paymentClauseMap.containsKey(paymentCondition)){

                BigDecimal payCycle = paymentClauseMap.get(paymentCondition);

                BigDecimal contractPeriodScore = assignContractPeriodScore(payCycle);

                purchasePaymentMethodData.setToElsAccount(purchaseContractItem.getToElsAccount());
                purchasePaymentMethodData.setSupplierCode(purchaseContractItem.getSupplierCode());
                purchasePaymentMethodData.setSupplierName(purchaseContractItem.getSupplierName());

                purchasePaymentMethodData.setBusinessUnit(purchaseContractItem.getBusinessUnit());
                purchasePaymentMethodData.setBusinessEntity(purchaseContractItem.getBusinessEntity());

                purchasePaymentMethodData.setMaterialCategory(purchaseContractItem.getMaterialCategory());
                purchasePaymentMethodData.setMaterialMiddleCategory(purchaseContractItem.getMaterialMiddleCategory());
                purchasePaymentMethodData.setMaterialSmallCategory(purchaseContractItem.getMaterialSmallCategory());

                purchasePaymentMethodData.setContractNumber(purchaseContractItem.getContractNumber());
                purchasePaymentMethodData.setContractName(purchaseContractItem.getContractName());
                purchasePaymentMethodData.setContractExpirationDate(purchaseContractItem.getContractExpirationDate());

                // The label comes from the score, not from payCycle directly: payCycle 60 scores
                // 7.5, which is labelled 60天账期.
                purchasePaymentMethodData.setPayCycle(determinePayCycle(contractPeriodScore));

                purchasePaymentMethodData.setContractPeriodScore(contractPeriodScore);

                // The contract expiration date doubles as the performance deduction date, and the
                // clause code is stored as the payment method number.
                purchasePaymentMethodData.setPerformanceDeduceDate(purchaseContractItem.getContractExpirationDate());
                purchasePaymentMethodData.setPaymentMethodNumber(purchaseContractItem.getPaymentCondition());

                result.add(purchasePaymentMethodData);
            }
        }

        // Nothing is written when no item matched a clause.
        if (result.size() > 0){
            purchasePaymentMethodDataService.saveBatch(result);
        }
    }

    /**
     *  根据账期分配得分
     */
    public BigDecimal assignContractPeriodScore(BigDecimal payCycle) {
        // 根据账期分配合同期分值
        BigDecimal contractPeriodScore;
        // Bands: above 0 and below 30 gives 3.75, exactly 30 gives 5, above 60 and below 90 gives
        // 6.25, exactly 60 gives 7.5, and 90 or more gives 10. Any other value, such as 0 or a
        // negative cycle, falls through to 0. compareTo ignores scale, so 30.00 counts as exactly
        // 30. payCycle is never null here, because toMap above rejects null values.
        if (payCycle.compareTo(BigDecimal.ZERO) > 0 && payCycle.compareTo(new BigDecimal("30")) < 0) {
            contractPeriodScore = new BigDecimal("3.75");
        } else if (payCycle.compareTo(new BigDecimal("30")) == 0) {
            contractPeriodScore = new BigDecimal("5");
        } else if (payCycle.compareTo(new BigDecimal("60")) > 0 && payCycle.compareTo(new BigDecimal("90")) < 0) {
            contractPeriodScore = new BigDecimal("6.25");
        } else if (payCycle.compareTo(new BigDecimal("60")) == 0) {
            contractPeriodScore = new BigDecimal("7.5");
        } else if (payCycle.compareTo(new BigDecimal("90")) >= 0) {
            contractPeriodScore = new BigDecimal("10");
        } else {
            contractPeriodScore = BigDecimal.ZERO;
        }
        return contractPeriodScore;
    }

    /**
     * 付款周期得分判断
     */
    public String determinePayCycle(BigDecimal contractPeriodScore) {
        // This default label covers a score of 0 and any score not listed below. compareTo makes
        // 5.00 match 5. The scores 6.25 and 8.75 share the same label.
        String payCycleName = "预付款";
        if (contractPeriodScore.compareTo(new BigDecimal("3.75")) == 0) {
            payCycleName = "0~30天账期";
        }else if (contractPeriodScore.compareTo(new BigDecimal("5")) == 0) {
            payCycleName = "30天账期";
        }else if (contractPeriodScore.compareTo(new BigDecimal("6.25")) == 0) {
            payCycleName = "60~90天账期";
        }else if (contractPeriodScore.compareTo(new BigDecimal("7.5")) == 0) {
            payCycleName = "60天账期";
        }else if (contractPeriodScore.compareTo(new BigDecimal("8.75")) == 0) {
            payCycleName = "60~90天账期";
        }else if (contractPeriodScore.compareTo(new BigDecimal("10")) == 0) {
            payCycleName = "90天及以上账期";
        }
        return payCycleName;
    }
}
