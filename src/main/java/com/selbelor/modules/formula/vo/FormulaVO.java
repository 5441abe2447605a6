/*
 * Request and response body of the formula endpoint. The template is named by account, number and
 * version, field and row give the change to recompute, and ref picks the item group. Bean
 * validation covers every field except sumName.
 */
package com.selbelor.modules.formula.vo;

import com.google.common.collect.Maps;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotEmpty;

import java.io.Serializable;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * formula对象
 *
 */
@Getter
@Setter
@ToString
@Tag(name = "formula对象", description = "公式计算")
public class FormulaVO implements Serializable {

    /**模板编码*/
    @NotBlank(message = "模板编码不能为空")
    @Schema(description = "模板id")
    private String templateNumber;
    /**模板版本 */
    @NotBlank(message = "模板版本不能为空")
    @Schema(description = "模板id")
    private String templateVersion;
    /**业务账号*/
    @NotBlank(message = "业务账号不能为空")
    @Schema(description = "模板id")
    private String busAccount;
    /**触发公式计算的字段*/
    @NotBlank(message = "触发公式计算的字段不能为空")
    @Schema(description = "触发公式计算的字段")
    private String field;

    /**触发公式计算的行*/
    @NotEmpty(message = "触发公式计算的行不能为空")
    @Schema(description = "触发公式计算的行")
    private Map<String, Object> row = Maps.newHashMap();

    /**模板行信息分组编码*/
    @NotBlank(message = "模板行信息分组编码不能为空")
    @Schema(description = "模板行信息分组编码")
    private String ref;

    /**
     * Carries no constraint; the controller fills it with the first sum-flagged field name, and
     * otherwise it keeps what the request sent.
     */
    private String sumName;


}
