package com.selbelor.modules.todo.rpc.service;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.InquiryTodoListRpcService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.supplier.api.service.SupplierTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;

@RpcService
@Slf4j
@Lazy
public class TodoListSingleServiceImpl implements TodoListService {

    /**
     * Adds up to three entries to todList, one for each rectification status, in the order "4",
     * "3", "5". A status with a zero count adds nothing, so todList may grow by zero to three
     * items. The three remote calls are made one after another, and an exception from any of them
     * stops the later ones. Entries already added to the caller's list stay there.
     */
    @SuppressWarnings("rawtypes")
    private void countPurchaseSupplierRectificationReportHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "supplierRetification";
        // The auth code is computed once and shared by all three status queries in this method.
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status15 = new ArrayList<>();
        status15.add("4");
        long countPurchaseSupplierRectificationReportHeadList15 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseSupplierRectificationReportHeadList(elsAccount, status15, menuAuthCode);
        // The logged module name comes from the enum constant, not from the entry built below, so
        // the log line has no status suffix. All three rectification counts log under the same
        // name and are told apart only by their order.
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_13.getModuleName() + ",获取到统计条数为[{}]", countPurchaseSupplierRectificationReportHeadList15);
        // Only counts above zero produce an entry. A count of zero or a negative value from the
        // remote service is silently dropped, not shown as an empty item.
        if (countPurchaseSupplierRectificationReportHeadList15 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseSupplierRectificationReportHeadList15);
            // The label suffix is appended to whatever module name processTodoInfo returned, so
            // each status bucket shows up as a separate entry with its own caption. This entry is
            // for status "4", and the status list below carries the same "4" so the entry can be
            // filtered by it.
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName()+"("+I18nUtil.translate("i18n_dict_UUs_2181170","评审中")+")");
            TodoStatusVO todoStatusVO1 = new TodoStatusVO();
            todoStatusVO1.setName("rectificationStatus");
            todoStatusVO1.setValue("4");
            // Each entry carries exactly one status pair. The name must match the field the front
            // end filters on, and the value must match the status passed to the count call above.
            // If the two drift apart, the badge count and the list it opens will disagree.
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO1));
            todList.add(todoCountInfoVO);
        }
        // A new single-element status list is built for each query rather than reusing the earlier
        // one, so each remote count covers one status only.
        List<String> status13 = new ArrayList<>();
        status13.add("3");
        long countPurchaseSupplierRectificationReportHeadList13 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseSupplierRectificationReportHeadList(elsAccount, status13, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_13.getModuleName() + ",获取到统计条数为[{}]", countPurchaseSupplierRectificationReportHeadList13);
        if (countPurchaseSupplierRectificationReportHeadList13 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseSupplierRectificationReportHeadList13);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName()+"("+I18nUtil.translate("i18n_field_IYM_1727050","已退回")+")");
            TodoStatusVO todoStatusVO2 = new TodoStatusVO();
            todoStatusVO2.setName("rectificationStatus");
            todoStatusVO2.setValue("3");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO2));
            todList.add(todoCountInfoVO);
        }
        List<String> status115 = new ArrayList<>();
        status115.add("5");
        long countPurchaseSupplierRectificationReportHeadList115 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseSupplierRectificationReportHeadList(elsAccount, status115, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_13.getModuleName() + ",获取到统计条数为[{}]", countPurchaseSupplierRectificationReportHeadList115);
        if (countPurchaseSupplierRectificationReportHeadList115 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseSupplierRectificationReportHeadList115);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName()+"("+I18nUtil.translate("i18n_dict_UUML_40ec1d21","评审完成")+")");
            TodoStatusVO todoStatusVO5 = new TodoStatusVO();
            todoStatusVO5.setName("rectificationStatus");
            todoStatusVO5.setValue("5");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO5));
            todList.add(todoCountInfoVO);
        }
    }

    /**
     * This method and the next few add at most one entry each and set no caption suffix, so the
     * entry shows the module name exactly as processTodoInfo produced it.
     */
    @SuppressWarnings("rawtypes")
    private void countPurchaseSampleHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "sample";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status2 = new ArrayList<>();
        status2.add("2");
        long countPurchaseSampleHeadList2 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseSampleHeadList(elsAccount, status2, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_14.getModuleName() + ",获取到统计条数为[{}]", countPurchaseSampleHeadList2);
        if (countPurchaseSampleHeadList2 > 0) {
            TodoCountInfoVO todoCountInfoVO2 = processTodoInfo(e, countPurchaseSampleHeadList2);
            TodoStatusVO todoStatusVO3 = new TodoStatusVO();
            todoStatusVO3.setName("sampleStatus");
            todoStatusVO3.setValue("2");
            todoCountInfoVO2.setStatusList(Arrays.asList(todoStatusVO3));
            todList.add(todoCountInfoVO2);
        }
    }

    @SuppressWarnings("rawtypes")
    private void countPurchaseMassProdHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "massProdHead";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status2 = new ArrayList<>();
        status2.add("2");
        long countPurchaseMassProdHeadList2 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseMassProdHeadList(elsAccount, status2, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_15.getModuleName() + ",获取到统计条数为[{}]", countPurchaseMassProdHeadList2);
        if (countPurchaseMassProdHeadList2 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseMassProdHeadList2);
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("documentsStatus");
            todoStatusVO.setValue("2");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    /**
     * Unlike most methods here, this one also passes subAccount, so the inspection count can be
     * narrowed to that sub-account. It adds up to two entries: status "2" labelled as awaiting
     * scoring, then status "3" labelled as partly scored.
     */
    @SuppressWarnings("rawtypes")
    private void countPurchaseInspectionHeadList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "siteInspection";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status2 = new ArrayList<>();
        status2.add("2");
        long countPurchaseInspectionHeadList2 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseInspectionHeadList(elsAccount, subAccount, status2, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_16.getModuleName() + ",获取到统计条数为[{}]", countPurchaseInspectionHeadList2);
        if (countPurchaseInspectionHeadList2 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseInspectionHeadList2);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName()+"("+I18nUtil.translate("i18n_dict_oUz_177d107","待评分")+")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("documentsStatus");
            todoStatusVO.setValue("2");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }

        // Both inspection entries use the same status name "documentsStatus" and differ only in
        // its value, so their captions are the only thing telling them apart in the list.
        List<String> status3 = new ArrayList<>();
        status3.add("3");
        long countPurchaseInspectionHeadList3 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseInspectionHeadList(elsAccount, subAccount, status3, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_16.getModuleName() + ",获取到统计条数为[{}]", countPurchaseInspectionHeadList3);
        if (countPurchaseInspectionHeadList3 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseInspectionHeadList3);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName()+"("+I18nUtil.translate("i18n_dict_xzUz_43240d60","部分评分")+")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("documentsStatus");
            todoStatusVO.setValue("3");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    /**
     * modelCode is null here, so getAccountBusinessType receives null. Whatever it returns for
     * null becomes the menu auth code sent with the count.
     */
    @SuppressWarnings("rawtypes")
    private void countPurchaseSpcnList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = null;
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status0 = new ArrayList<>();
        status0.add("0");
        long countPurchaseSpcnList0 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseSpcnList(elsAccount, status0, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_17.getModuleName() + ",获取到统计条数为[{}]", countPurchaseSpcnList0);
        if (countPurchaseSpcnList0 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseSpcnList0);
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("purchaseConfirmStatus");
            todoStatusVO.setValue("0");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    @SuppressWarnings("rawtypes")
    private void countPurchaseMouldMaintainList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "purchaseMouldMaintain";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status1 = new ArrayList<>();
        status1.add("1");
        long countPurchaseMouldMaintainList1 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseMouldMaintainList(elsAccount, status1, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_18.getModuleName() + ",获取到统计条数为[{}]", countPurchaseMouldMaintainList1);
        if (countPurchaseMouldMaintainList1 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseMouldMaintainList1);
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("maintainStatus");
            todoStatusVO.setValue("1");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    /**
     * Uses the same modelCode as the mould maintenance count, so both share one menu auth code
     * while querying different lists and status fields.
     */
    @SuppressWarnings("rawtypes")
    private void countPurchaseMouldScrappedList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "purchaseMouldMaintain";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status1 = new ArrayList<>();
        status1.add("1");
        long countPurchaseMouldScrappedList1 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseMouldScrappedList(elsAccount, status1, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_19.getModuleName() + ",获取到统计条数为[{}]", countPurchaseMouldScrappedList1);
        if (countPurchaseMouldScrappedList1 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseMouldScrappedList1);
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("scrappedStatus");
            todoStatusVO.setValue("1");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    @SuppressWarnings("rawtypes")
    private void countPurchasePerformanceDetailReportList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "performanceReportDeliveryRate";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status1 = new ArrayList<>();
        status1.add("1");
        long countPurchasePerformanceDetailReportList1 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchasePerformanceDetailReportList(elsAccount, status1, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_20.getModuleName() + ",获取到统计条数为[{}]", countPurchasePerformanceDetailReportList1);
        if (countPurchasePerformanceDetailReportList1 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchasePerformanceDetailReportList1);
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("appealStatus");
            todoStatusVO.setValue("1");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }


    /**
     * This count goes to SupplierTodoListRpcService rather than OtherTodoListRpcService. It also
     * takes subAccount, like the inspection count.
     */
    @SuppressWarnings("rawtypes")
    private void countPurchasePerformanceReportHeadList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "performanceReport";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status1 = new ArrayList<>();
        status1.add("1");
        long countPurchasePerformanceReportHeadList1 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchasePerformanceReportHeadList(elsAccount, subAccount, status1, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_21.getModuleName() + ",获取到统计条数为[{}]", countPurchasePerformanceReportHeadList1);
        if (countPurchasePerformanceReportHeadList1 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchasePerformanceReportHeadList1);
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("reportStatus");
            todoStatusVO.setValue("1");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

    /**
     * The enquiry count is served by InquiryTodoListRpcService. Only status "1" is counted, under
     * the field name "enquiryStatus".
     */
    @SuppressWarnings("rawtypes")
    private void countPurchaseEnquiryList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "enquiry";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status1 = new ArrayList<>();
        status1.add("1");
        long countPurchaseEnquiryList1 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEnquiryList(elsAccount, status1, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_22.getModuleName() + ",获取到统计条数为[{}]", countPurchaseEnquiryList1);
        if (countPurchaseEnquiryList1 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseEnquiryList1);
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("enquiryStatus");
            todoStatusVO.setValue("1");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
    }

}
