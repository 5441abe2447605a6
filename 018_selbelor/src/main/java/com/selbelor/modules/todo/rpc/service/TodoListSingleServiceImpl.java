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

@RpcService
@Slf4j
@Lazy
public class TodoListSingleServiceImpl implements TodoListService {

    @Autowired
    @Lazy
    private PermissionDataQueryUtil permissionDataQueryUtil;

    @Override
    public List<TodoCountInfoVO> getTodoCountList() {
        // The account key is the tenant and the sub-account joined by an underscore. For example,
        // tenant "100000" and sub-account "1001" give "100000_1001".
        String account = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount();
        List<PermissionDTO> allPermissionDTOList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).selectAccountPermission(account);
        // A user with no permissions gets null here, while pageTodoCountList returns an empty Page
        // in the same case. Callers must handle both.
        if (allPermissionDTOList == null || allPermissionDTOList.size() == 0) {
            return null;
        }
        //获取有权限的菜单
        List<PermissionDTO> filterPermissionDTOList = processPermissionTodoList(allPermissionDTOList);
        // An empty filtered list is swapped for a new list so that processTodoCountInfo still runs
        // its loop, which then does nothing. The extension lookup, which uses the full permission
        // list, still gets called.
        if (CollUtil.isEmpty(filterPermissionDTOList)) {
            filterPermissionDTOList = Lists.newArrayList();
        }
        log.info("<-----------------------待办事项-start");
        // 组装待办事项
        List<TodoCountInfoVO> resultTodoList = new ArrayList<>();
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

    @Override
    public IPage<ElsBusinessTransferHis> pageTodoCountList(long pageNo, long pageSize) {
        String account = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount();
        List<PermissionDTO> allPermissionDTOList = SrmRpcUtil.getExecuteServiceImpl(AccountRpcService.class).selectAccountPermission(account);
        if (allPermissionDTOList == null || allPermissionDTOList.size() == 0) {
            return new Page<>();
        }
        // Only this page of permissions gets the purchase and supplier counts. The extension
        // lookup inside processTodoCountInfo still receives the full permission list, so every
        // page repeats the extension entries.
        List<PermissionDTO> pageTodoList = PageUtils.startPage(allPermissionDTOList, pageNo, pageSize);
        List<TodoCountInfoVO> resultTodoList = this.processTodoCountInfo(allPermissionDTOList, pageTodoList, TenantContext.getTenant(), SysUtil.getLoginUser().getSubAccount());

        IPage pageResult = new Page();
        pageResult.setRecords(resultTodoList);
        // The total is the number of rows built for this page, not across all permissions. One
        // permission can yield zero, one or several rows, so the total need not match pageSize.
        pageResult.setTotal(resultTodoList.size());
        pageResult.setSize(pageSize);
        // The pages field is set to the requested page number, not to a computed page count.
        pageResult.setPages(pageNo);
        return pageResult;
    }

    /**
     * Per-permission rows come first, in the order of permissionDTOList, followed by extension
     * rows. The extension rows always use the full permission list, whatever page was passed in.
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
     * Each check is a separate if and not an else-if, so a url equal to several enum urls produces
     * one row per match. The subAccount is passed only to the counts that need it.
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
        // The business type key is "purchaseRebateRule", the same one the rebate rule count uses
        // below.
        String accountBusinessType = this.getAccountBusinessType("purchaseRebateRule");
        List<String> standardStatusList1 = Lists.newArrayList("3");
        long count = SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class).countPurchaseRebateCalculationSheetList(elsAccount, standardStatusList1, accountBusinessType);
        log.info("待办事项-" + TodoTypeEnum.PURCHASE_37.getModuleName() + "," + "获取到统计条数为[{}]", count);
        // Rows with zero count are left out, so the list shows only items that have pending work.
        if (count > 0) {
            TodoCountInfoVO vo = this.processTodoInfo(permissionDTO, count);
            // The module name from processTodoInfo gets a translated status suffix. This lets the
            // two rows for the same permission be told apart.
            vo.setModuleName(vo.getModuleName() + "(" + I18nUtil.translate("i18n_field_IFK_16d1fbd", "已拒绝") + ")");
            TodoStatusVO statusVO = new TodoStatusVO();
            statusVO.setName("rebateStatus");
            statusVO.setValue("3");
            vo.setStatusList(Arrays.asList(statusVO));
            todList.add(vo);
        }
        // The second count is a separate remote call for status "4". Its row is built
        // independently of the first, so either row can appear alone.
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

}
