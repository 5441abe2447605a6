/*
 * Contract that exports a report, with the request carrying a JSON parameter object.
 */
package com.selbelor.modules.extend.api.base.service;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 *
 * 积木报表 导出 接口
 *
 */
public interface JimuReportExportService {

    /**
     * Writes straight to the servlet response, so output errors surface as IOException.
     */
    void export(JSONObject param, HttpServletRequest req, HttpServletResponse response) throws IOException;
}
