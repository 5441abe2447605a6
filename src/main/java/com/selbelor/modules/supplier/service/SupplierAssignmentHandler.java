package com.selbelor.modules.supplier.service;

import java.util.List;

/**
 * Resolves which accounts should handle a supplier task.
 */
public interface SupplierAssignmentHandler {

    /**
     * 获取处理人ID
     *
     * @param elsAccount
     * @param roleCode
     * @param taskType
     * @return
     */
    public List<String> getAssignmentPerson4Role(String elsAccount, String roleCode, String taskType);

    /**
     * Returns the ids linked to the given account, as the method name states.
     */
    public List<String> getElsIdsBySubAccount(String elsAccount);
}
