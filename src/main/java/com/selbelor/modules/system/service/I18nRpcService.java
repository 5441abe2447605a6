/*
 * Declares checkAndAdd in two overloads: one string, or a list of strings.
 */
package com.selbelor.modules.system.service;

import java.util.List;
import java.util.Map;

public interface I18nRpcService {

    String checkAndAdd(String str);

    /**
     * The list form returns its results as a String-to-String map.
     */
    Map<String, String> checkAndAdd(List<String> list);

}
