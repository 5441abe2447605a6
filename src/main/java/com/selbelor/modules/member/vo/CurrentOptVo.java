/*
 * Lombok data holder that reports a usage count and whether an operation may continue, which
 * defaults to allowed.
 */
package com.selbelor.modules.member.vo;

import lombok.Data;

@Data
public class CurrentOptVo {
    /**
     * 提示语
     */
    private String tips;
    /**
     * 已用数量
     */
    private Integer limit;
    /**
     * 能否继续操作，默认能操作
     */
    private boolean canContinue = true;
}
