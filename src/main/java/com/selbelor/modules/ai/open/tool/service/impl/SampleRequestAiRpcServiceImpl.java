/*
 * Answers RPC queries on purchase sample requests with text results. The page query seeds the
 * tenant account and a keyword into QueryGenerator. It sorts by create time descending, translates
 * dictionary values and rewrites the serialized page's keys for the login user. The detail query
 * searches by request number or request title. It reports several matches as number-to-title pairs
 * and reports none as a message. A single match is returned as dictionary-translated JSON keyed
 * through its business template. Both queries hand the login user and business type "sample" to
 * the permission utility before building their wrapper.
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
import com.selbelor.modules.ai.open.tool.service.SampleRequestAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleHead;
import com.selbelor.modules.sample.service.PurchaseSampleHeadService;
import com.selbelor.modules.sample.vo.PurchaseSampleHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class SampleRequestAiRpcServiceImpl implements SampleRequestAiRpcService {

    /**
     * Sample-request header service behind the paged list, the detail lookup and the load by id.
     */
    @Autowired
    private PurchaseSampleHeadService purchaseSampleHeadService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        final PurchaseSampleHead param = new PurchaseSampleHead();
        param.setElsAccount(TenantContext.getTenant());
        final Map<String, String[]> parameterMap = new HashMap<>();
        // The keyword is stored as a one-element String[] so initQueryWrapper can read it
        // alongside the entity's tenant field.
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "sample");
        final QueryWrapper<PurchaseSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        final Page<PurchaseSampleHead> page = new Page<>(pageNo, pageSize);
        // Descending create time is appended after the generated conditions, putting recent
        // requests first.
        queryWrapper.lambda().orderByDesc(PurchaseSampleHead::getCreateTime);
        final IPage<PurchaseSampleHead> pageList = purchaseSampleHeadService.page(page, queryWrapper);
        // Translation is invoked on a Result wrapping the page, and the page object is then
        // serialized on its own.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        final JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The list name "purchaseSampleHeadList" and the login user's id are passed to choose how
        // the page JSON's keys are rewritten.
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseSampleHeadList");
    }

    @Override
    public String queryDetail(String sampleNumber, String sampleSubject) {
        // A null, empty or whitespace-only value counts as blank; with both blank the caller is
        // told that a request number or request title is required.
        if (StrUtil.isBlank(sampleNumber) && StrUtil.isBlank(sampleSubject)) {
            return "样品申请单号、样品申请标题至少传入一个！";
        }
        final PurchaseSampleHead param = new PurchaseSampleHead();
        param.setSampleNumber(sampleNumber);
        param.setSampleSubject(sampleSubject);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "sample");
        final QueryWrapper<PurchaseSampleHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        // Unpaged list: every matching request header is loaded before the count decides the
        // reply.
        List<PurchaseSampleHead> headList = purchaseSampleHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // Builds request number to title pairs for the ambiguity reply. A repeated request
            // number keeps the first title: (SR1, Bolts), (SR1, Nuts), (SR2, Gears) gives
            // {SR1=Bolts, SR2=Gears}.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseSampleHead::getSampleNumber, PurchaseSampleHead::getSampleSubject, (key1, key2) -> key1));
            return "查询到多条样品申请数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseSampleHead head = headList.get(0);
            // Detail comes from a second load by the matched id; the header row provides only that
            // id and the template coordinates.
            final PurchaseSampleHeadVO headVO = purchaseSampleHeadService.queryById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());
            // Template coordinates come from the header row, with the version turned into text for
            // the lookup.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            // A missing template means no key mapping exists, so a message replaces the detail.
            if (template == null) {
                return "样品申请对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // Renames the translated JSON's keys using the mapping parsed from the template and
            // returns the result as a string.
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Reached when no sample request header matched.
        return "未查到相关样品申请数据";
    }

}
