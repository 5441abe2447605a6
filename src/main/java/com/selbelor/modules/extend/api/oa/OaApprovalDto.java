package com.selbelor.modules.extend.api.oa;

import lombok.Data;

/**
 * @Description: oa回调返回参数
 */
@Data
public class OaApprovalDto {
    /**
     * 实现类interfaceCode
     */
    private String interfaceCode;

    /**
     * 流水号
     */
    private String requestid;

    /**
     * 审批结果 0同意 1拒绝
     */
    private String approveResult;

    /**
     * 审批意见
     */
    private String approveComment;

    /**
     * 拓展参数
     */
    private String extendParam;

}
