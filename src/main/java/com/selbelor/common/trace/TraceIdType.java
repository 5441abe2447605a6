/*
 * Enumerates trace-id sources (MQ dispatch, job dispatch, external dispatch), each pairing a
 * display name with a short prefix string.
 */
package com.selbelor.common.trace;

/**
 * @Description: ElsTraceId类型
 */
public enum TraceIdType {

    MQ("MQ调度", "MQ"),
    JOB("JOB任务调度", "JOB"),
    OUT("外部调度", "OUT");

    private String typeName;

    private String prefix;

    public String getTypeName() {
        return typeName;
    }

    public String getPrefix() {
        return prefix;
    }

    TraceIdType(String typeName, String prefix) {
        this.typeName = typeName;
        this.prefix = prefix;
    }

    TraceIdType() {
    }

}
