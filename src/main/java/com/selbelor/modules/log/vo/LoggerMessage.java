package com.selbelor.modules.log.vo;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 日志队列中的一条日志
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoggerMessage implements Serializable {

    /**
     * Every field, including timestamp and level, is a string, so values travel as
     * already-formatted text.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 日志内容
     */
    private String body;
    /**
     * 时间
     */
    private String timestamp;
    /**
     * 线程名
     */
    private String threadName;
    /**
     * 类名
     */
    private String className;
    /**
     * 级别
     */
    private String level;
}
