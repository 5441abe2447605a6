/*
 * Fetches a page of contract heads from the contract RPC service, which returns untyped JSON, and
 * rebuilds it as a typed MyBatis-Plus page. The page metadata is copied across as bean properties,
 * then the records are converted element by element into PurchaseContractHeadDTO objects.
 */
package com.selbelor.modules.finance.rpc.service.impl;

import org.springframework.context.annotation.Lazy;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.modules.contract.dto.PurchaseContractHeadDTO;
import com.selbelor.modules.contract.service.PurchaseContractHeadRpcService;
import com.selbelor.modules.finance.rpc.FinanceInvokeContractRpcService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FinanceInvokeContractSingleRpcServiceImpl implements FinanceInvokeContractRpcService {
    @Lazy
    @Resource
    private PurchaseContractHeadRpcService purchaseContractHeadRpcService;

    @Override
    public IPage<PurchaseContractHeadDTO> listContractItem(Integer pageNo, Integer pageSize, String elsAccount, String toElsAccount, String company, String purchaseOrg, String payWay, String paymentClause, String keyword, String currency) {
        // If this call returns null, the toJSONString call on the next line throws a
        // NullPointerException.
        JSONObject jsonObject = purchaseContractHeadRpcService.listContractItem(pageNo, pageSize, elsAccount, toElsAccount, company, purchaseOrg, payWay, paymentClause, keyword, currency);
        // Round-trips through a JSON string so fastjson can bind the fields into a Page; its
        // records come back as generic JSON objects, not DTOs.
        Page page = JSON.parseObject(jsonObject.toJSONString(), Page.class);
        Page<PurchaseContractHeadDTO> resultPage = new Page<>();
        // Copies total, size, current and the raw records list; the records are replaced below
        // only when non-empty, so an empty page keeps the copied list.
        BeanUtils.copyProperties(page, resultPage);
        if (!CollectionUtils.isEmpty(page.getRecords())) {
            // Serialising the records and parsing them again as an array turns each generic object
            // into a PurchaseContractHeadDTO.
            List<PurchaseContractHeadDTO> list = JSON.parseArray(JSON.toJSONString(page.getRecords()), PurchaseContractHeadDTO.class);
            resultPage.setRecords(list);
        }
        return resultPage;
    }
}
