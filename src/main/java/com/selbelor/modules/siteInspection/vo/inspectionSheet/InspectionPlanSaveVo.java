/*
 * Holds the fields submitted to save an inspection plan. Validation requires the id, and both date
 * fields bind as day-only values. Lombok adds accessors plus a no-argument constructor and an
 * all-field constructor, and the all-field constructor takes its arguments in field order.
 */
package com.selbelor.modules.siteInspection.vo.inspectionSheet;

import com.fasterxml.jackson.annotation.JsonFormat;

import javax.validation.constraints.NotBlank;

import java.io.Serializable;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.springframework.format.annotation.DateTimeFormat;

@Setter
@ToString(callSuper = true)
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class InspectionPlanSaveVo implements Serializable {

    @NotBlank(message = "com.selbelor.common.enumerate.i18n.I18nBaseEnum::RECORD_ID_IS_NULL")
    private String id;
    private String planStage;
    /**
     * JSON and request-parameter binding both use yyyy-MM-dd, so any time of day is dropped; JSON
     * reads and writes the value in GMT+8.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date planFinishTime;
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date actualFinishTime;
    private String planTailAfter;
    private String remark;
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
    private String extendField;


}
