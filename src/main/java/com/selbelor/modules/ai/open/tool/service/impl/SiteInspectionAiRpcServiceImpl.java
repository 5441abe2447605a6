/*
 * Gives an RPC caller text answers about purchase site inspections. The paged query filters by
 * tenant account and keyword and orders newest first. It translates dictionary values and rewrites
 * the serialized page's keys for the login user. The detail query finds headers by document serial
 * number or supplier name and returns a message for zero or several matches. For one match, it
 * returns the translated JSON of the record fetched by id, with keys renamed by its business
 * template. Both queries hand the login user and business type "siteInspection" to the permission
 * utility before the wrapper is built.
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
import com.selbelor.modules.ai.open.tool.service.SiteInspectionAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;
import com.selbelor.modules.siteInspection.service.PurchaseInspectionHeadService;
import com.selbelor.modules.siteInspection.vo.InspectionScoreResVo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class SiteInspectionAiRpcServiceImpl implements SiteInspectionAiRpcService {

    /**
     * Site-inspection header service; besides list and page, its getById returns an
     * InspectionScoreResVo used for the detail.
     */
    @Autowired
    private PurchaseInspectionHeadService headService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        final PurchaseInspectionHead param = new PurchaseInspectionHead();
        param.setElsAccount(TenantContext.getTenant());
        final Map<String, String[]> parameterMap = new HashMap<>();
        // The keyword is passed as a one-element array in the parameter map that QueryGenerator
        // turns into conditions.
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "siteInspection");
        final QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        final Page<PurchaseInspectionHead> page = new Page<>(pageNo, pageSize);
        // Newest inspections come first because create-time descending ordering is added to the
        // generated wrapper.
        queryWrapper.lambda().orderByDesc(PurchaseInspectionHead::getCreateTime);
        final IPage<PurchaseInspectionHead> pageList = headService.page(page, queryWrapper);
        // Dictionary translation runs on a Result that wraps the page; the page itself is what
        // gets serialized next.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        final JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // Key rewriting for the page uses the login user's id and the name
        // "PurchaseSiteInspectionList".
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "PurchaseSiteInspectionList");
    }

    @Override
    public String queryDetail(String documentsSerialNumber, String supplierName) {
        // With both arguments blank (null, empty or only whitespace) the caller gets a hint that a
        // document number or supplier name must be supplied.
        if (StrUtil.isBlank(documentsSerialNumber) && StrUtil.isBlank(supplierName)) {
            return "现场考察单号、供应商名称至少传入一个！";
        }
        final PurchaseInspectionHead param = new PurchaseInspectionHead();
        param.setDocumentsSerialNumber(documentsSerialNumber);
        param.setSupplierName(supplierName);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "siteInspection");
        final QueryWrapper<PurchaseInspectionHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        // All matching headers are fetched without paging so the size can select one of three
        // replies.
        List<PurchaseInspectionHead> headList = headService.list(queryWrapper);
        if (headList.size() > 1) {
            // Maps document serial number to supplier name for the message, keeping the first
            // supplier on a repeated number: (SI1, A), (SI1, B), (SI2, C) gives {SI1=A, SI2=C}.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseInspectionHead::getDocumentsSerialNumber, PurchaseInspectionHead::getSupplierName, (key1, key2) -> key1));
            return "查询到多条现场考察数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseInspectionHead head = headList.get(0);
            // The detail object comes from getById on the matched header's id rather than from the
            // header row itself.
            final InspectionScoreResVo headVO = headService.getById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            // Template account, number and version come from the header row, and the version is
            // passed as a string.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            // No template means no key mapping, so a message stating the inspection cannot be
            // shown is returned instead.
            if (template == null) {
                return "现场考察对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // The mapping parsed from the template renames the translated JSON's keys in the
            // returned string.
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached only when no site-inspection header matched.
        return "未查到相关现场考察数据";
    }

}
