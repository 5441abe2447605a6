package com.selbelor.modules.todo.rpc.service;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.material.api.service.MainDataTodoListRpcService;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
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

@Slf4j
@RpcService
@Lazy
public class TodoListSingleServiceImpl implements TodoListService {

    /**
     * Adds one entry for sale information record requests in status "2". Nothing is added when the
     * count is zero or below.
     */
    private void countSaleInformationRecordsRequestHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("2");
        // Unlike the other counts in this class, this result is assigned to the long without an
        // intValue() step.
        long count = SrmRpcUtil.getExecuteServiceImpl(MainDataTodoListRpcService.class).countSaleInformationRecordsRequestHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_3.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("2");
            // Each entry carries exactly one status filter. The name "status" and the value "2"
            // must match the filter field used for this record type, or the entry will not narrow
            // to the counted rows.
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Adds one entry for sale orders in order status "1".
     */
    private void countSaleOrderHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        // intValue() narrows the count to an int before it is widened back to long. A long result
        // outside the int range would therefore not survive intact. The same narrowing applies to
        // every count below.
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleOrderHeadList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_4.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            // The filter field for orders is "orderStatus", not "status". Using the wrong name
            // would drop the filter.
            statusVO.setName("orderStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Counts delivery notices by order for two statuses, "1" and "3". Each status makes its own
     * remote call and, if its count is positive, its own entry. This yields zero, one or two
     * entries, appended in that order.
     */
    private void countSaleDeliveryNoticeByOrderList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Both queries reuse this business type, so it is read once per method.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleDeliveryNoticeByOrderList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_5.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            // The suffix tells the two entries apart, since both start from the same module name.
            // The second argument is the default text passed to translate.
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_waitSupplierSure","待供应商确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("noticeStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // A fresh list keeps the second query limited to status "3" alone, rather than "1" and "3"
        // together.
        List<String> statusList2 = new ArrayList<>();
        statusList2.add("3");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleDeliveryNoticeByOrderList(elsAccount, statusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_5.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            // This suffix labels the status "3" entry. Without it, the entry would show the same
            // name as the status "1" entry.
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_confirmed", "已确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("noticeStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Same two-status pattern as the method above ("1" then "3"), but it counts delivery notices
     * directly rather than by order.
     */
    private void countSaleDeliveryNoticeList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleDeliveryNoticeList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_6.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_waitSupplierSure","待供应商确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("noticeStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // A separate list is used so the second count covers only status "3".
        List<String> statusList2 = new ArrayList<>();
        statusList2.add("3");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleDeliveryNoticeList(elsAccount, statusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_6.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_confirmed", "已确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("noticeStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Adds one entry for refund deliveries in status "1". The filter field name is
     * "refundsDeliveryStatus".
     */
    private void countSaleRefundsDeliveryHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleRefundsDeliveryHeadList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_7.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("refundsDeliveryStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Makes four independent counts of sale reconciliations, for statuses "3", "4", "6" and "9".
     * Each positive count adds its own labelled entry, in that order, so up to four entries come
     * from this method. A zero count for one status does not affect the others.
     */
    private void countSaleReconciliationList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        //待供应商确认
        ArrayList<String> standardStatusList1 = Lists.newArrayList("3");
        // The log line and the module-name suffix carry the status label. The count itself depends
        // only on the status list passed here.
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleReconciliationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8.getModuleName() + "(待供应商确认),获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count);
            // Every entry here shares the same base module name, so the translated suffix is what
            // keeps the four entries distinguishable.
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_title_waitSupplierSure","待供应商确认") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            // The status value set here must equal the one queried just above. Otherwise the entry
            // would open a list that does not match its count.
            todoStatusVO.setValue("3");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
        //采购拒绝
        ArrayList<String> standardStatusList2 = Lists.newArrayList("4");
        // This query uses status "4", labelled as rejected by purchasing.
        long count2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleReconciliationStatusList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8.getModuleName() + "(采购拒绝),获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count2);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_dict_nRFK_4462b111","采购拒绝") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("4");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
        //待开票
        ArrayList<String> standardStatusList3 = Lists.newArrayList("6");
        // This query uses status "6", labelled as awaiting invoicing.
        long count3 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleReconciliationStatusList(elsAccount, standardStatusList3, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8.getModuleName() + "(待开票),获取到统计条数为[{}]", count3);
        if (count3 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count3);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_dict_ovP_1728cad","待开票") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("6");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }

        //发票已退回
        ArrayList<String> standardStatusList4 = Lists.newArrayList("9");
        // This query uses status "9", labelled as invoice returned.
        long count4 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleReconciliationStatusList(elsAccount, standardStatusList4, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8.getModuleName() + "(发票已退回),获取到统计条数为[{}]", count4);
        if (count4 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count4);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_dict_hPIYM_d5c2a139","发票已退回") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("9");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    /**
     * Mirrors the sale reconciliation method, with the same statuses "3", "4", "6" and "9" and the
     * same labels. It queries performance reconciliations and is logged under a different module.
     */
    private void countSalePerformanceReconciliationList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        //待供应商确认
        ArrayList<String> standardStatusList1 = Lists.newArrayList("3");
        // Each of the four statuses is a separate remote call, so a change to the status set must
        // also change the matching entry value and suffix.
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSalePerformanceReconciliationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8_1.getModuleName() + "(待供应商确认),获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count);
            // The suffix keys are shared with the sale reconciliation entries, so a change to
            // these labels affects both methods.
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_title_waitSupplierSure","待供应商确认") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("3");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
        //采购拒绝
        ArrayList<String> standardStatusList2 = Lists.newArrayList("4");
        // Status "4" is counted here, mirroring the sale reconciliation method.
        long count2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSalePerformanceReconciliationStatusList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8_1.getModuleName() + "(采购拒绝),获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count2);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_dict_nRFK_4462b111","采购拒绝") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("4");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
        //待开票
        ArrayList<String> standardStatusList3 = Lists.newArrayList("6");
        // Status "6" is counted here.
        long count3 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSalePerformanceReconciliationStatusList(elsAccount, standardStatusList3, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8_1.getModuleName() + "(待开票),获取到统计条数为[{}]", count3);
        if (count3 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count3);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_dict_ovP_1728cad","待开票") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("6");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }

        //发票已退回
        ArrayList<String> standardStatusList4 = Lists.newArrayList("9");
        // Status "9" is counted here.
        long count4 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSalePerformanceReconciliationStatusList(elsAccount, standardStatusList4, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8_1.getModuleName() + "(发票已退回),获取到统计条数为[{}]", count4);
        if (count4 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count4);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_dict_hPIYM_d5c2a139","发票已退回") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("9");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    /**
     * Adds one entry for deduct cost records in status "1". The filter field name is
     * "confirmStatus", which differs from the other modules.
     */
    private void countSaleDeductCostList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleDeductCostList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_9.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            // This name must match the field the deduct cost list filters on, or the entry will
            // not narrow to the counted rows.
            statusVO.setName("confirmStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

}
