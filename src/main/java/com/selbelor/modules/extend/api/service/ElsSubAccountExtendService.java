package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

/**
 * ElsSubAccountExtendService
 */
public interface ElsSubAccountExtendService {

    List<String> getAuditSubAccountId(JSONObject jsonObject, String persons);
}
