/*
 * Builds supplier delivery-performance rows from delivery plans and offers plain create, update
 * and delete for them. Both generator methods follow one path: load delivery plans, collect their
 * distinct order numbers and supplier accounts, batch-fetch order items, order heads and supplier
 * master data over RPC, and index each result into a map. Each plan is then joined to its item,
 * head and supplier to fill a new row, and a score is computed from the plan quantities. Rows are
 * collected in a list and written at once with saveOrUpdateBatch. The daily method keeps only
 * plans required yesterday, while the ZY-named method takes a half-year window chosen from today's
 * date.
 */
package com.selbelor.modules.report.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.extend.api.dto.PurchaseOrderDeliveryPlanExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseOrderDeliveryPlanExtRpcService;
import com.selbelor.modules.extend.api.service.PurchaseOrderItemExtRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.report.entity.PurchaseCrossSourceData;
import com.selbelor.modules.report.mapper.PurchaseCrossSourceDataMapper;
import com.selbelor.modules.report.service.PurchaseCrossSourceDataService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Service bean over PurchaseCrossSourceDataMapper; the inherited baseMapper does the single-row
 * writes, and the inherited saveOrUpdateBatch does the bulk writes of the two generators.
 */
@Service
public class PurchaseCrossSourceDataServiceImpl extends BaseServiceImpl<PurchaseCrossSourceDataMapper, PurchaseCrossSourceData> implements PurchaseCrossSourceDataService {


	/**
	 * Supplies the next cross-source number when a row is saved without one.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	@Autowired
	private PurchaseOrderItemExtRpcService purchaseOrderItemExtRpcService;

	@Autowired
	private PurchaseOrderDeliveryPlanExtRpcService purchaseOrderDeliveryPlanExtRpcService;

	@Autowired
	private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;

	@Autowired
	private SupplierMasterDataRpcService supplierMasterDataRpcService;

	@Override
	public void savePurchaseCrossSourceData(PurchaseCrossSourceData purchaseCrossSourceData) {
		// A number is generated only when the field is blank, so a number set by the caller is
		// kept. Rows built by the generators carry "" but are written through saveOrUpdateBatch,
		// not this method, so they keep the empty value.
		if (StringUtils.isEmpty(purchaseCrossSourceData.getCrossSourceNumber())) {
			purchaseCrossSourceData.setCrossSourceNumber(invokeBaseRpcService.getNextCode("srmCrossSourceNumber", purchaseCrossSourceData));
		}
		// The row is always inserted as not deleted, whatever flag the caller set.
		purchaseCrossSourceData.setDeleted(CommonConstant.DEL_FLAG_0);
		this.baseMapper.insert(purchaseCrossSourceData);
	}

	@Override
	public void updatePurchaseCrossSourceData(PurchaseCrossSourceData purchaseCrossSourceData) {
		this.baseMapper.updateById(purchaseCrossSourceData);
	}

	@Override
	public void delPurchaseCrossSourceData(String id) {
		this.baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseCrossSourceData(List<String> idList) {
		this.baseMapper.deleteBatchIds(idList);
	}

	@Override
	public void getPurchaseCrossSourceData() {
		// Every plan the service returns is loaded; the narrowing to yesterday happens later, in
		// memory.
		List<PurchaseOrderDeliveryPlanExtDTO> purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanList();
		// A set makes each order number distinct, so each order is asked for once in the batched
		// item and head calls.
		Set<String> orderNumberSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getOrderNumber).collect(Collectors.toSet());
		List<String> orderNumberList = new ArrayList<>(orderNumberSet);

		List<PurchaseOrderItemExtDTO> purchaseOrderItemDTOList = purchaseOrderItemExtRpcService.listPurchaseOrderItemByOrderNumber(orderNumberList);
		// Two-level index, order number then item number, matching how a plan points at its line
		// through getOrderNumber and getOrderItemNumber.
		Map<String, Map<String, List<PurchaseOrderItemExtDTO>>> purchaseOrderItemDTOMap = purchaseOrderItemDTOList.stream().collect(Collectors.groupingBy(PurchaseOrderItemExtDTO::getOrderNumber, Collectors.groupingBy(PurchaseOrderItemExtDTO::getItemNumber)));

		List<PurchaseOrderHeadDTO> purchaseOrderHeadList = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);
		// toMap needs each order number to appear once among the heads; a repeated key raises
		// IllegalStateException.
		Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getOrderNumber, Function.identity()));

		Set<String> toElsSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getToElsAccount).collect(Collectors.toSet());
		List<String> toElsList = new ArrayList<>(toElsSet);
		// Suppliers are fetched under the current purchase account and keyed by toElsAccount, the
		// same account each plan carries; toMap again needs unique keys.
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(), toElsList);
		Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Plans are grouped by their require date formatted as yyyy-MM-dd in the default time
		// zone, so plans with different times on the same day share one key.
		Map<String, List<PurchaseOrderDeliveryPlanExtDTO>> purchaseOrderDeliveryPlanDTOMap = purchaseOrderDeliveryPlanDTOList.stream().collect(Collectors.groupingBy(deliveryPlan -> simpleDateFormat.format(deliveryPlan.getRequireDate())));

		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
		// Uses the same text pattern as the grouping keys, so yesterday's bucket is found by plain
		// string equality; if today is the 10th, the key is the 9th of the same month.
		String yesterday = LocalDate.now().minusDays(1).format(formatter);

		List<PurchaseCrossSourceData> result = new ArrayList<>();
		// When no plan was required yesterday the loop does nothing and an empty list is saved.
		for (PurchaseOrderDeliveryPlanExtDTO dto: purchaseOrderDeliveryPlanDTOMap.getOrDefault(yesterday, new ArrayList<>())) {
			// The first item under the plan's order and item number is used as its order line.
			Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.get(dto.getOrderNumber()).get(dto.getOrderItemNumber()).stream().findFirst();
			if (!orderItemDTOOptional.isPresent()) {
				log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
			}
			PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();
			//自营采购 不做绩效
			if ("ZY".equals(orderItemDTO.getBusinessUnit())) {
				continue;
			}
			// Supplier and head come from the prefetched maps, keyed by the plan's supplier
			// account and order number.
			SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
			PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getOrderNumber());
			PurchaseCrossSourceData purchaseCrossSourceData = new PurchaseCrossSourceData();
			purchaseCrossSourceData.setToElsAccount(dto.getToElsAccount());
			purchaseCrossSourceData.setSupplierCode(supplierMasterDataDTO.getSupplierCode());
			purchaseCrossSourceData.setSupplierName(supplierMasterDataDTO.getSupplierName());
			// The empty number is kept, since the batch save below does not generate one.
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
			// Required quantity comes from the plan's delivery quantity and the check-arrival
			// quantity from the received quantity.
			purchaseCrossSourceData.setRequiredQuantity(dto.getPlanDeliveryQuantity());
			purchaseCrossSourceData.setCheckArrivalQuantity(dto.getReceiveQuantity());
			// The deduction date is the moment of this run, not the plan's require date.
			purchaseCrossSourceData.setPerformanceDeduceDate(new Date());
			purchaseCrossSourceData.setElsAccount(SysUtil.getPurchaseAccount());

			//交付计划得分=（需求数量-交付计划数量）/交付计划数量
			BigDecimal difference = purchaseCrossSourceData.getRequiredQuantity().subtract(dto.getQuantity());
			// Relative gap to the plan quantity, rounded to two places HALF_UP: required 120
			// against quantity 100 gives 20/100 = 0.20, and required 80 gives -0.20, which abs
			// turns into 0.20. The plan quantity must be non-zero, or divide throws
			// ArithmeticException.
			BigDecimal point = difference.divide(dto.getQuantity(), 2, RoundingMode.HALF_UP);
			BigDecimal absoluteResult = point.abs();
			purchaseCrossSourceData.setDeliveryScheduleScore(absoluteResult);
			result.add(purchaseCrossSourceData);
		}
		// Runs only after the loop, so an exception on any plan leaves the whole batch unsaved.
		this.saveOrUpdateBatch(result);
	}

	@Override
	public void getZYPurchaseCrossSourceData() {
		LocalDate today = LocalDate.now();
		// On any day other than 1 July or 1 January every date stays null and is passed to the
		// query as null.
		LocalDate startDate = null;
		LocalDate endDate = null;
		LocalDate allYearStart = null;
		// On 1 July, minus six months gives 1 January, and the first of this month minus one day
		// gives 30 June, so the window is January to June of this year.
		if (today.getMonthValue() == 7 && today.getDayOfMonth() == 1) {
			//索取今年1-6月订单
			startDate = today.minus(6, ChronoUnit.MONTHS).withDayOfMonth(1);
			endDate = today.withDayOfMonth(1).minusDays(1);
		} else if (today.getMonthValue() == 1 && today.getDayOfMonth() == 1) {
			//索取去年7-12月订单
			startDate = today.minus(6, ChronoUnit.MONTHS).withDayOfMonth(1);
			endDate = today.withDayOfMonth(1).minusDays(1);
			// On 1 January the window is 1 July to 31 December of last year, and allYearStart is 1
			// January of last year, for a second query covering the whole year.
			allYearStart = today.minus(12, ChronoUnit.MONTHS).withDayOfMonth(1);
		}
		List<PurchaseOrderDeliveryPlanExtDTO> purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanListByDate(startDate, endDate);
		// The full-year plans are appended to the half-year list, so plans from July to December
		// fall in both ranges, appear twice and each copy yields its own row.
		if (allYearStart != null) {
			//处理全年订单
			purchaseOrderDeliveryPlanDTOList.addAll(purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanListByDate(allYearStart, endDate));
		}

		// Same join preparation as the daily method: distinct order numbers, a two-level item
		// index, a head map and a supplier map with unique keys.
		Set<String> orderNumberSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getOrderNumber).collect(Collectors.toSet());
		List<String> orderNumberList = new ArrayList<>(orderNumberSet);

		List<PurchaseOrderItemExtDTO> purchaseOrderItemDTOList = purchaseOrderItemExtRpcService.listPurchaseOrderItemByOrderNumber(orderNumberList);
		Map<String, Map<String, List<PurchaseOrderItemExtDTO>>> purchaseOrderItemDTOMap = purchaseOrderItemDTOList.stream().collect(Collectors.groupingBy(PurchaseOrderItemExtDTO::getOrderNumber, Collectors.groupingBy(PurchaseOrderItemExtDTO::getItemNumber)));

		List<PurchaseOrderHeadDTO> purchaseOrderHeadList = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);
		Map<String, PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getOrderNumber, Function.identity()));

		Set<String> toElsSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getToElsAccount).collect(Collectors.toSet());
		List<String> toElsList = new ArrayList<>(toElsSet);
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(), toElsList);
		Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));

		List<PurchaseCrossSourceData> result = new ArrayList<>();
		// Every fetched plan in the window is processed; there is no filter by single day here.
		for (PurchaseOrderDeliveryPlanExtDTO dto: purchaseOrderDeliveryPlanDTOList) {
			Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.get(dto.getOrderNumber()).get(dto.getOrderItemNumber()).stream().findFirst();
			if (!orderItemDTOOptional.isPresent()) {
				log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
			}
			PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();
			//自营采购 不做绩效
			if ("ZY".equals(orderItemDTO.getBusinessUnit())) {
				continue;
			}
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
			purchaseCrossSourceData.setCheckArrivalQuantity(dto.getReceiveQuantity());
			purchaseCrossSourceData.setPerformanceDeduceDate(new Date());
			purchaseCrossSourceData.setElsAccount(SysUtil.getPurchaseAccount());

			//交付计划得分=（需求数量-交付计划数量）/交付计划数量
			BigDecimal difference = purchaseCrossSourceData.getRequiredQuantity().subtract(dto.getQuantity());
			// Same score as the daily method, e.g. required 150 against quantity 100 gives 0.50.
			BigDecimal point = difference.divide(dto.getQuantity(), 2, RoundingMode.HALF_UP);
			BigDecimal absoluteResult = point.abs();
			purchaseCrossSourceData.setDeliveryScheduleScore(absoluteResult);

			// Replaces the received quantity set above with the delivered quantity, and the annual
			// arrival quantity takes the same value.
			purchaseCrossSourceData.setCheckArrivalQuantity(dto.getDeliveryQuantity());
			purchaseCrossSourceData.setAnnualArrivalQuantity(dto.getDeliveryQuantity());

			//是否合格
			purchaseCrossSourceData.setPerformanceDeduce(absoluteResult.compareTo(new BigDecimal("0.5")) > 0 ? "合格" : "不合格");

			// The label set above uses a strict comparison, so only a score above 0.5 gives 合格:
			// 0.50 itself and 0.20 both give 不合格.
			result.add(purchaseCrossSourceData);
		}
		// All rows of the window are saved or updated in one batch call.
		this.saveOrUpdateBatch(result);
	}
}
