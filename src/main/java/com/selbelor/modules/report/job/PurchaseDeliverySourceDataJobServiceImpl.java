/*
 * Builds delivery performance report rows from purchase delivery plans and batch-saves them
 * through PurchaseDeliverySourceDataService. execute reads an optional timeRange from its JSON
 * parameter and chooses a mode. With a range, every plan in that range is processed. Without one,
 * the daily pass processes plans required yesterday, skipping business unit "ZY", and plans
 * required the day before yesterday, keeping only "ZY". Both modes follow the same steps: fetch
 * the plans, collect distinct order numbers and supplier accounts, make one bulk RPC call per
 * source, index the results in maps, and then join each plan to its order line, order head and
 * supplier.
 */
package com.selbelor.modules.report.job;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.api.service.JobRpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseOrderDeliveryPlanExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseOrderDeliveryPlanExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderItemExtRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.report.entity.PurchaseDeliverySourceData;
import com.selbelor.modules.report.service.PurchaseDeliverySourceDataService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The explicit bean name is the same as the simple class name, so anything that resolves this
 * JobRpcService by name must use exactly that string.
 */
@Component("PurchaseDeliverySourceDataJobServiceImpl")
public class PurchaseDeliverySourceDataJobServiceImpl implements JobRpcService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseDeliverySourceDataJobServiceImpl.class);
    /**
     * The injected services are the only state the job holds: four RPC services supply plans,
     * order lines, order heads and suppliers, and the fifth persists the built rows.
     */
    @Autowired
    private PurchaseOrderDeliveryPlanExtRpcService purchaseOrderDeliveryPlanExtRpcService;
    @Autowired
    private PurchaseOrderItemExtRpcService purchaseOrderItemExtRpcService;
    @Autowired
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;
    @Autowired
    private PurchaseDeliverySourceDataService purchaseDeliverySourceDataService;

    /**
     * The parameter is a JSON object such as {"timeRange":"yyyy-MM-dd~yyyy-MM-dd"}; if it parses
     * to null, has no timeRange, or has an empty one, the daily pass runs instead.
     */
    @Override
    public void execute(String parameter) {
        JSONObject jsonObject = JSONObject.parseObject(parameter);
        String timeRange = jsonObject == null ? null : jsonObject.getString("timeRange");

        // Both branches replace this list, so the save below always receives the rows built by
        // exactly one mode.
        List<PurchaseDeliverySourceData> result = new ArrayList<>();
        if (StringUtils.isNotEmpty(timeRange)){
            result = executeTheFirstTask(timeRange);
        }else {
            result = executeDailyTask();
        }
        // Runs even when no rows were built, so an empty batch is handed to the service.
        purchaseDeliverySourceDataService.saveOrUpdateBatch(result);
    }

    /**
     * 每日执行的定时任务
     * @return
     */
    private List<PurchaseDeliverySourceData> executeDailyTask() {
        //获取交货计划
        List<PurchaseOrderDeliveryPlanExtDTO> purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanList();

        //获取订单明细
        Set<String> orderNumberSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getOrderNumber).collect(Collectors.toSet());
        // Converting the set to a list means each order number appears only once in the bulk item
        // and head requests.
        List<String> orderNumberList = new ArrayList<>(orderNumberSet);
        // Per-plan loops read only from the maps built from these bulk results, so a line missing
        // from the response cannot be found later.
        List<PurchaseOrderItemExtDTO> purchaseOrderItemDTOList = purchaseOrderItemExtRpcService.listPurchaseOrderItemByOrderNumber(orderNumberList);
        // Two-level index: order number, then item number, then the matching lines; a plan is
        // resolved by looking up its orderNumber and then its orderItemNumber.
        Map<String, Map<String,List<PurchaseOrderItemExtDTO>>> purchaseOrderItemDTOMap = purchaseOrderItemDTOList.stream().collect(Collectors.groupingBy(PurchaseOrderItemExtDTO::getOrderNumber, Collectors.groupingBy(PurchaseOrderItemExtDTO::getItemNumber)));

        //获取订单抬头
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);
        // key 订单抬头id
        Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(BaseDTO::getId, Function.identity()));

        //获取供应商
        Set<String> toElsSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getToElsAccount).collect(Collectors.toSet());
        List<String> toElsList = new ArrayList<>(toElsSet);
        // Suppliers are requested for the current purchase account from SysUtil, limited to the
        // distinct supplier accounts that appear on the plans.
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(), toElsList);
        // Keyed by supplier account, and also built with toMap, so the same account appearing
        // twice in the response would throw.
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));

        //获取需求日期到达交货计划的映射
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Keys are required dates formatted as yyyy-MM-dd, the same pattern used for the yesterday
        // strings below, so plain string equality selects a day's plans.
        Map<String, List<PurchaseOrderDeliveryPlanExtDTO>> purchaseOrderDeliveryPlanDTOMap = purchaseOrderDeliveryPlanDTOList.stream().collect(Collectors.groupingBy(planDTO -> simpleDateFormat.format(planDTO.getRequireDate())));

        //昨天和前天的日期
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Relative to the system clock and default zone: a run on day D selects key D-1 here and
        // D-2 on the next line.
        String yesterday = LocalDate.now().minusDays(1).format(formatter);
        String dayBeforeYesterday = LocalDate.now().minusDays(2).format(formatter);

        List<PurchaseDeliverySourceData> result = new ArrayList<>();
        //昨日交货
        for(PurchaseOrderDeliveryPlanExtDTO dto :  purchaseOrderDeliveryPlanDTOMap.getOrDefault(yesterday, new ArrayList<>())){
            // Only the first line stored under the plan's order and item number is used.
            Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.get(dto.getOrderNumber()).get(dto.getOrderItemNumber()).stream().findFirst();
            if (!orderItemDTOOptional.isPresent()){
                log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
            }
            PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();

            // The yesterday pass covers every business unit except "ZY"; "ZY" plans are assessed
            // one day later in the second loop, so no plan is counted in both loops.
            if ("ZY".equals(orderItemDTO.getBusinessUnit())){
                continue;
            }

            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
            PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getHeadId());

            // Supplier code and name come from master data, business entity from the head's
            // purchase org, and everything else from the order line, including the require date,
            // which is not taken from the plan.
            PurchaseDeliverySourceData purchaseDeliverySourceData = new PurchaseDeliverySourceData();
            purchaseDeliverySourceData.setToElsAccount(dto.getToElsAccount());
            purchaseDeliverySourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
            purchaseDeliverySourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
            purchaseDeliverySourceData.setOrderNumber(orderItemDTO.getOrderNumber());
            purchaseDeliverySourceData.setOrderItemNumber(orderItemDTO.getItemNumber());
            purchaseDeliverySourceData.setBusinessUnit(orderItemDTO.getBusinessUnit());
            purchaseDeliverySourceData.setBusinessEntity(purchaseOrderHeadDTO.getPurchaseOrg());
            purchaseDeliverySourceData.setMaterialCategory(orderItemDTO.getMaterialCategory());
            purchaseDeliverySourceData.setMaterialMiddleCategory(orderItemDTO.getMaterialMiddleCategory());
            purchaseDeliverySourceData.setMaterialSmallCategory(orderItemDTO.getMaterialSmallCategory());
            purchaseDeliverySourceData.setMaterialNumber(orderItemDTO.getMaterialNumber());
            purchaseDeliverySourceData.setMaterialDesc(orderItemDTO.getMaterialDesc());
            purchaseDeliverySourceData.setRequireDate(orderItemDTO.getRequireDate());
            //数量大于0，合格否则不合格
            purchaseDeliverySourceData.setPerformanceDeduce(dto.getDeliveryQuantity().compareTo(new BigDecimal("0")) > 0? "合格" : "不合格");
            // For the yesterday pass the assessment date is the moment the job runs.
            purchaseDeliverySourceData.setPerformanceDeduceDate(new Date());
            // Each row is stamped with the same purchase account that was used for the supplier
            // lookup.
            purchaseDeliverySourceData.setElsAccount(SysUtil.getPurchaseAccount());
            result.add(purchaseDeliverySourceData);
        }

        //前日交货
        for(PurchaseOrderDeliveryPlanExtDTO dto : purchaseOrderDeliveryPlanDTOMap.getOrDefault(dayBeforeYesterday, new ArrayList<>())){
            Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.get(dto.getOrderNumber()).get(dto.getOrderItemNumber()).stream().findFirst();
            if (!orderItemDTOOptional.isPresent()){
                log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
            }
            PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();

            // Inverse of the yesterday filter: only "ZY" lines are kept here.
            if (!"ZY".equals(orderItemDTO.getBusinessUnit())){
                continue;
            }

            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
            PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getHeadId());

            PurchaseDeliverySourceData purchaseDeliverySourceData = new PurchaseDeliverySourceData();
            purchaseDeliverySourceData.setToElsAccount(dto.getToElsAccount());
            purchaseDeliverySourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
            purchaseDeliverySourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
            purchaseDeliverySourceData.setOrderNumber(orderItemDTO.getOrderNumber());
            purchaseDeliverySourceData.setOrderItemNumber(orderItemDTO.getItemNumber());
            purchaseDeliverySourceData.setBusinessUnit(orderItemDTO.getBusinessUnit());
            purchaseDeliverySourceData.setBusinessEntity(purchaseOrderHeadDTO.getPurchaseOrg());
            purchaseDeliverySourceData.setMaterialCategory(orderItemDTO.getMaterialCategory());
            purchaseDeliverySourceData.setMaterialMiddleCategory(orderItemDTO.getMaterialMiddleCategory());
            purchaseDeliverySourceData.setMaterialSmallCategory(orderItemDTO.getMaterialSmallCategory());
            purchaseDeliverySourceData.setMaterialNumber(orderItemDTO.getMaterialNumber());
            purchaseDeliverySourceData.setMaterialDesc(orderItemDTO.getMaterialDesc());
            purchaseDeliverySourceData.setRequireDate(orderItemDTO.getRequireDate());
            //数量大于0，合格否则不合格
            purchaseDeliverySourceData.setPerformanceDeduce(dto.getDeliveryQuantity().compareTo(new BigDecimal("0")) > 0? "合格" : "不合格");
            // Unlike the yesterday pass, the assessment date here is the plan's planned delivery
            // date rather than the run time.
            purchaseDeliverySourceData.setPerformanceDeduceDate(dto.getPlanDeliveryDate());
            purchaseDeliverySourceData.setElsAccount(SysUtil.getPurchaseAccount());
            result.add(purchaseDeliverySourceData);
        }


        return result;
    }

    /**
     * 按给定的时间范围执行
     * @param timeRange
     * @return
     */
    private List<PurchaseDeliverySourceData> executeTheFirstTask(String timeRange) {
        // Splits "start~end" into two parts; "start" alone or "start~" gives one part, because
        // split drops trailing empty strings, and the end date then defaults to today.
        String[] timeRangeArr = timeRange.split("~");
        LocalDate startDate, endDate;

        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // The start date must match yyyy-MM-dd, otherwise LocalDate.parse throws and the whole run
        // stops before anything is saved.
        startDate = LocalDate.parse(timeRangeArr[0], formatter);
        if (timeRangeArr.length>1){
            endDate = LocalDate.parse(timeRangeArr[1], formatter);
        }else {
            endDate = LocalDate.now();
        }

        //获取交货计划
        List<PurchaseOrderDeliveryPlanExtDTO> purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanList(startDate, endDate);


        //获取订单明细
        Set<String> orderNumberSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getOrderNumber).collect(Collectors.toSet());
        List<String> orderNumberList = new ArrayList<>(orderNumberSet);
        List<PurchaseOrderItemExtDTO> purchaseOrderItemDTOList = purchaseOrderItemExtRpcService.listPurchaseOrderItemByOrderNumber(orderNumberList);
        Map<String, Map<String,List<PurchaseOrderItemExtDTO>>> purchaseOrderItemDTOMap = purchaseOrderItemDTOList.stream().collect(Collectors.groupingBy(PurchaseOrderItemExtDTO::getOrderNumber, Collectors.groupingBy(PurchaseOrderItemExtDTO::getItemNumber)));

        //获取订单抬头
        List<PurchaseOrderHeadDTO> purchaseOrderHeadList = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);
        // key 订单抬头id
        Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(BaseDTO::getId, Function.identity()));

        //获取供应商
        Set<String> toElsSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getToElsAccount).collect(Collectors.toSet());
        List<String> toElsList = new ArrayList<>(toElsSet);
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(), toElsList);
        Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));

        //获取需求日期到达交货计划的映射
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // This grouping only organises the loop below: every key is visited, so every fetched plan
        // produces a row, whatever its business unit.
        Map<String, List<PurchaseOrderDeliveryPlanExtDTO>> purchaseOrderDeliveryPlanDTOMap = purchaseOrderDeliveryPlanDTOList.stream().collect(Collectors.groupingBy(planDTO -> simpleDateFormat.format(planDTO.getRequireDate())));


        List<PurchaseDeliverySourceData> result = new ArrayList<>();
        // Key iteration follows the map's hash order, so the rows are not built in date order.
        for(String itemKey : purchaseOrderDeliveryPlanDTOMap.keySet()){
            for (PurchaseOrderDeliveryPlanExtDTO dto :  purchaseOrderDeliveryPlanDTOMap.get(itemKey)){
                // Resolved through the same two-level lookup as the daily pass, taking the first
                // matching order line.
                Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.get(dto.getOrderNumber()).get(dto.getOrderItemNumber()).stream().findFirst();
                if (!orderItemDTOOptional.isPresent()){
                    log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
                }
                PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();

                // Either lookup can return null when the supplier or head was not in the bulk
                // responses.
                SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
                PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getHeadId());

                PurchaseDeliverySourceData purchaseDeliverySourceData = new PurchaseDeliverySourceData();
                purchaseDeliverySourceData.setToElsAccount(dto.getToElsAccount());
                // Without a master data match, the supplier code and name stay unset while the
                // supplier account on the row is still filled.
                if (null != supplierMasterDataDTO){
                    purchaseDeliverySourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
                    purchaseDeliverySourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
                }
                purchaseDeliverySourceData.setOrderNumber(orderItemDTO.getOrderNumber());
                purchaseDeliverySourceData.setOrderItemNumber(orderItemDTO.getItemNumber());
                purchaseDeliverySourceData.setBusinessUnit(orderItemDTO.getBusinessUnit());
                purchaseDeliverySourceData.setBusinessEntity(purchaseOrderHeadDTO.getPurchaseOrg());
                purchaseDeliverySourceData.setMaterialCategory(orderItemDTO.getMaterialCategory());
                purchaseDeliverySourceData.setMaterialMiddleCategory(orderItemDTO.getMaterialMiddleCategory());
                purchaseDeliverySourceData.setMaterialSmallCategory(orderItemDTO.getMaterialSmallCategory());
                purchaseDeliverySourceData.setMaterialNumber(orderItemDTO.getMaterialNumber());
                purchaseDeliverySourceData.setMaterialDesc(orderItemDTO.getMaterialDesc());
                purchaseDeliverySourceData.setRequireDate(orderItemDTO.getRequireDate());
                //数量大于0，合格否则不合格
                purchaseDeliverySourceData.setPerformanceDeduce(dto.getDeliveryQuantity().compareTo(new BigDecimal("0")) > 0? "合格" : "不合格");
                // Every row in a range run gets the run time as its assessment date, whatever the
                // plan's own dates.
                purchaseDeliverySourceData.setPerformanceDeduceDate(new Date());
                purchaseDeliverySourceData.setElsAccount(SysUtil.getPurchaseAccount());
                result.add(purchaseDeliverySourceData);
            }
        }
        // The rows are returned to execute, which passes the whole list to the batch save in a
        // single call.
        return result;
    }
}
