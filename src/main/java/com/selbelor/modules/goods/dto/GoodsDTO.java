/*
 * Carries a filter request: an Integer platform, a task type, and a ScreenItem whose three lists
 * group the filter fields. Lombok @Data supplies accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.goods.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    // 电商平台
    private Integer platform;
    // 任务分类
    private String taskType;
    // 筛选内容
    private ScreenItem screenItem;

    @Data
    public static class ScreenItem {
        // 带货分类
        private List<ScreenItemField> category;
        // 商品信息
        private List<ScreenItemField> goodsInfo;
        // 优惠推广
        private List<ScreenItemField> promotional;
    }

    @Data
    public static class ScreenItemField {
        // 值
        private Object value;
        // 标题
        private String title;
        // 数据字段id
        private String starTagId;
    }
}
