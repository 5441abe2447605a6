package com.selbelor.modules.order.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.order.api.dto.DeliveryOrderAddressDTO;
import com.selbelor.modules.order.api.service.PurchaseDeliveryAndOrderAddressRpcService;
import com.selbelor.modules.order.entity.PurchaseDeliveryOrderAddress;
import com.selbelor.modules.order.mapper.PurchaseDeliveryOrderAddressMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The delivery addresses of the organisations (factories) of an account.
 */
@RpcService
public class PurchaseDeliveryAndOrderAddressRpcServiceImpl implements PurchaseDeliveryAndOrderAddressRpcService {

    @Resource
    private PurchaseDeliveryOrderAddressMapper purchaseDeliveryOrderAddressMapper;

    @Override
    public List<DeliveryOrderAddressDTO> getDeliveryOrderAddressByFactoryList(List<String> factoryList) {
        // No factories: return an empty list without querying, so the in condition is never built
        // empty.
        if (CollectionUtils.isEmpty(factoryList)) {
            return new ArrayList<>();
        }
        return toDtoList(purchaseDeliveryOrderAddressMapper.selectList(new QueryWrapper<PurchaseDeliveryOrderAddress>().in("organization_no", factoryList)));
    }

    @Override
    public List<DeliveryOrderAddressDTO> getAddress(String elsAccount) {
        return toDtoList(purchaseDeliveryOrderAddressMapper.selectList(new QueryWrapper<PurchaseDeliveryOrderAddress>().eq("els_account", elsAccount)));
    }

    private static List<DeliveryOrderAddressDTO> toDtoList(List<PurchaseDeliveryOrderAddress> list) {
        return list.stream().map(address -> {
            DeliveryOrderAddressDTO dto = new DeliveryOrderAddressDTO();
            // Copies properties by matching name, so organizationNo and address carry over only
            // where the entity has properties of those names.
            BeanUtils.copyProperties(address, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
