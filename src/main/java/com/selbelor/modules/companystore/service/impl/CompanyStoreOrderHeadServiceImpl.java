package com.selbelor.modules.companystore.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.doudian.open.api.order_searchList.OrderSearchListRequest;
import com.doudian.open.api.order_searchList.OrderSearchListResponse;
import com.doudian.open.api.order_searchList.data.ShopOrderListItem;
import com.doudian.open.api.order_searchList.data.SkuOrderListItem;
import com.doudian.open.core.AccessToken;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderHead;
import com.selbelor.modules.companystore.entity.CompanyStoreOrderItem;
import com.selbelor.modules.companystore.mapper.CompanyStoreOrderHeadMapper;
import com.selbelor.modules.companystore.mapper.CompanyStoreOrderItemMapper;
import com.selbelor.modules.companystore.service.CompanyStoreOrderHeadService;
import com.selbelor.modules.companystore.utils.DouDianApiUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description: 企业店铺订单；抖店订单金额单位为分，时间为秒
 */
@Service
public class CompanyStoreOrderHeadServiceImpl extends ServiceImpl<CompanyStoreOrderHeadMapper, CompanyStoreOrderHead> implements CompanyStoreOrderHeadService {

    /**
     * Orders are fetched per shop by update time in pages, and each order is rewritten on every
     * run.
     */
    private static final Logger log = LoggerFactory.getLogger(CompanyStoreOrderHeadServiceImpl.class);

    private static final long PAGE_SIZE = 100;

    private static final long ONE_DAY_SECONDS = 24 * 3600;

    @Autowired
    private DouDianApiUtil douDianApiUtil;

    @Autowired
    private DouDianShops douDianShops;

    @Autowired
    private CompanyStoreOrderItemMapper companyStoreOrderItemMapper;

    @Override
    public void processDyOrders() {
        // One cut-off in seconds for all shops, so every shop is queried over the same 24 hours.
        long end = System.currentTimeMillis() / 1000;
        for (CompanyStoreHead shop : douDianShops.authorizedShops()) {
            AccessToken accessToken = douDianShops.token(shop);
            if (accessToken == null) {
                continue;
            }
            // Order search pages are counted from 0 here. With total 250, pages 0, 1 and 2 are
            // read, and the loop stops after page 2 because 3 * 100 >= 250.
            for (long page = 0; ; page++) {
                OrderSearchListRequest request = new OrderSearchListRequest();
                request.setConfig(douDianApiUtil.getDoudianOpConfig());
                request.getParam().setPage(page);
                request.getParam().setSize(PAGE_SIZE);
                // The window is the 24 hours before end, so an order is picked up again on each
                // run while its update time stays inside it.
                request.getParam().setUpdateTimeStart(end - ONE_DAY_SECONDS);
                request.getParam().setUpdateTimeEnd(end);
                OrderSearchListResponse response = request.execute(accessToken);
                // A failed call, missing data and an empty page all end this shop's paging. Only a
                // failed call is logged, and the next shop is still processed.
                if (!response.isSuccess() || response.getData() == null || response.getData().getShopOrderList() == null
                        || response.getData().getShopOrderList().isEmpty()) {
                    if (!response.isSuccess()) {
                        log.warn("抖店店铺[{}]订单拉取失败：{}", shop.getShopId(), response.getMsg());
                    }
                    break;
                }
                response.getData().getShopOrderList().forEach(order -> saveOrder(shop, order));
                Long total = response.getData().getTotal();
                // Without a total, the loop runs until a page comes back empty.
                if (total != null && (page + 1) * PAGE_SIZE >= total) {
                    break;
                }
            }
        }
    }

    /**
     * 按订单号与账号替换已有的订单头与订单行
     */
    private void saveOrder(CompanyStoreHead shop, ShopOrderListItem order) {
        CompanyStoreOrderHead head = new CompanyStoreOrderHead();
        head.setElsAccount(shop.getElsAccount());
        head.setPlatform(shop.getPlatform());
        head.setShopId(shop.getShopId());
        head.setOrderId(order.getOrderId());
        // The numeric status is kept as text, and a null status stays null.
        head.setOrderStatus(order.getOrderStatus() == null ? null : String.valueOf(order.getOrderStatus()));
        head.setOrderStatusDesc(order.getOrderStatusDesc());
        head.setOrderAmount(yuan(order.getOrderAmount()));
        head.setPayAmount(yuan(order.getPayAmount()));
        head.setOrderTime(time(order.getCreateTime()));
        head.setOrderOpdateTime(time(order.getUpdateTime()));
        head.setPayTime(time(order.getPayTime()));
        head.setReceiptConfirmationTime(time(order.getFinishTime()));
        head.setCancelReasons(order.getCancelReason());
        head.setDeleted(0);
        head.setCreateTime(new Date());
        head.setUpdateTime(new Date());
        // With false, getOne does not throw when several heads share the order id and account; it
        // returns one of them.
        CompanyStoreOrderHead old = this.getOne(Wrappers.<CompanyStoreOrderHead>lambdaQuery()
                .eq(CompanyStoreOrderHead::getOrderId, order.getOrderId())
                .eq(CompanyStoreOrderHead::getElsAccount, shop.getElsAccount()), false);
        // The old lines are deleted before their head, and both go before the new head is saved,
        // so a reread order never leaves duplicate lines.
        if (old != null) {
            companyStoreOrderItemMapper.delete(Wrappers.<CompanyStoreOrderItem>lambdaQuery().eq(CompanyStoreOrderItem::getHeadId, old.getId()));
            this.removeById(old.getId());
        }
        // The save must come first, because the lines below take their head id from the saved
        // head.
        this.save(head);
        // An order without SKU lines keeps only its head.
        if (order.getSkuOrderList() == null) {
            return;
        }
        for (SkuOrderListItem sku : order.getSkuOrderList()) {
            CompanyStoreOrderItem item = new CompanyStoreOrderItem();
            item.setElsAccount(shop.getElsAccount());
            item.setHeadId(head.getId());
            item.setPlatform(shop.getPlatform());
            item.setShopId(shop.getShopId());
            item.setShopName(shop.getName());
            // The shop order number goes on the line, and the SKU's own order id becomes the goods
            // order number.
            item.setShopOrderNo(order.getOrderId());
            item.setGoodsOrderNo(sku.getOrderId());
            item.setOrderStatus(head.getOrderStatus());
            item.setOrderStatusDesc(head.getOrderStatusDesc());
            item.setOrderTime(head.getOrderTime());
            item.setPayTime(head.getPayTime());
            // The line carries the whole order's amount, but its own SKU pay amount.
            item.setOrderAmount(head.getOrderAmount());
            item.setPayAmount(yuan(sku.getPayAmount()));
            item.setGoodsId(sku.getProductId());
            item.setGoodsName(sku.getProductName());
            item.setGoodsPicture(sku.getProductPic());
            item.setSkuId(sku.getSkuId() == null ? null : String.valueOf(sku.getSkuId()));
            item.setGoodsPrice(yuan(sku.getGoodsPrice()));
            item.setGoodsQuantity(sku.getItemNum());
            item.setTopmanId(sku.getAuthorId());
            item.setTopmanName(sku.getAuthorName());
            item.setLiveId(sku.getRoomId());
            item.setVideoId(sku.getVideoId());
            item.setDeleted(0);
            item.setCreateTime(new Date());
            item.setUpdateTime(new Date());
            companyStoreOrderItemMapper.insert(item);
        }
    }

    /**
     * Converts cents to yuan with an exact decimal shift: 12345 becomes 123.45, and null stays
     * null.
     */
    private static BigDecimal yuan(Long cents) {
        return cents == null ? null : BigDecimal.valueOf(cents).movePointLeft(2);
    }

    /**
     * Converts seconds to milliseconds. Both null and 0 count as "not set" and give null.
     */
    private static Date time(Long seconds) {
        return seconds == null || seconds == 0L ? null : new Date(seconds * 1000);
    }
}
