/*
 * Records and checks freezes that block a supplier for one business function within given purchase
 * organizations or company codes. The read paths pass the org type, an org code and a function
 * code to the mapper's getNewestOperatetTimeList, then only match freeze rows whose operate time
 * is in the list it returns. isExistFrozenSource and getFrozenMasterDadaIdListToSource first turn
 * category and factory pairs into a purchase organization through SupplierInvokeBaseRpcService,
 * then check function "2" with org type "0". saveMainByMasterId is the write path: it inserts the
 * freezes a form submits without an id, marks active freezes the form left out as invalid, and
 * returns the freezes that are still active.
 */
package com.selbelor.modules.supplier.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.base.api.dto.DictDTO;
import com.selbelor.modules.order.api.dto.PurchaseOrderPermissionConfigDTO;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.mapper.SupplierMasterFrozenMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeBaseRpcService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.vo.PurchaseOrgItemVO;
import com.selbelor.modules.supplier.vo.SupplierItemVO;
import com.selbelor.modules.supplier.vo.SupplierMasterDataVO;
import com.selbelor.modules.supplier.vo.SupplierMasterFrozenVO;
import com.selbelor.rpc.service.InvokeBaseRpcService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @Description: 供应商冷冻状态
 */

@Service
public class SupplierMasterFrozenServiceImpl  extends BaseServiceImpl<SupplierMasterFrozenMapper, SupplierMasterFrozen> implements SupplierMasterFrozenService {

    @Lazy
    @Resource
    private InvokeBaseRpcService invokeBaseRpcService;
    /**
     * Maps a category and factory pair to a purchase-order permission config, whose purchase org
     * is then checked for freezes.
     */
    @Lazy
    @Resource
    private SupplierInvokeBaseRpcService supplierInvokeBaseRpcService;

    /**
     * Returns the first active freeze row for any of the given suppliers, or null. Only rows whose
     * operate time is in the mapper's list count, and the row is then filled with display text for
     * the org code and the function.
     */
    @Override
    public SupplierMasterFrozen isExistFrozenStateData(List<String> toElsAccountList,String frozenFunction,String orgType, String orgCode) {
        //查询符合条件数据中的最新一天的条件
        List<String> operatetTimeList = baseMapper.getNewestOperatetTimeList(frozenFunction, orgType, orgCode);
        // Replaced by the dictionary RPC result in either branch below.
        List<DictDTO> dictDTOList = new ArrayList<>();
        // With no operate time to match, no row can qualify, so the method returns null without
        // running the second query.
        if(!operatetTimeList.isEmpty() && operatetTimeList.size() > 0){
            //取出最最新的一条
            // 1-冷冻
            QueryWrapper<SupplierMasterFrozen> queryWrapper = new QueryWrapper<>();
            // Scoped to the current tenant, unlike getFrozenMasterDadaIdList, which does not filter
            // on the tenant.
            queryWrapper.eq("els_account",TenantContext.getTenant());
            queryWrapper.in("to_els_account",toElsAccountList);
            queryWrapper.eq("frozen_status","1");
            queryWrapper.eq("is_invalid","0");
            queryWrapper.in("operate_time",operatetTimeList);
            queryWrapper.eq("frozen_function",frozenFunction);
            queryWrapper.eq("org_type",orgType);
            // A row matches if it covers every org, or if its comma-separated org_code contains
            // the code, with {0} bound as a parameter. For example, org_code "P100,P200" matches
            // orgCode "P200" but not "P20".
            queryWrapper.and(w -> w.eq("is_select_all","1").or().apply("FIND_IN_SET({0}, org_code)",orgCode));
            // The query sets no ordering, so the database decides which matching row comes first
            // and is returned.
            List<SupplierMasterFrozen> list = baseMapper.selectList(queryWrapper);
            if(!list.isEmpty() && list.size() > 0){
                // The current org code and the two text fields are set only on the returned object
                // and are not written back here.
                SupplierMasterFrozen frozen = list.get(0);
                //匹配当前冷冻组织编码
                frozen.setCurrentOrgCode(orgCode);
                //根据组织字典匹配当前冷冻组织名称
                if("0".equals(orgType)){
                    //采购组织
                    dictDTOList = invokeBaseRpcService.queryTableDictListByFilterSql(TenantContext.getTenant(),"purchase_organization_info","org_name","org_code","org_category_code='purchaseOrganization' and status='1'");
                    // Org type "0" uses the purchase organization dictionary, and any other type
                    // uses the company code dictionary below. If the code is not in the
                    // dictionary, the org text stays unset.
                    Optional<DictDTO> first = dictDTOList.parallelStream()
                            .filter(o5 -> orgCode.equals(o5.getValue()))
                            .findFirst();
                    if(first.isPresent()){
                        frozen.setCurrentOrgCodeText(first.get().getText());
                    }
                }else {
                    //公司代码
                    dictDTOList = invokeBaseRpcService.queryTableDictListByFilterSql(TenantContext.getTenant(),"purchase_organization_info","org_name","org_code","org_category_code='companyCode' and status='1'");
                    // This is the company code lookup. It matches in the same way as the purchase
                    // organization branch.
                    Optional<DictDTO> first = dictDTOList.parallelStream()
                            .filter(o5 -> orgCode.equals(o5.getValue()))
                            .findFirst();
                    if(first.isPresent()){
                        frozen.setCurrentOrgCodeText(first.get().getText());
                    }
                }
                //匹配当前冷冻功能
                frozen.setFrozenFunctionText(getFrozenFunctionText(frozen.getFrozenFunction()));

                return frozen;
            }
            return null;
        }else{
            return null;
        }
    }

    /**
     * Walks the order's purchase org items in their given order and stops at the first item whose
     * resolved purchase org has an active sourcing freeze for one of the suppliers. The variable
     * frozen keeps the result of the last lookup that ran, so it is null when no item produced a
     * hit with a non-blank id.
     */
    @Override
    public SupplierMasterFrozen isExistFrozenSource(SupplierMasterFrozenVO frozenVO) {
        //获取采购订单品类加工厂和冷冻的采购组织
        List<PurchaseOrgItemVO> purchaseOrgItemList = frozenVO.getPurchaseOrgItemList();
        List<SupplierItemVO> supplierItemList = frozenVO.getSupplierItemList();
        // supplierItemList and purchaseOrgItemList must be non-null, because both are read without
        // a check.
        List<String> toElsAccountList = supplierItemList.parallelStream().map(SupplierItemVO::getToElsAccount).collect(Collectors.toList());
        String cateCode = "";
        String factory = "";
        PurchaseOrderPermissionConfigDTO orderPermissionConfig = null;
        SupplierMasterFrozen frozen = null;

        for (PurchaseOrgItemVO itemVO : purchaseOrgItemList) {
            cateCode = itemVO.getCateCode();
            factory = itemVO.getFactory();
            // Items that lack either the category or the factory cannot be mapped to a purchase
            // org, so they are skipped.
            if(!StringUtils.isNotBlank(cateCode) || !StringUtils.isNotBlank(factory)){
                continue;
            }
            //根据品类和工厂 匹配采购组织
            orderPermissionConfig = supplierInvokeBaseRpcService.getOrderPermissionConfig(cateCode, factory);
            if(orderPermissionConfig != null && StringUtils.isNotBlank(orderPermissionConfig.getPurchaseOrg())){
                //判断当前品类加工厂和冷冻的采购组织在不在当前人员所管理的供应商的冷冻信息中
                frozen= isExistFrozenStateData(toElsAccountList, "2","0",orderPermissionConfig.getPurchaseOrg());
                // The first hit ends the search. Later items are neither resolved nor checked.
                if(frozen != null && StringUtils.isNotBlank(frozen.getId())){
                    break;
                }
            }
        }


        return frozen;
    }

    /**
     * Returns the freezes of one supplier master data record that have the given invalid flag,
     * newest first. saveMainByMasterId reads these both before and after it writes.
     */
    @Override
    public List<SupplierMasterFrozen>  getDataListByHeadidAndIsInvalid(String supplierMasterDataId,String isInvalid){
        QueryWrapper<SupplierMasterFrozen> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("head_id", supplierMasterDataId);
        queryWrapper.eq("is_invalid", isInvalid);
        queryWrapper.orderByDesc("create_time");

        List<SupplierMasterFrozen> list = baseMapper.selectList(queryWrapper);
        return list;
    }

    /**
     * Uses the same time, status, function, org type and org code filters as
     * isExistFrozenStateData, with no supplier filter, and returns the master data head ids that
     * have a matching freeze.
     */
    @Override
    public List<String> getFrozenMasterDadaIdList(String frozenFunction, String orgType, String orgCode) {
        //查询符合条件数据中的最新一天的条件
        List<String> operatetTimeList = baseMapper.getNewestOperatetTimeList(frozenFunction, orgType, orgCode);
        if(!operatetTimeList.isEmpty() && operatetTimeList.size() > 0){
            // 1-冷冻
            QueryWrapper<SupplierMasterFrozen> queryWrapper = new QueryWrapper<>();
            // Only head_id is selected, so every other field of the returned entities is null.
            queryWrapper.select("head_id").lambda().
                    eq(SupplierMasterFrozen::getFrozenStatus,"1")
                    .eq(SupplierMasterFrozen::getIsInvalid,"0")
                    .in(SupplierMasterFrozen::getOperateTime,operatetTimeList)
                    .eq(SupplierMasterFrozen::getFrozenFunction,frozenFunction)
                    .eq(SupplierMasterFrozen::getOrgType,orgType)
                    .and(w -> w.eq(SupplierMasterFrozen::getIsSelectAll,"1").or().apply("FIND_IN_SET({0}, org_code)",orgCode));
            // Grouping by head_id returns each head id once, even when one head has several
            // matching rows.
            queryWrapper.groupBy("head_id");
            List<SupplierMasterFrozen> list = baseMapper.selectList(queryWrapper);
            List<String> headIdList = list.parallelStream().map(SupplierMasterFrozen::getHeadId).collect(Collectors.toList());
            return headIdList;
        }else{
            // Collections.emptyList is immutable. getFrozenMasterDadaIdListToSource only copies
            // from it with addAll, so this is not a problem there.
            return Collections.emptyList();
        }

    }

    /**
     * Takes a string shaped like "F1:C1,F2:C2", with the factory before the colon and the category
     * after it. It collects the head ids that have a sourcing freeze in each pair's purchase org.
     * The argument must be non-null.
     */
    @Override
    public List<String> getFrozenMasterDadaIdListToSource(String purchaseOrgItemList) {
        //获取采购订单品类加工厂和冷冻的采购组织
        List<String> list = new ArrayList<>();
        //拿到所有工厂加品类
        String[] factoryCateCodeList = purchaseOrgItemList.split(",");
        for (String factoryCate : factoryCateCodeList){
            //工厂加品类编码
            String[] split = factoryCate.split(":");
            // A piece that does not split into exactly two parts is skipped. Examples are "F1" and
            // "F1:C1:X".
            if(split.length == 2){
                //工厂
                String factory = split[0];
                //品类
                String cateCode = split[1];
                if(StringUtils.isNotBlank(factory) && StringUtils.isNotBlank(cateCode)){
                    //获取采购组织
                    PurchaseOrderPermissionConfigDTO orderPermissionConfig = supplierInvokeBaseRpcService.getOrderPermissionConfig(cateCode, factory);
                    // A pair with no config or a blank purchase org adds nothing.
                    if(orderPermissionConfig != null && StringUtils.isNotBlank(orderPermissionConfig.getPurchaseOrg())){
                        //获取采购组织下冻结信息
                        list.addAll(getFrozenMasterDadaIdList("2","0",orderPermissionConfig.getPurchaseOrg()));
                    }
                }
            }
        }

        //去重
        if(!list.isEmpty() && list.size() > 0){
            // Removes duplicates, because two pairs can resolve to the same purchase org or to
            // freezes on the same head. For example, if both pairs yield head H1, H1 is returned
            // once.
            List<String> stringList = list.parallelStream().distinct().collect(Collectors.toList());
            return stringList;
        }else{
            return list;
        }

    }

    /**
     * Runs in one transaction that rolls back on a RuntimeException. Despite its name, the VO's
     * frozenFunction field carries the whole submitted freeze list as a JSON array string.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override

    public List<SupplierMasterFrozen> saveMainByMasterId(SupplierMasterData supplierMasterData, SupplierMasterDataVO supplierMasterDataVO) {
        //当前有效的冻结
        List<SupplierMasterFrozen> oldList = getDataListByHeadidAndIsInvalid(supplierMasterData.getId(),"0");
        // 1.1.获取前端传入的冷冻功能和冷冻信息
        String frozenFunction = supplierMasterDataVO.getFrozenFunction();
        List<SupplierMasterFrozen> supplierMasterFrozenList = new ArrayList<>();
        // When the field is blank or has no "[", the submitted list stays empty, so every
        // currently active freeze ends up in isInvalidList.
        if(StringUtils.isNotBlank(frozenFunction) && frozenFunction.contains("[")){
            //去掉转义符后解析
            frozenFunction = frozenFunction.replace("\\", "");
            supplierMasterFrozenList = JSONArray.parseArray(frozenFunction, SupplierMasterFrozen.class);
        }
        // partitioningBy always holds both keys, so neither get returns null. An old active row is
        // invalidated when its id is not among the submitted ids. For example, with old ids A and
        // B and a submission of B plus one row without an id, A is invalidated, B is left
        // unchanged, and the new row is inserted.
        Map<Boolean, List<SupplierMasterFrozen>> mapList = supplierMasterFrozenList.parallelStream()
                .collect(Collectors.partitioningBy(o -> o.getId() == null));
        //新增List
        List<SupplierMasterFrozen> addList = mapList.get(true);
        //已有List
        List<SupplierMasterFrozen> otherList = mapList.get(false);
        //前台页面未操作的数据设置为失效
        List<SupplierMasterFrozen> isInvalidList  = oldList.parallelStream().filter(vo ->
                !otherList.parallelStream()
                        .map(other -> other.getId()).collect(Collectors.toList())
                        .contains(vo.getId())
        ).collect(Collectors.toList());
        //采购组织信息 和 公司代码信息
        List<DictDTO> orgList = invokeBaseRpcService.queryTableDictListByFilterSql(TenantContext.getTenant(), "purchase_organization_info", "org_name", "org_code", "org_category_code='purchaseOrganization' and status='1'");
        // Both dictionaries are fetched once, before the loop, and serve every new row.
        List<DictDTO> companyList = invokeBaseRpcService.queryTableDictListByFilterSql(TenantContext.getTenant(), "purchase_organization_info", "org_name", "org_code", "org_category_code='companyCode' and status='1'");
        // Only new rows are enriched and inserted. Submitted rows that already have an id are not
        // updated by this method.
        for (SupplierMasterFrozen frozen : addList) {
            //先承接供应商主数据数据
            frozen.setHeadId(supplierMasterData.getId());
            frozen.setElsAccount(supplierMasterData.getElsAccount());
            frozen.setToElsAccount(supplierMasterData.getToElsAccount());
            frozen.setSupplierName(supplierMasterData.getSupplierName());
            frozen.setPurchaseName(supplierMasterData.getPurchaseName());
            // The operate time is set to the current epoch milliseconds. operate_time is one of
            // the filters the lookups above use.
            frozen.setOperateTime(System.currentTimeMillis());
            frozen.setDeleted(0);
            //0-否 1-是
            if(StringUtils.isBlank(frozen.getIsInvalid())){
                frozen.setIsInvalid("0");
            }
            // Functions "0", "2" and "3" apply to purchase organizations (org type "0"), and "1"
            // and "4" apply to company codes (org type "1"). Any other value keeps the orgType and
            // org text it was parsed with.
            if("0".equals(frozen.getFrozenFunction()) || "2".equals(frozen.getFrozenFunction()) || "3".equals(frozen.getFrozenFunction())){
                //1.获取是否全选字段值
                frozen.setOrgType("0");
                // Select-all stores every dictionary code. For example, the list [P1, P2] is
                // turned into "P1, P2" by strip and then into "P1,P2" once spaces are removed. The
                // names keep their ", " separators. If the dictionary is empty, the submitted org
                // code is kept.
                if(StringUtils.isNotBlank(frozen.getIsSelectAll()) && "1".equals(frozen.getIsSelectAll())){
                    //全选

                    List<String> valueList = orgList.parallelStream().map(DictDTO::getValue).collect(Collectors.toList());
                    List<String> textList = orgList.parallelStream().map(DictDTO::getText).collect(Collectors.toList());
                    if(!valueList.isEmpty() && valueList.size() > 0){
                        frozen.setOrgCode(StringUtils.strip(valueList.toString(),"[]").replace(" ", ""));
                    }
                    if(!textList.isEmpty() && textList.size() > 0){
                        frozen.setOrgCodeText(StringUtils.strip(textList.toString(),"[]"));
                    }
                }else{
                    // orgCode must be non-null here. Each code adds its dictionary name. A code
                    // that is not in the dictionary adds nothing but still gets a separator once
                    // the text is non-empty. For example, "P1,P9" with P9 unknown gives "Name1,",
                    // while "P9,P1" gives "Name1".
                    String orgCode = frozen.getOrgCode();
                    String[] split = orgCode.split(",");
                    StringBuilder textValue = new StringBuilder();
                    for (String k : split){
                        if(!(textValue==null || "".equals(textValue.toString()))){
                            textValue.append(",");
                        }
                        textValue.append(orgList.parallelStream()
                                .filter(o -> o.getValue().equals(k))
                                .map(DictDTO::getText)
                                .collect(Collectors.joining()));
                    }
                    frozen.setOrgCodeText(textValue.toString());
                }
            }

            if("1".equals(frozen.getFrozenFunction()) || "4".equals(frozen.getFrozenFunction())){
                frozen.setOrgType("1");
                // This branch builds org code and text from company codes in the same way as the
                // purchase organization branch.
                if(StringUtils.isNotBlank(frozen.getIsSelectAll()) && "1".equals(frozen.getIsSelectAll())){
                    //全选

                    List<String> valueList = companyList.parallelStream().map(DictDTO::getValue).collect(Collectors.toList());
                    List<String> textList = companyList.parallelStream().map(DictDTO::getText).collect(Collectors.toList());
                    if(!valueList.isEmpty() && valueList.size() > 0){
                        frozen.setOrgCode(StringUtils.strip(valueList.toString(),"[]").replace(" ", ""));
                    }
                    if(!textList.isEmpty() && textList.size() > 0){
                        frozen.setOrgCodeText(StringUtils.strip(textList.toString(),"[]"));
                    }
                }else{
                    String orgCode = frozen.getOrgCode();
                    String[] split = orgCode.split(",");
                    StringBuilder textValue = new StringBuilder();
                    for (String k : split){
                        if(!(textValue==null || "".equals(textValue.toString()))){
                            textValue.append(",");
                        }
                        textValue.append(companyList.parallelStream()
                                .filter(o -> o.getValue().equals(k))
                                .map(DictDTO::getText)
                                .collect(Collectors.joining()));
                    }
                    frozen.setOrgCodeText(textValue.toString());
                }

            }

        }

        // Rows are inserted only after their org code and text have been filled in above.
        if(!addList.isEmpty() && addList.size() > 0){
            this.saveBatch(addList);
        }

        // The objects come from oldList, so the update writes each loaded row back with only the
        // invalid flag changed.
        for (SupplierMasterFrozen frozen : isInvalidList){
            //1 代表失效
            frozen.setIsInvalid("1");
        }

        if(!isInvalidList.isEmpty() && isInvalidList.size() > 0){
            this.updateBatchById(isInvalidList);
        }

        //重新查询有效的冻结
        List<SupplierMasterFrozen> newList = getDataListByHeadidAndIsInvalid(supplierMasterData.getId(),"0");
        // The active list is read again from the database, so it includes the rows just inserted
        // and leaves out the rows just invalidated.
        return newList;

    }

    /**
     * These four methods pass their argument straight to the mapper and add no tenant or validity
     * handling of their own.
     */
    @Override
    public void saveSupplierMasterFrozen(SupplierMasterFrozen supplierMasterFrozen) {
        baseMapper.insert(supplierMasterFrozen);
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
     * Maps function codes "0" to "4" to the labels order, reconciliation, sourcing, contract and
     * payment. Any other code gives an empty string. The switch on a String throws on null, so
     * callers must pass a non-null code.
     */
    private String getFrozenFunctionText(String frozenFunction){
        String text = "";
        switch (frozenFunction){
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
            default:break;
        }
        return text;
    }
}
