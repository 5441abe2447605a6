package com.selbelor.modules.ai.service;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * 智能助手本地数据加载服务
 */
public interface AiChatDataLoaderRpcService {

    /**
     * 加载智能助手所需的本地数据
     *
     * @param preStepParam 需要调用rpc服务查询的数据，如：{"itemId": "MAINORDER"}
     * @param args         扩展参数
     * @return key是数据题干描述，value是 json 数据字符串，最终聚合成用户问题的数据部分，例如：Map{"订单数据": "xxx"}
     */
    Map<String, String> loadSchemaData(final JSONObject preStepParam, final String... args);
}
