package com.selbelor.common.validator;

/**
 * 可用于 {@link SrmLength} 枚举范围校验的枚举需实现此接口
 */
public interface BaseEnum {

    /**
     * 枚举的取值（存入数据库的编码）
     */
    String getValue();
}
