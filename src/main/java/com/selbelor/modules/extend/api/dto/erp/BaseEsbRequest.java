package com.selbelor.modules.extend.api.dto.erp;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 接口的入参
 * 流水编号，请求时间，连通性测试，需要入参
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class BaseEsbRequest<T> {

    /**
     * 流水，时间
     */
    private EsbInfo esbInfo;

    /**
     * 连通性测试
     */
    private QueryInfo queryInfo;

    /**
     * body类型
     */
    private T requestInfo;

}
