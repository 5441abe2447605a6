package com.selbelor.modules.enterpriseresource.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * The filter of the Kuaishou talent lists of the enterprise talent library: the platform type and the
 * screen items of the list screen.
 */
@Data
public class EnterpriseKsTopManVO implements Serializable {
    /**
     * Fields are filled only by binding and are never read here.
     */
    private static final long serialVersionUID = 1L;

    /** 平台类型：2 快手 */
    private String platformType;

    /** 筛选项 */
    private ScreenItem screenItem;

    /**
     * The screen items of the Kuaishou list screen; the lists read none of them.
     */
    @Data
    public static class ScreenItem implements Serializable {
        /**
         * Has no fields, so any screen items sent are dropped.
         */
        private static final long serialVersionUID = 1L;
    }
}
