/*
 * Lombok @Data holder for a dictionary code, its text, table and file name.
 */
package com.selbelor.modules.supplier.util.assist;

import lombok.Data;

/**
 * @Description: 字典处理辅助类
 */
@Data
public class DictAssist {
    private String dicCode;
    private String dicText;
    private String dictTable;
    private String fileName;
}
