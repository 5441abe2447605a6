/*
 * Describes one Excel import template: its code, name, description, the bean that implements it,
 * its template type, whether it is fixed, and whether its data can be previewed. The code is
 * tagged with a dictionary annotation.
 */
package com.selbelor.modules.base.api.dto;

import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.Dict;
import lombok.Data;

@Data
public class ExcelHeaderDTO extends BaseDTO {

    private static final long serialVersionUID = 1L;

    /**
     * excel编码
     */
    @Dict(value = "excelImportCode")
    private String excelCode;

    /**
     * excel名称
     */
    private String excelName;

    /**
     * excel描述
     */
    private String excelDesc;

    /**
     * excel实现bean名
     */
    private String implBean;

    /**
     * 模板类型
     */
    private String templateType;

    /**
     * 是否固定模板
     */
    private String fixedTemplate;

    /**
     * 能否预览
     */
    private Integer previewData;

    /**
     * Sets every field declared here in one call, in declaration order; fields inherited from
     * BaseDTO keep their defaults.
     */
    public ExcelHeaderDTO(String excelCode, String excelName, String excelDesc, String implBean, String templateType, String fixedTemplate, Integer previewData) {
        this.excelCode = excelCode;
        this.excelName = excelName;
        this.excelDesc = excelDesc;
        this.implBean = implBean;
        this.templateType = templateType;
        this.fixedTemplate = fixedTemplate;
        this.previewData = previewData;
    }

    public ExcelHeaderDTO() {
    }
}
