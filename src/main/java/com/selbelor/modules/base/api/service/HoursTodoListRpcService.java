/*
 * Declares a single operation that returns an Integer count, given two strings and a list of
 * statuses.
 */
package com.selbelor.modules.base.api.service;

import java.util.List;

public interface HoursTodoListRpcService {

    Integer countByStatusList(String elsAccount, String type, List<String> statusList);
}
