/*
 * Holds one education-history row for a specialist, mapped by MyBatis-Plus onto the
 * specialist_education_experience_info table, with each field bound to its column through
 * @TableField. Lombok @Data generates the accessors, equals, hashCode and toString, so the class
 * has no hand-written methods and all behaviour comes from annotations. Length limits come from
 * @SrmLength: headId and subAccount allow up to 50 characters, remark allows 1000, and the other
 * limited strings allow 100, while fbk2 and the two dates carry no such limit. Where scopeTitle
 * and scopeI18key are given, they supply the label and translation key tied to that field's length
 * check. Both dates use the pattern yyyy-MM-dd twice: @JsonFormat formats them in JSON in the
 * GMT+8 zone, and @DateTimeFormat parses them from request parameters, so a client must send a
 * value like yyyy-MM-dd for either path. The headId string is the link to a parent head record,
 * and any other columns come from BaseEntity.
 */
package com.selbelor.modules.specialist.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.validator.SrmLength;
import com.fasterxml.jackson.annotation.JsonFormat;

import io.swagger.v3.oas.annotations.media.Schema;
import io.swagger.v3.oas.annotations.tags.Tag;

import java.util.Date;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: specialist_education_experience_info
 */
@Data
@TableName("specialist_education_experience_info")
@Tag(name = "specialist_education_experience_info对象", description = "专家教育经历信息")
public class SpecialistEducationExperienceInfo extends BaseEntity {

    /**
     * Java serialization compares this value between a serialized instance and the loaded class,
     * so keeping it fixed at 1L lets fields be added without breaking stored or transmitted
     * objects. Changing it makes old serialized forms fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 头id
     */
    @Schema(description = "头id")
    @TableField(value = "head_id")
    @SrmLength(max = 50)
    private String headId;
    /**
     * 绑定子账号
     */
    @Schema(description = "绑定子账号")
    @TableField(value = "sub_account")
    @SrmLength(max = 50)
    private String subAccount;
    /**
     * 时间从
     */
    @Schema(description = "时间从")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "start_time")
    private Date startTime;
    /**
     * 时间至
     */
    @Schema(description = "时间至")
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    @TableField(value = "end_time")
    private Date endTime;
    /**
     * 学校(学院)或其他机构
     */
    @Schema(description = "学校(学院)或其他机构")
    @TableField(value = "organization")
    @SrmLength(max = 100, scopeTitle = "学校(学院)或其他机构", scopeI18key = "i18n_field_YXWYjWSAvtR_84b5e800")
    private String organization;
    /**
     * 教育经历
     */
    @Schema(description = "教育经历")
    @TableField(value = "education_experience")
    @SrmLength(max = 100, scopeTitle = "教育经历", scopeI18key = "i18n_title_educationExperience")
    private String educationExperience;
    /**
     * 最高职位
     */
    @Schema(description = "最高职位")
    @TableField(value = "highest_degree")
    @SrmLength(max = 100, scopeTitle = "最高职位", scopeI18key = "i18n_title_theTopJob")
    private String highestDegree;
    /**
     * 学位
     */
    @Schema(description = "学位")
    @TableField(value = "degree")
    @SrmLength(max = 100, scopeTitle = "学位", scopeI18key = "i18n_title_qualification")
    private String degree;
    /**
     * 证书编号
     */
    @Schema(description = "证书编号")
    @TableField(value = "certificate_number")
    @SrmLength(max = 100, scopeTitle = "证书编号", scopeI18key = "i18n_title_certificateNumber")
    private String certificateNumber;
    /**
     * 执照、许可或资格证书
     */
    @Schema(description = "执照、许可或资格证书")
    @TableField(value = "file_address")
    @SrmLength(max = 100, scopeTitle = "执照、许可或资格证书", scopeI18key = "i18n_field_RYWTqSJmiW_cd6b4b3b")
    private String fileAddress;
    /**
     * 备注
     */
    @Schema(description = "备注")
    @TableField(value = "remark")
    @SrmLength(max = 1000, scopeTitle = "备注", scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
    private String remark;
    /**
     * 备用字段1
     */
    @Schema(description = "备用字段1")
    @TableField(value = "fbk1")
    @SrmLength(max = 100)
    private String fbk1;
    /**
     * 备用字段2
     */
    @Schema(description = "备用字段2")
    @TableField(value = "fbk2")
    private String fbk2;
    /**
     * 备用字段3
     */
    @Schema(description = "备用字段3")
    @TableField(value = "fbk3")
    @SrmLength(max = 100)
    private String fbk3;
    /**
     * 备用字段4
     */
    @Schema(description = "备用字段4")
    @TableField(value = "fbk4")
    @SrmLength(max = 100)
    private String fbk4;
    /**
     * 备用字段5
     */
    @Schema(description = "备用字段5")
    @TableField(value = "fbk5")
    @SrmLength(max = 100)
    private String fbk5;
    /**
     * 备用字段6
     */
    @Schema(description = "备用字段6")
    @TableField(value = "fbk6")
    @SrmLength(max = 100)
    private String fbk6;
    /**
     * 备用字段7
     */
    @Schema(description = "备用字段7")
    @TableField(value = "fbk7")
    @SrmLength(max = 100)
    private String fbk7;
    /**
     * 备用字段8
     */
    @Schema(description = "备用字段8")
    @TableField(value = "fbk8")
    @SrmLength(max = 100)
    private String fbk8;
    /**
     * 备用字段9
     */
    @Schema(description = "备用字段9")
    @TableField(value = "fbk9")
    @SrmLength(max = 100)
    private String fbk9;
    /**
     * 备用字段10
     */
    @Schema(description = "备用字段10")
    @TableField(value = "fbk10")
    @SrmLength(max = 100)
    private String fbk10;
    /**
     * 备用字段11
     */
    @Schema(description = "备用字段11")
    @TableField(value = "fbk11")
    @SrmLength(max = 100)
    private String fbk11;
    /**
     * 备用字段12
     */
    @Schema(description = "备用字段12")
    @TableField(value = "fbk12")
    @SrmLength(max = 100)
    private String fbk12;
    /**
     * 备用字段13
     */
    @Schema(description = "备用字段13")
    @TableField(value = "fbk13")
    @SrmLength(max = 100)
    private String fbk13;
    /**
     * 备用字段14
     */
    @Schema(description = "备用字段14")
    @TableField(value = "fbk14")
    @SrmLength(max = 100)
    private String fbk14;
    /**
     * 备用字段15
     */
    @Schema(description = "备用字段15")
    @TableField(value = "fbk15")
    @SrmLength(max = 100)
    private String fbk15;
    /**
     * 备用字段16
     */
    @Schema(description = "备用字段16")
    @TableField(value = "fbk16")
    @SrmLength(max = 100)
    private String fbk16;
    /**
     * 备用字段17
     */
    @Schema(description = "备用字段17")
    @TableField(value = "fbk17")
    @SrmLength(max = 100)
    private String fbk17;
    /**
     * 备用字段18
     */
    @Schema(description = "备用字段18")
    @TableField(value = "fbk18")
    @SrmLength(max = 100)
    private String fbk18;
    /**
     * 备用字段19
     */
    @Schema(description = "备用字段19")
    @TableField(value = "fbk19")
    @SrmLength(max = 100)
    private String fbk19;
    /**
     * 备用字段20
     */
    @Schema(description = "备用字段20")
    @TableField(value = "fbk20")
    @SrmLength(max = 100)
    private String fbk20;
}
