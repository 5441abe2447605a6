/*
 * Plain Lombok data holder for a total and four more Integer counts, mapped to no table.
 */
package com.selbelor.modules.monitor.entity;

import lombok.Data;

/**
 * @Description: 监控状态统计（总数及各状态数量）
 */
@Data
public class MonitorStatusEntiy {

    private Integer cnt;
    private Integer s0;
    private Integer s1;
    private Integer s2;
    private Integer s3;
}
