/*
 * Takes raw SQL text and returns its result as a JSON string, a typed list of the given class, or
 * an int.
 */
package com.selbelor.modules.system.mapper;

import java.util.List;

public interface FacadeDataAccessMapper {

    String bindDataToJson(String sql) throws Exception;

     <T> List<T> bindDataToVOList(Class<T> voClass, String sql) throws Exception;

    int executeSQL(String sql) throws Exception;
}
