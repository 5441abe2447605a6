/*
 * Declares a lookup that returns finance data as a JSON array for a given search condition.
 */
package com.selbelor.modules.integrate.service;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;

public interface IntegrateInvokeFinaceDataService {

    // 查询财务数据的基础方法
    JSONArray listFinaceData(IntegratedSerachConditionDTO searchCondition);



}
