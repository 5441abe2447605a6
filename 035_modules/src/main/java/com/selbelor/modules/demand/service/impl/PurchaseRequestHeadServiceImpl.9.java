package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.entity.PurchaseRequestItem;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;
import com.selbelor.modules.demand.service.PurchaseRequestHeadService;
import com.selbelor.modules.demand.vo.PurchaseRequestHeadVO;
import com.selbelor.modules.demand.vo.RequestMatchInfomationVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeOrderRpcService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadExtendDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialSourceDTO;
import com.selbelor.modules.material.api.dto.PurchaseMaterialUnitDTO;
import com.selbelor.modules.material.api.enumerate.MaterialDeliveryArrangeEnum;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderGenarateConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderProgressTemplateDistributionDTO;
import com.selbelor.modules.price.api.dto.PurchaseInformationRecordsDTO;
import com.selbelor.modules.quotaProcotol.entity.PurchaseQuotaProtocolItem;
import com.selbelor.modules.quotaProcotol.vo.PurchaseQuotaProtocolHeadVO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

	@Resource
	private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;

	/**
	 * 根据采购申请行、物料数据、供应商数据和配额协议构建匹配信息
	 */
	private RequestMatchInfomationVO getRequestMatchInfomationVO2(PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO, Map<String, BigDecimal> suggestSupplierAllocQuantityMap, PurchaseRequestItem requestItem,
																  List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList, PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend,
																  PurchaseRequestHead requestHead, Map<String, SupplierMasterDataDTO> supplierMasterDataDTOMap,
																  Map<String, SupplierOrgInfoDTO> supplierOrgInfoDTOMap, PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig,
																  PurchaseInformationRecordsDTO informationRecordsDTO, PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO, DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
		RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
		requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
		requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());

		requestMatchInfomationVO.setMaterialID(requestItem.getMaterialId());
		requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
		requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
		requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
		requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
		requestMatchInfomationVO.setMaterialSpec(requestItem.getMaterialSpec());
		BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
		// Remaining quantity is total minus what is already being ordered, and a null
		// toOrderQuantity counts as zero. Example: 100 requested, 30 in progress gives 60...
		// rather 70. A null total quantity throws here.
		requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
		requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
		requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
		requestMatchInfomationVO.setCompany(requestItem.getCompany());
		//排程模式取物料主数据的交货安排，未维护时按订单行
		if(StringUtils.isBlank(purchaseMaterialHeadExtend.getDeliveryArrange())){
			requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
		}else {
			requestMatchInfomationVO.setJit(purchaseMaterialHeadExtend.getDeliveryArrange());
		}

		requestMatchInfomationVO.setFactory(requestItem.getFactory());
		requestMatchInfomationVO.setStorageLocation(requestItem.getStorageLocation());
		requestMatchInfomationVO.setRequestItemId(requestItem.getId());
		requestMatchInfomationVO.setRequestType(requestHead.getRequestType());
		requestMatchInfomationVO.setRequestTypeName(requestHead.getRequestTypeName());
		requestMatchInfomationVO.setItemRequestType(requestItem.getPurchaseType());
		requestMatchInfomationVO.setPurchaseUnit(requestItem.getPurchaseUnit());
		requestMatchInfomationVO.setItemRequestTypeName(requestItem.getPurchaseType());
		requestMatchInfomationVO.setRequireDate(requestItem.getDeliveryDate());
		if(StringUtils.isNotEmpty(requestItem.getMaterialGroup())){
			requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
		}
		requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
		requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
		requestMatchInfomationVO.setCateName(requestItem.getCateName());
		//物料交货日期取采购申请录入的交货日期
		requestMatchInfomationVO.setDeliveryDate(requestItem.getDeliveryDate());
		requestMatchInfomationVO.setSampleFlag(requestItem.getSampleFlag());
		requestMatchInfomationVO.setReceivedAddress(requestItem.getReceivedAddress());
		requestMatchInfomationVO.setReceivedUser(requestItem.getReceivedUser());
		requestMatchInfomationVO.setReceivedPhone(requestItem.getReceivedPhone());
		//采购来源
		if( CollectionUtil.isNotEmpty(purchaseMaterialSourceDTOList) && informationRecordsDTO != null){
			//按价格记录的供应商筛选采购来源
			List<PurchaseMaterialSourceDTO> materialSourceDTOS = purchaseMaterialSourceDTOList.stream().filter(item -> item.getToElsAccount().equals(informationRecordsDTO.getToElsAccount())).collect(Collectors.toList());
			if(CollectionUtil.isNotEmpty(materialSourceDTOS)){
				requestMatchInfomationVO.setPreferredSupplier(materialSourceDTOS.get(0).getPreferredSupplier());
			}
			// Every value other than "1", including null when no source matched, is normalised to
			// "0".
			if(!"1".equals(requestMatchInfomationVO.getPreferredSupplier())){
				requestMatchInfomationVO.setPreferredSupplier("0");
			}
		}else{
			requestMatchInfomationVO.setPreferredSupplier("0");
		}
		//物料单位和请求单位转化关系
		List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadExtend.getMaterialUnitDTOList();
		// Unit conversions are mandatory. Both price conversion steps below depend on them, so a
		// material with none is rejected before any price work.
		if(CollectionUtil.isEmpty(materialUnitDTOList)){
			throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAoWWWWWWWBjLDtRtLjsSRHW_c0d1f41a", "物料编码：[${0}]没有维护计量单位的转换关系!", new String[]{purchaseMaterialHeadExtend.getMaterialNumber()}));
		}

		//转换关系初始化
		List<PurchaseMaterialUnitDTO> requestItemMaterialUnitDTOList=new ArrayList<>();
		PurchaseMaterialUnitDTO requestItemMaterialUnitDTO=new PurchaseMaterialUnitDTO();
		//根据采购申请请求单位和物料转换配置单位的分子分母 计算交货价格
		if(CollectionUtil.isNotEmpty(materialUnitDTOList)){
			//1、找出转换关系
			requestItemMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && requestItem.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());
			if(CollectionUtil.isEmpty(requestItemMaterialUnitDTOList)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_nRUVSLAyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_df08d186","采购申请物料编号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",new String[]{requestItem.getMaterialNumber() , requestItem.getPurchaseUnit()}));
			}
			requestItemMaterialUnitDTO = requestItemMaterialUnitDTOList.get(0);
		}
		// Blank source defaults to "0".
		if(StringUtils.isBlank(purchaseMaterialHeadExtend.getSource())){
			requestMatchInfomationVO.setSource("0");//默认采购
		}else{
			requestMatchInfomationVO.setSource(purchaseMaterialHeadExtend.getSource());
		}
		requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
		requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
		requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
		requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
		// Template version must be a numeric string. Null or non-digits throw
		// NumberFormatException.
		requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
		requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
		requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
		//交货地址
		if("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())){
			requestMatchInfomationVO.setDeliveryAddress(purchaseOrderPermissionConfigDTO.getDeliveryAddress());
		}else{
			if(deliveryOrderAddressDTO != null){
				requestMatchInfomationVO.setDeliveryAddress(deliveryOrderAddressDTO.getAddress());
			}
		}
		//信息记录
		if(informationRecordsDTO != null){
			SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(informationRecordsDTO.getToElsAccount());
			// The org-info key is buyer account, supplier account and purchase org joined by "&&".
			// It must match the key format the caller built the map with.
			SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(informationRecordsDTO.getElsAccount() + "&&" + informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
			// Price record supplier must exist in master data. A missing org-info entry is
			// tolerated, and payment fields just stay empty.
			if(supplierMasterDataDTO == null){
				throw new ELSBootException(I18nUtil.translate("i18n_field_RdXdWFsYxurSLumIdjRdX_7a5b23de", "供应商主数据中找不到该物料价格对应的供应商"));
			}
			requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
			if(supplierOrgInfoDTO != null){
				requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
				requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getFbk1());
			}
			requestMatchInfomationVO.setToElsAccount(informationRecordsDTO.getToElsAccount());
			//获取订单进度模板
			String cateCode = requestItem.getCateCode();
			String toElsAccount = informationRecordsDTO.getToElsAccount();
			String orderType = purchaseOrderGenarateConfig.getOrderType();
			List<PurchaseOrderProgressTemplateDistributionDTO> purchaseOrderProgressTemplateDistributionDTO =
				inquiryInvokeOrderRpcService.selectOrderProgressTemplateList(cateCode, toElsAccount, orderType);
				// Only the first progress template is used. When none is returned the fields are
				// set to empty strings rather than left null.
				if (CollectionUtil.isNotEmpty(purchaseOrderProgressTemplateDistributionDTO)) {
					requestMatchInfomationVO.setOrderProgressTemplateName(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateName());
					requestMatchInfomationVO.setOrderProgressTemplateNumber(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateNumber());
					requestMatchInfomationVO.setOrderProgressTemplateId(purchaseOrderProgressTemplateDistributionDTO.get(0).getHeadId());
				} else {
					requestMatchInfomationVO.setOrderProgressTemplateName("");
					requestMatchInfomationVO.setOrderProgressTemplateNumber("");
					requestMatchInfomationVO.setOrderProgressTemplateId("");
				}

			requestMatchInfomationVO.setSupplierCode(informationRecordsDTO.getSupplierCode());
			requestMatchInfomationVO.setSupplierName(informationRecordsDTO.getSupplierName());
			requestMatchInfomationVO.setManufacturerElsAccount(informationRecordsDTO.getManufacturerElsAccount());
			// 制造商
			requestMatchInfomationVO.setManufacturerName(informationRecordsDTO.getManufacturersName());
			requestMatchInfomationVO.setManufacturerCode(informationRecordsDTO.getManufacturersCode());
			requestMatchInfomationVO.setTaxRate(informationRecordsDTO.getTaxRate());
			requestMatchInfomationVO.setTaxCode(informationRecordsDTO.getTaxCode());
			requestMatchInfomationVO.setLadderPriceJson(informationRecordsDTO.getLadderPriceJson());
			BigDecimal price= BigDecimal.valueOf(0L);
			if(!StringUtils.isEmpty(informationRecordsDTO.getLadderPriceJson())){
				// Ladder pricing writes the price into the VO from the total request quantity, not
				// the remaining quantity, and the result is read back from the VO next. This call
				// has to run after setLadderPriceJson above.
				parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO,requestItem.getQuantity());
				//拿阶梯价转换之后价格
				price= requestMatchInfomationVO.getPrice();
			}else {
				price= informationRecordsDTO.getPrice();
			}

			// A record without a purchase unit cannot be converted, so it is rejected before unit
			// matching.
			if(StringUtils.isEmpty(informationRecordsDTO.getPurchaseUnit())){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAyWWWWWWWzEjumWumVHtHyWWWWWWjnRtLLVWVImxVW_20fc6e4f","物料编号:[${0}]匹配的价格,价格信息记录号[${1}]的采购单位为空,请检查补充!",new String[]{informationRecordsDTO.getMaterialNumber(),informationRecordsDTO.getInfoRecordNumber()}));
			}
			//根据价格记录的采购单位匹配对应的转换关系
			List<PurchaseMaterialUnitDTO> infomationMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && informationRecordsDTO.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());
			if(CollectionUtil.isEmpty(infomationMaterialUnitDTOList)){
				throw new ELSBootException(I18nUtil.translate("i18n_alert_umtHyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_16efeaf4","价格记录号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",new String[]{informationRecordsDTO.getInfoRecordNumber(),informationRecordsDTO.getPurchaseUnit()}));
			}
			PurchaseMaterialUnitDTO informationMaterialUnit = infomationMaterialUnitDTOList.get(0);
			// Price conversion: the record's price is in the record's purchase unit, so it is
			// first divided by that unit's basicAmount and multiplied by its objectAmount.
			// Example: price 120, basicAmount 12, objectAmount 1 gives 10.000000. Each divide
			// keeps 6 decimals with HALF_UP, and a zero amount throws ArithmeticException.
			price = price.divide(informationMaterialUnit.getBasicAmount(),6, RoundingMode.HALF_UP).multiply(informationMaterialUnit.getObjectAmount());
			// Second step rescales into the request's purchase unit, the inverse of the step
			// above: divide by objectAmount, multiply by basicAmount. Example: 10 with
			// objectAmount 1 and basicAmount 5 gives 50.000000. The request unit was matched
			// earlier, so this DTO is never the empty default here.
			price = price.divide(requestItemMaterialUnitDTO.getObjectAmount(),6, RoundingMode.HALF_UP).multiply(requestItemMaterialUnitDTO.getBasicAmount());
			BigDecimal taxRate = new BigDecimal(informationRecordsDTO.getTaxRate());
			// Net price removes tax given as a percentage string. Example: price 113 and taxRate
			// "13" gives 113 / 1.13 = 100.000000. A null or non-numeric tax rate fails in the
			// BigDecimal constructor above.
			BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
			requestMatchInfomationVO.setPrice(price);
			requestMatchInfomationVO.setNetPrice(netPrice);
			requestMatchInfomationVO.setEffectiveDate(informationRecordsDTO.getEffectiveDate());
			requestMatchInfomationVO.setExpiryDate(informationRecordsDTO.getExpiryDate());
			requestMatchInfomationVO.setCurrency(informationRecordsDTO.getCurrencyCode());
			requestMatchInfomationVO.setEstimate(informationRecordsDTO.getTemporaryPrice());
			requestMatchInfomationVO.setPriceUnit(informationRecordsDTO.getPriceUnit());
			// An empty price unit is stored as "1", after the raw value was copied above.
			if(StringUtils.isEmpty(informationRecordsDTO.getPriceUnit())){
				requestMatchInfomationVO.setPriceUnit("1");
			}
			// Suppliers missing from the suggestion map get zero allocation. The quota fields
			// below default to zero so they are never null when no protocol applies.
			BigDecimal suggestAllocQuantity = suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount()) == null ? BigDecimal.ZERO : suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount());
			requestMatchInfomationVO.setSuggestAllocQuantity(suggestAllocQuantity);
			requestMatchInfomationVO.setQuota(BigDecimal.ZERO);
			requestMatchInfomationVO.setSumSuggestQuantity(BigDecimal.ZERO);
			requestMatchInfomationVO.setMinOrderQuantity(BigDecimal.ZERO);
			requestMatchInfomationVO.setMinPackageQuantity(BigDecimal.ZERO);
			requestMatchInfomationVO.setMaxAllocQuantity(BigDecimal.ZERO);
			if(purchaseQuotaProtocolHeadVO != null){
				// Protocol rows are matched by the price record's supplier account. The first
				// match supplies the quota limits and the protocol id.
				List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList().stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
				//价格记录的供应商不在配额协议中时提示
				if(CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)){
					// A supplier that has a price but no row in the applicable quota protocol is
					// an error, not a silent skip.
					throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber() + "物料描述:" + requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
				}
				PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
				requestMatchInfomationVO.setQuota(purchaseQuotaProtocolItem.getQuota());
				requestMatchInfomationVO.setSumSuggestQuantity(purchaseQuotaProtocolItem.getSumSuggestQuantity());
				requestMatchInfomationVO.setMinOrderQuantity(purchaseQuotaProtocolItem.getMinQuantity());
				requestMatchInfomationVO.setMinPackageQuantity(purchaseQuotaProtocolItem.getMinPackQuantity());
				requestMatchInfomationVO.setQuotaProcotolId(purchaseQuotaProtocolItem.getId());
				requestMatchInfomationVO.setMaxAllocQuantity(purchaseQuotaProtocolItem.getMaxAllocQuantity());
			}
		}
		requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
		requestMatchInfomationVO.setQuantityReturn(purchaseOrderGenarateConfig.getQuantityReturn());
		// QuotaProcotolId is set only when a quota protocol matched, so only then is the order
		// quantity capped to the supplier's suggested allocation. Otherwise the whole remaining
		// quantity is ordered.
		if(StringUtils.isNotEmpty(requestMatchInfomationVO.getQuotaProcotolId())){
			requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
		}else{
			requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
		}
		return requestMatchInfomationVO;
	}
}
