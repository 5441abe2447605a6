package com.selbelor.modules.delivery.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryHeadDTO;
import com.selbelor.modules.delivery.api.service.PurchaseDeliveryHeadRpcService;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryHead;
import com.selbelor.modules.delivery.mapper.PurchaseDeliveryHeadMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The delivery note heads of the tenant, by id and by delivery number.
 */
@Service
public class PurchaseDeliveryHeadRpcServiceImpl implements PurchaseDeliveryHeadRpcService {

    @Resource
    private PurchaseDeliveryHeadMapper purchaseDeliveryHeadMapper;

    @Override
    public List<PurchaseDeliveryHeadDTO> selectPurcherDeliveryHeadByBatchIds(List<String> headIds) {
        // Null or empty ids return an empty list without a query.
        if (CollectionUtils.isEmpty(headIds)) {
            return new ArrayList<>();
        }
        // Ids with no row are absent from the result.
        return toDtoList(purchaseDeliveryHeadMapper.selectBatchIds(headIds));
    }

    /**
     * The delivery notes of the number, with the supplier that delivered them.
     */
    @Override
    public List<PurchaseDeliveryHeadDTO> getDeliverySupplier(String deliveryNumber) {
        // A blank number returns nothing rather than matching heads that have no number.
        if (StringUtils.isBlank(deliveryNumber)) {
            return new ArrayList<>();
        }
        // A list, because one delivery number can belong to several heads.
        return toDtoList(purchaseDeliveryHeadMapper.selectList(new QueryWrapper<PurchaseDeliveryHead>().eq("delivery_number", deliveryNumber)));
    }

    private static List<PurchaseDeliveryHeadDTO> toDtoList(List<PurchaseDeliveryHead> heads) {
        return heads.stream().map(head -> {
            PurchaseDeliveryHeadDTO dto = new PurchaseDeliveryHeadDTO();
            // The supplier fields are copied from head properties of the same name.
            BeanUtils.copyProperties(head, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
