package com.selbelor.modules.extend.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryHead;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryItem;
import com.selbelor.modules.delivery.mapper.PurchaseDeliveryHeadMapper;
import com.selbelor.modules.delivery.mapper.PurchaseDeliveryItemMapper;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryHeadExtDTO;
import com.selbelor.modules.extend.api.dto.PurchaseDeliveryItemExtDTO;
import com.selbelor.modules.extend.api.service.PurchaseDeliveryHeadExtRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import static com.selbelor.modules.extend.api.service.impl.PurchaseOrderExtRpcServiceImpl.copy;
import static com.selbelor.modules.order.api.service.impl.PurchaseOrderHeadRpcServiceImpl.inPurchaseAccount;

/**
 * The delivery note heads (with their business unit and material categories) and lines of the delivery
 * numbers that the performance source data read, of the purchase account when no tenant is set.
 */
@Service
public class PurchaseDeliveryHeadExtRpcServiceImpl implements PurchaseDeliveryHeadExtRpcService {

    @Resource
    private PurchaseDeliveryHeadMapper purchaseDeliveryHeadMapper;

    @Resource
    private PurchaseDeliveryItemMapper purchaseDeliveryItemMapper;

    @Override
    public List<PurchaseDeliveryHeadExtDTO> selectPurcherDeliveryHeadByDeliveryNumbers(List<String> deliveryNumberList) {
        // An empty or null list returns before any query and without switching account.
        if (CollectionUtils.isEmpty(deliveryNumberList)) {
            return new ArrayList<>();
        }
        // The read runs inside inPurchaseAccount. copy makes one new DTO per row by matching
        // property names.
        return inPurchaseAccount(() -> copy(purchaseDeliveryHeadMapper.selectList(new QueryWrapper<PurchaseDeliveryHead>()
                .in("delivery_number", deliveryNumberList)), PurchaseDeliveryHeadExtDTO::new));
    }

    @Override
    public List<PurchaseDeliveryItemExtDTO> selectPurcherDeliveryItemByDeliveryNumbers(List<String> deliveryNumberList) {
        // An empty or null list returns before any query and without switching account.
        if (CollectionUtils.isEmpty(deliveryNumberList)) {
            return new ArrayList<>();
        }
        // Ordered by delivery number, then line number, so each note's lines come together and in
        // order.
        return inPurchaseAccount(() -> copy(purchaseDeliveryItemMapper.selectList(new QueryWrapper<PurchaseDeliveryItem>()
                .in("delivery_number", deliveryNumberList).orderByAsc("delivery_number", "item_number")), PurchaseDeliveryItemExtDTO::new));
    }
}
