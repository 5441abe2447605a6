/*
 * Records and reads supplier quote history for logistics e-bidding. The query methods filter
 * purchase-side history rows by head, item number, supplier account or acceptance flag.
 * queryAddQuoteSite fills a suggested next quote into the passed item in place, starting from that
 * item's newest history row and the head's step rules. save writes each new quote asynchronously
 * as a purchase row and a mirrored sale row whose ids point at each other through relationId.
 * Before inserting, save clears lastQuote on the earlier rows of that item on both sides.
 */
package com.selbelor.modules.logisticspurchase.ebidding.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ebidding.enumerate.EbiddingMethodEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingQuoteTypeEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingRangeUnitEnum;
import com.selbelor.modules.ebidding.enumerate.EbiddingWayEnum;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.PurchaseEbiddingItemLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingHeadLp;
import com.selbelor.modules.logisticspurchase.ebidding.entity.SaleEbiddingItemHisLp;
import com.selbelor.modules.logisticspurchase.ebidding.enumerate.LpEbiddingTypeHisEnum;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.PurchaseEbiddingItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.mapper.SaleEbiddingItemHisLpMapper;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemHisLpService;
import com.selbelor.modules.logisticspurchase.ebidding.service.PurchaseEbiddingItemLpService;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 物流采购竞价供应商报价历史记录表
 */
@Service
public class PurchaseEbiddingItemHisLpServiceImpl extends ServiceImpl<PurchaseEbiddingItemHisLpMapper, PurchaseEbiddingItemHisLp> implements PurchaseEbiddingItemHisLpService {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEbiddingItemHisLpServiceImpl.class);

    /**
     * Sale-side history mapper, used by save to clear the lastQuote flag on the mirrored rows and
     * to insert the new sale row.
     */
    @Autowired
    private SaleEbiddingItemHisLpMapper saleEbiddingItemHisMapper;

    /**
     * Used only in save, to list every item of a head when a package quote needs the combined
     * material numbers.
     */
    @Autowired
    private PurchaseEbiddingItemLpService purchaseEbiddingItemService;

    @Override
    public List<PurchaseEbiddingItemHisLp> queryBidLobbyDetail(PurchaseEbiddingHeadLp dbHead, String itemNumber) {
        LambdaQueryWrapper<PurchaseEbiddingItemHisLp> wrapper = new LambdaQueryWrapper<>();
        // The item-number filter is applied only for SINGLE bidding way; for any other way every
        // row of the head is returned and itemNumber is ignored. Newest quote comes first.
        wrapper.eq(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), PurchaseEbiddingItemHisLp::getItemNumber, itemNumber);
        wrapper.eq(PurchaseEbiddingItemHisLp::getHeadId, dbHead.getId());
        wrapper.orderByDesc(PurchaseEbiddingItemHisLp::getQuoteTime);
        return this.list(wrapper);
    }

    @Override
    public List<PurchaseEbiddingItemHisLp> queryAcceptDetail(PurchaseEbiddingHeadLp dbHead) {
        LambdaQueryWrapper<PurchaseEbiddingItemHisLp> wrapper = new LambdaQueryWrapper<>();
        // Accept = "1" is required only for SINGLE bidding way; otherwise every history row of the
        // head is returned, accepted or not.
        wrapper.eq(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), PurchaseEbiddingItemHisLp::getAccept, "1");
        wrapper.eq(PurchaseEbiddingItemHisLp::getHeadId, dbHead.getId());
        wrapper.orderByDesc(PurchaseEbiddingItemHisLp::getQuoteTime);
        return this.list(wrapper);
    }

    @Override
    public void queryAddQuoteSite(PurchaseEbiddingHeadLp dbHead, PurchaseEbiddingItemLp dbItem) {
        // The current tenant is saved so it can be restored after the query. The context is
        // switched to the head's account only when it differs, so the history lookup runs under
        // the purchaser's tenant.
        String tenant = TenantContext.getTenant();
        if (!tenant.equals(dbHead.getElsAccount())) {
            TenantContext.setTenant(dbHead.getElsAccount());
        }
        List<PurchaseEbiddingItemHisLp> dbHisList = this.list(new LambdaQueryWrapper<PurchaseEbiddingItemHisLp>().eq(PurchaseEbiddingItemHisLp::getItemId, dbItem.getId()).orderByDesc(PurchaseEbiddingItemHisLp::getQuoteTime));
        TenantContext.setTenant(tenant);
        if (CollectionUtil.isNotEmpty(dbHisList)) {
            String relationId = dbItem.getRelationId();
            String id = dbItem.getId();
            // Copies the newest history row onto the item, then puts back the item's own id and
            // relationId so the item still identifies its row and its sale-side counterpart.
            BeanUtils.copyProperties(dbHisList.get(0), dbItem);
            dbItem.setId(id);
            dbItem.setRelationId(relationId);
        }
        // Package bidding quotes on total amounts, every other way on unit prices. The side named
        // by the quote type is stepped from its last value, and the other side is derived from it
        // through computeOtherPrice and the tax rate.
        if (EbiddingWayEnum.PACKAGE.getValue().equals(dbHead.getEbiddingWay())) {
            if (EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())) {
                BigDecimal netTotalAmount = dbItem.getNetTotalAmount();
                // Without a previous total, the head's start total amount is used as is, with no
                // step applied.
                BigDecimal quotePrice = netTotalAmount == null ? dbHead.getStartTotalAmount() : getQuotePrice(netTotalAmount, dbHead);
                // A negative result is stored as null; zero is kept.
                dbItem.setNetTotalAmount(quotePrice != null && quotePrice.compareTo(BigDecimal.ZERO) >= 0 ? quotePrice : null);
                dbItem.setTotalAmount(EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(dbItem.getTaxRate(), dbItem.getNetTotalAmount()));
            } else {
                BigDecimal totalAmount = dbItem.getTotalAmount();
                BigDecimal quotePrice = totalAmount == null ? dbHead.getStartTotalAmount() : getQuotePrice(totalAmount, dbHead);
                dbItem.setTotalAmount(quotePrice != null && quotePrice.compareTo(BigDecimal.ZERO) >= 0 ? quotePrice : null);
                dbItem.setNetTotalAmount(EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(dbItem.getTaxRate(), dbItem.getTotalAmount()));
            }
        } else {
            if (EbiddingQuoteTypeEnum.TAX_EXCLUDING.getValue().equals(dbHead.getQuoteType())) {
                BigDecimal netPrice = dbItem.getNetPrice();
                // For unit prices, a zero price also counts as no previous quote and falls back to
                // the item's start price. Example: netPrice 100 with an absolute step of 5 on a
                // non-forward bid gives 95.
                BigDecimal quotePrice = netPrice == null || netPrice.compareTo(BigDecimal.ZERO) == 0 ? dbItem.getStartPrice() : getQuotePrice(netPrice, dbHead);
                dbItem.setNetPrice(quotePrice != null && quotePrice.compareTo(BigDecimal.ZERO) >= 0 ? quotePrice : null);
                dbItem.setPrice(EbiddingQuoteTypeEnum.TAX_EXCLUDING.computeOtherPrice(dbItem.getTaxRate(), dbItem.getNetPrice()));
            } else {
                BigDecimal price = dbItem.getPrice();
                log.info("queryAddQuoteSite->price:{}", price);
                BigDecimal quotePrice = price == null || price.compareTo(BigDecimal.ZERO) == 0 ? dbItem.getStartPrice() : getQuotePrice(price, dbHead);
                log.info("queryAddQuoteSite->quotePrice:{}", quotePrice);
                dbItem.setPrice(quotePrice != null && quotePrice.compareTo(BigDecimal.ZERO) >= 0 ? quotePrice : null);
                dbItem.setNetPrice(EbiddingQuoteTypeEnum.TAX_INCLUDING.computeOtherPrice(dbItem.getTaxRate(), dbItem.getPrice()));
                log.info("queryAddQuoteSite->dbItem:{}", JSONObject.toJSONString(dbItem));
            }
        }
        // For the DUTCH method the bid quantity is reset to the item's remaining quantity.
        if (EbiddingMethodEnum.DUTCH.getValue().equals(dbHead.getEbiddingMethod())) {
            dbItem.setBidNumber(dbItem.getRemainingQuantity());
        }
    }

    /**
     * A percent step divides changeRange by 100, rounded half up to 3 decimals, then multiplies it
     * by the last price. Example: lastPrice 200 and changeRange 2.5 give 200 × 0.025 = 5.000. Any
     * other unit uses changeRange as an absolute amount.
     */
    private BigDecimal getQuotePrice(BigDecimal lastPrice, PurchaseEbiddingHeadLp dbHead) {
        BigDecimal changeRange = EbiddingRangeUnitEnum.PERCENT.getValue().equals(dbHead.getRangeUnit()) ?
                lastPrice.multiply(dbHead.getChangeRange().divide(BigDecimal.valueOf(100), 3, BigDecimal.ROUND_HALF_UP)) : dbHead.getChangeRange();

        // Only FORWARD_BID adds the step; every other bidding type subtracts it. With the example
        // above that gives 205.000 or 195.000.
        return LpEbiddingTypeHisEnum.FORWARD_BID.getValue().equals(dbHead.getEbiddingType()) ?
                lastPrice.add(changeRange) :
                lastPrice.subtract(changeRange);
    }

    @Override
    public List<PurchaseEbiddingItemHisLp> queryQuoteSite(PurchaseEbiddingHeadLp dbHead, String itemNumber, String toElsAccount) {
        LambdaQueryWrapper<PurchaseEbiddingItemHisLp> wrapper = new LambdaQueryWrapper<>();
        // Returns one supplier's quotes for the head, selected by toElsAccount and oldest first.
        // The item-number filter again applies only to SINGLE bidding way.
        wrapper.eq(PurchaseEbiddingItemHisLp::getHeadId, dbHead.getId());
        wrapper.eq(EbiddingWayEnum.SINGLE.getValue().equals(dbHead.getEbiddingWay()), PurchaseEbiddingItemHisLp::getItemNumber, itemNumber);
        wrapper.eq(PurchaseEbiddingItemHisLp::getToElsAccount, toElsAccount);
        wrapper.orderByAsc(PurchaseEbiddingItemHisLp::getQuoteTime);
        return this.list(wrapper);
    }

    @Override
    public void save(PurchaseEbiddingItemLp quoteItem, SaleEbiddingHeadLp saleHead) {
        // The login user is read on the calling thread, before the task is queued. A null user is
        // recorded as "System" in both quote fields.
        LoginUser sysUser = SysUtil.getLoginUser();
        // The work runs on the "asyncExecutor" bean, so this method returns before any history row
        // is written.
        Executor executor = SpringContextUtils.getBean("asyncExecutor", Executor.class);
        executor.execute(() -> {
            // Resetting lastQuote on the earlier rows before inserting leaves only the new pair
            // flagged "1". Purchase rows are matched by the item id, and sale rows by the item's
            // relationId.
            this.update(new LambdaUpdateWrapper<PurchaseEbiddingItemHisLp>()
                    .eq(PurchaseEbiddingItemHisLp::getItemId, quoteItem.getId())
                    .set(PurchaseEbiddingItemHisLp::getLastQuote, "0"));
            SaleEbiddingItemHisLp updateSale = new SaleEbiddingItemHisLp();
            updateSale.setLastQuote("0");
            saleEbiddingItemHisMapper.update(updateSale, new LambdaQueryWrapper<SaleEbiddingItemHisLp>().eq(SaleEbiddingItemHisLp::getItemId, quoteItem.getRelationId()));
            // 采购商数据
            PurchaseEbiddingItemHisLp purchase = new PurchaseEbiddingItemHisLp();
            BeanUtils.copyProperties(quoteItem, purchase);
            // Two fresh ids are generated. One is the purchase row id, and the other is reserved
            // for the sale row and stored as relationId, so each row can reference the other.
            purchase.setId(IdWorker.getIdStr());
            //销售数据关联id
            purchase.setRelationId(IdWorker.getIdStr());
            // Links the history row to the quoted item and its head, replacing whatever the
            // property copy brought in.
            purchase.setHeadId(quoteItem.getHeadId());
            purchase.setItemId(quoteItem.getId());
            purchase.setLastQuote("1");
            // 报价类型
            purchase.setQuoteType(saleHead.getQuoteType());
            // 竞价方式
            purchase.setEbiddingWay(saleHead.getEbiddingWay());
            purchase.setQuoteSubAccount(sysUser == null ? "System" : sysUser.getSubAccount());
            purchase.setQuoteUser(sysUser == null ? "System" : sysUser.getRealname());
            // 打包竞价时，替换物料编号多个
            if (EbiddingWayEnum.PACKAGE.getValue().equals(saleHead.getEbiddingWay())) {
                // For package bidding, the material numbers of all items under the head are
                // de-duplicated and comma-joined. The description is set to the package enum's
                // description.
                List<PurchaseEbiddingItemLp> itemList = purchaseEbiddingItemService.selectByMainId(quoteItem.getHeadId());
                String materialNumber = itemList.stream().map(PurchaseEbiddingItemLp::getMaterialNumber).distinct().collect(Collectors.joining(","));
                purchase.setMaterialNumber(materialNumber);
                purchase.setMaterialDesc(EbiddingWayEnum.PACKAGE.getDesc());
            }
            purchase.setBidNumber(quoteItem.getBidNumber());
            this.baseMapper.insert(purchase);

            SaleEbiddingItemHisLp sale = new SaleEbiddingItemHisLp();
            // The sale row starts as a copy of the purchase row. Its id and relationId are
            // swapped, it points at the sale head and the sale item (the quote item's relationId),
            // and elsAccount and toElsAccount are exchanged so the row belongs to the supplier.
            BeanUtils.copyProperties(purchase, sale);
            sale.setId(purchase.getRelationId());
            sale.setRelationId(purchase.getId());
            sale.setHeadId(saleHead.getId());
            sale.setItemId(quoteItem.getRelationId());
            sale.setElsAccount(purchase.getToElsAccount());
            sale.setToElsAccount(purchase.getElsAccount());
            sale.setBidNumber(quoteItem.getBidNumber());
            saleEbiddingItemHisMapper.insert(sale);
        });
    }

    @Override
    public void updateBidByHeadId(List<PurchaseEbiddingItemHisLp> purchaseItemList) {
        // Passes the whole list to the mapper in one call.
        this.baseMapper.updateBidByHeadId(purchaseItemList);
    }

    /**
     * 通过竞价单id查询供应商报价数据
     *
     * @param mainId 竞价单ID
     * @return 该竞价的供应商报价
     */
    @Override
    public List<PurchaseEbiddingItemHisLp> selectByMainId(String mainId) {
        return this.baseMapper.selectByMainId(mainId);
    }

    /**
     * 通过竞价单id集合查询竞价报价历史数据
     *
     * @param keys 头表id集合
     * @return 供应商竞价价格
     */
    @Override
    public List<PurchaseEbiddingItemHisLp> selectQuoteHisList(List<String> keys) {
        return this.baseMapper.selectQuoteHisList(keys);
    }
}
