/*
 * Reads and writes the supplier-side quote history of a bid and mirrors each write onto the
 * purchaser-side history table, so both parties see the same quotes. Sale and purchase rows are
 * linked both ways through relationId; the two parties' accounts are swapped between sides. Saving
 * a quote first clears the lastQuote flag on older rows of the same items, then inserts new rows
 * flagged "1", and only then builds purchase rows from the saved sale rows. Accept and reject
 * update the sale row and then its purchase twin.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingSupplierLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.SaleEbiddingItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.SaleEbiddingItemLpService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 销售价内竞价 服务类
 */
@Service
public class SaleEbiddingItemHisLpServiceImpl extends ServiceImpl<SaleEbiddingItemHisLpMapper, SaleEbiddingItemHisLp> implements SaleEbiddingItemHisLpService {

    private static final Logger log = LoggerFactory.getLogger(SaleEbiddingItemHisLpServiceImpl.class);
    @Autowired
    private PurchaseEbiddingItemHisLpMapper purchaseEbiddingItemHisMapper;
    @Autowired
    private SaleEbiddingItemHisLpMapper saleEbiddingItemHisMapper;
    @Autowired
    private SaleEbiddingItemLpService saleEbiddingItemService;

    @Override
    public List<SaleEbiddingItemHisLp> queryBidLobbyDetail(SaleEbiddingHeadLp head) {
        // A null display setting is treated as an empty string so the contains check below cannot
        // fail on null.
        String supplierShow = head.getSupplierShow() == null ? "" : head.getSupplierShow();
        List<SaleEbiddingItemHisLp> resultList;
        // 价格分析权限 特殊处理
        if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
            // 非打包竞价只取当前物料
            List<PurchaseEbiddingItemHisLp> purchaseList = purchaseEbiddingItemHisMapper.selectByMainId(head.getRelationId()).stream().filter(itemHis -> {
                // Package bidding keeps every item's history; any other way keeps only rows whose
                // item number equals the head's current item.
                if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay()))
                    return true;
                else
                    return itemHis.getItemNumber().equals(head.getCurrentItemNumber());
            }).collect(Collectors.toList());
            // 转为销售对象
            resultList = SysUtil.copyProperties(purchaseList, SaleEbiddingItemHisLp.class);
            // Copied purchase rows still carry the purchaser as elsAccount, so the two accounts
            // are swapped to match the sale-side view.
            for (SaleEbiddingItemHisLp itemHis : resultList) {
                // 调换供需方
                String elsAccount = itemHis.getElsAccount();
                itemHis.setElsAccount(itemHis.getToElsAccount());
                itemHis.setToElsAccount(elsAccount);
            }
        } else {
            LambdaQueryWrapper<SaleEbiddingItemHisLp> queryWrapper = new LambdaQueryWrapper<>();
            // The item filter is added only when the way is not package, so a package bid lists
            // quotes for all items of the head.
            if (!EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay()))
                queryWrapper.eq(SaleEbiddingItemHisLp::getItemNumber, head.getCurrentItemNumber());

            queryWrapper
                    .eq(SaleEbiddingItemHisLp::getHeadId, head.getId())
                    .orderByDesc(SaleEbiddingItemHisLp::getQuoteTime);
            resultList = list(queryWrapper);
        }
        return resultList;
    }

    @Override
    public List<SaleEbiddingItemHisLp> queryQuoteDetail(SaleEbiddingHeadLp dbHead, String itemNumber) {
        // Narrows to one item number only when the way is single; any other way returns every
        // quote of the head, oldest first.
        return list(new LambdaQueryWrapper<SaleEbiddingItemHisLp>()
                .eq(SaleEbiddingItemHisLp::getHeadId, dbHead.getId())
                .eq(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), SaleEbiddingItemHisLp::getItemNumber, itemNumber)
                .orderByAsc(SaleEbiddingItemHisLp::getQuoteTime)
        );
    }

    @Override
    public void save(SaleEbiddingHeadLp head, List<SaleEbiddingItemLp> quoteList, PurchaseEbiddingSupplierLp supplier) {
        // The login user is read on the calling thread before the task is handed to the executor,
        // and the task uses this captured value.
        LoginUser sysUser = SysUtil.getLoginUser();
        Executor executor = SpringContextUtils.getBean("asyncExecutor", Executor.class);
        // The task runs on the "asyncExecutor" bean, so this method returns before any row is
        // written, and callers get no result or exception from the writes.
        executor.execute(() -> {
            // 更新旧数据为历史报价记录
            List<String> itemIdList = quoteList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            SaleEbiddingItemHisLp updateSale = new SaleEbiddingItemHisLp();
            updateSale.setLastQuote("0");
            // Resetting lastQuote to "0" on all existing rows of these items must come before the
            // inserts below, otherwise the new "1" rows would be reset too.
            baseMapper.update(updateSale, new LambdaQueryWrapper<SaleEbiddingItemHisLp>().in(SaleEbiddingItemHisLp::getItemId, itemIdList));
            // 采购方修改历史报价记录
            // 查询采购旧数据Id
            List<String> purchaseItemIdList = quoteList.stream().map(SaleEbiddingItemLp::getRelationId).collect(Collectors.toList());
            PurchaseEbiddingItemHisLp updatePurchase = new PurchaseEbiddingItemHisLp();
            updatePurchase.setLastQuote("0");
            purchaseEbiddingItemHisMapper.update(updatePurchase, new LambdaQueryWrapper<PurchaseEbiddingItemHisLp>().in(PurchaseEbiddingItemHisLp::getItemId, purchaseItemIdList));
            // 构造历史报价记录
            for (SaleEbiddingItemLp quoteItem : quoteList) {
                SaleEbiddingItemHisLp his = new SaleEbiddingItemHisLp();
                // Copies quote fields onto the history row; id is cleared next so the insert
                // creates a new row instead of reusing the item's id.
                BeanUtils.copyProperties(quoteItem, his);
                // 构建销售历史数据
                his.setId(null);
                his.setItemId(quoteItem.getId());
                his.setHeadId(head.getId());
                his.setLastQuote("1");
                his.setQuoteType(head.getQuoteType());
                his.setEbiddingWay(head.getEbiddingWay());
                his.setQuoteSubAccount(sysUser.getSubAccount());
                his.setQuoteUser(sysUser.getRealname());
                // 打包竞价物料合并
                if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
                    // For package bids every item of the head is reloaded on each loop pass, and
                    // their distinct material numbers are joined; items with numbers A, B, A give
                    // "A,B".
                    List<SaleEbiddingItemLp> itemList = saleEbiddingItemService.selectByMainId(head.getId());
                    String materialNumber = itemList.stream().map(SaleEbiddingItemLp::getMaterialNumber).distinct().collect(Collectors.joining(","));
                    his.setMaterialNumber(materialNumber);
                    his.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                }
                // The insert fills his.getId(), which the purchase row below stores as its
                // relationId, so the purchase row must be built after this call.
                baseMapper.insert(his);

                // 构造采购报价记录
                PurchaseEbiddingItemHisLp purchaseHis = new PurchaseEbiddingItemHisLp();
                BeanUtils.copyProperties(his, purchaseHis);
                purchaseHis.setId(null);
                purchaseHis.setRelationId(his.getId());
                // 销售方 relationId -> 采购方 headId
                purchaseHis.setHeadId(head.getRelationId());
                // 销售方 relationId -> 采购方 itemId
                purchaseHis.setItemId(quoteItem.getRelationId());
                // 调换供需方
                purchaseHis.setElsAccount(head.getToElsAccount());
                purchaseHis.setToElsAccount(head.getElsAccount());
                purchaseHis.setSupplierName(supplier.getSupplierName());
                purchaseEbiddingItemHisMapper.insert(purchaseHis);
            }
        });

    }

    /**
     * 同步调用
     */
    @Override
    @SrmTransaction(rollbackFor = Exception.class)
    public void save(Map<String, SaleEbiddingHeadLp> headMap, List<SaleEbiddingItemLp> quoteList, Map<String, PurchaseEbiddingSupplierLp> supplierMap) {
        LoginUser sysUser = SysUtil.getLoginUser();
        // 更新旧数据为历史报价记录
        List<String> itemIdList = quoteList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        SaleEbiddingItemHisLp updateSale = new SaleEbiddingItemHisLp();
        updateSale.setLastQuote("0");
        baseMapper.update(updateSale, new LambdaQueryWrapper<SaleEbiddingItemHisLp>().in(SaleEbiddingItemHisLp::getItemId, itemIdList));
        // 采购方修改历史报价记录
        // 查询采购旧数据Id
        List<String> purchaseItemIdList = quoteList.stream().map(SaleEbiddingItemLp::getRelationId).collect(Collectors.toList());
        PurchaseEbiddingItemHisLp updatePurchase = new PurchaseEbiddingItemHisLp();
        updatePurchase.setLastQuote("0");
        purchaseEbiddingItemHisMapper.update(updatePurchase, new LambdaQueryWrapper<PurchaseEbiddingItemHisLp>().in(PurchaseEbiddingItemHisLp::getItemId, purchaseItemIdList));
        // 构造销售历史记录
        List<SaleEbiddingItemHisLp> saleHisList = new ArrayList<>();
        List<PurchaseEbiddingItemHisLp> purchaseHisList = new ArrayList<>();
        for (SaleEbiddingItemLp quoteItem : quoteList) {
            // Each quote item finds its own head by its headId, so one call can cover quotes from
            // several bids.
            SaleEbiddingHeadLp head = headMap.get(quoteItem.getHeadId());
            PurchaseEbiddingSupplierLp supplier = supplierMap.get(quoteItem.getHeadId());
            SaleEbiddingItemHisLp his = new SaleEbiddingItemHisLp();
            BeanUtils.copyProperties(quoteItem, his);
            // 销售报价记录
            his.setId(null);
            his.setItemId(quoteItem.getId());
            his.setHeadId(head.getId());
            his.setLastQuote("1");
            his.setQuoteType(head.getQuoteType());
            his.setEbiddingWay(head.getEbiddingWay());
            his.setQuoteSubAccount(sysUser.getSubAccount());
            his.setQuoteUser(sysUser.getRealname());
            saleHisList.add(his);
        }
        // 新增销售报价记录
        this.saveBatch(saleHisList);
        // 构造采购报价记录
        saleHisList.forEach((saleHis) -> {
            SaleEbiddingHeadLp head = headMap.get(saleHis.getHeadId());
            // Here the supplier is looked up by the head's relationId, the purchase-side head id.
            PurchaseEbiddingSupplierLp supplier = supplierMap.get(head.getRelationId());
            PurchaseEbiddingItemHisLp purchaseHis = new PurchaseEbiddingItemHisLp();
            BeanUtils.copyProperties(saleHis, purchaseHis);
            // 采购报价记录
            purchaseHis.setId(null);
            purchaseHis.setRelationId(saleHis.getId());
            // 销售方 relationId -> 采购方 headId
            purchaseHis.setHeadId(head.getRelationId());
            // 销售方 relationId -> 采购方 itemId
            purchaseHis.setItemId(saleHis.getRelationId());
            // 调换供需方
            purchaseHis.setElsAccount(head.getToElsAccount());
            purchaseHis.setToElsAccount(head.getElsAccount());
            purchaseHis.setSupplierName(supplier.getSupplierName());
            purchaseHisList.add(purchaseHis);
        });
        // 新增采购报价记录
        PurchaseEbiddingItemHisLpService purchaseEbiddingItemHisService = SpringContextUtils.getBean(PurchaseEbiddingItemHisLpService.class);
        purchaseEbiddingItemHisService.saveBatch(purchaseHisList);
    }

    /**
     * 采购方的承接
     */
    @Override
    public void quoteAccept(SaleEbiddingItemHisLp dbItemHis) {
        // 中标
        dbItemHis.setAccept("1");
        // The sale row is updated with all its current fields; the purchase twin gets a fresh
        // entity carrying only the id and the fields to change.
        updateById(dbItemHis);
        // 采购端更新
        PurchaseEbiddingItemHisLp purchaseHis = new PurchaseEbiddingItemHisLp();
        // The sale history row's relationId is the purchase history row's id, set when the quote
        // was saved.
        purchaseHis.setId(dbItemHis.getRelationId());
        purchaseHis.setAccept("1");
        purchaseHis.setBidNumber(dbItemHis.getBidNumber());
        purchaseEbiddingItemHisMapper.updateById(purchaseHis);
    }

    /**
     * 采购方的拒绝
     */
    @Override
    public long quoteReject(SaleEbiddingItemHisLp dbItemHis) {
        // 拒标
        dbItemHis.setAccept("0");
        updateById(dbItemHis);
        // 采购端更新
        PurchaseEbiddingItemHisLp purchaseHis = new PurchaseEbiddingItemHisLp();
        purchaseHis.setId(dbItemHis.getRelationId());
        purchaseHis.setAccept("0");
        purchaseEbiddingItemHisMapper.updateById(purchaseHis);
        // 统计同一物料被拒绝的报价数
        List<SaleEbiddingItemHisLp> dbList = baseMapper.selectList(new LambdaQueryWrapper<SaleEbiddingItemHisLp>().eq(SaleEbiddingItemHisLp::getItemId, dbItemHis.getItemId()));
        return dbList.stream().filter(his -> "0".equals(his.getAccept())).count();
    }

    @Override
    public List<SaleEbiddingItemHisLp> selectWithoutElsAccountNotAccept(String ebiddingNumber) {
        return saleEbiddingItemHisMapper.selectWithoutElsAccountNotAccept(ebiddingNumber);
    }

    @Override
    public List<SaleEbiddingItemHisLp> selectWithoutElsAccountByHeadIdNotAccept(List<String> saleHeadIdList) {
        return saleEbiddingItemHisMapper.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
    }

    @Override
    public List<SaleEbiddingItemHisLp> queryAcceptDetail(SaleEbiddingHeadLp dbHead) {
        return list(new LambdaQueryWrapper<SaleEbiddingItemHisLp>()
                .eq(SaleEbiddingItemHisLp::getHeadId, dbHead.getId())
                .eq(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), SaleEbiddingItemHisLp::getAccept, "1")
                .orderByAsc(SaleEbiddingItemHisLp::getQuoteTime)
        );
    }

    @Override
    public void updateBidResultByNumber(List<SaleEbiddingItemHisLp> saleItemList) {
        saleEbiddingItemHisMapper.updateBidResultByNumber(saleItemList);
    }

}
