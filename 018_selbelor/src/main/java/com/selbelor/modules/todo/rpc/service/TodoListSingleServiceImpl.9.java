package com.selbelor.modules.todo.rpc.service;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.ContractTodoListRpcService;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.api.service.InquiryTodoListRpcService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.context.annotation.Lazy;

/*
 * Counts a supplier account's to-do items of each kind and adds a matching
 * entry to the to-do list.
 */
@Slf4j
@RpcService
@Lazy
public class TodoListSingleServiceImpl implements TodoListService {
    private void countSaleAddCostList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Always null here, because the argument is the literal null, so the remote count gets a
        // null business-type key. The same holds in every count method of this class.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("3");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleAddCostList(elsAccount, statusList, accountBusinessType);
        // The log uses the enum's module name, while the entry itself shows the name from
        // permissionDTO.
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_9_1.getModuleName()+",获取到统计条数为[{}]",count);
        // A zero count adds nothing, so a module with no pending items never appears in the list.
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("confirmStatus");
            // This value is the same status that was counted above. Change the query and this
            // filter together, or the shown count and the filter will disagree.
            statusVO.setValue("3");
            // Arrays.asList gives a fixed-size list, so adding statuses to it later throws; build
            // a new list instead.
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleSupplierRectificationReportHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1"); //整改中
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countSaleSupplierRectificationReportHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_10.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            // The translated status is appended in brackets to the permission-based name, e.g. a
            // name "Report" becomes "Report(rectifying)". This keeps it apart from other entries
            // of the same module.
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_dict_irs_1896888", "整改中")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("rectificationStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleSampleHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countSaleSampleHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_11.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("sampleStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleMassProdHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countSaleMassProdHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_12.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            // Mass production and inspection (below) both filter on "documentsStatus" with value
            // 1, and each is a separate entry.
            statusVO.setName("documentsStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleInspectionHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countSaleInspectionHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_13.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("documentsStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleMouldTransferHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countSaleMouldTransferHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_14.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("transferStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleContractHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("2");
        // toIntExact throws ArithmeticException when the remote count exceeds the int range, so an
        // oversized contract count fails this whole method instead of being added; the int result
        // is widened back to long.
        long count = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class).countSaleContractHeadList(elsAccount, statusList, accountBusinessType));
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_15.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("contractStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleContractPromiseList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1"); //待确认
        // As above, a count beyond the int range throws here, and the returned-status count below
        // is then never queried.
        long count = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class).countSaleContractPromiseList(elsAccount, statusList, accountBusinessType));
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_16.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            // Both promise entries filter on "promiseStatus". Only the bracketed suffix and the
            // value, 1 here and 4 below, tell them apart.
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_field_oRL_175b33b", "待确认")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("promiseStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        List<String> statusList2 = new ArrayList<>();
        statusList2.add("4"); //已退回
        // Second query on the same service with status 4; it runs even when the status 1 count was
        // zero, so up to two entries are added, status 1 first.
        long count2 = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class).countSaleContractPromiseList(elsAccount, statusList2, accountBusinessType));
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_16.getModuleName()+",获取到统计条数为[{}]",count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_field_IYM_1727050", "已退回")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("promiseStatus");
            statusVO.setValue("4");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleEnquiryList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("1"); //报价中
        // Both enquiry counts are fetched before either entry is built. The quoting entry is
        // always added ahead of the bargaining one, and an entry is skipped when its count is
        // zero.
        long count1 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleEnquiryList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_17.getModuleName()+"(报价中),获取到统计条数为[{}]",count1);

        List<String> standardStatusList2 = new ArrayList<>();
        standardStatusList2.add("7"); //议价中
        long count2 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleEnquiryList(elsAccount, standardStatusList2, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_17.getModuleName()+"(议价中),获取到统计条数为[{}]",count2);

        if (count1 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count1);
            // The bracket suffix keeps the two enquiry entries with the same module name apart.
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_title_InQuotation", "报价中")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("enquiryStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_dict_Ius_2163644", "议价中")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            // Same filter name as the quoting entry; only value 7 differs.
            statusVO.setName("enquiryStatus");
            statusVO.setValue("7");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleEbiddingList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("1"); //待应标
        // Three independent queries, for statuses 1, 3 and 4. Each adds its own entry only when
        // its count is positive, so the list gains zero to three entries in that order.
        long count1 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleEbiddingList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_18.getModuleName()+"(待应标),获取到统计条数为[{}]",count1);

        if (count1 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count1);
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_title_toBeBid", "待应标")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("ebiddingStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        List<String> standardStatusList2 = new ArrayList<>();
        standardStatusList2.add("3"); //待竞价
        long count2 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleEbiddingList(elsAccount, standardStatusList2, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_18.getModuleName()+"(待竞价),获取到统计条数为[{}]",count2);

        if (count2 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_title_pedingBid", "待竞价")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("ebiddingStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        List<String> standardStatusList3 = new ArrayList<>();
        standardStatusList3.add("4"); //竞价中
        long count3 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleEbiddingList(elsAccount, standardStatusList3, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_18.getModuleName()+"(竞价中),获取到统计条数为[{}]",count3);
        if (count3 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_title_bidding", "竞价中")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("ebiddingStatus");
            statusVO.setValue("4");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    private void countSaleBiddingList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        // A single status, so at most one bidding entry is added.
        long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleBiddingList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_19.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("biddingStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    // Builds "<tenant>_<subAccount>-<businessType>", or null when no business type is given
    private String getAccountBusinessType(String businessType) {
        // Stays null for a null, empty or blank type. Only a non-blank type builds the key, e.g.
        // tenant "100", sub-account "u1" and type "purchase" give "100_u1-purchase". That path
        // needs a tenant in context and a logged-in user.
        String accountBusinessType = null;
        if (StrUtil.isNotBlank(businessType)) {
            accountBusinessType = TenantContext.getTenant()+"_"+SysUtil.getLoginUser().getSubAccount()+"-"+businessType;
        }
        return accountBusinessType;
    }

    /**
     * Builds the shared part of every entry: translated name, count, icon and route, all taken
     * from permissionDTO, so a null permissionDTO throws. The caller then sets the status filter
     * and may append a status suffix to the name.
     */
    private TodoCountInfoVO processTodoInfo(PermissionDTO permissionDTO, long count) {
        TodoCountInfoVO vo = new TodoCountInfoVO();
        // Translates by the permission's i18n key and passes the plain permission name as the
        // default text.
        vo.setModuleName(I18nUtil.translate(permissionDTO.getNameI18nKey(), permissionDTO.getName()));
        vo.setCountNumber(count);
        vo.setIcon(permissionDTO.getIcon());
        vo.setPageRoute(permissionDTO.getUrl());
        return vo;
    }

}
