package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.rpc.PurchaseInformationRecordsLocalRpcService;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.price.api.enumerate.PriceStatusEnum;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.enumerate.PurchaseQuotaWayEnum;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;

import jakarta.annotation.Resource;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    
    @Lazy
    @Resource
    private PurchaseInformationRecordsLocalRpcService purchaseInformationRecordsService;

	/**
	 * 对于没有指定来源的行，按物料、采购组织、工厂查询有效的价格记录
	 *
	 */
	private void addNoMaterialRequestInfoToMap(Map<String, List<PurchaseInformationRecordsDTO>> informationRecordsMap, Map<String, List<PurchaseRequestItem>> goodsMaterialNumberMap, Map<String, PurchaseMaterialHeadExtendDTO> purchaseMaterialHeadExtendMap) {
		// Rows without a designated source are grouped by the caller under the "NOHAHSOURCE" key;
		// any other key is ignored here.
		List<PurchaseRequestItem> noHadRequestItemList = goodsMaterialNumberMap.get("NOHAHSOURCE");
		if (CollectionUtil.isNotEmpty(noHadRequestItemList)) {
			Set<String> keys = new HashSet<>();
			for (PurchaseRequestItem requestItem : noHadRequestItemList) {
				// The composite key joins material, purchase org and factory with "_," so it can
				// be split back apart below; a value that itself contains "_," would split
				// wrongly.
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
					// Both validity dates are the current time, so only records effective right
					// now, audited and in effective price status are returned. Keys with no such
					// record are left out of the map.
					List<PurchaseInformationRecordsDTO> purchaseInformationRecordsList = purchaseInformationRecordsService.selectList(null, AuditStatusEnum.AUDIT_FINISH.getValue(), PriceStatusEnum.EFFECTIVE.getValue(), new Date(), new Date(), materialNumber, purchaseOrg, factory);
					if (CollectionUtil.isNotEmpty(purchaseInformationRecordsList)) {
						informationRecordsMap.put(key, purchaseInformationRecordsList);
					}
				}
			}
		}
	}


	private List<RequestMatchInfomationVO> getRequestMatchInfomationVO(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem, List<PurchaseInformationRecordsDTO> qualifiedPriceRecord, List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList, PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend, PurchaseRequestHead requestHead, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap, Map<String,SupplierOrgInfoDTO> supplierOrgInfoDTOMap, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO, DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
		List<RequestMatchInfomationVO> requestMatchInfomationVOList = new ArrayList<>();
		// A row per qualifying price record is built only when price info is enabled in the order
		// generation config ("1"); otherwise a single row without price record or allocation is
		// returned.
		if (CollectionUtil.isNotEmpty(qualifiedPriceRecord) && "1".equals(purchaseOrderGenarateConfig.getPriceInfo())) {
		    Map<String, BigDecimal> supplierSuggestAllocQuantityMap = doSupplierSuggestAllocQuantity(purchaseMaterialHeadExtend, qualifiedPriceRecord, purchaseQuotaProtocolHeadVO, requestItem);
			for (PurchaseInformationRecordsDTO informationRecordsDTO : qualifiedPriceRecord) {
				RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVO2(purchaseQuotaProtocolHeadVO, supplierSuggestAllocQuantityMap, requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, informationRecordsDTO, purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
				requestMatchInfomationVOList.add(requestMatchInfomationVO);
			}
		} else {
			RequestMatchInfomationVO requestMatchInfomationVO = getRequestMatchInfomationVO2(null, null, requestItem, purchaseMaterialSourceDTOList, purchaseMaterialHeadExtend, requestHead, supplierMasterDataDTOMap, supplierOrgInfoDTOMap, purchaseOrderGenarateConfig, null, purchaseOrderPermissionConfigDTO, deliveryOrderAddressDTO);
			requestMatchInfomationVOList.add(requestMatchInfomationVO);
		}
		return requestMatchInfomationVOList;
	}


	private Map<String, BigDecimal> doSupplierSuggestAllocQuantity(PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend, List<PurchaseInformationRecordsDTO> qualifiedPriceRecord, PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem) {
		Map<String, BigDecimal> supplierSuggestAllocQuantityMap = new HashMap<>();
		// Allocation runs only when the material's quota strategy is "1"; otherwise an empty map
		// is returned and every supplier goes without a suggested quantity.
		if ("1".equals(purchaseMaterialHeadExtend.getQuotaStrategy())) {
			List<String> toElsAccounts = qualifiedPriceRecord.stream().map(PurchaseInformationRecordsDTO::getToElsAccount).collect(Collectors.toList());
			String quotaWay = purchaseMaterialHeadExtend.getQuotaWay();
			List<PurchaseQuotaProtocolItem> quotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
			if (CollectionUtil.isEmpty(quotaProtocolItemList)) {
				throw new ELSBootException("配额协议编号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "对应的配额协议行不能为空!");
			}
			// A quota way that matches neither split nor un-split also leaves the map empty.
			if (PurchaseQuotaWayEnum.QUOTA_SPLIT.getValue().equals(quotaWay)) {
				doQuotaSplitLogic(purchaseQuotaProtocolHeadVO, requestItem, supplierSuggestAllocQuantityMap, toElsAccounts, quotaProtocolItemList);
			} else if (PurchaseQuotaWayEnum.QUOTA_UN_SPLIT.getValue().equals(quotaWay)) {
				doQuotaUnSplitLogic(purchaseQuotaProtocolHeadVO, requestItem, supplierSuggestAllocQuantityMap, toElsAccounts);
			}
		}
		return supplierSuggestAllocQuantityMap;
	}

	private void doQuotaUnSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem, Map<String, BigDecimal> supplierSuggestAllocQuantityMap, List<String> toElsAccounts) {
		// Open quantity is the requested quantity minus what has already been ordered, with a
		// missing ordered amount counted as zero; getQuantity() itself must be non-null.
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList();
		if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
			throw new ELSBootException("配额协议编号:" + purchaseQuotaProtocolHeadVO.getDocumentNumber() + "对应的配额协议行不能为空!");
		}
		// Only protocol lines whose supplier also has a qualifying price record take part;
		// suppliers missing from the protocol are silently left out here.
		List<PurchaseQuotaProtocolItem> quotaProtocolItemFiltByToElsAccountList = purchaseQuotaProtocolItemList.stream().filter(item -> toElsAccounts.contains(item.getToElsAccount())).collect(Collectors.toList());
		// 需要维护好供应商的配额百分比字段
		for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : quotaProtocolItemFiltByToElsAccountList) {
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal baseQuotaQuantity = purchaseQuotaProtocolItem.getBaseQuota() == null ? BigDecimal.ZERO : purchaseQuotaProtocolItem.getBaseQuota();
			// A null or zero quota is treated as 1, which keeps the division below from failing on
			// zero.
			BigDecimal quota = purchaseQuotaProtocolItem.getQuota() == null ? BigDecimal.ONE : purchaseQuotaProtocolItem.getQuota();
			if (BigDecimal.ZERO.compareTo(quota) == 0) {
				quota = BigDecimal.ONE;
			}
			// Ratio is (already suggested + base quota) / quota, at scale 2 with rounding mode 4
			// (HALF_UP). Example: 30 suggested, base 10, quota 20 gives 2.00. A lower ratio means
			// the supplier is further behind its share.
			purchaseQuotaProtocolItem.setQuotaPercen(sumSuggestQuantity.add(baseQuotaQuantity).divide(quota, 2, 4));
		}
		// Ascending order matters: the supplier with the lowest ratio is tried first and, in the
		// loop below, is the one that normally gets the whole quantity.
		List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemsAsc = quotaProtocolItemFiltByToElsAccountList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuotaPercen)).collect(Collectors.toList());
		// Every matched supplier starts at zero so that suppliers never reached by the loop still
		// appear in the result map.
		for (int i = 0; i < purchaseQuotaProtocolItemsAsc.size(); i++) {
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemsAsc.get(i);
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(), BigDecimal.ZERO);
		}
		for (PurchaseQuotaProtocolItem purchaseQuotaProtocolItem : purchaseQuotaProtocolItemsAsc) {
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();
			BigDecimal supplierSuggestAllocQuantity = requesQuantity;
			if (maxAllocQuantity == null || BigDecimal.ZERO.compareTo(maxAllocQuantity) >= 0) {
				// 不需要限制
			} else {
				// Same cap rule as the split path: going over the maximum zeroes the allocation
				// instead of reducing it, so the next supplier in ratio order is tried.
				sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
				if (sumSuggestQuantity.compareTo(maxAllocQuantity) > 0) {
					// 供应商已超过最大可分配量,供应商分配量为0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if (minOrderQuantity == null || BigDecimal.ZERO.compareTo(minOrderQuantity) >= 0) {
				// 没有要求最小订货量，那就不需要校验
			} else {
				// 已经设置了最小订货量，那就需要进行最小订货量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0 && supplierSuggestAllocQuantity.compareTo(minOrderQuantity) < 0) {
					// 不满足最小订货量，并且建议分配数大于0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if (minPackageQuantity == null || BigDecimal.ZERO.compareTo(minPackageQuantity) >= 0) {
				// 没有要求最小包装量，那就不用校验了，
			} else {
				// 已经设置了最小包装量，那就需要进行最小包装量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0) {
					// 可以分配采购量
					int div = supplierSuggestAllocQuantity.intValue() % minPackageQuantity.intValue();
					if (div != 0) {
						// 不能整除，按最小包装量的整数倍向下调整
						supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity, 0, 1).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
						if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) > 0) {
							supplierSuggestAllocQuantity = BigDecimal.ZERO;
						}
					}

				}
			}
			supplierSuggestAllocQuantityMap.put(purchaseQuotaProtocolItem.getToElsAccount(), supplierSuggestAllocQuantity);
			// Un-split mode gives the whole quantity to one supplier: the loop stops at the first
			// non-zero allocation, so suppliers later in the order keep the zero set above.
			if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) != 0) {
				break;
			}
		}
	}

	private void doQuotaSplitLogic(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, PurchaseRequestItem requestItem, Map<String, BigDecimal> supplierSuggestAllocQuantityMap, List<String> toElsAccounts, List<PurchaseQuotaProtocolItem> quotaProtocolItemList) {
		BigDecimal minSplitQuantity = purchaseQuotaProtocolHeadVO.getMinSplitQuantity();
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		BigDecimal requesQuantity = requestItem.getQuantity().subtract(toOrderQuantity);
		// Splitting happens only when the open quantity reaches the head's minimum split quantity;
		// this comparison requires that minimum to be non-null.
		if (requesQuantity.compareTo(minSplitQuantity) >= 0) {
			// 采购量达到了最小分单量，就可以进行分单
			for (String toElsAccount : toElsAccounts) {
				// Each supplier with a price record must have a protocol line, otherwise the whole
				// allocation fails; if several lines match, only the first is used.
				List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
				if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
					throw new ELSBootException("物料编码:" + requestItem.getMaterialNumber() + "物料描述:" + requestItem.getMaterialDesc() + "配额协议中没有供应商" + toElsAccount);
				}
				PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
				// Quota is read as a percentage of the open quantity. Example: quota 30 and 200
				// open gives 60. Unlike the un-split path, a null quota is not defaulted here.
				BigDecimal suggestAllocQuantity = purchaseQuotaProtocolItem.getQuota().divide(new BigDecimal("100")).multiply(requesQuantity);
				supplierSuggestAllocQuantityMap.put(toElsAccount, suggestAllocQuantity);
			}
		} else {
			// 采购量没达到最小分单量，只有配额最高的供应商拥有额度
			List<PurchaseQuotaProtocolItem> descQuotaItem = quotaProtocolItemList.stream().sorted(Comparator.comparing(PurchaseQuotaProtocolItem::getQuota).reversed()).collect(Collectors.toList());
			for (String toElsAccount : toElsAccounts) {
				if (toElsAccount.equals(descQuotaItem.get(0).getToElsAccount())) {
					supplierSuggestAllocQuantityMap.put(toElsAccount, requesQuantity);
				} else {
					supplierSuggestAllocQuantityMap.put(toElsAccount, BigDecimal.ZERO);
				}
			}
		}
		// Limits are applied after the initial shares are assigned, in price-record order;
		// suppliers already at zero skip the checks and the protocol lookup.
		for (String toElsAccount : toElsAccounts) {
			BigDecimal supplierSuggestAllocQuantity = supplierSuggestAllocQuantityMap.get(toElsAccount);
			if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) == 0) {
				continue;
			}
			List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = quotaProtocolItemList.stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
			if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
				throw new ELSBootException("物料编码:" + requestItem.getMaterialNumber() + "物料描述:" + requestItem.getMaterialDesc() + "配额协议中没有供应商" + toElsAccount);
			}
			PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
			BigDecimal sumSuggestQuantity = purchaseQuotaProtocolItem.getSumSuggestQuantity();
			BigDecimal maxAllocQuantity = purchaseQuotaProtocolItem.getMaxAllocQuantity();
			BigDecimal minOrderQuantity = purchaseQuotaProtocolItem.getMinQuantity();
			BigDecimal minPackageQuantity = purchaseQuotaProtocolItem.getMinPackQuantity();
			if (maxAllocQuantity == null || BigDecimal.ZERO.compareTo(maxAllocQuantity) >= 0) {
				// 不需要限制
			} else {
				// The cap compares what has already been suggested plus this share against the
				// maximum; exceeding it drops the share to zero rather than trimming it.
				// sumSuggestQuantity must be non-null when a cap is set.
				sumSuggestQuantity = sumSuggestQuantity.add(supplierSuggestAllocQuantity);
				if (sumSuggestQuantity.compareTo(maxAllocQuantity) > 0) {
					// 供应商已超过最大可分配量,供应商分配量为0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if (minOrderQuantity == null || BigDecimal.ZERO.compareTo(minOrderQuantity) >= 0) {
				// 没有要求最小订货量，那就不需要校验
			} else {
				// 已经设置了最小订货量，那就需要进行最小订货量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0 && supplierSuggestAllocQuantity.compareTo(minOrderQuantity) < 0) {
					// 不满足最小订货量，并且建议分配数大于0
					supplierSuggestAllocQuantity = BigDecimal.ZERO;
				}
			}
			if (minPackageQuantity == null || BigDecimal.ZERO.compareTo(minPackageQuantity) >= 0) {
				// 没有要求最小包装量，那就不用校验了
			} else {
				// 已经设置了最小包装量，那就需要进行最小包装量的校验
				if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) < 0) {
					// 可以分配采购量
					int div = supplierSuggestAllocQuantity.intValue() % minPackageQuantity.intValue();
					if (div != 0) {
						// 不能整除，按最小包装量的整数倍向下调整
						supplierSuggestAllocQuantity = supplierSuggestAllocQuantity.divide(minPackageQuantity, 0, 1).subtract(BigDecimal.ONE).multiply(minPackageQuantity);
						if (BigDecimal.ZERO.compareTo(supplierSuggestAllocQuantity) > 0) {
							supplierSuggestAllocQuantity = BigDecimal.ZERO;
						}
					}
				}
			}
			supplierSuggestAllocQuantityMap.put(toElsAccount, supplierSuggestAllocQuantity);
		}
	}

}
