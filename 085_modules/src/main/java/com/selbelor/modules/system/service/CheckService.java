/*
 * Declares checks that each return a String: whether a field value already exists, either by table
 * and field or from a duplicate-check object, and whether single or batched records can be
 * deleted.
 */
package com.selbelor.modules.system.service;

import com.selbelor.modules.system.model.DuplicateCheckVo;

import java.util.List;

public interface CheckService {
    
    String checkExist(String tableName, String fieldName, String fieldVal, String dataId);

    String checkDelete(String module, String id, String elsAccount);

    String checkDeleteBatch(String module, String elsAccount, List<String> idList);

    String checkExist(DuplicateCheckVo duplicateCheckVo, String elsAccount);

}
