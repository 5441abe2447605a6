/*
 * Builds the material-extension to-do counts for the logged-in user. It loads that user's
 * permissions and keeps only those whose URL matches a material-extension to-do type, sorted by
 * URL. Purchase entries count non-deleted purchase head records in status "1", and supplier
 * entries count sale head records in status "4". Before each count query is built, permission data
 * is initialised under a "tenant_subAccount-materialExtend" key. A to-do card is returned only for
 * a count above zero, with cards in URL order.
 */
package com.selbelor.modules.materialExtend.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.query.QueryGenerator;
import com.selbelor.common.system.util.PermissionDataQueryUtil;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.account.api.dto.PermissionDTO;
import com.selbelor.modules.account.api.service.AccountRpcService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadBase;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.enumerate.TodoMaterialExtendTypeEnum;
import com.selbelor.modules.materialExtend.service.PurchaseMaterialHeadBaseService;
import com.selbelor.modules.materialExtend.service.SaleMaterialHeadBaseService;
import com.selbelor.modules.sample.api.dto.TodoCountInfoDTO;
import com.selbelor.modules.sample.api.dto.TodoStatusDTO;
import com.selbelor.modules.sample.api.service.ExtendTodoListRpcService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @desc 待办事项扩展
 *
 */
@Service
public class ExtendTodoListMaterialExtendSingleServiceImpl implements ExtendTodoListRpcService {
    private static final Logger log = LoggerFactory.getLogger(ExtendTodoListMaterialExtendSingleServiceImpl.class);

    @Autowired
    private PermissionDataQueryUtil permissionDataQueryUtil;

    /**
     * Both head services are injected as lazy proxies, so Spring resolves the real beans on first
     * use rather than at startup.
     */
    @Resource
    @Lazy
    private PurchaseMaterialHeadBaseService purchaseMaterialHeadBaseService;

    @Resource
    @Lazy
    private SaleMaterialHeadBaseService saleMaterialHeadBaseService;

    @Resource
    private AccountRpcService accountRpcService;

    /**
     * Returns an empty list when no permission matches a material-extension to-do type or when no
     * count is positive.
     */
    @Override
    public List<TodoCountInfoDTO> getExtendTodoCountList(List<PermissionDTO> permissionDTOList, String elsAccount, String subAccount) {

        // The permission lookup key joins tenant and sub-account with an underscore: tenant "100"
        // and sub-account "1001" give "100_1001".
        String account = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount();
        permissionDTOList = accountRpcService.selectAccountPermission(account);

        //只保留物料扩展待办类型对应的权限
        List<PermissionDTO> filterPermissionDTOList = new ArrayList<>();
        // A null or empty permission list leaves the filtered list empty, so the method returns an
        // empty list.
        if(permissionDTOList != null && permissionDTOList.size() != 0){
            List<String> allTodoTypeList = TodoMaterialExtendTypeEnum.getAllTodoTypeList();
            // The outer loop runs over to-do types, so a permission is kept once for each type
            // whose URL equals its own, and duplicate permissions are all kept.
            for(String todoType : allTodoTypeList){
                for(PermissionDTO permissionDTO : permissionDTOList){
                    if(todoType.equals(permissionDTO.getUrl())){
                        filterPermissionDTOList.add(permissionDTO);
                    }
                }
            }
            // Sorting by URL fixes the order of the cards built below; the collect step keeps the
            // sorted order even on a parallel stream.
            filterPermissionDTOList = filterPermissionDTOList.parallelStream().sorted(Comparator.comparing(PermissionDTO::getUrl)).collect(Collectors.toList());
        }

        List<TodoCountInfoDTO> todList = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(filterPermissionDTOList)) {
            for (PermissionDTO permissionDTO:filterPermissionDTOList) {
                // The count routine is chosen by URL, so kept permissions that match neither the
                // purchase nor the supplier URL add no card.
                if (TodoMaterialExtendTypeEnum.PURCHASE_MATERIAL_BASE.getUrl().equals(permissionDTO.getUrl())) {
                    countPurTabTest(elsAccount, subAccount, todList, permissionDTO);
                }
                if (TodoMaterialExtendTypeEnum.SUPPLIER_MATERIAL_BASE.getUrl().equals(permissionDTO.getUrl())) {
                    countSaleTabTest(elsAccount, subAccount, todList, permissionDTO);
                }
            }
        }

        return todList;
    }

    /**
     * 统计销售方物料扩展待办数量
     * @param elsAccount
     * @param subAccount
     * @param todList
     * @param permissionDTO
     */
    private void countSaleTabTest(String elsAccount, String subAccount, List<TodoCountInfoDTO> todList, PermissionDTO permissionDTO){
        // For tenant "100" and sub-account "1001" this yields "100_1001-materialExtend".
        String accountBusinessType = getAccountBusinessType("materialExtend");

        List<String> statusList = new ArrayList<>();
        // Only sale documents in status "4" are counted as supplier-side to-dos.
        statusList.add("4");
        Integer count = countSaleMaterialExtendList(elsAccount,statusList,accountBusinessType);
        log.info("待办事项-" + TodoMaterialExtendTypeEnum.SUPPLIER_MATERIAL_BASE.getModuleName() + ",获取到统计条数为[{}]", count);
        // A count of zero adds no card, so the caller never shows an empty entry.
        if (count.intValue() > 0) {
            TodoCountInfoDTO vo = processTodoInfo(permissionDTO,count);
            TodoStatusDTO statusDTO = new TodoStatusDTO();
            statusDTO.setName("documentStatus");
            statusDTO.setValue("4");
            // The status carried on the card tells the target page to filter by documentStatus
            // "4", the same value counted above.
            vo.setStatusList(Arrays.asList(statusDTO));
            todList.add(vo);
        }
    }

    private Integer countSaleMaterialExtendList(String elsAccount, List<String> statusList, String accountBusinessType) {
        // Permission data is set up for this account key before the query wrapper is created.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        // An empty parameter map means no request filters are added by the generator; the
        // conditions come from the calls below.
        QueryWrapper<SaleMaterialHeadBase> queryWrapper = QueryGenerator.initQueryWrapper(new SaleMaterialHeadBase(), new HashMap<>());
        queryWrapper.in("document_status",statusList);
        // Rows are limited to the current tenant and to the not-deleted flag value.
        queryWrapper.eq("els_account", TenantContext.getTenant());
        queryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        int count = saleMaterialHeadBaseService.count(queryWrapper);
        return count;
    }

    /**
     * 统计采购方物料扩展待办数量
     * @param elsAccount
     * @param subAccount
     * @param todList
     * @param permissionDTO
     */
    private void countPurTabTest(String elsAccount, String subAccount, List<TodoCountInfoDTO> todList, PermissionDTO permissionDTO){
        String accountBusinessType = getAccountBusinessType("materialExtend");

        List<String> statusList = new ArrayList<>();
        // Only purchase documents in status "1" are counted as purchase-side to-dos.
        statusList.add("1");

        Integer count = countPurchaseMaterialExtendList(elsAccount,statusList,accountBusinessType);
        log.info("待办事项-" + TodoMaterialExtendTypeEnum.PURCHASE_MATERIAL_BASE.getModuleName() + ",获取到统计条数为[{}]", count);
        if (count.intValue() > 0) {
            TodoCountInfoDTO vo = processTodoInfo(permissionDTO,count);
            TodoStatusDTO statusDTO = new TodoStatusDTO();
            statusDTO.setName("documentStatus");
            // The card's status filter repeats the counted status "1" so the page opens on those
            // documents.
            statusDTO.setValue("1");
            vo.setStatusList(Arrays.asList(statusDTO));
            todList.add(vo);
        }
    }

    private Integer countPurchaseMaterialExtendList(String elsAccount, List<String> statusList, String accountBusinessType){
        // Permission data is set up before the wrapper is built, as on the sale side.
        permissionDataQueryUtil.initPermissionData(accountBusinessType);
        QueryWrapper<PurchaseMaterialHeadBase> queryWrapper = QueryGenerator.initQueryWrapper(new PurchaseMaterialHeadBase(), new HashMap<>());
        // Here the account condition uses the elsAccount argument passed in by the caller.
        queryWrapper.in("els_account",elsAccount);
        queryWrapper.in("document_status",statusList);
        queryWrapper.in("is_deleted",0);
        int count = purchaseMaterialHeadBaseService.count(queryWrapper);
        return count;
    }

    /**
     * The card title is translated from the permission's i18n key, with its plain name as the
     * second argument, and the card links to the permission URL.
     */
    private TodoCountInfoDTO processTodoInfo(PermissionDTO permissionDTO,Integer count){
        TodoCountInfoDTO vo = new TodoCountInfoDTO();
        vo.setModuleName(I18nUtil.translate(permissionDTO.getNameI18nKey(), permissionDTO.getName()));
        vo.setCountNumber(count);
        vo.setIcon(permissionDTO.getIcon());
        vo.setPageRoute(permissionDTO.getUrl());
        return vo;
    }

    /**
     * 拼接业务类型 租户_子账号-业务类型
     * @param businessType
     * @return
     */
    private String getAccountBusinessType(String businessType) {
        // A blank business type returns null; both callers pass "materialExtend", so a key is
        // always built here.
        String accountBusinessType = null;
        if (StringUtils.isNotBlank(businessType)) {
            accountBusinessType = TenantContext.getTenant() + "_" + SysUtil.getLoginUser().getSubAccount() + "-" + businessType;
        }
        return accountBusinessType;
    }
}
