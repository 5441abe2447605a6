package com.selbelor.modules.todo.rpc.service;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.ContractTodoListRpcService;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;

/**
 * Builds purchase-side to-do entries. Each helper below appends to the caller's list and never
 * clears it, so the order in which they run is the order the entries appear.
 */
@RpcService
@Lazy
@Slf4j
public class TodoListSingleServiceImpl implements TodoListService {
    /**
     * 采购对账单
     */
    private void countPurchaseOrderHeadSaleRecList(String elsAccount, List<TodoCountInfoVO> todList,
                                                   PermissionDTO permissionDTO) {
        // The business-type key chosen here is passed to every count query in this method, so all
        // four reconciliation buckets are filtered the same way.
        String accountBusinessType = getAccountBusinessType("reconciliation");
        //待采购确认
        List<String> standardStatusList1 = Lists.newArrayList("2");
        // The count is narrowed with intValue() before it is widened back to long, so any value
        // outside the int range wraps silently instead of failing.
        long customerConfirmCount = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9.getModuleName() + "(待采购确认),获取到统计条数为[{}]", customerConfirmCount);

        getAccountBusinessType("reconciliation");
        // A zero count adds no entry, so the list only ever holds buckets that have something
        // pending. A negative count is skipped the same way.
        if (customerConfirmCount > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount);
            // The translated suffix is appended to whatever module name processTodoInfo set,
            // giving a label such as "<module>(待采购确认)" for each status bucket.
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_title_toBeConfirmedPurchase", "待采购确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            // The filter name and value must match the status sent to the count query above ("2"),
            // so the list opened from this entry shows the same records that were counted.
            statusVO.setName("status");
            statusVO.setValue("2");

            // The second filter pins cancellation to "0" on every reconciliation bucket. It is not
            // part of the count query, so the count and the opened list can differ if cancelled
            // rows share the status.
            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            // Arrays.asList returns a fixed-size list, so callers of getStatusList cannot add or
            // remove filters afterwards.
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
        //待发票确认
        List<String> standardStatusList2 = Lists.newArrayList("8");
        // This is a separate remote call with a single status. The four buckets are counted
        // independently, so a record can appear in only one of them, the one matching its status.
        long customerConfirmCount2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationStatusList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9.getModuleName() + "(发票待确认),获取到统计条数为[{}]", customerConfirmCount2);
        if (customerConfirmCount2 > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount2);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_hPoRL_d5c5e424", "发票待确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("8");

            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
        //供应商拒绝
        List<String> standardStatusList3 = Lists.newArrayList("5");
        long customerConfirmCount3 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationStatusList(elsAccount, standardStatusList3, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9.getModuleName() + "(供应商拒绝),获取到统计条数为[{}]", customerConfirmCount3);
        if (customerConfirmCount3 > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount3);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_RdXFK_8e13c518", "供应商拒绝") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("5");

            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
        //待开票
        List<String> standardStatusList4 = Lists.newArrayList("6");
        // The status here is "6", the last bucket. Entries are appended in the order 2, 8, 5, 6,
        // not in numeric order.
        long customerConfirmCount4 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationStatusList(elsAccount, standardStatusList4, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9.getModuleName() + "(待开票),获取到统计条数为[{}]", customerConfirmCount4);
        if (customerConfirmCount4 > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount4);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_ovP_1728cad", "待开票") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("6");
            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
    }

    /**
     * 采购绩效对账单
     */
    private void countPurchasePerformanceReconciliationList(String elsAccount, List<TodoCountInfoVO> todList,
                                                          PermissionDTO permissionDTO) {
        // A null key is passed here, unlike the other methods, which each pass a named module key.
        String accountBusinessType = getAccountBusinessType(null);
        //待采购确认
        List<String> standardStatusList1 = Lists.newArrayList("2");
        // This method uses the same status codes and cancellation filter as the reconciliation
        // method above, but queries the performance-reconciliation count instead.
        long customerConfirmCount = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchasePerformanceReconciliationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9_1.getModuleName() + "(待采购确认),获取到统计条数为[{}]", customerConfirmCount);
        if (customerConfirmCount > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_title_toBeConfirmedPurchase", "待采购确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("2");

            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
        //待发票确认
        List<String> standardStatusList2 = Lists.newArrayList("8");
        long customerConfirmCount2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchasePerformanceReconciliationStatusList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9_1.getModuleName() + "(发票待确认),获取到统计条数为[{}]", customerConfirmCount2);
        if (customerConfirmCount2 > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount2);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_hPoRL_d5c5e424", "发票待确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("8");

            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
        //供应商拒绝
        List<String> standardStatusList3 = Lists.newArrayList("5");
        long customerConfirmCount3 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchasePerformanceReconciliationStatusList(elsAccount, standardStatusList3, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9_1.getModuleName() + "(供应商拒绝),获取到统计条数为[{}]", customerConfirmCount3);
        if (customerConfirmCount3 > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount3);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_RdXFK_8e13c518", "供应商拒绝") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("5");

            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
        //待开票
        List<String> standardStatusList4 = Lists.newArrayList("6");
        long customerConfirmCount4 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchasePerformanceReconciliationStatusList(elsAccount, standardStatusList4, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9_1.getModuleName() + "(待开票),获取到统计条数为[{}]", customerConfirmCount4);
        if (customerConfirmCount4 > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount4);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_ovP_1728cad", "待开票") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("6");

            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
    }

    /**
     * 采购对账确认单
     */
    private void countPurchaseReconciliationConfirmationList(String elsAccount, List<TodoCountInfoVO> todList,
                                                           PermissionDTO permissionDTO) {
        // These buckets filter on preparedByStatus alone, with no cancellation filter, unlike the
        // reconciliation methods above.
        String accountBusinessType = getAccountBusinessType("purchaseReconciliationConfirmation");
        //待对方确认
        List<String> standardStatusList1 = Lists.newArrayList("2");
        // Both buckets share one business-type key and differ only in the status list: "2" here,
        // "3" below.
        long customerConfirmCount = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationConfirmationList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        // This log line carries no bucket label, so the two counts in this method are told apart
        // only by their order in the log.
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9_2.getModuleName() + ",获取到统计条数为[{}]", customerConfirmCount);
        if (customerConfirmCount > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_oICRL_6d6706db", "待对方确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("preparedByStatus");
            statusVO.setValue("2");
            // This entry holds a single filter, which must stay equal to the status used in the
            // count query.
            todo.setStatusList(Arrays.asList(statusVO));
            todList.add(todo);
        }
        //待编方确认
        List<String> standardStatusList2 = Lists.newArrayList("3");
        long customerConfirmCount2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationConfirmationList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9_2.getModuleName() + ",获取到统计条数为[{}]", customerConfirmCount2);
        if (customerConfirmCount2 > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount2);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_oACRL_7d5d329e", "待编方确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("preparedByStatus");
            statusVO.setValue("3");
            todo.setStatusList(Arrays.asList(statusVO));
            todList.add(todo);
        }
    }

    /**
     * 加价抬头待确认
     */
    private void countPurchaseAddCostList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // The add-cost and deduct-cost helpers share the confirmStatus filter name but use
        // different codes: "1" here, "3" there.
        String accountBusinessType = getAccountBusinessType("addCost");

        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseAddCostList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_10.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            // No suffix is added to the module name, so the label is exactly what processTodoInfo
            // produced.
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("confirmStatus");
            statusVO.setValue("1");
            todo.setStatusList(Arrays.asList(statusVO));
            todList.add(todo);
        }
    }

    /**
     * 扣款抬头待确认
     */
    private void countPurchaseDeductCostList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType("deductCost");

        List<String> statusList = new ArrayList<>();
        statusList.add("3");
        // The status list holds only "3", and the same value is repeated in the filter below.
        // Change both together.
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseDeductCostList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_10_1.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("confirmStatus");
            statusVO.setValue("3");
            todo.setStatusList(Arrays.asList(statusVO));
            todList.add(todo);
        }
    }

    /**
     * 采购合同待签署
     */
    private void countPurchaseContractHeadList(String elsAccount, List<TodoCountInfoVO> todList,
                                             PermissionDTO permissionDTO) {
        // Both contract methods use the "contract" key and status "4"; they differ only in the
        // remote method called, current versus history.
        String accountBusinessType = getAccountBusinessType("contract");
        //合同待签署
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("4");
        // Math.toIntExact throws ArithmeticException if the count does not fit in an int, rather
        // than wrapping like the intValue() calls used elsewhere. For example, a count of
        // 3,000,000,000 fails here instead of turning negative.
        long customerConfirmCount = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class)
                .countPurchaseContractHeadList(elsAccount, standardStatusList1, accountBusinessType));
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_11.getModuleName() + ",获取到统计条数为[{}]", customerConfirmCount);
        // As in the other helpers, the entry is added only for a positive count.
        if (customerConfirmCount > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("contractStatus");
            statusVO.setValue("4");
            todo.setStatusList(Arrays.asList(statusVO));
            todList.add(todo);
        }
    }

    /**
     * 采购合同历史待签署
     */
    private void countPurchaseContractHeadHisList(String elsAccount, List<TodoCountInfoVO> todList,
                                                PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType("contract");
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("4");
        // This queries the history list with the same status code as the current-contract query.
        // When both counts are positive, both entries are added as separate to-do items.
        long customerConfirmCount = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class)
                .countPurchaseContractHeadHisList(elsAccount, standardStatusList1, accountBusinessType));
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_12.getModuleName() + ",获取到统计条数为[{}]", customerConfirmCount);
        // The history bucket produces an entry under its own module from processTodoInfo, but with
        // the same contractStatus filter as the current-contract entry.
        if (customerConfirmCount > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("contractStatus");
            statusVO.setValue("4");
            todo.setStatusList(Arrays.asList(statusVO));
            todList.add(todo);
        }
    }
}
