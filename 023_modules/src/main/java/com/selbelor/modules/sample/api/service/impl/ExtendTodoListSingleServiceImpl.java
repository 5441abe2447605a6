package com.selbelor.modules.sample.api.service.impl;

import com.alibaba.fastjson.JSON;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.common.vo.CountVO;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.api.service.RefundApplicationTodoListRpcService;
import com.selbelor.modules.sample.api.dto.TodoCountInfoDTO;
import com.selbelor.modules.sample.api.dto.TodoStatusDTO;
import com.selbelor.modules.sample.api.service.ExtendTodoListRpcService;
import com.selbelor.modules.sample.enums.TodoExtendTypeEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * Stateless apart from the injected services, so one instance can serve all callers; per-user data
 * comes from TenantContext and SysUtil on each call.
 */
@Service
@Slf4j
public class ExtendTodoListSingleServiceImpl implements ExtendTodoListRpcService {

  /**
   * Injected lazily, so Spring hands over a proxy and resolves the real bean on first use rather
   * than at startup.
   */
  @Resource
  @Lazy
  private AccountRpcService accountRpcService;

  @Resource
  @Lazy
  private FinanceTodoListRpcService financeTodoListRpcService;

  @Resource
  @Lazy
  private RefundApplicationTodoListRpcService refundApplicationTodoListRpcService;

  /**
   * Each permission matches at most one URL branch. A permission whose URL matches no branch adds
   * nothing. An empty permission list yields an empty result list, never null.
   */
  @Override
  public List<TodoCountInfoDTO> getExtendTodoCountList(List<PermissionDTO> permissionDTOList, String elsAccount,
      String subAccount) {
    List<TodoCountInfoDTO> todList = new ArrayList<>();
    // 获取调用扩展待办事项数据的权限列表.
    List<PermissionDTO> permissionDTOS = processPermissionTodoList();
    // 根据权限列表判断调用哪个对应的扩展待办事项方法
    for (PermissionDTO permissionDTO : permissionDTOS) {
      // 采购退款申请
      if (TodoExtendTypeEnum.PURCHASE_REFUND_APPLICATION.getUrl().equals(permissionDTO.getUrl())) {
        countPurchaseRefundApplicationList(elsAccount, todList, permissionDTO);
        // The continue skips the remaining URL checks once a branch has handled this permission;
        // every other branch ends the same way.
        continue;
      }

      // 销售退款申请
      if (TodoExtendTypeEnum.SALE_REFUND_APPLICATION.getUrl().equals(permissionDTO.getUrl())) {
        countSaleRefundApplicationList(elsAccount, todList, permissionDTO);
        continue;
      }

      // 采购结算管理
      if (TodoExtendTypeEnum.PURCHASE_SETTLEMENT_MANAGEMENT.getUrl().equals(permissionDTO.getUrl())) {
        countPurchaseSettlementList(elsAccount, todList, permissionDTO);
        continue;
      }

      // 销售结算管理
      if (TodoExtendTypeEnum.SALE_SETTLEMENT_MANAGEMENT.getUrl().equals(permissionDTO.getUrl())) {
        countSaleSettlementList(elsAccount, todList, permissionDTO);
        continue;
      }
      
      // 采购返利中心
      if (TodoExtendTypeEnum.PURCHASE_REBATE.getUrl().equals(permissionDTO.getUrl())) {
        countPurchaseRebateList(elsAccount, todList, permissionDTO);
        continue;
      }
      
      // 销售返利中心
      if (TodoExtendTypeEnum.SALE_REBATE.getUrl().equals(permissionDTO.getUrl())) {
        countSaleRebateList(elsAccount, todList, permissionDTO);
        continue;
      }
      
      // 采购供应商打款记录
      if (TodoExtendTypeEnum.PURCHASE_SUPPLIER_REMITTANCE.getUrl().equals(permissionDTO.getUrl())) {
        countPurchaseSupplierRemittanceList(elsAccount, todList, permissionDTO);
        continue;
      }
      
      // 销售供应商打款记录
      if (TodoExtendTypeEnum.SALE_SUPPLIER_REMITTANCE.getUrl().equals(permissionDTO.getUrl())) {
        countSaleSupplierRemittanceList(elsAccount, todList, permissionDTO);
        continue;
      }
      
      // 采购对账中心
      if (TodoExtendTypeEnum.PURCHASE_RECONCILIATION.getUrl().equals(permissionDTO.getUrl())) {
        countPurchaseReconciliationList(elsAccount, todList, permissionDTO);
        continue;
      }
      
      // 销售对账中心
      if (TodoExtendTypeEnum.SALE_RECONCILIATION.getUrl().equals(permissionDTO.getUrl())) {
        countSaleReconciliationList(elsAccount, todList, permissionDTO);
        continue;
      }
      
      
    }
    // The list may hold several entries per permission, one for each CountVO the remote service
    // returned.
    return todList;
  }

  /**
   * One entry is produced per CountVO, whatever its total. For example, CountVO{title "Pending",
   * total 3, fileName "status", value "1"} becomes an entry named "<module>(Pending)" with count 3
   * and a single status status=1. If the service returns null, the for loop throws
   * NullPointerException.
   */
  private void countSaleReconciliationList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    // With tenant "t1" and sub account "u", the key becomes "t1_u-refundApplication"; every
    // refund-service count here sends this same suffix.
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countSaleReconciliationList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      // The translated permission name is suffixed with the CountVO title in parentheses, so cards
      // from one module stay distinguishable.
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      // Arrays.asList gives a fixed-size list; code that later adds to statusList will get
      // UnsupportedOperationException.
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }

  /**
   * Same mapping as the sale reconciliation count, but the counts come from the purchase-side
   * reconciliation call.
   */
  private void countPurchaseReconciliationList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countPurchaseReconciliationList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }

  /**
   * Same CountVO-to-card mapping, fed by the sale supplier remittance count call.
   */
  private void countSaleSupplierRemittanceList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countSaleSupplierRemittanceList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }
  
  /**
   * Same CountVO-to-card mapping, fed by the purchase supplier remittance count call.
   */
  private void countPurchaseSupplierRemittanceList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countPurchaseSupplierRemittanceList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }
  
  /**
   * Same CountVO-to-card mapping, fed by the sale rebate count call.
   */
  private void countSaleRebateList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList = refundApplicationTodoListRpcService.countSaleRebateList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }
  
  /**
   * Same CountVO-to-card mapping, fed by the purchase rebate count call.
   */
  private void countPurchaseRebateList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countPurchaseRebateList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }
  
  /**
   * Same CountVO-to-card mapping, fed by the sale settlement count call.
   */
  private void countSaleSettlementList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList = refundApplicationTodoListRpcService.countSaleSettlementList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }
  
  /**
   * Same CountVO-to-card mapping, fed by the purchase settlement count call.
   */
  private void countPurchaseSettlementList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countPurchaseSettlementList(elsAccount, accountBusinessType);

    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }

  /**
   * Intersects the account's permissions with the enum's to-do URLs. The outer loop runs over enum
   * types and the inner loop over permissions, so two permissions with the same matching URL are
   * both kept. A permission with a null URL never matches, because equals is called on the enum
   * value.
   */
  private List<PermissionDTO> processPermissionTodoList() {
    String tenant = TenantContext.getTenant();
    // The account id is "<tenant>_<subAccount>", taken from the current context rather than from
    // the caller's arguments.
    String account = tenant + "_" + SysUtil.getLoginUser().getSubAccount();
    List<PermissionDTO> permissionDTOList = accountRpcService.selectAccountPermission(account);
    // 交集处理排序
    if (permissionDTOList != null && permissionDTOList.size() != 0) {
      List<PermissionDTO> filterPermissionDTOList = new ArrayList<>();
      List<String> allTodoTypeList = TodoExtendTypeEnum.getAllTodoTypeList();
      for (String todoType : allTodoTypeList) {
        for (PermissionDTO permissionDTO : permissionDTOList) {
          if (todoType.equals(permissionDTO.getUrl())) {
            filterPermissionDTOList.add(permissionDTO);
          }
        }
      }
      // The final order is URL string order, which replaces the enum order produced by the nested
      // loops. Every URL here equals a non-null enum value, so the comparator never sees null.
      return filterPermissionDTOList.stream().sorted(Comparator.comparing(PermissionDTO::getUrl)).collect(Collectors.toList());
    }
    return new ArrayList<>();
  }

  /**
   * 销售退款申请
   * 
   * @param elsAccount
   * @param todList
   * @param permissionDTO
   */
  private void countSaleRefundApplicationList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countSaleRefundApplicationList(elsAccount, accountBusinessType);
    // The full count list is serialized to JSON on every call, so the log line grows with the
    // number of CountVOs.
    log.info("待办事项-" + TodoExtendTypeEnum.SALE_REFUND_APPLICATION.getModuleName() + ",获取到统计条数为[{}]",
        JSON.toJSONString(tabStatusList));
    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }

  /**
   * Builds a fixed sample card with count 88, icon "testIcon", route "/test" and one status with
   * value "2", with no permission or service involved.
   */
  private static TodoCountInfoDTO testTodoData() {
    TodoCountInfoDTO dto = new TodoCountInfoDTO();
    dto.setModuleName("测试");
    dto.setCountNumber(88);
    dto.setIcon("testIcon");
    dto.setPageRoute("/test");

    List<TodoStatusDTO> statusList = new ArrayList<>();
    TodoStatusDTO statusDTO = new TodoStatusDTO();
    statusDTO.setName("处理中");
    statusDTO.setValue("2");

    statusList.add(statusDTO);

    dto.setStatusList(statusList);
    return dto;
  }

  /**
   * 采购退款申请
   * 
   * @param elsAccount
   * @param todList
   * @param permissionDTO
   */
  private void countPurchaseRefundApplicationList(String elsAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("refundApplication");
    List<CountVO> tabStatusList =
        refundApplicationTodoListRpcService.countPurchaseRefundApplicationList(elsAccount, accountBusinessType);
    log.info("待办事项-" + TodoExtendTypeEnum.PURCHASE_REFUND_APPLICATION.getModuleName() + ",获取到统计条数为[{}]",
        JSON.toJSONString(tabStatusList));
    for (CountVO countVO : tabStatusList) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, countVO.getTotal());
      String moduleName = vo.getModuleName();
      vo.setModuleName(moduleName + "(" + countVO.getTitle() + ")");
      TodoStatusDTO statusVO = new TodoStatusDTO();
      statusVO.setName(countVO.getFileName());
      statusVO.setValue(countVO.getValue());
      vo.setStatusList(Arrays.asList(statusVO));
      todList.add(vo);
    }
  }


  /**
   * Unlike the refund-service methods, this one asks the finance service for a single Integer,
   * filtered to status "1" under business type "addCost". It adds at most one card, and only when
   * the count is positive. A null count would throw when unboxed in the comparison.
   */
  private void countTabTest(String elsAccount, String subAccount, List<TodoCountInfoDTO> todList,
      PermissionDTO permissionDTO) {
    String accountBusinessType = getAccountBusinessType("addCost");
    List<String> statusList = new ArrayList<>();
    statusList.add("1");
    Integer count =
        financeTodoListRpcService.countPurchaseAddCostList(elsAccount, statusList, accountBusinessType);
    if (count > 0) {
      TodoCountInfoDTO vo = processTodoInfo(permissionDTO, count);
      TodoStatusDTO statusDTO = new TodoStatusDTO();
      // 待办事项统计的字段名称和value值，必填
      statusDTO.setName("confirmStatus");
      statusDTO.setValue("1");
      vo.setStatusList(Arrays.asList(statusDTO));
      todList.add(vo);
    }

  }

  /**
   * Fills the fields shared by every card. The module name comes from I18nUtil.translate with the
   * permission's i18n key and name. The page route is the permission URL, the same value that
   * chose the count method.
   */
  private TodoCountInfoDTO processTodoInfo(PermissionDTO permissionDTO, Integer count) {
    TodoCountInfoDTO vo = new TodoCountInfoDTO();
    vo.setModuleName(I18nUtil.translate(permissionDTO.getNameI18nKey(), permissionDTO.getName()));
    vo.setCountNumber(count);
    vo.setIcon(permissionDTO.getIcon());
    vo.setPageRoute(permissionDTO.getUrl());
    return vo;
  }

  /**
   * A null, empty or whitespace-only businessType returns null instead of a key. Otherwise the
   * result is tenant, "_", sub account, "-", businessType; for example "t1", "u" and "addCost"
   * give "t1_u-addCost".
   */
  private String getAccountBusinessType(String businessType) {
    String accountBusinessType = null;
    if (StringUtils.isNotBlank(businessType)) {
      // 租户id_当前用户名-businessType，如210823002924113_admin-addCost
      accountBusinessType =
          TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount() + "-" + businessType;
    }
    return accountBusinessType;
  }

}
