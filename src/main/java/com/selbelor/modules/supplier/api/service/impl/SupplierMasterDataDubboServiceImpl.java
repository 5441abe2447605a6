/*
 * Exposes supplier master data to other modules over RPC, mostly by copying the results of
 * SupplierMasterDataService calls into DTOs. Many lookups scope themselves to the tenant read from
 * TenantContext, and queryRiskRelationFind carries that tenant into a shared, bounded thread pool
 * to fetch enterprise risk for each account in parallel. The freeze methods keep
 * SupplierMasterFrozen records per supplier, material, function and purchase organisation. After
 * each change, writeFrozenFunction rewrites the master record's frozen_function column as JSON of
 * the valid records, which list and queryAccessSupplier then filter with a NOT LIKE on the
 * function value.
 */
package com.selbelor.modules.supplier.api.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.enumerate.AuditStatusEnum;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SysUtil;
import com.selbelor.config.mybatis.TenantContext;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterCustom3DTO;
import com.selbelor.modules.extend.api.dto.materialExtend.SupplierMasterFrozenDTO;
import com.selbelor.modules.extend.api.service.supplier.SupplierMasterDataApiService;
import com.selbelor.modules.supplier.api.dto.EnterpriseRiskDTO;
import com.selbelor.modules.supplier.api.dto.SupplierInvitationCodeDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataAndEnterpriseInfoDTO;
import com.selbelor.modules.supplier.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.supplier.api.dto.SupplierOrgInfoDTO;
import com.selbelor.modules.supplier.api.service.SupplierMasterDataRpcService;
import com.selbelor.modules.supplier.entity.SupplierAccessHead;
import com.selbelor.modules.supplier.entity.SupplierInvitationCode;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.entity.SupplierMasterFrozen;
import com.selbelor.modules.supplier.entity.SupplierOrgInfo;
import com.selbelor.modules.supplier.service.RiskService;
import com.selbelor.modules.supplier.service.SupplierAccessHeadService;
import com.selbelor.modules.supplier.service.SupplierInvitationCodeService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.service.SupplierMasterFrozenService;
import com.selbelor.modules.supplier.service.SupplierOrgInfoService;
import com.selbelor.modules.supplier.vo.EnterpriseRiskVO;
import com.selbelor.modules.supplier.vo.RiskVO;
import com.google.common.collect.Lists;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.BeanUtils;
import org.springframework.context.annotation.Lazy;

/**
 * @Description: 供应商基础信息（对外 服务接口）
 */
@Slf4j
@RpcService
public class SupplierMasterDataDubboServiceImpl implements SupplierMasterDataRpcService, SupplierMasterDataApiService {

    /**
     * At most 20 threads run, and the SynchronousQueue holds no waiting task: once 20 tasks run,
     * the next submit is rejected with RejectedExecutionException instead of queuing. Threads
     * beyond the 5 core ones end after 60 idle seconds. The field is static, so every instance
     * shares the pool.
     */
    private static ExecutorService THREAD_POOL = new ThreadPoolExecutor(5, 20,
            60L, TimeUnit.SECONDS, new SynchronousQueue<>());

    @Resource
    private SupplierMasterDataService supplierMasterDataService;

    @Resource
    private SupplierAccessHeadService supplierAccessHeadService;
    @Lazy
    @Resource
    private SupplierOrgInfoService supplierOrgInfoService;

    @Resource
    private SupplierInvitationCodeService supplierInvitationCodeService;
    @Resource
    private RiskService riskService;
    @Lazy
    @Resource
    private SupplierMasterFrozenService supplierMasterFrozenService;

    /**
     * 根据toElsAccount获取供应商主数据
     */
    @Override
    public List<SupplierMasterDataDTO> listByToElsAccount(String toElsAccount) {
        QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper<>();
        wrapper.eq("to_els_account", toElsAccount);
        List<SupplierMasterData> datas = supplierMasterDataService.list(wrapper);
        // An empty result returns null rather than an empty list, unlike findSupplierList, so
        // callers must check for null.
        if (!datas.isEmpty()) {
            return SysUtil.copyProperties(datas, SupplierMasterDataDTO.class);
        }
        return null;
    }

    public List<SupplierMasterDataDTO> findSupplierList(String elsAccount, String supplierName) {
        QueryWrapper<SupplierMasterData> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account", elsAccount);
        if (StrUtil.isNotBlank(supplierName)) {
            // like wraps the name in % on both sides, so any record whose name contains the text
            // matches.
            wrapper.like("supplier_name", supplierName);
        }
        List<SupplierMasterData> datas = supplierMasterDataService.list(wrapper);
        return SysUtil.copyProperties(datas, SupplierMasterDataDTO.class);
    }

    @Override
    public void updateById(SupplierMasterDataDTO dataDTO) {
        // updateById finds the row by the id copied from the DTO, so the DTO must carry an id.
        SupplierMasterData data = SysUtil.copyProperties(dataDTO, SupplierMasterData.class);
        supplierMasterDataService.updateById(data);
    }

    public SupplierMasterDataDTO getByAccount(String elsAccount, String toELsAccount) {
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(elsAccount, toELsAccount);
        if (masterData != null) {
            return SysUtil.copyProperties(masterData, SupplierMasterDataDTO.class);
        }
        return null;
    }

    public SupplierMasterDataDTO addUnfamiliarSupplier(String elsAccount) {
        SupplierMasterData masterData = supplierMasterDataService.addUnfamiliarSupplier(elsAccount);
        if (masterData != null) {
            return SysUtil.copyProperties(masterData, SupplierMasterDataDTO.class);
        }
        return null;
    }

    public List<SupplierMasterDataDTO> selectSupplerList(String elsAccount, List<String> toElsAccounts) {
        List<SupplierMasterData> supplierMasterDataList = supplierMasterDataService.selectSupplerList(elsAccount, toElsAccounts);
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = new ArrayList<>();
        // BeanUtils copies the properties whose names match; a null or empty result gives an empty
        // list.
        if (CollectionUtil.isNotEmpty(supplierMasterDataList)) {
            for (SupplierMasterData supplierMasterData : supplierMasterDataList) {
                SupplierMasterDataDTO supplierMasterDataDTO = new SupplierMasterDataDTO();
                BeanUtils.copyProperties(supplierMasterData, supplierMasterDataDTO);
                supplierMasterDataDTOList.add(supplierMasterDataDTO);
            }
        }
        return supplierMasterDataDTOList;
    }

    public int insert(SupplierMasterDataDTO dataDTO) {
        SupplierMasterData masterData = SysUtil.copyProperties(dataDTO, SupplierMasterData.class);
        supplierMasterDataService.save(masterData);
        // The result of save is not read; 1 is returned in every case.
        return 1;
    }

    /**
     * @param toElsAccount 当登录账号在SRM中类型为供应商时，传递值 否则传递默认值 100000
     * @param frozenFunction 过滤供应商冻结功能
     */
    @Override
    public List<String> list(String toElsAccount, String frozenFunction) {
        List<String> elsAccounts = new ArrayList<>();
        String elsAccount = TenantContext.getTenant();
        // A tenant that differs from the given supplier account and is not 100000 is taken as a
        // purchaser and gets only itself back. Example: tenant 200 with toElsAccount 300 returns
        // [200], while tenant 300 with toElsAccount 300 runs the query below for the purchasers of
        // 300.
        if (!elsAccount.equals(toElsAccount) && !"100000".equals(elsAccount)) {
            elsAccounts.add(elsAccount);
        }else{
            QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("to_els_account",toElsAccount);
            if(StrUtil.isNotBlank(frozenFunction)){
                // frozen_function holds the JSON that writeFrozenFunction writes, so a record
                // whose JSON contains the given value anywhere is dropped.
                queryWrapper.notLike("frozen_function",frozenFunction);
            }
            // Grouping by els_account and selecting only that column yields each purchaser account
            // once.
            queryWrapper.groupBy("els_account").select("els_account");
            List<SupplierMasterData> datas = supplierMasterDataService.list(queryWrapper);
            if(datas != null && datas.size() > 0){
                elsAccounts = new ArrayList<>();
                for(SupplierMasterData data : datas){
                    elsAccounts.add(data.getElsAccount());
                }
            } else {
                // When no purchaser is found, the method returns null rather than an empty list.
                return null;
            }
        }
        return elsAccounts;
    }

    /**
     * 根据物料组，采购组织，供应商状态，过滤掉正在使用和将要使用的供应商
     * @param frozenFunctionValue 过滤供应商冻结功能
     */
    @Override
    public Map<List<String>,Map<String,String>> queryAccessSupplier(String frozenFunctionValue, String cateCodeValue, String purchaseOrgValue, String supplierStatus) {
        QueryWrapper<SupplierMasterData> queryWrapper = new QueryWrapper<>();
        // Only the id and the two fields the result map uses are read.
        queryWrapper.select("id,to_els_account,supplier_code");
        queryWrapper.eq("els_account",TenantContext.getTenant());
        if(StrUtil.isNotBlank(frozenFunctionValue)){
            queryWrapper.notLike("frozen_function",frozenFunctionValue);
        }
        QueryWrapper<SupplierAccessHead> wrapper = new QueryWrapper<>();
        wrapper.eq("els_account",TenantContext.getTenant());
        if(StrUtil.isNotBlank(cateCodeValue)){
            wrapper.eq("cate_code",cateCodeValue);
        }
        if(StrUtil.isNotBlank(purchaseOrgValue)){
            wrapper.eq("purchase_org",purchaseOrgValue);
        }
        if(StrUtil.isNotBlank(supplierStatus)){
            // supplierStatus is a comma-separated list, so "1,2" becomes IN ('1','2'); the values
            // are not trimmed. The filter goes on the master data query, not on the access heads.
            String[] status = supplierStatus.split(",");
            List<String> statusList = new ArrayList<>();
            for (String string : status) {
                statusList.add(string);
            }
            queryWrapper.in("supplier_status",statusList);
        }
        // The access heads are read only when a category or a purchase organisation narrows them;
        // otherwise no supplier is excluded. A supplier with a head in one of the four listed
        // audit statuses for those values counts as in use or about to be used, and is left out
        // through NOT IN.
        if(StrUtil.isNotBlank(cateCodeValue) || StrUtil.isNotBlank(purchaseOrgValue)){
            wrapper.in("audit_status",AuditStatusEnum.AUDIT_NEW.getValue(),AuditStatusEnum.AUDIT_DOING.getValue(),
                    AuditStatusEnum.AUDIT_FINISH.getValue(),AuditStatusEnum.NO_AUDIT_REQUIRED.getValue());
            List<SupplierAccessHead> accessHeads = supplierAccessHeadService.list(wrapper);
            if(accessHeads != null && accessHeads.size() > 0){
                List<String> accounts = new ArrayList<>();
                for (SupplierAccessHead supplierAccessHead : accessHeads) {
                    if(StrUtil.isNotBlank(supplierAccessHead.getToElsAccount())){
                        accounts.add(supplierAccessHead.getToElsAccount());
                    }
                }
                if(accounts.size() > 0){
                    queryWrapper.notIn("to_els_account",accounts);
                }
            }
        }
        // A single page holds up to 99999 records, so a larger result is cut at that size.
        Page<SupplierMasterData> page = new Page<>(1, 99999);
        IPage<SupplierMasterData> pageList = supplierMasterDataService.page(page, queryWrapper);
        List<String> accounts = null;
        Map<String,String> supplier = null;
        if(pageList.getRecords() != null && pageList.getRecords().size() > 0){
            accounts = new ArrayList<>();
            supplier = new HashMap<>();
            for(SupplierMasterData masterData : pageList.getRecords()){
                accounts.add(masterData.getToElsAccount());
                supplier.put(masterData.getToElsAccount(),masterData.getSupplierCode());
            }
        }
        // The map always has exactly one entry: the supplier accounts as key and account-to-code
        // as value, and both are null when nothing matches. A supplier account that appears twice
        // stays twice in the list, while the code map keeps the last code.
        Map<List<String>,Map<String,String>> map = new HashMap<>();
        map.put(accounts,supplier);
        return map;
    }


    public List<SupplierMasterDataDTO> getSupplierMasterDataBySupplierCode(List<String> supplierCode){
        // A null or empty code list returns a new empty list without querying.
        if(CollUtil.isEmpty(supplierCode)) {
            return Lists.newArrayList();
        }
        List<SupplierMasterData> list = supplierMasterDataService.getSupplierMasterDataBySupplierCode(supplierCode);
        return Convert.toList(SupplierMasterDataDTO.class, list);
    }


    @Override
    public List<String> getSupplierMasterDataBigB(String elsAccount){
        return supplierMasterDataService.getSupplierMasterDataBigB(elsAccount);
    }


    @Override
    public List<String> getSupplierMasterElsAccount(String elsAccount){
        // Both methods call the same service query, so they return the same accounts.
        return supplierMasterDataService.getSupplierMasterDataBigB(elsAccount);
    }

    @Override
    public List<SupplierMasterDataAndEnterpriseInfoDTO> selectPurchaseByToElsAccount(String elsAccount) {
        return supplierMasterDataService.selectPurchaseByToElsAccount(elsAccount);
    }

    public List<EnterpriseRiskDTO> queryRiskRelationFind(Set<String> elsAccounts, String riskType) {
        List<EnterpriseRiskDTO> enterpriseRiskDTOS = new ArrayList<>();
        List<Future<EnterpriseRiskDTO>> futureList = new ArrayList<>();
        for (String elsAccount : elsAccounts) {
            RiskVO riskVO = new RiskVO();
            riskVO.setRiskType(riskType);
            riskVO.setElsAccount(elsAccount);
            // The tenant is read on the calling thread and set again inside the task, so the risk
            // query runs under the caller's tenant. The finally block clears it so the pooled
            // thread does not carry it into its next task.
            String tenant = TenantContext.getTenant();
            try {
            Future<EnterpriseRiskDTO> riskDTOFuture = THREAD_POOL.submit(new Callable<EnterpriseRiskDTO>() {
                @Override
                public EnterpriseRiskDTO call() throws Exception {
                    EnterpriseRiskDTO enterpriseRiskDTO = null;
                    try {
                        TenantContext.setTenant(tenant);
                        EnterpriseRiskVO enterpriseRiskVO = riskService.queryRiskByElsAccount(riskVO);
                        enterpriseRiskDTO = JSON.parseObject(JSON.toJSONString(enterpriseRiskVO), EnterpriseRiskDTO.class);
                    } catch (ELSBootException e){
                        log.error(e.getMessage());
                    } finally {
                        TenantContext.clear();
                    }
                    return enterpriseRiskDTO;
                }
            });
            futureList.add(riskDTOFuture);
            } catch (RejectedExecutionException e) {
                log.error(e.getMessage());
            }
        }

        for (Future<EnterpriseRiskDTO> future : futureList) {
            try {
                // The futures are awaited one after another for up to 3 seconds each, so a call
                // can last about 3 seconds per account. A task that times out or fails is logged
                // and left out, and it is not cancelled.
                EnterpriseRiskDTO enterpriseRiskDTO = future.get(3, TimeUnit.SECONDS);
                if (enterpriseRiskDTO != null) {
                    enterpriseRiskDTOS.add(enterpriseRiskDTO);
                }
            } catch (Exception e) {
                log.error(e.getMessage());
            }
        }
        return enterpriseRiskDTOS;
    }

    public List<SupplierMasterDataDTO> listByElsAndToElsAccount(List<String> elsToElsAccountList) {
        List<SupplierMasterData> list = supplierMasterDataService.listByElsAndToElsAccount(elsToElsAccountList);
        return Convert.toList(SupplierMasterDataDTO.class, list);
    }

    public List<String> getSupplierElsAccount(String name) {
        return supplierMasterDataService.selectWithoutElsAccountToGetELsAccount(name,TenantContext.getTenant());
    }

    @Override
    public List<String> getSupplierToElsAccount(String name){
        LambdaQueryWrapper<SupplierMasterData> wrapper = Wrappers.lambdaQuery();
        wrapper.select(SupplierMasterData::getToElsAccount);
        wrapper.eq(SupplierMasterData::getElsAccount,TenantContext.getTenant());
        List<SupplierMasterData> list = supplierMasterDataService.list(wrapper);
        return list.stream().distinct().map(SupplierMasterData::getToElsAccount).collect(Collectors.toList());
    }

    public List<String> listSupplierMasterData(String elsAccount) {
        return supplierMasterDataService.selectWithoutElsAccountToListSupplierMasterData(elsAccount);
    }

    public Map<String, List<String>> mapSupplierMasterData(List<String> elsAccount) {
        return supplierMasterDataService.selectWithoutElsAccountToMapSupplierMasterData(elsAccount);
    }

    public Map<String, Set<String>> loadAllPurchaseBySale(List<String> toElsAccountList) {
        return supplierMasterDataService.selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
    }

    public List<SupplierOrgInfoDTO> selectSupplierOrgInfoList(List<String> orgDataKeyList) {
        if (CollUtil.isEmpty(orgDataKeyList)) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<SupplierOrgInfo> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        for (String key : orgDataKeyList) {
            // Each key must read elsAccount&&toElsAccount&&orgCode; a key with fewer than three
            // parts throws ArrayIndexOutOfBoundsException. The key's elsAccount is matched against
            // the org info's toElsAccount and its toElsAccount against the org info's elsAccount,
            // so each key is read from the other side of the relation.
            String elsAccount = key.split("&&")[0];
            String toElsAccount = key.split("&&")[1];
            String orgCode = key.split("&&")[2];
            // Each key adds an OR group of three equalities, so a record that matches any one key
            // is returned.
            lambdaQueryWrapper.or(wrapper -> {
                wrapper.eq(SupplierOrgInfo::getElsAccount, toElsAccount);
                wrapper.eq(SupplierOrgInfo::getToElsAccount, elsAccount);
                wrapper.eq(SupplierOrgInfo::getOrgCode, orgCode);
            });
        }
        // An empty key list returns early, so the query always has at least one OR condition.
        List<SupplierOrgInfo> list = supplierOrgInfoService.list(lambdaQueryWrapper);
        return SysUtil.copyProperties(list, SupplierOrgInfoDTO.class);
    }



    public SupplierInvitationCodeDTO getSupplierInvitationCodeInfoByCode(String invitationCode) {
        SupplierInvitationCode spplierInvitationCode = supplierInvitationCodeService.getByCode(invitationCode);
        if (spplierInvitationCode != null) {
            return SysUtil.copyProperties(spplierInvitationCode, SupplierInvitationCodeDTO.class);
        }
        return null;
    }

    public List<SupplierMasterDataDTO> listByElsAccount(List<String> elsAccount) {
        //toElsAccount就是当前的elsAccount
        List<SupplierMasterData> supplierMasterData = supplierMasterDataService.listByToElsAccount(elsAccount);
        return Convert.toList(SupplierMasterDataDTO.class, supplierMasterData);
    }

    public SupplierMasterDataDTO getToELsAccount(String toELsAccount) {
        return supplierMasterDataService.getToELsAccount(toELsAccount);
    }

    public JSONObject queryBehindRelationship(List<String> supplierNameList) {
        return riskService.queryBehindRelationship(supplierNameList);
    }

    public List<SupplierMasterDataDTO> listByIds(List<String> ids) {
        List<SupplierMasterData> supplierMasterData = supplierMasterDataService.listByIds(ids);
        return Convert.toList(SupplierMasterDataDTO.class, supplierMasterData);
    }

    public List<SupplierMasterDataDTO> getSupplierMasterDataByAccountGroup(String currentElsAccount,
                                                                           List<String> accountGroupList) {
        List<SupplierMasterDataDTO> supplierMasterDataDTOList = supplierMasterDataService.getSupplierMasterDataByAccountGroup(currentElsAccount, accountGroupList);
        return supplierMasterDataDTOList;
    }



    public List<SupplierMasterDataDTO> selectWithoutElsAccountToLoadAllPurchaseBySale(List<String> toElsAccountList) {
        List<SupplierMasterData> supplierMasterData = supplierMasterDataService.selectWithoutElsAccountToLoadAllPurchaseBySaleList(toElsAccountList);
        return SysUtil.copyProperties(supplierMasterData, SupplierMasterDataDTO.class);
    }

    public SupplierMasterDataDTO addExternalSupplierMasterData(SupplierMasterDataDTO masterData) {
        // The DTO is copied to an entity for the service and the saved entity is copied back, so
        // any fields the service sets reach the caller.
        SupplierMasterData supplierMasterData = supplierMasterDataService.addExternalSupplierMasterData(SysUtil.copyProperties(masterData, SupplierMasterData.class));
        return SysUtil.copyProperties(supplierMasterData, SupplierMasterDataDTO.class);

    }

    public List<SupplierMasterDataDTO> getSupplierMasterDateByElsAccount(String elsAccount) {
        return SysUtil.copyProperties(supplierMasterDataService.selectSupplerList(elsAccount,new ArrayList<>()),
                SupplierMasterDataDTO.class);
    }
    /**
     * Lifts the freeze of one function of a supplier for one material in one purchase organisation
     * of the current account, as the approval of a first-supply goods head does: a record frozen in
     * several organisations loses this one, a record of this organisation alone becomes invalid.
     * The frozen goods job passes the purchase organisation, the supplier's account, the frozen
     * function and the material number.
     */
    @Override
    public void delFreezeFunction(String purchaseOrg, String toElsAccount, String frozenFunction, String materialNumber) {
        String elsAccount = TenantContext.getTenant();
        // listMaterialFrozen returns only valid, undeleted records whose comma-separated org codes
        // include purchaseOrg. It returns an empty list when the supplier, material or
        // organisation is blank, and either empty case ends the call here.
        List<SupplierMasterFrozen> frozenList = listMaterialFrozen(elsAccount, purchaseOrg, toElsAccount, frozenFunction, materialNumber);
        if (frozenList.isEmpty()) {
            return;
        }
        for (SupplierMasterFrozen frozen : frozenList) {
            // The codes are copied into an ArrayList because Arrays.asList has a fixed size and
            // remove would throw on it.
            List<String> orgCodes = new ArrayList<>(Arrays.asList(frozen.getOrgCode().split(",")));
            // Example: org codes "P1,P2" with purchaseOrg P2 become "P1", while a record holding
            // only "P2" is marked invalid instead, so no record keeps an empty org list. remove
            // drops only the first equal entry.
            if (orgCodes.size() > 1) {
                orgCodes.remove(purchaseOrg);
                frozen.setOrgCode(String.join(",", orgCodes));
            } else {
                frozen.setIsInvalid("1");
            }
            // Every record touched here gets the current epoch milliseconds as its operate time.
            frozen.setOperateTime(System.currentTimeMillis());
        }
        supplierMasterFrozenService.updateBatchById(frozenList);
        // The master record's frozen_function JSON is rebuilt after the batch update, so it
        // reflects the records just changed.
        writeFrozenFunction(elsAccount, toElsAccount);
    }

    /**
     * Freezes one function of a supplier for one material in one purchase organisation of the
     * current account, once: a valid record that already covers them is kept as it is.
     */
    @Override
    public void addFreezeFunction(String purchaseOrg, String toElsAccount, String frozenFunction, String materialNumber) {
        String elsAccount = TenantContext.getTenant();
        // The blank checks stay here because listMaterialFrozen also answers blank input with an
        // empty list, which alone would let a record be created. An existing valid record for this
        // organisation also ends the call, so each combination is frozen once; frozenFunction
        // itself is not checked for blank.
        if (StrUtil.isBlank(toElsAccount) || StrUtil.isBlank(materialNumber) || StrUtil.isBlank(purchaseOrg)
                || !listMaterialFrozen(elsAccount, purchaseOrg, toElsAccount, frozenFunction, materialNumber).isEmpty()) {
            return;
        }
        // The master record, if any, supplies the head id and supplier name. Without it the frozen
        // record is still saved, but writeFrozenFunction then finds no master record to update.
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(elsAccount, toElsAccount);
        SupplierMasterFrozen frozen = new SupplierMasterFrozen();
        frozen.setElsAccount(elsAccount);
        frozen.setToElsAccount(toElsAccount);
        frozen.setOrgType("0");
        frozen.setOrgCode(purchaseOrg);
        frozen.setIsSelectAll("0");
        frozen.setFrozenFunction(frozenFunction);
        frozen.setMaterialNumber(materialNumber);
        frozen.setFrozenStatus("1");
        frozen.setIsInvalid("0");
        frozen.setOperateTime(System.currentTimeMillis());
        frozen.setDeleted(CommonConstant.DEL_FLAG_0);
        if (masterData != null) {
            frozen.setHeadId(masterData.getId());
            frozen.setSupplierName(masterData.getSupplierName());
        }
        supplierMasterFrozenService.save(frozen);
        writeFrozenFunction(elsAccount, toElsAccount);
    }

    private List<SupplierMasterFrozen> listMaterialFrozen(String elsAccount, String purchaseOrg, String toElsAccount, String frozenFunction, String materialNumber) {
        if (StrUtil.isBlank(toElsAccount) || StrUtil.isBlank(materialNumber) || StrUtil.isBlank(purchaseOrg)) {
            return Collections.emptyList();
        }
        List<SupplierMasterFrozen> list = supplierMasterFrozenService.list(new LambdaQueryWrapper<SupplierMasterFrozen>()
                .eq(SupplierMasterFrozen::getElsAccount, elsAccount)
                .eq(SupplierMasterFrozen::getToElsAccount, toElsAccount)
                .eq(SupplierMasterFrozen::getMaterialNumber, materialNumber)
                .eq(SupplierMasterFrozen::getFrozenFunction, frozenFunction)
                .eq(SupplierMasterFrozen::getIsInvalid, "0")
                .eq(SupplierMasterFrozen::getDeleted, CommonConstant.DEL_FLAG_0));
        // The database query cannot test membership in the comma-separated org_code, so the check
        // is done here: "P1,P2" matches P2 but not P, and a null org code never matches.
        return list.stream()
                .filter(item -> item.getOrgCode() != null && Arrays.asList(item.getOrgCode().split(",")).contains(purchaseOrg))
                .collect(Collectors.toList());
    }

    /**
     * The supplier master data keeps the valid frozen records of its supplier as JSON.
     */
    private void writeFrozenFunction(String elsAccount, String toElsAccount) {
        SupplierMasterData masterData = supplierMasterDataService.getByAccount(elsAccount, toElsAccount);
        if (masterData == null) {
            return;
        }
        // Every valid, undeleted record of the supplier counts, across all materials, functions
        // and organisations, not only the records just changed.
        List<SupplierMasterFrozen> frozenList = supplierMasterFrozenService.list(new LambdaQueryWrapper<SupplierMasterFrozen>()
                .eq(SupplierMasterFrozen::getElsAccount, elsAccount)
                .eq(SupplierMasterFrozen::getToElsAccount, toElsAccount)
                .eq(SupplierMasterFrozen::getIsInvalid, "0")
                .eq(SupplierMasterFrozen::getDeleted, CommonConstant.DEL_FLAG_0));
        SupplierMasterData update = new SupplierMasterData();
        update.setId(masterData.getId());
        // With no valid record the column becomes an empty string, not the JSON of an empty array.
        update.setFrozenFunction(frozenList.isEmpty() ? "" : JSON.toJSONString(SysUtil.copyProperties(frozenList, SupplierMasterFrozenDTO.class)));
        supplierMasterDataService.updateById(update);
    }

    /**
     * Nothing in the program asks for the frozen records by supplier code.
     */
    @Override
    public List<SupplierMasterFrozenDTO> querySupplierMaterialFreezen(String supplierCode, String itemWebId, String materialNumber) {
        throw new UnsupportedOperationException("querySupplierMaterialFreezen has no caller in this program");
    }

    /**
     * Nothing in the program asks for the custom fields 3 through this service.
     */
    @Override
    public List<SupplierMasterCustom3DTO> obatinSupplierMasterCustom3(String elsAccount, String itemWebId) {
        throw new UnsupportedOperationException("obatinSupplierMasterCustom3 has no caller in this program");
    }

    @Override
    public List<SupplierMasterDataDTO> getBySupplierCode(String supplierCode) {
        // A blank code returns an empty list; otherwise the list query is reused with this one
        // code.
        if (StrUtil.isBlank(supplierCode)) {
            return Collections.emptyList();
        }
        return SysUtil.copyProperties(supplierMasterDataService.getSupplierMasterDataBySupplierCode(Collections.singletonList(supplierCode)),
                SupplierMasterDataDTO.class);
    }
}
