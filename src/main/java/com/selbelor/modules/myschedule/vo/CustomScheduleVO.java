package com.selbelor.modules.myschedule.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * A custom schedule entry of one day.
 */
@Data
public class CustomScheduleVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date startTime;

    private Date endTime;

    /**
     * The day as text. The mapper that removes custom schedules expects yyyy-MM-dd.
     */
    private String currentDate;

    private String scheduleName;
}
