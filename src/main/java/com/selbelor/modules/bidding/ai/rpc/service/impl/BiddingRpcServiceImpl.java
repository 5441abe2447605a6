/*
 * Answers AI-facing RPC queries about bidding documents and bidding projects, and returns text or
 * JSON strings, not entities. Each query first sets the login user's data permission for a
 * business type ("bidding" or "biddingProject"). It then builds a MyBatis-Plus query wrapper from
 * a filled-in entity through QueryGenerator and runs it on one of the two injected services.
 * Detail queries need exactly one match: several matches return a number-to-description listing
 * and none returns a message. A single match is reloaded as a VO, dictionary-translated to JSON,
 * and relabeled with field names from its business template. The price comparison adds material
 * price history from two other RPC services to the current bid detail.
 */
package com.selbelor.modules.bidding.ai.rpc.service.impl;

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
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.api.ai.service.BiddingRpcService;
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
import com.selbelor.modules.price.api.ai.service.PriceMasterDataAiRpcService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * <p>
 * 招标 AI 查询 RPC 服务实现类
 * </p>
 */
@RpcService
public class BiddingRpcServiceImpl implements BiddingRpcService {

    /**
     * Serves bidding-head lookups and also the project subpackage page list in queryMultiPageList.
     */
    @Autowired
    private PurchaseBiddingHeadService purchaseBiddingHeadService;
    /**
     * Used only by queryMultiDetail.
     */
    @Autowired
    private PurchaseBiddingProjectHeadService purchaseBiddingProjectHeadService;

    /**
     * 根据招标单号或招标描述查询单一招标
     */
    @Override
    public String querySingleDetail(String biddingNumber, String biddingDesc) {
        // Either argument is enough. Hutool treats null, empty and whitespace-only as blank, and
        // the caller gets a message string instead of an exception.
        if (StrUtil.isBlank(biddingNumber) && StrUtil.isBlank(biddingDesc)) {
            return "招标单号招标描述至少传入一个！";
        }
        PurchaseBiddingHead param = new PurchaseBiddingHead();
        param.setBiddingNumber(biddingNumber);
        param.setBiddingDesc(biddingDesc);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "bidding");
        // Conditions come only from the fields set on param, because the empty map adds no request
        // parameters.
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseBiddingHead> headList = purchaseBiddingHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // Keys are bidding numbers and values are descriptions, with null turned into "". On a
            // duplicate number the merge keeps the first description. For example, heads B1
            // "Pumps" and B2 with no description give {B1=Pumps, B2=}. Iteration order of the
            // resulting map is unspecified.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseBiddingHead::getBiddingNumber, head -> StrUtil.nullToEmpty(head.getBiddingDesc()), (key1, key2) -> key1));
            return "查询到多条招标单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseBiddingHead head = headList.get(0);
            // The listed row is only used for its id and template fields; the full VO with child
            // lists is reloaded by id.
            PurchaseBiddingHeadVO headVO = purchaseBiddingHeadService.queryDataById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "招标单对应的业务模板不存在，无法展示！";
            }
            // The template mapping is extended with labels for the three child lists, and put
            // overwrites any label the template already gave those keys.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            keyMap.put("purchaseBiddingItemList", "招标行信息");
            keyMap.put("biddingSupplierList", "供应商信息");
            keyMap.put("purchaseBiddingSpecialistList", "评标专家");
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        } else {
            return "未查到相关招标单数据";
        }
    }

    /**
     * 根据关键字查询单一招标分页列表
     */
    @Override
    public String querySinglePageList(String keyWord, Integer pageNo, Integer pageSize) {
        PurchaseBiddingHead param = new PurchaseBiddingHead();
        // Restricts rows to the current tenant's account.
        param.setElsAccount(TenantContext.getTenant());
        Map<String, String[]> parameterMap = new HashMap<>();
        // The keyword travels as a request-style parameter named "keyWord" in a one-element array,
        // even when keyWord is null.
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "bidding");
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // Only heads with create_type "bidding" are listed, while the subpackage list below
        // filters on "project".
        queryWrapper.eq("create_type", "bidding");
        // pageNo and pageSize are unboxed here, so both must be non-null.
        Page<PurchaseBiddingHead> page = new Page<>(pageNo, pageSize);
        queryWrapper.lambda().orderByDesc(BaseEntity::getCreateTime);
        IPage<PurchaseBiddingHead> pageList = purchaseBiddingHeadService.page(page, queryWrapper);
        // The Result wrapper only hands the page to the translation aspect, and its return value
        // is discarded, so any translation reaches the output only through the page's records.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Key labels are resolved for the login user's id and the simple class name
        // "PurchaseBiddingHead".
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), PurchaseBiddingHead.class.getSimpleName());
    }

    /**
     * 根据项目名称或项目编号查询招标项目详情
     */
    @Override
    public String queryMultiDetail(String projectName, String projectNumber) {
        // Project name or project number must be given; the message text is shared with
        // querySingleDetail.
        if (StrUtil.isBlank(projectName) && StrUtil.isBlank(projectNumber)) {
            return "招标单号招标描述至少传入一个！";
        }
        PurchaseBiddingProjectHead param = new PurchaseBiddingProjectHead();
        param.setProjectName(projectName);
        param.setProjectNumber(projectNumber);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "biddingProject");
        QueryWrapper<PurchaseBiddingProjectHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseBiddingProjectHead> headList = purchaseBiddingProjectHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // The duplicate listing is keyed by the bidding number and description stored on the
            // project heads, with the same first-wins merge as querySingleDetail.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseBiddingProjectHead::getBiddingNumber, head -> StrUtil.nullToEmpty(head.getBiddingDesc()), (key1, key2) -> key1));
            return "查询到多条招标单数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseBiddingProjectHead head = headList.get(0);
            // Reloads the full project VO so that subpackages, items and specialists are present
            // for labeling.
            PurchaseBiddingProjectHeadVO headVO = purchaseBiddingProjectHeadService.queryDataById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "招标单对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // Adds labels for the project's subpackage heads, their items and the specialists on
            // top of the template mapping.
            keyMap.put("purchaseBiddingHeadList", "分包信息");
            keyMap.put("purchaseBiddingItemList", "分包明细");
            keyMap.put("purchaseBiddingSpecialistList", "评标专家");
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        } else {
            return "未查到相关招标单数据";
        }
    }

    /**
     * 根据筛选项查询招标项目分包分页列表
     */
    @Override
    public String queryMultiPageList(String biddingNumber, String biddingDesc, String projectName, String projectNumber, Integer pageNo, Integer pageSize) {
        PurchaseBiddingProjectSubpackage param = new PurchaseBiddingProjectSubpackage();
        // All four filters are optional, and unset ones stay null next to the tenant account.
        param.setElsAccount(TenantContext.getTenant());
        param.setBiddingNumber(biddingNumber);
        param.setBiddingDesc(biddingDesc);
        param.setProjectName(projectName);
        param.setProjectNumber(projectNumber);
        Map<String, String[]> parameterMap = new HashMap<>();
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "biddingProject");
        QueryWrapper<PurchaseBiddingProjectSubpackage> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        // Column names carry the "subpackage." prefix, and deleted rows are excluded explicitly
        // with is_deleted "0".
        queryWrapper.eq("subpackage.create_type", "project");
        queryWrapper.eq("subpackage.is_deleted", "0");
        queryWrapper.orderByDesc("subpackage.create_time");
        Page<PurchaseBiddingProjectSubpackage> page = new Page<>(pageNo, pageSize);
        // The service receives both the filled entity and the wrapper, and pages with pageNo and
        // pageSize, which must be non-null.
        IPage<PurchaseBiddingProjectSubpackage> pageList = purchaseBiddingHeadService.queryProjectSubpackagePageList(page, param, queryWrapper);
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Labels are looked up under the project head's class name, even though the rows are
        // subpackages.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), PurchaseBiddingProjectHead.class.getSimpleName());
    }

    /**
     * 根据招标单号查询比价结果
     */
    public String getPriceCompareResult(String biddingNumber) {
        // Only the bidding number filters the query here, and there is no blank check before it
        // runs.
        PurchaseBiddingHead param = new PurchaseBiddingHead();
        param.setBiddingNumber(biddingNumber);
        // 查询当前用户数据权限
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "bidding");
        QueryWrapper<PurchaseBiddingHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        List<PurchaseBiddingHead> headList = purchaseBiddingHeadService.list(queryWrapper);
        if (headList.isEmpty()) {
            return "未查到相关招标单数据！";
        }
        // When several heads match, the first returned row is compared.
        PurchaseBiddingHead head = headList.get(0);
        // Heads whose status is "0", "1" or "13" are rejected before any price data is loaded.
        List<String> statusList = Arrays.asList("0", "1", "13");
        if (statusList.contains(head.getBiddingStatus())) {
            return "当前招标单状态不允许比价！";
        }

        // Collects each section under a Chinese label and is serialized as one JSON object at the
        // end.
        JSONObject result = new JSONObject();

        // 最新招标单报价
        PurchaseBiddingHeadVO headVO = purchaseBiddingHeadService.queryDataById(head.getId());
        JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
        TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
        if (template == null) {
            return "招标单对应的业务模板不存在，无法展示！";
        }
        Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
        // Unlike querySingleDetail, no extra child-list labels are added, so the child lists keep
        // whatever keys the template mapping gives them.
        String currentQuotePrice = JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        result.put("当前招标单供应商报价信息", currentQuotePrice);
        // Collects distinct, non-blank material numbers from the bid items. For example, items M1,
        // blank, M1 and M2 give [M1, M2]. The list from toList is unmodifiable.
        List<String> materialNumberList = headVO.getPurchaseBiddingItemList().stream().filter(item -> StrUtil.isNotBlank(item.getMaterialNumber())).map(PurchaseBiddingItem::getMaterialNumber).distinct().toList();
        // With no material numbers, the result holds only the current quote section and neither
        // history service is called.
        if (!materialNumberList.isEmpty()) {
            /** 获取价格主数据物料历史价格 **/
            /** 获取订单采购历史价格 **/
            String masterPrice = SrmRpcUtil.getExecuteServiceImpl(PriceMasterDataAiRpcService.class).materialPriceQuery(materialNumberList);
            result.put("价格主数据物料历史价格", masterPrice);
            String orderPrice = SrmRpcUtil.getExecuteServiceImpl(OrderAiRpcService.class).queryMaterialBuyPrice(materialNumberList);
            result.put("订单物料历史采购价格", orderPrice);
        }
        // Returns the combined sections, with each nested value kept as the string its source
        // produced.
        return result.toJSONString();
    }
}
