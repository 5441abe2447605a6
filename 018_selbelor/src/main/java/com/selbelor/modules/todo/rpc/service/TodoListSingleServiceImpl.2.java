package com.selbelor.modules.todo.rpc.service;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.ContractTodoListRpcService;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;

//rpc待办-->
@RpcService
@Lazy
@Slf4j
@SuppressWarnings({"PMD"})
public class TodoListSingleServiceImpl implements TodoListService {


    /**
     * 获取采购商品试制待办数量
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseTrialProductionHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType("trialProduction");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        // The RPC result is narrowed with intValue(), so a count above Integer.MAX_VALUE would
        // wrap before it is widened back to long. A non-positive result adds no row.
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseTrialProductionHeadList(elsAccount, standardStatusList1,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_14_3.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            // Each status that has a nonzero count gets its own row. The status label is appended
            // to the module name, so two rows with the same module stay distinct, for example
            // "name(待试制)" and "name(试制完成)".
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            //待试制
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_column_GLucF4bjcFUiMJeD", "待试制")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("trialStatus");
            statusVO.setValue("2");
            // The status name and value must match the filter field the target page reads; the
            // value "2" is the same one sent in the count query above, so the row opens the list
            // that was counted.
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        // This is a second, separate RPC call for status "3" rather than one call with both
        // statuses, because each status needs its own count and its own row.
        List<String> standardStatusList2 = Lists.newArrayList("3");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseTrialProductionHeadList(elsAccount, standardStatusList2,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_14_3.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            //试制完成
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_column_YTJqHb11N8JvzWGN", "试制完成")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("trialStatus");
            statusVO.setValue("3");
            // This value must stay equal to the "3" in standardStatusList2, or the row would open
            // a list different from the one counted.
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

    }

    /**
     * 获取采购商品抽检待办数量
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseSampleCheckHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Sample check counts only status "2", while quality check counts status "1". Both reuse
        // the "checkStatus" field and the same 检测中 label, so they are told apart only by module.
        String accountBusinessType = getAccountBusinessType("sampleCheck");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseSampleCheckHeadList(elsAccount, standardStatusList1,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_14_2.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            //检测中
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_checking", "检测中")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("checkStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 获取采购商品质检待办数量
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseQualityCheckHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType("qualityCheck");
        // Quality check counts status "1", unlike sample check, which counts "2".
        List<String> standardStatusList1 = Lists.newArrayList("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseQualityCheckHeadList(elsAccount, standardStatusList1,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_14_1.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            //检测中
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_checking", "检测中") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("checkStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 获取采购商品合同承诺待办数量
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseContractPromiseList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType("contractPromise");
        List<String> standardStatusList1 = Lists.newArrayList("1");
        // Math.toIntExact throws ArithmeticException instead of wrapping when the count does not
        // fit in an int, unlike the intValue() calls in the other methods.
        long count = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class).countPurchaseContractPromiseList(elsAccount, standardStatusList1, accountBusinessType));
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_12_1.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            //待确认
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_oRL_175b33b", "待确认")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("promiseStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // Promises in status "4" (returned) are counted separately from "1" (awaiting
        // confirmation), so each gets its own row.
        List<String> standardStatusList2 = Lists.newArrayList("4");
        long count2 = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class).countPurchaseContractPromiseList(elsAccount, standardStatusList2, accountBusinessType));
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_12_1.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            //已退回
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IYM_1727050", "已退回")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("promiseStatus");
            statusVO.setValue("4");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

    }

    /**
     * 退货送货
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseRefundsDeliveryHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Refund delivery uses the "delivery" business type, the same one plain delivery uses, not
        // a type of its own.
        String accountBusinessType = getAccountBusinessType("delivery");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        // Narrowed with intValue(), as in the other delivery counts; a zero count leaves todList
        // unchanged.
        long count1 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseRefundsDeliveryHeadList(elsAccount, standardStatusList1,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_35.getModuleName() + ",获取到统计条数为[{}]", count1);
        if (count1 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count1);
            //已确认
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_confirmed","已确认")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("refundsDeliveryStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        List<String> standardStatusList2 = Lists.newArrayList("3");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseRefundsDeliveryHeadList(elsAccount, standardStatusList2,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_35.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            //已退回
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IYM_1727050","已退回") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("refundsDeliveryStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // Status "5" (partial return) is skipped after "4": only 2, 3 and 5 are queried here.
        List<String> standardStatusList3 = Lists.newArrayList("5");
        long count3 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseRefundsDeliveryHeadList(elsAccount, standardStatusList3,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_35.getModuleName() + ",获取到统计条数为[{}]", count3);
        if (count3 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
            //部分退货
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_xzYS_4324cbc5", "部分退货")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("refundsDeliveryStatus");
            statusVO.setValue("5");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 送货
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseDeliveryHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // The in-transit status "1" is counted first, before the early return below, so the
        // PURCHASE_33 page still receives it.
        String accountBusinessType = getAccountBusinessType("delivery");
        List<String> standardStatusList1 = Lists.newArrayList("1");
        long count1 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseDeliveryHeadList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_33.getModuleName() + ",获取到统计条数为[{}]", count1);
        if (count1 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count1);
            //发货在途
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_hSKP_2836cbe2", "发货在途")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("deliveryStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        //本页面只统计发货在途
        if(TodoTypeEnum.PURCHASE_33.getUrl().equals(permissionDTO.getUrl())){
            return;
        }

        List<String> standardStatusList2 = Lists.newArrayList("4");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseDeliveryHeadList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_33.getModuleName() + ",获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            //已到货
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IuS_16b2a69", "已到货")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("deliveryStatus");
            statusVO.setValue("4");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        // Status "2" (partial receipt) is queried after "4" (arrived), so rows are added in that
        // order.
        List<String> standardStatusList3 = Lists.newArrayList("2");
        long count3 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseDeliveryHeadList(elsAccount, standardStatusList3, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_33.getModuleName() + ",获取到统计条数为[{}]", count3);
        if (count3 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
            //部分收货
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_xzlS_431f9d4f", "部分收货") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("deliveryStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 图书送货
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseBookDeliveryHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType("bookDelivery");
        // Book delivery adds no status suffix to the module name, so at most one row is produced,
        // labelled only with the module name.
        List<String> standardStatusList = Lists.newArrayList("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseBookDeliveryHeadList(elsAccount, standardStatusList,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_32.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            // This row has no label suffix, unlike the other methods, because it covers only this
            // one status.
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("documentStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

    }


}
