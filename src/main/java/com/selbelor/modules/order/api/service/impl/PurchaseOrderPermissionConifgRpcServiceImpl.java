package com.selbelor.modules.order.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.order.api.dto.PurchaseTransactionRecordsDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderPermissionConifgRpcService;
import com.selbelor.modules.order.entity.PurchaseOrderHead;
import com.selbelor.modules.order.entity.PurchaseOrderPermissionConfig;
import com.selbelor.modules.order.mapper.PurchaseOrderHeadMapper;
import com.selbelor.modules.order.mapper.PurchaseOrderPermissionConfigMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * The order permission configurations (purchase order organisation and delivery of a material
 * category in a factory) and the order records of a supplier.
 */
@RpcService
public class PurchaseOrderPermissionConifgRpcServiceImpl implements PurchaseOrderPermissionConifgRpcService {

    @Resource
    private PurchaseOrderPermissionConfigMapper purchaseOrderPermissionConfigMapper;

    @Resource
    private PurchaseOrderHeadMapper purchaseOrderHeadMapper;

    /**
     * The first configuration of the category in the factory, or null.
     */
    @Override
    public PurchaseOrderPermissionConfigDTO getOrderPermissionConfig(String cateCode, String factory) {
        List<PurchaseOrderPermissionConfig> configs = purchaseOrderPermissionConfigMapper.selectList(new QueryWrapper<PurchaseOrderPermissionConfig>()
                .eq("cate_code", cateCode).eq("purchase_factory", factory).orderByAsc("create_time"));
        return configs.isEmpty() ? null : toDto(configs.get(0));
    }

    /**
     * The configurations whose key, category and factory joined by "_", is among the keys; a
     * configuration of the whole factory has an empty category ("_factory").
     */
    @Override
    public List<PurchaseOrderPermissionConfigDTO> getOrderPermissionConfigList(List<String> orderPermissionConfigKeys) {
        if (CollectionUtils.isEmpty(orderPermissionConfigKeys)) {
            return new ArrayList<>();
        }
        // Null columns count as empty strings, so category "C1" in factory "F1" matches the key
        // "C1_F1". A factory-wide row with no category matches "_F1".
        return toDtoList(purchaseOrderPermissionConfigMapper.selectList(new QueryWrapper<PurchaseOrderPermissionConfig>()
                .in("concat(ifnull(cate_code, ''), '_', ifnull(purchase_factory, ''))", orderPermissionConfigKeys)));
    }

    /**
     * The orders placed with the supplier of the account, newest first.
     */
    @Override
    public List<PurchaseTransactionRecordsDTO> transcactionRecords(String elsAccount) {
        // elsAccount is matched as the supplier (to_els_account), not the purchaser.
        List<PurchaseOrderHead> heads = purchaseOrderHeadMapper.selectList(new QueryWrapper<PurchaseOrderHead>()
                .eq("to_els_account", elsAccount).orderByDesc("order_date"));
        List<PurchaseTransactionRecordsDTO> result = new ArrayList<>();
        for (PurchaseOrderHead head : heads) {
            PurchaseTransactionRecordsDTO record = new PurchaseTransactionRecordsDTO();
            // Only the fields named alike in the head and the record are copied.
            BeanUtils.copyProperties(head, record);
            result.add(record);
        }
        return result;
    }

    @Override
    public List<PurchaseOrderPermissionConfigDTO> getConfig(String elsAccount) {
        // Every configuration of the account, in no set order.
        return toDtoList(purchaseOrderPermissionConfigMapper.selectList(new QueryWrapper<PurchaseOrderPermissionConfig>().eq("els_account", elsAccount)));
    }

    private static PurchaseOrderPermissionConfigDTO toDto(PurchaseOrderPermissionConfig config) {
        // Callers pass configurations straight from the mapper, so none is null here.
        PurchaseOrderPermissionConfigDTO dto = new PurchaseOrderPermissionConfigDTO();
        BeanUtils.copyProperties(config, dto);
        return dto;
    }

    private static List<PurchaseOrderPermissionConfigDTO> toDtoList(List<PurchaseOrderPermissionConfig> configs) {
        return configs.stream().map(PurchaseOrderPermissionConifgRpcServiceImpl::toDto).collect(Collectors.toList());
    }
}
