package com.selbelor.modules.demand.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;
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

import jakarta.annotation.Resource;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Service
public class PurchaseRequestHeadServiceImpl extends BaseOpenServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead, PurchaseRequestHeadVO> implements PurchaseRequestHeadService {

    @Lazy
    @Resource
    private InquiryInvokeOrderRpcService inquiryInvokeOrderRpcService;


    /**
     * Builds one request-to-order match row for a request item and an optional price record. The
     * price record decides supplier, price, tax and quota data. Any missing unit conversion,
     * missing supplier master data, or missing quota supplier aborts with ELSBootException, so
     * nothing partial is returned.
     */
    private RequestMatchInfomationVO getRequestMatchInfomationVO2(
            PurchaseQuotaProtocolHeadVO purchaseQuotaProtocolHeadVO,
            Map<String, BigDecimal> suggestSupplierAllocQuantityMap,
            PurchaseRequestItem requestItem,
            List<PurchaseMaterialSourceDTO> purchaseMaterialSourceDTOList,
            PurchaseMaterialHeadExtendDTO purchaseMaterialHeadExtend,
            PurchaseRequestHead requestHead,
            Map<String,SupplierMasterDataDTO> supplierMasterDataDTOMap,
            Map<String,SupplierOrgInfoDTO> supplierOrgInfoDTOMap,
            PurchaseOrderGenarateConfigDTO purchaseOrderGenarateConfig,
            PurchaseInformationRecordsDTO informationRecordsDTO,
            PurchaseOrderPermissionConfigDTO purchaseOrderPermissionConfigDTO,
            DeliveryOrderAddressDTO deliveryOrderAddressDTO) {
        RequestMatchInfomationVO requestMatchInfomationVO = new RequestMatchInfomationVO();
        requestMatchInfomationVO.setRequestNumber(requestItem.getRequestNumber());
        requestMatchInfomationVO.setRequestHeadId(requestItem.getHeadId());
        requestMatchInfomationVO.setMaterialID(requestItem.getMaterialId());
        requestMatchInfomationVO.setRequestItemNumber(requestItem.getItemNumber());
        requestMatchInfomationVO.setMaterialNumber(requestItem.getMaterialNumber());
        requestMatchInfomationVO.setMaterialName(requestItem.getMaterialName());
        requestMatchInfomationVO.setMaterialDesc(requestItem.getMaterialDesc());
        requestMatchInfomationVO.setMaterialSpec(requestItem.getMaterialSpec());
        // A null ordered quantity counts as zero, so the remaining quantity is the full requested
        // quantity. Quantity itself must be non-null or subtract throws.
        BigDecimal toOrderQuantity = requestItem.getToOrderQuantity() == null ? BigDecimal.ZERO : requestItem.getToOrderQuantity();
        //申请数量中剩余未下单数量为准
        requestMatchInfomationVO.setQuantity(requestItem.getQuantity().subtract(toOrderQuantity));
        requestMatchInfomationVO.setPurchaseOrg(requestItem.getPurchaseOrg());
        requestMatchInfomationVO.setPurchaseGroup(requestItem.getPurchaseGroup());
        requestMatchInfomationVO.setCompany(requestItem.getCompany());
        if (StrUtil.isBlank(purchaseMaterialHeadExtend.getDeliveryArrange())) {
            requestMatchInfomationVO.setJit(MaterialDeliveryArrangeEnum.ORDER_ITEM.getValue());
        } else {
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
        //明细有物料组就自动带过来
        if (StrUtil.isNotBlank(requestItem.getMaterialGroup())) {
            requestMatchInfomationVO.setMaterialGroup(requestItem.getMaterialGroup());
        }

        requestMatchInfomationVO.setCheckQuality(requestItem.getCheckQuality());
        requestMatchInfomationVO.setCateCode(requestItem.getCateCode());
        requestMatchInfomationVO.setCateName(requestItem.getCateName());

        //是否首选供应商
        if (CollectionUtil.isNotEmpty(purchaseMaterialSourceDTOList) && informationRecordsDTO != null) {
            // Preferred-supplier status comes from the first material source whose toElsAccount
            // matches the price record's supplier. Anything other than "1", including no match, is
            // stored as "0".
            List<PurchaseMaterialSourceDTO> materialSourceDTOS = purchaseMaterialSourceDTOList.stream().filter(item -> item.getToElsAccount().equals(informationRecordsDTO.getToElsAccount())).collect(Collectors.toList());
            requestMatchInfomationVO.setPreferredSupplier(materialSourceDTOS.isEmpty() ? null : materialSourceDTOS.get(0).getPreferredSupplier());
            if (!"1".equals(requestMatchInfomationVO.getPreferredSupplier())) {
                requestMatchInfomationVO.setPreferredSupplier("0");
            }
        } else {
            requestMatchInfomationVO.setPreferredSupplier("0");
        }

        List<PurchaseMaterialUnitDTO> materialUnitDTOList = purchaseMaterialHeadExtend.getMaterialUnitDTOList();
        // With no unit rows the method stops here. Because of that, the isNotEmpty check at step
        // 120 always holds.
        if (CollectionUtil.isEmpty(materialUnitDTOList)) {
            throw new ELSBootException(I18nUtil.translate(
                    "i18n_alert_SLAoWWWWWWWBjLDtRtLjsSRHW_c0d1f41a",
                    "物料编码：[${0}]没有维护计量单位的转换关系!",
                    new String[]{purchaseMaterialHeadExtend.getMaterialNumber()}));
        }
        //计量单位转换（） * （目标数量/目标单位基数量）
        List<PurchaseMaterialUnitDTO> requestItemMaterialUnitDTOList = new ArrayList<>();
        PurchaseMaterialUnitDTO requestItemMaterialUnitDTO = new PurchaseMaterialUnitDTO();
        if (CollectionUtil.isNotEmpty(materialUnitDTOList)) {
            // Only type "0" rows whose objectUnit equals the item's purchase unit qualify, and the
            // first match wins. The purchase unit must be non-null.
            requestItemMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && requestItem.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());

            if (CollectionUtil.isEmpty(requestItemMaterialUnitDTOList)) {
                throw new ELSBootException(I18nUtil.translate(
                        "i18n_alert_nRUVSLAyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_df08d186",
                        "采购申请物料编号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",
                        new String[]{requestItem.getMaterialNumber(),
                        requestItem.getPurchaseUnit()}));
            }
            requestItemMaterialUnitDTO = requestItemMaterialUnitDTOList.get(0);
        }

        if (StrUtil.isBlank(purchaseMaterialHeadExtend.getSource())) {
            requestMatchInfomationVO.setSource("0");
        } else {
            requestMatchInfomationVO.setSource(purchaseMaterialHeadExtend.getSource());
        }

        //是否一口价
        requestMatchInfomationVO.setFreePrice(purchaseOrderGenarateConfig.getPriceInfo());
        //模板信息取订单生成配置
        requestMatchInfomationVO.setTemplateNumber(purchaseOrderGenarateConfig.getTemplateNumber());
        requestMatchInfomationVO.setTemplateName(purchaseOrderGenarateConfig.getTemplateName());
        requestMatchInfomationVO.setTemplateAccount(purchaseOrderGenarateConfig.getTemplateAccount());
        // The template version must be a numeric string. Null or non-numeric text throws
        // NumberFormatException.
        requestMatchInfomationVO.setTemplateVersion(Integer.parseInt(purchaseOrderGenarateConfig.getTemplateVersion()));
        requestMatchInfomationVO.setOrderType(purchaseOrderGenarateConfig.getOrderType());
        requestMatchInfomationVO.setPurchaseType(purchaseOrderGenarateConfig.getItemPurchaseType());
        // When centralized delivery is "1", the configured address wins. Otherwise the
        // delivery-order address is used if present, and if not the address is left unset.
        if ("1".equals(purchaseOrderPermissionConfigDTO.getCentralizedDelivery())) {
            requestMatchInfomationVO.setDeliveryAddress(purchaseOrderPermissionConfigDTO.getDeliveryAddress());
        } else {
            if (deliveryOrderAddressDTO != null) {
                requestMatchInfomationVO.setDeliveryAddress(deliveryOrderAddressDTO.getAddress());
            }
        }

        //供应商信息
        if (informationRecordsDTO != null) {

            //需要协同获取供应商主数据
            SupplierMasterDataDTO supplierMasterDataDTO = supplierMasterDataDTOMap.get(informationRecordsDTO.getToElsAccount());
            // Org-level supplier data is keyed as elsAccount&&toElsAccount&&purchaseOrg. If it is
            // missing, payment fields are just left empty, but missing master data is fatal.
            SupplierOrgInfoDTO supplierOrgInfoDTO = supplierOrgInfoDTOMap.get(informationRecordsDTO.getElsAccount() + "&&" + informationRecordsDTO.getToElsAccount() + "&&" + informationRecordsDTO.getPurchaseOrg());
            if(supplierMasterDataDTO==null){
                throw new ELSBootException(I18nUtil.translate("i18n_field_RdXdWFsYxurSLumIdjRdX_7a5b23de", "供应商主数据中找不到该物料价格对应的供应商"));
            }
            requestMatchInfomationVO.setNeedCoordination(supplierMasterDataDTO.getNeedCoordination());
            if (supplierOrgInfoDTO != null) {
                requestMatchInfomationVO.setPayWay(supplierOrgInfoDTO.getPaymentMethod());
                requestMatchInfomationVO.setPaymentClause(supplierOrgInfoDTO.getPayConditionCode());
            }

            requestMatchInfomationVO.setToElsAccount(informationRecordsDTO.getToElsAccount());
            String cateCode = requestItem.getCateCode();

            String toElsAccount = informationRecordsDTO.getToElsAccount();
            String orderType = purchaseOrderGenarateConfig.getOrderType();
            // Only the first returned progress template is used. If none is returned, the three
            // fields are set to empty strings rather than left null.
            List<PurchaseOrderProgressTemplateDistributionDTO> purchaseOrderProgressTemplateDistributionDTO = inquiryInvokeOrderRpcService.selectOrderProgressTemplateList(cateCode, toElsAccount, orderType);
            if (CollectionUtil.isNotEmpty(purchaseOrderProgressTemplateDistributionDTO)) {
                    requestMatchInfomationVO.setOrderProgressTemplateName(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateName());
                    requestMatchInfomationVO.setOrderProgressTemplateNumber(purchaseOrderProgressTemplateDistributionDTO.get(0).getProgressTemplateNumber());
                    requestMatchInfomationVO.setOrderProgressTemplateId(purchaseOrderProgressTemplateDistributionDTO.get(0).getHeadId());
            } else {
                requestMatchInfomationVO.setOrderProgressTemplateName("");
                requestMatchInfomationVO.setOrderProgressTemplateNumber("");
                requestMatchInfomationVO.setOrderProgressTemplateId("");
            }
            requestMatchInfomationVO.setSupplierName(informationRecordsDTO.getSupplierName());
            requestMatchInfomationVO.setTaxRate(informationRecordsDTO.getTaxRate());
            requestMatchInfomationVO.setTaxCode(informationRecordsDTO.getTaxCode());
            requestMatchInfomationVO.setLadderPriceJson(informationRecordsDTO.getLadderPriceJson());
            //价格信息
            //阶梯价重新计算
            BigDecimal price= BigDecimal.valueOf(0);
            if(!StrUtil.isBlank(informationRecordsDTO.getLadderPriceJson())){
                // The ladder price is chosen by the item's full quantity, not the remaining
                // quantity set at step 72. It is written into the VO's price, and the result may
                // be null, which would make the unit conversion below throw.
                parseLadderJsonPriceToPirceRecord(requestMatchInfomationVO,requestItem.getQuantity());
                //可能为空
                price=requestMatchInfomationVO.getPrice();
            }else{
                price=informationRecordsDTO.getPrice();
            }
            //计量单位转化价格信息
            if(StrUtil.isBlank(informationRecordsDTO.getPurchaseUnit())){
                throw new ELSBootException(I18nUtil.translate("i18n_alert_SLAyWWWWWWWzEjumWumVHtHyWWWWWWjnRtLLVWVImxVW_20fc6e4f", "物料编号:[${0}]匹配的价格,价格信息记录号[${1}]的采购单位为空,请检查补充!",
                        new String[]{informationRecordsDTO.getMaterialNumber(),
                        informationRecordsDTO.getInfoRecordNumber()}));
            }
            // The same type "0" rule is applied to the price record's unit, so both conversions
            // measure against one base unit.
            List<PurchaseMaterialUnitDTO> infomationMaterialUnitDTOList = materialUnitDTOList.stream().filter(item -> "0".equals(item.getType()) && informationRecordsDTO.getPurchaseUnit().equals(item.getObjectUnit())).collect(Collectors.toList());
            if (CollectionUtil.isEmpty(infomationMaterialUnitDTOList)) {
                throw new ELSBootException(I18nUtil.translate(
                        "i18n_alert_umtHyWWWWWWWnRtLWWWWWWWKSLdWFWtRtLsYxusSRH_16efeaf4",
                        "价格记录号：[${0}]采购单位：[${1}]在物料主数据-计量单位中找不到转换关系",
                        new String[]{informationRecordsDTO.getInfoRecordNumber(),
                        informationRecordsDTO.getPurchaseUnit()}));
            }
            PurchaseMaterialUnitDTO informationMaterialUnit = infomationMaterialUnitDTOList.get(0);

            // Converts the record's price from its own purchase unit to the base unit: price /
            // basicAmount * objectAmount, rounded to 6 places. For example, 120 per box with a box
            // row of basicAmount 1 and objectAmount 12 gives 120 / 1 * 12 = 1440. A zero
            // basicAmount makes divide throw ArithmeticException.
            price = price.divide(informationMaterialUnit.getBasicAmount(), 6, RoundingMode.HALF_UP).multiply(informationMaterialUnit.getObjectAmount());
            //单位金额转换
            price = price.divide(requestItemMaterialUnitDTO.getObjectAmount(), 6, RoundingMode.HALF_UP).multiply(requestItemMaterialUnitDTO.getBasicAmount());
            BigDecimal taxRate = new BigDecimal(informationRecordsDTO.getTaxRate());
            // Net price is the gross price / (1 + taxRate/100), rounded half-up to 6 places. For
            // example, 113 at taxRate "13" gives 113 / 1.13 = 100.000000. The taxRate string must
            // parse as a number or new BigDecimal throws.
            BigDecimal netPrice = price.divide(BigDecimal.ONE.add(taxRate.divide(BigDecimal.valueOf(100))), 6, BigDecimal.ROUND_HALF_UP);
            requestMatchInfomationVO.setPrice(price);
            requestMatchInfomationVO.setNetPrice(netPrice);
            requestMatchInfomationVO.setEffectiveDate(informationRecordsDTO.getEffectiveDate());
            requestMatchInfomationVO.setExpiryDate(informationRecordsDTO.getExpiryDate());
            requestMatchInfomationVO.setCurrency(informationRecordsDTO.getCurrencyCode());
            //是否暂估价
            requestMatchInfomationVO.setEstimate(informationRecordsDTO.getTemporaryPrice());

            //计价单位
            requestMatchInfomationVO.setPriceUnit(informationRecordsDTO.getPriceUnit());
            if(StrUtil.isBlank(informationRecordsDTO.getPriceUnit())){
                requestMatchInfomationVO.setPriceUnit("1");
            }

            //建议分配数量，接口由外层传递，有些接口不需要分配数量
            BigDecimal suggestAllocQuantity = suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount()) == null ? BigDecimal.ZERO : suggestSupplierAllocQuantityMap.get(informationRecordsDTO.getToElsAccount());
            requestMatchInfomationVO.setSuggestAllocQuantity(suggestAllocQuantity);
            // The quota fields default to zero so they are never null when there is no quota
            // protocol or no price record.
            requestMatchInfomationVO.setQuota(BigDecimal.ZERO);
            requestMatchInfomationVO.setSumSuggestQuantity(BigDecimal.ZERO);
            requestMatchInfomationVO.setMinOrderQuantity(BigDecimal.ZERO);
            requestMatchInfomationVO.setMinPackageQuantity(BigDecimal.ZERO);
            requestMatchInfomationVO.setMaxAllocQuantity(BigDecimal.ZERO);

            if (purchaseQuotaProtocolHeadVO != null) {
                // Under a quota protocol, the price record's supplier must appear among its lines,
                // and the first matching line supplies the quota data.
                List<PurchaseQuotaProtocolItem> purchaseQuotaProtocolItemList = purchaseQuotaProtocolHeadVO.getPurchaseQuotaProtocolItemList().stream().filter(item -> toElsAccount.equals(item.getToElsAccount())).collect(Collectors.toList());
                if (CollectionUtil.isEmpty(purchaseQuotaProtocolItemList)) {
                    throw new ELSBootException("物料编码:"+requestItem.getMaterialNumber()+"物料描述:"+requestItem.getMaterialDesc()+"配额协议中没有供应商"+toElsAccount);
                }
                PurchaseQuotaProtocolItem purchaseQuotaProtocolItem = purchaseQuotaProtocolItemList.get(0);
                requestMatchInfomationVO.setQuota(purchaseQuotaProtocolItem.getQuota());
                requestMatchInfomationVO.setSumSuggestQuantity(purchaseQuotaProtocolItem.getSumSuggestQuantity());
                requestMatchInfomationVO.setMinOrderQuantity(purchaseQuotaProtocolItem.getMinQuantity());
                requestMatchInfomationVO.setMinPackageQuantity(purchaseQuotaProtocolItem.getMinPackQuantity());
                //配额协议行ID
                requestMatchInfomationVO.setQuotaProcotolId(purchaseQuotaProtocolItem.getId());
                //最大分配数量
                requestMatchInfomationVO.setMaxAllocQuantity(purchaseQuotaProtocolItem.getMaxAllocQuantity());
            }
        }
        requestMatchInfomationVO.setRequestItemChildList(requestItem.getRequestItemChildList());
        //是否允许退货
        requestMatchInfomationVO.setQuantityReturn(purchaseOrderGenarateConfig.getQuantityReturn());

        // A set quota-protocol line id means the order quantity follows the suggested allocation,
        // which is zero when the caller's map has no entry for this supplier. Otherwise it follows
        // the remaining unordered quantity.
        if(StrUtil.isNotBlank(requestMatchInfomationVO.getQuotaProcotolId())){
            requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getSuggestAllocQuantity());
        }else {
            requestMatchInfomationVO.setToOrderQuantity(requestMatchInfomationVO.getQuantity());
        }

        return requestMatchInfomationVO;
    }

}
