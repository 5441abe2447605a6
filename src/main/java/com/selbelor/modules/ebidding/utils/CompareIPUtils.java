/*
 * Detects pairs of supplier accounts that quoted from the same IP address and records each pair
 * once as a QUOTE_IP risk relation in a list the caller passes in. All six static methods follow
 * one procedure: they split two account_IP strings, compare the IPs, look up both suppliers' names
 * by account, and append a SupplierRelationFindResultVO unless that pair is already listed in
 * either direction. They differ only in the supplier entity type held in supplierMap and, for
 * tenders, in how the IPs are compared. The list is changed in place, so findings build up over
 * repeated calls that share it.
 */
package com.selbelor.modules.ebidding.utils;

import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.enumerate.RiskTypeEnum;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.inquiry.utils.IpV4Util;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.enquiry.entity.PurchaseEnquiryItemLp;
import com.selbelor.modules.tender.supplier.entity.TenderProjectSupplier;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

/**
 * @Description: 比较供应商报价账号IP
 * @Title: CompareIPUtils
 */
@Slf4j
public class CompareIPUtils {

    /**
     * 比较招投标基于账号IP的围串标
     */
    public static void compareBiddingIp(String sourceAccountIp, String targetAccountIp, Map<String, PurchaseBiddingItem> supplierMap, List<SupplierRelationFindResultVO> result) {
        // Each argument must have the form account_IP. Index 0 of the split is the account key
        // into supplierMap and index 1 is the IP; an argument with no underscore makes index 1
        // throw ArrayIndexOutOfBoundsException.
        String sourceAccount = sourceAccountIp.split("_")[0];
        String targetAccount = targetAccountIp.split("_")[0];
        String sourceIp = sourceAccountIp.split("_")[1];
        String targetIp = targetAccountIp.split("_")[1];
        // Stays null when result is null or empty, which sends any match straight to the add in
        // the else branch below.
        Map<String, List<SupplierRelationFindResultVO>> resultMap = null;
        if (result != null && result.size() > 0) {
            // Indexes the relations already in result by sourceName:toName:type:result, the same
            // layout as key1 and key2 below; the map is a snapshot taken before this call adds
            // anything.
            resultMap = result.stream().collect(Collectors.groupingBy(o -> o.getSourceName() + ":" + o.getToName() + ":" + o.getType() + ":" + o.getResult()));
        }
        // A relation is built only when IpV4Util.isSameAddress accepts the two IPs; otherwise the
        // method returns and leaves result unchanged.
        if (IpV4Util.isSameAddress(sourceIp, targetIp)) {
            // Account keys come from the split above, but the relation records each supplier's
            // name, not the account.
            PurchaseBiddingItem sourceSupplier = supplierMap.get(sourceAccount);
            PurchaseBiddingItem targetSupplier = supplierMap.get(targetAccount);
            SupplierRelationFindResultVO vo = new SupplierRelationFindResultVO();
            vo.setSourceName(sourceSupplier.getSupplierName());
            vo.setToName(targetSupplier.getSupplierName());
            // The relation is typed QUOTE_IP and stores the source IP as its result, so the same
            // two suppliers sharing two different IPs give two separate relations.
            vo.setType(RiskTypeEnum.QUOTE_IP.getValue());
            vo.setResult(sourceIp);
            String key1 = vo.getSourceName() + ":" + vo.getToName() + ":" + vo.getType() + ":" + vo.getResult();
            String key2 = vo.getToName() + ":" + vo.getSourceName() + ":" + vo.getType() + ":" + vo.getResult();
            // 判断关系是否存在
            if (resultMap != null) {
                // Both directions must be absent; a match on either key skips the add.
                if (resultMap.get(key1) == null && resultMap.get(key2) == null) {
                    result.add(vo);
                }
            } else {
                // Nothing is recorded yet, so there is nothing to duplicate and the relation is
                // added directly.
                result.add(vo);
            }
        }
    }

    /**
     * Same procedure as compareBiddingIp, with suppliers looked up as PurchaseEbiddingSupplier
     * entries. The keys and QUOTE_IP type are the same, so when methods share one result list,
     * relations with the same supplier names and IP count as duplicates across methods.
     */
    public static void compareEbiddingIp(String sourceAccountIp, String targetAccountIp, Map<String, PurchaseEbiddingSupplier> supplierMap, List<SupplierRelationFindResultVO> result) {
        String sourceAccount = sourceAccountIp.split("_")[0];
        String targetAccount = targetAccountIp.split("_")[0];
        String sourceIp = sourceAccountIp.split("_")[1];
        String targetIp = targetAccountIp.split("_")[1];
        Map<String, List<SupplierRelationFindResultVO>> resultMap = null;
        if (result != null && result.size() > 0) {
            resultMap = result.stream().collect(Collectors.groupingBy(o -> o.getSourceName() + ":" + o.getToName() + ":" + o.getType() + ":" + o.getResult()));
        }
        if (IpV4Util.isSameAddress(sourceIp, targetIp)) {
            PurchaseEbiddingSupplier sourceSupplier = supplierMap.get(sourceAccount);
            PurchaseEbiddingSupplier targetSupplier = supplierMap.get(targetAccount);
            SupplierRelationFindResultVO vo = new SupplierRelationFindResultVO();
            vo.setSourceName(sourceSupplier.getSupplierName());
            vo.setToName(targetSupplier.getSupplierName());
            vo.setType(RiskTypeEnum.QUOTE_IP.getValue());
            vo.setResult(sourceIp);
            String key1 = vo.getSourceName() + ":" + vo.getToName() + ":" + vo.getType() + ":" + vo.getResult();
            String key2 = vo.getToName() + ":" + vo.getSourceName() + ":" + vo.getType() + ":" + vo.getResult();
            // 判断关系是否存在
            if (resultMap != null) {
                if (resultMap.get(key1) == null && resultMap.get(key2) == null) {
                    result.add(vo);
                }
            } else {
                result.add(vo);
            }
        }
    }

    /**
     * Same procedure as compareBiddingIp, with PurchaseEbiddingSupplierLp entries keyed by
     * account.
     */
    public static void compareEbiddingIpLp(String sourceAccountIp, String targetAccountIp, Map<String, PurchaseEbiddingSupplierLp> supplierMap, List<SupplierRelationFindResultVO> result) {
        String sourceAccount = sourceAccountIp.split("_")[0];
        String targetAccount = targetAccountIp.split("_")[0];
        String sourceIp = sourceAccountIp.split("_")[1];
        String targetIp = targetAccountIp.split("_")[1];
        Map<String, List<SupplierRelationFindResultVO>> resultMap = null;
        if (result != null && result.size() > 0) {
            resultMap = result.stream().collect(Collectors.groupingBy(o -> o.getSourceName() + ":" + o.getToName() + ":" + o.getType() + ":" + o.getResult()));
        }
        if (IpV4Util.isSameAddress(sourceIp, targetIp)) {
            PurchaseEbiddingSupplierLp sourceSupplier = supplierMap.get(sourceAccount);
            PurchaseEbiddingSupplierLp targetSupplier = supplierMap.get(targetAccount);
            SupplierRelationFindResultVO vo = new SupplierRelationFindResultVO();
            vo.setSourceName(sourceSupplier.getSupplierName());
            vo.setToName(targetSupplier.getSupplierName());
            vo.setType(RiskTypeEnum.QUOTE_IP.getValue());
            vo.setResult(sourceIp);
            String key1 = vo.getSourceName() + ":" + vo.getToName() + ":" + vo.getType() + ":" + vo.getResult();
            String key2 = vo.getToName() + ":" + vo.getSourceName() + ":" + vo.getType() + ":" + vo.getResult();
            // 判断关系是否存在
            if (resultMap != null) {
                if (resultMap.get(key1) == null && resultMap.get(key2) == null) {
                    result.add(vo);
                }
            } else {
                result.add(vo);
            }
        }
    }

    /**
     * Same procedure as compareBiddingIp, with PurchaseEnquiryItemLp entries keyed by account.
     */
    public static void compareEnquiryLpIp(String sourceAccountIp, String targetAccountIp, Map<String, PurchaseEnquiryItemLp> supplierMap, List<SupplierRelationFindResultVO> result) {
        String sourceAccount = sourceAccountIp.split("_")[0];
        String targetAccount = targetAccountIp.split("_")[0];
        String sourceIp = sourceAccountIp.split("_")[1];
        String targetIp = targetAccountIp.split("_")[1];
        Map<String, List<SupplierRelationFindResultVO>> resultMap = null;
        if (result != null && result.size() > 0) {
            resultMap = result.stream().collect(Collectors.groupingBy(o -> o.getSourceName() + ":" + o.getToName() + ":" + o.getType() + ":" + o.getResult()));
        }
        if (IpV4Util.isSameAddress(sourceIp, targetIp)) {
            PurchaseEnquiryItemLp sourceSupplier = supplierMap.get(sourceAccount);
            PurchaseEnquiryItemLp targetSupplier = supplierMap.get(targetAccount);
            SupplierRelationFindResultVO vo = new SupplierRelationFindResultVO();
            vo.setSourceName(sourceSupplier.getSupplierName());
            vo.setToName(targetSupplier.getSupplierName());
            vo.setType(RiskTypeEnum.QUOTE_IP.getValue());
            vo.setResult(sourceIp);
            String key1 = vo.getSourceName() + ":" + vo.getToName() + ":" + vo.getType() + ":" + vo.getResult();
            String key2 = vo.getToName() + ":" + vo.getSourceName() + ":" + vo.getType() + ":" + vo.getResult();
            // 判断关系是否存在
            if (resultMap != null) {
                if (resultMap.get(key1) == null && resultMap.get(key2) == null) {
                    result.add(vo);
                }
            } else {
                result.add(vo);
            }
        }
    }

    /**
     * Same procedure as compareBiddingIp, with PurchaseEnquiryItem entries keyed by account.
     */
    public static void compareEnquiryIp(String sourceAccountIp, String targetAccountIp, Map<String, PurchaseEnquiryItem> supplierMap, List<SupplierRelationFindResultVO> result) {
        String sourceAccount = sourceAccountIp.split("_")[0];
        String targetAccount = targetAccountIp.split("_")[0];
        String sourceIp = sourceAccountIp.split("_")[1];
        String targetIp = targetAccountIp.split("_")[1];
        Map<String, List<SupplierRelationFindResultVO>> resultMap = null;
        if (result != null && result.size() > 0) {
            resultMap = result.stream().collect(Collectors.groupingBy(o -> o.getSourceName() + ":" + o.getToName() + ":" + o.getType() + ":" + o.getResult()));
        }
        if (IpV4Util.isSameAddress(sourceIp, targetIp)) {
            PurchaseEnquiryItem sourceSupplier = supplierMap.get(sourceAccount);
            PurchaseEnquiryItem targetSupplier = supplierMap.get(targetAccount);
            SupplierRelationFindResultVO vo = new SupplierRelationFindResultVO();
            vo.setSourceName(sourceSupplier.getSupplierName());
            vo.setToName(targetSupplier.getSupplierName());
            vo.setType(RiskTypeEnum.QUOTE_IP.getValue());
            vo.setResult(sourceIp);
            String key1 = vo.getSourceName() + ":" + vo.getToName() + ":" + vo.getType() + ":" + vo.getResult();
            String key2 = vo.getToName() + ":" + vo.getSourceName() + ":" + vo.getType() + ":" + vo.getResult();
            // 判断关系是否存在
            if (resultMap != null) {
                if (resultMap.get(key1) == null && resultMap.get(key2) == null) {
                    result.add(vo);
                }
            } else {
                result.add(vo);
            }
        }
    }


    /**
     * Same procedure as compareBiddingIp for TenderProjectSupplier entries, except for the IP
     * check.
     */
    public static void compareTenderIp(String sourceAccountIp, String targetAccountIp, Map<String, TenderProjectSupplier> supplierMap, List<SupplierRelationFindResultVO> result) {
        String sourceAccount = sourceAccountIp.split("_")[0];
        String targetAccount = targetAccountIp.split("_")[0];
        String sourceIp = sourceAccountIp.split("_")[1];
        String targetIp = targetAccountIp.split("_")[1];
        Map<String, List<SupplierRelationFindResultVO>> resultMap = null;
        if (result != null && result.size() > 0) {
            resultMap = result.stream().collect(Collectors.groupingBy(o -> o.getSourceName() + ":" + o.getToName() + ":" + o.getType() + ":" + o.getResult()));
        }
        // Unlike the other methods, this one needs the two IPs to be equal strings under
        // String.equals, so texts that differ in any character count as different addresses here.
        if (sourceIp.equals(targetIp)){
            TenderProjectSupplier sourceSupplier = supplierMap.get(sourceAccount);
            TenderProjectSupplier targetSupplier = supplierMap.get(targetAccount);
            SupplierRelationFindResultVO vo = new SupplierRelationFindResultVO();
            vo.setSourceName(sourceSupplier.getSupplierName());
            vo.setToName(targetSupplier.getSupplierName());
            vo.setType(RiskTypeEnum.QUOTE_IP.getValue());
            // The stored result is sourceIp, which equals targetIp character for character because
            // of the check above.
            vo.setResult(sourceIp);
            String key1 = vo.getSourceName() + ":" + vo.getToName() + ":" + vo.getType() + ":" + vo.getResult();
            String key2 = vo.getToName() + ":" + vo.getSourceName() + ":" + vo.getType() + ":" + vo.getResult();
            // 判断关系是否存在
            if (resultMap != null) {
                // Same two-direction duplicate lookup as in compareBiddingIp.
                if (resultMap.get(key1) == null && resultMap.get(key2) == null) {
                    result.add(vo);
                }
            } else {
                result.add(vo);
            }
        }
    }
}
