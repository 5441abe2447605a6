/*
 * Carries the parameters of one AI order-creation run: the session and data model it targets, the
 * operation, the preview settings and a list of business data entries. Lombok generates the
 * accessors and both constructors.
 */
package com.selbelor.modules.ai.orderCreation.dto;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * The generated equals compares every field, including dataList, so two runs are equal only when
 * their lists hold equal elements in the same order.
 */
@NoArgsConstructor @AllArgsConstructor @Data @EqualsAndHashCode
public class AiOrderCreationRunDto implements Serializable {
    private String aiSessionId;
    /**
     * 数据模型ID
     */
    private String dataModelId;

    /**
     * 操作
     */
    private String operate;
    /**
     * 是否预览模式
     */
    private String preView;


    private String businessType;
    /**
     * 预览模式下 请填写路径
     */
    private String preViewPath;

    /**
     * 最大数量
     */
    private Integer preViewMax;


    /**
     * 业务数据主键列表
     */
    private List<?> dataList;
}
