package com.selbelor.modules.sample.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.api.service.FinanceTodoListRpcService;
import com.selbelor.modules.sample.api.dto.TodoCountInfoDTO;
import com.selbelor.modules.sample.api.dto.TodoStatusDTO;
import com.selbelor.modules.sample.api.service.ExtendTodoListRpcService;
import com.selbelor.modules.sample.enums.TodoExtendTypeEnum;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@RpcService
public class ExtendTodoListDubboServiceImpl implements ExtendTodoListRpcService {


    private final static Logger log = LoggerFactory.getLogger(ExtendTodoListDubboServiceImpl.class);

    /**
     * Remote proxy fetched once at construction and shared by all calls.
     */
    private FinanceTodoListRpcService financeTodoListRpcService =
            SrmRpcUtil.getExecuteServiceImpl(FinanceTodoListRpcService.class);

    public List<TodoCountInfoDTO> getExtendTodoCountList(List<PermissionDTO> allPermissionDTOList,
                                                         String elsAccount, String subAccount) {
        // 处理待办事项列表
        List<PermissionDTO> extendPermissionDTOList = processExtendPermissionTodoList(allPermissionDTOList);
        // CollUtil.isEmpty also covers null, so the loop below never receives null.
        if (CollUtil.isEmpty(extendPermissionDTOList)) {
            extendPermissionDTOList = Lists.newArrayList();
        }

        List<TodoCountInfoDTO> todList = new ArrayList<>();
        // 遍历当前登录用户拥有的待办页面菜单
        for (PermissionDTO permissionDTO : extendPermissionDTOList) {
            // Calling equals on the enum's URL means a permission whose URL is null just fails the
            // match.
            if (TodoExtendTypeEnum.PURCHASE_TEST.getUrl().equals(permissionDTO.getUrl())) {
                // 该类型暂不统计
            }
        }

        return todList;
    }

    /**
     * Adds a permission once for each to-do type its URL equals, so duplicates in the input stay
     * duplicated, and a null input list throws. Matched entries all have non-null URLs, so the
     * sort by URL never compares null. Example: types [/x, /a] and URLs [/a, /z, /x] give [/x, /a]
     * in type order, then [/a, /x] after sorting.
     */
    private List<PermissionDTO> processExtendPermissionTodoList(List<PermissionDTO> allPermissionDTOList) {
        List<PermissionDTO> filterPermissionDTOList = new ArrayList<>();
        List<String> allTodoTypeList = TodoExtendTypeEnum.getAllTodoTypeList();
        for (String todoType : allTodoTypeList) {
            for (PermissionDTO permissionDTO : allPermissionDTOList) {
                if (todoType.equals(permissionDTO.getUrl())) {
                    filterPermissionDTOList.add(permissionDTO);
                }
            }
        }
        // 根据permissionDTO当前页面路由进行排序
        filterPermissionDTOList = filterPermissionDTOList.parallelStream()
                .sorted(Comparator.comparing(PermissionDTO::getUrl)).collect(Collectors.toList());
        return filterPermissionDTOList;
    }


    /**
     * Returns a fixed entry with hard-coded name, count, icon, route and one status; it reads no
     * permission or account data.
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
     * 统计测试类型的待办数量，数量大于0时加入列表
     */
    private void countTabTest(String elsAccount, String subAccount, List<TodoCountInfoDTO> todList,
                              PermissionDTO permissionDTO){
        // 1.根据当前登录等级拼接账号
        String accountBusinessType = getAccountBusinessType("addCost");
        // 2.查询新增费用的数量：传入账号、单据状态、业务类型
        List<String> statusList = new ArrayList<>();
        statusList.add("1");
        // The Integer is unboxed by the comparison below, so a null count from the remote service
        // throws NullPointerException.
        Integer count = financeTodoListRpcService.countPurchaseAddCostList(elsAccount, statusList, accountBusinessType);
        log.info("待办事项-" + TodoExtendTypeEnum.PURCHASE_TEST.getModuleName() + ",获取到统计条数为[{}]", count);
        // A zero or negative count adds nothing to todList.
        if (count > 0) {
            TodoCountInfoDTO vo = processTodoInfo(permissionDTO, count);
            TodoStatusDTO statusDTO = new TodoStatusDTO();
            statusDTO.setName("confirmStatus");
            statusDTO.setValue("1");
            // Arrays.asList returns a fixed-size list, so no status can be added to this entry
            // later.
            vo.setStatusList(Arrays.asList(statusDTO));
            // Results go into the caller's list in place; the method returns nothing.
            todList.add(vo);
        }
    }

    /**
     *  封装统计信息
     */
    private TodoCountInfoDTO processTodoInfo(PermissionDTO permissionDTO, Integer count) {
        TodoCountInfoDTO vo = new TodoCountInfoDTO();
        // The i18n key and the plain name are both passed to I18nUtil.translate.
        vo.setModuleName(I18nUtil.translate(permissionDTO.getNameI18nKey(), permissionDTO.getName()));
        vo.setCountNumber(count);
        vo.setIcon(permissionDTO.getIcon());
        vo.setPageRoute(permissionDTO.getUrl());
        return vo;
    }

    /**
     * 根据当前登录等级拼接账号
     */
    private String getAccountBusinessType(String businessType){
        String accountBusinessType = null;
        if (StrUtil.isNotBlank(businessType)) {
            // Joins the current tenant, the logged-in sub-account and the type, e.g. tenant t1,
            // sub-account u2 and addCost give t1_u2-addCost; a blank type returns null.
            accountBusinessType = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount() + "-" + businessType;
        }
        return accountBusinessType;
    }
}
