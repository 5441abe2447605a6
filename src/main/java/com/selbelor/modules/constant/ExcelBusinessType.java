package com.selbelor.modules.constant;

/**
 * Excel业务类型
 *
 */
public interface ExcelBusinessType {

    /**
     * 子账户模块Excel导入的BusinessType
     */
    String ELS_SUB_ACCOUNT = "ElsSubAccount";
}
