/*
 * Stores and queries purchase e-bidding item rows through MyBatis-Plus, and keeps them in line
 * with the bidding head. When items are first added they are numbered and stamped from the head.
 * On publish, each item is copied once per supplier, and each copy gets its own ids and supplier
 * fields. Filling in a material number updates every supplier copy of that line, then passes the
 * rows to the sale-side item service and, for request-sourced lines, to the request item service.
 * Other methods count a supplier's participation and wins, pair suppliers by quote IP, and add
 * head-derived display data to paged items.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingHeadMapper;
import com.selbelor.modules.ebidding.utils.EbiddingShowUtil;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.core.metadata.IPage;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.bidding.vo.SupplierRelationFindResultVO;
import com.selbelor.modules.demand.service.PurchaseRequestItemService;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.enumerate.EbiddingItemStatusEnum;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;
import com.selbelor.modules.ebidding.utils.CompareIPUtils;
import com.selbelor.modules.inquiry.enumerate.SourceTypeEnum;
import com.selbelor.modules.material.api.dto.PurchaseMaterialRelationDTO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 竞价需求明细
 */
@Service
public class PurchaseEbiddingItemServiceImpl extends ServiceImpl<PurchaseEbiddingItemMapper, PurchaseEbiddingItem> implements PurchaseEbiddingItemService {
    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingItemServiceImpl.class);

    /**
     * Injected lazily, so Spring supplies a proxy that resolves the bean on first use; it is only
     * called when request-sourced lines get a material number.
     */
    @Autowired
    @Lazy
    private PurchaseRequestItemService purchaseRequestItemService;

    /**
     * 通过竞价需求ID查询
     *
     * @param mainId 竞价需求ID
     * @return 竞价需求明细集合
     */
    @Override
    public List<PurchaseEbiddingItem> selectByMainId(String mainId) {
        return baseMapper.selectByMainId(mainId);
    }

    @Override
    public List<PurchaseEbiddingItem> selectByMainIdList(List<String> mainIdList) {
        // Loads the items of several heads in one query, matching headId against the given ids.
        return this.list(new LambdaQueryWrapper<PurchaseEbiddingItem>().in(PurchaseEbiddingItem::getHeadId, mainIdList));
    }

    /**
     * 通过竞价需求ID删除子表内容
     *
     * @param mainId 竞价需求ID
     */
    @Override
    public void deleteByMainId(String mainId) {
        baseMapper.deleteByMainId(mainId);
    }

    /**
     * 根据竞价需求id及竞价物料状态，删除竞价物料
     *
     * @param mainId     竞价需求id
     * @param itemStatus 竞价物料状态
     */
    @Override
    public void deleteStatus(String mainId, String itemStatus) {
        baseMapper.deleteStatus(mainId, itemStatus);
    }

    /**
     * 采购竞价子表批量保存
     *
     * @param head
     * @param itemList
     */
    @Override
    public void addBatch(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList) {
        // A null or empty list skips all work and inserts nothing.
        if (CollectionUtil.isNotEmpty(itemList)) {
            // Line numbers follow list order starting at 1, so the third item in the list gets "1"
            // → "2" → "3".
            int itemNumber = 1;
            for (PurchaseEbiddingItem item : itemList) {
                // 主表数据回填
                item.setId(IdWorker.getIdStr());
                item.setHeadId(head.getId());
                item.setDocumentId(head.getDocumentId());
                item.setEbiddingNumber(head.getEbiddingNumber());
                item.setItemStatus(EbiddingItemStatusEnum.NEW.getValue());
                item.setAuditStatus(head.getResultAuditStatus());
                // Every newly added row starts with send status "0".
                item.setSendStatus("0");
                item.setItemNumber(String.valueOf(itemNumber++));
                // A null or blank source type falls back to the manual value, while a value that
                // is already set is kept.
                item.setSourceType(StrUtil.isBlank(item.getSourceType()) ? SourceTypeEnum.MANUAL.getValue(): item.getSourceType());

                SysUtil.setSysParam(item, head);
            }
            // Inserts run in batches of up to 2000 rows.
            saveBatch(itemList, 2000);
        }
    }

    /**
     * 采购竞价下发供应商
     *
     * @param head         竞价头
     * @param itemList     竞价明细
     * @param supplierList 供应商列表
     * @return
     */
    @Override
    public List<PurchaseEbiddingItem> publish(PurchaseEbiddingHead head, List<PurchaseEbiddingItem> itemList,
                                              List<PurchaseEbiddingSupplier> supplierList, Map<String, PurchaseMaterialRelationDTO> relationMap) {
        // One row is built for every supplier and item pair, so 3 suppliers and 4 items give 12
        // new rows.
        List<PurchaseEbiddingItem> insertList = new ArrayList<>();
        for (PurchaseEbiddingSupplier supplier : supplierList) {
            // 行号在每个供应商内重新生成
            int itemNumber = 1;
            for (PurchaseEbiddingItem item : itemList) {
                PurchaseEbiddingItem insertItem = new PurchaseEbiddingItem();
                // The system params are applied before the assignments below, so for any field set
                // both ways the later assignment wins.
                BeanUtils.copyProperties(item, insertItem);
                SysUtil.setSysParam(insertItem, head);
                // Each copy gets a new id and a new relationId, so no two supplier copies share a
                // relation id.
                insertItem.setId(IdWorker.getIdStr());
                insertItem.setRelationId(IdWorker.getIdStr());
                insertItem.setHeadId(head.getId());
                insertItem.setEbiddingNumber(head.getEbiddingNumber());
                insertItem.setItemNumber(String.valueOf(itemNumber++));
                insertItem.setToElsAccount(supplier.getToElsAccount());
                insertItem.setSupplierCode(supplier.getSupplierCode());
                insertItem.setSupplierName(supplier.getSupplierName());
                insertItem.setItemStatus(EbiddingItemStatusEnum.PUBLISHED.getValue());
                insertItem.setCurrentRound(head.getCurrentRound());
                // The relation key is the material number joined directly to the supplier's
                // account, with no separator, so relationMap must be built the same way. A missing
                // entry gives a null sale material number. A blank material number leaves whatever
                // value was copied from the source item.
                if (StrUtil.isNotBlank(item.getMaterialNumber())) {
                    PurchaseMaterialRelationDTO relation = relationMap.get(item.getMaterialNumber() + supplier.getToElsAccount());
                    insertItem.setSaleMaterialNumber(relation == null ? null : relation.getSaleMaterialNumber());
                }
                insertList.add(insertItem);
            }
        }
        // All copies are saved at once after both loops, and the returned rows carry the generated
        // ids.
        saveBatch(insertList, 2000);
        return insertList;
    }

    /**
     * 定标后更新竞价行
     *
     * @param purchaseItemList
     */
    @Override
    public void updateBidByHeadId(List<PurchaseEbiddingItem> purchaseItemList) {
        baseMapper.updateBidByHeadId(purchaseItemList);
    }

    /**
     * 根据竞价单id和itemNumber获取数据
     *
     * @param headId     头id
     * @param itemNumber 项号行号
     * @return 获取竞价单的竞价行信息
     */
    @Override
    public PurchaseEbiddingItem selectOneByMainIdAndItemNumber(String headId, String itemNumber) {
        return baseMapper.selectOneByMainIdAndItemNumber(headId, itemNumber);
    }

    /**
     * 回填物料信息
     *
     * @param webItem
     */
    @Override
    public void replenishMaterialNumber(PurchaseEbiddingItem webItem) {
        // Loads every row of the head, including each supplier's copy of each line.
        List<PurchaseEbiddingItem> itemList = selectByMainId(webItem.getHeadId());
        // 校验物料编码是否重复
        checkMaterialNumber(webItem, itemList);
        // Rows are matched by item number alone. Because publish restarts numbering for each
        // supplier, line "2" matches that line's copy for every supplier.
        List<PurchaseEbiddingItem> items = itemList.stream().filter(item -> item.getItemNumber().equals(webItem.getItemNumber())).collect(Collectors.toList());
        items.forEach(item -> {
            item.setMaterialNumber(webItem.getMaterialNumber());
            item.setMaterialDesc(webItem.getMaterialDesc());
            item.setMaterialGroup(webItem.getMaterialGroup());
            item.setMaterialSpec(webItem.getMaterialSpec());
            item.setMaterialGroupName(webItem.getMaterialGroupName());
        });
        updateBatchById(items);
        // 回填销售竞价
        SaleEbiddingItemService saleEbiddingItemService = SpringContextUtils.getBean(SaleEbiddingItemServiceImpl.class);
        saleEbiddingItemService.replenishMaterialNumber(items);
        // 回填需求信息
        PurchaseEbiddingItem item = items.get(0);
        // Only lines sourced from a request that also have a source item id pass the material back
        // to the request line.
        if(SourceTypeEnum.REQUEST.getValue().equals(item.getSourceType()) 
                && StringUtils.isNotBlank(item.getSourceItemId())) {
            purchaseRequestItemService.replenishMaterial(item.getSourceItemId(), item.getMaterialNumber()
                    , item.getMaterialDesc(), item.getMaterialGroup(), item.getMaterialSpec());
        }
    }

    /**
     * 校验是物料编码是否重复
     * @param webItem
     * @param itemList
     */
    private void checkMaterialNumber(PurchaseEbiddingItem webItem, List<PurchaseEbiddingItem> itemList) {
        // Null and blank material numbers are ignored, so a head with no numbered lines passes
        // straight through.
        List<String> materialNumbers = itemList.stream().map(PurchaseEbiddingItem::getMaterialNumber).filter(StringUtils::isNotBlank).collect(Collectors.toList());
        if (CollectionUtils.isEmpty(materialNumbers)) {
            return;
        }
        // A null material number on webItem never matches, because String.equals(null) is false.
        boolean b = materialNumbers.stream().anyMatch(item -> item.equals(webItem.getMaterialNumber()));
        if (b) {
            throw new ELSBootException(I18nUtil.translate("i18n__SLAoxOVB_f1d5e3eb", "物料编码不能重复"));
        }
    }

    /**
     * 供应商画像统计
     * @param toElsAccount
     * @return participationCount=参与竞价数量，biddingWinCount=中标数量
     */
    @Override
    public Map<String, Long> getSupplierPortraitCount(String toElsAccount) {
        // Limits the rows to this supplier within the current tenant's account.
        LambdaQueryWrapper<PurchaseEbiddingItem> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(PurchaseEbiddingItem::getToElsAccount, toElsAccount);
        queryWrapper.eq(BaseEntity::getElsAccount, TenantContext.getTenant());
        List<PurchaseEbiddingItem> allList = list(queryWrapper);
        // 参与竞价数量
        long participationCount = allList.stream().map(PurchaseEbiddingItem::getHeadId).distinct().count();
        // 中标数量
        long biddingWinCount = allList.stream().filter(item -> EbiddingItemStatusEnum.BID_WIN.getValue().equals(item.getItemStatus()))
                .map(PurchaseEbiddingItem::getHeadId).distinct().count();
        Map<String, Long> returnMap = new HashMap<>();
        returnMap.put("participationCount", participationCount);
        returnMap.put("biddingWinCount", biddingWinCount);
        return returnMap;
    }

    /**
     * 探测供应商IP
     * @param headId
     * @param supplierMap
     * @return
     */
    @Override
    public List<SupplierRelationFindResultVO> probeIP(String headId, Map<String, PurchaseEbiddingSupplier> supplierMap) {
        List<SupplierRelationFindResultVO> result = new ArrayList<>();
        /**
         * 探测数据：
         * 1. ip相同
         */
        List<PurchaseEbiddingItem> dbItemList = baseMapper.selectByMainId(headId);
        // Rows with no quote IP are dropped. Keys are account and IP joined by "_", and duplicates
        // are removed, so one account quoting from two IPs yields two keys.
        List<String> accountIpList = dbItemList.stream().filter(item -> StrUtil.isNotBlank(item.getQuoteIp()))
                .map(item -> item.getToElsAccount() + "_" + item.getQuoteIp()).distinct().collect(Collectors.toList());
        // Every ordered pair of distinct keys is compared, so A/B and B/A are both checked. Three
        // keys lead to 6 calls, each of which adds its findings to result.
        for (String sourceAccountIp : accountIpList) {
            for (String targetAccountIp : accountIpList) {
                if(!sourceAccountIp.equals(targetAccountIp)){
                    CompareIPUtils.compareEbiddingIp(sourceAccountIp, targetAccountIp, supplierMap, result);
                }
            }
        }
        return result;
    }

    /**
     * 按物料描述查询已中标且无物料编码的竞价行
     * @param materialDescs
     * @return
     */
    @Override
    public List<PurchaseEbiddingItem> queryEbiddingByDesc(List<String> materialDescs) {
        LambdaQueryWrapper<PurchaseEbiddingItem> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // The and() groups the null-or-empty test in parentheses, so the OR cannot relax the
        // status or description conditions.
        lambdaQueryWrapper.eq(PurchaseEbiddingItem::getItemStatus, EbiddingItemStatusEnum.BID_WIN.getValue())
                .in(PurchaseEbiddingItem::getMaterialDesc, materialDescs)
                .and(qw -> qw.isNull(PurchaseEbiddingItem::getMaterialNumber).or().eq(PurchaseEbiddingItem::getMaterialNumber, ""));
        return baseMapper.selectList(lambdaQueryWrapper);
    }

    @Override
    public List<PurchaseEbiddingItem> selectWithoutElsAccountByRelationId(List<String> relationIds) {
        return baseMapper.selectWithoutElsAccountByRelationId(relationIds);
    }

    @Override
    public List<PurchaseEbiddingItem> findBySourceItemId(List<String> headIdList, List<String> sourceIdList) {
        return baseMapper.findBySourceItemId(headIdList, sourceIdList);
    }

    @Override
    public IPage<PurchaseEbiddingItem> itemPage(Page<PurchaseEbiddingItem> page, QueryWrapper<PurchaseEbiddingItem> queryWrapper) {
        IPage<PurchaseEbiddingItem> pageList = page(page, queryWrapper);
        // Groups only the current page's records by head, and leaves out items with a null headId.
        Map<String, List<PurchaseEbiddingItem>> byHead = pageList.getRecords().stream()
                .filter(item -> item.getHeadId() != null)
                .collect(Collectors.groupingBy(PurchaseEbiddingItem::getHeadId));
        if (!byHead.isEmpty()) {
            // Loads all heads for the page in one batch query rather than one query per head.
            PurchaseEbiddingHeadMapper headMapper = SpringContextUtils.getBean(PurchaseEbiddingHeadMapper.class);
            for (PurchaseEbiddingHead head : headMapper.selectBatchIds(byHead.keySet())) {
                // Updates the grouped items in place, so the returned page carries the changes.
                // Items whose head is not found are left as loaded.
                EbiddingShowUtil.purchaseShow(byHead.get(head.getId()), head, false);
            }
        }
        return pageList;
    }
}
