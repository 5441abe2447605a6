/*
 * Builds daily delivery performance records from purchase delivery plans, and also offers plain
 * create, update and delete for those records. getPurchaseDeliverySourceData pulls the delivery
 * plans over RPC. It fetches the matching order lines, order heads and supplier master data in
 * bulk, indexes each by its key, then groups the plans by requirement date. Plans due yesterday
 * yield records for lines outside business unit "ZY", and plans due the day before yesterday yield
 * records only for "ZY" lines. Both sets are then persisted in one inherited saveOrUpdateBatch
 * call.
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
import com.selbelor.modules.report.entity.PurchaseDeliverySourceData;
import com.selbelor.modules.report.mapper.PurchaseDeliverySourceDataMapper;
import com.selbelor.modules.report.service.PurchaseDeliverySourceDataService;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.rpc.service.InvokeBaseRpcService;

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

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 交货来源数据
 */
@Service
public class PurchaseDeliverySourceDataServiceImpl extends BaseServiceImpl<PurchaseDeliverySourceDataMapper, PurchaseDeliverySourceData> implements PurchaseDeliverySourceDataService {

	/**
	 * Used only by savePurchaseDeliverySourceData to draw the next number from the
	 * "srmDeliverySourceNumber" code rule.
	 */
	@Autowired
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * Resolves order lines for all order numbers in a single call during the daily build.
	 */
	@Autowired
	private PurchaseOrderItemExtRpcService purchaseOrderItemExtRpcService;

	/**
	 * Supplies the full delivery plan list that the daily build starts from.
	 */
	@Autowired
	private PurchaseOrderDeliveryPlanExtRpcService purchaseOrderDeliveryPlanExtRpcService;

	/**
	 * Order heads are read only for purchaseOrg, which becomes the record's businessEntity.
	 */
	@Autowired
	private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;

	/**
	 * Supplier master data, looked up by toElsAccount, gives each record its supplier code and
	 * name.
	 */
	@Autowired
	private SupplierMasterDataRpcService supplierMasterDataRpcService;

	@Override
	public void savePurchaseDeliverySourceData(PurchaseDeliverySourceData purchaseDeliverySourceData) {
		// A number supplied by the caller is kept, and only an empty one is replaced from the code
		// rule.
		if(StringUtils.isEmpty(purchaseDeliverySourceData.getDeliverySourceNumber())){
			purchaseDeliverySourceData.setDeliverySourceNumber(invokeBaseRpcService.getNextCode("srmDeliverySourceNumber",purchaseDeliverySourceData));
		}
		// The flag is forced to DEL_FLAG_0 whatever the caller passed, so every inserted row
		// starts with it.
		purchaseDeliverySourceData.setDeleted(CommonConstant.DEL_FLAG_0);
		baseMapper.insert(purchaseDeliverySourceData);
	}

	@Override
	public void updatePurchaseDeliverySourceData(PurchaseDeliverySourceData purchaseDeliverySourceData) {
		baseMapper.updateById(purchaseDeliverySourceData);
	}

	@Override
	public void delPurchaseDeliverySourceData(String id) {
		baseMapper.deleteById(id);
	}

	@Override
	public void delBatchPurchaseDeliverySourceData(List<String> idList) {
		baseMapper.deleteBatchIds(idList);
	}

	/**
	 * Returns nothing despite its name: it reads the plans and their related data, then writes the
	 * derived records.
	 */
	@Override
	public void getPurchaseDeliverySourceData() {

		// 获取交货计划单
		List<PurchaseOrderDeliveryPlanExtDTO> purchaseOrderDeliveryPlanDTOList = purchaseOrderDeliveryPlanExtRpcService.getPurchaseOrderDeliveryPlanList();

		// 获取订单号信息
		Set<String> orderNumberSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getOrderNumber).collect(Collectors.toSet());
		// Collecting into a set first means each order number is sent once. The head map built
		// from these numbers uses Collectors.toMap, which throws IllegalStateException if two
		// heads share an order number.
		List<String> orderNumberList = new ArrayList<>(orderNumberSet);

		// 根据订单号列表[orderNumberList]查询采购订单行信息
		List<PurchaseOrderItemExtDTO> purchaseOrderItemDTOList = purchaseOrderItemExtRpcService.listPurchaseOrderItemByOrderNumber(orderNumberList);

		// 将采购订单行信息改为map
		Map<String,Map<String, List<PurchaseOrderItemExtDTO>>> purchaseOrderItemDTOMap = purchaseOrderItemDTOList.stream().collect(Collectors.groupingBy(PurchaseOrderItemExtDTO :: getOrderNumber, Collectors.groupingBy(PurchaseOrderItemExtDTO::getItemNumber)));

		// 根据订单号列表[orderNumberList]查询采购订单头信息
		List<PurchaseOrderHeadDTO> purchaseOrderHeadList = purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumberList);

		// 将采购订单头信息改为map
		Map<String,PurchaseOrderHeadDTO> purchaseOrderHeadMap = purchaseOrderHeadList.stream().collect(Collectors.toMap(PurchaseOrderHeadDTO::getOrderNumber, Function.identity()));

		// 查询供应商主数据
		Set<String> toElsSet = purchaseOrderDeliveryPlanDTOList.stream().map(PurchaseOrderDeliveryPlanExtDTO::getToElsAccount).collect(Collectors.toSet());
		List<String> toElsList = new ArrayList<>(toElsSet);
		// Suppliers are queried for the current purchase account only. The map built next also
		// uses toMap, so a toElsAccount returned twice throws IllegalStateException.
		List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataRpcService.selectSupplerList(SysUtil.getPurchaseAccount(),toElsList);

		// 将主数据改为map
		Map<String,SupplierMasterDataDTO> supplierMasterDataDTOMap = supplierMasterDataDTOList.stream().collect(Collectors.toMap(SupplierMasterDataDTO :: getToElsAccount, Function.identity()));

		// 将交货计划单根据需求日期分组
		// 创建一个 SimpleDateFormat 对象，指定日期格式为 "yyyy-MM-dd"
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Keys are calendar days in the JVM default zone, so a plan required at 00:10 and one at
		// 23:30 on the same day share one bucket.
		Map<String, List<PurchaseOrderDeliveryPlanExtDTO>> purchaseOrderDeliveryPlanDTOMap = purchaseOrderDeliveryPlanDTOList.stream().collect(Collectors.groupingBy(dto -> simpleDateFormat.format(dto.getRequireDate())));

		// 获取昨天的日期
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
		// Built with the same pattern as the bucket keys so the strings match. minusDays rolls
		// over month ends: on the 1st of a month, yesterday is the last day of the previous month
		// and dayBeforeYesterday the day before that.
		String yesterday = LocalDate.now().minusDays(1).format(formatter);

		// 获取前天的日期
		String dayBeforeYesterday = LocalDate.now().minusDays(2).format(formatter);

		// 创建一个存放结果的list
		List<PurchaseDeliverySourceData> result = new ArrayList<>();

		// 处理昨天的交货计划
		for(PurchaseOrderDeliveryPlanExtDTO dto : purchaseOrderDeliveryPlanDTOMap.get(yesterday)) {
			// Lines are found by order number, then by item number, and findFirst takes the first
			// when several lines share an item number.
			Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.get(dto.getOrderNumber()).get(dto.getOrderItemNumber()).stream().findFirst();
			if(!orderItemDTOOptional.isPresent()){
				log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
			}
			PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();

			// 业务单元为ZY的数据不存放
			if("ZY".equals(orderItemDTO.getBusinessUnit())){
				// "ZY" lines are skipped here because they are taken from the day-before-yesterday
				// bucket instead, so a plan is recorded from one day only.
				continue;
			}

			// 获取供应商信息
			SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
			// Only purchaseOrg is read from the head.
			PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getOrderNumber());

			// 构造数据
			PurchaseDeliverySourceData purchaseDeliverySourceData = new PurchaseDeliverySourceData();
			purchaseDeliverySourceData.setToElsAccount(dto.getToElsAccount());
			// Code and name come from the master data entry keyed by the plan's toElsAccount.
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
			// requireDate is copied from the order line, not from the plan whose date chose the
			// bucket.
			purchaseDeliverySourceData.setRequireDate(orderItemDTO.getRequireDate());
			// A positive deliveryQuantity gives "合格", while zero or negative gives "不合格". For
			// example 5 gives "合格" and 0 gives "不合格". compareTo ignores scale, so 0.00 also counts
			// as zero.
			purchaseDeliverySourceData.setPerformanceDeduce(dto.getDeliveryQuantity().compareTo(new BigDecimal("0")) > 0 ? "合格" : "不合格");
			// Stamped with the run time, not with the plan date.
			purchaseDeliverySourceData.setPerformanceDeduceDate(new Date());
			// Same purchase account that scoped the supplier query.
			purchaseDeliverySourceData.setElsAccount(SysUtil.getPurchaseAccount());
			result.add(purchaseDeliverySourceData);
		}

		// 处理前天的交货计划
		for(PurchaseOrderDeliveryPlanExtDTO dto : purchaseOrderDeliveryPlanDTOMap.get(dayBeforeYesterday)) {
			Optional<PurchaseOrderItemExtDTO> orderItemDTOOptional = purchaseOrderItemDTOMap.get(dto.getOrderNumber()).get(dto.getOrderItemNumber()).stream().findFirst();
			if(!orderItemDTOOptional.isPresent()){
				log.error("交货计划id:" + dto.getId() + "找不到对应订单行");
			}
			PurchaseOrderItemExtDTO orderItemDTO = orderItemDTOOptional.get();

			// 只存放业务单元为ZY的数据
			if(!"ZY".equals(orderItemDTO.getBusinessUnit())){
				// Mirror of the first loop: only "ZY" lines pass, and the field mapping and the
				// verdict rule are identical.
				continue;
			}

			// 获取供应商信息
			SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(dto.getToElsAccount());
			PurchaseOrderHeadDTO purchaseOrderHeadDTO = purchaseOrderHeadMap.get(dto.getOrderNumber());

			// 构造数据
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
			purchaseDeliverySourceData.setPerformanceDeduce(dto.getDeliveryQuantity().compareTo(new BigDecimal("0")) > 0 ? "合格" : "不合格");
			purchaseDeliverySourceData.setPerformanceDeduceDate(new Date());
			purchaseDeliverySourceData.setElsAccount(SysUtil.getPurchaseAccount());
			result.add(purchaseDeliverySourceData);
		}

		// One batch covers both days. The records carry no id, so each is inserted. This path
		// bypasses savePurchaseDeliverySourceData, so it sets neither deliverySourceNumber nor the
		// deleted flag.
		saveOrUpdateBatch(result);
	}
}
