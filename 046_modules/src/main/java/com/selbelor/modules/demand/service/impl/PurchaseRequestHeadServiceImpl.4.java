package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.utils.RequestItemUtils;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialCodeDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceStatusEnum;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import jakarta.annotation.Resource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends
		BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements
		PurchaseRequestHeadService {

	@Lazy
	@Resource
	private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

	@Autowired
	private RequestItemUtils requestItemUtils;


	private RequestMatchInfomationVO getRequestMatchInfomationVOByInquiry(Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap, RequestMatchInfomationVO paramRequestMatchInfo, PurchaseRequestHead requestHead, PurchaseRequestItem requestItem, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO) {
		RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
		requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
		requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());
		requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
		requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
		requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
		requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		// Quantity is the amount not yet ordered, quantity minus toOrderQuantity with a null
		// toOrderQuantity read as zero: 100 requested with 30 ordered gives 70. The item's own
		// quantity must be non-null.
		requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
		requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
		// The remaining quantity copied in the line above is replaced at once, so toOrderQuantity
		// always starts at 0 here, while quantity keeps the remaining amount.
		requestMatchInfomationVO.setToOrderQuantity(BigDecimal.valueOf(0));
		requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
		requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
		requestMatchInfomationVO.setCompany(requestItem.getCompany());
		requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue()); //默认自由行
		requestMatchInfomationVO.setFactory(requestItem.getFactory());
		requestMatchInfomationVO.setStorageLocation(requestItem.getStorageLocation());
		requestMatchInfomationVO.setRequestItemId(requestItem.getId());
		requestMatchInfomationVO.setRequestType(requestHead.getRequestType());
		requestMatchInfomationVO.setRequestTypeName(requestHead.getRequestTypeName());
		requestMatchInfomationVO.setItemRequestType(requestItem.getPurchaseType());
		requestMatchInfomationVO.setPurchaseUnit(requestItem.getPurchaseUnit());
		requestMatchInfomationVO.setItemRequestTypeName(requestItem.getPurchaseType());
		requestMatchInfomationVO.setPurchaseType(requestItem.getPurchaseType());
		requestMatchInfomationVO.setRequireDate(requestItem.getDeliveryDate());
		if (StrUtil.isNotBlank(requestItem.getMaterialGroup())) {
			requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
		}
		requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
		requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
		requestMatchInfomationVO.setCateName(requestItem.getCateName());
		requestMatchInfomationVO.setPreferredSupplier("0");
		requestMatchInfomationVO.setSource("0");
		requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
		requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
		requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
		//默认订单模板
		requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
		// The template version comes as a string and must parse as an integer; a null or
		// non-numeric value throws NumberFormatException and stops the whole conversion.
		requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
		requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
		// This overwrites the purchase type taken from the item a few lines above, so the order
		// generation config decides the final purchase type.
		requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
		// Without a matched source record only the request and template fields are filled, and the
		// supplier, tax, price and currency fields stay unset.
		if (paramRequestMatchInfo != null) {
			SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(paramRequestMatchInfo.getToElsAccount());
			// Supplier org data is keyed by purchaser account, supplier account and purchase org
			// joined with "&&". The map given in must be built with the same order and separator,
			// or no payment data is found.
			SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(paramRequestMatchInfo.getElsAccount() + "&&" + paramRequestMatchInfo.getToElsAccount() + "&&" + paramRequestMatchInfo.getPurchaseOrg());
			if (supplierMasterDataDTO != null) {
				requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
				requestMatchInfomationVO.setSupplierName(supplierMasterDataDTO.getSupplierName());
			}
			if (supplierOrgInfoDTO != null) {
				requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
				requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getPayConditionCode());
			}
			requestMatchInfomationVO.setToElsAccount(paramRequestMatchInfo.getToElsAccount());
			requestMatchInfomationVO.setTaxRate(paramRequestMatchInfo.getTaxRate());
			requestMatchInfomationVO.setTaxCode(paramRequestMatchInfo.getTaxCode());
			requestMatchInfomationVO.setExpiryDate(paramRequestMatchInfo.getExpiryDate());
			requestMatchInfomationVO.setEffectiveDate(paramRequestMatchInfo.getEffectiveDate());
			BigDecimal taxRate = new BigDecimal(paramRequestMatchInfo.getTaxRate() == null ? "0" : paramRequestMatchInfo.getTaxRate());
			BigDecimal price = paramRequestMatchInfo.getPrice() == null ? BigDecimal.ONE : paramRequestMatchInfo.getPrice();
			// Net price strips tax from the gross price, rounded half-up to 6 places: price 113
			// with taxRate "13" gives 113 / 1.13 = 100.000000. A null tax rate counts as 0 and a
			// null price as 1, so netPrice equals price in those cases.
			BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
			requestMatchInfomationVO.setPrice(price);
			requestMatchInfomationVO.setNetPrice(netPrice);
			requestMatchInfomationVO.setCurrency(paramRequestMatchInfo.getCurrency());
			requestMatchInfomationVO.setEstimate(paramRequestMatchInfo.getEstimate());
			requestMatchInfomationVO.setPriceUnit(paramRequestMatchInfo.getPriceUnit());
			// The centralized delivery address is only applied when a matched source exists and
			// the permission config sets the flag to "1".
			if ("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())) {
				requestMatchInfomationVO.setDeliveryAddress(purchaseOrderPermissionConfigDTO.getDeliveryAddress());
			}
			// A blank price unit falls back to "1", replacing the value copied from the matched
			// record above.
			if (StrUtil.isBlank(paramRequestMatchInfo.getPriceUnit())) {
				requestMatchInfomationVO.setPriceUnit("1");
			}
		}


		return requestMatchInfomationVO;
	}
	/**
	 * Splits items into QUOTAITEM, HADSOURCE and NOHAHSOURCE by the extended material keyed
	 * "materialNumber_factory". The quota strategy is checked first, so an item with both flags
	 * set lands only in QUOTAITEM. A null extend map returns an empty map with no buckets, and
	 * every item needs an entry in the map it is given.
	 */
	private Map<String, List<PurchaseRequestItem>> classicByMaterialSource(List<PurchaseRequestItem> requestItemList, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap = new HashMap<>();
		if (purchaseMaterialHeadExtendMap != null) {
			goodsMaterialNumberMap.put("HADSOURCE", new ArrayList<>());
			goodsMaterialNumberMap.put("NOHAHSOURCE", new ArrayList<>());
			goodsMaterialNumberMap.put("QUOTAITEM", new ArrayList<>());
			for (PurchaseRequestItem requestItem : requestItemList) {
				PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend = purchaseMaterialHeadExtendMap.get(requestItem.getMaterialNumber() + "_" + requestItem.getFactory());
				if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
					goodsMaterialNumberMap.get("QUOTAITEM").add(requestItem);
				}else if ("1".equals(purchaseMaterialHeadExtend.getSource())) {
					goodsMaterialNumberMap.get("HADSOURCE").add(requestItem);
				} else {
					goodsMaterialNumberMap.get("NOHAHSOURCE").add(requestItem);
				}
			}
		}
		return goodsMaterialNumberMap;
	}




	/**
	 * Turns request items into match rows. Items are merged by order generation config first, and
	 * material, quota, supplier and address data are then loaded for the merged list. Source
	 * records are gathered from the original items and from quota agreements before the supplier
	 * lookups, because those lookups read the collected records.
	 */
	private List<RequestMatchInfomationVO> doRequestToRequestInfomation(List<PurchaseRequestItem> purchaseRequestItemList) {
		List<String> requestHeadIds = purchaseRequestItemList.stream().map(PurchaseRequestItem::getHeadId).distinct().collect(Collectors.toList());
		List<PurchaseRequestHead> purchaseRequestHeadList = this.listByIds(requestHeadIds);
		//查询订单生成配置
		Map<String, Map<PurchaseOrderGenarateConfigDTO, List>> orderGenarateConfigMap = requestItemUtils.queryOrderGenrateConfigByMap(purchaseRequestHeadList, purchaseRequestItemList, true);
		List<PurchaseRequestItem> requestItemList = combinRequestItem(orderGenarateConfigMap);
		if (CollectionUtil.isEmpty(requestItemList)) {
			// Merging can leave nothing to convert, and the conversion stops here instead of
			// producing an empty result.
			throw new ELSBootException(I18nUtil.translate("i18n_alert_nGTVSWstTVLV_cf88f1b9","合并需求后,转单需求为空"));
		}
		//订单生成约束
		Map<String, PurchaseOrderPermissionConfigDTO> orderPermissionConfigMap = getOrderPermissionConfigMap(requestItemList);

		//物料信息
		List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOList = getMaterialHeadListByNumbers(requestItemList);
		List<PurchaseMaterialCodeDTO> purchaseMaterialCodeDTOList = getMaterialCodeListByNumbers(purchaseMaterialHeadDTOList);
		//将基础物料信息补充到扩充物料信息中
		Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap = getPurchaseMaterialHeadMap(requestItemList, purchaseMaterialHeadDTOList, purchaseMaterialCodeDTOList);

		Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap = getQuotaProtocolHeadMap(purchaseMaterialHeadExtendMap);

		Map<String, List<PurchaseRequestItem>> requestItemClassicMap = classicByMaterialSource(requestItemList, purchaseMaterialHeadExtendMap);
		List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
		Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap = new HashMap<>();
		//自动寻源
		Map<String, List<PurchaseMaterialSourceDTO>> sourceMap = new HashMap<>();
		// Heads are indexed by request number; two heads with the same number make toMap throw
		// IllegalStateException.
		Map<String, PurchaseRequestHead> requestHeadMap = purchaseRequestHeadList.stream().collect(Collectors.toMap(PurchaseRequestHead::getRequestNumber, Function.identity()));
		//自动寻源
		requestItemUtils.addMaterialRequestInfoToMap(informationRecordsMap, purchaseRequestItemList);

		//配额策略
		addQuotaStrategyInfoToMap(informationRecordsMap, requestItemClassicMap, quotaProtocolHeadVOMap, purchaseMaterialHeadExtendMap);

		List<SupplierMasterDataDTO> supplierMasterDataDTOList = getSupplierMasterDataDTOList(informationRecordsMap);
		List<SupplierOrgInfoDTO> supplierOrgInfoDTOList = getSupplierOrgDataInfoList(informationRecordsMap);
		Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap = getSupplierMasterDataMapByToElsAccount(supplierMasterDataDTOList);
		Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap = getSupplierOrgDataInfoMapByKey(supplierOrgInfoDTOList);
		Map<String, DeliveryOrderAddressDTO> deliveryOrderAddressDTOMap = getDeliveryOrderAddressMap(requestItemList);
		doHadSourceRequestItem(orderGenarateConfigMap, orderPermissionConfigMap, purchaseMaterialHeadExtendMap, requestMatchInfomationVOList, informationRecordsMap, sourceMap, requestItemList, requestHeadMap, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, deliveryOrderAddressDTOMap, quotaProtocolHeadVOMap);
		return requestMatchInfomationVOList;
	}

	/**
	 * For QUOTAITEM items, loads approved, currently valid price records limited to the suppliers
	 * in the matching quota agreement. They are stored under the "material_,org_,factory" key.
	 * Items sharing that key are looked up once.
	 */
	private void addQuotaStrategyInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap, Map<String, List<PurchaseRequestItem>> requestItemClassicMap,Map<String, PurchaseQuotaProtocolHeadVO> quotaProtocolHeadVOMap, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap){
		List<PurchaseRequestItem> quotaRequestItemList = requestItemClassicMap.get("QUOTAITEM");
		if (CollectionUtil.isNotEmpty(quotaRequestItemList)) {
			 Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : quotaRequestItemList) {
				// The "_," separator is split apart again below, so a material number, org or
				// factory that contains "_," would shift the parts.
				String key = requestItem.getMaterialNumber() + "_," + requestItem.getPurchaseOrg() + "_," + requestItem.getFactory();
				if (!keys.contains(key)) {
					keys.add(key);
				}
			}
			if (CollectionUtil.isNotEmpty(keys)) {
				for (String key : keys) {
					String materialNumber = key.split("_,")[0];
					String purchaseOrg = key.split("_,")[1];
					String factory = key.split("_,")[2];
					//判断当前物料 是否开启了配额协议，并且判断配额协议的细项是否存在，然后根据配额细项去获取配额供应商,
					PurchaseMaterialHeadExtendDTO materialHeadExtendDTO = purchaseMaterialHeadExtendMap.get(materialNumber + "_" + factory);
					//判断当前物料是否有对应的配额协议，目前只用到配额供应商
					PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get(materialHeadExtendDTO.getMaterialNumber() + "&_&");
					if (purchaseQuotaProtocolHeadVO == null) { //说明没有配置物料协议,判断物料分类的配置
						purchaseQuotaProtocolHeadVO = quotaProtocolHeadVOMap.get("&_&" + materialHeadExtendDTO.getCateCode());
					}
					if (purchaseQuotaProtocolHeadVO == null) {
						// A material flagged for quotas without a matching agreement stops the
						// whole conversion rather than being skipped.
						throw new ELSBootException("物料编号:" + materialNumber + "开启了配额协议，但是配额协议中找不到该物料的有效数据!");
					}
					List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
					if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
						throw new ELSBootException("配额协议号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "配额协议行的数据不能为空!");
					}
					List<String> allToElsAccountList = purchaseQuotaProtocolItemList.stream().map(PurchaseQuotaProtocolItem::getToElsAccount).distinct().collect(Collectors.toList()); //所有供应商列表
					// The same current time is passed for both date bounds, so only records valid
					// at this moment are returned. An empty result leaves the key out of the map.
					List<PurchaseInformationRecordsDTO> informationRecordsList = purchaseInformationRecordsService.selectList(allToElsAccountList, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.NORMAL.getValue(), new Date(), new Date(), materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(informationRecordsList)) {
						informationRecordsMap.put(key, informationRecordsList);
					}
				}
			}
		}
	}

	
}
