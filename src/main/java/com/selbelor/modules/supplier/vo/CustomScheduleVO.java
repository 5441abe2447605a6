package com.selbelor.modules.supplier.vo;

import java.io.Serializable;
import java.util.Date;

import com.fasterxml.jackson.annotation.JsonFormat;

import lombok.Data;

/**
 * 新增或删除自定义日程的参数
 */
@Data
public class CustomScheduleVO implements Serializable {
    /**
     * A fixed id keeps serialized instances readable across compatible changes; startTime and
     * endTime are read and written in GMT+8, whatever the server zone.
     */
    private static final long serialVersionUID = 1L;

    /** 日程日期 yyyyMMdd */
    private String currentDate;
    /** 日程名称 */
    private String scheduleName;
    /** 开始时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date startTime;
    /** 结束时间 */
    @JsonFormat(timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date endTime;
    /** 备用字段1 */
    private String fbk1;
}
