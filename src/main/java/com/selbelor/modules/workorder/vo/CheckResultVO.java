package com.selbelor.modules.workorder.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 工单处理结果的验证：checkResult 为 "0" 表示不通过，工单退回处理中。
 */
@Data
public class CheckResultVO implements Serializable {

    /**
     * checkResult is a string code; only "0" is described as rejecting the result.
     */
    private static final long serialVersionUID = 1L;

    /** 工单id */
    private String id;

    /** 验证结果：1 通过，0 不通过 */
    private String checkResult;

    /** 备注 */
    private String content;
}
