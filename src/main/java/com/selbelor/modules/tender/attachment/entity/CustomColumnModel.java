/*
 * Holds one custom table column's settings: data field, title, width, input option, required flag,
 * field type and category, serializable with Lombok-generated accessors.
 */
package com.selbelor.modules.tender.attachment.entity;

import com.selbelor.common.validator.SrmLength;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 自定义列数据对象
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class CustomColumnModel implements Serializable {
    private static final long serialVersionUID = -4872734695205804857L;
    @SrmLength(max = 100)
    /**数据字段*/
    private String field;
    /**标题*/
    @SrmLength(max = 100)
    private String title;
    /**表格宽度*/
    private Integer width;
    @SrmLength(max = 100)
    /**自定义列配置中的inputOrg字段*/
    private String inputOrg;
    /**自定义列配置中的required*/
    private Integer required;
    @SrmLength(max = 100)
    /**字段类型*/
    private String fieldType;
    @SrmLength(max = 100)
    /**字段类别*/
    private String fieldCategory;
    @SrmLength(max = 100)
    private String must;

}
