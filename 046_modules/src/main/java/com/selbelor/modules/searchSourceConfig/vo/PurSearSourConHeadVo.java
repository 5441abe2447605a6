/*
 * Holds the header of a staged sourcing-strategy configuration as a plain serializable data holder
 * with no logic of its own. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString over every field, and the Swagger annotations describe the fields in the generated API
 * schema.
 */
package com.selbelor.modules.searchSourceConfig.vo;

import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description: 寻源策略配置暂存表头 Vo
 */
@Data
@Tag(name = "寻源策略配置暂存表头", description = "寻源策略配置暂存表头")
public class PurSearSourConHeadVo implements Serializable {
    /**
     * Fixed at 1L; changing it makes previously serialized instances fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String id;
    /**
     * 版本号
     */
    private Integer dataVersion;
    @Schema(description = "模板账号")
    private String templateAccount;
    @Schema(description = "模板编号")
    private String templateNumber;
    @Schema(description = "模板名称编号")
    private String templateName;
    @Schema(description = "模板版本")
    private Integer templateVersion;
    @Schema(description = "组织类型 ")
    private String orgType;
    /**
     * This field and the next share the same schema label, so API documentation readers can tell
     * the code field from the plain one only by the field name.
     */
    @Schema(description = "采购组织")
    private String purchaseOrgCode;
    @Schema(description = "采购组织")
    private String purchaseOrg;
    /**
     * SrmLength sets max to 1000 for remark and passes it an i18n key and title, both referring to
     * the remark field.
     */
    @Schema(description = "备注")
    @SrmLength(max = 1000, scopeI18key = "i18n_field_remark", scopeTitle = "备注")
    private String remark;

    /**
     * All twenty fbk fields are hidden, which only drops them from the generated API
     * documentation. Lombok still gives them accessors, and they remain part of equals, hashCode
     * and toString.
     */
    @Schema(description = "fbk1", hidden = true)
    private String fbk1;
    @Schema(description = "fbk2", hidden = true)
    private String fbk2;
    @Schema(description = "fbk3", hidden = true)
    private String fbk3;
    @Schema(description = "fbk4", hidden = true)
    private String fbk4;
    @Schema(description = "fbk5", hidden = true)
    private String fbk5;
    @Schema(description = "fbk6", hidden = true)
    private String fbk6;
    @Schema(description = "fbk7", hidden = true)
    private String fbk7;
    @Schema(description = "fbk8", hidden = true)
    private String fbk8;
    @Schema(description = "fbk9", hidden = true)
    private String fbk9;
    @Schema(description = "fbk10", hidden = true)
    private String fbk10;
    @Schema(description = "fbk11", hidden = true)
    private String fbk11;
    @Schema(description = "fbk12", hidden = true)
    private String fbk12;
    @Schema(description = "fbk13", hidden = true)
    private String fbk13;
    @Schema(description = "fbk14", hidden = true)
    private String fbk14;
    @Schema(description = "fbk15", hidden = true)
    private String fbk15;
    @Schema(description = "fbk16", hidden = true)
    private String fbk16;
    @Schema(description = "fbk17", hidden = true)
    private String fbk17;
    @Schema(description = "fbk18", hidden = true)
    private String fbk18;
    @Schema(description = "fbk19", hidden = true)
    private String fbk19;
    @Schema(description = "fbk20", hidden = true)
    private String fbk20;
    /**
     * Hidden from the API schema in the same way as the fbk fields.
     */
    @Schema(description = "扩展字段", hidden = true)
    private String extendField;

}
