/*
 * Test implementation of the alert RPC interface that does no real lookup. getAlertList prints the
 * config and returns an empty list, and getPrincipalList ignores both arguments.
 */
package com.selbelor.modules.base.api.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.service.AlertRpcService;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.modules.account.api.dto.ElsSubAccountDTO;

import java.util.ArrayList;
import java.util.List;

@RpcService
public class TestAlertBeanServiceImpl implements AlertRpcService {

    @Override
    public List<?> getAlertList(JSONObject config) {
        // config must be non-null, because toJSONString is called on it.
        System.out.println("getAlertList:"+config.toJSONString());
        return new ArrayList<>();
    }

    @Override
    public List<ElsSubAccountDTO> getPrincipalList(Object obj, JSONObject config) {
        ElsSubAccountDTO accountDTO = new ElsSubAccountDTO();
        // The single returned sub-account has a fixed literal id and no other field set.
        accountDTO.setId("xxxxxxxxxxxxx");
        List<ElsSubAccountDTO> resultList = new ArrayList<>();
        resultList.add(accountDTO);
        return resultList;
    }
}
