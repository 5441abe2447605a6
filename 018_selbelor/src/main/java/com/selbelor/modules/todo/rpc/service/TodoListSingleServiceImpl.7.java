package com.selbelor.modules.todo.rpc.service;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.api.service.InquiryTodoListRpcService;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.supplier.api.service.SupplierTodoListRpcService;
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
 * Each private method here queries one remote count service and appends to the list passed in by
 * the caller.
 */
@Slf4j
@RpcService
@Lazy
public class TodoListSingleServiceImpl implements TodoListService {


    /**
     * 供应商待办-招标项目报名
     */
    private void countTenderProjectSignUpList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Null is passed as the business-type key. Only the delivery, visit, reconciliation and
        // tender counts pass a named key.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList = new ArrayList<>();
        // Only records in status 3 are counted. The same value is passed to the status filter
        // below.
        standardStatusList.add("3");
        // The service is resolved on each call rather than held in a field.
        InquiryTodoListRpcService inquiryTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class);
        long count = inquiryTodoListRpcService.countTenderProjectSignUpList(elsAccount, standardStatusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_22_1.getModuleName()+",获取到统计条数为[{}]", count);
        // An entry is added only when the count is positive, so categories with nothing pending
        // never appear in the to-do list.
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            // This must equal the value in standardStatusList. Otherwise the number shown would
            // not match the records the front end lists when the entry is opened.
            statusVO.setValue("3");
            // Every entry carries exactly one status filter, and Arrays.asList makes that list
            // fixed-size.
            vo.setStatusList(Arrays.asList(statusVO));
            // Entries are appended to the caller's list, so the caller owns the list, and the
            // order of method calls decides the display order.
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-ECN单
     */
    private void countSaleEcnList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
        // The viewStatus value 0 is counted and then used again as the filter value.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList = new ArrayList<>();
        standardStatusList.add("0");
        OtherTodoListRpcService otherTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class);
        // The returned count is narrowed to int and then widened back to long. A value beyond the
        // int range would not survive that round trip.
        long count = otherTodoListRpcService.countSaleEcnList(elsAccount, standardStatusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_11_2.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0L){
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("viewStatus");
            statusVO.setValue("0");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-试产单
     */
    private void countSaleTrialProductionHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
        // Trial production records are counted by status 2 and filtered on trialStatus.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList = new ArrayList<>();
        standardStatusList.add("2");
        OtherTodoListRpcService otherTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class);
        long count = otherTodoListRpcService.countSaleTrialProductionHeadList(elsAccount, standardStatusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_11_1.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0L){
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("trialStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-供应商信息变更
     */
    private void countSaleSupplierInfoChangeHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Supplier info change records use status 5 on the status field.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList = new ArrayList<>();
        standardStatusList.add("5");
        SupplierTodoListRpcService supplierTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class);
        long count = supplierTodoListRpcService.countSaleSupplierInfoChangeHeadList(elsAccount, standardStatusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_25.getModuleName()+",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("5");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-交货单
     */
    private void countSaleBookDeliveryHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // A business-type key is passed here, while several other methods pass null. Both delivery
        // counts below reuse the resulting value.
        String accountBusinessType = getAccountBusinessType("bookDelivery");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        OrderTodoListRpcService orderTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class);
        long count = orderTodoListRpcService.countSaleBookDeliveryHeadList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_24.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0L) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            // The suffix separates this entry from the status-4 entry of the same module. The
            // second argument is the fallback text for the translation key.
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_confirmed", "已确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("documentStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // A separate remote call is made per status so that each status yields its own entry with
        // its own filter. Merging them would lose the per-status split.
        List<String> standardStatusList2 = Lists.newArrayList("4");
        // The service is fetched again instead of reusing orderTodoListRpcService. The count query
        // is the same, only with status 4.
        long count2 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleBookDeliveryHeadList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_32.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0L) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_nRFK_4462b111", "采购拒绝") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("documentStatus");
            statusVO.setValue("4");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-拜访预约单
     */
    private void countSaleVisitHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // All three visit counts share this business type and the same remote method, differing
        // only in the status list.
        String accountBusinessType = getAccountBusinessType("bookVisit");
        List<String> standardStatusList1 = Lists.newArrayList("1");
        SupplierTodoListRpcService supplierTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class);
        long count = supplierTodoListRpcService.countSaleVisitHeadList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_23.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            // All three visit entries start from the same module name, so only the translated
            // suffix tells them apart.
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_oRL_175b33b", "待确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("visitStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // Status 2 is counted independently of status 1. If both are non-empty, two entries are
        // appended in this order.
        List<String> standardStatusList2 = Lists.newArrayList("2");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countSaleVisitHeadList(elsAccount, standardStatusList2, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_23.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_omC_17316a8", "待拜访") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("visitStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // Status 3 is the last visit entry appended. Entries keep the order in which statuses are
        // queried here.
        List<String> standardStatusList3 = Lists.newArrayList("3");
        long count3 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countSaleVisitHeadList(elsAccount, standardStatusList3, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_23.getModuleName() + ",获取到统计条数为[{}]", count3);
        if (count3 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_oUu_177cdf8", "待评价") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("visitStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     *  供应商待办-对账确认
     */
    private void countSaleReconciliationConfirmationList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Both reconciliation counts use this business type. The status values are 2 and 3 on
        // preparedByStatus.
        String accountBusinessType = getAccountBusinessType("saleReconciliationConfirmation");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        FinanceTodoListRpcService financeTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class);
        long count = financeTodoListRpcService.countSaleReconciliationConfirmationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_8_1.getModuleName()+"(待供应商确认),获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_oICRL_6d6706db", "待对方确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            // The filter field here is preparedByStatus, unlike the other methods. It has to match
            // the field the finance count queries by.
            statusVO.setName("preparedByStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        List<String> standardStatusList2 = Lists.newArrayList("3");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleReconciliationConfirmationStatusList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_8_1.getModuleName()+"(待供应商确认),获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            // This entry receives the same suffix as the status-2 entry above, so the two entries
            // differ only in their status filter.
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_oICRL_6d6706db", "待对方确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("preparedByStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-招标项目分包
     */
    private void countSaleTenderProjectSubpackageList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType("tender");
        // This is a mutable list holding several statuses, passed as the filter for a single
        // grouped query.
        List<String> standardStatusList = new ArrayList<>();
        // One call covers statuses 2 to 5 and returns per-tab counts. Adding a status here only
        // shows up if the remote side also returns a row for it.
        standardStatusList.add("2");
        standardStatusList.add("3");
        standardStatusList.add("4");
        standardStatusList.add("5");
        InquiryTodoListRpcService inquiryTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class);
        List<CountVO> tabStatusList = inquiryTodoListRpcService.countSaleTenderProjectSubpackageList(elsAccount, standardStatusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_22.getModuleName()+",获取到统计条数为[{}]", JSON.toJSONString(tabStatusList));
        for (CountVO countVO : tabStatusList) {
            // Unlike the other methods, there is no count > 0 check here, so every row returned by
            // the remote call becomes an entry, including any whose total is zero. Each row's
            // total is cast to int before being passed on.
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, (int) countVO.getTotal());
            // The tab title comes from the remote row, not from a local translation key, so the
            // suffix appears in whatever form the inquiry service returns it.
            vo.setModuleName(vo.getModuleName() + "(" + countVO.getTitle() + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            // The filter name and value are taken from the returned row rather than hard-coded.
            // This keeps the list filter aligned with however the remote side grouped its counts.
            statusVO.setName(countVO.getFileName());
            statusVO.setValue(countVO.getValue());
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-澄清信息
     */
    private void countSaleClarificationInfoListList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        // Only status 0 is counted. The same value is used on viewStatus.
        statusList.add("0");
        InquiryTodoListRpcService inquiryTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class);
        long count = inquiryTodoListRpcService.countSaleClarificationInfoListList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_21.getModuleName()+",获取到统计条数为[{}]", count);
        if (count > 0L) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("viewStatus");
            statusVO.setValue("0");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-辅导计划单
     */
    private void countSaleMentoringHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        // Status 1 is counted. The filter field is submitStatus.
        statusList.add("1");
        InquiryTodoListRpcService inquiryTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class);
        long count = inquiryTodoListRpcService.countSaleMentoringHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_20.getModuleName()+",获取到统计条数为[{}]", count);
        if (count > 0L) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("submitStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-供应商准入申请单
     */
    private void countSaleSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        // Status 1 is counted. The filter field is quareviewStatus.
        statusList.add("1");
        SupplierTodoListRpcService supplierTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class);
        long count = supplierTodoListRpcService.countSaleSupplierAccessMgmtQuareviewHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_1.getModuleName()+",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("quareviewStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-标准单
     */
    private void countSaleStandardHeadList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // This is the only count in the class that also receives subAccount, so its result can
        // differ per sub-account under the same elsAccount.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        SupplierTodoListRpcService supplierTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class);
        // subAccount is passed straight through. A null value goes to the remote service as it is.
        long count = supplierTodoListRpcService.countSaleStandardHeadList(elsAccount, subAccount, statusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_2.getModuleName()+",获取到统计条数为[{}]", count);
        if (count > 0L) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("standardStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

}
