/*
 * Computes delivery-quantity scores for the ZY business unit from purchase order delivery plans
 * and upserts them into the cross-source report table. execute derives a half-year window from
 * today or from a supplied date, loads the delivery plans in it, and then batch-loads their order
 * items, order heads and supplier master data into lookup maps. Each plan is matched to its order
 * item, skipped unless that item's business unit is ZY, and turned into one row. That row is
 * scored by the relative gap between the received and the ordered quantity. A run on the first of
 * January can also pull a full-year window, and the window type decides which arrival-quantity
 * field is filled.
 */
package com.selbelor.modules.report.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.BaseDTO;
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
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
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

@Service("ZYPurchaseCrossSourceDataJob")
public class ZYCrossSourceDataJob implements JobRpcService {

    private static final Logger log = LoggerFactory.getLogger(ZYCrossSourceDataJob.class);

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
        log.info("绩效交量源数据 中药 ContractFinishJob 开始执行时间:" + DateUtils.getTimestamp() + parameter);

        LocalDate today = LocalDate.now();

        JSONObject jsonObject = JSONObject.parseObject(parameter);
        String timeRange = jsonObject == null ? null : jsonObject.getString("timeRange");
        // semiannual only matters on the first of January: any non-empty value suppresses the
        // full-year window.
        String semiannual = jsonObject == null ? null : jsonObject.getString("semiannual");

        // A timeRange value replaces today as the reference day and must be an ISO yyyy-MM-dd
        // date, or LocalDate.parse throws.
        if (timeRange != null && !timeRange.isEmpty()) {
            today = LocalDate.parse(timeRange);
        }

        // On any day other than the first of January or the first of July, both bounds stay null
        // and are passed as null to the delivery-plan query.
        LocalDate startDate = null;
        LocalDate endDate = null;
        LocalDate allYearStart = null;
        // 判断当前日期是否为7月1日
        if (today.getMonthValue() == 7 && today.getDayOfMonth() == 1) {
            // On the first of July, minus six months lands on the first of January of the same
            // year, and the day before today's month start is the thirtieth of June, so the window
            // is January through June.
            startDate = today.minus(6, ChronoUnit.MONTHS).withDayOfMonth(1);
            endDate = today.withDayOfMonth(1).minusDays(1);
        } else if (today.getMonthValue() == 1 && today.getDayOfMonth() == 1) {
            // On the first of January, the same arithmetic gives July through December of the
            // previous year.
            startDate = today.minus(6, ChronoUnit.MONTHS).withDayOfMonth(1);
            endDate = today.withDayOfMonth(1).minusDays(1);
            if (semiannual == null || semiannual.isEmpty()){
                // Twelve months back is the first of January of the previous year, so the second
                // query covers that whole year up to the same end date.
                allYearStart = today.minus(12, ChronoUnit.MONTHS).withDayOfMonth(1);
            }
        }

        List<PurchaseOrderDeliveryPlanExtDTO> purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanListByDate(startDate, endDate);

        if (allYearStart != null){
            // Full-year plans are appended to the half-year ones, so plans from July to December
            // appear twice and each copy becomes a row. The list returned by the first call must
            // accept addAll.
            purchaseOrderDeliveryPlanDTOList.addAll(purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanListByDate(allYearStart, endDate));
        }
        Set<String> orderNumberSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getOrderNumber).collect(Collectors.toSet());
        List<String> orderNumberList = new ArrayList<>(orderNumberSet);
        // Items are grouped by order number and then by item number, so each plan finds its line
        // with two map lookups.
        List<PurchaseOrderItemExtDTO> purchaseOrderItemDTOList = purchaseOrderItemExtRpcService.listPurchaseOrderItemByOrderNumber(orderNumberList);
        Map<String, Map<String, List<PurchaseOrderItemExtDTO>>> purchaseOrderItemDTOMap =
                purchaseOrderItemDTOList.stream().collect(Collectors.groupingBy(PurchaseOrderItemExtDTO::getOrderNumber, Collectors.groupingBy(PurchaseOrderItemExtDTO::getItemNumber)));
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);
        // Heads are keyed by id; toMap throws IllegalStateException if an id repeats.
        Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(BaseDTO::getId, Function.identity()));
        Set<String> toElsSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getToElsAccount).collect(Collectors.toSet());
        List<String> toElsList = new ArrayList<>(toElsSet);
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(), toElsList);
        // Suppliers are keyed by account; a repeated account makes toMap throw and stops the run
        // before any save.
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));

        List<PurchaseCrossSourceData> result = new ArrayList<>();
        for (PurchaseOrderDeliveryPlanExtDTO dto : purchaseOrderDeliveryPlanDTOList) {
            // When several item rows share an order and item number, the first one is used. A plan
            // with no match is logged by id and skipped.
            Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.getOrDefault(dto.getOrderNumber(), Collections.emptyMap())
                    .getOrDefault(dto.getOrderItemNumber(), Collections.emptyList()).stream().findFirst();
            if (!orderItemDTOOptional.isPresent()) {
                log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
                continue;
            }

            PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();
            // Only lines whose business unit is exactly ZY are scored; all others are dropped
            // without a log entry.
            if (!"ZY".equals(orderItemDTO.getBusinessUnit())) {
                continue;
            }

            // A plan whose supplier account is absent from the master data leaves this null, and
            // the supplier setters below then throw NullPointerException.
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
            PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getOrderNumber());

            PurchaseCrossSourceData purchaseCrossSourceData = new PurchaseCrossSourceData();
            purchaseCrossSourceData.setToElsAccount(dto.getToElsAccount());
            purchaseCrossSourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
            purchaseCrossSourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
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
            purchaseCrossSourceData.setPerformanceDeduceDate(dto.getPlanDeliveryDate());
            purchaseCrossSourceData.setElsAccount(SysUtil.getPurchaseAccount());
            // The score is |received − ordered| / ordered, rounded HALF_UP to two places. Ordered
            // 100 and received 80 gives −0.20, stored as 0.20; received 160 gives 0.60. A zero
            // ordered quantity makes divide throw ArithmeticException.
            BigDecimal difference = dto.getReceiveQuantity().subtract(dto.getQuantity());
            BigDecimal point = difference.divide(dto.getQuantity(), 2, RoundingMode.HALF_UP);
            BigDecimal absoluteResult = point.abs();
            purchaseCrossSourceData.setDeliveryScheduleScore(absoluteResult);
            // Only a score strictly above 0.5 is marked 合格, so 0.20 and exactly 0.50 are 不合格.
            purchaseCrossSourceData.setPerformanceDeduce(absoluteResult.compareTo(new BigDecimal("0.5")) > 0?"合格":"不合格");
            // Half-year runs fill the check arrival quantity and full-year runs the annual one.
            // Every row of a run with allYearStart set, including those from the half-year query,
            // carries only the annual field.
            if (allYearStart == null){
                purchaseCrossSourceData.setCheckArrivalQuantity(dto.getReceiveQuantity());
            }else {
                purchaseCrossSourceData.setAnnualArrivalQuantity(dto.getReceiveQuantity());
            }


            result.add(purchaseCrossSourceData);
        }
        // Existing rows are updated and new ones inserted in one call, which is made even when
        // result is empty.
        purchaseCrossSourceDataService.saveOrUpdateBatch(result);

    }
}
