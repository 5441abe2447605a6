/*
 * Builds delivery-volume performance source records from delivery plans and saves them with one
 * batch call. execute reads an optional "timeRange" value of the form start~end from its JSON
 * parameter. With a range, plans in that range are loaded and all of them are processed. Without
 * one, an unfiltered plan list is loaded and only plans whose require date is yesterday are kept.
 * Order lines, order heads and supplier master data are fetched once for the whole plan set and
 * indexed in maps, so each plan is enriched by map lookups rather than per-plan remote calls, and
 * each kept plan yields one record with a delivery schedule score.
 */
package com.selbelor.modules.report.job;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.DateUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseOrderDeliveryPlanExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseOrderDeliveryPlanExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderItemExtRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.report.entity.PurchaseCrossSourceData;
import com.selbelor.modules.report.service.PurchaseCrossSourceDataService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 根据交货计划生成交量绩效源数据
 */
@Service(value = "purchaseCrossSourceDataJob")
public class CrossSourceDataJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(CrossSourceDataJob.class);

    /**
     * Each of the five injected services is called once per run: four for reads, and
     * purchaseCrossSourceDataService for the final batch save.
     */
    @Autowired
    private PurchaseCrossSourceDataService purchaseCrossSourceDataService;
    @Autowired
    private PurchaseOrderItemExtRpcService purchaseOrderItemExtRpcService;
    @Autowired
    private PurchaseOrderDeliveryPlanExtRpcService purchaseOrderDeliveryPlanExtRpcService;
    @Autowired
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;


    @Override
    public void execute(String parameter) {
        log.info("绩效交量源数据 药品、大健康 ContractFinishJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);
        // The null check on the next line lets a parameter that parses to nothing fall through to
        // the default yesterday mode.
        JSONObject jsonObject = JSONObject.parseObject(parameter);
        String timeRange = jsonObject == null ? null : jsonObject.getString("timeRange");
        String startTime = null;
        String endTime = null;
        List<PurchaseOrderDeliveryPlanExtDTO> purchaseOrderDeliveryPlanDTOList = new ArrayList<>();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Set only in the default branch; it must use the same yyyy-MM-dd pattern as the grouping
        // keys built later, or the getOrDefault lookup finds nothing.
        String yesterday = null;
        // 判断 timeRange 是否为空
        if (StringUtils.isNotBlank(timeRange)) {
            // Exactly one "~" is required: "a~b" gives two parts, while "a~b~c" gives three and
            // "a~" gives one (String.split drops trailing empty parts), and both are rejected.
            String[] timeParts = timeRange.split("~");
            // 判断 timeRange 格式是否正确
            if (timeParts.length != 2) {
                log.error("时间范围格式不正确: " + timeRange);
                return;
            }
            // 提取开始时间和结束时间
            startTime = timeParts[0];
            endTime = timeParts[1];
            //查询交货计划
            purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanList(startTime,endTime);
        } else {
            //查询交货计划
            purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanList();
            // 获取前一天日期
            yesterday = LocalDate.now().minusDays(1).format(formatter);
        }

        //查询订单行
        Set<String> orderNumberSet = purchaseOrderDeliveryPlanDTOList.stream()
                .map(PurchaseOrderDeliveryPlanExtDTO::getOrderNumber)
                .collect(Collectors.toSet());
        // The set removes duplicate order numbers, so each order is requested once even when it
        // has many plans.
        List<String> orderNumberList = new ArrayList<>(orderNumberSet);
        List<PurchaseOrderItemExtDTO> purchaseOrderItemDTOList = purchaseOrderItemExtRpcService.listPurchaseOrderItemByOrderNumber(orderNumberList);
        // Nested index, order number then item number, to a list of lines, so a plan's line is
        // found with two map lookups.
        Map<String, Map<String, List<PurchaseOrderItemExtDTO>>> purchaseOrderItemDTOMap = purchaseOrderItemDTOList.stream().collect(Collectors.groupingBy(PurchaseOrderItemExtDTO::getOrderNumber, Collectors.groupingBy(PurchaseOrderItemExtDTO::getItemNumber)));
        //查询订单头
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);
        // Collectors.toMap throws IllegalStateException when two heads share an order number, so
        // the head list must hold one head per order.
        Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getOrderNumber, Function.identity()));

        //查询供应商
        Set<String> toElsSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getToElsAccount).collect(Collectors.toSet());
        List<String> toElsList = new ArrayList<>(toElsSet);
        // Suppliers are selected for the current purchase account and the distinct supplier
        // accounts taken from the plans.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(), toElsList);
        // As with heads, a duplicate supplier account here makes toMap throw and aborts the whole
        // run.
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));

        //交货计划根据需求日期分组
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Keys are the require date as yyyy-MM-dd; range mode iterates every group, so only the
        // default mode relies on the key value.
        Map<String, List<PurchaseOrderDeliveryPlanExtDTO>> purchaseOrderDeliveryPlanDTOMap = purchaseOrderDeliveryPlanDTOList.stream().collect(Collectors.groupingBy(dto -> simpleDateFormat.format(dto.getRequireDate())));


        List<PurchaseCrossSourceData> result = new ArrayList<>();
        // Both branches build the same record; they differ in which plans are used and in the
        // performance date written.
        if (StringUtils.isNotBlank(timeRange)) {
            // 有时间范围时处理范围内的全部交货计划
            purchaseOrderDeliveryPlanDTOMap.values().forEach(list -> {
                for (PurchaseOrderDeliveryPlanExtDTO dto : list) {
                    // Resolves order number, then item number, then the first line in that list;
                    // an empty Optional at any step means the plan has no matching line.
                    Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = Optional.ofNullable(purchaseOrderItemDTOMap.get(dto.getOrderNumber()))
                            .map(itemMap -> itemMap.get(dto.getOrderItemNumber()))
                            .flatMap(items -> items.stream().findFirst());
                    if (!orderItemDTOOptional.isPresent()) {
                        // A plan without an order line is logged and skipped, so it produces no
                        // record and does not stop the run.
                        log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
                        continue;
                    }
                    PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();
                    //跳过 ZY 事业部的订单行
                    if ("ZY".equals(orderItemDTO.getBusinessUnit())) {
                        continue;
                    }
                    SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
                    PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getOrderNumber());
                    PurchaseCrossSourceData purchaseCrossSourceData = new PurchaseCrossSourceData();
                    purchaseCrossSourceData.setToElsAccount(dto.getToElsAccount());
                    purchaseCrossSourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
                    purchaseCrossSourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
                    // 立项编号
                    purchaseCrossSourceData.setCrossSourceNumber("");
                    purchaseCrossSourceData.setOrderNumber(orderItemDTO.getOrderNumber());
                    purchaseCrossSourceData.setOrderItemNumber(orderItemDTO.getItemNumber());
                    purchaseCrossSourceData.setBusinessUnit(orderItemDTO.getBusinessUnit());
                    purchaseCrossSourceData.setBusinessEntity(purchaseOrderHeadDTO.getPurchaseOrg());
                    purchaseCrossSourceData.setMaterialCategory(orderItemDTO.getMaterialCategory());
                    purchaseCrossSourceData.setMaterialMiddleCategory(orderItemDTO.getMaterialMiddleCategory());
                    purchaseCrossSourceData.setMaterialSmallCategory(orderItemDTO.getMaterialSmallCategory());
                    purchaseCrossSourceData.setMaterialNumber(orderItemDTO.getMaterialNumber());
                    purchaseCrossSourceData.setMaterialDesc(orderItemDTO.getMaterialDesc());
                    // Required quantity is the plan's delivery quantity, but the score below
                    // divides by dto.getQuantity(), a different field.
                    purchaseCrossSourceData.setRequiredQuantity(dto.getPlanDeliveryQuantity());
                    purchaseCrossSourceData.setCheckArrivalQuantity(dto.getReceiveQuantity());
                    //绩效时间为计划交货时间
                    purchaseCrossSourceData.setPerformanceDeduceDate(dto.getPlanDeliveryDate());
                    purchaseCrossSourceData.setElsAccount(SysUtil.getPurchaseAccount());
                    // Records are fully built before this check, but a skipped one is never added
                    // to result, so it is not saved.
                    BigDecimal quantity = dto.getQuantity();
                    // compareTo is used because BigDecimal.equals is scale-sensitive; 0.00 equals
                    // ZERO under compareTo but not under equals.
                    if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                        log.error("交货计划id:" + dto.getId() + "订单数量为零，无法计算交货计划得分");
                        continue;
                    }
                    // 配送进度得分 = |（收货数量-订单数量）/ 订单数量|，保留两位小数
                    BigDecimal difference = purchaseCrossSourceData.getCheckArrivalQuantity().subtract(quantity);
                    // Example: receive 80 against quantity 100 gives -20 / 100 = -0.20, stored as
                    // 0.20 after abs; receive 0 gives 1.00; 1 against 3 gives -0.67 after HALF_UP
                    // at two decimals.
                    BigDecimal point = difference.divide(quantity, 2, RoundingMode.HALF_UP);
                    BigDecimal absoluteResult = point.abs();
                    purchaseCrossSourceData.setDeliveryScheduleScore(absoluteResult);
                    // Plans from every require-date group accumulate into this single list before
                    // the one save call.
                    result.add(purchaseCrossSourceData);
                }
            });
        } else {
            //不传时间范围,默认按照执行时间的前一天的需求日期为查询条件
            for (PurchaseOrderDeliveryPlanExtDTO dto : purchaseOrderDeliveryPlanDTOMap.getOrDefault(yesterday, Collections.emptyList())) {
                Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = Optional.ofNullable(purchaseOrderItemDTOMap.get(dto.getOrderNumber()))
                        .map(itemMap -> itemMap.get(dto.getOrderItemNumber()))
                        .flatMap(items -> items.stream().findFirst());
                // Same lookup and skip rule as in range mode.
                if (!orderItemDTOOptional.isPresent()) {
                    log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
                    continue;
                }
                PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();
                //跳过 ZY 事业部的订单行
                if ("ZY".equals(orderItemDTO.getBusinessUnit())) {
                    continue;
                }
                SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
                PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getOrderNumber());
                PurchaseCrossSourceData purchaseCrossSourceData = new PurchaseCrossSourceData();
                purchaseCrossSourceData.setToElsAccount(dto.getToElsAccount());
                purchaseCrossSourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
                purchaseCrossSourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
                // 立项编号
                purchaseCrossSourceData.setCrossSourceNumber("");
                purchaseCrossSourceData.setOrderNumber(orderItemDTO.getOrderNumber());
                purchaseCrossSourceData.setOrderItemNumber(orderItemDTO.getItemNumber());
                purchaseCrossSourceData.setBusinessUnit(orderItemDTO.getBusinessUnit());
                purchaseCrossSourceData.setBusinessEntity(purchaseOrderHeadDTO.getPurchaseOrg());
                purchaseCrossSourceData.setMaterialCategory(orderItemDTO.getMaterialCategory());
                purchaseCrossSourceData.setMaterialMiddleCategory(orderItemDTO.getMaterialMiddleCategory());
                purchaseCrossSourceData.setMaterialSmallCategory(orderItemDTO.getMaterialSmallCategory());
                purchaseCrossSourceData.setMaterialNumber(orderItemDTO.getMaterialNumber());
                purchaseCrossSourceData.setMaterialDesc(orderItemDTO.getMaterialDesc());
                purchaseCrossSourceData.setRequiredQuantity(dto.getPlanDeliveryQuantity());
                purchaseCrossSourceData.setCheckArrivalQuantity(dto.getReceiveQuantity());
                //交量绩效抓取时间为抓取数据当日
                purchaseCrossSourceData.setPerformanceDeduceDate(new Date());
                purchaseCrossSourceData.setElsAccount(SysUtil.getPurchaseAccount());
                BigDecimal quantity = dto.getQuantity();
                // Same zero guard and score formula as in range mode.
                if (quantity.compareTo(BigDecimal.ZERO) == 0) {
                    log.error("交货计划id:" + dto.getId() + "订单数量为零，无法计算交货计划得分");
                    continue;
                }
                // 配送进度得分 = |（收货数量-订单数量）/ 订单数量|，保留两位小数
                BigDecimal difference = purchaseCrossSourceData.getCheckArrivalQuantity().subtract(quantity);
                BigDecimal point = difference.divide(quantity, 2, RoundingMode.HALF_UP);
                BigDecimal absoluteResult = point.abs();
                purchaseCrossSourceData.setDeliveryScheduleScore(absoluteResult);
                // Added only after the score is set, so every saved record carries a score.
                result.add(purchaseCrossSourceData);
            }
        }

        //结果数据更新到采购寻源数据表
        purchaseCrossSourceDataService.saveOrUpdateBatch(result);
    }

}
