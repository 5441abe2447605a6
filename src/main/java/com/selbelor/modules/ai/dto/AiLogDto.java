package com.selbelor.modules.ai.dto;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

import lombok.Data;

/**
 * AI 工具一次调用的结果，以及是否要记录操作日志、日志内容。
 */
@Data
public class AiLogDto implements Serializable {

    /**
     * needLog is a primitive, so it is false unless set; Lombok names its getter isNeedLog.
     */
    private static final long serialVersionUID = 1L;

    /** 返回给调用方的结果 */
    private JSONObject result;

    /** 是否记录操作日志 */
    private boolean needLog;

    /** 日志内容 */
    private String message;

    /** 业务单据id */
    private String businessId;

    /** 业务类型 */
    private String businessType;

    /** 操作名称 */
    private String operateName;
}
