/*
 * Text-returning contract for keyword page listing and single 8D report detail lookup.
 */
package com.selbelor.modules.ai.open.tool.service;

public interface EightDisciplinesAiRpcService {
    String queryHeadPageList(String keyWord, Integer pageNo, Integer pageSize);

    String queryDetail(String eightDisciplinesNumber, String supplierName);
}
