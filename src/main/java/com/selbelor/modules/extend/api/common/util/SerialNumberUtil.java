package com.selbelor.modules.extend.api.common.util;

/**
 * 流水号与供应商编码生成
 */
public interface SerialNumberUtil {

    /**
     * 按组织类型和单据键取下一个流水号
     */
    String getSerialNumer(String orgType, String orderKey);

    /**
     * A类供应商编码：年月加流水号
     */
    String generateSupplierTypeACode(String objStr, String serialNumer);

    /**
     * B类供应商编码：组织类型、日期加流水号
     */
    String generateSupplierTypeBCode(String orgType, String serialNumer);
}
