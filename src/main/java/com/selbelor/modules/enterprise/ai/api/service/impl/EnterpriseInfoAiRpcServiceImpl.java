/*
 * Looks up enterprise info by account and optional company name and answers with a single string:
 * a list of candidates, one record's details, or a not-found message. With one match, dictionary
 * codes are translated to JSON, and the JSON keys are then renamed using the mapping from the
 * "enterprise" business template.
 */
package com.selbelor.modules.enterprise.ai.api.service.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.aspect.param.DictTranslateAspectParam;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.service.DictTranslateService;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.util.JsonKeyReplaceUtil;
import com.selbelor.common.util.SpringContextUtils;
import com.selbelor.common.util.TemplateUtil;
import com.selbelor.modules.base.api.dto.TemplateHeadDTO;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class EnterpriseInfoAiRpcServiceImpl implements EnterpriseInfoAiRpcService {
    
    @Autowired
    private ElsEnterpriseInfoService elsEnterpriseInfoService;

    @Override
    public String queryDetail(String elsAccount, String companyName) {
        ElsEnterpriseInfo param = new ElsEnterpriseInfo();
        param.setElsAccount(elsAccount);
        // Builds the base query from param, whose only field set here is elsAccount, together with
        // an empty request-parameter map.
        QueryWrapper<ElsEnterpriseInfo> queryWrapper = QueryGenerator.initQueryWrapper(param, new HashMap<>());
        // The name filter is a LIKE and is added only when companyName is not blank, so a blank
        // name leaves the account as the sole filter.
        queryWrapper.lambda().like(StrUtil.isNotBlank(companyName), ElsEnterpriseInfo::getName, companyName);
        List<ElsEnterpriseInfo> headList = elsEnterpriseInfoService.list(queryWrapper);
        if (headList.size() > 1) {
            // Maps account to name so the caller can see the candidates. If two rows share an
            // account, the merge keeps the first name.
            Map<String, String> headMap = headList.stream().collect(Collectors.toMap(ElsEnterpriseInfo::getElsAccount, ElsEnterpriseInfo::getName, (key1, key2) -> key1));
            return "查询到多条企业基本信息数据，请明确一下入参，查到数据如下：" + headMap.toString();
        } else if (headList.size() == 1) {
            ElsEnterpriseInfo head = headList.get(0);
            // The translation service is looked up from the Spring context at call time rather
            // than injected.
            JSONObject jsonObject = SpringContextUtils.getBean(DictTranslateService.class).parseJson(head, new DictTranslateAspectParam());
            TemplateHeadDTO template = TemplateUtil.getTemplateByBusinessType("enterprise");
            if (template == null) {
                return "企业基本信息的业务模板不存在，无法展示！";
            }
            // The template supplies the mapping from field keys to display keys, and replaceKey
            // applies it to the translated JSON to produce the returned text.
            Map<String, String> keyMap = JsonKeyReplaceUtil.parseMapping(template);
            return JsonKeyReplaceUtil.replaceKey(jsonObject, keyMap);
        } else {
            return "未查到相关数据";
        }
    }
}
