/*
 * Answers enquiry questions for an AI-facing RPC interface and always returns text: either a
 * readable message or JSON whose keys have been relabelled. Each query first applies the logged-in
 * user's data permission for the enquiry or enquiry-item business type. It then builds its filter
 * through QueryGenerator from an example entity. Detail and price-compare results pass the head's
 * detail view through dictionary translation and then through the key mapping of the business
 * template the head names. Page lists are relabelled per user and list code. The price comparison
 * also adds historical prices fetched from the price master-data and order RPC services.
 */
package com.selbelor.modules.enquiry.ai.rpc.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.DictTranslateAspect;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.api.ai.service.EnquiryRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryHead;
import com.selbelor.modules.enquiry.entity.PurchaseEnquiryItem;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryHeadService;
import com.selbelor.modules.enquiry.service.PurchaseEnquiryItemService;
import com.selbelor.modules.enquiry.vo.PurchaseEnquiryHeadVO;
import com.selbelor.modules.order.ai.rpc.service.OrderAiRpcService;
import com.selbelor.modules.price.api.ai.service.PriceMasterDataAiRpcService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class EnquiryRpcServiceImpl implements EnquiryRpcService {

    @Autowired
    private PurchaseEnquiryHeadService purchaseEnquiryHeadService;

    @Autowired
    private PurchaseEnquiryItemService purchaseEnquiryItemService;

    @Override
    public String queryDetail(String enquiryNumber, String enquiryDesc) {
        // Both values blank is answered with a message rather than an exception; a single
        // non-blank value is enough to run the query.
        if(StrUtil.isBlank(enquiryNumber) && StrUtil.isBlank(enquiryDesc)){
            return "询价单号询价描述至少传入一个！";
        }
        PurchaseEnquiryHead param = new PurchaseEnquiryHead();
        param.setEnquiryNumber(enquiryNumber);
        param.setEnquiryDesc(enquiryDesc);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "enquiry");
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEnquiryHead> headList = purchaseEnquiryHeadService.list(queryWrapper);
        // More than one match returns a listing of number and description so the caller can narrow
        // the request. When two heads share an enquiry number, the merge function keeps the first
        // description. For example, two heads numbered E1 yield one E1 entry.
        if (headList.size() > 1){
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseEnquiryHead::getEnquiryNumber, PurchaseEnquiryHead::getEnquiryDesc, (key1, key2) -> key1));
            return "查询到多条询价单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        }
        if (headList.size() == 1){
            PurchaseEnquiryHead head = headList.get(0);
            PurchaseEnquiryHeadVO headVO = purchaseEnquiryHeadService.queryDetailById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "询价单对应的业务模板不存在，无法展示！";
            }
            // The two probe-result entries are put into the map after the template mapping is
            // parsed, so they override any label the template gives for those keys.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("probeResultList","围标探测结果列表");
            keyMap.put("probeResult","围标探测结果");
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when the query found no head at all.
        return "未查到相关询价单数据";
    }

    /**
     * Restricts the page to the current tenant's account and passes keyWord only through the
     * parameter map. How the keyword filters is therefore decided by QueryGenerator's handling of
     * that key.
     */
    @Override
    public String queryPageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseEnquiryHead param = new PurchaseEnquiryHead();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "enquiry");
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // The create-time ordering is added after the wrapper is generated, so heads come newest
        // first. For example, pageNo 2 with pageSize 10 returns the 11th to 20th newest heads the
        // user may see.
        Page<PurchaseEnquiryHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseEnquiryHead::getCreateTime);
        IPage<PurchaseEnquiryHead> pageList = purchaseEnquiryHeadService.page(page, queryWrapper);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Keys are relabelled using both the logged-in user's id and the list code, so the labels
        // can differ per user and per list.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseEnquiryList");
    }

    /**
     * Mirrors queryPageList over enquiry items, using the enquiryItem permission type and the
     * PurchaseEnquiryItemList code; changes to one usually belong in the other.
     */
    @Override
    public String queryPageItemList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseEnquiryItem param = new PurchaseEnquiryItem();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "enquiryItem");
        QueryWrapper<PurchaseEnquiryItem> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseEnquiryItem> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseEnquiryItem::getCreateTime);
        IPage<PurchaseEnquiryItem> pageList = purchaseEnquiryItemService.page(page, queryWrapper);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseEnquiryItemList");
    }

    /**
     * Only the first head matching the number is used, even if the query returns several.
     */
    public String getPriceCompareResult(String enquiryNumber) {
        PurchaseEnquiryHead param = new PurchaseEnquiryHead();
        param.setEnquiryNumber(enquiryNumber);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "enquiry");
        QueryWrapper<PurchaseEnquiryHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEnquiryHead> headList = purchaseEnquiryHeadService.list(queryWrapper);
        if (headList.isEmpty()){
            return "未查到相关询价单数据！";
        }
        PurchaseEnquiryHead head = headList.get(0);
        // 1、获取当前询价单的供应商报价信息
        List<String> statusList = Arrays.asList("0","1","3","10","12","13","14");
        // Heads whose status is one of the listed codes are refused before any detail or template
        // is loaded.
        if (statusList.contains(head.getEnquiryStatus())){
            return "当前询价单状态不允许比价！";
        }
        // Every section put into result is a string. toJSONString therefore embeds each one as a
        // quoted string value, not as a nested object.
        JSONObject result = new JSONObject();
        PurchaseEnquiryHeadVO headVO = purchaseEnquiryHeadService.queryDetailById(head.getId());
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
        TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
        if (template == null) {
            return "询价单对应的业务模板不存在，无法展示！";
        }
        Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
        String currentQuotePrice = JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        result.put("当前询价单供应商报价信息", currentQuotePrice);
        // 2、获取询价单详细信息的物料信息，对比历史价格,按照物料维度筛选并去重
        List<String> materialNumberList = headVO.getPurchaseEnquiryItemList().stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEnquiryItem::getMaterialNumber).distinct().toList();
        // Material numbers come from the detail's item list, skipping blanks and keeping each
        // once; for example, items A, A, blank and B give [A, B]. With no material numbers the
        // result holds only the current-quote section.
        if (!materialNumberList.isEmpty()){
            // 3、查询价格主数据物料历史价格信息
            String masterPrice = SrmRpcUtil.getExecuteServiceImpl(PriceMasterDataAiRpcService.class).materialPriceQuery(materialNumberList);
            // Both history lookups receive the same deduplicated list, and each answer is stored
            // exactly as returned.
            result.put("价格主数据物料历史价格", masterPrice);
            // 4、查询订单物料历史采购价格信息
            String orderPrice = SrmRpcUtil.getExecuteServiceImpl(OrderAiRpcService.class).queryMaterialBuyPrice(materialNumberList);
            result.put("订单物料历史采购价格", orderPrice);
        }
        // 5、返回比价结果
        return result.toJSONString();
    }
}
