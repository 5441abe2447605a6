package com.selbelor.modules.myschedule.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * Query of my schedule by year and month.
 */
@Data
public class MyScheduleQueryVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String queryDate;

    /**
     * Account and sub-account pick whose schedules are read, which may belong to another account.
     */
    private String elsAccount;

    private String subAccount;
}
