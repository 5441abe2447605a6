/*
 * Describes one row of a sourcing-strategy configuration staging table. Each row pairs a material
 * category code and name with a purchase amount threshold, a statistics type, a sourcing type and
 * a remark, plus twenty spare string columns and an extension field. Lombok @Data generates the
 * getters, setters, equals, hashCode and toString. @Accessors(chain = true) makes each generated
 * setter return this, so a row can be filled in one chained expression.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmLength;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
@ApiModel(value = "寻源策略配置暂存表行", description = "寻源策略配置暂存表行")
public class PurSearSourConItemVo {

    private static final long serialVersionUID = 1L;

    /**
     * cateCode and cateName both use position 4, so Swagger's ordering does not separate them; the
     * remaining documented fields run from position 5 to 8.
     */
    @ApiModelProperty(value = "物料分类", position = 4)
    private String cateCode;

    @ApiModelProperty(value = "物料分类名称", position = 4)
    private String cateName;

    /**
     * The threshold is held as a String, so any numeric parsing or comparison happens outside this
     * class.
     */
    @ApiModelProperty(value = "采购金额阈值", position = 5)
    private String amountThreshold;

    @ApiModelProperty(value = "统计类型", position = 6)
    private String statisticalType;

    @ApiModelProperty(value = "寻源类型", position = 7)
    private String searchSourceType;

    /**
     * remark is the only field with a validation annotation: max = 1000, plus an i18n key and a
     * title that name the field.
     */
    @ApiModelProperty(value = "备注", position = 8)
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private String remark;

    /**
     * fbk1 to fbk20 and extendField are marked hidden, which keeps them out of the generated API
     * documentation while they remain ordinary Lombok properties.
     */
    @ApiModelProperty(value = "fbk1" ,hidden = true)
    private String fbk1;
    @ApiModelProperty(value = "fbk2" ,hidden = true)
    private String fbk2;
    @ApiModelProperty(value = "fbk3" ,hidden = true)
    private String fbk3;
    @ApiModelProperty(value = "fbk4" ,hidden = true)
    private String fbk4;
    @ApiModelProperty(value = "fbk5" ,hidden = true)
    private String fbk5;
    @ApiModelProperty(value = "fbk6" ,hidden = true)
    private String fbk6;
    @ApiModelProperty(value = "fbk7" ,hidden = true)
    private String fbk7;
    @ApiModelProperty(value = "fbk8" ,hidden = true)
    private String fbk8;
    @ApiModelProperty(value = "fbk9" ,hidden = true)
    private String fbk9;
    @ApiModelProperty(value = "fbk10" ,hidden = true)
    private String fbk10;
    @ApiModelProperty(value = "fbk11" ,hidden = true)
    private String fbk11;
    @ApiModelProperty(value = "fbk12" ,hidden = true)
    private String fbk12;
    @ApiModelProperty(value = "fbk13" ,hidden = true)
    private String fbk13;
    @ApiModelProperty(value = "fbk14" ,hidden = true)
    private String fbk14;
    @ApiModelProperty(value = "fbk15" ,hidden = true)
    private String fbk15;
    @ApiModelProperty(value = "fbk16" ,hidden = true)
    private String fbk16;
    @ApiModelProperty(value = "fbk17" ,hidden = true)
    private String fbk17;
    @ApiModelProperty(value = "fbk18" ,hidden = true)
    private String fbk18;
    @ApiModelProperty(value = "fbk19" ,hidden = true)
    private String fbk19;
    @ApiModelProperty(value = "fbk20" ,hidden = true)
    private String fbk20;
    @ApiModelProperty(value = "扩展字段" ,hidden = true)
    private String extendField;




}
