package com.selbelor.modules.forecast;

import java.util.List;

public interface ForecastTodoListRpcService {

    /**
     * 通过登录账号，待办状态查询待确认单数量
     * @param loginUserName 登录账号
     * @param statusList 待办状态
     * @param tenantId 租户ID
     */
    public Integer countSaleForecastList(String loginUserName, List<String> statusList, String tenantId);

    /**
     * Same parameters as countSaleForecastList, counting a separate kind of pending forecast.
     */
    public Integer countSaleForecastFdxList(String loginUserName, List<String> statusList, String tenantId);
}
