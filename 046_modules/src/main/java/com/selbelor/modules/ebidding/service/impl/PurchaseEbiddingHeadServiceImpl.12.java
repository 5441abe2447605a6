package com.selbelor.modules.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.text.CharSequenceUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.service.PurchaseAttachmentDemandRpcService;
import com.selbelor.modules.base.api.service.PurchaseAttachmentRpcService;
import com.selbelor.modules.demand.rpc.PurchaseMaterialHeadLocalRpcService;
import com.selbelor.modules.ebidding.entity.ProbeResult;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.service.ProbeResultService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingConfirmService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingSupplierService;
import com.selbelor.modules.ebidding.service.SaleEbiddingHeadService;
import com.selbelor.modules.ebidding.utils.EbiddingShowUtil;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingSupplierVO;
import com.selbelor.modules.enquiry.enumerate.EnquiryStatusEnum;
import com.selbelor.modules.inquiry.qualification.service.PurchaseExecuteReviewService;
import com.selbelor.modules.inquiry.service.PurchaseAwardOpinionService;
import com.selbelor.modules.material.api.dto.PurchaseMaterialHeadDTO;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ObjectUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class PurchaseEbiddingHeadServiceImpl extends BaseServiceImpl<PurchaseEbiddingHeadMapper, PurchaseEbiddingHead> implements PurchaseEbiddingHeadService,PurchaseExecuteReviewService {


    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;
    @Autowired
    private PurchaseEbiddingConfirmService purchaseEbiddingConfirmService;
    @Autowired
    private SaleEbiddingHeadService saleEbiddingHeadService;
    @Autowired
    private PurchaseAwardOpinionService purchaseAwardOpinionService;
    @Autowired
    private PurchaseEbiddingItemHisService purchaseEbiddingItemHisService;
    @Autowired
    private PurchaseEbiddingSupplierService ebiddingSupplierService;
    @Resource
    private PurchaseMaterialHeadLocalRpcService purchaseMaterialHeadService;
    @Autowired
    @Lazy
    private ProbeResultService probeResultService;

    @Override
    public PurchaseEbiddingHeadVO queryById(String id) {

        // 查询拍卖单头
        PurchaseEbiddingHead dbHead = this.getOne(new QueryWrapper<PurchaseEbiddingHead>()
                .eq("id", id).eq("els_account", TenantContext.getTenant()));
        PurchaseEbiddingHeadVO headVO = new PurchaseEbiddingHeadVO();
        BeanUtils.copyProperties(dbHead, headVO);

        // 查询拍卖单条目
        List<PurchaseEbiddingItem> dbItemList = purchaseEbiddingItemService.selectByMainId(id);
        // 复制一份条目列表给单头使用，供应商报价处理时会修改原列表中的条目
        ArrayList<PurchaseEbiddingItem> itemList = SysUtil.copyProperties(dbItemList, PurchaseEbiddingItem.class);
        EbiddingShowUtil.purchaseShow(itemList, dbHead,false);
        headVO.setPurchaseEbiddingItemList(itemList);
        // 查询拍卖单供应商
        List<PurchaseEbiddingSupplier> dbSupplierList = ebiddingSupplierService.selectByMainId(id);
        headVO.setPurchaseEbiddingSupplierList(dbSupplierList);
        // Quotes and accept details are only built once the bid is past draft and approval and has
        // suppliers. Otherwise the suppliers are shown as plain copies with no items.
        if (!AuditStatusEnum.AUDIT_DOING.getValue().equals(dbHead.getAuditStatus()) &&
                !EnquiryStatusEnum.NEW.getValue().equals(dbHead.getEbiddingStatus()) &&
                !CollectionUtil.isEmpty(dbSupplierList)) {
            // 非审批中、非新建且有供应商时，才查询接单信息
            List<PurchaseEbiddingItemHis> purchaseEbiddingItemHis = new ArrayList<>();
            // DUTCH方式且按单一物料时，查询整个拍卖单的接单明细
            if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod()) &&
                    EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay())) {
                // History is loaded only for the DUTCH method with SINGLE way. In every other case
                // the empty list means no history is attached.
                purchaseEbiddingItemHis = purchaseEbiddingItemHisService.queryAcceptDetail(dbHead);
            }
            // 供应商报价
            headVO.setPurchaseEbiddingSupplierQuoteList(getSupplierQuote(dbHead, dbItemList, purchaseEbiddingItemHis, dbSupplierList));
            // 供应商报价的条目处理
            for (PurchaseEbiddingSupplierVO vo : headVO.getPurchaseEbiddingSupplierQuoteList()) {
                // Each supplier's item list may be null in single-material mode when the supplier
                // has no items.
                EbiddingShowUtil.purchaseShow(vo.getPurchaseEbiddingItemList(), dbHead,false);
            }
            // 接单明细不为空才处理
            if (purchaseEbiddingItemHis.size() > 0) {
                EbiddingShowUtil.purchaseShowHis(purchaseEbiddingItemHis, dbHead,false);
                // 将接单明细放入条目中
                Map<String, List<PurchaseEbiddingItemHis>> hisItemMap = purchaseEbiddingItemHis.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getItemNumber()));
                List<PurchaseEbiddingItem> purchaseEbiddingItemList = headVO.getPurchaseEbiddingItemList();
                for (PurchaseEbiddingItem purchaseEbiddingItem : purchaseEbiddingItemList) {
                    List<PurchaseEbiddingItemHis> hisList = hisItemMap.get(purchaseEbiddingItem.getToElsAccount() + "-" + purchaseEbiddingItem.getItemNumber());
                    purchaseEbiddingItem.setPurchaseEbiddingItemHis(hisList);
                }
            }

        } else {
            // 供应商的条目处理
            List<PurchaseEbiddingSupplierVO> supplierVOList = new ArrayList<>();
            for (PurchaseEbiddingSupplier supplier : dbSupplierList) {
                PurchaseEbiddingSupplierVO vo = new PurchaseEbiddingSupplierVO();
                BeanUtils.copyProperties(supplier, vo);
                supplierVOList.add(vo);
            }
            headVO.setPurchaseEbiddingSupplierQuoteList(supplierVOList);
        }

        // 查询拍卖授标意见
        headVO.setPurchaseAwardOpinionList(purchaseAwardOpinionService.selectByMainId(id));
        // 查询拍卖单澄清
        headVO.setPurchaseEbiddingConfirmList(purchaseEbiddingConfirmService.selectByMainId(id));
        // 查询拍卖单需求附件
        headVO.setPurchaseAttachmentDemandList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentDemandRpcService.class).selectByMainId(id));
        // 查询拍卖单附件
        headVO.setPurchaseAttachmentList(SrmRpcUtil.getExecuteServiceImpl(PurchaseAttachmentRpcService.class).selectByMainId(id));
        // 查询关联的销售拍卖单
        headVO.setSaleHeadList(saleEbiddingHeadService.getByRelationId(id));
        // 查询拍卖单上的探测结果
        QueryWrapper<ProbeResult> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("relation_id", id);
        // Probe results are shared across modules, so the module name restricts them to this
        // bidding document.
        queryWrapper.eq("relation_module", "ebidding");
        List<ProbeResult> resultList = probeResultService.list(queryWrapper);
        headVO.setProbeResultList(resultList);
        return headVO;
    }

    /**
     * 获取供应商报价信息
     */
    private List<PurchaseEbiddingSupplierVO> getSupplierQuote(PurchaseEbiddingHead dbHead,
                                                              List<PurchaseEbiddingItem> dbItemList,
                                                              List<PurchaseEbiddingItemHis> dbItemHisList,
                                                              List<PurchaseEbiddingSupplier> dbSupplierList) {
        // 对供应商报价条目分组
        Map<String, List<PurchaseEbiddingItem>> itemMap = dbItemList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItem::getToElsAccount));
        // 对供应商接单明细分组
        Map<String, List<PurchaseEbiddingItemHis>> itemHisMap = dbItemHisList.stream().collect(Collectors.groupingBy(PurchaseEbiddingItemHis::getToElsAccount));
        List<PurchaseEbiddingSupplierVO> list = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : dbSupplierList) {
            PurchaseEbiddingSupplierVO supplierVO = new PurchaseEbiddingSupplierVO();
            BeanUtils.copyProperties(supplier, supplierVO);
            // 整包或者按批次时，需要显示包或者批次的名称，而不是物料名称
            if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
                // This assumes every supplier has items. If the map has no entry for the account,
                // the code throws. Only the first row is shown, and it represents the whole
                // package.
                List<PurchaseEbiddingItem> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1).collect(Collectors.toList());
                packageList.forEach(item -> {
                    // The description is overwritten on the shared item object. This is why
                    // queryById passes a copy of the item list to the head VO before quotes are
                    // built.
                    item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                });
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHis> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHis> packageHisList = itemHis.stream().limit(1).collect(Collectors.toList());
                    packageHisList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                    });
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else if (EbiddingWayEnum.BATCH.getValue().equals(dbHead.getEbiddingWay())) {
                // Batch mode mirrors package mode: it shows one row labelled with the batch
                // description, and it has the same requirement that the supplier has items.
                List<PurchaseEbiddingItem> packageList = itemMap.get(supplier.getToElsAccount()).stream().limit(1).collect(Collectors.toList());
                packageList.forEach(item -> {
                    item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc());
                });
                supplierVO.setPurchaseEbiddingItemList(packageList);

                List<PurchaseEbiddingItemHis> itemHis = itemHisMap.get(supplier.getToElsAccount());
                if (itemHis != null && itemHis.size() > 0) {
                    List<PurchaseEbiddingItemHis> packageHisList = itemHis.stream().limit(1).collect(Collectors.toList());
                    packageHisList.forEach(item -> {
                        item.setMaterialDesc(EbiddingWayEnum.BATCH.getDesc());
                    });
                    supplierVO.setPurchaseEbiddingItemHis(packageHisList);
                }
            } else {
                // For single-material mode, either list may be null when the supplier has no items
                // or no history.
                supplierVO.setPurchaseEbiddingItemList(itemMap.get(supplier.getToElsAccount()));
                supplierVO.setPurchaseEbiddingItemHis(itemHisMap.get(supplier.getToElsAccount()));
            }

            list.add(supplierVO);
        }
        return list;
    }

    /**
     * 处理首轮报价金额
     */
    private void processFirstQuotePrice(String headId, PurchaseEbiddingHead dbHead, List<PurchaseEbiddingItem> dbItemList) {
        // 查询出第一轮报价
        QueryWrapper<PurchaseEbiddingItemHis> wrapper = new QueryWrapper<>();
        wrapper.eq("head_id", headId);
        // Only history rows from the first quote round are considered.
        wrapper.eq("quote_count", 1);
        List<PurchaseEbiddingItemHis> itemHisList = purchaseEbiddingItemHisService.list(wrapper);

        // 将第一轮报价放入条目中
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
            // In package mode the first-round total amount is used, and only one record per
            // supplier is read. Other modes match on supplier plus material description and use
            // the net price.
            Map<String, List<PurchaseEbiddingItemHis>> toElsAccountMap = itemHisList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount()));
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList = toElsAccountMap.get(deItem.getToElsAccount());
                if (hisList != null && hisList.size() > 0) {
                    // If several first-round rows share a key, the first one returned by the query
                    // wins.
                    PurchaseEbiddingItemHis his = hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetTotalAmount());
                }
            }
        } else {
            Map<String, List<PurchaseEbiddingItemHis>> toElsAccountMap = itemHisList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + ":" + o.getMaterialDesc()));
            for (PurchaseEbiddingItem deItem : dbItemList) {
                List<PurchaseEbiddingItemHis> hisList = toElsAccountMap.get(deItem.getToElsAccount() + ":" + deItem.getMaterialDesc());
                if (hisList != null && hisList.size() > 0) {
                    PurchaseEbiddingItemHis his = hisList.get(0);
                    deItem.setFirstQuotePrice(his.getNetPrice());
                }
            }
        }
    }

    /**
     * 对条目进行排名和排序
     */
    private List<PurchaseEbiddingItem> rankEbiddingItemData(List<PurchaseEbiddingItem> dbItemList,
                                                            String ebiddingWay,
                                                            String ebiddingType) {

        // 整包时只对供应商纬度进行排名，物料纬度的排名都相同，和供应商纬度保持一致
        if (EbiddingWayEnum.PACKAGE.getValue().equals(ebiddingWay)) {
            String itemNumber = "1";
            // 取出行号为1的条目，用于获取包名称
            List<PurchaseEbiddingItem> items = dbItemList.stream().filter(item -> item.getItemNumber().equals(itemNumber)).collect(Collectors.toList());
            // 取出所有包名一致的记录
            List<PurchaseEbiddingItem> filterList = dbItemList.stream().filter(item -> item.getMaterialDesc().equals(items.get(0).getMaterialDesc())).collect(Collectors.toList());
            // 将包名一致的物料进行排名
            rank(filterList, ebiddingWay, ebiddingType);

            // 将排名放入条目中
            Map<String, List<PurchaseEbiddingItem>> filterSortMap = filterList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getFactory()));
            // Rows are keyed by supplier account plus factory. Every row of a supplier and factory
            // inherits the rank of the first ranked row with the same key, so all lines in a
            // package carry one rank.
            Map<String, List<PurchaseEbiddingItem>> deItemMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getFactory()));
            for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : deItemMap.entrySet()) {
                List<PurchaseEbiddingItem> filterMapItemList = filterSortMap.get(entry.getKey());
                if (filterMapItemList != null && filterMapItemList.size() > 0) {
                    for (PurchaseEbiddingItem dbMapItem : entry.getValue()) {
                        dbMapItem.setQuoteRank(filterMapItemList.get(0).getQuoteRank());
                    }
                }
            }

            for (PurchaseEbiddingItem deItem : dbItemList) {
                // The lookup key uses the item number, whereas filterSortMap is keyed by factory.
                // The two keys only match when a factory value equals an item number.
                List<PurchaseEbiddingItem> sortList = filterSortMap.get(deItem.getToElsAccount() + "-" + deItem.getItemNumber());
                if (sortList != null && sortList.size() > 0) {
                    PurchaseEbiddingItem sortItem = sortList.get(0);
                    deItem.setQuoteRank(sortItem.getQuoteRank());
                }
            }

            // 按报价排名进行排序
            dbItemList.sort(
                    Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo))
                            .thenComparing(PurchaseEbiddingItem::getItemNumber));

        } else {
            // 用于存放排序的列表
            List<PurchaseEbiddingItem> sortItemList = new ArrayList<>();
            // 按物料描述分组
            Map<String, List<PurchaseEbiddingItem>> itemNumberMap = dbItemList.stream().collect(Collectors.groupingBy(o -> o.getMaterialDesc()));
            for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemNumberMap.entrySet()) {
                List<PurchaseEbiddingItem> itemList = entry.getValue();
                if (itemList != null && itemList.size() > 0) {
                    // 将每个物料进行排名
                    rank(itemList, ebiddingWay, ebiddingType);
                    sortItemList.addAll(itemList);
                }
            }

            // Ranked order is applied only when every row has a rank. A single null rank falls
            // back to ordering by description alone, because comparing a null Integer here would
            // throw.
            Boolean flag = true;
            for (PurchaseEbiddingItem purchaseEbiddingItem : sortItemList) {
                // 判断是否有排名的值为null，如果不为null，按照排名排序
                if (org.springframework.util.ObjectUtils.isEmpty(purchaseEbiddingItem.getQuoteRank())) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // 按物料描述+排名升序排序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo))
                        .thenComparing(PurchaseEbiddingItem::getQuoteRank));
            } else {
                // 按物料描述升序排序
                sortItemList.sort(Comparator.comparing(PurchaseEbiddingItem::getMaterialDesc, Comparator.nullsLast(String::compareTo)));
            }
            // The returned list is a new list in the non-package branch, but it is the caller's
            // sorted list in the package branch. Callers must use the return value.
            dbItemList = sortItemList;
        }

        return dbItemList;
    }

    /**
     * 排名
     */
    private void rank(List<PurchaseEbiddingItem> itemList, String ebiddingWay, String ebiddingType) {
        // If the type value has no matching enum, a null result here would fail on the call. The
        // strategy returned by the enum decides ordering by price or amount for the given way.
        List<PurchaseEbiddingItem> sortList = EbiddingTypeEnum.getEnumByValue(ebiddingType).sort(ebiddingWay, itemList);
        // 将排名放入条目中
        for (int i = 0; i < sortList.size(); i++) {
            for (PurchaseEbiddingItem item : itemList) {
                // Each item gets rank = its 1-based position in the sorted list, matched by id;
                // e.g. the third entry of sortList gets rank 3. Items whose id is not found in
                // sortList keep their previous rank.
                if (item.getId().equals(sortList.get(i).getId())) {
                    int rank = i + 1;
                    item.setQuoteRank(rank);
                    break;
                }
            }
        }
        // 同一供应商同一物料下，报价与报价时间都相同时，排名相同
        Map<String, List<PurchaseEbiddingItem>> itemMap = itemList.stream().collect(Collectors.groupingBy(o -> o.getToElsAccount() + "-" + o.getMaterialDesc()));
        for (Map.Entry<String, List<PurchaseEbiddingItem>> entry : itemMap.entrySet()) {
            List<PurchaseEbiddingItem> itemSortList = entry.getValue();
            if (itemSortList != null && itemSortList.size() > 1) {
                // The group is ordered by rank so that each item is compared with its predecessor.
                // Equal neighbours then collapse onto the earlier rank; e.g. ranks 2, 3, 4 with
                // identical price and quote time become 2, 2, 2.
                itemSortList.sort((Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo))));
                for (int i = 1; i < itemSortList.size(); i++) {
                    PurchaseEbiddingItem firstItem = itemSortList.get(i - 1);
                    PurchaseEbiddingItem secondItem = itemSortList.get(i);
                    // 单一物料比较单价，其他方式比较总金额
                    if (EbiddingWayEnum.SINGLE.getValue().equals(ebiddingWay)) {
                        // Both prices must be non-null before compareTo is called. The quote
                        // times, however, are compared with equals, so a null quote time on the
                        // first item throws here.
                        if (firstItem.getPrice() != null && secondItem.getPrice() != null &&
                                firstItem.getPrice().compareTo(secondItem.getPrice()) == 0 && firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                            secondItem.setQuoteRank(firstItem.getQuoteRank());
                        }
                    } else {
                        // Package and batch ways compare total amount instead of unit price. The
                        // same null guards apply, and the same quote-time requirement.
                        if (firstItem.getTotalAmount() != null && secondItem.getTotalAmount() != null &&
                                firstItem.getTotalAmount().compareTo(secondItem.getTotalAmount()) == 0 && firstItem.getQuoteTime().equals(secondItem.getQuoteTime())) {
                            secondItem.setQuoteRank(firstItem.getQuoteRank());
                        }
                    }

                }
            }
        }

        // 按报价排名进行排序
        itemList.sort(
                Comparator.comparing(PurchaseEbiddingItem::getQuoteRank, Comparator.nullsLast(Integer::compareTo)));
    }

    /**
     * 校验物料编码
     */
    private void checkMaterialNumber(List<PurchaseEbiddingItem> itemList) {
        List<String> materialNumbers = itemList.stream().map(PurchaseEbiddingItem::getMaterialNumber)
                .filter(CharSequenceUtil::isNotBlank)
                .collect(Collectors.toList());
        if (CollectionUtil.isNotEmpty(materialNumbers)) {
            // Duplicate material numbers keep the first item number, so the error message lists
            // only one row per material.
            Map<String, String> materialItemNumberMap = itemList.stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).collect(Collectors.toMap(PurchaseEbiddingItem::getMaterialNumber,
                    PurchaseEbiddingItem::getItemNumber, (v1, v2) -> v1));
            List<PurchaseMaterialHeadDTO> purchaseMaterialHeadDTOS = purchaseMaterialHeadService.listByMaterialNumbers(materialNumbers);

            // Materials flagged "1" for group deletion make the assertion below fail. Its message
            // lists each such material with its item number in brackets.
            List<PurchaseMaterialHeadDTO> blocDelMaterial = purchaseMaterialHeadDTOS.stream().filter(material -> "1".equals(material.getBlocDel())).collect(Collectors.toList());
            String str = blocDelMaterial.stream().map(p -> p.getMaterialNumber() + "【" + materialItemNumberMap.get(p.getMaterialNumber()) + "】").collect(Collectors.joining(","));
            Assert.isTrue(CollectionUtils.isEmpty(blocDelMaterial), I18nUtil.translate("i18n_alert_SLAo0cSLIqQG_1fb7a3b6", "物料编码:${0}行物料已被删除", new String[]{str}));
        }
    }

}
