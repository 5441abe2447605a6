package com.selbelor.common.excel.poi.excel.entity.vo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Excel 按业务模板导出时的模板：表头字段、分组及表行字段
 */
@Data
public class ExcelTemplateHeadVO implements Serializable {

    /**
     * Items link to groups only through groupCode; nothing else ties the three lists together, and
     * any of them can be null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 模板主键
     */
    private String id;

    /**
     * 模板所属账号
     */
    private String elsAccount;

    /**
     * 业务类型
     */
    private String businessType;

    /**
     * 模板编号
     */
    private String templateNumber;

    /**
     * 模板名称
     */
    private String templateName;

    /**
     * 模板版本
     */
    private Integer templateVersion;

    /**
     * 表头字段配置
     */
    private List<ExcelTemplateConfigHeadVO> templateConfigHeadList;

    /**
     * 分组（表格）配置
     */
    private List<ExcelTemplateGroupVO> templateGroupList;

    /**
     * 表行字段配置，按 groupCode 归属分组
     */
    private List<ExcelTemplateConfigItemVO> templateConfigItemList;
}
