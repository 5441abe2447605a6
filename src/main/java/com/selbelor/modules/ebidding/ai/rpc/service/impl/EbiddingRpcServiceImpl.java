/*
 * Answers ebidding questions for an AI-facing RPC caller, always as a String. The String is either
 * a readable message for a problem or no-match case, or JSON whose keys have been renamed to
 * display labels. Each query method fills an entity with the filter values and registers the login
 * user's data-permission scope for a business type. It then builds a wrapper through
 * QueryGenerator, queries heads or items, runs dictionary translation and finally replaces the
 * keys. getPriceCompareResult also adds price history for the bid's materials, taken from the
 * price master data and order RPC services, to one combined JSON object.
 */
package com.selbelor.modules.ebidding.ai.rpc.service.impl;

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
import com.selbelor.modules.api.ai.service.EbiddingRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingHead;
import com.selbelor.modules.ebidding.entity.PurchaseEbiddingItem;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingHeadService;
import com.selbelor.modules.ebidding.service.PurchaseEbiddingItemService;
import com.selbelor.modules.ebidding.vo.PurchaseEbiddingHeadVO;
import com.selbelor.modules.order.ai.rpc.service.OrderAiRpcService;
import com.selbelor.modules.price.api.ai.service.PriceMasterDataAiRpcService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class EbiddingRpcServiceImpl implements EbiddingRpcService {

    @Autowired
    private PurchaseEbiddingHeadService purchaseEbiddingHeadService;

    @Autowired
    private PurchaseEbiddingItemService purchaseEbiddingItemService;

    @Override
    public String queryDetail(String ebiddingNumber, String ebiddingDesc) {
        // At least one of number and description must be non-blank; otherwise the caller gets a
        // prompt string and no query runs.
        if (StrUtil.isBlank(ebiddingNumber) && StrUtil.isBlank(ebiddingDesc)) {
            return "竞价单号竞价描述至少传入一个！";
        }
        PurchaseEbiddingHead param = new PurchaseEbiddingHead();
        param.setEbiddingNumber(ebiddingNumber);
        param.setEbiddingDesc(ebiddingDesc);
        // Sets the login user's data-permission scope for the "ebidding" business type before the
        // wrapper is built; every query method here keeps this order, each with its own business
        // type.
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "ebidding");
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEbiddingHead> headList = purchaseEbiddingHeadService.list(queryWrapper);
        // More than one match is not resolved: the caller is shown number-to-description pairs so
        // it can narrow the input.
        if (headList.size() > 1) {
            // When two heads share a number the merge function keeps the first description, so
            // heads E1/"a" and E1/"b" yield only {E1=a}.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseEbiddingHead::getEbiddingNumber,
                    PurchaseEbiddingHead::getEbiddingDesc, (key1, key2) -> key1));
            return "查询到多条竞价单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseEbiddingHead head = headList.get(0);
            // The single matching head is reloaded by id through queryById to get the VO that is
            // translated and labelled below.
            PurchaseEbiddingHeadVO headVO = purchaseEbiddingHeadService.queryById(head.getId());
            DictTranslateAspectParam translateAspectParam = new DictTranslateAspectParam();
            DictTranslateService dictFieldTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictFieldTranslateService.parseJson(headVO, translateAspectParam);
            // The template is located by the head's template account, number and version;
            // String.valueOf turns a null version into the text "null".
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "竞价单对应的业务模板不存在，无法展示！";
            }
            // The template-derived key labels are extended with fixed labels for the nested list
            // keys; put replaces any template entry with the same key.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("purchaseEbiddingItemList", "竞价行信息");
            keyMap.put("purchaseEbiddingItemHisList", "采购报价历史行列表");
            keyMap.put("purchaseEbiddingSupplierList", "参加采购竞价供应商列表");
            keyMap.put("purchaseAwardOpinionList", "授标意见列表");
            keyMap.put("probeResultList", "围标探测结果列表");
            keyMap.put("probeResult", "围标探测结果");
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when the query returned no rows.
        return "未查到相关竞价单数据";
    }

    @Override
    public String queryPageList(String keyWord, Integer pageNo, Integer pageSize) {
        // Restricts the page to the current tenant by setting elsAccount from TenantContext; the
        // keyword goes in separately as a request-style parameter.
        PurchaseEbiddingHead param = new PurchaseEbiddingHead();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        // A single-element array mimics an HTTP parameter map; a null keyword is stored as a
        // one-element array holding null.
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "ebidding");
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseEbiddingHead> page = new Page<>(pageNo, pageSize);
        // Newest heads come first by creation time, added after the generated conditions.
        queryWrapper.lambda().orderByDesc(PurchaseEbiddingHead::getCreateTime);
        IPage<PurchaseEbiddingHead> pageList = purchaseEbiddingHeadService.page(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        // The return value is discarded, so only the call's effect on the page records wrapped in
        // Result matters, since pageList is serialised right after.
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The page JSON keys are relabelled per login user id using the "purchaseEbiddingHead" key
        // set.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseEbiddingHead");
    }

    @Override
    public String queryPageItemList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseEbiddingItem param = new PurchaseEbiddingItem();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "ebiddingItem");
        QueryWrapper<PurchaseEbiddingItem> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        Page<PurchaseEbiddingItem> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseEbiddingItem::getCreateTime);
        IPage<PurchaseEbiddingItem> pageList = purchaseEbiddingItemService.itemPage(page, queryWrapper);
        DictTranslateAspect dictTranslateAspect = SpringContextUtils.getBean(DictTranslateAspect.class);
        dictTranslateAspect.dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseEbiddingItem");
    }

    /**
     * Unlike queryDetail, this takes only a number, uses the "enquiry" permission type and does
     * not reject multiple matches.
     */
    public String getPriceCompareResult(String ebiddingNumber) {
        PurchaseEbiddingHead param = new PurchaseEbiddingHead();
        param.setEbiddingNumber(ebiddingNumber);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "enquiry");
        QueryWrapper<PurchaseEbiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseEbiddingHead> headList = purchaseEbiddingHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            return "未查到相关竞价单数据！";
        }
        // Only the first matching head is used.
        PurchaseEbiddingHead head = headList.get(0);
        // Heads whose ebiddingStatus is one of "0" to "3" are refused before any further lookup.
        List<String> statusList = Arrays.asList("0", "1", "2", "3");
        if (statusList.contains(head.getEbiddingStatus())) {
            return "当前竞价单状态不允许比价！";
        }
        // Collects string entries under label keys: the bid's own labelled data and, when
        // materials exist, the master-data and order price history.
        JSONObject result = new JSONObject();

        PurchaseEbiddingHeadVO headVO = purchaseEbiddingHeadService.queryById(head.getId());
        DictTranslateAspectParam translateAspectParam = new DictTranslateAspectParam();
        DictTranslateService dictFieldTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject jsonObject = dictFieldTranslateService.parseJson(headVO, translateAspectParam);
        TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
        if (template == null) {
            return "竞价单对应的业务模板不存在，无法展示！";
        }
        Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
        // Unlike queryDetail, no extra labels for nested lists are added before the replacement.
        String currentQuotePrice = JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        result.put("当前竞价单供应商报价信息", currentQuotePrice);

        // Distinct non-blank material numbers of the head's items; items with A, A, blank and B
        // give [A, B].
        List<String> materialNumberList = headVO.getPurchaseEbiddingItemList().stream().filter(item ->
                StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseEbiddingItem::getMaterialNumber).distinct().toList();

        // Both price services are called only when at least one material number exists; otherwise
        // the result holds just the bid's own data.
        if (!materialNumberList.isEmpty()) {
            // Service implementations are resolved through SrmRpcUtil at call time rather than
            // injected.
            PriceMasterDataAiRpcService priceMasterDataAiRpcService = SrmRpcUtil.getExecuteServiceImpl(PriceMasterDataAiRpcService.class);
            String masterPrice = priceMasterDataAiRpcService.materialPriceQuery(materialNumberList);
            result.put("价格主数据物料历史价格", masterPrice);
            OrderAiRpcService orderAiRpcService = SrmRpcUtil.getExecuteServiceImpl(OrderAiRpcService.class);
            String orderPrice = orderAiRpcService.queryMaterialBuyPrice(materialNumberList);
            result.put("订单物料历史采购价格", orderPrice);
        }
        // Each value is already a string, so the nested results appear as JSON strings inside the
        // returned object.
        return result.toJSONString();
    }
}
