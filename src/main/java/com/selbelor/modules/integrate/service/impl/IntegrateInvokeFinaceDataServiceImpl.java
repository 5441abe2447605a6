/*
 * Answers an integrated search by returning purchase-side finance records as a fastjson array.
 * listFinaceData acts only when the search asks for "head" data. It then picks one of six record
 * kinds by businessTypeCore, runs the matching get...ByIntegraSerach query built from the shared
 * search DTO, and copies each header entity into its VO. For payment applications, deduct costs
 * and add costs, the line items of all found headers are read in one query, grouped by head id and
 * attached to their VO. Non-empty results pass through dictAspectVO before being returned, and
 * every other path ends in an empty array.
 */
package com.selbelor.modules.integrate.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.DictAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyItem;
import com.selbelor.modules.finance.service.PurchaseAddCostItemService;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostItemService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyItemService;
import com.selbelor.modules.finance.vo.PurchaseAddCostVO;
import com.selbelor.modules.finance.vo.PurchaseDeductCostVO;
import com.selbelor.modules.finance.vo.PurchasePaymentApplyHeadVO;
import com.selbelor.modules.integrate.service.IntegrateInvokeFinaceDataService;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;
import com.selbelor.modules.reconciliation.vo.PurchaseInvoiceVO;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class IntegrateInvokeFinaceDataServiceImpl implements IntegrateInvokeFinaceDataService {
	private static final Logger log= LoggerFactory.getLogger(IntegrateInvokeFinaceDataServiceImpl.class);
	/**
	 * The six header services answer the search queries. The three item services are used only for
	 * payment applications, deduct costs and add costs, to load line items for headers that were
	 * already found.
	 */
	@Autowired
	private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
	@Autowired
	private PurchasePaymentApplyItemService purchasePaymentApplyItemService;
	@Autowired
	private PurchaseReconciliationService purchaseReconciliationService;
	@Autowired
	private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
	@Autowired
	private PurchaseInvoiceService purchaseInvoiceService;
	@Autowired
	private PurchaseDeductCostService purchaseDeductCostService;
	@Autowired
	private PurchaseDeductCostItemService purchaseDeductCostItemService;
	@Autowired
	private PurchaseAddCostService purchaseAddCostService;
	@Autowired
	private PurchaseAddCostItemService purchaseAddCostItemService;
	/**
	 * Returns an empty JSONArray in several cases: businessDataType is not exactly "head",
	 * businessTypeCore is blank or matches none of the six cases, or the chosen query finds no
	 * rows. Each case returns only inside its non-empty branch, and its break falls through to the
	 * final return. No case runs into the next one, because each ends in a return or a break.
	 */
	@Override
	public JSONArray listFinaceData(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessDataType())&& "head".equals(integratedSerachConditionDTO.getBusinessDataType())){
			String businessTypeCore = integratedSerachConditionDTO.getBusinessTypeCore();
			if(StringUtils.isNotBlank(businessTypeCore)){
				switch (businessTypeCore) {
					case "paymentApply":
						List<PurchasePaymentApplyHeadVO> enquiryHeadVOS = new ArrayList<>();
						List<PurchasePaymentApplyHead> paymentApplyDataByIntegraSerach = getPaymentApplyDataByIntegraSerach(integratedSerachConditionDTO);
						if (!CollectionUtils.isEmpty(paymentApplyDataByIntegraSerach)) {
							// The distinct header ids feed one IN query, so the item table is read
							// once per request rather than once per header. The id list cannot be
							// empty here, because the header list was checked just above.
							List<String> collect = paymentApplyDataByIntegraSerach.stream().map(PurchasePaymentApplyHead::getId).distinct().collect(Collectors.toList());
							List<PurchasePaymentApplyItem> list = purchasePaymentApplyItemService.lambdaQuery().in(PurchasePaymentApplyItem::getHeadId,collect).list();
							// Groups items by head id. The value function starts a one-element
							// list, and the merge function appends any later item for the same key
							// to the first list. Example: items (H1,a), (H1,b), (H2,c) give {H1:
							// [a, b], H2: [c]}.
							Map<String, List<PurchasePaymentApplyItem>> collectItem = list.stream().collect(Collectors.toMap(PurchasePaymentApplyItem::getHeadId, p -> {
								List<PurchasePaymentApplyItem> getNameList = new ArrayList<>();
								getNameList.add(p);
								return getNameList;
							}, (value1, value2) -> {
								value1.addAll(value2);
								return value1;
							}));
							for (PurchasePaymentApplyHead head : paymentApplyDataByIntegraSerach) {
								PurchasePaymentApplyHeadVO headVO = new PurchasePaymentApplyHeadVO();
								BeanUtils.copyProperties(head,headVO);
								// Only headers found in the map get an item list from this method.
								// A header without items keeps whatever copyProperties left in
								// that property.
								if(collectItem.containsKey(head.getId())){
									headVO.setPaymentApplyItemList(collectItem.get(head.getId()));
								}
								enquiryHeadVOS.add(headVO);
							}
							// The VOs keep the order in which the header query returned them.
							// Wrapping them in Result.ok is what dictAspectVO expects as input.
							return dictAspectVO(Result.ok(enquiryHeadVOS));
						}
						break;
					// Reconciliation, performance reconciliation and invoice records load no line
					// items. Only header fields are read for them.
					case "reconciliation":
						List<PurchaseReconciliationVO> headVOList = new ArrayList<>();
						List<PurchaseReconciliation> reconciliationDataByIntegraSerach = getReconciliationDataByIntegraSerach(integratedSerachConditionDTO);
						if (!CollectionUtils.isEmpty(reconciliationDataByIntegraSerach)) {
							for (PurchaseReconciliation head : reconciliationDataByIntegraSerach) {
								PurchaseReconciliationVO headVO = new PurchaseReconciliationVO();
								BeanUtils.copyProperties(head,headVO);
								headVOList.add(headVO);
							}
							return dictAspectVO(Result.ok(reconciliationDataByIntegraSerach));
						}
						break;
					case "performanceReconciliation":
						List<PurchasePerformanceReconciliationVO> headVOS = new ArrayList<>();
						List<PurchasePerformanceReconciliation> performanceReconciliationDataByIntegraSerach = getPerformanceReconciliationDataByIntegraSerach(integratedSerachConditionDTO);
						if (!CollectionUtils.isEmpty(performanceReconciliationDataByIntegraSerach)) {
							for (PurchasePerformanceReconciliation head : performanceReconciliationDataByIntegraSerach) {
								PurchasePerformanceReconciliationVO headVO = new PurchasePerformanceReconciliationVO();
								BeanUtils.copyProperties(head,headVO);
								headVOS.add(headVO);
							}
							return dictAspectVO(Result.ok(headVOS));
						}
						break;
					case "invoice":
						List<PurchaseInvoiceVO> invoiceVOS = new ArrayList<>();
						List<PurchaseInvoice> invoiceDataByIntegraSerach = getInvoiceDataByIntegraSerach(integratedSerachConditionDTO);
						if (!CollectionUtils.isEmpty(invoiceDataByIntegraSerach)) {
							for (PurchaseInvoice head : invoiceDataByIntegraSerach) {
								PurchaseInvoiceVO headVO = new PurchaseInvoiceVO();
								BeanUtils.copyProperties(head,headVO);
								invoiceVOS.add(headVO);
							}
							return dictAspectVO(Result.ok(invoiceVOS));
						}
						break;
					case "deductCost":
						List<PurchaseDeductCostVO> orderHeadVOS = new ArrayList<>();
						List<PurchaseDeductCost> deductCostDataByIntegraSerach = getDeductCostDataByIntegraSerach(integratedSerachConditionDTO);
						if (!CollectionUtils.isEmpty(deductCostDataByIntegraSerach)) {
							// Same grouping as for payment applications: one IN query over the
							// distinct deduct-cost header ids, with items bucketed per head id by
							// appending to the first list.
							List<String> collect = deductCostDataByIntegraSerach.stream().map(PurchaseDeductCost::getId).distinct().collect(Collectors.toList());
							List<PurchaseDeductCostItem> list = purchaseDeductCostItemService.lambdaQuery().in(PurchaseDeductCostItem::getHeadId,collect).list();
							Map<String, List<PurchaseDeductCostItem>> collectItem = list.stream().collect(Collectors.toMap(PurchaseDeductCostItem::getHeadId, p -> {
								List<PurchaseDeductCostItem> getNameList = new ArrayList<>();
								getNameList.add(p);
								return getNameList;
							}, (value1, value2) -> {
								value1.addAll(value2);
								return value1;
							}));
							for (PurchaseDeductCost head : deductCostDataByIntegraSerach) {
								PurchaseDeductCostVO headVO = new PurchaseDeductCostVO();
								BeanUtils.copyProperties(head,headVO);
								if(collectItem.containsKey(head.getId())){
									headVO.setDeductCostItemList(collectItem.get(head.getId()));
								}
								orderHeadVOS.add(headVO);
							}
							return dictAspectVO(Result.ok(orderHeadVOS));
						}
						break;
					case "addCost":
						List<PurchaseAddCostVO> deliveryHeadVOS = new ArrayList<>();
						List<PurchaseAddCost> addCostDataByIntegraSerach = getAddCostDataByIntegraSerach(integratedSerachConditionDTO);
						if (!CollectionUtils.isEmpty(addCostDataByIntegraSerach)) {
							// Add costs follow the same pattern: one item query for all found
							// headers, grouped by head id and attached only where a header has
							// items.
							List<String> collect = addCostDataByIntegraSerach.stream().map(PurchaseAddCost::getId).distinct().collect(Collectors.toList());
							List<PurchaseAddCostItem> list = purchaseAddCostItemService.lambdaQuery().in(PurchaseAddCostItem::getHeadId,collect).list();
							Map<String, List<PurchaseAddCostItem>> collectItem = list.stream().collect(Collectors.toMap(PurchaseAddCostItem::getHeadId, p -> {
								List<PurchaseAddCostItem> getNameList = new ArrayList<>();
								getNameList.add(p);
								return getNameList;
							}, (value1, value2) -> {
								value1.addAll(value2);
								return value1;
							}));
							for (PurchaseAddCost head : addCostDataByIntegraSerach) {
								PurchaseAddCostVO headVO = new PurchaseAddCostVO();
								BeanUtils.copyProperties(head,headVO);
								if(collectItem.containsKey(head.getId())){
									headVO.setAddCostItemList(collectItem.get(head.getId()));
								}
								deliveryHeadVOS.add(headVO);
							}
							return dictAspectVO(Result.ok(deliveryHeadVOS));
						}
						break;
				}
			}
		}
		// Reached for a non-"head" request, an unknown or blank businessTypeCore, or an empty
		// query result. Callers therefore always get an array, never null, from these paths.
		return new JSONArray();
	}
	/**
	 * The order of steps matters here. parseDictText is called on the Result first, so the JSON
	 * built afterwards reflects the Result as it stands after that call.
	 */
	private JSONArray dictAspectVO(Result<?> result ){
		// The aspect is looked up by bean name on every call rather than injected. The cast throws
		// ClassCastException if the bean registered under that name is not a DictAspect.
		DictAspect dictAspect = (DictAspect) SpringContextUtils.getBean("dictAspect");
		dictAspect.parseDictText(result);
		// Round-trips through a JSON string, so the caller receives a fastjson JSONArray of JSON
		// objects instead of the VO or entity instances. The payload must serialize to a JSON
		// array, which holds because every caller passes a List.
		JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(result.getResult()));
		return jsonArray;
	}

	/**
	 * Each filter is added only when its DTO value is present, and all of them are joined with
	 * AND. With no filters the wrapper stays empty, and the list call returns every payment apply
	 * header.
	 */
	private List<PurchasePaymentApplyHead> getPaymentApplyDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		QueryWrapper<PurchasePaymentApplyHead> queryWrapper = new QueryWrapper<>();
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
			// MyBatis-Plus like is a contains match, so a value of 123 matches any payment apply
			// number containing 123.
			queryWrapper.lambda().like(PurchasePaymentApplyHead::getPaymentApplyNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
		}
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
			// integratedId is also matched as a substring of the document id, not compared for
			// equality.
			queryWrapper.lambda().like(PurchasePaymentApplyHead::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			// The ids are passed through and(...), so the OR chain that createQW builds sits in
			// its own parentheses and cannot widen the other conditions. Example: ids [A, B] add
			// AND ((document_id LIKE '%A%') OR (document_id = 'B')).
			queryWrapper.and(p -> createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			// The same id list is also applied to the primary key with IN, joined by AND to the
			// document_id group, so a row must satisfy both conditions.
			queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
		}
		// Both date bounds are inclusive on create time. If the begin date is later than the end
		// date, no row can match.
		if(integratedSerachConditionDTO.getBeginDate() != null){
			queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
		}
		if (integratedSerachConditionDTO.getEndDate() != null) {
			queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
		}
		return purchasePaymentApplyHeadService.list(queryWrapper);
	}
	// first id is matched with like, the following ones with eq, all joined by OR on document_id
	public static <T> void createQW(QueryWrapper<T> qw, List<String> collect) {
		// index only marks whether the first element has been handled; after the first pass it
		// stays at 1. An empty list adds no condition at all, which callers avoid by checking for
		// emptiness first.
		int index = 0;
		for (String s : collect) {
			if (index == 0) {
				// nested puts the first condition in its own parentheses, and each later element
				// appends OR (document_id = s). Example: [A, B, C] gives (document_id LIKE '%A%')
				// OR (document_id = 'B') OR (document_id = 'C'). The column is named as a raw
				// string, so every entity used with this must map a document_id column.
				qw.nested(qw1 -> qw1.like("document_id", s));
				index++;
			} else {
				qw.or(qw1 -> qw1.eq("document_id", s));
			}
		}
	}

	/**
	 * Applies the same filters in the same order as the payment apply query, with the
	 * reconciliation number as the column matched against businessTypeNumber.
	 */
	private List<PurchaseReconciliation> getReconciliationDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		QueryWrapper<PurchaseReconciliation> queryWrapper = new QueryWrapper<>();
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
			queryWrapper.lambda().like(PurchaseReconciliation::getReconciliationNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
		}
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
			queryWrapper.lambda().like(PurchaseReconciliation::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			// The same and(...) grouping of document ids applies here, followed by the primary-key
			// IN on the same list.
			queryWrapper.and(p -> createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
		}
		if(integratedSerachConditionDTO.getBeginDate() != null){
			queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
		}
		if (integratedSerachConditionDTO.getEndDate() != null) {
			queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
		}
		return purchaseReconciliationService.list(queryWrapper);
	}

	/**
	 * Performance reconciliations are also matched by reconciliation number. The document id, id
	 * list and create time filters behave as in the other queries.
	 */
	private List<PurchasePerformanceReconciliation> getPerformanceReconciliationDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		QueryWrapper<PurchasePerformanceReconciliation> queryWrapper = new QueryWrapper<>();
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
			queryWrapper.lambda().like(PurchasePerformanceReconciliation::getReconciliationNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
		}
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
			queryWrapper.lambda().like(PurchasePerformanceReconciliation::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.and(p -> createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
		}
		if(integratedSerachConditionDTO.getBeginDate() != null){
			queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
		}
		if (integratedSerachConditionDTO.getEndDate() != null) {
			queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
		}
		return purchasePerformanceReconciliationService.list(queryWrapper);
	}

	/**
	 * Invoices are matched on the invoice number. Every other filter follows the shared sequence,
	 * and with no filters set, every invoice row is returned.
	 */
	private List<PurchaseInvoice> getInvoiceDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		QueryWrapper<PurchaseInvoice> queryWrapper = new QueryWrapper<>();
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
			queryWrapper.lambda().like(PurchaseInvoice::getInvoiceNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
		}
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
			queryWrapper.lambda().like(PurchaseInvoice::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.and(p -> createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
		}
		if(integratedSerachConditionDTO.getBeginDate() != null){
			queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
		}
		if (integratedSerachConditionDTO.getEndDate() != null) {
			queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
		}
		return purchaseInvoiceService.list(queryWrapper);
	}
	/**
	 * Deduct cost headers are matched on the deduct number. The item rows for the result are
	 * loaded afterwards by listFinaceData, not here.
	 */
	private List<PurchaseDeductCost> getDeductCostDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		QueryWrapper<PurchaseDeductCost> queryWrapper = new QueryWrapper<>();
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
			queryWrapper.lambda().like(PurchaseDeductCost::getDeductNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
		}
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
			queryWrapper.lambda().like(PurchaseDeductCost::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.and(p -> createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
		}
		if(integratedSerachConditionDTO.getBeginDate() != null){
			queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
		}
		if (integratedSerachConditionDTO.getEndDate() != null) {
			queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
		}
		return purchaseDeductCostService.list(queryWrapper);
	}
	/**
	 * Add cost headers are matched on the cost number. As in the other queries, the id list
	 * restricts both document_id and the primary key, and the date bounds are inclusive.
	 */
	private List<PurchaseAddCost> getAddCostDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachConditionDTO) {
		QueryWrapper<PurchaseAddCost> queryWrapper = new QueryWrapper<>();
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getBusinessTypeNumber())){
			queryWrapper.lambda().like(PurchaseAddCost::getCostNumber,integratedSerachConditionDTO.getBusinessTypeNumber());
		}
		if(StringUtils.isNotBlank(integratedSerachConditionDTO.getIntegratedId())){
			queryWrapper.lambda().like(PurchaseAddCost::getDocumentId,integratedSerachConditionDTO.getIntegratedId());
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.and(p -> createQW(p,integratedSerachConditionDTO.getBusinessTypeIntegrateIds()));
		}
		if(!CollectionUtils.isEmpty(integratedSerachConditionDTO.getBusinessTypeIntegrateIds())){
			queryWrapper.lambda().in(BaseEntity::getId,integratedSerachConditionDTO.getBusinessTypeIntegrateIds());
		}
		if(integratedSerachConditionDTO.getBeginDate() != null){
			queryWrapper.lambda().ge(BaseEntity::getCreateTime,integratedSerachConditionDTO.getBeginDate());
		}
		if (integratedSerachConditionDTO.getEndDate() != null) {
			queryWrapper.lambda().le(BaseEntity::getCreateTime,integratedSerachConditionDTO.getEndDate());
		}
		return purchaseAddCostService.list(queryWrapper);
	}

}
