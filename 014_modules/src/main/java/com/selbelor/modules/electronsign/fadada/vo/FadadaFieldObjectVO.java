package com.selbelor.modules.electronsign.fadada.vo;

import lombok.Data;

/**
 * 功能 法大大的动态字段信息的文件任务启动传递对象
 */
@Data
public class FadadaFieldObjectVO {
    /**
     * 动态字段 id，业务方自定义，同一份合同不可重复
     */
    private String fieldId;
    /**
     *
     动态字段名称，文件签署时显示该名称，最大长度 64
     */
    private String fieldName;
    /**
     *
     动态字段类型，目前支持的字段类型有：：
     1 常规字段；为签署过程中填写的字段,可理解为不固定字段，为最常用的类型
     2 常用固定字段；为签署前提交的字段
     3 手机号；为签署过程中需要验证码验证的字段
     */
    private String fieldType;
    /**
     * 字段唯一标识key,最大长度 64个字符
     */
    private String fieldKey;
    /**
     * 0 关键字定位1 坐标定位
     */
    private String positionMode;
    /**
     * 页码，从 0 开始计算
     */
    private Integer positionPageNo;
    /**
     * x 轴坐标；页面宽 655.2pt，取值范围 0-655;填充在签署区中心位置
     */
    private String positionX;
    /**
     * y 轴坐标；页面高 841.68pt，取值范围 0-841;填充在签署区中心位置
     */
    private String positionY;
    /**
     * 关键字
     */
    private String positionKeyword;
}
