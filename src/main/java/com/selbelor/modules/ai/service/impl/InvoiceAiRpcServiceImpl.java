/*
 * Serves purchase invoices to an RPC caller as strings via PurchaseInvoiceService. The paged
 * search mirrors the other AI services: tenant account on the probe, keyword in the parameter map,
 * permission setup for "invoice", newest first, dictionary translation, then key replacement under
 * "PurchaseInvoiceHead". The detail lookup accepts any of three identifiers. Unlike the cost and
 * payment lookups, a single match is returned as the raw entity serialized by fastjson, without
 * dictionary translation or template re-keying.
 */
package com.selbelor.modules.ai.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.service.InvoiceAiRpcService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class InvoiceAiRpcServiceImpl implements InvoiceAiRpcService {

    /**
     * Provides page and list reads over invoice heads; injected by Spring.
     */
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseInvoice param = new PurchaseInvoice();
        // Only the tenant account is set on the probe; the keyword rides in the parameter map.
        param.setElsAccount(TenantContext.getTenant());
        Map<String,String[]> parameterMap = new HashMap<>();
        // The keyword is wrapped as a one-element String array to fit the request-parameter-shaped
        // map.
        parameterMap.put("keyWord",new String[]{keyWord});
        // The permission setup for "invoice" is called with the login user before the wrapper is
        // generated.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "invoice");
        QueryWrapper<PurchaseInvoice> queryWrapper = QueryGenerator.initQueryWrapper(param,parameterMap);
        Page<PurchaseInvoice> page = new Page<PurchaseInvoice>(pageNo, pageSize);
        // Sorted by creation time descending, so pageNo 1 with pageSize 20 yields the twenty
        // newest matching invoices.
        queryWrapper.lambda().orderByDesc(PurchaseInvoice::getCreateTime);
        IPage<PurchaseInvoice> pageList = purchaseInvoiceService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // The Result wrapper is a throwaway argument for the aspect; pageList is what is
        // serialized next.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The key replacement receives the page JSON, the login user's id and
        // "PurchaseInvoiceHead", and its string is returned.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseInvoiceHead");
    }

    @Override
    public String queryDetail(String reconciliationNumber, String invoiceNumber, String invoiceNo) {
        // All three identifiers must be blank (null, empty or whitespace) for this prompt. Any one
        // of them is enough to run the query.
        if(StrUtil.isBlank(reconciliationNumber) && StrUtil.isBlank(invoiceNo) && StrUtil.isBlank(invoiceNumber)){
            return "对账单号、发票单号至少传入一个！";
        }
        // The three identifiers are set on a fresh probe and combined with an empty parameter map,
        // so no keyword input is used.
        PurchaseInvoice param = new PurchaseInvoice();
        param.setReconciliationNumber(reconciliationNumber);
        param.setInvoiceNumber(invoiceNumber);
        param.setInvoiceNo(invoiceNo);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "invoice");
        QueryWrapper<PurchaseInvoice> queryWrapper = QueryGenerator.initQueryWrapper(param,new HashMap<>());
        List<PurchaseInvoice> headList = purchaseInvoiceService.list(queryWrapper);
        // With several matches the caller is shown reconciliation-number and invoice-no pairs to
        // narrow the next request.
        if (headList.size() > 1 ){
            //取出对账单号和发票号准备输出
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseInvoice::getReconciliationNumber,PurchaseInvoice::getInvoiceNo, (key1, key2) -> key1));
            // In the map above, keys are reconciliation numbers, so several invoices under one
            // reconciliation collapse to the first. Invoices I1 and I2 on R1 print as {R1=I1}.
            return "查询到多条发票数据，请明确一下入参，查到数据如下："+headMap.toString();
        } else if (headList.size() == 1) {
            //查到一条数据时直接返回该发票信息
            PurchaseInvoice head = headList.get(0);
            // The list row itself is serialized with fastjson, so the JSON keys are the entity's
            // own property names.
            return JSON.toJSONString(head);
        }else{
            //没查到数据
            return "未查到相关发票数据";
        }
    }

}
