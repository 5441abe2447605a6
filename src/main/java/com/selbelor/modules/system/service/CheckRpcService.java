/*
 * Declares one String-returning check taking a table name, entity name, entity value and origin
 * id.
 */
package com.selbelor.modules.system.service;

public interface CheckRpcService {

    String checkExist(String tableName, String entityName, String entityValue, String originId);
}
