/*
 * Carries one staff work-hour record between layers: the date, the hours and content booked
 * against a target and project, confirmed hours and cost, review status, proxy-entry details and
 * flow identifiers. Lombok @Data generates the accessors. @EqualsAndHashCode compares every field,
 * including the generic fbk slots, so two records are equal only when all of their values match.
 */
package com.selbelor.modules.workhours.api.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

@EqualsAndHashCode
@Data
public class WorkHoursDto {
    private String staffId;

    private String staffCode;

    private String staffName;

    private Date workDate;

    private String workCategory;

    private String targetKey;

    private String targetName;

    private String ywBaseinfoId;

    private String ywProjectName;

    /**
     * BigDecimal keeps fractional hours exact, so sums are free of floating-point rounding.
     */
    private BigDecimal workHours;

    private String workContents;

    private String targetChargeId;

    private String targetChargeName;

    // 确认工时
    private BigDecimal confirmHours;

    private BigDecimal confirmCost;

    private String checkStatus;

    private String checkRemark;

    private String replaceWrite;

    private String replaceUserId;

    private String replaceUserName;

    private String innerUser;

    private String extraWorkFlag;

    /**
     * This is an Integer, unlike the BigDecimal hour and cost amounts, so it can hold no fraction
     * and may be null.
     */
    private Integer costValue;

    private String departmentName;

    private String costDepartment;

    private String workingdayPlanId;

    private Date confirmStartTime;

    private Date confirmEndTime;

    private String source;

    private Date dailyStartTime;

    private Date dailyEndTime;

    private BigDecimal confirmHoursBefore;

    private BigDecimal confirmCostBefore;

    private BigDecimal workHoursBefore;

    private String flowId;

    private String workFlowType;

    private String createById;

    private String updateById;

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
    private Integer participateQuantity;

    private String queryType;
}
