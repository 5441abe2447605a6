/*
 * Bridges finance-side order queries to the order module's head and item RPC services. Each paged
 * call gets a JSON object back, re-serializes it into a raw Page, copies the paging fields onto a
 * fresh typed Page, then re-parses the records into DTOs. Item pages also get their tax filled in
 * from price and net price. The two lookups by order number pass straight through. Both services
 * are injected lazily, so each is resolved on first use rather than when this bean is built.
 */
package com.selbelor.modules.finance.rpc.service.impl;

import org.springframework.context.annotation.Lazy;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.finance.rpc.FinanceInvokeOrderRpcService;
import com.selbelor.modules.order.api.dto.PurchaseOrderHeadDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderItemDTO;
import com.selbelor.modules.order.api.service.PurchaseOrderHeadRpcService;
import com.selbelor.modules.order.api.service.PurchaseOrderItemRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Adapts the order services' JSON results into typed pages and lists.
 */
@Service
public class FinanceInvokeOrderSingleRpcServiceImpl implements FinanceInvokeOrderRpcService {
    @Lazy
    @Resource
    private PurchaseOrderItemRpcService purchaseOrderItemRpcService;
    @Lazy
    @Resource
    private PurchaseOrderHeadRpcService purchaseOrderHeadRpcService;


    @Override
    public IPage<PurchaseOrderItemDTO> listOrderItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword) {
        // Every filter is forwarded in the same order to the item service; no filtering or
        // validation happens here.
        JSONObject jsonObject = purchaseOrderItemRpcService.listOrderItem(pageNo, pageSize, elsAccount, toElsAccount, company, purchaseOrg, payWay, paymentClause, keyword);
        // The page is parsed raw, so its records are untyped JSON until re-parsed as DTOs below.
        Page page = JSON.parseObject(jsonObject.toJSONString(), Page.class);
        Page<PurchaseOrderItemDTO> resultPage = new Page<>();
        BeanUtils.copyProperties(page, resultPage);
        // An empty or null record list skips conversion and tax filling entirely.
        if (!CollectionUtils.isEmpty(page.getRecords())) {
            // Records are written back to a JSON string so fastjson can bind each untyped map onto
            // the DTO's fields by name.
            List<PurchaseOrderItemDTO> list = JSON.parseArray(JSON.toJSONString(page.getRecords()), PurchaseOrderItemDTO.class);
            for (PurchaseOrderItemDTO purchaseOrderItemDTO : list) {
                // Tax is derived as price minus net price, e.g. 113.00 - 100.00 = 13.00; items
                // missing either value keep their incoming tax.
                if(purchaseOrderItemDTO.getPrice() != null
                        && purchaseOrderItemDTO.getNetPrice() != null)
                    purchaseOrderItemDTO.setTax(purchaseOrderItemDTO.getPrice().subtract(purchaseOrderItemDTO.getNetPrice()));
            }
            resultPage.setRecords(list);
        }
        return resultPage;
    }

    @Override
    public List<PurchaseOrderHeadDTO> listPurchaseOrderHeadByOrderNumber(List<String> orderNumbers) {
        // Returns the order service's list as is, with no conversion or tax derivation.
        return purchaseOrderHeadRpcService.listPurchaseOrderHeadByOrderNumber(orderNumbers);
    }

    @Override
    public List<PurchaseOrderItemDTO> listPurchaseOrderItemByOrderNumber(List<String> orderNumbers) {
        // Items come back unchanged, so their tax is not recomputed as it is in listOrderItem.
        return purchaseOrderItemRpcService.listPurchaseOrderItemByOrderNumber(orderNumbers);
    }

    @Override
    public IPage<PurchaseOrderHeadDTO> listOrderHead(PurchaseOrderHeadDTO queryDto, Integer pageNo, Integer pageSize) {
        // Unlike listOrderItem, records are converted without an emptiness check and no tax is
        // derived.
        JSONObject result = purchaseOrderHeadRpcService.listOrderHead(queryDto,pageNo,pageSize);
        Page page = JSON.parseObject(result.toJSONString(), Page.class);
        Page<PurchaseOrderHeadDTO> resultPage = new Page<>();
        BeanUtils.copyProperties(page, resultPage);
        // Uses the same JSON round trip as listOrderItem to bind the untyped head records to
        // PurchaseOrderHeadDTO.
        List<PurchaseOrderHeadDTO> purchaseOrderHeadDTOList = JSON.parseArray(JSON.toJSONString(page.getRecords()), PurchaseOrderHeadDTO.class);
        resultPage.setRecords(purchaseOrderHeadDTOList);
        return resultPage;
    }
}
