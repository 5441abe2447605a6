package com.selbelor.modules.enterpriseresource.vo;

import com.selbelor.common.system.vo.DictModel;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * The screen items of the enterprise talent pages.
 */
public class EnterpriseTopManVO implements Serializable {

    /**
     * The outer class only groups TopManParamDic and has no state of its own.
     */
    private static final long serialVersionUID = 1L;

    /**
     * One screen item: its label, value, component (description), the group it belongs to and its options.
     */
    @Data
    public static class TopManParamDic implements Serializable {

        private static final long serialVersionUID = 1L;

        private String text;

        private String value;

        private String description;

        /**
         * Groups items under a parent screen type.
         */
        private String fatherType;

        /**
         * The choices shown for the item; this may be null.
         */
        private List<DictModel> option;
    }
}
