package com.selbelor.framework.poi.excel.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 模板导出参数：模板文件及要填写的工作表
 */
@Data
@NoArgsConstructor
public class TemplateExportParams {

    /**
     * 模板地址：文件路径，或以 classpath: 开头的类路径资源
     */
    private String templateUrl;

    /**
     * 要填写的工作表序号
     */
    private int sheetNum = 0;

    /**
     * 填写后工作表的名称，为空时不改
     */
    private String sheetName;

    /**
     * sheetNum keeps its default 0 and sheetName stays null, so the filled sheet keeps its
     * template name.
     */
    public TemplateExportParams(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public TemplateExportParams(String templateUrl, int sheetNum) {
        this.templateUrl = templateUrl;
        this.sheetNum = sheetNum;
    }
}
