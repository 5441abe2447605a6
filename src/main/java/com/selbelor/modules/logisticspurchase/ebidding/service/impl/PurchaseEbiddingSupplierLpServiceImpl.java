/*
 * Stores the supplier rows of a logistics e-bidding head and looks for relationship risks among
 * those suppliers. addBatch and publish give each row a new id, link it to the head, number it and
 * batch-insert it. probe and probeSupplier load risk data per account and turn each risk kind into
 * a map of identifier to name for each account. They then compare every unordered pair of accounts
 * for shared identifiers. probeSupplier also asks a remote service for behind-the-scenes
 * relationships when more than one distinct account is requested.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.enumerate.RiskTypeEnum;
import com.selbelor.modules.bidding.vo.SupplierInvesttreeInfoVO;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.ebidding.enumerate.EbiddingReplyStatusEnum;
import com.selbelor.modules.ebidding.utils.LoadJsonUtils;
import com.selbelor.modules.ebidding.vo.RelationShipVO;
import com.selbelor.modules.inquiry.rpc.service.InquiryInvokeSupplierRpcService;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingSupplierLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingSupplierLpService;
import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierCompanyHoldingDTO;
import com.selbelor.modules.supplier.api.dto.SupplierHumanHoldingDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 竞价供应商服务实现类
 */
@Service
public class PurchaseEbiddingSupplierLpServiceImpl extends ServiceImpl<PurchaseEbiddingSupplierLpMapper, PurchaseEbiddingSupplierLp> implements PurchaseEbiddingSupplierLpService {

    /**
     * Supplies both the per-account risk data and the supplier master data that probeSupplier
     * names its results from.
     */
    @Autowired
    private InquiryInvokeSupplierRpcService inquiryInvokeSupplierRpcService;

    /**
     * Used only to fetch behind-the-scenes relationships between suppliers, looked up by supplier
     * name.
     */
    @Autowired
    private SupplierMasterDataRpcService supplierMasterDataRpcService;


    @Override
    public List<PurchaseEbiddingSupplierLp> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public void addBatch(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingSupplierLp> supplierList) {
        // A null or empty list saves nothing and sends no batch.
        if (CollectionUtil.isNotEmpty(supplierList)) {
            // Item numbers start at 1 and follow list order, stored as strings; three suppliers
            // get "1", "2" and "3".
            int supplierItemNumber = 1;
            for (PurchaseEbiddingSupplierLp supplier : supplierList) {
                // Any existing id is overwritten, so these rows are always inserted as new rows,
                // never updated.
                supplier.setId(IdWorker.getIdStr());
                supplier.setHeadId(head.getId());
                supplier.setEbiddingNumber(head.getEbiddingNumber());
                supplier.setItemNumber(String.valueOf(supplierItemNumber++));
                SysUtil.setSysParam(supplier, head);
            }
            // Inserts in batches of at most 2000 rows.
            this.saveBatch(supplierList, 2000);
        }
    }

    @Override
    public void publish(PurchaseEbiddingHeadLp head, List<PurchaseEbiddingSupplierLp> supplierList) {
        // Unlike addBatch, there is no emptiness guard here, so the list must be non-null.
        int supplierItemNumber = 1;
        for (PurchaseEbiddingSupplierLp supplier : supplierList) {
            SysUtil.setSysParam(supplier, head);
            supplier.setId(IdWorker.getIdStr());
            supplier.setEbiddingNumber(head.getEbiddingNumber());
            supplier.setHeadId(head.getId());
            // A needEcho of exactly "1" makes the supplier wait to reply; any other value, null
            // included, marks a reply as not needed.
            supplier.setReplyStatus("1".equals(head.getNeedEcho()) ? EbiddingReplyStatusEnum.WAIT_REPLY.getValue() : EbiddingReplyStatusEnum.NOT_NEED.getValue());
            supplier.setCurrentRound(head.getCurrentRound());
            supplier.setItemNumber(String.valueOf(supplierItemNumber++));
        }
        this.saveBatch(supplierList, 2000);
    }

    @Override
    public void updateBidResultBatch(List<PurchaseEbiddingSupplierLp> supplierList) {
        baseMapper.updateBidResultBatch(supplierList);
    }

    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    @Override
    public List<SupplierRelationFindResultVO> probe(Map<String, PurchaseEbiddingSupplierLp> supplierMap) {
        // The keys of supplierMap are the els accounts that are queried; an empty risk result
        // returns a new empty list at once.
        List<EnterpriseRiskDTO> riskList = inquiryInvokeSupplierRpcService.queryRiskRelationFind(supplierMap.keySet());
        if (riskList.isEmpty()) {
            return new ArrayList<>();
        }
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();

        // Collectors.toMap has no merge function here, so two risk entries for the same account
        // throw IllegalStateException.
        Map<String, EnterpriseRiskDTO> riskMap = riskList.stream().collect(Collectors.toMap(EnterpriseRiskDTO::getElsAccount, Function.identity()));

        Map<String, Map<String, String>> supplierInvestTreeMap = new HashMap<>();
        Map<String, Map<String, String>> supplierHumanHoldingMap = new HashMap<>();
        Map<String, Map<String, String>> supplierCompanyHoldingMap = new HashMap<>();

        for (Entry<String, EnterpriseRiskDTO> entry : riskMap.entrySet()) {
            String elsAccount = entry.getKey();
            EnterpriseRiskDTO risk = riskMap.get(elsAccount);
            Map<String, String> investTreeMap = new HashMap<>();
            // Each top-level node is keyed by credit code with its supplier name, and its children
            // JSON is flattened into the same map. A credit code that appears again replaces the
            // earlier name.
            risk.getSupplierInvesttreeList().forEach(dto -> {
                investTreeMap.put(dto.getCreditCode(), dto.getSupplierName());
                getAllSupplierCreditCode(investTreeMap, dto.getChildren());
            });
            supplierInvestTreeMap.put(elsAccount, investTreeMap);
            // Keyed by cid; when a cid repeats, the merge function keeps the later name.
            Map<String, String> humanHoldingMap = risk.getSupplierHumanHoldingList().stream().collect(Collectors.toMap(SupplierHumanHoldingDTO::getCid, SupplierHumanHoldingDTO::getName, (key1, key2) -> key2));
            supplierHumanHoldingMap.put(elsAccount, humanHoldingMap);
            Map<String, String> companyHoldingMap = risk.getSupplierCompanyHoldingList().stream().collect(Collectors.toMap(SupplierCompanyHoldingDTO::getCid, SupplierCompanyHoldingDTO::getName, (key1, key2) -> key2));
            supplierCompanyHoldingMap.put(elsAccount, companyHoldingMap);
        }
        // Results are concatenated in a fixed order: investment tree, human holding, then company
        // holding.
        relationFindResultList.addAll(analyseSupplierRelationRisk(supplierMap, supplierInvestTreeMap, RiskTypeEnum.INVESTTREE.getValue()));
        relationFindResultList.addAll(analyseSupplierRelationRisk(supplierMap, supplierHumanHoldingMap, RiskTypeEnum.HUMANHOLDING.getValue()));
        relationFindResultList.addAll(analyseSupplierRelationRisk(supplierMap, supplierCompanyHoldingMap, RiskTypeEnum.COMPANYHOLD.getValue()));

        return relationFindResultList;
    }

    /**
     * Each account is added to hadCheckedList before its inner loop, so it skips itself and every
     * account already paired, and each unordered pair is compared once. With accounts X, Y, Z
     * iterated in that order, the pairs are (X,Y), (X,Z), (Y,Z). Each key shared by a pair adds
     * one result. If X holds c1 and Y holds {c1:"N", c2:…}, one result links X's supplier name to
     * Y's with result "N".
     */
    private List<SupplierRelationFindResultVO> analyseSupplierRelationRisk(Map<String, PurchaseEbiddingSupplierLp> supplierMap, Map<String, Map<String, String>> riskMap, String type) {
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();

        List<String> hadCheckedList = new ArrayList<>();
        for (Entry<String, Map<String, String>> entry : riskMap.entrySet()) {
            String elsAccount = entry.getKey();
            hadCheckedList.add(elsAccount);
            for (Entry<String, Map<String, String>> nextEntry : riskMap.entrySet()) {
                String nextElsAccount = nextEntry.getKey();
                if (hadCheckedList.contains(nextElsAccount)) {
                    continue;
                }
                Map<String, String> nextInvestTreeMap = nextEntry.getValue();
                for (String compareKey : nextInvestTreeMap.keySet()) {
                    if (entry.getValue().containsKey(compareKey)) {
                        SupplierRelationFindResultVO findResultVO = new SupplierRelationFindResultVO();
                        // Every account in riskMap must be a key of supplierMap, or this
                        // dereference throws NullPointerException.
                        findResultVO.setSourceName(supplierMap.get(elsAccount).getSupplierName());
                        findResultVO.setToName(supplierMap.get(nextElsAccount).getSupplierName());
                        findResultVO.setType(type);
                        // The result text is taken from the later account's map, which can differ
                        // from the earlier account's name for the same key.
                        findResultVO.setResult(nextInvestTreeMap.get(compareKey));
                        relationFindResultList.add(findResultVO);
                    }
                }
            }
        }
        return relationFindResultList;
    }

    /**
     * Walks a JSON array string of investment-tree nodes depth-first into supplierMap; a blank
     * string or "[]" ends the recursion.
     */
    private void getAllSupplierCreditCode(Map<String, String> supplierMap, String children) {
        if (StringUtils.isBlank(children) || "[]".equals(children)) {
            return;
        }
        List<SupplierInvesttreeInfoVO> investTreeInfoList = JSON.parseArray(children, SupplierInvesttreeInfoVO.class);
        investTreeInfoList.forEach(info -> {
            // A node with a blank credit code is not recorded, but its children are still walked.
            if (StringUtils.isNotBlank(info.getCreditCode())) {
                supplierMap.put(info.getCreditCode(), info.getName());
            }
            getAllSupplierCreditCode(supplierMap, info.getChildren());
        });
    }

    @Override
    public List<SupplierRelationFindResultVO> probeSupplier(List<String> toElsAccounts) {
        // Looks up master data under the current tenant; no rows for the given accounts stops the
        // probe with a translated error.
        List<SupplierMasterDataDTO> supplierList = inquiryInvokeSupplierRpcService.selectSupplerList(TenantContext.getTenant(), toElsAccounts);
        if (supplierList == null || supplierList.size() == 0) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_mhxuRdXWFW_df92b8b6","查询不到供应商数据！"));
        }
        // Keyed by toElsAccount, so requested accounts that have no master data take no part in
        // the steps below; a duplicate account throws IllegalStateException.
        Map<String, SupplierMasterDataDTO> supplierMap = supplierList.stream().collect(Collectors.toMap(SupplierMasterDataDTO::getToElsAccount, Function.identity()));
        List<EnterpriseRiskDTO> riskList = inquiryInvokeSupplierRpcService.queryRiskRelationFind(supplierMap.keySet());
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();
        // Unlike probe, an empty risk list does not return early, so the behind-relationship step
        // below still runs.
        if (!riskList.isEmpty()) {
            Map<String, EnterpriseRiskDTO> riskMap = riskList.stream().collect(Collectors.toMap(EnterpriseRiskDTO::getElsAccount, Function.identity()));

            Map<String, Map<String, String>> supplierInvestTreeMap = new HashMap<>();
            Map<String, Map<String, String>> supplierHumanHoldingMap = new HashMap<>();
            Map<String, Map<String, String>> supplierCompanyHoldingMap = new HashMap<>();

            for (Entry<String, EnterpriseRiskDTO> entry : riskMap.entrySet()) {
                String elsAccount = entry.getKey();
                EnterpriseRiskDTO risk = riskMap.get(elsAccount);
                Map<String, String> investTreeMap = new HashMap<>();
                risk.getSupplierInvesttreeList().forEach(dto -> {
                    investTreeMap.put(dto.getCreditCode(), dto.getSupplierName());
                    getAllSupplierCreditCode(investTreeMap, dto.getChildren());
                });
                supplierInvestTreeMap.put(elsAccount, investTreeMap);
                Map<String, String> humanHoldingMap = risk.getSupplierHumanHoldingList().stream().collect(Collectors.toMap(SupplierHumanHoldingDTO::getCid, SupplierHumanHoldingDTO::getName, (key1, key2) -> key2));
                supplierHumanHoldingMap.put(elsAccount, humanHoldingMap);
                Map<String, String> companyHoldingMap = risk.getSupplierCompanyHoldingList().stream().collect(Collectors.toMap(SupplierCompanyHoldingDTO::getCid, SupplierCompanyHoldingDTO::getName, (key1, key2) -> key2));
                supplierCompanyHoldingMap.put(elsAccount, companyHoldingMap);
            }
            relationFindResultList.addAll(analyseSupplierRelationRiskNew(supplierMap, supplierInvestTreeMap, RiskTypeEnum.INVESTTREE.getValue()));
            relationFindResultList.addAll(analyseSupplierRelationRiskNew(supplierMap, supplierHumanHoldingMap, RiskTypeEnum.HUMANHOLDING.getValue()));
            relationFindResultList.addAll(analyseSupplierRelationRiskNew(supplierMap, supplierCompanyHoldingMap, RiskTypeEnum.COMPANYHOLD.getValue()));
        }
        // Counts distinct requested accounts, not found suppliers; the input ["A","A"] gives size
        // 1 and skips the remote lookup.
        Set<String> toElsAccountSet = new HashSet<>(toElsAccounts);
        if (toElsAccountSet != null && toElsAccountSet.size() > 1) {
            relationFindResultList.addAll(analyseSupplierBehindRelationShip(supplierMap));
        }
        return relationFindResultList;
    }

    /**
     * Uses the same once-per-pair comparison as analyseSupplierRelationRisk, but takes supplier
     * names from master data DTOs.
     */
    private List<SupplierRelationFindResultVO> analyseSupplierRelationRiskNew(Map<String, SupplierMasterDataDTO> supplierMap, Map<String, Map<String, String>> riskMap, String type) {
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<>();

        List<String> hadCheckedList = new ArrayList<>();
        for (Entry<String, Map<String, String>> entry : riskMap.entrySet()) {
            String elsAccount = entry.getKey();
            hadCheckedList.add(elsAccount);
            for (Entry<String, Map<String, String>> nextEntry : riskMap.entrySet()) {
                String nextElsAccount = nextEntry.getKey();
                if (hadCheckedList.contains(nextElsAccount)) {
                    continue;
                }
                Map<String, String> nextInvestTreeMap = nextEntry.getValue();
                for (String compareKey : nextInvestTreeMap.keySet()) {
                    if (entry.getValue().containsKey(compareKey)) {
                        SupplierRelationFindResultVO findResultVO = new SupplierRelationFindResultVO();
                        findResultVO.setSourceName(supplierMap.get(elsAccount).getSupplierName());
                        findResultVO.setToName(supplierMap.get(nextElsAccount).getSupplierName());
                        findResultVO.setType(type);
                        findResultVO.setResult(nextInvestTreeMap.get(compareKey));
                        relationFindResultList.add(findResultVO);
                    }
                }
            }
        }
        return relationFindResultList;
    }

    // 查询多家供应商之间的幕后关系
    private List<SupplierRelationFindResultVO> analyseSupplierBehindRelationShip(Map<String, SupplierMasterDataDTO> supplierMap) {
        // Supplier names are gathered from the master data; more than 20 throws before any remote
        // call is made.
        List<String> supplierNameList = new ArrayList<>();
        for (Entry<String, SupplierMasterDataDTO> entry : supplierMap.entrySet()) {
            supplierNameList.add(entry.getValue().getSupplierName());
        }
        if (supplierNameList.size() > 20) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_RRumheOWWuRdXjISRHW_24a0a744","只支持查询最多20家供应商的幕后关系！"));
        }
        // 关系类型：OWN所属，SERVE_ALL提供服务，INVEST投资，BRANCH分支
        JSONObject jsonObject = supplierMasterDataRpcService.queryBehindRelationship(supplierNameList);
        List<RelationShipVO> relationShipVOList = null;
        // A null reply leaves the list null, so the method returns an empty result without error.
        if (jsonObject != null) {
            if (jsonObject.getBoolean("success")) {
                String jsonUrl = jsonObject.getString("message");
                relationShipVOList = LoadJsonUtils.parseJsonDataFromURL(jsonUrl);
            } else {
                String message = jsonObject.getString("message");
                // The empty key makes the remote message its own fallback text, and the failure
                // becomes an ELSBootException.
                throw new ELSBootException(I18nUtil.translate("", message));
            }
        }
        List<SupplierRelationFindResultVO> relationFindResultList = new ArrayList<SupplierRelationFindResultVO>();
        if (relationShipVOList != null && relationShipVOList.size() > 0) {
            for (RelationShipVO relationShip : relationShipVOList) {
                SupplierRelationFindResultVO findResultVO = new SupplierRelationFindResultVO();
                findResultVO.setSourceName(relationShip.getStartNodeName());
                findResultVO.setToName(relationShip.getEndNodeName());
                // Maps each remote type string to its RiskTypeEnum value and description. A type
                // outside the four known strings leaves type and result unset, but the record is
                // still added.
                if ("OWN".equals(relationShip.getType())) {
                    findResultVO.setType(RiskTypeEnum.OWN.getValue());
                    findResultVO.setResult(RiskTypeEnum.OWN.getDesc());
                } else if ("SERVE_ALL".equals(relationShip.getType())) {
                    findResultVO.setType(RiskTypeEnum.SERVE_ALL.getValue());
                    findResultVO.setResult(RiskTypeEnum.SERVE_ALL.getDesc());
                }
                if ("INVEST".equals(relationShip.getType())) {
                    findResultVO.setType(RiskTypeEnum.INVEST.getValue());
                    findResultVO.setResult(RiskTypeEnum.INVEST.getDesc());
                }
                if ("BRANCH".equals(relationShip.getType())) {
                    findResultVO.setType(RiskTypeEnum.BRANCH.getValue());
                    findResultVO.setResult(RiskTypeEnum.BRANCH.getDesc());
                }
                relationFindResultList.add(findResultVO);
            }
        }
        return relationFindResultList;
    }

    @Override
    public List<PurchaseEbiddingSupplierLp> selectWithoutElsAccountByHeadIds(List<String> headIds) {
        // A null or empty id list returns a new empty list without querying the database.
        if (CollUtil.isEmpty(headIds)) {
            return new ArrayList<>();
        }
        List<PurchaseEbiddingSupplierLp> purchaseEbiddingSuppliers = baseMapper.selectWithoutElsAccountByHeadIds(headIds);
        // A null or empty query result is normalised to a new empty list, so callers never receive
        // null.
        if (CollUtil.isEmpty(purchaseEbiddingSuppliers)) {
            return new ArrayList<>();
        }
        return purchaseEbiddingSuppliers;
    }
}
