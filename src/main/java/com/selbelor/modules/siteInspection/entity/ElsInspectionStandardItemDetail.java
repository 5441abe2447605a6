/*
 * Maps one row of the els_inspection_standard_item_detail table through MyBatis-Plus, holding one
 * option (type, name, score) under an inspection standard item, tied to its parents by headId,
 * itemId and relationId. Lombok @Data generates the accessors, equals, hashCode and toString. Bean
 * Validation requires optionType, optionName and optionScore to be non-blank. optionScore is kept
 * as text but must match an unsigned decimal with an optional leading plus: "5", "+2.5" and
 * "10.00" pass, while "-1", ".5", "3." and "1e2" fail. A null score is stopped by @NotBlank, since
 * @Pattern lets null through. The 12-character @SrmLength cap still allows values such as
 * "+123456789.5". Each error message is a key naming an I18nSiteInspectEnum constant rather than
 * display text. optionType also carries the dictionary code inspection_standard_item_option_type.
 * fbk1 to fbk20 are generic text columns capped at 100 characters, and extendField allows up to
 * 1000.
 */
package com.selbelor.modules.siteInspection.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.aspect.annotation.Dict;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;

import io.swagger.v3.oas.annotations.tags.Tag;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.Pattern;

import lombok.Data;

/**
 * @Description: els_inspection_standard_item_detail对象
 */
@Data
@TableName("els_inspection_standard_item_detail")
@Tag(name = "els_inspection_standard_item_detail对象", description = "考察标准考察项目行明细")
public class ElsInspectionStandardItemDetail extends BaseEntity{

    /**
     * Fixing this value keeps serialized instances readable after recompiling, as long as the
     * class is serializable through its superclass. Changing it makes previously serialized copies
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**关联表id*/
    @TableField(value = "relation_id")
    @SrmLength(max = 50)
    private String relationId;
    /**考察标准ID*/
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**评分项目ID*/
    @TableField(value = "item_id")
    @SrmLength(max = 50)
    private String itemId;
    /**选项类型*/
    @TableField(value = "option_type")
    @NotBlank(message="com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_DETAIL_OPTION_TYPE")
    @Dict("inspection_standard_item_option_type")
    @SrmLength(max = 100, scopeI18key = "i18n_dict_BmdIidAy_b87e7782", scopeTitle = "选项编号")
    private String optionType;
    /**选项名称*/
    @TableField(value = "option_name")
    @NotBlank(message="com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_DETAIL_OPTION_NAME")
    @SrmLength(max = 100, scopeI18key = "i18n_field_idRL_43c08d13", scopeTitle = "选项名称")
    private String optionName;
    /**选项分值*/
    @TableField(value = "option_score")
    @NotBlank(message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_DETAIL_SCORE_NOT_NULL")
    @Pattern(regexp = "^[+]?\\d+(\\.\\d+)?$", message = "com.selbelor.modules.siteInspection.enums.I18nSiteInspectEnum::ITEM_DETAIL_SCORE_ILLEGAL")
    @SrmLength(max = 12,scopeTitle = "选项分值", scopeI18key = "i18n_title_optionsScore")
    private String optionScore;
    /**扩展字段1*/
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**扩展字段2*/
    @TableField(value = "fbk2")
    @SrmLength(max = 100)
    private String fbk2;
    /**扩展字段3*/
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**扩展字段4*/
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**扩展字段5*/
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**扩展字段6*/
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**扩展字段7*/
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**扩展字段8*/
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**扩展字段9*/
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**扩展字段10*/
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**扩展字段11*/
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**扩展字段12*/
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**扩展字段13*/
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**扩展字段14*/
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**扩展字段15*/
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**扩展字段16*/
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**扩展字段17*/
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**扩展字段18*/
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**扩展字段19*/
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**扩展字段20*/
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
    /**扩展字段*/
    @TableField(value = "extend_field")
    @SrmLength(max = 1000)
    private String extendField;

}
