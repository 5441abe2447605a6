package com.selbelor.modules.third.jdyxc.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.third.jdyxc.dto.RespParamDto;

/**
 * 云市场消息处理：每个实现以业务类型（bizType）为 bean 名注册
 */
public interface MarketBusinessService {

    /**
     * 处理一条云市场消息
     */
    RespParamDto handlerBusiness(JSONObject json);
}
