/*
 * Declares one lookup returning an integer cost value for a user id.
 */
package com.selbelor.modules.employ.api.service;

public interface EmployeeCostRpcService {
    Integer getCostValueByUserId(String userId);
}
