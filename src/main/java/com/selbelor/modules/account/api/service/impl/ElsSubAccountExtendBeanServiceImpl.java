/*
 * Serves audit sub-account id lookups as the elsSubAccountExtendService bean by passing the JSON
 * object and persons string straight to the system sub-account service and returning its list
 * unchanged.
 */
package com.selbelor.modules.account.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.service.ElsSubAccountExtendService;
import com.selbelor.modules.system.service.ElsSubAccountService;

import java.util.List;

import lombok.RequiredArgsConstructor;
import org.springframework.stereotype.Service;

@Service("elsSubAccountExtendService")
@RequiredArgsConstructor
public class ElsSubAccountExtendBeanServiceImpl implements ElsSubAccountExtendService {
    private final ElsSubAccountService elsSubAccountService;

    @Override
    public List<String> getAuditSubAccountId(JSONObject jsonObject, String persons) {
        return elsSubAccountService.getAuditSubAccountId(jsonObject,persons);
    }
}
