/*
 * Collects the suppliers linked to a business document so they can be used as feedback supplier
 * rows. querySupplierByBusinessId maps a business type code to one helper, and each helper asks a
 * different remote service (enquiry, bidding, contract, delivery or reconciliation) for that
 * document's records. Every helper turns a null reply into an empty list and copies each returned
 * DTO into a new PurchaseFeedbackManagementSupplierItem by matching property names, so only fields
 * whose names and types agree are carried over.
 */
package com.selbelor.modules.feedback.service.impl;

import com.selbelor.modules.api.service.ContractApiService;
import com.selbelor.modules.bidding.api.dto.PurchaseBiddingItemDTO;
import com.selbelor.modules.bidding.api.service.PurchaseBiddingItemRpcService;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.service.PurchaseDeliveryHeadRpcService;
import com.selbelor.modules.enquiry.api.dto.PurchaseSupplierItemDTO;
import com.selbelor.modules.feedback.entity.PurchaseFeedbackManagementSupplierItem;
import com.selbelor.modules.feedback.rpc.service.InvokeEnquiryService;
import com.selbelor.modules.feedback.service.FeedBackSupplierService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;
import com.selbelor.modules.reconciliation.api.service.PurchaseReconciliationRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class FeedBackSupplierServiceImpl implements FeedBackSupplierService {

    /**
     * Used only for the entry log of querySupplierByBusinessId.
     */
    private static final Logger log = LoggerFactory.getLogger(FeedBackSupplierServiceImpl.class);
    /**
     * Serves type codes 0 and 1, which differ only in the type value passed on.
     */
    @Resource
    private InvokeEnquiryService invokeEnquiryService;

    /**
     * Serves type code 2.
     */
    @Resource
    private PurchaseBiddingItemRpcService purchaseBiddingService;
    /**
     * Serves type code 3.
     */
    @Resource
    private ContractApiService contractApiService;

    /**
     * Serves type code 5 and is also called by getSupplierList6.
     */
    @Resource
    private PurchaseReconciliationRpcService purchaseReconciliationRpcService;

    /**
     * Serves type code 4.
     */
    @Resource
    private PurchaseDeliveryHeadRpcService purchaseDeliveryHeadRpcService;


    @Override
    public List<PurchaseFeedbackManagementSupplierItem> querySupplierByBusinessId(String businessNumber, String businessType) {
        // Logs both inputs at info level before dispatch, so calls with unknown type codes are
        // still recorded.
        log.info("FeedBackSupplierServiceImpl.querySupplierByBusinessId.businessNumber{}.businessType{}",businessNumber,businessType);
        // A switch on a String calls hashCode on it, so a null businessType throws
        // NullPointerException here instead of reaching the default branch.
        switch (businessType){
            case "0":
                //询价
                return getSupplierList(businessNumber,"0");
            // Code 1 is not forwarded as is: querySupplierByBusinessId("X", "1") calls
            // enquirySupplierList("X", "4"), while code 0 is passed on unchanged.
            case "1":
                //寻源
                return getSupplierList(businessNumber,"4");
            // Calls the one-argument getSupplierList overload, which goes to the bidding service,
            // not the enquiry service.
            case "2":
                //招投标
                return getSupplierList(businessNumber);
            case "3":
                //合同
                return getSupplierList3(businessNumber);
            case "4":
                //发货单/送货单/交货单
                return getSupplierList4(businessNumber);
            case "5":
                //入库单/收货单
                return getSupplierList5(businessNumber);
            // Any other code leaves the switch and gets null, not an empty list, so callers see
            // null for an unknown type but an empty list when a service returns nothing.
            default:
                break;
        }
        return null;
    }

    /**
     * Asks the reconciliation service for the document's suppliers and copies each record, the
     * same way getSupplierList5 does.
     */
    private List<PurchaseFeedbackManagementSupplierItem> getSupplierList6(String businessNumber) {
        List<PurchaseReconciliationDTO> list = purchaseReconciliationRpcService.getSupplierReconciliation(businessNumber);
        if (null == list) {
            return new ArrayList<>();
        }

        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItems = new ArrayList<>();
        for (PurchaseReconciliationDTO item : list) {
            PurchaseFeedbackManagementSupplierItem dto = new PurchaseFeedbackManagementSupplierItem();
            BeanUtils.copyProperties(item, dto);
            purchaseFeedbackManagementSupplierItems.add(dto);
        }

        return purchaseFeedbackManagementSupplierItems;
    }

    /**
     * Delivery path for type code 4: fetches delivery heads by document number and copies each
     * into a supplier row.
     */
    private List<PurchaseFeedbackManagementSupplierItem> getSupplierList4(String businessNumber) {
        List<PurchaseDeliveryHeadDTO> list = purchaseDeliveryHeadRpcService.getDeliverySupplier(businessNumber);
        // A null reply becomes a new empty, mutable list, so callers can iterate or add without a
        // null check.
        if (null == list) {
            return new ArrayList<>();
        }

        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItems = new ArrayList<>();
        for (PurchaseDeliveryHeadDTO item : list) {
            PurchaseFeedbackManagementSupplierItem dto = new PurchaseFeedbackManagementSupplierItem();
            // Spring's copyProperties copies from the first argument to the second, setting each
            // target property that has a same-named readable source property of assignable type;
            // the rest keep their defaults.
            BeanUtils.copyProperties(item, dto);
            purchaseFeedbackManagementSupplierItems.add(dto);
        }

        return purchaseFeedbackManagementSupplierItems;
    }

    /**
     * Type code 5 path: takes the supplier records from the reconciliation service's
     * getSupplierReconciliation.
     */
    private List<PurchaseFeedbackManagementSupplierItem> getSupplierList5(String businessNumber) {
        List<PurchaseReconciliationDTO> list = purchaseReconciliationRpcService.getSupplierReconciliation(businessNumber);
        if (null == list) {
            return new ArrayList<>();
        }

        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItems = new ArrayList<>();
        for (PurchaseReconciliationDTO item : list) {
            PurchaseFeedbackManagementSupplierItem dto = new PurchaseFeedbackManagementSupplierItem();
            BeanUtils.copyProperties(item, dto);
            purchaseFeedbackManagementSupplierItems.add(dto);
        }

        return purchaseFeedbackManagementSupplierItems;
    }

    /**
     * Type code 3 path: fetches contract heads for the document through the contract API.
     */
    private List<PurchaseFeedbackManagementSupplierItem> getSupplierList3(String businessNumber) {
        List<PurchaseContractHeadDTO> list = contractApiService.getSupplierContract(businessNumber);
        if (null == list) {
            return new ArrayList<>();
        }

        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItems = new ArrayList<>();
        for (PurchaseContractHeadDTO item : list) {
            PurchaseFeedbackManagementSupplierItem dto = new PurchaseFeedbackManagementSupplierItem();
            BeanUtils.copyProperties(item, dto);
            purchaseFeedbackManagementSupplierItems.add(dto);
        }

        return purchaseFeedbackManagementSupplierItems;
    }

    /**
     * Type code 2 path: fetches bidding items by document number; it overloads the enquiry version
     * below, so the argument count picks the source.
     */
    private List<PurchaseFeedbackManagementSupplierItem> getSupplierList(String businessNumber) {
        List<PurchaseBiddingItemDTO> list = purchaseBiddingService.getBiddingItemByNumber(businessNumber);
        if (null == list) {
            return new ArrayList<>();
        }

        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItems = new ArrayList<>();
        for (PurchaseBiddingItemDTO item : list) {
            PurchaseFeedbackManagementSupplierItem dto = new PurchaseFeedbackManagementSupplierItem();
            BeanUtils.copyProperties(item, dto);
            purchaseFeedbackManagementSupplierItems.add(dto);
        }

        return purchaseFeedbackManagementSupplierItems;
    }

    /**
     * Enquiry path for codes 0 and 1; businessType here is the already translated value, such as 4
     * for code 1.
     */
    private List<PurchaseFeedbackManagementSupplierItem> getSupplierList(String businessNumber, String businessType) {
        List<PurchaseSupplierItemDTO> list = invokeEnquiryService.enquirySupplierList(businessNumber,businessType);
        if (null == list) {
            return new ArrayList<>();
        }

        List<PurchaseFeedbackManagementSupplierItem> purchaseFeedbackManagementSupplierItems = new ArrayList<>();
        // One output row per returned DTO, in the order the service gave them; duplicate suppliers
        // are not merged.
        for (PurchaseSupplierItemDTO item : list) {
            PurchaseFeedbackManagementSupplierItem dto = new PurchaseFeedbackManagementSupplierItem();
            BeanUtils.copyProperties(item, dto);
            purchaseFeedbackManagementSupplierItems.add(dto);
        }

        return purchaseFeedbackManagementSupplierItems;
    }


}
