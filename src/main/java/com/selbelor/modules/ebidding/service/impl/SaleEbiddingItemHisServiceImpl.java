/*
 * Keeps the supplier-side quote history of an e-bidding in step with a mirrored purchase-side
 * history. Saving a quote first clears the last-quote flag on both sides, then inserts a sale row
 * and a purchase row per item, with the purchase row pointing back through relationId and carrying
 * swapped accounts. Accept and reject update the sale row and the linked purchase row the same
 * way. The read methods filter history by head, item and bidding way.
 */
package com.selbelor.modules.ebidding.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.ebidding.enumerate.EbiddingShowEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingSupplier;
import com.selbelor.modules.ebidding.entity.SaleEbiddingHead;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItemHis;
import com.selbelor.modules.ebidding.entity.SaleEbiddingItem;
import com.selbelor.modules.ebidding.mapper.PurchaseEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.mapper.SaleEbiddingItemHisMapper;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemHisService;
import com.selbelor.modules.ebidding.service.SaleEbiddingItemService;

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
public class SaleEbiddingItemHisServiceImpl extends ServiceImpl<SaleEbiddingItemHisMapper, SaleEbiddingItemHis> implements SaleEbiddingItemHisService {

    private static final Logger log = LoggerFactory.getLogger(SaleEbiddingItemHisServiceImpl.class);
    /**
     * Writes the purchase-side mirror rows and their flag changes in the same steps as the sale
     * rows.
     */
    @Autowired
    private PurchaseEbiddingItemHisMapper purchaseEbiddingItemHisMapper;
    @Autowired
    private SaleEbiddingItemHisMapper saleEbiddingItemHisMapper;
    @Autowired
    private SaleEbiddingItemService saleEbiddingItemService;

    /**
     * With the price permission, the purchase-side history of the related purchase head is
     * returned, relabelled as sale rows; otherwise this head's own sale history is returned.
     */
    @Override
    public List<SaleEbiddingItemHis> queryBidLobbyDetail(SaleEbiddingHead head) {
        // A null supplierShow is treated as empty, so only the plain branch runs.
        String supplierShow = head.getSupplierShow() == null ? "" : head.getSupplierShow();
        List<SaleEbiddingItemHis> resultList;
        // 价格分析权限 特殊处理
        if (supplierShow.contains(EbiddingShowEnum.PRICE.getValue())) {
            // 非打包竞价只取当前物料
            List<PurchaseEbiddingItemHis> purchaseList = purchaseEbiddingItemHisMapper.selectByMainId(head.getRelationId()).stream().filter(itemHis -> {
                // Package bidding keeps every history row; any other way keeps only rows of the
                // head's current item number.
                if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay()))
                    return true;
                else
                    return itemHis.getItemNumber().equals(head.getCurrentItemNumber());
            }).collect(Collectors.toList());
            // 转为销售对象
            resultList = SysUtil.copyProperties(purchaseList, SaleEbiddingItemHis.class);
            // The purchase rows hold the purchaser as elsAccount, so the two accounts are swapped
            // to read from the supplier's side.
            for (SaleEbiddingItemHis itemHis : resultList) {
                // 调换供需方
                String elsAccount = itemHis.getElsAccount();
                itemHis.setElsAccount(itemHis.getToElsAccount());
                itemHis.setToElsAccount(elsAccount);
            }
        } else {
            // Outside package bidding, the query is narrowed to the current item number.
            LambdaQueryWrapper<SaleEbiddingItemHis> queryWrapper = new LambdaQueryWrapper<>();
            if (!EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay()))
                queryWrapper.eq(SaleEbiddingItemHis::getItemNumber, head.getCurrentItemNumber());

            // This list is newest first, while queryQuoteDetail returns its list oldest first.
            queryWrapper
                    .eq(SaleEbiddingItemHis::getHeadId, head.getId())
                    .orderByDesc(SaleEbiddingItemHis::getQuoteTime);
            resultList = list(queryWrapper);
        }
        return resultList;
    }

    @Override
    public List<SaleEbiddingItemHis> queryQuoteDetail(SaleEbiddingHead dbHead, String itemNumber) {
        // The item filter applies only in single bidding; with another bidding way, every item's
        // quotes on the head are returned, oldest first.
        return list(new LambdaQueryWrapper<SaleEbiddingItemHis>()
                .eq(SaleEbiddingItemHis::getHeadId, dbHead.getId())
                .eq(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), SaleEbiddingItemHis::getItemNumber, itemNumber)
                .orderByAsc(SaleEbiddingItemHis::getQuoteTime)
        );
    }

    /**
     * Returns as soon as the work is handed to the executor; the caller sees no result and no
     * exception from the writes.
     */
    @Override
    public void save(SaleEbiddingHead head, List<SaleEbiddingItem> quoteList, PurchaseEbiddingSupplier supplier) {
        LoginUser sysUser = SysUtil.getLoginUser();
        // The async path runs on the "asyncExecutor" bean with no transaction, so a failure
        // part-way leaves earlier inserts in place and the caller is never told. The login user is
        // read before the hand-off because the worker thread may not carry the request's login
        // context.
        Executor executor = SpringContextUtils.getBean("asyncExecutor", Executor.class);
        executor.execute(() -> {
            // 更新旧数据为历史报价记录
            List<String> itemIdList = quoteList.stream().map(BaseEntity::getId).collect(Collectors.toList());
            SaleEbiddingItemHis updateSale = new SaleEbiddingItemHis();
            updateSale.setLastQuote("0");
            // Every earlier history row for these items is set to lastQuote "0" before the new
            // rows are inserted with "1", so only the newest quote per item keeps the flag.
            // Reversing the order would clear the flag on the new rows too.
            baseMapper.update(updateSale, new LambdaQueryWrapper<SaleEbiddingItemHis>().in(SaleEbiddingItemHis::getItemId, itemIdList));
            // 采购方修改历史报价记录
            // 查询采购旧数据Id
            List<String> purchaseItemIdList = quoteList.stream().map(SaleEbiddingItem::getRelationId).collect(Collectors.toList());
            PurchaseEbiddingItemHis updatePurchase = new PurchaseEbiddingItemHis();
            updatePurchase.setLastQuote("0");
            // The purchase-side history is keyed by the purchase item id, which the sale item
            // holds in relationId, so the same demotion is applied on the other side.
            purchaseEbiddingItemHisMapper.update(updatePurchase, new LambdaQueryWrapper<PurchaseEbiddingItemHis>().in(PurchaseEbiddingItemHis::getItemId, purchaseItemIdList));
            // 构造历史报价记录
            for (SaleEbiddingItem quoteItem : quoteList) {
                SaleEbiddingItemHis his = new SaleEbiddingItemHis();
                BeanUtils.copyProperties(quoteItem, his);
                // 构建销售历史数据
                his.setId(null);
                // The item id links the history row to the quote item whose id was cleared just
                // above.
                his.setItemId(quoteItem.getId());
                his.setHeadId(head.getId());
                his.setLastQuote("1");
                his.setQuoteType(head.getQuoteType());
                his.setEbiddingWay(head.getEbiddingWay());
                // The sysUser captured before the hand-off fills the quoting sub-account and user
                // name on every row.
                his.setQuoteSubAccount(sysUser.getSubAccount());
                his.setQuoteUser(sysUser.getRealname());
                // 打包竞价物料合并
                if (EbiddingWayEnum.PACKAGE.getValue().equals(head.getEbiddingWay())) {
                    // In package bidding, every history row carries all distinct material numbers
                    // of the head joined by commas. For example, items A, B, A give "A,B". The
                    // description is the package label.
                    List<SaleEbiddingItem> itemList = saleEbiddingItemService.selectByMainId(head.getId());
                    String materialNumber = itemList.stream().map(SaleEbiddingItem::getMaterialNumber).distinct().collect(Collectors.joining(","));
                    his.setMaterialNumber(materialNumber);
                    his.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
                }
                // In package bidding, each row's material fields are overwritten before this
                // insert, so the purchase copy below inherits the merged values.
                baseMapper.insert(his);

                // 构造采购报价记录
                PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
                // The purchase row starts as a copy of the just-built sale row, so price and other
                // quote fields match on both sides.
                BeanUtils.copyProperties(his, purchaseHis);
                purchaseHis.setId(null);
                // The purchase row points back to the sale history row, so the sale insert must
                // run first for his.getId() to be filled in.
                purchaseHis.setRelationId(his.getId());
                // 销售方 relationId -> 采购方 headId
                purchaseHis.setHeadId(head.getRelationId());
                // 销售方 relationId -> 采购方 itemId
                purchaseHis.setItemId(quoteItem.getRelationId());
                // 调换供需方
                purchaseHis.setElsAccount(head.getToElsAccount());
                purchaseHis.setToElsAccount(head.getElsAccount());
                // One supplier name is used for every purchase row of this call.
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
    public void save(Map<String, SaleEbiddingHead> headMap, List<SaleEbiddingItem> quoteList, Map<String, PurchaseEbiddingSupplier> supplierMap) {
        // Synchronous variant for quotes across several heads, run in one transaction that rolls
        // back on any exception; every quote item's headId must be a key of headMap, or the lookup
        // below throws.
        LoginUser sysUser = SysUtil.getLoginUser();
        // 更新旧数据为历史报价记录
        List<String> itemIdList = quoteList.stream().map(BaseEntity::getId).collect(Collectors.toList());
        SaleEbiddingItemHis updateSale = new SaleEbiddingItemHis();
        updateSale.setLastQuote("0");
        // As in the async save, the flags are cleared before any insert, so only the rows added
        // here keep lastQuote "1".
        baseMapper.update(updateSale, new LambdaQueryWrapper<SaleEbiddingItemHis>().in(SaleEbiddingItemHis::getItemId, itemIdList));
        // 采购方修改历史报价记录
        // 查询采购旧数据Id
        List<String> purchaseItemIdList = quoteList.stream().map(SaleEbiddingItem::getRelationId).collect(Collectors.toList());
        PurchaseEbiddingItemHis updatePurchase = new PurchaseEbiddingItemHis();
        updatePurchase.setLastQuote("0");
        purchaseEbiddingItemHisMapper.update(updatePurchase, new LambdaQueryWrapper<PurchaseEbiddingItemHis>().in(PurchaseEbiddingItemHis::getItemId, purchaseItemIdList));
        // 构造销售历史记录
        List<SaleEbiddingItemHis> saleHisList = new ArrayList<>();
        List<PurchaseEbiddingItemHis> purchaseHisList = new ArrayList<>();
        for (SaleEbiddingItem quoteItem : quoteList) {
            // The sale head is looked up by the quote item's head id.
            SaleEbiddingHead head = headMap.get(quoteItem.getHeadId());
            PurchaseEbiddingSupplier supplier = supplierMap.get(quoteItem.getHeadId());
            SaleEbiddingItemHis his = new SaleEbiddingItemHis();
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
            // saleHis.getHeadId() was set to the sale head id above, so this finds the same head
            // as the first loop.
            SaleEbiddingHead head = headMap.get(saleHis.getHeadId());
            // The supplier is looked up here by the purchase head id (relationId), whereas the
            // loop above uses the sale head id. If the map has only one of these keys, the result
            // here is null.
            PurchaseEbiddingSupplier supplier = supplierMap.get(head.getRelationId());
            PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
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
        PurchaseEbiddingItemHisService purchaseEbiddingItemHisService = SpringContextUtils.getBean(PurchaseEbiddingItemHisService.class);
        purchaseEbiddingItemHisService.saveBatch(purchaseHisList);
    }

    /**
     * 采购方的承接
     */
    @Override
    public void quoteAccept(SaleEbiddingItemHis dbItemHis) {
        // 中标
        dbItemHis.setAccept("1");
        // Saves the accept flag on the passed sale row by its id before the purchase side is
        // touched.
        updateById(dbItemHis);
        // 采购端更新
        PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
        purchaseHis.setId(dbItemHis.getRelationId());
        purchaseHis.setAccept("1");
        purchaseHis.setBidNumber(dbItemHis.getBidNumber());
        // This is a partial update by the purchase history id stored in relationId. Only the
        // accept flag and the bid number change on that side.
        purchaseEbiddingItemHisMapper.updateById(purchaseHis);
    }

    /**
     * 采购方的拒绝
     */
    @Override
    public long quoteReject(SaleEbiddingItemHis dbItemHis) {
        // 拒标
        dbItemHis.setAccept("0");
        // The sale row is marked rejected before the count below, so the count includes this
        // quote.
        updateById(dbItemHis);
        // 采购端更新
        PurchaseEbiddingItemHis purchaseHis = new PurchaseEbiddingItemHis();
        purchaseHis.setId(dbItemHis.getRelationId());
        purchaseHis.setAccept("0");
        purchaseEbiddingItemHisMapper.updateById(purchaseHis);
        // 统计同一物料被拒绝的报价数
        List<SaleEbiddingItemHis> dbList = baseMapper.selectList(new LambdaQueryWrapper<SaleEbiddingItemHis>().eq(SaleEbiddingItemHis::getItemId, dbItemHis.getItemId()));
        return dbList.stream().filter(his -> "0".equals(his.getAccept())).count();
    }

    @Override
    public List<SaleEbiddingItemHis> selectWithoutElsAccountNotAccept(String ebiddingNumber) {
        // Passes straight to the mapper query for the bidding number.
        return saleEbiddingItemHisMapper.selectWithoutElsAccountNotAccept(ebiddingNumber);
    }

    @Override
    public List<SaleEbiddingItemHis> selectWithoutElsAccountByHeadIdNotAccept(List<String> saleHeadIdList) {
        // Passes the list of sale head ids straight to the mapper query.
        return saleEbiddingItemHisMapper.selectWithoutElsAccountByHeadIdNotAccept(saleHeadIdList);
    }

    @Override
    public List<SaleEbiddingItemHis> queryAcceptDetail(SaleEbiddingHead dbHead) {
        // In single bidding only accepted rows are returned; with another bidding way, every row
        // of the head is returned, oldest first.
        return list(new LambdaQueryWrapper<SaleEbiddingItemHis>()
                .eq(SaleEbiddingItemHis::getHeadId, dbHead.getId())
                .eq(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), SaleEbiddingItemHis::getAccept, "1")
                .orderByAsc(SaleEbiddingItemHis::getQuoteTime)
        );
    }

    @Override
    public void updateBidResultByNumber(List<SaleEbiddingItemHis> saleItemList) {
        // Passes the whole list to one mapper call that updates the bid results.
        saleEbiddingItemHisMapper.updateBidResultByNumber(saleItemList);
    }

}
