package com.selbelor.modules.extend.api.constant;

/**
 * @Description: 编码类型
 */
public class SrmCodeType {

    /**
     * IQC检验员
     */
    public static final String IQC_CHECKER_CODE = "iqcChecker";
}
