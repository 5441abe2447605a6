/*
 * A MyBatis-Plus entity mapped to the specialist_professional_resume_info table, holding one
 * career period of a specialist: when it started and ended, the work unit, the position, the
 * highest position, an attachment address, a remark and twenty spare string columns fbk1 to fbk20.
 * Each field is bound to its column by @TableField, and Lombok @Data generates the accessors.
 * Because equals and hashCode use callSuper = false, they compare only the fields declared here
 * and ignore those inherited from BaseEntity. The two dates use yyyy-MM-dd both in JSON, read in
 * GMT+8, and in Spring request binding.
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
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * @Description: 专家职业履历信息
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("specialist_professional_resume_info")
@Tag(name = "specialist_professional_resume_info对象", description = "专家职业履历信息")
public class SpecialistProfessionalResumeInfo extends BaseEntity {
    /**
     * Fixed version id for Java serialization, so instances serialized earlier still deserialize
     * after compatible field changes; changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**头id*/
    @TableField(value = "head_id")
    @Schema(description = "头id")
    @SrmLength(max = 50)
    private String headId;

    /**绑定子账号*/
    @TableField(value = "sub_account")
    @Schema(description = "绑定子账号")
    @SrmLength(max = 50)
    private String subAccount;

    /**时间从*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "start_time")
    @Schema(description = "时间从")
    private Date startTime;

    /**时间至*/
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern="yyyy-MM-dd")
    @TableField(value = "end_time")
    @Schema(description = "时间至")
    private Date endTime;

    /**工作单位*/
    @TableField(value = "work_unit")
    @Schema(description = "工作单位")
    @SrmLength(max = 100,scopeTitle = "工作单位",scopeI18key = "i18n_title_workUnit")
    private String workUnit;

    /**职位*/
    @TableField(value = "position")
    @Schema(description = "职位")
    @SrmLength(max = 100,scopeTitle = "职位",scopeI18key = "i18n_title_position")
    private String position;

    /**最高职位*/
    @TableField(value = "highest_degree")
    @Schema(description = "最高职位")
    @SrmLength(max = 100,scopeTitle = "最高职位",scopeI18key = "i18n_title_theTopJob")
    private String highestDegree;

    /**附件地址*/
    @TableField(value = "file_address")
    @Schema(description = "附件地址")
    @SrmLength(max = 100,scopeTitle = "附件地址",scopeI18key = "i18n_title_annexAddresses")
    private String fileAddress;

    /**备注*/
    @TableField(value = "remark")
    @Schema(description = "备注")
    @SrmLength(max = 1000,scopeTitle = "备注",scopeI18key = "i18n_PurchaseMassProdHeadList_remark")
    private String remark;

    /**备用字段1*/
    @TableField(value = "fbk1")
    @Schema(description = "备用字段1")
    @SrmLength(max = 100)
    private String fbk1;

    /**备用字段2*/
    @TableField(value = "fbk2")
    @Schema(description = "备用字段2")
    private String fbk2;

    /**备用字段3*/
    @TableField(value = "fbk3")
    @Schema(description = "备用字段3")
    @SrmLength(max = 100)
    private String fbk3;

    /**备用字段4*/
    @TableField(value = "fbk4")
    @Schema(description = "备用字段4")
    @SrmLength(max = 100)
    private String fbk4;

    /**备用字段5*/
    @TableField(value = "fbk5")
    @Schema(description = "备用字段5")
    @SrmLength(max = 100)
    private String fbk5;

    /**备用字段6*/
    @TableField(value = "fbk6")
    @Schema(description = "备用字段6")
    @SrmLength(max = 100)
    private String fbk6;

    /**备用字段7*/
    @TableField(value = "fbk7")
    @Schema(description = "备用字段7")
    @SrmLength(max = 100)
    private String fbk7;

    /**备用字段8*/
    @TableField(value = "fbk8")
    @Schema(description = "备用字段8")
    @SrmLength(max = 100)
    private String fbk8;

    /**备用字段9*/
    @TableField(value = "fbk9")
    @Schema(description = "备用字段9")
    @SrmLength(max = 100)
    private String fbk9;

    /**备用字段10*/
    @TableField(value = "fbk10")
    @Schema(description = "备用字段10")
    @SrmLength(max = 100)
    private String fbk10;

    /**备用字段11*/
    @TableField(value = "fbk11")
    @Schema(description = "备用字段11")
    @SrmLength(max = 100)
    private String fbk11;

    /**备用字段12*/
    @TableField(value = "fbk12")
    @Schema(description = "备用字段12")
    @SrmLength(max = 100)
    private String fbk12;

    /**备用字段13*/
    @TableField(value = "fbk13")
    @Schema(description = "备用字段13")
    @SrmLength(max = 100)
    private String fbk13;

    /**备用字段14*/
    @TableField(value = "fbk14")
    @Schema(description = "备用字段14")
    @SrmLength(max = 100)
    private String fbk14;

    /**备用字段15*/
    @TableField(value = "fbk15")
    @Schema(description = "备用字段15")
    @SrmLength(max = 100)
    private String fbk15;

    /**备用字段16*/
    @TableField(value = "fbk16")
    @Schema(description = "备用字段16")
    @SrmLength(max = 100)
    private String fbk16;

    /**备用字段17*/
    @TableField(value = "fbk17")
    @Schema(description = "备用字段17")
    @SrmLength(max = 100)
    private String fbk17;

    /**备用字段18*/
    @TableField(value = "fbk18")
    @Schema(description = "备用字段18")
    @SrmLength(max = 100)
    private String fbk18;

    /**备用字段19*/
    @TableField(value = "fbk19")
    @Schema(description = "备用字段19")
    @SrmLength(max = 100)
    private String fbk19;

    /**备用字段20*/
    @TableField(value = "fbk20")
    @Schema(description = "备用字段20")
    @SrmLength(max = 100)
    private String fbk20;
}
