package com.selbelor.modules.extend.api.service;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.extend.api.dto.MiddleERPTransactionERPExtendDTO;

import java.util.Arrays;
import java.util.List;

public interface ErpOrderTransactionService {
    /**
     * 执行订单事务
     *
     * @param data 输入参数
     * @return 返回值
     */
    default JSONObject execute(MiddleERPTransactionERPExtendDTO data){
        // The single-item form wraps data in a one-element fixed-size list and delegates to the
        // list overload. Implementations must not add to or remove from that list.
        return execute(Arrays.asList(data));
    };

	/**
	 * 执行订单事务
	 *
	 * @param data 输入参数
	 * @return 返回值
	 */
	JSONObject execute(List<MiddleERPTransactionERPExtendDTO> data);
}
