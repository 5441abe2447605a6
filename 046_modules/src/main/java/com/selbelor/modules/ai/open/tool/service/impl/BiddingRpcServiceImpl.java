/*
 * Exposes bidding documents and bidding projects to AI tools as text or paged results, scoped by
 * the current user's data permissions. The single and multi detail methods share one flow. Each
 * filters heads by the given fields, asks the caller to narrow the input when more than one head
 * matches, and otherwise loads the full view object. It then translates dictionary values and
 * renames JSON keys using the document's business template. The page-list methods build a wrapper
 * from the tool's query conditions and hand the page to AiResultUtil. The price comparison method
 * combines the current quotation detail with material price history fetched from two other RPC
 * services.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.AiResultUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.BiddingRpcService;
import com.selbelor.modules.ai.open.tool.service.PriceMasterDataAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.bidding.entity.PurchaseBiddingHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingItem;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectHead;
import com.selbelor.modules.bidding.entity.PurchaseBiddingProjectSubpackage;
import com.selbelor.modules.bidding.service.PurchaseBiddingHeadService;
import com.selbelor.modules.bidding.service.PurchaseBiddingProjectHeadService;
import com.selbelor.modules.bidding.vo.PurchaseBiddingHeadVO;
import com.selbelor.modules.bidding.vo.PurchaseBiddingProjectHeadVO;
import com.selbelor.modules.order.ai.rpc.service.OrderAiRpcService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 *  招标单 RPC 实现类
 *
 */
@RpcService
public class BiddingRpcServiceImpl implements BiddingRpcService {

    /**
     * Used for bidding heads and also for the project subpackage page query.
     */
    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    /**
     * Used only for project detail lookups.
     */
    @Autowired
    private PurchaseBiddingProjectHeadService purchaseBiddingProjectHeadService;


    @Override
    public String querySingleDetail(String biddingNumber, String biddingDesc) {
        // Either field alone is enough; a blank one is left on the filter entity, and its effect
        // on the query is decided by QueryGenerator.
        if (StrUtil.isBlank(biddingNumber) && StrUtil.isBlank(biddingDesc)) {
            return "招标单号招标描述至少传入一个！";
        }
        PurchaseBiddingHead param = new PurchaseBiddingHead();
        param.setBiddingNumber(biddingNumber);
        param.setBiddingDesc(biddingDesc);
        // 查询当前用户数据权限
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "bidding");
        // An empty parameter map means only the non-null fields set on the entity above drive the
        // conditions.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseBiddingHead> headList = this.purchaseBiddingHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // The merge function keeps the first description when two rows share a bidding number,
            // so duplicates give one map entry instead of an exception.
            Map<String, String> headMap = headList.stream().collect(Collectors
                    .toMap(PurchaseBiddingHead::getBiddingNumber, PurchaseBiddingHead::getBiddingDesc, (key1, key2) -> key1));
            return "查询到多条招标单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseBiddingHead head = headList.get(0);
            // The list row is only used for its id and template fields; the view object loaded
            // here carries the nested lists that the key mapping below names.
            PurchaseBiddingHeadVO headVO = this.purchaseBiddingHeadService.queryDataById(head.getId());
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());

            // The template version is turned into a string, so a null version becomes the text
            // "null" rather than failing here.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "招标单对应的业务模板不存在，无法展示！";
            }
            // The mapping comes from the template and is then extended with labels for the nested
            // list keys that the template does not map here.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("purchaseBiddingItemList", "招标行信息");
            keyMap.put("biddingSupplierList", "供应商信息");
            keyMap.put("purchaseBiddingSpecialistList", "评标专家");

            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        return "未查到相关招标单数据";
    }

    /**
     * Unlike the detail lookup, this method does not require any input; with no conditions it
     * returns every bidding-type head the user may see.
     */
    @Override
    public Object querySinglePageList(JSONObject requestParam, JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        PurchaseBiddingHead param = new PurchaseBiddingHead();
        // Limits the filter entity to the current tenant before the tool conditions are added.
        param.setElsAccount(TenantContext.getTenant());
        // Converts the AI query condition array into the request-style parameter map that
        // QueryGenerator expects.
        Map<String, String[]> parameterMap = com.selbelor.modules.ai.util.JsonKeyReplaceUtil.getParameterMap(queryCondition);
        // 查询当前用户数据权限
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "bidding");
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // Keeps plain bidding documents only, so project-created heads appear in the project page
        // list instead.
        queryWrapper.eq("create_type", "bidding");
        // For example, pageNo 2 with pageSize 10 returns rows 11 to 20 of the newest-first
        // ordering added next.
        Page<PurchaseBiddingHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(PurchaseBiddingHead::getCreateTime);
        IPage<PurchaseBiddingHead> pageList = this.purchaseBiddingHeadService.page(page, queryWrapper);

        // The entity name tells the result builder which field set to describe for this page.
        return AiResultUtil.buildResultObject(pageList, requestParam, "PurchaseBiddingHead");
    }

    /**
     * Same flow as the single-document detail, but against project heads with the "biddingProject"
     * permission type.
     */
    @Override
    public String queryMultiDetail(String projectName, String projectNumber) {
        if (StrUtil.isBlank(projectName) && StrUtil.isBlank(projectNumber)) {
            return "招标单号招标描述至少传入一个！";
        }
        PurchaseBiddingProjectHead param = new PurchaseBiddingProjectHead();
        param.setProjectName(projectName);
        param.setProjectNumber(projectNumber);
        // 查询当前用户数据权限
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "biddingProject");
        QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseBiddingProjectHead> headList = this.purchaseBiddingProjectHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            Map<String, String> headMap = headList.stream().collect(Collectors
                    .toMap(PurchaseBiddingProjectHead::getBiddingNumber, PurchaseBiddingProjectHead::getBiddingDesc, (key1, key2) -> key1));
            return "查询到多条招标单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseBiddingProjectHead head = headList.get(0);
            PurchaseBiddingProjectHeadVO headVO = this.purchaseBiddingProjectHeadService.queryDataById(head.getId());
            DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
            JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());

            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "招标单对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // Project JSON holds subpackages and their lines under these keys, so they get
            // subpackage labels rather than the line and supplier labels used for single
            // documents.
            keyMap.put("purchaseBiddingHeadList", "分包信息");
            keyMap.put("purchaseBiddingItemList", "分包明细");
            keyMap.put("purchaseBiddingSpecialistList", "评标专家");

            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        return "未查到相关招标单数据";
    }

    /**
     * Pages over project subpackages rather than project heads, through a custom head-service
     * query that receives both the entity and the wrapper.
     */
    @Override
    public Object queryMultiPageList(JSONObject requestParam, JSONArray queryCondition, Integer pageNo, Integer pageSize) {
        PurchaseBiddingProjectSubpackage param = new PurchaseBiddingProjectSubpackage();
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = com.selbelor.modules.ai.util.JsonKeyReplaceUtil.getParameterMap(queryCondition);
        // 查询当前用户数据权限
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "biddingProject");
        QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // Column names carry the "subpackage." prefix, so they must match the alias used by the
        // custom page query.
        queryWrapper.eq("subpackage.create_type", "project");
        // Soft-deleted rows are filtered explicitly here, since this wrapper feeds a hand-written
        // query.
        queryWrapper.eq("subpackage.is_deleted", "0");
        queryWrapper.orderByDesc("subpackage.create_time");
        Page<PurchaseBiddingProjectSubpackage> page = new Page<>(pageNo, pageSize);
        IPage<PurchaseBiddingProjectSubpackage> pageList = this.purchaseBiddingHeadService.queryProjectSubpackagePageList(page, param, queryWrapper);
        return AiResultUtil.buildResultObject(pageList, requestParam, "PurchaseBiddingProjectHead");
    }

    /**
     * Builds a JSON string with the current supplier quotations and, when the lines carry material
     * numbers, the master price history and order price history for those materials.
     */
    public String getPriceCompareResult(String biddingNumber) {
        PurchaseBiddingHead param = new PurchaseBiddingHead();
        param.setBiddingNumber(biddingNumber);
        // 查询当前用户数据权限
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "bidding");
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseBiddingHead> headList = this.purchaseBiddingHeadService.list(queryWrapper);
        // Only the empty case is rejected; when several heads match, the first one returned is
        // compared.
        if (headList.isEmpty()) {
            return "未查到相关招标单数据！";
        }
        PurchaseBiddingHead head = headList.get(0);

        // Heads in any of these status codes get a refusal message and no price data.
        List<String> statusList = Arrays.asList("0", "1", "13");
        if (statusList.contains(head.getBiddingStatus())) {
            return "当前招标单状态不允许比价！";
        }
        JSONObject result = new JSONObject();
        // 当前报价结果
        PurchaseBiddingHeadVO headVO = this.purchaseBiddingHeadService.queryDataById(head.getId());
        DictTranslateService dictTranslateService = SpringContextUtils.getBean(DictTranslateService.class);
        JSONObject jsonObject = dictTranslateService.parseJson(headVO, new DictTranslateAspectParam());
        TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
        if (template == null) {
            return "招标单对应的业务模板不存在，无法展示！";
        }
        // No extra list labels are added here, unlike the detail methods, so nested list keys stay
        // as the template mapping leaves them.
        Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
        String currentQuotePrice = JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        // Stored as a string inside the result, so the final output contains nested JSON text.
        result.put("当前招标单供应商报价信息", currentQuotePrice);
        // Blank material numbers are dropped and repeats removed, e.g. lines with A, A, blank and
        // B give [A, B].
        List<String> materialNumberList = headVO.getPurchaseBiddingItemList().stream()
                .filter(item -> StrUtil.isNotBlank(item.getMaterialNumber()))
                .map(PurchaseBiddingItem::getMaterialNumber)
                .distinct()
                .toList();
        // With no material numbers, the result holds only the current quotation entry.
        if (!materialNumberList.isEmpty()) {
            // Both history services are resolved at call time through SrmRpcUtil rather than
            // injected, and each is called with the same material list.
            PriceMasterDataAiRpcService priceMasterDataAiRpcService = SrmRpcUtil.getExecuteServiceImpl(PriceMasterDataAiRpcService.class);
            String masterPrice = priceMasterDataAiRpcService.materialPriceQuery(materialNumberList);
            result.put("价格主数据物料历史价格", masterPrice);


            OrderAiRpcService orderAiRpcService = SrmRpcUtil.getExecuteServiceImpl(OrderAiRpcService.class);
            String orderPrice = orderAiRpcService.queryMaterialBuyPrice(materialNumberList);
            result.put("订单物料历史采购价格", orderPrice);


        }

        return result.toJSONString();
    }
}
