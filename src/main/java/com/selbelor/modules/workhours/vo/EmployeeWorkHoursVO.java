/*
 * Request payload holding a list of work-hours entries plus a date range, audit choice, remark and
 * target person. Lombok generates its accessors and both constructors.
 */
package com.selbelor.modules.workhours.vo;

import com.selbelor.modules.workhours.entity.EmployeeWorkHours;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString(callSuper = true)
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class EmployeeWorkHoursVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<EmployeeWorkHours> workHoursList;

    /**
     * Read and written by Jackson as a day-only yyyy-MM-dd string in GMT+8, so the time part is
     * midnight in that zone.
     */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date startDate;

    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd")
    private Date endDate;

    private String sendOrNot;

    private String auditOpt;

    private String remark;

    private String targetChargeId;

    private String targetChargeName;
}
