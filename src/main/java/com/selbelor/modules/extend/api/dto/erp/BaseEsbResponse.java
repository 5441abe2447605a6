package com.selbelor.modules.extend.api.dto.erp;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 接口返回的数据类型
 */
@Data
@Accessors(chain = true)
public class BaseEsbResponse<T> {

    /**
     * 流水，时间
     */
    private EsbInfoResp esbInfo;

    /**
     * 连通性测试
     */
    private QueryInfoResp queryInfo;

    /**
     * body类型
     */
    private T resultInfo;

}
