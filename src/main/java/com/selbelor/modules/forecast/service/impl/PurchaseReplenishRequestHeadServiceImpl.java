/*
 * Persists purchase replenish requests as a head row plus item rows, and keeps them consistent by
 * always deleting or rewriting the items alongside their head. Confirming or refusing a request
 * writes a status code to the head and copies the same code to every sale-side head that has the
 * same replenish request number. Confirming also turns the stored items into one purchase order
 * DTO and passes it to the order RPC. To build that DTO, item fields come from the material
 * master, delivery plans are added for delivery-plan materials, and header fields come from the
 * default "order" template.
 */
package com.selbelor.modules.forecast.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseOrderDeliveryPlanDTO;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestHead;
import com.selbelor.modules.forecast.entity.PurchaseReplenishRequestItem;
import com.selbelor.modules.forecast.entity.SaleReplenishRequestHead;
import com.selbelor.modules.forecast.mapper.PurchaseReplenishRequestHeadMapper;
import com.selbelor.modules.forecast.service.PurchaseReplenishRequestHeadService;
import com.selbelor.modules.forecast.service.PurchaseReplenishRequestItemService;
import com.selbelor.modules.forecast.service.SaleReplenishRequestHeadService;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 采购商补货请求主表
 */
@Service
public class PurchaseReplenishRequestHeadServiceImpl extends BaseServiceImpl<PurchaseReplenishRequestHeadMapper, PurchaseReplenishRequestHead> implements PurchaseReplenishRequestHeadService {

	@Resource
	private PurchaseReplenishRequestItemService purchaseReplenishRequestItemService;

	@Resource
	private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;

	@Resource
	private SaleReplenishRequestHeadService saleReplenishRequestHeadService;

	/**
	 * Used only by packageRequestToOrder to look up material master data by material number.
	 */
	@Resource
	private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;

	/**
	 * Provides the default "order" template and that template's head default values used when
	 * building the order header.
	 */
	@Resource
	private InvokeBaseRpcService invokeBaseRpcService;

	/**
	 * The head is inserted before insertData runs, so its ID is available to stamp onto each item;
	 * a RuntimeException in any step rolls back the head and the items together.
	 */
	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void saveMain(PurchaseReplenishRequestHead purchaseReplenishRequestHead, List<PurchaseReplenishRequestItem> purchaseReplenishRequestItemList) {
		baseMapper.insert(purchaseReplenishRequestHead);
		super.setHeadDefaultValue(purchaseReplenishRequestHead);
		insertData(purchaseReplenishRequestHead, purchaseReplenishRequestItemList);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void updateMain(PurchaseReplenishRequestHead purchaseReplenishRequestHead, List<PurchaseReplenishRequestItem> purchaseReplenishRequestItemList) {
		// updateById returns the number of rows changed. If it is zero, Assert.isTrue throws
		// IllegalArgumentException with the translated message, and the items are never deleted or
		// rewritten.
		int count = baseMapper.updateById(purchaseReplenishRequestHead);
		Assert.isTrue(count != 0 , I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		//1.先删除子表数据
		purchaseReplenishRequestItemService.deleteByMainId(purchaseReplenishRequestHead.getId());
		//2.子表数据重新插入
		insertData(purchaseReplenishRequestHead, purchaseReplenishRequestItemList);
	}

	/**
	 * Sets the foreign key and system parameters taken from the head on each item, then saves the
	 * items in batches of up to 2000. A null or empty list inserts nothing.
	 */
	private void insertData(PurchaseReplenishRequestHead purchaseReplenishRequestHead, List<PurchaseReplenishRequestItem> purchaseReplenishRequestItemList) {
		if(!CollectionUtils.isEmpty(purchaseReplenishRequestItemList)){
			for(PurchaseReplenishRequestItem entity:purchaseReplenishRequestItemList){
				//外键设置
				entity.setHeadId(purchaseReplenishRequestHead.getId());
				SysUtil.setSysParam(entity,purchaseReplenishRequestHead);
			}
			purchaseReplenishRequestItemService.saveBatch(purchaseReplenishRequestItemList,2000);
		}
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteMain(String id) {
		// Items are removed before their head, in the same transaction, so no item is left
		// pointing at a deleted head.
		purchaseReplenishRequestItemService.deleteByMainId(id);
		baseMapper.deleteById(id);
	}

	@Override
	@Transactional(rollbackFor = RuntimeException.class)
	public void deleteBatchMain(List<String> idList) {
		// Each ID is handled separately, with items first and then the head. Every deletion in the
		// call rolls back together on failure.
		for (Serializable id:idList) {
			purchaseReplenishRequestItemService.deleteByMainId(id.toString());
			baseMapper.deleteById(id);
		}
	}

	@Override
	public void confirm(PurchaseReplenishRequestHead purchaseReplenishRequestHead) {
		// The head update must hit a row before the sale-side heads are touched, because the
		// assert below throws first when no row matches.
		purchaseReplenishRequestHead.setRequestStatus("2");
		int count = baseMapper.updateById(purchaseReplenishRequestHead);
		Assert.isTrue(count != 0 , I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		LambdaUpdateWrapper<SaleReplenishRequestHead> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(SaleReplenishRequestHead::getReplenishRequestNumber,purchaseReplenishRequestHead.getReplenishRequestNumber());
		wrapper.set(SaleReplenishRequestHead::getRequestStatus,"2");
		saleReplenishRequestHeadService.update(wrapper);
		// Items are reloaded from the database, so the order is built from the stored rows and not
		// from anything the caller holds.
		List<PurchaseReplenishRequestItem> replenishRequestItems = purchaseReplenishRequestItemService.selectByMainId(purchaseReplenishRequestHead.getId());
		PurchaseOrderHeadDTO purchaseOrderHeadDTO = packageRequestToOrder(purchaseReplenishRequestHead,replenishRequestItems);
		inquiryInvokeOrderRpcService.requestToCreateOrder(Arrays.asList(purchaseOrderHeadDTO));
	}

	@Override
	public void refuse(PurchaseReplenishRequestHead purchaseReplenishRequestHead) {
		// Same flow as confirm but with status "3", and no order is created.
		purchaseReplenishRequestHead.setRequestStatus("3");
		int count = baseMapper.updateById(purchaseReplenishRequestHead);
		Assert.isTrue(count != 0 , I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
		LambdaUpdateWrapper<SaleReplenishRequestHead> wrapper = new LambdaUpdateWrapper<>();
		wrapper.eq(SaleReplenishRequestHead::getReplenishRequestNumber,purchaseReplenishRequestHead.getReplenishRequestNumber());
		wrapper.set(SaleReplenishRequestHead::getRequestStatus,"3");
		saleReplenishRequestHeadService.update(wrapper);
	}
	/**
	 * Builds an unsaved order DTO: one order item per request item, delivery plans for
	 * delivery-plan materials, and a header with zero net and tax totals. It returns the DTO
	 * without persisting it.
	 */
	public PurchaseOrderHeadDTO packageRequestToOrder(PurchaseReplenishRequestHead replenishRequestHead, List<PurchaseReplenishRequestItem> requestItemList) {
		PurchaseMaterialHeadDTO purchaseMaterialHeadDTO;
		PurchaseOrderItemDTO purchaseOrderItem;
		PurchaseOrderDeliveryPlanDTO orderDeliveryPlan;
		List<String> materialNumberList = requestItemList.stream().map(PurchaseReplenishRequestItem::getMaterialNumber).collect(Collectors.toList());
		// Collectors.toMap throws IllegalStateException if the lookup returns two materials with
		// the same number.
		Map<String, PurchaseMaterialHeadDTO> materialMap = purchaseMaterialHeadService.listByMaterialNumbers(materialNumberList).stream().collect(Collectors.toMap(PurchaseMaterialHeadDTO::getMaterialNumber, Function.identity()));
		List<PurchaseOrderItemDTO> purchaseOrderItemList = new ArrayList<>();
		List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList = new ArrayList<>();
		int i = 1;
		//订单主表的ID
		String orderHeadId = IdWorker.getIdStr();
		for (PurchaseReplenishRequestItem requestItem : requestItemList) {
			// Every request item's material number must be found in the lookup; a missing entry
			// leaves the DTO null and the next getter fails.
			purchaseMaterialHeadDTO = materialMap.get(requestItem.getMaterialNumber());
			purchaseOrderItem = new PurchaseOrderItemDTO();
			purchaseOrderItem.setMaterialId(purchaseMaterialHeadDTO.getId());
			purchaseOrderItem.setMaterialNumber(purchaseMaterialHeadDTO.getMaterialNumber());
			purchaseOrderItem.setMaterialName(purchaseMaterialHeadDTO.getMaterialName());
			purchaseOrderItem.setMaterialDesc(purchaseMaterialHeadDTO.getMaterialDesc());
			purchaseOrderItem.setMaterialGroup(purchaseMaterialHeadDTO.getMaterialGroup());
			purchaseOrderItem.setMaterialSpec(purchaseMaterialHeadDTO.getMaterialSpec());
			purchaseOrderItem.setCateCode(purchaseMaterialHeadDTO.getCateCode());
			purchaseOrderItem.setCateName(purchaseMaterialHeadDTO.getCateName());
			purchaseOrderItem.setPurchaseUnit(purchaseMaterialHeadDTO.getPurchaseUnit());
			purchaseOrderItem.setJit(purchaseMaterialHeadDTO.getJit());
			purchaseOrderItem.setSourceType("10");
			purchaseOrderItem.setQuantity(requestItem.getReplenishNumber());
			// Item numbers are consecutive strings starting at "1", in the order of the request
			// items.
			purchaseOrderItem.setItemNumber(i+""+"");
			i++;
			purchaseOrderItemList.add(purchaseOrderItem);
		}
		if (CollectionUtil.isNotEmpty(purchaseOrderItemList)) {
			// Delivery plans are numbered separately and only for items that get a plan. For
			// example, with three items where only items 2 and 3 are delivery-plan materials, the
			// plans are numbered "1" and "2" and carry order item numbers "2" and "3".
			int deliveryItemCount = 1;
			for (PurchaseOrderItemDTO orderItem : purchaseOrderItemList) {
				orderDeliveryPlan = doPackageOrderDeliveryItem(orderItem);
				if (orderDeliveryPlan != null) {
					orderDeliveryPlan.setItemNumber(deliveryItemCount + "");
					deliveryItemCount++;
					purchaseOrderDeliveryPlanList.add(orderDeliveryPlan);
				}
			}
		}
		PurchaseOrderHeadDTO purchaseOrderHead = doPackageOrderHead(orderHeadId, replenishRequestHead, purchaseOrderItemList, purchaseOrderDeliveryPlanList, BigDecimal.ZERO, BigDecimal.ZERO);
		//3.订单事项行返回后，将单据来源的对应id和订单主表进行绑定
		if (CollectionUtil.isNotEmpty(purchaseOrderItemList)) {
			// Distinct document IDs and source IDs of the items are joined with commas into the
			// header's document ID and parent ID fields.
			List<String> collect = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getDocumentId).distinct().collect(Collectors.toList());
			purchaseOrderHead.setDocumentId(StringUtils.join(collect, ","));
			List<String> strings = purchaseOrderItemList.stream().map(PurchaseOrderItemDTO::getSourceId).distinct().collect(Collectors.toList());
			purchaseOrderHead.setDocumentParentId(StringUtils.join(strings, ","));
		}
		return purchaseOrderHead;
	}
	/**
	 * Fills the header from the request head, the first default template, the tenant and the
	 * logged-in user. It then overlays the template's head default values, and any exception from
	 * that step is rethrown as ELSBootException.
	 */
	private PurchaseOrderHeadDTO doPackageOrderHead(String orderId, PurchaseReplenishRequestHead replenishRequestHead, List<PurchaseOrderItemDTO> purchaseOrderItemList,
													List<PurchaseOrderDeliveryPlanDTO> purchaseOrderDeliveryPlanList, BigDecimal totalNetAmount, BigDecimal totalTaxAmount) {
		// 查询默认模板
		List<TemplateHeadDTO> templateList = invokeBaseRpcService.getDefaultTemplateByType("order");
		LoginUser loginUser = SysUtil.getLoginUser();
		PurchaseOrderHeadDTO purchaseOrderHead = new PurchaseOrderHeadDTO();
		purchaseOrderHead.setId(orderId);
		purchaseOrderHead.setSupplierName(replenishRequestHead.getSupplierName());
		purchaseOrderHead.setToElsAccount(replenishRequestHead.getToElsAccount());
		purchaseOrderHead.setPurchaseOrg(replenishRequestHead.getCompany());
		purchaseOrderHead.setCompany(replenishRequestHead.getCompany());
		// Requires at least one default "order" template, because only index 0 is read.
		purchaseOrderHead.setTemplateName(templateList.get(0).getTemplateName());
		purchaseOrderHead.setTemplateNumber(templateList.get(0).getTemplateNumber());
		purchaseOrderHead.setTemplateVersion(templateList.get(0).getTemplateVersion()+"");
		purchaseOrderHead.setTemplateAccount(templateList.get(0).getElsAccount());
		purchaseOrderHead.setBusAccount(TenantContext.getTenant());
		// The principal is stored as the user's sub-account and real name, joined by an
		// underscore.
		purchaseOrderHead.setPurchasePrincipal(loginUser.getSubAccount() + "_" + loginUser.getRealname());
		purchaseOrderHead.setPurchaseOrderItemList(purchaseOrderItemList);
		purchaseOrderHead.setPurchaseOrderDeliveryPlanList(purchaseOrderDeliveryPlanList);
		purchaseOrderHead.setTotalNetAmount(totalNetAmount);
		purchaseOrderHead.setTotalTaxAmount(totalTaxAmount);
		try {
			// 根据模板设置默认值--设置订单默认值
			setDefualtValue(purchaseOrderHead);
		} catch (Exception e) {
			throw new ELSBootException("设置订单默认值失败!", e);
		}
		return purchaseOrderHead;
	}
	/**
	 * Fetches the template's head default values and keeps only non-blank ones. Each kept value is
	 * written by reflection into the header field with the same name.
	 */
	private void setDefualtValue(PurchaseOrderHeadDTO purchaseOrderHead) {
		Map<String, String> defualtMap = invokeBaseRpcService.getHeadDefaultValuetMap(purchaseOrderHead.getTemplateAccount(), purchaseOrderHead.getTemplateNumber(), purchaseOrderHead.getTemplateVersion() + "");
		Map<String, String> defaultMap1 = new HashMap<>();
		Set<String> keys = defualtMap.keySet();
		if (CollectionUtil.isNotEmpty(keys)) {
			for (String key : keys) {
				if (StringUtils.isNotBlank(defualtMap.get(key))) {
					defaultMap1.put(key, defualtMap.get(key));
				}
			}
		}
		Class<? extends PurchaseOrderHeadDTO> clazz = purchaseOrderHead.getClass();
		Set<String> fieldNames = defaultMap1.keySet();
		for (String name : fieldNames) {
			Field field = null;
			try {
				// getDeclaredField sees only fields declared on the runtime class itself. A
				// missing field, an inherited field or a field that cannot take a String throws,
				// and that key is skipped because the exception is caught.
				field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				field.set(purchaseOrderHead, defaultMap1.get(name));
			} catch (Exception e) {
			}

		}
	}
	/**
	 * Returns null unless the item's JIT value equals the delivery-plan enum value. A null return
	 * tells the caller to add no plan and use no delivery number.
	 */
	private PurchaseOrderDeliveryPlanDTO doPackageOrderDeliveryItem(PurchaseOrderItemDTO orderItem) {
		// 非JIT物料则不需要生成送货计划
		if (!MaterialDeliveryArrangeEnum.DELIVERY_PLAN.getValue().equals(orderItem.getJit())) {
			return null;
		}
		PurchaseOrderDeliveryPlanDTO orderDeliveryPlan = new PurchaseOrderDeliveryPlanDTO();
		orderDeliveryPlan.setOrderItemNumber(orderItem.getItemNumber());
		orderDeliveryPlan.setDocumentId(orderItem.getDocumentId());
		orderDeliveryPlan.setDocumentItemId(orderItem.getDocumentItemId());
		orderDeliveryPlan.setDocumentParentId(orderItem.getId());
		orderDeliveryPlan.setQuantity(orderItem.getQuantity());
		// The full item quantity is planned as one delivery, and the plan date is set to the
		// item's require date.
		orderDeliveryPlan.setPlanDeliveryQuantity(orderItem.getQuantity());
		orderDeliveryPlan.setPlanDeliveryDate(orderItem.getRequireDate());
		orderDeliveryPlan.setRequireDate(orderItem.getRequireDate());
		orderDeliveryPlan.setPurchaseUnit(orderItem.getPurchaseUnit());
		return orderDeliveryPlan;
	}
}
