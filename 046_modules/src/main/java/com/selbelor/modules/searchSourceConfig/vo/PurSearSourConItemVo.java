/*
 * Holds one row of a staged search-source strategy configuration: a material category code and
 * name, a purchase amount threshold, a statistical type, a search-source type, a remark, twenty
 * fbk fields and an extension field. Every value is a String, so nothing here parses or
 * range-checks the threshold as a number. Lombok's @Data generates getters, setters, equals,
 * hashCode and toString over all instance fields. The Schema annotations describe the fields for
 * OpenAPI, and hidden = true keeps fbk1 to fbk20 and extendField out of the generated
 * documentation. The remark field carries an SrmLength constraint with max=1000, tied to the
 * remark i18n key and title.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import lombok.Data;

/**
 * @Description: 寻源策略配置暂存表行
 */
@Data
@Tag(name="寻源策略配置暂存表行", description = "寻源策略配置暂存表行")
public class PurSearSourConItemVo {
    private static final long serialVersionUID = 1L;

    /**物料分类*/
    @Schema(description = "物料分类")
    private String cateCode;
    /**物料分类名称*/
    @Schema(description = "物料分类名称")
    private String cateName;
    /**采购金额阈值*/
    @Schema(description = "采购金额阈值")
    private String amountThreshold;
    /**统计类型*/
    @Schema(description = "统计类型")
    private String statisticalType;
    /**寻源类型*/
    @Schema(description = "寻源类型")
    private String searchSourceType;
    /**备注*/
    @Schema(description = "备注")
    @SrmLength(max=1000,scopeI18key ="i18n_field_remark", scopeTitle = "备注")
    private String remark;
    /**fbk1*/
    @Schema(description = "fbk1", hidden = true)
    private String fbk1;
    /**fbk2*/
    @Schema(description = "fbk2", hidden = true)
    private String fbk2;
    /**fbk3*/
    @Schema(description = "fbk3", hidden = true)
    private String fbk3;
    /**fbk4*/
    @Schema(description = "fbk4", hidden = true)
    private String fbk4;
    /**fbk5*/
    @Schema(description = "fbk5", hidden = true)
    private String fbk5;
    /**fbk6*/
    @Schema(description = "fbk6", hidden = true)
    private String fbk6;
    /**fbk7*/
    @Schema(description = "fbk7", hidden = true)
    private String fbk7;
    /**fbk8*/
    @Schema(description = "fbk8", hidden = true)
    private String fbk8;
    /**fbk9*/
    @Schema(description = "fbk9", hidden = true)
    private String fbk9;
    /**fbk10*/
    @Schema(description = "fbk10", hidden = true)
    private String fbk10;
    /**fbk11*/
    @Schema(description = "fbk11", hidden = true)
    private String fbk11;
    /**fbk12*/
    @Schema(description = "fbk12", hidden = true)
    private String fbk12;
    /**fbk13*/
    @Schema(description = "fbk13", hidden = true)
    private String fbk13;
    /**fbk14*/
    @Schema(description = "fbk14", hidden = true)
    private String fbk14;
    /**fbk15*/
    @Schema(description = "fbk15", hidden = true)
    private String fbk15;
    /**fbk16*/
    @Schema(description = "fbk16", hidden = true)
    private String fbk16;
    /**fbk17*/
    @Schema(description = "fbk17", hidden = true)
    private String fbk17;
    /**fbk18*/
    @Schema(description = "fbk18", hidden = true)
    private String fbk18;
    /**fbk19*/
    @Schema(description = "fbk19", hidden = true)
    private String fbk19;
    /**fbk20*/
    @Schema(description = "fbk20", hidden = true)
    private String fbk20;
    /**扩展字段*/
    @Schema(description = "扩展字段", hidden = true)
    private String extendField;
}
