package com.selbelor.common.excel.poi.excel.entity;

import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.system.vo.LoginUser;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * Excel 导出参数：在导出参数之外，带后台导出任务需要的数据量与执行环境（企业、用户、语言、时区、调用链ID）
 * 及任务参数
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class ExportParams extends com.selbelor.framework.poi.excel.entity.ExportParams {

    /**
     * This subclass adds serializable fields of its own, including the login user and the task
     * parameters.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 要导出的数据条数
     */
    private Long count;

    /**
     * 企业账号
     */
    private String elsAccount;

    /**
     * 后台导出任务的参数：loader（数据加载服务的 Bean 名）、entity（查询条件）、requestMap（请求参数）
     */
    private JSONObject entity;

    /**
     * 语言
     */
    private String language;

    /**
     * 时区
     */
    private String timezone;

    /**
     * 调用链ID
     */
    private String traceId;

    /**
     * 发起导出的用户
     */
    private LoginUser currentUser;

    /**
     * The constructors only pass through to the framework ExportParams; the background-task fields
     * start null and are set separately.
     */
    public ExportParams(String title, String secondTitle, String sheetName) {
        super(title, secondTitle, sheetName);
    }

    public ExportParams(String title, String secondTitle, String sheetName, String defineColumnCode) {
        super(title, secondTitle, sheetName, defineColumnCode);
    }
}
