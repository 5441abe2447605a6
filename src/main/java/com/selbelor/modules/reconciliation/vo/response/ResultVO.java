package com.selbelor.modules.reconciliation.vo.response;

import lombok.Data;

/**
 * 开票接口的返回：状态码、信息及数据
 */
@Data
public class ResultVO {

    /**
     * Outer status. The business result code is in data.code.
     */
    private Integer code;

    private String message;

    private DataVO data;
}
