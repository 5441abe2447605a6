/*
 * Serves purchase quality-check records to an RPC caller as text. One method returns a
 * keyword-filtered page of headers, newest first. The other resolves a check number or supplier
 * name to one record and returns its detail. Both pass the login user and business type
 * "qualityCheck" to the permission utility, then build a QueryWrapper through QueryGenerator from
 * a seeded entity. Both finish by translating dictionary values and renaming JSON keys. Every
 * outcome, including no match, several matches or a missing template, comes back as a String
 * rather than an exception.
 */
package com.selbelor.modules.ai.open.tool.service.impl;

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
import com.selbelor.common.util.SrmUtil;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.common.util.ai.PageListJsonKeyReplaceUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.ai.open.tool.service.QualityCheckAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.quality.entity.PurchaseQualityCheckHead;
import com.selbelor.modules.quality.service.PurchaseQualityCheckHeadService;
import com.selbelor.modules.quality.vo.PurchaseQualityCheckHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class QualityCheckAiRpcServiceImpl implements QualityCheckAiRpcService {

    /**
     * Header service, used both for the paged query and for loading one record by id.
     */
    @Autowired
    private PurchaseQualityCheckHeadService purchaseQualityCheckHeadService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        final PurchaseQualityCheckHead param = new PurchaseQualityCheckHead();
        // Only the list query seeds the current tenant's account into the filter entity; the
        // detail query seeds the lookup fields instead.
        param.setElsAccount(TenantContext.getTenant());
        final Map<String, String[]> parameterMap = new HashMap<>();
        // The keyword enters the parameter map as a one-element String[], the shape
        // initQueryWrapper accepts beside the entity fields.
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "qualityCheck");
        final QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        final Page<PurchaseQualityCheckHead> page = new Page<>(pageNo, pageSize);
        // Ordering is appended after the generated conditions, so the page comes back newest first
        // by create time.
        queryWrapper.lambda().orderByDesc(PurchaseQualityCheckHead::getCreateTime);
        final IPage<PurchaseQualityCheckHead> pageList = purchaseQualityCheckHeadService.page(page, queryWrapper);
        // The page is wrapped in a Result only for this translation call; pageList itself is what
        // gets serialized next.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        final JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Keys in the serialized page are rewritten by passing the login user's id together with
        // the name given here.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseQualityCheckHead");
    }

    @Override
    public String queryDetail(String checkNumber, String supplierName) {
        // isBlank is true for null, empty and whitespace-only text, so the hint message (at least
        // one of check number or supplier name is required) is returned unless one argument has
        // real text.
        if (StrUtil.isBlank(checkNumber) && StrUtil.isBlank(supplierName)) {
            return "检验单号、供应商名称至少传入一个！";
        }
        final PurchaseQualityCheckHead param = new PurchaseQualityCheckHead();
        param.setCheckNumber(checkNumber);
        param.setSupplierName(supplierName);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "qualityCheck");
        final QueryWrapper<PurchaseQualityCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        // This list call has no paging, so every matching header is loaded before its size picks
        // the outcome.
        List<PurchaseQualityCheckHead> headList = purchaseQualityCheckHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // Pairs check number with supplier name for the ambiguity message. The merge keeps the
            // first supplier when two rows share a check number: rows (QC1, A), (QC1, B), (QC2, C)
            // give {QC1=A, QC2=C}, printed in the map's iteration order.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseQualityCheckHead::getCheckNumber, PurchaseQualityCheckHead::getSupplierName, (key1, key2) -> key1));
            return "查询到多条来料检测数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseQualityCheckHead head = headList.get(0);
            // The matched header only supplies the id and template coordinates; the full view
            // object is fetched again by that id.
            final PurchaseQualityCheckHeadVO headVO = purchaseQualityCheckHeadService.queryById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            // The template is found from the header's template account, number and version, with
            // the version converted to a string.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            if (template == null) {
                return "来料检测对应的业务模板不存在，无法展示！";
            }
            // The template's field mapping decides how the translated JSON keys are renamed in the
            // returned string.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when the list query matched no header.
        return "未查到相关来料检测数据";
    }
}
