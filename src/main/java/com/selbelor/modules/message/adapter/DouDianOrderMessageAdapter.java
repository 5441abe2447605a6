/*
 * Handles order messages from the shop platform: it reads the order id and shop id from the
 * message data, finds every store head bound to that shop, and fetches the order detail through
 * the platform API. For each head it replaces the stored order row and its item rows under that
 * head's account. Each item is also given commission data from a second API call. If the item's
 * product is not yet stored for that account, the product is pulled. One access token is fetched
 * per message and passed down to every API call and product pull.
 */
package com.selbelor.modules.message.adapter;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.doudian.open.api.buyin_queryShopAllianceOrder.BuyinQueryShopAllianceOrderRequest;
import com.doudian.open.api.buyin_queryShopAllianceOrder.BuyinQueryShopAllianceOrderResponse;
import com.doudian.open.api.buyin_queryShopAllianceOrder.data.ColonelOrderInfo;
import com.doudian.open.api.buyin_queryShopAllianceOrder.data.OrdersItem;
import com.doudian.open.api.buyin_queryShopAllianceOrder.param.BuyinQueryShopAllianceOrderParam;
import com.doudian.open.api.order_orderDetail.OrderOrderDetailRequest;
import com.doudian.open.api.order_orderDetail.OrderOrderDetailResponse;
import com.doudian.open.api.order_orderDetail.data.ShopOrderDetail;
import com.doudian.open.api.order_orderDetail.data.SkuOrderListItem;
import com.doudian.open.api.order_orderDetail.param.OrderOrderDetailParam;
import com.doudian.open.core.AccessToken;
import com.selbelor.modules.message.adapter.Adapter;
import com.selbelor.modules.companystore.entity.CompanyStoreHead;
import com.selbelor.modules.companystore.entity.DyOrder;
import com.selbelor.modules.companystore.entity.DyOrderItem;
import com.selbelor.modules.companystore.entity.DyShopProduct;
import com.selbelor.modules.companystore.enumerate.CompanyStoreAuthStatusEnum;
import com.selbelor.modules.companystore.service.CompanyStoreHeadService;
import com.selbelor.modules.companystore.service.DyOrderItemService;
import com.selbelor.modules.companystore.service.DyOrderService;
import com.selbelor.modules.companystore.service.DyShopProductService;
import com.selbelor.modules.companystore.utils.DouDianApiUtil;

import java.util.Date;
import java.util.List;

import org.apache.commons.compress.utils.Lists;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
@Adapter("order")
public class DouDianOrderMessageAdapter extends DouDianAdapter {

    private static final Logger log = LoggerFactory.getLogger(DouDianOrderMessageAdapter.class);

    @Autowired
    private DyOrderService dyOrderService;

    @Autowired
    private DyOrderItemService dyOrderItemService;

    @Autowired
    private CompanyStoreHeadService companyStoreHeadService;

    @Autowired
    private DouDianApiUtil douDianApiUtil;

    @Autowired
    private DyShopProductService dyShopProductService;


    /**
     * Message data arrives as JSON text whose p_id field is the order id and shop_id the shop; a
     * message whose shop has no store head is dropped without any API call.
     */
    @Override
    public void handleBefore(DouDianMessageContext douDianMessageContext) {
        JSONObject json = JSONObject.parseObject(douDianMessageContext.getDouDianMessageVO().getData().toString());
        String orderId = json.getString("p_id");
        String shopId = json.getString("shop_id");
        // Several store heads can share one shop id, and each gets its own copy of the order keyed
        // by its account.
        List<CompanyStoreHead> companyStoreHeads = companyStoreHeadService.list(Wrappers.<CompanyStoreHead>lambdaQuery().eq(CompanyStoreHead::getShopId, shopId));
        if(CollUtil.isEmpty(companyStoreHeads)){
            return;
        }
        saveDbData(companyStoreHeads, orderId, shopId);

    }

    /**
     * Runs once per message; the detail request inside the loop is rebuilt and executed again for
     * every head, so N heads cost N detail calls.
     */
    private void saveDbData(List<CompanyStoreHead> companyStoreHeads, String orderId, String shopId) {
        AccessToken accessToken = douDianApiUtil.getToken(shopId);
        // An empty token marks every head for this shop as expired and persists that in one batch
        // update before the loop.
        if(ObjectUtil.isEmpty(accessToken)){
            companyStoreHeads.forEach(companyStoreHead ->{
                    companyStoreHead.setAuthState(CompanyStoreAuthStatusEnum.EXPIRED.getValue());
            });
            companyStoreHeadService.updateBatchById(companyStoreHeads);
        }
        companyStoreHeads.forEach(companyStoreHead ->{
            OrderOrderDetailRequest request = new OrderOrderDetailRequest();
            request.setConfig(douDianApiUtil.getDoudianOpConfig());
            OrderOrderDetailParam param = request.getParam();
            param.setShopOrderId(orderId);
            OrderOrderDetailResponse response = request.execute(accessToken);
            // A failed call or a response without data leaves this head's stored order and items
            // untouched.
            if(response.isSuccess() && ObjectUtil.isNotEmpty(response.getData())){
                ShopOrderDetail shopOrderDetail = response.getData().getShopOrderDetail();
                // order save
                DyOrder dyOrder = new DyOrder();
                dyOrder.setElsAccount(companyStoreHead.getElsAccount());
                // The account is set before the bulk copy, which fills the remaining matching
                // properties from the platform detail.
                BeanUtil.copyProperties(shopOrderDetail, dyOrder);
                // Record create and update times are set after the copy so they hold the local
                // save time; the platform's own times go to the separate orderCreateTime and
                // orderUpdateTime fields below.
                dyOrder.setCreateTime(new Date());
                dyOrder.setUpdateTime(new Date());
                // Platform times are epoch seconds, multiplied by 1000 for Date's milliseconds;
                // null or 0 means no time and the field is left null.
                if(ObjectUtil.isNotEmpty(shopOrderDetail.getCreateTime()) && !shopOrderDetail.getCreateTime().equals(0L)){
                    dyOrder.setOrderCreateTime(new Date(shopOrderDetail.getCreateTime()*1000));
                    // expired time
                    if(ObjectUtil.isNotEmpty(shopOrderDetail.getOrderExpireTime()) && !shopOrderDetail.getOrderExpireTime().equals(0L)){
                        // Expiry is an offset from creation, so it is only computed when a create
                        // time exists: create 1000 plus expire 1800 gives 2800 seconds,
                        // Date(2800000).
                        dyOrder.setOrderExpireTime(new Date((shopOrderDetail.getCreateTime()+shopOrderDetail.getOrderExpireTime())*1000));
                    }else {
                        dyOrder.setOrderExpireTime(null);
                    }
                }else {
                    dyOrder.setOrderCreateTime(null);
                }

                if(ObjectUtil.isNotEmpty(shopOrderDetail.getUpdateTime()) && !shopOrderDetail.getUpdateTime().equals(0L)){
                    dyOrder.setOrderUpdateTime(new Date(shopOrderDetail.getUpdateTime()*1000));
                }else {
                    dyOrder.setOrderUpdateTime(null);
                }
                // pay time
                if(ObjectUtil.isNotEmpty(shopOrderDetail.getPayTime()) && !shopOrderDetail.getPayTime().equals(0L)){
                    dyOrder.setPayTime(new Date(shopOrderDetail.getPayTime()*1000));
                }else {
                    dyOrder.setPayTime(null);
                }
                // ship time
                if(ObjectUtil.isNotEmpty(shopOrderDetail.getShipTime()) && !shopOrderDetail.getShipTime().equals(0L)){
                    dyOrder.setShipTime(new Date(shopOrderDetail.getShipTime()*1000));
                }else {
                    dyOrder.setShipTime(null);
                }
                // finish time
                if(ObjectUtil.isNotEmpty(shopOrderDetail.getFinishTime()) && !shopOrderDetail.getFinishTime().equals(0L)){
                    dyOrder.setFinishTime(new Date(shopOrderDetail.getFinishTime()*1000));
                }else {
                    dyOrder.setFinishTime(null);
                }

                // order items
                List<DyOrderItem> dyOrderItems = Lists.newArrayList();
                // Delete-then-save on order id plus account means a repeated message replaces the
                // stored order instead of adding a second row.
                dyOrderService.remove(Wrappers.<DyOrder>lambdaQuery().eq(DyOrder::getOrderId, orderId)
                        .eq(DyOrder::getElsAccount, companyStoreHead.getElsAccount()));
                dyOrderService.save(dyOrder);
                // Items are built before the old rows are deleted, and each build makes one
                // commission API call and may pull a product.
                List<SkuOrderListItem> shopOrderListItems = shopOrderDetail.getSkuOrderList();
                if(CollUtil.isNotEmpty(shopOrderListItems)){
                    for(SkuOrderListItem skuOrderListItem :shopOrderListItems){
                        dyOrderItems.add(getDyOrderItem(skuOrderListItem, companyStoreHead, accessToken));
                    }
                    // Old items are matched by the order id copied from the detail; when the new
                    // sku list is empty this block is skipped and earlier stored items are not
                    // removed.
                    dyOrderItemService.remove(Wrappers.<DyOrderItem>lambdaQuery().eq(DyOrderItem::getElsAccount, companyStoreHead.getElsAccount())
                            .eq(DyOrderItem::getParentOrderId, dyOrder.getOrderId()));

                    dyOrderItemService.saveBatch(dyOrderItems);
                }
            }
        });
    }

    /**
     * Builds one item row from a sku entry, then overlays commission fields from the alliance
     * order query and makes sure its product exists locally for the account.
     */
    private DyOrderItem getDyOrderItem(SkuOrderListItem skuOrderListItem, CompanyStoreHead companyStoreHead, AccessToken accessToken) {
        DyOrderItem dyOrderItem = BeanUtil.copyProperties(skuOrderListItem, DyOrderItem.class);
        dyOrderItem.setElsAccount(companyStoreHead.getElsAccount());
        // Unlike the order times, these two are converted from seconds without a null or zero
        // check.
        dyOrderItem.setCreateTime(new Date(skuOrderListItem.getCreateTime()*1000));
        dyOrderItem.setUpdateTime(new Date(skuOrderListItem.getUpdateTime()*1000));
        // The sku's pay amount is stored under the item's payGoodsAmount name.
        dyOrderItem.setPayGoodsAmount(skuOrderListItem.getPayAmount());
        // confirm receipt time
        if(ObjectUtil.isNotEmpty(skuOrderListItem.getConfirmReceiptTime()) && !skuOrderListItem.getConfirmReceiptTime().equals(0L)){
            dyOrderItem.setConfirmReceiptTime(new Date(skuOrderListItem.getConfirmReceiptTime()*1000));
        }else {
            dyOrderItem.setConfirmReceiptTime(null);
        }
        // handle commission
        BuyinQueryShopAllianceOrderRequest request = new BuyinQueryShopAllianceOrderRequest();
        request.setConfig(douDianApiUtil.getDoudianOpConfig());
        BuyinQueryShopAllianceOrderParam param = request.getParam();
        // The query asks for a single record starting at cursor "0", filtered by this sku's order
        // id, so at most the first returned order is used.
        param.setSize(1L);
        param.setCursor("0");
        param.setOrderIds(skuOrderListItem.getOrderId());
        BuyinQueryShopAllianceOrderResponse response = request.execute(accessToken);
        log.debug("BuyinQueryShopAllianceOrderResponse is {}", JSON.toJSONString(response));
        // When the response, its data or its order list is empty, the item keeps only the values
        // copied from the sku entry.
        if(ObjectUtil.isNotEmpty(response) && ObjectUtil.isNotEmpty(response.getData())
                && CollUtil.isNotEmpty(response.getData().getOrders())){
            List<OrdersItem> orders = response.getData().getOrders();
            OrdersItem ordersItem = orders.get(0);
            dyOrderItem.setMediaType(ordersItem.getMediaType());
            dyOrderItem.setSettleTime(ordersItem.getSettleTime());
            dyOrderItem.setSettledGoodsAmount(ordersItem.getSettledGoodsAmount());
            dyOrderItem.setRealCommission(ordersItem.getRealCommission());
            dyOrderItem.setEstimatedCommission(ordersItem.getEstimatedCommission());
            dyOrderItem.setAuthorAccount(ordersItem.getAuthorAccount());
            dyOrderItem.setAuthorBuyinId(ordersItem.getAuthorBuyinId());
            dyOrderItem.setAuthorShortId(ordersItem.getAuthorShortId());
            dyOrderItem.setFlowPoint(ordersItem.getFlowPoint());

            if(ObjectUtil.isNotEmpty(ordersItem.getCommissionRate())){
                if(ordersItem.getCommissionRate().equals(0L)){
                    dyOrderItem.setCommissionRate("0");
                }else {
                    // Integer division on a Long truncates: 1550 becomes "15", and any value from
                    // 1 to 99 becomes "0" as well.
                    dyOrderItem.setCommissionRate(ordersItem.getCommissionRate()/100+"");
                }
            }

            // Colonel info fills the head-level commission fields; each numeric id is stored as
            // text only when present.
            ColonelOrderInfo colonelOrderInfo = ordersItem.getColonelOrderInfo();
            if(ObjectUtil.isNotEmpty(colonelOrderInfo)){
                if(ObjectUtil.isNotEmpty(colonelOrderInfo.getActivityId())){
                    dyOrderItem.setActivityId(colonelOrderInfo.getActivityId()+"");
                }

                if(ObjectUtil.isNotEmpty(colonelOrderInfo.getInstitutionId())){
                    dyOrderItem.setInstitutionId(colonelOrderInfo.getInstitutionId()+"");
                }

                dyOrderItem.setInstitutionName(colonelOrderInfo.getInstitutionName());
                dyOrderItem.setHeadEstimatedCommission(colonelOrderInfo.getEstimatedCommission());
                dyOrderItem.setHeadRealCommission(colonelOrderInfo.getRealCommission());

                if(ObjectUtil.isNotEmpty(colonelOrderInfo.getCommissionRate())){
                    if(colonelOrderInfo.getCommissionRate().equals(0L)){
                        dyOrderItem.setHeadCommissionRate(0L);
                    }else {
                        // Same truncating division as the item rate, but kept as a number: 250
                        // becomes 2.
                        dyOrderItem.setHeadCommissionRate(colonelOrderInfo.getCommissionRate()/100);
                    }

                }
            }

            // The media id is converted to text only when present, otherwise the field keeps its
            // copied value.
            if(ObjectUtil.isNotEmpty(ordersItem.getMediaId())){
                dyOrderItem.setMediaId(ordersItem.getMediaId()+"");
            }

            log.debug("order is {}", JSON.toJSONString(orders));
        }
        // The product id comes from the copied sku properties; a blank id skips the product check.
        if(StrUtil.isNotBlank(dyOrderItem.getProductId())){
            handleProduct(dyOrderItem.getProductId(), companyStoreHead, accessToken);
        }
        return dyOrderItem;
    }


    private void handleProduct(String productId, CompanyStoreHead companyStoreHead, AccessToken accessToken) {
       // Pulls the product only when no row exists for this product id and account, so each
       // product is fetched at most once per account here.
       if(0 == dyShopProductService.count(Wrappers.<DyShopProduct>lambdaQuery()
                .eq(DyShopProduct::getProductId, productId)
                .eq(DyShopProduct::getElsAccount, companyStoreHead.getElsAccount()))){

           dyShopProductService.pullById(productId,companyStoreHead, accessToken);
       }
    }
}
