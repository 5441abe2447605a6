/*
 * Declares a paged loader that takes a data map and string-array parameters and returns a string.
 */
package com.selbelor.modules.extend.api.service;

import java.util.Map;

public interface MDTKExportDataLoaderService {

    String loadData(Integer pageNo, Integer pageSize, Map<String, Object> dataMap, Map<String, String[]> parameterMap );
}
