/*
 * Keeps supplier freeze records and answers whether suppliers are frozen for a business function
 * at an organization. saveMainByMasterId turns a JSON array from the master-data form into rows.
 * Rows without an id are filled from the master data and inserted, old active rows whose id is
 * missing from the submission are flagged invalid, and the active rows are then read back. Lookups
 * first fetch the newest batch operate times for a function and org. They then match only rows
 * with frozen_status 1 and is_invalid 0 from those batches whose org list covers the org or that
 * select all orgs. Sourcing checks first map each factory and category pair to a purchase org
 * through the order permission config.
 */
package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.org.api.dto.PurchaseOrganizationInfoDTO;
import com.selbelor.modules.org.api.enumrate.PurchaseOrgCategoryStatus;
import com.selbelor.modules.org.api.service.PurchaseOrganizationInfoRpcService;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.mapper.SupplierMasterFrozenMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.vo.PurchaseOrgItemVO;
import com.selbelor.modules.supplier.vo.SupplierItemVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierMasterFrozenVO;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 供应商冻结数据
 */
@Service
public class SupplierMasterFrozenServiceImpl extends BaseServiceImpl<SupplierMasterFrozenMapper, SupplierMasterFrozen>
        implements SupplierMasterFrozenService {

    @Lazy
    @Resource
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

    @Override
    public SupplierMasterFrozen isExistFrozenStateData(List<String> toElsAccountList, String frozenFunction, String orgType, String orgCode) {
        // An empty or null supplier list returns null before any database call, so callers must
        // treat null as no matching freeze.
        if (CollUtil.isEmpty(toElsAccountList)) {
            return null;
        }
        /**
         * 获取当前数据是否被冻结
         */

        // 获取当前各个冻结维护组织-时间最新的数据的批次时间
        List<String> operatetTimeList = baseMapper.getNewestOperatetTimeList(frozenFunction, orgType, orgCode);
        List<PurchaseOrganizationInfoDTO> dictDTOList = new ArrayList<>();
        // Without any batch time the row query below would have nothing to match on operate_time,
        // so null is returned early.
        if (operatetTimeList.isEmpty() || !(operatetTimeList.size() > 0)) {
            return null;
        }

        // Rows are restricted to the current tenant and the given suppliers, with frozen_status
        // "1" and is_invalid "0", to the given function and org, and to the newest batch times, so
        // older superseded batches never count.
        QueryWrapper<SupplierMasterFrozen> queryWrapper = new QueryWrapper<>();
        // 当前登录租户账号
        queryWrapper.eq("els_account", TenantContext.getTenant());
        //当前传入的供应商账号
        queryWrapper.in("to_els_account", toElsAccountList);
        queryWrapper.eq("frozen_status", "1");
        queryWrapper.eq("is_invalid", "0");
        queryWrapper.in("operate_time", operatetTimeList);
        queryWrapper.eq("frozen_function", frozenFunction);
        queryWrapper.eq("org_type", orgType);
        // A row applies if is_select_all is 1 or if orgCode is one of its comma-separated org_code
        // values; e.g. org_code P01,P02 matches P02 but not P0.
        queryWrapper.and(w -> w.eq("is_select_all", "1").or().apply("FIND_IN_SET({0}, org_code)", orgCode));
        List<SupplierMasterFrozen> list = baseMapper.selectList(queryWrapper);

        if (list.isEmpty() || !(list.size() > 0)) {
            return null;
        }

        // No ordering is applied, so when several rows match, which one is returned depends on the
        // database; the current org code and text are only set on the returned object, not saved.
        SupplierMasterFrozen frozen = list.get(0);
        frozen.setCurrentOrgCode(orgCode);

        // Org type 0 resolves the name among purchase organizations and any other value among
        // companies; an orgCode absent from the list leaves currentOrgCodeText unset.
        if ("0".equals(orgType)) {
            dictDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByCategoryCode(TenantContext.getTenant(), PurchaseOrgCategoryStatus.PURCHASE_ORG.getValue());
            Optional<PurchaseOrganizationInfoDTO> first = dictDTOList.parallelStream().filter(org -> orgCode.equals(org.getOrgCode())).findFirst();
            if (first.isPresent()) {
                frozen.setCurrentOrgCodeText(first.get().getOrgName());
            }
        } else {
            dictDTOList = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByCategoryCode(TenantContext.getTenant(), PurchaseOrgCategoryStatus.COMPANY.getValue());
            Optional<PurchaseOrganizationInfoDTO> first = dictDTOList.parallelStream().filter(org -> orgCode.equals(org.getOrgCode())).findFirst();
            if (first.isPresent()) {
                frozen.setCurrentOrgCodeText(first.get().getOrgName());
            }
        }
        // Adds the readable function name; an unknown code gives an empty string.
        frozen.setFrozenFunctionText(getFrozenFunctionText(frozen.getFrozenFunction()));
        return frozen;
    }

    @Override
    public SupplierMasterFrozen isExistFrozenSource(SupplierMasterFrozenVO frozenVO) {
        List<PurchaseOrgItemVO> purchaseOrgItemList = frozenVO.getPurchaseOrgItemList();
        List<SupplierItemVO> supplierItemList = frozenVO.getSupplierItemList();
        // All suppliers in the request are checked together, so one frozen supplier is enough to
        // return a hit.
        List<String> toElsAccountList = supplierItemList.parallelStream().map(SupplierItemVO::getToElsAccount).collect(Collectors.toList());

        String cateCode = "";
        String factory = "";
        PurchaseOrderPermissionConfigDTO orderPermissionConfig = null;
        SupplierMasterFrozen frozen = null;

        // frozen is overwritten on every checked item, so the result is the first hit with a
        // non-blank id, otherwise whatever the last checked item returned, and null when no item
        // has both codes and a purchase org.
        for (PurchaseOrgItemVO itemVO : purchaseOrgItemList) {
            cateCode = itemVO.getCateCode();
            factory = itemVO.getFactory();

            if (!StrUtil.isNotBlank(cateCode) || !StrUtil.isNotBlank(factory)) {
                continue;
            }
            // The category and factory pair maps to a purchase org through the order permission
            // config; items without one are skipped.
            orderPermissionConfig = this.supplierInvokeBaseRpcService.getOrderPermissionConfig(cateCode, factory);

            if (orderPermissionConfig == null || !StrUtil.isNotBlank(orderPermissionConfig.getPurchaseOrg())) {
                continue;
            }

            // Function 2 is sourcing (see getFrozenFunctionText) and org type 0 is the
            // purchase-organization type, so this asks whether any of the suppliers is frozen for
            // sourcing at that purchase org.
            frozen = this.isExistFrozenStateData(toElsAccountList, "2", "0", orderPermissionConfig.getPurchaseOrg());
            if (frozen != null && StrUtil.isNotBlank(frozen.getId())) {
                break;
            }

        }

        return frozen;
    }


    /**
     * 根据主数据头ID和是否失效获取数据
     *
     * @param supplierMasterDataId
     * @param isInvalid
     * @return
     */
    @Override
    public List<SupplierMasterFrozen> getDataListByHeadidAndIsInvalid(String supplierMasterDataId, String isInvalid) {
        QueryWrapper<SupplierMasterFrozen> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", supplierMasterDataId);
        queryWrapper.eq("is_invalid", isInvalid);
        // Newest rows come first, and saveMainByMasterId returns them in this order.
        queryWrapper.orderByDesc("create_time");
        List<SupplierMasterFrozen> list = baseMapper.selectList(queryWrapper);
        return list;
    }


    /**
     * 获取最新冻结主数据id集合
     *
     * @param frozenFunction
     * @param orgType
     * @param orgCode
     * @return
     */
    @Override
    public List<String> getFrozenMasterDadaIdList(String frozenFunction, String orgType, String orgCode) {
        // 获取当前各个冻结维护组织-时间最新的数据的批次时间
        List<String> operatetTimeList = baseMapper.getNewestOperatetTimeList(frozenFunction, orgType, orgCode);
        if (operatetTimeList.isEmpty() || !(operatetTimeList.size() > 0)) {
            return Collections.emptyList();
        }

        QueryWrapper<SupplierMasterFrozen> queryWrapper = new QueryWrapper<>();
        // Filters on status 1, is_invalid 0, the newest batch times, function, org type and org
        // coverage; only head_id is selected and grouped, so each master data id comes back once
        // and the entities carry no other fields.
        queryWrapper
                .select("head_id")
                .lambda()
                .eq(SupplierMasterFrozen::getFrozenStatus, "1")
                .eq(SupplierMasterFrozen::getIsInvalid, "0")
                .in(SupplierMasterFrozen::getOperateTime, operatetTimeList)
                .eq(SupplierMasterFrozen::getFrozenFunction, frozenFunction)
                .eq(SupplierMasterFrozen::getOrgType, orgType)
                .and(w -> w.eq(SupplierMasterFrozen::getIsSelectAll, "1").or().apply("FIND_IN_SET({0}, org_code)", orgCode));

        queryWrapper.groupBy("head_id");

        List<SupplierMasterFrozen> list = baseMapper.selectList(queryWrapper);
        List<String> headIdList = list.parallelStream().map(SupplierMasterFrozen::getHeadId).collect(Collectors.toList());

        return headIdList;
    }

    /**
     * 获取寻源主数据id集合
     *
     * @param purchaseOrgItemList
     * @return
     */
    @Override
    public List<String> getFrozenMasterDadaIdListToSource(String purchaseOrgItemList) {
        List<String> list = new ArrayList<>();
        // Input is a comma list of factory:category pairs, e.g. F1:C1,F2:C2 gives factory F1 with
        // category C1 and F2 with C2; an entry such as F3 or F1:C1:X does not split into two parts
        // and is skipped.
        String[] factoryCateCodeList = purchaseOrgItemList.split(",");
        for (String factoryCateCode : factoryCateCodeList) {
            String[] split = factoryCateCode.split(":");
            if (split.length == 2) {
                String factory = split[0];
                String cateCode = split[1];

                if (StrUtil.isNotBlank(factory) && StrUtil.isNotBlank(cateCode)) {
                    // Arguments go category first and factory second, the reverse of the input
                    // order.
                    PurchaseOrderPermissionConfigDTO orderPermissionConfig = this.supplierInvokeBaseRpcService.getOrderPermissionConfig(cateCode, factory);
                    if (orderPermissionConfig != null && StrUtil.isNotBlank(orderPermissionConfig.getPurchaseOrg())) {
                        list.addAll(this.getFrozenMasterDadaIdList("2", "0", orderPermissionConfig.getPurchaseOrg()));
                    }
                }
            }
        }

        if (list.isEmpty() || !(list.size() > 0)) {
            return list;
        }

        //去重
        List<String> stringList = list.parallelStream().distinct().collect(Collectors.toList());

        return stringList;
    }


    @Override
    @SrmTransaction(rollbackFor = RuntimeException.class)
    public List<SupplierMasterFrozen> saveMainByMasterId(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataVO) {
        // 查询未作废的现存数据
        List<SupplierMasterFrozen> oldList = this.getDataListByHeadidAndIsInvalid(supplierMasterData.getId(), "0");

        String frozenFunction = supplierMasterDataVO.getFrozenFunction();
        List<SupplierMasterFrozen> supplierMasterFrozenList = new ArrayList<>();
        // frozenFunction carries a JSON array of freeze rows, not a single code, and backslashes
        // are stripped before parsing. A blank value or one without [ leaves the list empty, which
        // marks every currently active row invalid below.
        if (StrUtil.isNotBlank(frozenFunction) && frozenFunction.contains("[")) {
            frozenFunction = frozenFunction.replace("\\", "");
            supplierMasterFrozenList = JSONArray.parseArray(frozenFunction, SupplierMasterFrozen.class);
        }

        // partitioningBy always yields both keys, so addList and otherList are lists even when
        // empty; e.g. rows with ids null, A and B give an addList of one and an otherList of A and
        // B.
        Map<Boolean, List<SupplierMasterFrozen>> mapList = supplierMasterFrozenList.parallelStream().collect(Collectors.partitioningBy(frozen -> frozen.getId() == null));

        // id为空的数据直接新增
        List<SupplierMasterFrozen> addList = mapList.get(true);
        // id不为空的数据获取其ID便于后面作废
        List<SupplierMasterFrozen> otherList = mapList.get(false);

        // 获取需要更新为作废的数据
        List<SupplierMasterFrozen> isInvalidList = oldList.parallelStream()
                .filter(vo -> !otherList.parallelStream().map(other -> other.getId()).collect(Collectors.toList()).contains(vo.getId()))
                .collect(Collectors.toList());

        // Both org lists are fetched once for the whole batch and are used only to turn codes into
        // names.
        List<PurchaseOrganizationInfoDTO> orgList = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByCategoryCode(TenantContext.getTenant(), PurchaseOrgCategoryStatus.PURCHASE_ORG.getValue());
        List<PurchaseOrganizationInfoDTO> companyList = SrmRpcUtil.getExecuteServiceImpl(PurchaseOrganizationInfoRpcService.class).listByCategoryCode(TenantContext.getTenant(), PurchaseOrgCategoryStatus.COMPANY.getValue());
        // New rows take their owner, account and name fields from the master data, which
        // overwrites any submitted values; each gets the current time in milliseconds as
        // operate_time, the batch value the lookups filter on.
        for (SupplierMasterFrozen frozen : addList) {
            frozen.setHeadId(supplierMasterData.getId());
            frozen.setElsAccount(supplierMasterData.getElsAccount());
            frozen.setToElsAccount(supplierMasterData.getToElsAccount());
            frozen.setSupplierName(supplierMasterData.getSupplierName());
            frozen.setPurchaseName(supplierMasterData.getPurchaseName());
            frozen.setOperateTime(System.currentTimeMillis());
            frozen.setDeleted(0);

            // is_invalid defaults to 0 so a new row is active unless the submission says
            // otherwise.
            if (StrUtil.isBlank(frozen.getIsInvalid())) {
                frozen.setIsInvalid("0");
            }

            // Functions 0, 2 and 3 (order, sourcing, contract) use purchase organizations, org
            // type 0; functions 1 and 4 (reconciliation, payment) use companies, org type 1. Any
            // other code keeps the submitted org type and names.
            if ("0".equals(frozen.getFrozenFunction()) || "2".equals(frozen.getFrozenFunction()) || "3".equals(frozen.getFrozenFunction())) {
                frozen.setOrgType("0");
                if (StrUtil.isNotBlank(frozen.getIsSelectAll()) && "1".equals(frozen.getIsSelectAll())) {
                    List<String> valueList = orgList.parallelStream().map(PurchaseOrganizationInfoDTO::getOrgCode).collect(Collectors.toList());
                    List<String> textList = orgList.parallelStream().map(PurchaseOrganizationInfoDTO::getOrgName).collect(Collectors.toList());
                    if (!valueList.isEmpty() && valueList.size() > 0) {
                        // With select-all, every purchase org is written out: codes P01 and P02
                        // become P01,P02 with spaces removed so FIND_IN_SET can match, while names
                        // keep the comma-space separator; an empty org list keeps the submitted
                        // values.
                        frozen.setOrgCode(StrUtil.strip(valueList.toString(), "[]").replace(" ", ""));
                    }
                    if (!textList.isEmpty() && textList.size() > 0) {
                        frozen.setOrgCodeText(StrUtil.strip(textList.toString(), "[]"));
                    }
                } else {
                    // Otherwise each submitted code is replaced by its name, joined by commas; an
                    // unknown code adds an empty name, so P01,P09 with only P01 known gives P01's
                    // name followed by a trailing comma.
                    String orgCode = frozen.getOrgCode();
                    String[] split = orgCode.split(",");
                    StringBuilder textValue = new StringBuilder();
                    for (String code : split) {
                        if (textValue != null && !"".equals(textValue.toString())) {
                            textValue.append(",");
                        }
                        textValue.append(orgList.parallelStream().filter(org -> org.getOrgCode().equals(code)).map(PurchaseOrganizationInfoDTO::getOrgName).collect(Collectors.joining()));
                    }
                    frozen.setOrgCodeText(textValue.toString());
                }
            }

            if ("1".equals(frozen.getFrozenFunction()) || "4".equals(frozen.getFrozenFunction())) {
                frozen.setOrgType("1");
                // Same steps as the purchase-org branch, but against the company list.
                if (StrUtil.isNotBlank(frozen.getIsSelectAll()) && "1".equals(frozen.getIsSelectAll())) {
                    List<String> valueList = companyList.parallelStream().map(PurchaseOrganizationInfoDTO::getOrgCode).collect(Collectors.toList());
                    List<String> textList = companyList.parallelStream().map(PurchaseOrganizationInfoDTO::getOrgName).collect(Collectors.toList());
                    if (!valueList.isEmpty() && valueList.size() > 0) {
                        frozen.setOrgCode(StrUtil.strip(valueList.toString(), "[]").replace(" ", ""));
                    }
                    if (!textList.isEmpty() && textList.size() > 0) {
                        frozen.setOrgCodeText(StrUtil.strip(textList.toString(), "[]"));
                    }
                } else {
                    String orgCode = frozen.getOrgCode();
                    String[] split = orgCode.split(",");
                    StringBuilder textValue = new StringBuilder();
                    for (String code : split) {
                        if (textValue != null && !"".equals(textValue.toString())) {
                            textValue.append(",");
                        }
                        textValue.append(companyList.parallelStream().filter(org -> org.getOrgCode().equals(code)).map(PurchaseOrganizationInfoDTO::getOrgName).collect(Collectors.joining()));
                    }
                    frozen.setOrgCodeText(textValue.toString());
                }
            }
        }

        // Inserts run before invalidation, and both run under SrmTransaction with rollbackFor
        // RuntimeException.
        if (!addList.isEmpty() && addList.size() > 0) {
            this.saveBatch(addList);
        }

        // Only old rows missing from the submission are flagged; submitted rows that carry an id
        // are not written here.
        for (SupplierMasterFrozen frozen : isInvalidList) {
            frozen.setIsInvalid("1");
        }

        if (!isInvalidList.isEmpty() && isInvalidList.size() > 0) {
            this.updateBatchById(isInvalidList);
        }

        // 获取此供应商最新的冻结数据集合
        List<SupplierMasterFrozen> newList = this.getDataListByHeadidAndIsInvalid(supplierMasterData.getId(), "0");
        return newList;
    }

    @Override
    public void saveSupplierMasterFrozen(SupplierMasterFrozen supplierMasterFrozen) {
        this.save(supplierMasterFrozen);
    }

    @Override
    public void updateSupplierMasterFrozen(SupplierMasterFrozen supplierMasterFrozen) {
        baseMapper.updateById(supplierMasterFrozen);
    }

    @Override
    public void delSupplierMasterFrozen(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void delBatchSupplierMasterFrozen(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * Maps a function code to its display name: 0 order, 1 reconciliation, 2 sourcing, 3 contract,
     * 4 payment; anything else gives an empty string.
     */
    private String getFrozenFunctionText(String frozenFunction) {
        String text = "";
        switch (frozenFunction) {
            case "0":
                text = "订单";
                break;
            case "1":
                text = "对账";
                break;
            case "2":
                text = "寻源";
                break;
            case "3":
                text = "合同";
                break;
            case "4":
                text = "付款";
                break;
            default:
                break;
        }
        return text;
    }
}
