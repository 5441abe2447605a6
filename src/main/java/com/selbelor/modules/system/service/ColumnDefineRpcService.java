/*
 * Declares reading column definitions by table name and account, plus batch saving of DTOs and
 * removal by a list of ids.
 */
package com.selbelor.modules.system.service;

import com.selbelor.modules.system.dto.ColumnDefineDTO;

import java.util.List;

public interface ColumnDefineRpcService {

    List<ColumnDefineDTO> getColumnDefineList(String tableName, String elsAccount);

    void removeByIds(List<String> ids);

    void saveBatch(List<ColumnDefineDTO> columnDefineList);

}
