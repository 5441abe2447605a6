package com.selbelor.modules.electronsign.contractlock.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * 契约锁 常量
 */
public class CLConstant {

    /**
     * 签署方签署成功的合同回调类型
     */
    public static final List<String> CONTRACT_SUCCESS_STATS = Arrays.asList("SEALED", "PERSONAL", "LEGAL_PERSON", "OPERATOR");

    /**
     * Holds only constants; the private constructor blocks instantiation.
     */
    private CLConstant() {
    }
}
