/*
 * Holds one inspection plan and progress record to be saved. The id is required through @NotBlank,
 * whose message is an i18n key. Both finish dates are read and written as yyyy-MM-dd, and their
 * JSON form uses GMT+8, so an instant at 20:00 UTC comes out as the next calendar day. Lombok
 * generates the getters, setters, toString and an all-args constructor.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.validation.constraints.NotBlank;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

/**
* 考察计划与进度信息保存
*/
@Getter
@Setter
@ToString(callSuper = true)
@AllArgsConstructor
public class InspectionPlanSaveVo implements Serializable {
    /** 记录id */
    @NotBlank(message = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL")
    private String id;
    /** 计划节点 */
    private String planStage;
    /** 计划完成时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date planFinishTime;
    /** 实际完成时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date actualFinishTime;
    /** 计划跟进情况 */
    private String planTailAfter;
    /** 备注 */
    private String remark;
    /**
     * These twenty string slots have no validation or format annotation, so any value, including
     * null, is kept as given.
     */
    private String fbk1;
    private String fbk2;
    private String fbk3;
    private String fbk4;
    private String fbk5;
    private String fbk6;
    private String fbk7;
    private String fbk8;
    private String fbk9;
    private String fbk10;
    private String fbk11;
    private String fbk12;
    private String fbk13;
    private String fbk14;
    private String fbk15;
    private String fbk16;
    private String fbk17;
    private String fbk18;
    private String fbk19;
    private String fbk20;
    /** 扩展字段 */
    private String extendField;

    public InspectionPlanSaveVo() {}
}
