package com.selbelor.modules.electronsign.fadada.vo;

import lombok.Data;

/**
 * @Description: 填写字段对象
 */
@Data
public class FadadaFieldObjectVO {

    /**
     * 填写字段编号
     */
    private String fieldId;

    /**
     * 中文说明
     */
    private String fieldName;

    /**
     * 	字段值类型
     */
    private String fieldType;

    /**
     * 关联文档模板标签中的
     */
    private String fieldKey;

    /**
     * 字段定位方式
     */
    private String positionMode;

    /**
     * 签署区所在页码
     */
    private Integer positionPageNo;

    /**
     * 位置X
     */
    private String positionX;

    /**
     * 位置Y
     */
    private String positionY;

    /**
     * 关键字
     */
    private String positionKeyword;

}
