package com.selbelor.modules.pool.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.extend.store.dto.PurchaseUserCartDTO;
import com.selbelor.modules.pool.api.dto.PoolOrderHeadDTO;
import com.selbelor.modules.pool.api.service.PoolOrderHeadApiService;
import com.selbelor.modules.pool.entity.PoolOrderHead;
import com.selbelor.modules.pool.entity.PoolOrderItem;
import com.selbelor.modules.pool.mapper.PoolOrderHeadMapper;
import com.selbelor.modules.pool.mapper.PoolOrderItemMapper;
import com.selbelor.modules.product.api.dto.PurchaseProductInventoryDTO;
import com.selbelor.modules.product.api.service.PurchaseProductInventoryRpcService;
import com.selbelor.modules.product.mapper.PurchaseProductInventoryMapper;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.transaction.annotation.Transactional;

/**
 * The orders of the purchase pool (pool_order_head, pool_order_item). The order data of a cart holds
 * its lines under {@code itemList} (cart lines: product, stock id, price, count and the supplier of
 * the product); each supplier's lines become one pool order, numbered by the poolOrder code rule, and
 * each line takes its count from the product's stock. A stock that is not found or holds less than the
 * count stops the whole order data.
 */
@RpcService
public class PoolOrderHeadApiServiceImpl implements PoolOrderHeadApiService {

    /** Code type of the pool order numbers */
    public static final String POOL_ORDER_CODE_TYPE = "poolOrder";

    @Resource
    private PoolOrderHeadMapper poolOrderHeadMapper;

    @Resource
    private PoolOrderItemMapper poolOrderItemMapper;

    @Resource
    private PurchaseProductInventoryRpcService purchaseProductInventoryRpcService;

    @Resource
    private PurchaseProductInventoryMapper purchaseProductInventoryMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    /**
     * Any exception rolls back every order and stock deduction made so far, so one short line
     * voids the orders of all suppliers.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<PoolOrderHeadDTO> generatePoolOrder(JSONObject orderData) {
        List<PoolOrderHeadDTO> result = new ArrayList<>();
        // Null order data, or a missing or empty itemList, makes no order.
        JSONArray itemArray = orderData == null ? null : orderData.getJSONArray("itemList");
        if (itemArray == null || itemArray.isEmpty()) {
            return result;
        }
        // Insertion order keeps the suppliers, and so the result, in the order they first appear
        // in the cart.
        Map<String, List<PurchaseUserCartDTO>> linesBySupplier = new LinkedHashMap<>();
        for (PurchaseUserCartDTO line : itemArray.toJavaList(PurchaseUserCartDTO.class)) {
            // A null supplier account falls into the same group as an empty one, so such lines
            // share one order.
            linesBySupplier.computeIfAbsent(StringUtils.defaultString(line.getProductCreateByElesAccount()), k -> new ArrayList<>()).add(line);
        }
        for (List<PurchaseUserCartDTO> lines : linesBySupplier.values()) {
            PoolOrderHead head = new PoolOrderHead();
            // All lines of a group share one supplier, so the first line speaks for it.
            head.setToElsAccount(lines.get(0).getProductCreateByElesAccount());
            head.setSupplierName(lines.get(0).getProductCreateBy());
            head.setOrderStatus("0");
            // Drawn before the lines are built so that each item can carry the number.
            head.setOrderNumber(invokeBaseRpcService.getNextCode(POOL_ORDER_CODE_TYPE, head));
            List<PoolOrderItem> items = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (PurchaseUserCartDTO line : lines) {
                takeStock(line);
                PoolOrderItem item = new PoolOrderItem();
                item.setOrderNumber(head.getOrderNumber());
                // Numbers run 1, 2, 3 within each order.
                item.setItemNumber(String.valueOf(items.size() + 1));
                item.setProductId(line.getProductId());
                item.setProductName(line.getProductName());
                item.setProductInventoryId(line.getProductInventoryId());
                item.setProductPrice(line.getProductPrice());
                item.setProductCount(line.getProductCount());
                // Unpriced lines keep a null amount and add nothing: a line of 10 x 3 and an
                // unpriced line give a total of 30.
                if (line.getProductPrice() != null) {
                    item.setAmount(line.getProductPrice().multiply(line.getProductCount()));
                    total = total.add(item.getAmount());
                }
                items.add(item);
            }
            head.setTotalAmount(total);
            // Inserted first so that the id read back from the head can go on the items.
            poolOrderHeadMapper.insert(head);
            for (PoolOrderItem item : items) {
                item.setHeadId(head.getId());
                poolOrderItemMapper.insert(item);
            }
            PoolOrderHeadDTO dto = new PoolOrderHeadDTO();
            dto.setId(head.getId());
            dto.setElsAccount(head.getElsAccount());
            dto.setOrderNumber(head.getOrderNumber());
            result.add(dto);
        }
        return result;
    }

    /** Takes the count of a cart line from the stock of its product */
    private void takeStock(PurchaseUserCartDTO line) {
        // A blank stock id fails the same way as a stock that is not found.
        PurchaseProductInventoryDTO inventory = StringUtils.isBlank(line.getProductInventoryId()) ? null
                : purchaseProductInventoryRpcService.getById(line.getProductInventoryId());
        if (inventory == null) {
            throw new ELSBootException(I18nUtil.translate("i18n_alert_GMVHLVWVImW_e432dcbe", "库存信息为空，请检查！"));
        }
        // A missing count deducts zero.
        BigDecimal count = line.getProductCount() == null ? BigDecimal.ZERO : line.getProductCount();
        // No updated row is taken as a shortfall, and it stops the whole order data.
        if (purchaseProductInventoryMapper.deductQuantity(inventory.getId(), count) == 0) {
            // The quantity shown is the one read before the deduction was tried.
            throw new ELSBootException("商品[" + line.getProductName() + "]库存不足，当前库存" + inventory.getInventoryQuantity() + "，下单数量" + count);
        }
    }
}
