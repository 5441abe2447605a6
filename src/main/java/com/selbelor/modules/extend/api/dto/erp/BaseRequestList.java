package com.selbelor.modules.extend.api.dto.erp;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.Accessors;

/**
 * 请求接口的entity，接口入参固定的格式
 */
@Data
@Accessors(chain = true)
@NoArgsConstructor
@AllArgsConstructor
public class BaseRequestList<T> {

    /**
     * 流水，时间
     */
    private List<EsbInfo> esbInfo;

    /**
     * 连通性测试
     */
    private List<QueryInfo> queryInfo;

    /**
     * body类型
     */
    private List<T> requestInfo;

}
