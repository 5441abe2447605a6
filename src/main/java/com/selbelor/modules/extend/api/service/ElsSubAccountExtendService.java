package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/**
 * 扩展接口：审批人子账号
 */
public interface ElsSubAccountExtendService {

    List<String> getAuditSubAccountId(JSONObject jsonObject, String persons);
}
