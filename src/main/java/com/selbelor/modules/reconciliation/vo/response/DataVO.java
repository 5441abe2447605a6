package com.selbelor.modules.reconciliation.vo.response;

import lombok.Data;

/**
 * 开票接口返回的数据：业务码（E0000 为成功）及描述
 */
@Data
public class DataVO {

    private String code;

    private String describe;

    /**
     * The payload differs per call, so it stays untyped. Read it only when code is E0000.
     */
    private Object result;
}
