package com.selbelor.modules.delivery.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.delivery.api.dto.PurchaseDeliveryItemDTO;
import com.selbelor.modules.delivery.api.service.DeliveryItemRpcService;
import com.selbelor.modules.delivery.entity.PurchaseDeliveryItem;
import com.selbelor.modules.delivery.mapper.PurchaseDeliveryItemMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * The delivery note lines of the tenant by their source: a line made from a delivery notice carries the
 * notice as its source document, one made from an order delivery plan carries the plan as its source line.
 */
@Service("purchaseDeliveryItemRpcService")
public class DeliveryItemRpcServiceImpl implements DeliveryItemRpcService {

    @Resource
    private PurchaseDeliveryItemMapper purchaseDeliveryItemMapper;

    /**
     * The lines whose source document or source line is one of the ids.
     */
    @Override
    public List<PurchaseDeliveryItemDTO> selectDeliveryItemList(List<String> sourceIds) {
        // Returns early for null or empty ids, since the IN conditions below need at least one
        // value.
        if (CollectionUtils.isEmpty(sourceIds)) {
            return new ArrayList<>();
        }
        QueryWrapper<PurchaseDeliveryItem> wrapper = new QueryWrapper<>();
        // The OR sits inside and(...) so it stays one bracketed condition beside any other
        // conditions on the query.
        wrapper.and(w -> w.in("source_id", sourceIds).or().in("source_item_id", sourceIds)).orderByAsc("head_id", "item_number");
        return purchaseDeliveryItemMapper.selectList(wrapper).stream().map(item -> {
            PurchaseDeliveryItemDTO dto = new PurchaseDeliveryItemDTO();
            // Copies by matching property names. Entity properties absent from the DTO are
            // dropped.
            BeanUtils.copyProperties(item, dto);
            return dto;
        }).collect(Collectors.toList());
    }
}
