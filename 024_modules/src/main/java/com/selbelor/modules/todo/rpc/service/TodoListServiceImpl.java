package com.selbelor.modules.todo.rpc.service;

import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.api.service.ContractTodoListRpcService;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.material.api.service.MainDataTodoListRpcService;
import com.selbelor.modules.order.api.service.OrderTodoListRpcService;
import com.selbelor.modules.sample.api.service.OtherTodoListRpcService;
import com.selbelor.modules.supplier.api.service.SupplierTodoListRpcService;
import com.selbelor.modules.todo.enums.TodoTypeEnum;
import com.selbelor.modules.todo.service.rpc.service.TodoListService;
import com.selbelor.modules.todo.vo.TodoCountInfoVO;
import com.selbelor.modules.todo.vo.TodoStatusVO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TodoListServiceImpl implements TodoListService {

    private static final Logger log = LoggerFactory.getLogger(TodoListServiceImpl.class);

    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Serves six branches: PURCHASE_1 (two status counts), PURCHASE_2, PURCHASE_3, PURCHASE_21,
     * SUPPLIER_1 and SUPPLIER_2.
     */
    @Resource
    private SupplierTodoListRpcService supplierTodoListRpcService;
    /**
     * Used only by PURCHASE_4 and SUPPLIER_3, which both count information-record request heads
     * under the field name status.
     */
    @Resource
    private MainDataTodoListRpcService mainDataTodoListRpcService;
    /**
     * Backs the order and delivery branches PURCHASE_5 to PURCHASE_8 and SUPPLIER_4 to SUPPLIER_7.
     */
    @Resource
    private OrderTodoListRpcService orderTodoListRpcService;
    /**
     * Backs PURCHASE_9 (two separate counts), PURCHASE_10, SUPPLIER_8 and SUPPLIER_9.
     */
    @Resource
    private FinanceTodoListRpcService financeTodoListRpcService;
    /**
     * Used by PURCHASE_11 and PURCHASE_12, which count current and history contract heads with the
     * same status 4.
     */
    @Resource
    private ContractTodoListRpcService contractTodoListRpcService;
    /**
     * Backs the largest group of branches: PURCHASE_13 to PURCHASE_20 and SUPPLIER_10 to
     * SUPPLIER_14.
     */
    @Resource
    private OtherTodoListRpcService otherTodoListRpcService;

    @Autowired
    private ThreadPoolExecutor srmPoolExecutor;

    @Override
    public List<TodoCountInfoVO> getTodoCountList() {
        // The permission key is tenant, underscore, sub-account; for example, tenant 1001 and
        // sub-account admin give 1001_admin. getLoginUser() is dereferenced directly, so a
        // logged-in user is required here.
        String account = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount();
        // One remote call. The returned list is only read by this class and never modified.
        List<PermissionDTO> permissionDTOList = accountRpcService.selectAccountPermission(account);
        // With no permissions at all, the method returns null before any count RPC is made.
        if(permissionDTOList == null || permissionDTOList.size() == 0){
            return null;
        }
        List<PermissionDTO> filterPermissionDTOList = new ArrayList<>();
        List<String> allTodoTypeList = TodoTypeEnum.getAllTodoTypeList();
        for(String todoType : allTodoTypeList){
            for(PermissionDTO permissionDTO : permissionDTOList){
                if(todoType.equals(permissionDTO.getUrl())){
                    filterPermissionDTOList.add(permissionDTO);
                }
            }
        }
        if(filterPermissionDTOList == null || filterPermissionDTOList.size() == 0){
            return null;
        }
        List<TodoCountInfoVO> resultTodoList;
        // The start and end log lines bracket every count RPC, so the gap between their timestamps
        // covers the whole round of remote counts.
        log.info("<-----------------------待办事项-start");
        resultTodoList = new ArrayList<>();
        // Only the tenant is passed on as elsAccount. The sub-account part of the composed key is
        // used solely for the permission lookup above.
        resultTodoList = processTodoCountInfo(filterPermissionDTOList,TenantContext.getTenant());
        log.info("<-----------------------待办事项-end");
        return resultTodoList;
    }


    /**
     * 处理待办事项
     * @param permissionDTOList 账号权限
     * @return 待办结果
     */
    private List<TodoCountInfoVO> processTodoCountInfo(List<PermissionDTO> permissionDTOList,String elsAccount) {
        List<TodoCountInfoVO> todList = new ArrayList<>();

        // Every RPC here is synchronous and sequential, so total time grows with the number of
        // matching permissions. An exception thrown by any RPC leaves this method without
        // returning a partial list.
        for (PermissionDTO permissionDTO : permissionDTOList) {
            // PURCHASE_1 can yield two entries from one permission, for standardStatus 1 and
            // standardStatus 2, each counted separately. A suffix on the module name tells them
            // apart, because they share the name, icon and route copied from the permission.
            if(TodoTypeEnum.PURCHASE_1.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList1 = new ArrayList<>();
                standardStatusList1.add("1");
                Integer count1 = supplierTodoListRpcService.countPurchaseStandardHeadList(elsAccount, standardStatusList1);
                // The prefix is built by string concatenation, while the count goes through the {}
                // placeholder, so the logger formats only the number.
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_1.getModuleName() + "(检查中)" + ",获取到统计条数为[{}]", count1);
                // A zero count hides the entry. For example, a status-1 count of 0 and a status-2
                // count of 5 give a single entry with countNumber 5.
                if (count1 > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count1);
                    TodoStatusVO statusVO1 = new TodoStatusVO();
                    statusVO1.setName("standardStatus");
                    statusVO1.setValue("1");
                    // Arrays.asList returns a fixed-size list, so elements of statusList can be
                    // replaced later but not added. The value must stay equal to the status sent
                    // to the RPC, so that the pair describes exactly what was counted.
                    vo.setStatusList(Arrays.asList(statusVO1));
                    // The suffix is appended after processTodoInfo has copied the permission name,
                    // so the permission object itself is left unchanged.
                    vo.setModuleName(vo.getModuleName() + "(检查中)");
                    todList.add(vo);
                }

                // The second query for the same permission, status 2, runs whether or not the
                // first one found anything.
                List<String> standardStatusList2 = new ArrayList<>();
                standardStatusList2.add("2");
                Integer count2 = supplierTodoListRpcService.countPurchaseStandardHeadList(elsAccount, standardStatusList2);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_1.getModuleName() + "(评估中)" + ",获取到统计条数为[{}]", count2);
                if (count2 > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count2);
                    TodoStatusVO statusVO2 = new TodoStatusVO();
                    statusVO2.setName("standardStatus");
                    statusVO2.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO2));
                    vo.setModuleName(vo.getModuleName() + "(评估中)");
                    todList.add(vo);
                }
            }
            // PURCHASE_2 counts supplier info change heads in status 3 and tags them under the
            // plain field name status, with no name suffix.
            if(TodoTypeEnum.PURCHASE_2.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList = new ArrayList<>();
                standardStatusList.add("3");
                Integer count = supplierTodoListRpcService.countSupplierInfoChangeHeadList(elsAccount, standardStatusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_2.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("status");
                    statusVO.setValue("3");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_3 counts quareviewStatus 2 on the purchase side, while SUPPLIER_1 counts
            // the same field name at value 1, so the value differs by side.
            if(TodoTypeEnum.PURCHASE_3.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList = new ArrayList<>();
                standardStatusList.add("2");
                Integer count = supplierTodoListRpcService.countSupplierAccessMgmtQuareviewHeadList(elsAccount, standardStatusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_3.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("quareviewStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_4 tags status 4, while its sale counterpart SUPPLIER_3 uses status 2 for
            // the same field name.
            if(TodoTypeEnum.PURCHASE_4.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList = new ArrayList<>();
                standardStatusList.add("4");
                Integer count = mainDataTodoListRpcService.countPurchaseInformationRecordsRequestHeadList(elsAccount, standardStatusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_4.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("status");
                    statusVO.setValue("4");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_5 counts orderStatus 2; SUPPLIER_4 counts orderStatus 1 through a different
            // RPC method.
            if(TodoTypeEnum.PURCHASE_5.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList = new ArrayList<>();
                standardStatusList.add("2");
                Integer count = orderTodoListRpcService.countPurchaseOrderHeadList(elsAccount, standardStatusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_5.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("orderStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_6 counts delivery plan lines at confirmStatus 2. PURCHASE_10 and SUPPLIER_9
            // use the same field name at value 1.
            if(TodoTypeEnum.PURCHASE_6.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList = new ArrayList<>();
                standardStatusList.add("2");
                Integer count = orderTodoListRpcService.countPurchaseOrderDeliveryPlanList(elsAccount, standardStatusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_6.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("confirmStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_7 and PURCHASE_8 both carry noticeStatus 2 but call different RPC methods.
            // Their entries differ only through the fields copied from their own permissions, such
            // as pageRoute.
            if(TodoTypeEnum.PURCHASE_7.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList = new ArrayList<>();
                standardStatusList.add("2");
                Integer count = orderTodoListRpcService.countPurchaseDeliveryNoticeOrderList(elsAccount, standardStatusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_7.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("noticeStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_8 has the same status pair as PURCHASE_7 but counts through
            // countPurchaseDeliveryNoticeList instead of the order-based method.
            if(TodoTypeEnum.PURCHASE_8.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList = new ArrayList<>();
                standardStatusList.add("2");
                Integer count = orderTodoListRpcService.countPurchaseDeliveryNoticeList(elsAccount, standardStatusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_8.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("noticeStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_9 makes both finance RPCs before testing either count, unlike PURCHASE_1,
            // which tests after each call. The two queries filter different fields:
            // saleRecAffirmStatus at 1 and purchaseInvoiceAffirmStatus at 0.
            if(TodoTypeEnum.PURCHASE_9.getUrl().equals(permissionDTO.getUrl())){
                List<String> standardStatusList1 = new ArrayList<>();
                standardStatusList1.add("1");
                Integer count1 = financeTodoListRpcService.countPurchaseOrderHeadSaleRecAffirmStatusList(elsAccount, standardStatusList1);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_9.getModuleName() + "(待采购确认)"+",获取到统计条数为[{}]", count1);

                List<String> standardStatusList2 = new ArrayList<>();
                standardStatusList2.add("0");
                Integer count2 = financeTodoListRpcService.countPurchaseOrderHeadPurchaseInvoiceAffirmStatusList(elsAccount, standardStatusList2);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_9.getModuleName() + "(待确认)" + ",获取到统计条数为[{}]", count2);

                // Entry order is fixed: when both counts are positive, the saleRecAffirmStatus
                // entry comes before the purchaseInvoiceAffirmStatus entry. For example, counts 3
                // and 0 give a single entry with countNumber 3 and the first suffix.
                if (count1 > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count1);
                    vo.setModuleName(vo.getModuleName() + "(待采购确认)");
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("saleRecAffirmStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
                // Each entry gets its own VO from processTodoInfo, so the two name suffixes never
                // pile up on one module name.
                if (count2 > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count2);
                    vo.setModuleName(vo.getModuleName() + "(待确认)");
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("purchaseInvoiceAffirmStatus");
                    statusVO.setValue("0");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_10 counts added-cost documents at confirmStatus 1.
            if(TodoTypeEnum.PURCHASE_10.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = financeTodoListRpcService.countPurchaseAddCostList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_10.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("confirmStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_11 and PURCHASE_12 both send status 4 and tag contractStatus 4. They differ
            // only in the RPC (current heads versus history heads) and in the fields taken from
            // their permissions.
            if(TodoTypeEnum.PURCHASE_11.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("4");
                Integer count = contractTodoListRpcService.countPurchaseContractHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_11.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("contractStatus");
                    statusVO.setValue("4");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // History counterpart of PURCHASE_11, reported as a separate entry rather than added
            // into its count.
            if(TodoTypeEnum.PURCHASE_12.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("4");
                Integer count = contractTodoListRpcService.countPurchaseContractHeadHisList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_12.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("contractStatus");
                    statusVO.setValue("4");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_13 counts rectificationStatus 4, while the supplier-side SUPPLIER_10 counts
            // the same field at value 1.
            if(TodoTypeEnum.PURCHASE_13.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("4");
                Integer count = otherTodoListRpcService.countPurchaseSupplierRectificationReportHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_13.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("rectificationStatus");
                    statusVO.setValue("4");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_14 counts sample heads at sampleStatus 2, mirrored on the sale side by
            // SUPPLIER_11 at value 1.
            if(TodoTypeEnum.PURCHASE_14.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("2");
                Integer count = otherTodoListRpcService.countPurchaseSampleHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_14.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("sampleStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_15 and PURCHASE_16 share the pair documentsStatus 2 across two different
            // document counts, just as SUPPLIER_12 and SUPPLIER_13 share documentsStatus 1.
            if(TodoTypeEnum.PURCHASE_15.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("2");
                Integer count = otherTodoListRpcService.countPurchaseMassProdHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_15.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("documentsStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_16 counts inspection heads with the same status pair as PURCHASE_15.
            if(TodoTypeEnum.PURCHASE_16.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("2");
                Integer count = otherTodoListRpcService.countPurchaseInspectionHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_16.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("documentsStatus");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // Apart from the second PURCHASE_9 query, this is the only purchase branch that
            // filters on value 0, here on purchaseConfirmStatus.
            if(TodoTypeEnum.PURCHASE_17.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("0");
                Integer count = otherTodoListRpcService.countPurchaseSpcnList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_17.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("purchaseConfirmStatus");
                    statusVO.setValue("0");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_18 counts mould maintenance at maintainStatus 1.
            if(TodoTypeEnum.PURCHASE_18.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countPurchaseMouldMaintainList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_18.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("maintainStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_19 counts mould scrapping at scrappedStatus 1. PURCHASE_18 to PURCHASE_20
            // all query value 1, each on a different field.
            if(TodoTypeEnum.PURCHASE_19.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countPurchaseMouldScrappedList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_19.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("scrappedStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_20 counts performance detail reports at appealStatus 1.
            if(TodoTypeEnum.PURCHASE_20.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countPurchasePerformanceDetailReportList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_20.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("appealStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // PURCHASE_21 goes back to the supplier service, placed after the other-module
            // branches, and counts reportStatus 1.
            if(TodoTypeEnum.PURCHASE_21.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = supplierTodoListRpcService.countPurchasePerformanceReportHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.PURCHASE_21.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("reportStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // From here the SUPPLIER_ constants drive the sale-side counts, and every one of them
            // queries value 1 except SUPPLIER_3.
            if(TodoTypeEnum.SUPPLIER_1.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = supplierTodoListRpcService.countSaleSupplierAccessMgmtQuareviewHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_1.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("quareviewStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_2 counts sale standard heads at standardStatus 1 as a single entry with no
            // name suffix, unlike the split PURCHASE_1.
            if(TodoTypeEnum.SUPPLIER_2.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = supplierTodoListRpcService.countSaleStandardHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_2.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("standardStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_3 is the only sale branch that queries value 2.
            if(TodoTypeEnum.SUPPLIER_3.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("2");
                Integer count = mainDataTodoListRpcService.countSaleInformationRecordsRequestHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_3.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("status");
                    statusVO.setValue("2");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_4 counts sale order heads at orderStatus 1.
            if(TodoTypeEnum.SUPPLIER_4.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = orderTodoListRpcService.countSaleOrderHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_4.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("orderStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_5 and SUPPLIER_6 both tag noticeStatus 1, from the order-based and the
            // plain delivery notice counts respectively.
            if(TodoTypeEnum.SUPPLIER_5.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = orderTodoListRpcService.countSaleDeliveryNoticeByOrderList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_5.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("noticeStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_6 counts plain delivery notices with the same status pair as SUPPLIER_5;
            // the two are told apart only by the fields taken from their permissions.
            if(TodoTypeEnum.SUPPLIER_6.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = orderTodoListRpcService.countSaleDeliveryNoticeList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_6.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("noticeStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_7 counts refund deliveries at refundsDeliveryStatus 1.
            if(TodoTypeEnum.SUPPLIER_7.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = orderTodoListRpcService.countSaleRefundsDeliveryHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_7.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("refundsDeliveryStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_8 counts reconciliations at reconciliationStatus 1.
            if(TodoTypeEnum.SUPPLIER_8.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = financeTodoListRpcService.countSaleReconciliationList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_8.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("reconciliationStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_9 counts deduct-cost documents at confirmStatus 1, the same pair that
            // PURCHASE_10 uses on the purchase side.
            if(TodoTypeEnum.SUPPLIER_9.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = financeTodoListRpcService.countSaleDeductCostList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_9.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("confirmStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_10 counts rectification reports at rectificationStatus 1. SUPPLIER_10 to
            // SUPPLIER_14 all call the other-module service.
            if(TodoTypeEnum.SUPPLIER_10.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countSaleSupplierRectificationReportHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_10.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("rectificationStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_11 counts sale sample heads at sampleStatus 1.
            if(TodoTypeEnum.SUPPLIER_11.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countSaleSampleHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_11.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("sampleStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_12 counts mass production heads at documentsStatus 1.
            if(TodoTypeEnum.SUPPLIER_12.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countSaleMassProdHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_12.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("documentsStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_13 counts sale inspection heads with the same documentsStatus 1 as
            // SUPPLIER_12.
            if(TodoTypeEnum.SUPPLIER_13.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countSaleInspectionHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_13.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("documentsStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
            // SUPPLIER_14 is the last branch and counts mould transfers at transferStatus 1. A
            // permission that matches none of the constants adds nothing and costs no RPC.
            if(TodoTypeEnum.SUPPLIER_14.getUrl().equals(permissionDTO.getUrl())){
                List<String> statusList = new ArrayList<>();
                statusList.add("1");
                Integer count = otherTodoListRpcService.countSaleMouldTransferHeadList(elsAccount, statusList);
                log.info("待办事项-" + TodoTypeEnum.SUPPLIER_14.getModuleName() + ",获取到统计条数为[{}]", count);
                if (count > 0){
                    TodoCountInfoVO vo = processTodoInfo(permissionDTO,count);
                    TodoStatusVO statusVO = new TodoStatusVO();
                    statusVO.setName("transferStatus");
                    statusVO.setValue("1");
                    vo.setStatusList(Arrays.asList(statusVO));
                    todList.add(vo);
                }
            }
        }
        // The list is empty when every count is zero. Unlike the caller's early returns, this path
        // never yields null.
        return todList;

    }

    /**
     * 处理待办信息
     * @param permissionDTO 权限信息
     * @param count 待办条数
     * @return 待办信息
     */
    private TodoCountInfoVO processTodoInfo(PermissionDTO permissionDTO, Integer count) {
        // Copies the display fields from the permission: its name becomes the module name, which
        // callers may suffix; its url becomes the page route; and the count is stored as given.
        // statusList is not set here, so every caller sets it before adding the VO to the result.
        TodoCountInfoVO vo = new TodoCountInfoVO();
        vo.setModuleName(permissionDTO.getName());
        vo.setCountNumber(count);
        vo.setIcon(permissionDTO.getIcon());
        vo.setPageRoute(permissionDTO.getUrl());
        return vo;
    }

}
