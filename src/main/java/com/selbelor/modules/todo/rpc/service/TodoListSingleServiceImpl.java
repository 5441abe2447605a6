package com.selbelor.modules.todo.rpc.service;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.history.entity.ElsBusinessTransferHis;
import com.selbelor.modules.sample.api.dto.TodoCountInfoDTO;
import com.selbelor.modules.sample.api.service.ExtendTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.utils.PageUtils;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import cn.hutool.core.util.StrUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.api.service.ContractTodoListRpcService;
import com.selbelor.modules.api.service.InquiryTodoListRpcService;
import com.selbelor.modules.material.api.service.MainDataTodoListRpcService;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.supplier.api.service.SupplierTodoListRpcService;

/**
 * The methods keep no state between calls. Tenant and login user are read from TenantContext and
 * SysUtil each time they are needed. Rows collect in a list created for each call and passed down
 * the call chain, so one request's rows never land in another's list.
 */
@RpcService
@Slf4j
@Lazy
public class TodoListSingleServiceImpl implements TodoListService {

    @Autowired
    @Lazy
    private PermissionDataQueryUtil permissionDataQueryUtil;

    /**
     * Builds the full, unpaged to-do list for the logged-in user. The permission lookup key joins
     * tenant and sub-account with an underscore, so tenant "t1" and sub-account "admin" give
     * "t1_admin". With no permissions the method returns null, not an empty list, so callers must
     * handle null. Otherwise only permissions whose URL equals a known to-do type are counted,
     * while the unfiltered list still goes to the extension service.
     */
    @Override
    public List<TodoCountInfoVO> getTodoCountList() {
        String account = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount();
        List<PermissionDTO> allPermissionDTOList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).selectAccountPermission(account);
        // Null and empty permission lists both stop here, before any remote to-do service is
        // called and before the start and end log lines are written.
        if (allPermissionDTOList == null || allPermissionDTOList.size() == 0) {
            return null;
        }
        //获取有权限的菜单
        List<PermissionDTO> filterPermissionDTOList = processPermissionTodoList(allPermissionDTOList);
        // With an empty filtered list the per-permission loop in processTodoCountInfo adds
        // nothing, but the extension service is still queried with every permission, so the result
        // can still hold rows.
        if (CollUtil.isEmpty(filterPermissionDTOList)) {
            filterPermissionDTOList = Lists.newArrayList();
        }
        log.info("<-----------------------待办事项-start");
        // 组装待办事项
        List<TodoCountInfoVO> resultTodoList = new ArrayList<>();
        // Tenant and sub-account are passed separately here. The purchase and supplier counters
        // receive them as elsAccount and subAccount, and most counters forward only elsAccount to
        // the remote service.
        resultTodoList = this.processTodoCountInfo(allPermissionDTOList, filterPermissionDTOList, TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());
        log.info("<-----------------------待办事项-end");
        return resultTodoList;
    }

    private List<PermissionDTO> processPermissionTodoList(List<PermissionDTO> allPermissionDTOList) {
        List<PermissionDTO> filterPermissionDTOList = new ArrayList<>();
        // 获取所有待办事项类型
        List<String> allTodoTypeList = TodoTypeEnum.getAllTodoTypeList();
        for (String todoType : allTodoTypeList) {
            // 校验用户权限菜单
            for (PermissionDTO permissionDTO : allPermissionDTOList) {
                // equals is called on the type string, so a permission with a null URL simply
                // fails the test. That also keeps null URLs out of the comparator in the sort
                // below, which would otherwise throw.
                if (todoType.equals(permissionDTO.getUrl())) {
                    filterPermissionDTOList.add(permissionDTO);
                }
            }
        }
        // 按url排序
        filterPermissionDTOList = filterPermissionDTOList.parallelStream()
                .sorted(Comparator.comparing(PermissionDTO::getUrl))
                .collect(Collectors.toList());
        return filterPermissionDTOList;
    }

    /**
     * Returns one page of to-do rows. The raw permission list is paged, not the URL-filtered list.
     * Only the permissions on the requested page are run through the purchase and supplier
     * counters. With no permissions it returns a new empty Page and no remote counter runs.
     */
    @Override
    public IPage<ElsBusinessTransferHis> pageTodoCountList(long pageNo, long pageSize) {
        String account = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount();
        List<PermissionDTO> allPermissionDTOList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).selectAccountPermission(account);
        if (allPermissionDTOList == null || allPermissionDTOList.size() == 0) {
            return new Page<>();
        }
        // The slice is cut from every permission, including ones with no to-do URL, so a page can
        // hold permissions that produce no rows at all, and an in-range page can come back with an
        // empty record list.
        List<PermissionDTO> pageTodoList = PageUtils.startPage(allPermissionDTOList, pageNo, pageSize);
        // The full list goes in the first argument, so the extension service always sees every
        // permission. Its rows are therefore added on every page, whichever page was requested,
        // while the page slice drives only the purchase and supplier counters.
        List<TodoCountInfoVO> resultTodoList = this.processTodoCountInfo(allPermissionDTOList, pageTodoList, TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());

        IPage pageResult = new Page();
        pageResult.setRecords(resultTodoList);
        // The total is the number of permissions being paged. One permission can yield zero, one
        // or several rows, so the records on a page need not match pageSize.
        long total = allPermissionDTOList.size();
        pageResult.setTotal(total);
        // The requested pageSize is echoed back as the size, whatever number of rows was actually
        // produced for this page.
        pageResult.setSize(pageSize);
        // The pages field is the page count computed from the total and the page size.
        pageResult.setPages(pageSize > 0 ? (total + pageSize - 1) / pageSize : 0);
        return pageResult;
    }

    /**
     * Every permission in permissionDTOList goes through both dispatchers, and a permission adds
     * rows only through the branches whose enum URL equals its own. Rows are appended in
     * permission order, and within one permission in the order of branches and status queries. The
     * extension service then gets allPermissionDTOList, not the possibly paged permissionDTOList,
     * and its rows go after all others. A remote exception in any counter propagates and aborts
     * the whole list.
     */
    private List<TodoCountInfoVO> processTodoCountInfo(List<PermissionDTO> allPermissionDTOList, List<PermissionDTO> permissionDTOList, String elsAccount, String subAccount) {
        List<TodoCountInfoVO> todList = new ArrayList<>();
        for (PermissionDTO permissionDTO : permissionDTOList) {
            //采购待办事项
            this.processPurchaseTodoList(elsAccount, subAccount, todList, permissionDTO);
            //供应商待办事项
            this.processSupplierTodoList(elsAccount, subAccount, todList, permissionDTO);
        }

        //采购拓展模块待办事项
        List<TodoCountInfoDTO> extendTodoCountList = SrmRpcUtil.getExecuteServiceImpl(ExtendTodoListRpcService.class).getExtendTodoCountList(allPermissionDTOList, elsAccount, subAccount);
        // A null or empty reply from the extension service adds nothing; the rows built above are
        // returned as they are.
        if (extendTodoCountList != null && extendTodoCountList.size() > 0) {
            for (TodoCountInfoDTO dto : extendTodoCountList) {
                TodoCountInfoVO vo = new TodoCountInfoVO();
                BeanUtils.copyProperties(dto, vo);
                List<TodoStatusVO> statusList = JSON.parseArray(JSON.toJSONString(dto.getStatusList()), TodoStatusVO.class);
                vo.setStatusList(statusList);
                todList.add(vo);
            }
        }
        return todList;
    }

    /**
     * Each branch is an independent if, not an else-if, so every enum entry whose URL equals the
     * permission URL fires. The order of the checks sets the order of the rows. Only the
     * PURCHASE_1, PURCHASE_16 and PURCHASE_21 counters receive subAccount; the others get only the
     * tenant as elsAccount, and whatever user scoping they use comes from the business-type key.
     */
    private void processPurchaseTodoList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        //采购标准
        if (TodoTypeEnum.PURCHASE_1.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseStandardHeadList(elsAccount, subAccount, todList, permissionDTO);
        }
        //供应商基础信息变更申请
        if (TodoTypeEnum.PURCHASE_2.getUrl().equals(permissionDTO.getUrl())) {
            this.countSupplierInfoChangeHeadList(elsAccount, todList, permissionDTO);
        }
        //供应商准入审核
        if (TodoTypeEnum.PURCHASE_3.getUrl().equals(permissionDTO.getUrl())) {
            this.countSupplierAccessMgmtQuareviewHeadList(elsAccount, todList, permissionDTO);
        }
        //采购信息记录申请
        if (TodoTypeEnum.PURCHASE_4.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseInformationRecordsRequestHeadList(elsAccount, todList, permissionDTO);
        }
        //采购订单行
        if (TodoTypeEnum.PURCHASE_5_1.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseOrderItemList(elsAccount, todList, permissionDTO);
        }
        //发货通知接单
        if (TodoTypeEnum.PURCHASE_7.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseDeliveryNoticeOrderList(elsAccount, todList, permissionDTO);
        }
        //发货通知
        if (TodoTypeEnum.PURCHASE_8.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseDeliveryNoticeList(elsAccount, todList, permissionDTO);
        }
        // PURCHASE_9 is handled by countPurchaseOrderHeadSaleRecList, which counts reconciliation
        // statuses through the finance service and adds up to four rows.
        if (TodoTypeEnum.PURCHASE_9.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseOrderHeadSaleRecList(elsAccount, todList, permissionDTO);
        }
        //供应商绩效对账
        if (TodoTypeEnum.PURCHASE_9_1.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchasePerformanceReconciliationList(elsAccount, todList, permissionDTO);
        }
        //对账确认
        if (TodoTypeEnum.PURCHASE_9_2.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseReconciliationConfirmationList(elsAccount, todList, permissionDTO);
        }
        //加价成本申请
        if (TodoTypeEnum.PURCHASE_10.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseAddCostList(elsAccount, todList, permissionDTO);
        }
        //扣减成本申请
        if (TodoTypeEnum.PURCHASE_10_1.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseDeductCostList(elsAccount, todList, permissionDTO);
        }
        //采购合同
        if (TodoTypeEnum.PURCHASE_11.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseContractHeadList(elsAccount, todList, permissionDTO);
        }
        //合同历史
        if (TodoTypeEnum.PURCHASE_12.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseContractHeadHisList(elsAccount, todList, permissionDTO);
        }
        //合同约定确认
        if (TodoTypeEnum.PURCHASE_12_1.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseContractPromiseList(elsAccount, todList, permissionDTO);
        }
        //供应商整改报告
        if (TodoTypeEnum.PURCHASE_13.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseSupplierRectificationReportHeadList(elsAccount, todList, permissionDTO);
        }
        //样品通知单
        if (TodoTypeEnum.PURCHASE_14.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseSampleHeadList(elsAccount, todList, permissionDTO);
        }
        //质量检验
        if (TodoTypeEnum.PURCHASE_14_1.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseQualityCheckHeadList(elsAccount, todList, permissionDTO);
        }
        //样品检验
        if (TodoTypeEnum.PURCHASE_14_2.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseSampleCheckHeadList(elsAccount, todList, permissionDTO);
        }
        //试制计划
        if (TodoTypeEnum.PURCHASE_14_3.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseTrialProductionHeadList(elsAccount, todList, permissionDTO);
        }
        //量产通知单
        if (TodoTypeEnum.PURCHASE_15.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseMassProdHeadList(elsAccount, todList, permissionDTO);
        }
        //检验通知单
        if (TodoTypeEnum.PURCHASE_16.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseInspectionHeadList(elsAccount, subAccount, todList, permissionDTO);
        }
        //SPCN
        if (TodoTypeEnum.PURCHASE_17.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseSpcnList(elsAccount, todList, permissionDTO);
        }
        //模具保养确认
        if (TodoTypeEnum.PURCHASE_18.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseMouldMaintainList(elsAccount, todList, permissionDTO);
        }
        //模具报废单确认
        if (TodoTypeEnum.PURCHASE_19.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseMouldScrappedList(elsAccount, todList, permissionDTO);
        }
        //绩效明细报告
        if (TodoTypeEnum.PURCHASE_20.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchasePerformanceDetailReportList(elsAccount, todList, permissionDTO);
        }
        //供应商绩效评估
        if (TodoTypeEnum.PURCHASE_21.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchasePerformanceReportHeadList(elsAccount, subAccount, todList, permissionDTO);
        }
        //询价单
        if (TodoTypeEnum.PURCHASE_22.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseEnquiryList(elsAccount, todList, permissionDTO);
        }
        //竞价
        if (TodoTypeEnum.PURCHASE_23.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseEbiddingList(elsAccount, todList, permissionDTO);
        }
        //招标项目分包
        if (TodoTypeEnum.PURCHASE_28.getUrl().equals(permissionDTO.getUrl())) {
            // Check order affects only the order of rows from branches that match the same URL,
            // since every permission is tested against every branch here.
            this.countPurchaseTenderProjectSubpackageList(elsAccount, todList, permissionDTO);
        }
        //招标立项分包
        if (TodoTypeEnum.PURCHASE_30.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseBiddingProjectSubpackageList(elsAccount, todList, permissionDTO);
        }
        //采购招标
        if (TodoTypeEnum.PURCHASE_24.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseBiddingHeadList(elsAccount, todList, permissionDTO);
        }
        //评标
        if (TodoTypeEnum.PURCHASE_25.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseeValuationOfBidList(elsAccount, todList, permissionDTO);
        }
        //资格预审
        if (TodoTypeEnum.PURCHASE_26.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseQualificationList(elsAccount, todList, permissionDTO);
        }
        //供应商辅导计划表
        if (TodoTypeEnum.PURCHASE_29.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseMentoringHeadList(elsAccount, todList, permissionDTO);
        }
        //供应商拜访管理
        if (TodoTypeEnum.PURCHASE_31.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseVisitHeadList(elsAccount, todList, permissionDTO);
        }
        //预约送货
        if (TodoTypeEnum.PURCHASE_32.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseBookDeliveryHeadList(elsAccount, todList, permissionDTO);
        }
        //收货单
        if (TodoTypeEnum.PURCHASE_33.getUrl().equals(permissionDTO.getUrl()) || TodoTypeEnum.PURCHASE_34.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseDeliveryHeadList(elsAccount, todList, permissionDTO);
        }
        //收货退货单
        if (TodoTypeEnum.PURCHASE_35.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseRefundsDeliveryHeadList(elsAccount, todList, permissionDTO);
        }
        //返利规则
        if (TodoTypeEnum.PURCHASE_36.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseRebateRuleList(elsAccount, todList, permissionDTO);
        }
        //返利计算单
        if (TodoTypeEnum.PURCHASE_37.getUrl().equals(permissionDTO.getUrl())) {
            this.countPurchaseRebateCalculationSheetList(elsAccount, todList, permissionDTO);
        }
    }

    /**
     * 返利计算单
     */
    private void countPurchaseRebateCalculationSheetList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Makes two separate finance-service counts, one for status "3" and one for "4", each sent
        // as a one-element list, and adds a row for each positive count. The "3" row gets the
        // translated 已拒绝 label and the "4" row 已确认, each with a rebateStatus filter equal to the
        // counted value. The business-type key is built from "purchaseRebateRule", the same key
        // the rebate-rule counter uses. The key is computed once and reused for both queries.
        String accountBusinessType = this.getAccountBusinessType("purchaseRebateRule");
        List<String> standardStatusList1 = Lists.newArrayList("3");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countPurchaseRebateCalculationSheetList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_37.getModuleName() + "," + "获取到统计条数为[{}]", count);
        // A zero or negative count adds no row, so the list never shows this module with a count
        // of 0.
        if (count > 0) {
            TodoCountInfoVO vo = this.processTodoInfo(permissionDTO, count);
            // processTodoInfo has already set the translated permission name, and the status label
            // is appended in parentheses. A module named X becomes "X(" plus the translated label
            // plus ")".
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IFK_16d1fbd", "已拒绝") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("rebateStatus");
            statusVO.setValue("3");
            // Arrays.asList returns a fixed-size list, so code that later tries to add a filter to
            // a row's status list gets UnsupportedOperationException; replace the list instead.
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        List<String> standardStatusList2 = Lists.newArrayList("4");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countPurchaseRebateCalculationSheetList(elsAccount, standardStatusList2, accountBusinessType);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_37.getModuleName() + "," + "获取到统计条数为[{}]", count2);
        if (count2 > 0) {
            TodoCountInfoVO vo = this.processTodoInfo(permissionDTO, count2);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_confirmed", "已确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("rebateStatus");
            statusVO.setValue("4");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 返利规则
     */
    private void countPurchaseRebateRuleList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Counts only status "3", labeled 已拒绝, and filters on ruleStatus. That differs from the
        // calculation-sheet counter, which uses rebateStatus with the same key and also counts
        // "4".
        String accountBusinessType = this.getAccountBusinessType("purchaseRebateRule");
        List<String> standardStatusList1 = Lists.newArrayList("3");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countPurchaseRebateRuleList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_36.getModuleName() + "," + "获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = this.processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IFK_16d1fbd", "已拒绝") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("ruleStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 获取采购商品试制待办数量
     * @param elsAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurchaseTrialProductionHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Two counts through OtherTodoListRpcService: status "2", labeled 待试制, and status "3",
        // labeled 试制完成. Both rows filter on trialStatus with the counted value and use the
        // "trialProduction" key. The supplier-side trial counter asks only for "2".
        String accountBusinessType = getAccountBusinessType("trialProduction");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseTrialProductionHeadList(elsAccount, standardStatusList1,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_14_3.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            //待试制
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_column_GLucF4bjcFUiMJeD", "待试制")+ ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("trialStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        // A new list carries the second status, so the two queries stay separate and each row
        // shows only its own status's count.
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
        // One count for status "2", labeled 检测中, with filter checkStatus=2. The quality-check
        // counter below uses the same label and filter name but status "1" and a different remote
        // method, so rows from both modules can look alike apart from the module name.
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
        // One count for status "1" with the "qualityCheck" key. The row gets the 检测中 label and the
        // filter checkStatus=1.
        String accountBusinessType = getAccountBusinessType("qualityCheck");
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
        // Counts status "1" (待确认) and status "4" (已退回) with the "contractPromise" key, and both
        // rows filter on promiseStatus. Math.toIntExact throws ArithmeticException when the remote
        // count does not fit in an int, e.g. 3,000,000,000, so such a count ends the whole to-do
        // request rather than being cut down.
        String accountBusinessType = getAccountBusinessType("contractPromise");
        List<String> standardStatusList1 = Lists.newArrayList("1");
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
        // The second query repeats the call with only "4", so a document counts in at most the row
        // for its own status.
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
        // Three separate counts for statuses "2", "3" and "5" give up to three rows: 已确认, 已退回 and
        // 部分退货, all filtered on refundsDeliveryStatus. The "delivery" key is shared with
        // countPurchaseDeliveryHeadList, so both modules query with the same user key.
        String accountBusinessType = getAccountBusinessType("delivery");
        List<String> standardStatusList1 = Lists.newArrayList("2");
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

        // Each status gets its own call instead of one call with all three codes, because one
        // combined count could not be split into per-status rows.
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
        // Called for both PURCHASE_33 and PURCHASE_34. Status "1" (发货在途) is always counted. For
        // PURCHASE_33 the method stops after that, while any other URL, here PURCHASE_34, also
        // counts "4" (已到货) and "2" (部分收货). For PURCHASE_34 the rows come out in the order 1, 4, 2,
        // all filtered on deliveryStatus.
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

        // Status "2" is queried last, so the 部分收货 row comes after 已到货 even though its code is
        // lower.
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
        // One count for status "1" with the "bookDelivery" key and filter documentStatus=1. No
        // status suffix is added, so the row shows only the translated permission name. The
        // supplier-side counter for this document type counts "2" and "4".
        String accountBusinessType = getAccountBusinessType("bookDelivery");
        List<String> standardStatusList = Lists.newArrayList("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseBookDeliveryHeadList(elsAccount, standardStatusList,accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_32.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("documentStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

    }

	/**
	 * 供应商考察 - 查找待办事项数量
	 */
	private void countPurchaseVisitHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// Three counts with the "bookVisit" key for statuses 1, 2 and 3, labeled 待确认, 待拜访 and 待评价,
		// all filtered on visitStatus. Each status is a separate remote call, so each gets its own
		// row and count, and rows appear in status order.
		String accountBusinessType = getAccountBusinessType("bookVisit");
		// 考察状态：1待确认
		ArrayList<String> standardStatusList = Lists.newArrayList("1");
		long count = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseVisitHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_31.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_field_oRL_175b33b", "待确认") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("visitStatus");
			statusVO.setValue("1");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}

		// 考察状态：2待拜访
		ArrayList<String> standardStatusList2 = Lists.newArrayList("2");
		long count2 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseVisitHeadList(elsAccount, standardStatusList2, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_31.getModuleName() + ",获取到统计条数为[{}]", count2);
		if (count2 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_dict_omC_17316a8", "待拜访") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("visitStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}

		// 考察状态：3待评价
		ArrayList<String> standardStatusList3 = Lists.newArrayList("3");
		long count3 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseVisitHeadList(elsAccount, standardStatusList3, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_31.getModuleName() + ",获取到统计条数为[{}]", count3);
		if (count3 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_dict_oUu_177cdf8", "待评价") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("visitStatus");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	//采购企业-采购寻源-竞价项目-待办事项
	private void countPurchaseBiddingProjectSubpackageList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
		// Sends statuses "1", "3" and "4" in one call and gets back a list of CountVO, one per
		// entry the service returns. Each entry becomes a row with the service-supplied title as
		// suffix, and its filter name and value come from getFileName and getValue. There is no
		// count > 0 check, so an entry with total 0 still yields a row. The key is built from
		// "tender", the same key used by both tender-project counters.
		final String accountBusinessType = getAccountBusinessType("tender");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("1");
		standardStatusList.add("3");
		standardStatusList.add("4");
		List<CountVO> tabStatusList = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingProjectSubpackageList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_30.getModuleName() + ",获取到统计条数为[{}]", JSON.toJSONString(tabStatusList));
		for(CountVO countVO : tabStatusList){
			// The total is cast to int before processTodoInfo widens it back to long for the row.
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, (int) countVO.getTotal());
			vo.setModuleName(vo.getModuleName() + "(" + countVO.getTitle() + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName(countVO.getFileName());
			statusVO.setValue(countVO.getValue());
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-辅导需求 */
	private void countPurchaseMentoringHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// The business type is null, so the remote call receives a null key. Counts status "0" and
		// filters viewStatus=0, with no status suffix on the row.
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("0");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseMentoringHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_29.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("viewStatus");
			statusVO.setValue("0");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	//采购企业-采购寻源-招标项目-待办事项
	private void countPurchaseTenderProjectSubpackageList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
		// Same shape as the bidding-project counter: statuses "2" to "5" in one call, one row per
		// returned CountVO with the service's title and filter, and no zero check. The log line
		// takes its label from PURCHASE_24's module name, so entries for this module appear under
		// that name in the logs.
		final String accountBusinessType = getAccountBusinessType("tender");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		standardStatusList.add("3");
		standardStatusList.add("4");
		standardStatusList.add("5");
		List<CountVO> tabStatusList = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseTenderProjectSubpackageList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_24.getModuleName() + ",获取到统计条数为[{}]", JSON.toJSONString(tabStatusList));
		for(CountVO countVO : tabStatusList){
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, (int) countVO.getTotal());
			vo.setModuleName(vo.getModuleName() + "(" + countVO.getTitle() + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName(countVO.getFileName());
			statusVO.setValue(countVO.getValue());
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-标准开发 */
	private void countPurchaseStandardHeadList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// Passes subAccount as well as elsAccount to the supplier service, so this count can
		// depend on the sub-account argument as well as on the key. Statuses "1" (检查中) and "2"
		// (评估中) are counted separately with the "purchase_standard" key, and both rows filter on
		// standardStatus. The log text carries the status in parentheses, so the two counts can be
		// told apart in logs.
		String accountBusinessType = getAccountBusinessType("purchase_standard");
		// 查询标准：status=1检查中
		List<String> standardStatusList1 = new ArrayList<>();
		standardStatusList1.add("1");
		long count1 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseStandardHeadList(elsAccount, subAccount, standardStatusList1, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_1.getModuleName() + "(检查中),获取到统计条数为[{}]", count1);
		if (count1 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count1);
			TodoStatusVO statusVO1 = new TodoStatusVO();
			statusVO1.setName("standardStatus");
			statusVO1.setValue("1");
			vo.setStatusList(Arrays.asList(statusVO1));
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_column_0vq37GDwIYph08SX", "检查中") + ")");
			todList.add(vo);
		}

		// 查询标准：status=2评估中
		getAccountBusinessType("purchase_standard");
		List<String> standardStatusList2 = new ArrayList<>();
		standardStatusList2.add("2");
		long count2 = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countPurchaseStandardHeadList(elsAccount, subAccount, standardStatusList2, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_1.getModuleName() + "(评估中),获取到统计条数为[{}]", count2);
		if (count2 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
			TodoStatusVO statusVO2 = new TodoStatusVO();
			statusVO2.setName("standardStatus");
			statusVO2.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO2));
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_column_zqx3q0dOMWsxx94E", "评估中") + ")");
			todList.add(vo);
		}
	}

	/** 处理采购-供应商信息变更 */
	private void countSupplierInfoChangeHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// One count for status "3" with the "SupplierInfoChange" key. The filter name is plain
		// "status" and no suffix is added. The supplier-side counter for this change request asks
		// for status "5".
		String accountBusinessType = getAccountBusinessType("SupplierInfoChange");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("3");
		long count = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countSupplierInfoChangeHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_2.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("status");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-供应商准入审核 */
	private void countSupplierAccessMgmtQuareviewHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// One count for status "2" with the "accessMgmtQuareview" key and filter
		// quareviewStatus=2. The supplier-side access counter asks for status "1" with no key.
		String accountBusinessType = getAccountBusinessType("accessMgmtQuareview");
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class).countSupplierAccessMgmtQuareviewHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_3.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("quareviewStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-价格记录申请：待生成价格记录、已拒绝 */
	private void countPurchaseInformationRecordsRequestHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// No business-type key. Counts status "4" (待生成价格记录) first and "3" (已拒绝) second, so the
		// higher code appears first in the list. Both rows use the plain filter name "status".
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("4");
		long count = SrmRpcUtil.getExecuteServiceImpl(MainDataTodoListRpcService.class).countPurchaseInformationRecordsRequestHeadList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_4.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_dict_obLumtH_52df74a0", "待生成价格记录") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("status");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}

		List<String> standardStatusList3 = new ArrayList<>();
		standardStatusList3.add("3");
		long count3 = SrmRpcUtil.getExecuteServiceImpl(MainDataTodoListRpcService.class).countPurchaseInformationRecordsRequestHeadList(elsAccount, standardStatusList3, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_4.getModuleName() + ",获取到统计条数为[{}]", count3);
		if (count3 > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count3);
			vo.setModuleName(vo.getModuleName() + "(" +  I18nUtil.translate("i18n_field_IFK_16d1fbd", "已拒绝") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("status");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 处理采购-订单行 */
	private void countPurchaseOrderItemList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// Counts order items in status "4" through the order service with no key, and adds a row
		// filtered on itemStatus=4 with no status suffix.
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("4");
		long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseOrderItemList(elsAccount, standardStatusList, accountBusinessType).intValue();
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_5_1.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("itemStatus");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	//采购订单-送货通知单
	private void countPurchaseDeliveryNoticeOrderList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
		// One count for status "2" with no key, and the row filters on noticeStatus=2.
		// countPurchaseDeliveryNoticeList below sends the same status and builds the same filter
		// but calls a different remote method.
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseDeliveryNoticeOrderList(elsAccount, standardStatusList, accountBusinessType).intValue();
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_7.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("noticeStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/** 采购订单-送货通知 */
	private void countPurchaseDeliveryNoticeList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		// Status "2" through countPurchaseDeliveryNoticeList with no key. The row has no status
		// suffix, so it differs from the order-notice row only in name, route and count.
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countPurchaseDeliveryNoticeList(elsAccount, standardStatusList, accountBusinessType).intValue();
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_8.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("noticeStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

    /**
     * 采购对账单
     */
    private void countPurchaseOrderHeadSaleRecList(String elsAccount, List<TodoCountInfoVO> todList,
                                                   PermissionDTO permissionDTO) {
        // Four counts with the "reconciliation" key, for statuses "2", "8", "5" and "6", suffixed
        // 待采购确认, 发票待确认, 供应商拒绝 and 待开票. Each row carries two filters: status with the counted
        // value, and cancellation=0, which is not sent to the count query. Rows appear in the
        // order 2, 8, 5, 6.
        String accountBusinessType = getAccountBusinessType("reconciliation");
        //待采购确认
        List<String> standardStatusList1 = Lists.newArrayList("2");
        long customerConfirmCount = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9.getModuleName() + "(待采购确认),获取到统计条数为[{}]", customerConfirmCount);

        getAccountBusinessType("reconciliation");
        if (customerConfirmCount > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_title_toBeConfirmedPurchase", "待采购确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("2");

            TodoStatusVO statusVO1 = new TodoStatusVO();
            statusVO1.setName("cancellation");
            statusVO1.setValue("0");
            // The status filter comes first and cancellation second in the list; this order is
            // what reaches the caller.
            todo.setStatusList(Arrays.asList(statusVO,statusVO1));
            todList.add(todo);
        }
        //待发票确认
        List<String> standardStatusList2 = Lists.newArrayList("8");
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
        // Same four statuses, labels and two-filter rows as the reconciliation counter above, but
        // through countPurchasePerformanceReconciliationStatusList and with a null key. A change
        // to one list of statuses is not picked up by the other.
        String accountBusinessType = getAccountBusinessType(null);
        //待采购确认
        List<String> standardStatusList1 = Lists.newArrayList("2");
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
        // Counts status "2", labeled 待对方确认, and status "3", labeled 待编方确认, with the
        // "purchaseReconciliationConfirmation" key, and both rows filter on preparedByStatus. The
        // supplier-side confirmation counter queries the same two codes.
        String accountBusinessType = getAccountBusinessType("purchaseReconciliationConfirmation");
        //待对方确认
        List<String> standardStatusList1 = Lists.newArrayList("2");
        long customerConfirmCount = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseReconciliationConfirmationList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_9_2.getModuleName() + ",获取到统计条数为[{}]", customerConfirmCount);
        if (customerConfirmCount > 0) {
            TodoCountInfoVO todo = processTodoInfo(permissionDTO, customerConfirmCount);
            todo.setModuleName(todo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_oICRL_6d6706db", "待对方确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("preparedByStatus");
            statusVO.setValue("2");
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
        // Counts add-cost documents in status "1" with the "addCost" key, filter confirmStatus=1
        // and no suffix. The purchase side counts add-cost status 1 and deduct-cost status 3,
        // while the supplier-side counters use the opposite codes.
        String accountBusinessType = getAccountBusinessType("addCost");

        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class)
                .countPurchaseAddCostList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_10.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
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
        // Counts deduct-cost documents in status "3" with the "deductCost" key, and the row
        // filters on confirmStatus=3.
        String accountBusinessType = getAccountBusinessType("deductCost");

        List<String> statusList = new ArrayList<>();
        statusList.add("3");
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
        // Counts contracts in status "4" with the "contract" key and filter contractStatus=4.
        // Math.toIntExact throws if the remote count exceeds the int range, which stops the whole
        // request.
        String accountBusinessType = getAccountBusinessType("contract");
        //合同待签署
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("4");
        long customerConfirmCount = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class)
                .countPurchaseContractHeadList(elsAccount, standardStatusList1, accountBusinessType));
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_11.getModuleName() + ",获取到统计条数为[{}]", customerConfirmCount);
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
        // Same status, filter and "contract" key as the contract-head counter, but it calls
        // countPurchaseContractHeadHisList. When a user has both permissions, two rows can show
        // the same filter under different routes.
        String accountBusinessType = getAccountBusinessType("contract");
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("4");
        long customerConfirmCount = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class)
                .countPurchaseContractHeadHisList(elsAccount, standardStatusList1, accountBusinessType));
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_12.getModuleName() + ",获取到统计条数为[{}]", customerConfirmCount);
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
     * Three counts with the "supplierRetification" key: "4" (评审中), "3" (已退回) and "5" (评审完成), added
     * in that order with filter rectificationStatus. The supplier-side rectification counter asks
     * only for "1" with no key.
     */
    @SuppressWarnings("rawtypes")
    private void countPurchaseSupplierRectificationReportHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO e) {
        String modelCode = "supplierRetification";
        String menuAuthCode = getAccountBusinessType(modelCode);
        List<String> status15 = new ArrayList<>();
        status15.add("4");
        long countPurchaseSupplierRectificationReportHeadList15 = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countPurchaseSupplierRectificationReportHeadList(elsAccount, status15, menuAuthCode);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_13.getModuleName() + ",获取到统计条数为[{}]", countPurchaseSupplierRectificationReportHeadList15);
        if (countPurchaseSupplierRectificationReportHeadList15 > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(e, countPurchaseSupplierRectificationReportHeadList15);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName()+"("+I18nUtil.translate("i18n_dict_UUs_2181170","评审中")+")");
            TodoStatusVO todoStatusVO1 = new TodoStatusVO();
            todoStatusVO1.setName("rectificationStatus");
            todoStatusVO1.setValue("4");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO1));
            todList.add(todoCountInfoVO);
        }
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
     * One count for status "2" with the "sample" key. The row filters on sampleStatus=2 with no
     * suffix, while the supplier-side sample counter asks for "1".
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

    /**
     * One count for status "2" with the "massProdHead" key, and the row filters on
     * documentsStatus=2 with no suffix.
     */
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
     * Passes subAccount to the remote count as well as the "siteInspection" key. Status "2" is
     * labeled 待评分 and status "3" 部分评分, and both rows filter on documentsStatus.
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
     * modelCode is null, so getAccountBusinessType returns null and the remote call gets no key.
     * Counts status "0" with filter purchaseConfirmStatus=0.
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

    /**
     * One count for status "1" with the "purchaseMouldMaintain" key and filter maintainStatus=1.
     */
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
     * Builds its key from "purchaseMouldMaintain", the same string as the maintenance counter, but
     * counts scrapped documents through countPurchaseMouldScrappedList and filters on
     * scrappedStatus=1.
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

    /**
     * Status "1" with the "performanceReportDeliveryRate" key, and the row filters on
     * appealStatus=1 with no suffix.
     */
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
     * Goes through the supplier service with subAccount and the "performanceReport" key. Counts
     * status "1" and filters reportStatus=1.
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
     * One count for status "1" with the "enquiry" key and filter enquiryStatus=1. The
     * supplier-side enquiry counter counts "1" and "7" with no key.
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

	/**
	 * Counts four statuses one at a time with the "ebidding" key: "1" (待应标), "3" (待竞价), "4" (竞价中)
	 * and "5" (竞价结束). Each positive count adds a row filtered on ebiddingStatus. The list and
	 * count variables are reused from step to step. The supplier-side e-bidding counter stops at
	 * "4".
	 */
	private void countPurchaseEbiddingList(String elsAccount, List<TodoCountInfoVO> todList,
			PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("ebidding");
		List<String> standardStatusList = new ArrayList<>();
		// 待应标
		standardStatusList.add("1");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(待应标),获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_toBeBid","待应标") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("1");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		
		// 待竞价
		standardStatusList = new ArrayList<>();
		standardStatusList.add("3");
		// A new list is built before each query; adding to the previous list instead would send
		// both "1" and "3" and merge the two counts into one row.
		count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(待竞价),获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_pedingBid","待竞价") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		// 竞价中
		standardStatusList = new ArrayList<>();
		standardStatusList.add("4");
		count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(竞价中),获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_bidding","竞价中") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		// 竞价结束
		standardStatusList = new ArrayList<>();
		standardStatusList.add("5");
		count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseEbiddingList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_23.getModuleName() + "(竞价结束),获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_biddingOver","竞价结束") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ebiddingStatus");
			statusVO.setValue("5");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}
	
	/**
	 * Two counts through countPurchaseBiddingList with the "bidding" key: "1" (招标中) and "4" (定标中),
	 * both filtered on biddingStatus. Status "3" of the same remote method is counted by the
	 * bid-evaluation counter.
	 */
	private void countPurchaseBiddingHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("bidding");
		// 招标中
		List<String> statusList = new ArrayList<>();
		statusList.add("1");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingList(elsAccount, statusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_24.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_YBs_17fff21","招标中") + ")");
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("biddingStatus");
			statusVO.setValue("1");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		
		//定标中
		List<String> statusList2 = new ArrayList<>();
		statusList2.add("4");
		long count2 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingList(elsAccount, statusList2, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_24.getModuleName() + ",获取到统计条数为[{}]", count2);
		if(count2 > 0){
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count2);
			vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IBs_164c420","定标中") + ")");
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("biddingStatus");
			statusVO.setValue("4");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
		
	}
	
	/**
	 * Uses the same remote method and "bidding" key as the bidding-head counter, but only status
	 * "3", so bid evaluation gets its own row with no suffix and filter biddingStatus=3.
	 */
	private void countPurchaseeValuationOfBidList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("bidding");
		List<String> statusList = new ArrayList<>();
		statusList.add("3");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseBiddingList(elsAccount, statusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_25.getModuleName() + ",获取到统计条数为[{}]", count);
		if (count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("biddingStatus");
			statusVO.setValue("3");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/**
	 * One count for status "0" with the "purchaseQualificationReview" key, and the row filters on
	 * reviewStatus=0.
	 */
	private void countPurchaseQualificationList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType("purchaseQualificationReview");
		List<String> statusList = new ArrayList<>();
		statusList.add("0");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countPurchaseQualificationList(elsAccount, statusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.PURCHASE_26.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("reviewStatus");
			statusVO.setValue("0");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}
	
	/**
	 * 供应商
	 */
	private void processSupplierTodoList(String elsAccount, String subAccount, List<TodoCountInfoVO> todList,
			PermissionDTO permissionDTO) {
		// Each supplier enum URL is tested in turn with independent ifs. Among these counters only
		// SUPPLIER_2's receives subAccount. SUPPLIER_28 is checked last, so forecast rows come
		// after every other supplier row for the same permission.
		if (TodoTypeEnum.SUPPLIER_1.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSupplierAccessMgmtQuareviewHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_2.getUrl().equals(permissionDTO.getUrl())) {
			countSaleStandardHeadList(elsAccount, subAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_3.getUrl().equals(permissionDTO.getUrl())) {
			countSaleInformationRecordsRequestHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_4.getUrl().equals(permissionDTO.getUrl())) {
			countSaleOrderHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_5.getUrl().equals(permissionDTO.getUrl())) {
			countSaleDeliveryNoticeByOrderList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_6.getUrl().equals(permissionDTO.getUrl())) {
			countSaleDeliveryNoticeList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_7.getUrl().equals(permissionDTO.getUrl())) {
			countSaleRefundsDeliveryHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_8.getUrl().equals(permissionDTO.getUrl())) {
			countSaleReconciliationList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_8_1.getUrl().equals(permissionDTO.getUrl())) {
			countSalePerformanceReconciliationList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_8_2.getUrl().equals(permissionDTO.getUrl())) {
			countSaleReconciliationConfirmationList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_9.getUrl().equals(permissionDTO.getUrl())) {
			countSaleDeductCostList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_9_1.getUrl().equals(permissionDTO.getUrl())) {
			countSaleAddCostList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_10.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSupplierRectificationReportHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_11.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSampleHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_11_1.getUrl().equals(permissionDTO.getUrl())) {
			countSaleTrialProductionHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_11_2.getUrl().equals(permissionDTO.getUrl())) {
			countSaleEcnList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_12.getUrl().equals(permissionDTO.getUrl())) {
			countSaleMassProdHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_13.getUrl().equals(permissionDTO.getUrl())) {
			countSaleInspectionHeadList(elsAccount, todList, permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_14.getUrl().equals(permissionDTO.getUrl())) {
			countSaleMouldTransferHeadList(elsAccount, todList, permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_15.getUrl().equals(permissionDTO.getUrl())){
			countSaleContractHeadList(elsAccount, todList, permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_16.getUrl().equals(permissionDTO.getUrl())){
			countSaleContractPromiseList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_17.getUrl().equals(permissionDTO.getUrl())){
			countSaleEnquiryList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_18.getUrl().equals(permissionDTO.getUrl())){
			countSaleEbiddingList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_19.getUrl().equals(permissionDTO.getUrl())){
			countSaleBiddingList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_20.getUrl().equals(permissionDTO.getUrl())){
			countSaleMentoringHeadList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_21.getUrl().equals(permissionDTO.getUrl())){
			countSaleClarificationInfoListList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_22.getUrl().equals(permissionDTO.getUrl())){
			countSaleTenderProjectSubpackageList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_22_1.getUrl().equals(permissionDTO.getUrl())){
			countTenderProjectSignUpList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_23.getUrl().equals(permissionDTO.getUrl())){
			countSaleVisitHeadList(elsAccount,todList,permissionDTO);
		}
		if(TodoTypeEnum.SUPPLIER_24.getUrl().equals(permissionDTO.getUrl())){
			countSaleBookDeliveryHeadList(elsAccount,todList,permissionDTO);
		}
		if (TodoTypeEnum.SUPPLIER_25.getUrl().equals(permissionDTO.getUrl())) {
			countSaleSupplierInfoChangeHeadList(elsAccount, todList, permissionDTO);
		}

		if(TodoTypeEnum.SUPPLIER_26.getUrl().equals(permissionDTO.getUrl())){
			countSaleRebateRuleList(elsAccount,todList,permissionDTO);
		}

		if(TodoTypeEnum.SUPPLIER_27.getUrl().equals(permissionDTO.getUrl())){
			countSaleRebateCalculationSheetList(elsAccount,todList,permissionDTO);
		}

		if(TodoTypeEnum.SUPPLIER_28.getUrl().equals(permissionDTO.getUrl())){
			countSaleForecastSheetList(elsAccount,todList,permissionDTO);
		}
	}

	/**
	 * Counts forecast sheets in status "0" with a null key, and the row filters on a field named
	 * "confirm" with value "0" and no suffix.
	 */
	private void countSaleForecastSheetList(String elsAccount, List<TodoCountInfoVO> todList,PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("0");
		long count = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleForecastSheetList(elsAccount, standardStatusList, accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.SUPPLIER_28.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("confirm");
			statusVO.setValue("0");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/**
	 * Counts sale rebate calculation sheets in status "2" with a null key, and the row filters on
	 * rebateStatus=2. The purchase side counts "3" and "4" with a key.
	 */
	private void countSaleRebateCalculationSheetList(String elsAccount, List<TodoCountInfoVO> todList,PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleRebateCalculationSheetList(elsAccount,standardStatusList,accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.SUPPLIER_27.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("rebateStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

	/**
	 * Counts sale rebate rules in status "2" with a null key and filter ruleStatus=2.
	 */
	private void countSaleRebateRuleList(String elsAccount, List<TodoCountInfoVO> todList,PermissionDTO permissionDTO) {
		String accountBusinessType = getAccountBusinessType(null);
		List<String> standardStatusList = new ArrayList<>();
		standardStatusList.add("2");
		long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleRebateRuleList(elsAccount,standardStatusList,accountBusinessType);
		log.info("待办事项-" + TodoTypeEnum.SUPPLIER_26.getModuleName() + ",获取到统计条数为[{}]", count);
		if(count > 0) {
			TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
			// 增加文件状态参数
			TodoStatusVO statusVO = new TodoStatusVO();
			statusVO.setName("ruleStatus");
			statusVO.setValue("2");
			vo.setStatusList(Arrays.asList(statusVO));
			todList.add(vo);
		}
	}

    /**
     * 供应商待办-招标项目报名
     */
    private void countTenderProjectSignUpList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        // Counts tender sign-ups in status "3" with a null key, and the row filters on plain
        // "status" with value "3".
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList = new ArrayList<>();
        standardStatusList.add("3");
        InquiryTodoListRpcService inquiryTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class);
        long count = inquiryTodoListRpcService.countTenderProjectSignUpList(elsAccount, standardStatusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_22_1.getModuleName()+",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * 供应商待办-ECN单
     */
    private void countSaleEcnList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO){
        // Counts ECN documents in status "0" with a null key, and the row filters on viewStatus=0.
        // The 0L literal makes the check the same test as count > 0.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList = new ArrayList<>();
        standardStatusList.add("0");
        OtherTodoListRpcService otherTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class);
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
        // Counts sale trial-production documents in status "2" only, with a null key, and the row
        // filters on trialStatus=2 with no suffix.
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
        // Counts supplier information changes in status "5" with a null key. The row filters on
        // plain "status" with value "5".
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
        // Two counts with the "bookDelivery" key: status "2", labeled 已确认, and status "4", labeled
        // 采购拒绝, both filtered on documentStatus. The second log line takes PURCHASE_32's module
        // name.
        String accountBusinessType = getAccountBusinessType("bookDelivery");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        OrderTodoListRpcService orderTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class);
        long count = orderTodoListRpcService.countSaleBookDeliveryHeadList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_24.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0L) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_confirmed", "已确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("documentStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        List<String> standardStatusList2 = Lists.newArrayList("4");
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
        // Three counts with the "bookVisit" key for statuses 1, 2 and 3, labeled 待确认, 待拜访 and 待评价,
        // with filter visitStatus. This mirrors the purchase-side visit counter but calls
        // countSaleVisitHeadList.
        String accountBusinessType = getAccountBusinessType("bookVisit");
        List<String> standardStatusList1 = Lists.newArrayList("1");
        SupplierTodoListRpcService supplierTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class);
        long count = supplierTodoListRpcService.countSaleVisitHeadList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_23.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_oRL_175b33b", "待确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("visitStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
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
        // Counts statuses "2" and "3" with the "saleReconciliationConfirmation" key. Both rows get
        // the same 待对方确认 suffix, so they differ only in count and in the preparedByStatus value.
        String accountBusinessType = getAccountBusinessType("saleReconciliationConfirmation");
        List<String> standardStatusList1 = Lists.newArrayList("2");
        FinanceTodoListRpcService financeTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class);
        long count = financeTodoListRpcService.countSaleReconciliationConfirmationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_8_1.getModuleName()+"(待供应商确认),获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_dict_oICRL_6d6706db", "待对方确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("preparedByStatus");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        List<String> standardStatusList2 = Lists.newArrayList("3");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleReconciliationConfirmationStatusList(elsAccount, standardStatusList2, accountBusinessType).intValue();
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_8_1.getModuleName()+"(待供应商确认),获取到统计条数为[{}]", count2);
        if (count2 > 0) {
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
        // Sends statuses "2" to "5" with the "tender" key in one call, and turns each returned
        // CountVO into a row with the service's title, filter name and value. There is no zero
        // check, so every returned entry shows up.
        String accountBusinessType = getAccountBusinessType("tender");
        List<String> standardStatusList = new ArrayList<>();
        standardStatusList.add("2");
        standardStatusList.add("3");
        standardStatusList.add("4");
        standardStatusList.add("5");
        InquiryTodoListRpcService inquiryTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class);
        List<CountVO> tabStatusList = inquiryTodoListRpcService.countSaleTenderProjectSubpackageList(elsAccount, standardStatusList, accountBusinessType);
        log.info("待办事项-"+ TodoTypeEnum.SUPPLIER_22.getModuleName()+",获取到统计条数为[{}]", JSON.toJSONString(tabStatusList));
        for (CountVO countVO : tabStatusList) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, (int) countVO.getTotal());
            vo.setModuleName(vo.getModuleName() + "(" + countVO.getTitle() + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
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
        // Counts clarification records in status "0" with a null key, and the row filters on
        // viewStatus=0 with no suffix.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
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
        // Counts mentoring plans in status "1" with a null key, and the row filters on
        // submitStatus=1. The purchase-side mentoring counter asks for viewStatus "0".
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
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
        // Counts access reviews in status "1" with a null key, and the row filters on
        // quareviewStatus=1.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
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
        // The one supplier counter that forwards subAccount. Counts standards in status "1" with a
        // null key and filter standardStatus=1.
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        SupplierTodoListRpcService supplierTodoListRpcService = SrmRpcUtil.getExecuteServiceImpl(SupplierTodoListRpcService.class);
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

    /**
     * Counts information-record requests in status "2" with a null key, and the row filters on
     * plain "status".
     */
    private void countSaleInformationRecordsRequestHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("2");
        long count = SrmRpcUtil.getExecuteServiceImpl(MainDataTodoListRpcService.class).countSaleInformationRecordsRequestHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_3.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("status");
            statusVO.setValue("2");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Counts sale orders in status "1" with a null key, and the row filters on orderStatus=1 with
     * no suffix.
     */
    private void countSaleOrderHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleOrderHeadList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_4.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("orderStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Two counts with a null key: status "1", labeled 待供应商确认, and status "3", labeled 已确认, both
     * filtered on noticeStatus.
     */
    private void countSaleDeliveryNoticeByOrderList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleDeliveryNoticeByOrderList(elsAccount, statusList, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_5.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_title_waitSupplierSure","待供应商确认") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("noticeStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        List<String> statusList2 = new ArrayList<>();
        statusList2.add("3");
        long count2 = SrmRpcUtil.getExecuteServiceImpl(OrderTodoListRpcService.class).countSaleDeliveryNoticeByOrderList(elsAccount, statusList2, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_5.getModuleName() + ",获取到统计条数为[{}]", count2);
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
     * Same statuses, labels and filter as the order-based notice counter, but the counts come from
     * countSaleDeliveryNoticeList.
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
     * Counts sale refund deliveries in status "1" with a null key, and the row filters on
     * refundsDeliveryStatus=1.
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
     * Four counts with a null key for statuses "3", "4", "6" and "9", labeled 待供应商确认, 采购拒绝, 待开票
     * and 发票已退回. Each row has the single filter status, without the cancellation pair the
     * purchase-side reconciliation rows carry.
     */
    private void countSaleReconciliationList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        //待供应商确认
        ArrayList<String> standardStatusList1 = Lists.newArrayList("3");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleReconciliationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8.getModuleName() + "(待供应商确认),获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_title_waitSupplierSure","待供应商确认") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("3");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
        //采购拒绝
        ArrayList<String> standardStatusList2 = Lists.newArrayList("4");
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
     * Same four statuses, labels and single-filter rows as the sale reconciliation counter,
     * counted through countSalePerformanceReconciliationStatusList.
     */
    private void countSalePerformanceReconciliationList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        //待供应商确认
        ArrayList<String> standardStatusList1 = Lists.newArrayList("3");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSalePerformanceReconciliationStatusList(elsAccount, standardStatusList1, accountBusinessType).intValue();
        log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8_1.getModuleName() + "(待供应商确认),获取到统计条数为[{}]", count);
        if (count > 0) {
            TodoCountInfoVO todoCountInfoVO = processTodoInfo(permissionDTO, count);
            todoCountInfoVO.setModuleName(todoCountInfoVO.getModuleName() + "(" + I18nUtil.translate("i18n_title_waitSupplierSure","待供应商确认") + ")");
            TodoStatusVO todoStatusVO = new TodoStatusVO();
            todoStatusVO.setName("status");
            todoStatusVO.setValue("3");
            todoCountInfoVO.setStatusList(Arrays.asList(todoStatusVO));
            todList.add(todoCountInfoVO);
        }
        //采购拒绝
        ArrayList<String> standardStatusList2 = Lists.newArrayList("4");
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
     * Counts sale deduct-cost documents in status "1" with a null key, and the row filters on
     * confirmStatus=1.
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
            statusVO.setName("confirmStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Counts sale add-cost documents in status "3" with a null key, and the row filters on
     * confirmStatus=3.
     */
    private void countSaleAddCostList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("3");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countSaleAddCostList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_9_1.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("confirmStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Counts rectification reports in status "1" with a null key. The row carries the 整改中 suffix
     * and the filter rectificationStatus=1.
     */
    private void countSaleSupplierRectificationReportHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1"); //整改中
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countSaleSupplierRectificationReportHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_10.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_dict_irs_1896888", "整改中")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("rectificationStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Counts sale samples in status "1" with a null key, and the row filters on sampleStatus=1.
     */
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

    /**
     * Counts sale mass-production documents in status "1" with a null key, and the row filters on
     * documentsStatus=1.
     */
    private void countSaleMassProdHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        long count = SrmRpcUtil.getExecuteServiceImpl(OtherTodoListRpcService.class).countSaleMassProdHeadList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_12.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("documentsStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Counts sale inspection documents in status "1" with a null key, and the row filters on
     * documentsStatus=1. The purchase-side inspection counter asks for "2" and "3" with
     * subAccount.
     */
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

    /**
     * Counts mould transfers in status "1" with a null key, and the row filters on
     * transferStatus=1.
     */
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

    /**
     * Counts sale contracts in status "2" with a null key and filter contractStatus=2.
     * Math.toIntExact throws for a count beyond the int range.
     */
    private void countSaleContractHeadList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("2");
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

    /**
     * Counts status "1" (待确认) and status "4" (已退回) with a null key, both filtered on
     * promiseStatus. Like the purchase-side promise counter, but through
     * countSaleContractPromiseList.
     */
    private void countSaleContractPromiseList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1"); //待确认
        long count = Math.toIntExact(SrmRpcUtil.getExecuteServiceImpl(ContractTodoListRpcService.class).countSaleContractPromiseList(elsAccount, statusList, accountBusinessType));
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_16.getModuleName()+",获取到统计条数为[{}]",count);
        if (count > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count);
            vo.setModuleName(vo.getModuleName()+"("+I18nUtil.translate("i18n_field_oRL_175b33b", "待确认")+")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("promiseStatus");
            statusVO.setValue("1");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }

        List<String> statusList2 = new ArrayList<>();
        statusList2.add("4"); //已退回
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

    /**
     * Both counts, "1" (报价中) and "7" (议价中), are fetched before any row is added. Rows still come
     * out in the order 1 then 7, each filtered on enquiryStatus.
     */
    private void countSaleEnquiryList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("1"); //报价中
        long count1 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleEnquiryList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_17.getModuleName()+"(报价中),获取到统计条数为[{}]",count1);

        List<String> standardStatusList2 = new ArrayList<>();
        standardStatusList2.add("7"); //议价中
        long count2 = SrmRpcUtil.getExecuteServiceImpl(InquiryTodoListRpcService.class).countSaleEnquiryList(elsAccount, standardStatusList2, accountBusinessType);
        log.info("待办事项-"+TodoTypeEnum.SUPPLIER_17.getModuleName()+"(议价中),获取到统计条数为[{}]",count2);

        if (count1 > 0) {
            TodoCountInfoVO vo = processTodoInfo(permissionDTO, count1);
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
            statusVO.setName("enquiryStatus");
            statusVO.setValue("7");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
    }

    /**
     * Three counts with a null key for statuses "1" (待应标), "3" (待竞价) and "4" (竞价中), each filtered
     * on ebiddingStatus. The purchase-side counter also counts "5".
     */
    private void countSaleEbiddingList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> standardStatusList1 = new ArrayList<>();
        standardStatusList1.add("1"); //待应标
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

    /**
     * Counts sale biddings in status "1" with a null key, and the row filters on biddingStatus=1
     * with no suffix.
     */
    private void countSaleBiddingList(String elsAccount, List<TodoCountInfoVO> todList, PermissionDTO permissionDTO) {
        String accountBusinessType = getAccountBusinessType(null);
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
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
        // Reads tenant and sub-account from the current context on every call, not from the
        // elsAccount and subAccount values passed to the counters.
        String accountBusinessType = null;
        // StrUtil.isNotBlank rejects null, empty and whitespace-only names, so both null and " "
        // return null. With tenant "t1", sub-account "admin" and name "tender" the result is
        // "t1_admin-tender".
        if (StrUtil.isNotBlank(businessType)) {
            accountBusinessType = TenantContext.getTenant()+"_"+SysUtil.getLoginUser().getSubAccount()+"-"+businessType;
        }
        return accountBusinessType;
    }

    /**
     * Every row starts here. The name is translated from the permission's i18n key, with the
     * permission name given as fallback text. The count is stored, and icon and page route come
     * from the permission, the route being its URL. The status list is left unset; callers append
     * a status suffix to the name and set the filter list afterwards. Each call makes a new
     * object, so rows from one permission share no mutable state.
     */
    private TodoCountInfoVO processTodoInfo(PermissionDTO permissionDTO, long count) {
        TodoCountInfoVO vo = new TodoCountInfoVO();
        vo.setModuleName(I18nUtil.translate(permissionDTO.getNameI18nKey(), permissionDTO.getName()));
        vo.setCountNumber(count);
        vo.setIcon(permissionDTO.getIcon());
        vo.setPageRoute(permissionDTO.getUrl());
        return vo;
    }
}
