package com.selbelor.modules.order.api.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.modules.entity.PurchaseOrderHeadDTO;
import com.selbelor.modules.extend.api.dto.PurchaseOrderHeadExtendDTO;
import com.selbelor.modules.extend.api.service.order.PurchaseOrderHeadExtendRpcService;
import com.selbelor.modules.order.mapper.PurchaseOrderHeadRecordMapper;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * The orders made from purchase requests: each head gets an id and, when it has none, the next
 * number of the purchase order code rule, and is kept in purchase_order_head; the heads come back
 * with them. The order lines go on with the head to the order module, which keeps them.
 */
@Service
public class PurchaseOrderHeadExtendBeanServiceImpl implements PurchaseOrderHeadExtendRpcService {

    @Resource
    private PurchaseOrderHeadRecordMapper purchaseOrderHeadRecordMapper;

    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;

    @Override
    public List<PurchaseOrderHeadExtendDTO> requestToCreateOrder(List<PurchaseOrderHeadExtendDTO> orderHeadList) {
        List<PurchaseOrderHeadExtendDTO> result = new ArrayList<>();
        for (PurchaseOrderHeadExtendDTO orderHead : orderHeadList) {
            PurchaseOrderHeadDTO head = new PurchaseOrderHeadDTO();
            BeanUtils.copyProperties(orderHead, head);
            head.setId(IdWorker.getIdStr());
            if (StringUtils.isBlank(head.getOrderNumber())) {
                head.setOrderNumber(invokeBaseRpcService.getNextCode("purchaseOrder", head));
            }
            purchaseOrderHeadRecordMapper.insert(head);
            orderHead.setId(head.getId());
            orderHead.setOrderNumber(head.getOrderNumber());
            result.add(orderHead);
        }
        return result;
    }

    @Override
    public List<PurchaseOrderHeadExtendDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumberList) {
        List<PurchaseOrderHeadExtendDTO> result = new ArrayList<>();
        if (orderNumberList == null || orderNumberList.isEmpty()) {
            return result;
        }
        for (PurchaseOrderHeadDTO head : purchaseOrderHeadRecordMapper.selectList(new QueryWrapper<PurchaseOrderHeadDTO>().in("order_number", orderNumberList))) {
            PurchaseOrderHeadExtendDTO dto = new PurchaseOrderHeadExtendDTO();
            BeanUtils.copyProperties(head, dto);
            result.add(dto);
        }
        return result;
    }
}
