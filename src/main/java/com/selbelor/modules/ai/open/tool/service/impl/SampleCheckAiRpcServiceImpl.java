/*
 * Serves purchase sample-check records to an RPC caller as plain text through two methods. The
 * list method seeds the tenant account and a keyword, sorts newest first, pages, translates
 * dictionary values and rewrites keys before serializing. The detail method looks up headers by
 * check number or material number. It answers with a message when the match is ambiguous or empty.
 * Given exactly one match, it returns the record's dictionary-translated JSON with keys renamed by
 * its business template. Both methods hand the login user and business type "sampleCheck" to the
 * permission utility before the wrapper is built.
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
import com.selbelor.modules.ai.open.tool.service.SampleCheckAiRpcService;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.sample.entity.PurchaseSampleCheckHead;
import com.selbelor.modules.sample.service.PurchaseSampleCheckHeadService;
import com.selbelor.modules.sample.vo.PurchaseSampleCheckHeadVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class SampleCheckAiRpcServiceImpl implements SampleCheckAiRpcService {

    /**
     * Sample-check header service, shared by the paged list, the unpaged lookup and the by-id
     * detail load.
     */
    @Autowired
    private PurchaseSampleCheckHeadService purchaseSampleCheckHeadService;

    @Override
    public String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize) {
        final PurchaseSampleCheckHead param = new PurchaseSampleCheckHead();
        param.setElsAccount(TenantContext.getTenant());
        final Map<String, String[]> parameterMap = new HashMap<>();
        // The keyword is carried as a single-element array in the request-style parameter map that
        // QueryGenerator reads.
        parameterMap.put("keyWord", new String[]{keyWord});
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "sampleCheck");
        final QueryWrapper<PurchaseSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(param, parameterMap);
        final Page<PurchaseSampleCheckHead> page = new Page<>(pageNo, pageSize);
        // The create-time ordering is added to the generated wrapper, so the newest sample checks
        // come first.
        queryWrapper.lambda().orderByDesc(PurchaseSampleCheckHead::getCreateTime);
        final IPage<PurchaseSampleCheckHead> pageList = purchaseSampleCheckHeadService.page(page, queryWrapper);
        // Translation works on a Result wrapper around the page, while the page object is what is
        // converted to JSON afterwards.
        SpringContextUtils.getBean(DictTranslateAspect.class).dictTranslate(Result.ok(pageList));
        final JSONObject pageObj = SrmUtil.toJSONObject(pageList);
        // The page JSON's keys are rewritten for the login user's id and the list name
        // "purchaseSampleCheckHeadList".
        return PageListJsonKeyReplaceUtil.replaceKey(pageObj, SrmUtil.getLoginUser().getId(), "purchaseSampleCheckHeadList");

    }

    @Override
    public String queryDetail(String checkNumber, String materialNumber) {
        // Both arguments blank (null, empty or whitespace only) yields the hint that at least one
        // of sample check number or material code is needed.
        if (StrUtil.isBlank(checkNumber) && StrUtil.isBlank(materialNumber)) {
            return "样品检测单号、物料编码至少传入一个！";
        }
        final PurchaseSampleCheckHead param = new PurchaseSampleCheckHead();
        param.setCheckNumber(checkNumber);
        param.setMaterialNumber(materialNumber);
        PermissionDataQueryUtil.setPermissionByBussinessType(SrmUtil.getLoginUser(), "sampleCheck");
        final QueryWrapper<PurchaseSampleCheckHead> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        // No paging here: all matching headers are loaded so their count can choose between
        // ambiguity, detail and not-found.
        List<PurchaseSampleCheckHead> headList = purchaseSampleCheckHeadService.list(queryWrapper);
        if (headList.size() > 1) {
            // Maps check number to material number for the message. On a repeated check number the
            // first material wins: (SC1, M1), (SC1, M2), (SC2, M3) gives {SC1=M1, SC2=M3}.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(PurchaseSampleCheckHead::getCheckNumber, PurchaseSampleCheckHead::getMaterialNumber, (key1, key2) -> key1));
            return "查询到多条样品检测数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            PurchaseSampleCheckHead head = headList.get(0);
            // The full view object is fetched by the matched header's id; the header row itself is
            // used only for the id and template fields.
            final PurchaseSampleCheckHeadVO headVO = purchaseSampleCheckHeadService.queryById(head.getId());
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(headVO, new DictTranslateAspectParam());

            // Template lookup uses the header's template account, number and version; the version
            // is passed as its string form.
            TemplateHeadDTO template = TemplateUtil.getConfig(head.getTemplateAccount(), head.getTemplateNumber(), String.valueOf(head.getTemplateVersion()));
            // Without a template there is no key mapping, so the method answers with a message
            // saying the record cannot be shown.
            if (template == null) {
                return "样品检测对应的业务模板不存在，无法展示！";
            }
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            // Keys in the translated JSON are renamed according to the mapping parsed from the
            // template.
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        }
        // Only an empty result list reaches this not-found message.
        return "未查到相关样品检测数据";
    }
}
