package com.selbelor.modules.supplier.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;
import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.selbelor.api.dto.BaseDTO;
import com.selbelor.common.aspect.annotation.SrmTransaction;
import com.selbelor.common.constant.CommonConstant;
import com.selbelor.common.system.base.service.impl.BaseOpenServiceImpl;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.modules.base.api.dto.ElsCompanySetDTO;
import com.selbelor.modules.base.api.dto.ElsSystemSetDTO;
import com.selbelor.modules.base.api.service.BaseRpcService;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.supplier.entity.SupplierAddressInfo;
import com.selbelor.modules.supplier.entity.SupplierAddressInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierBankInfo;
import com.selbelor.modules.supplier.entity.SupplierBankInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierContactsInfo;
import com.selbelor.modules.supplier.entity.SupplierContactsInfoRelation;
import com.selbelor.modules.supplier.entity.SupplierMasterData;
import com.selbelor.modules.supplier.mapper.SupplierMasterDataMapper;
import com.selbelor.modules.supplier.rpc.service.SupplierInvokeEnterpriseRpcService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierAddressInfoService;
import com.selbelor.modules.supplier.service.SupplierBankInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierBankInfoService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoRelationService;
import com.selbelor.modules.supplier.service.SupplierContactsInfoService;
import com.selbelor.modules.supplier.service.SupplierMasterDataService;
import com.selbelor.modules.supplier.vo.SupplierMasterDataResVO;

import jakarta.annotation.Resource;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class SupplierMasterDataServiceImpl extends BaseOpenServiceImpl<SupplierMasterDataMapper, SupplierMasterData, SupplierMasterData>
        implements SupplierMasterDataService {


    @Autowired
    private SupplierContactsInfoService supplierContactsInfoService;

    @Autowired
    private SupplierContactsInfoRelationService supplierContactsInfoRelationService;

    @Autowired
    private SupplierAddressInfoService supplierAddressInfoService;

    @Autowired
    private SupplierAddressInfoRelationService supplierAddressInfoRelationService;


    @Autowired
    private SupplierBankInfoService supplierBankInfoService;

    @Autowired
    private SupplierBankInfoRelationService supplierBankInfoRelationService;

    @Resource
    private SupplierInvokeEnterpriseRpcService supplierinvokeEnterpriseRpcService;


    /**
     * Resolves the "supplierChangeCollaborationConditions" setting for a tenant. The company-level
     * setting wins. The system-level setting stored under account "100000" is used when the
     * company setting is absent or its default value is blank. The result is "" only when neither
     * lookup yields anything; if the system setting exists, its default value is returned even
     * when that value is itself null or blank.
     */
    @Override
    public String getSupplierChangeCollaborationConditions(String elsAccount) {
        String result = "";
        ElsCompanySetDTO elsCompanySetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class).getElsCompanySetByElsAccountAndItemCode(elsAccount,"supplierChangeCollaborationConditions");
        if(Objects.nonNull(elsCompanySetDTO)){
            result = elsCompanySetDTO.getDefaultValue();
            // A company record with a blank default value counts the same as no record, so the
            // system default can still apply.
            if(StrUtil.isBlank(result)){
                ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                        .getElsSystemSetByElsAccountAndItemCode("100000","supplierChangeCollaborationConditions");
                if(Objects.nonNull(elsSystemSetDTO)){
                    result = elsSystemSetDTO.getDefaultValue();
                }
            }
        }else{
            ElsSystemSetDTO elsSystemSetDTO = SrmRpcUtil.getExecuteServiceImpl(BaseRpcService.class)
                    .getElsSystemSetByElsAccountAndItemCode("100000","supplierChangeCollaborationConditions");
            if(Objects.nonNull(elsSystemSetDTO)){
                result = elsSystemSetDTO.getDefaultValue();
            }
        }
        return result;
    }

    /**
     * Backfills relation rows for supplier master data. The master records, the enterprise-info
     * lookups and the contact, address and bank rows are all read up front and then processed in
     * memory. Any RuntimeException rolls back the local database writes made here.
     */
    @SrmTransaction(rollbackFor = RuntimeException.class)
    @Override
    public void compensateForOldData() {
        QueryWrapper<SupplierMasterData> supplierMasterDataQueryWrapper = new QueryWrapper<>();
        supplierMasterDataQueryWrapper.eq("is_deleted", CommonConstant.DEL_FLAG_0);
        supplierMasterDataQueryWrapper.and(wrapper -> wrapper.isNotNull("to_els_account").or().ne("to_els_account",""));
        List<SupplierMasterData> supplierMasterDataList = this.list(supplierMasterDataQueryWrapper);
        Map<String, List<SupplierMasterData>> supplierMasterDataMap = supplierMasterDataList.stream()
                .collect(Collectors.groupingBy(SupplierMasterData::getElsAccount));
        List<ElsEnterpriseInfoDTO> enterpriseInfoDTOList = supplierinvokeEnterpriseRpcService.getListAll();
        Map<String, ElsEnterpriseInfoDTO> enterpriseInfoDTOMap = enterpriseInfoDTOList.stream()
                .collect(Collectors.toMap(BaseDTO::getElsAccount, e -> e));
        List<ElsEnterpriseInfoRelationDTO> enterpriseInfoRelationDTOList  = supplierinvokeEnterpriseRpcService.getListRelationAll();
        Map<String, ElsEnterpriseInfoRelationDTO> enterpriseInfoRelationDTOMap = enterpriseInfoRelationDTOList.stream()
                .collect(Collectors.toMap(k->k.getElsAccount()+"_"+k.getToElsAccount(), e -> e));

        QueryWrapper<SupplierContactsInfo> supplierContactsInfoQueryWrapper = new QueryWrapper<>();
        supplierContactsInfoQueryWrapper.in("els_account", supplierMasterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        // Only source rows not yet tied to a partner account are picked up. Their elsAccount is
        // the supplier's own account, which is matched against each master record's toElsAccount.
        supplierContactsInfoQueryWrapper.and(wrapper -> wrapper.isNull("to_els_account").or().eq("to_els_account",""));
        List<SupplierContactsInfo> supplierContactsInfoList = supplierContactsInfoService.list(supplierContactsInfoQueryWrapper);
        if (CollUtil.isNotEmpty(supplierContactsInfoList)){
            supplierContactsInfoList.forEach(supplierContactsInfo -> {
                // A missing tagId is generated before the save, so every source row keeps a stable
                // tag. The relation copies made below inherit that tag through copyProperties.
                if (StrUtil.isBlank(supplierContactsInfo.getTagId())){
                    supplierContactsInfo.setTagId(IdWorker.getIdStr());
                }
            });
            // The source rows are written back in batches of 2000, before the in-memory swap below
            // changes those same objects.
            supplierContactsInfoService.saveOrUpdateBatch(supplierContactsInfoList,2000);
        }
        // Grouped by the supplier's own account, so each master record can find its rows through
        // getToElsAccount().
        Map<String, List<SupplierContactsInfo>> supplierContactsInfoMap = supplierContactsInfoList.stream()
                .collect(Collectors.groupingBy(SupplierContactsInfo::getElsAccount));


        QueryWrapper<SupplierAddressInfo> supplierAddressInfoQueryWrapper = new QueryWrapper<>();
        supplierAddressInfoQueryWrapper.in("els_account", supplierMasterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        supplierAddressInfoQueryWrapper.and(wrapper -> wrapper.isNull("to_els_account").or().eq("to_els_account",""));
        List<SupplierAddressInfo> supplierAddressInfoList = supplierAddressInfoService.list(supplierAddressInfoQueryWrapper);
        if (CollUtil.isNotEmpty(supplierAddressInfoList)){
            supplierAddressInfoList.forEach(supplierAddressInfo -> {
                if (StrUtil.isBlank(supplierAddressInfo.getTagId())){
                    supplierAddressInfo.setTagId(IdWorker.getIdStr());
                }
            });
            supplierAddressInfoService.saveOrUpdateBatch(supplierAddressInfoList,2000);
        }
        Map<String, List<SupplierAddressInfo>> supplierAddressInfoMap = supplierAddressInfoList.stream()
                .collect(Collectors.groupingBy(SupplierAddressInfo::getElsAccount));

        QueryWrapper<SupplierBankInfo> supplierBankInfoQueryWrapper = new QueryWrapper<>();
        supplierBankInfoQueryWrapper.in("els_account", supplierMasterDataList.stream().map(SupplierMasterData::getToElsAccount).distinct().collect(Collectors.toList()));
        supplierBankInfoQueryWrapper.and(wrapper -> wrapper.isNull("to_els_account").or().eq("to_els_account",""));
        List<SupplierBankInfo> supplierBankInfoList = supplierBankInfoService.list(supplierBankInfoQueryWrapper);
        if (CollUtil.isNotEmpty(supplierBankInfoList)){
            supplierBankInfoList.forEach(supplierBankInfo -> {
                if (StrUtil.isBlank(supplierBankInfo.getTagId())){
                    supplierBankInfo.setTagId(IdWorker.getIdStr());
                }
            });
            supplierBankInfoService.saveOrUpdateBatch(supplierBankInfoList,2000);
        }
        Map<String, List<SupplierBankInfo>> supplierBankInfoMap = supplierBankInfoList.stream()
                .collect(Collectors.groupingBy(SupplierBankInfo::getElsAccount));

        List<ElsEnterpriseInfoRelationDTO> newEnterpriseInfoRelationDTOList = new ArrayList<>();
        List<SupplierContactsInfoRelation> newSupplierContactsInfoRelationList = new ArrayList<>();
        List<SupplierAddressInfoRelation> newSupplierAddressInfoRelationList = new ArrayList<>();
        List<SupplierBankInfoRelation> newSupplierBankInfoRelationList = new ArrayList<>();

        HashSet<String> enterpriseDuplicateRemovalSet = new HashSet<>();

        // For each master record (buyer elsAccount to supplier toElsAccount), this builds one
        // enterprise relation plus relation copies of the supplier's contacts, addresses and bank
        // details.
        for (String elsAccount : supplierMasterDataMap.keySet()){
            List<SupplierMasterData> supplierMasterDataSubList = supplierMasterDataMap.get(elsAccount);
            for (SupplierMasterData item : supplierMasterDataSubList){
                ElsEnterpriseInfoDTO enterpriseInfoDTO = enterpriseInfoDTOMap.get(item.getToElsAccount());
                // When the supplier has no enterprise info, a minimal entry is built from the
                // master data's supplier name, so the relation can still be created.
                if (Objects.isNull(enterpriseInfoDTO)){
                    enterpriseInfoDTO = new ElsEnterpriseInfoDTO();
                    enterpriseInfoDTO.setElsAccount(item.getToElsAccount());
                    enterpriseInfoDTO.setName(item.getSupplierName());
                    enterpriseInfoDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                }
                ElsEnterpriseInfoRelationDTO newEnterpriseInfoRelationDTO = new ElsEnterpriseInfoRelationDTO();
                BeanUtils.copyProperties(enterpriseInfoDTO, newEnterpriseInfoRelationDTO);
                newEnterpriseInfoRelationDTO.setElsAccount(item.getElsAccount());
                newEnterpriseInfoRelationDTO.setToElsAccount(item.getToElsAccount());
                // Clears the id copied from the enterprise info, so the relation is inserted as a
                // new row rather than overwriting the source.
                newEnterpriseInfoRelationDTO.setId(null);
                newEnterpriseInfoRelationDTO.setDeleted(CommonConstant.DEL_FLAG_0);
                // The relation is added only when this account pair is not already in the existing
                // relation map.
                if(!enterpriseDuplicateRemovalSet.contains(item.getElsAccount() + "_" + item.getToElsAccount()) &&
                        (Objects.isNull(enterpriseInfoRelationDTOMap) || !enterpriseInfoRelationDTOMap.containsKey(item.getElsAccount() + "_" + item.getToElsAccount()))){
                    newEnterpriseInfoRelationDTOList.add(newEnterpriseInfoRelationDTO);
                }

                List<SupplierContactsInfo> contactsInfoList = supplierContactsInfoMap.get(item.getToElsAccount());
                if (CollUtil.isNotEmpty(contactsInfoList) && contactsInfoList.size()>0){
                    contactsInfoList.forEach(supplierContactsInfo -> {
                        //交换下elsAccount与toElsAccount
                        supplierContactsInfo.setElsAccount(item.getToElsAccount());
                        supplierContactsInfo.setToElsAccount(item.getElsAccount());
                        supplierContactsInfo.setId(null);
                        supplierContactsInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierContactsInfoRelation supplierContactsInfoRelation = new SupplierContactsInfoRelation();
                        BeanUtils.copyProperties(supplierContactsInfo, supplierContactsInfoRelation);
                        newSupplierContactsInfoRelationList.add(supplierContactsInfoRelation);
                    });
                }
                List<SupplierAddressInfo> addressInfoList = supplierAddressInfoMap.get(item.getToElsAccount());
                if (CollUtil.isNotEmpty(addressInfoList) && addressInfoList.size()>0){
                    addressInfoList.forEach(supplierAddressInfo -> {
                        //交换下elsAccount与toElsAccount
                        supplierAddressInfo.setElsAccount(item.getToElsAccount());
                        supplierAddressInfo.setToElsAccount(item.getElsAccount());
                        supplierAddressInfo.setId(null);
                        supplierAddressInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierAddressInfoRelation supplierAddressInfoRelation = new SupplierAddressInfoRelation();
                        BeanUtils.copyProperties(supplierAddressInfo, supplierAddressInfoRelation);
                        newSupplierAddressInfoRelationList.add(supplierAddressInfoRelation);
                    });
                }

                List<SupplierBankInfo> bankInfoList = supplierBankInfoMap.get(item.getToElsAccount());
                if (CollUtil.isNotEmpty(bankInfoList) && bankInfoList.size()>0){
                    bankInfoList.forEach(supplierBankInfo -> {
                        //交换下elsAccount与toElsAccount
                        supplierBankInfo.setElsAccount(item.getToElsAccount());
                        supplierBankInfo.setToElsAccount(item.getElsAccount());
                        supplierBankInfo.setId(null);
                        supplierBankInfo.setDeleted(CommonConstant.DEL_FLAG_0);
                        SupplierBankInfoRelation supplierBankInfoRelation = new SupplierBankInfoRelation();
                        BeanUtils.copyProperties(supplierBankInfo, supplierBankInfoRelation);
                        newSupplierBankInfoRelationList.add(supplierBankInfoRelation);
                    });
                }

            }
        }
        if (CollUtil.isNotEmpty(newSupplierContactsInfoRelationList) && newSupplierContactsInfoRelationList.size()>0){
            // Grouping by account pair yields each distinct pair once, so every pair's existing
            // relations are deleted exactly once.
            Map<String, List<SupplierContactsInfoRelation>> newSupplierContactsInfoRelationMap = newSupplierContactsInfoRelationList.stream()
                    .collect(Collectors.groupingBy(supplierContactsInfoRelation -> supplierContactsInfoRelation.getElsAccount()+"_"+supplierContactsInfoRelation.getToElsAccount()));
            for(String key : newSupplierContactsInfoRelationMap.keySet()){
                String[] keys = key.split("_");
                // Existing relations for the pair are removed before the insert, so running the
                // backfill again replaces those rows instead of duplicating them.
                supplierContactsInfoRelationService.deleteByElsAccountAndToELsAccount(keys[0],keys[1]);
            }
            // The insert runs only after all deletes for the contact relations have finished;
            // reversing this order would delete the rows just inserted.
            supplierContactsInfoRelationService.saveBatch(newSupplierContactsInfoRelationList,2000);
        }

        if (CollUtil.isNotEmpty(newSupplierAddressInfoRelationList) && newSupplierAddressInfoRelationList.size()>0){
            Map<String, List<SupplierAddressInfoRelation>> newSupplierAddressInfoRelationMap = newSupplierAddressInfoRelationList.stream()
                    .collect(Collectors.groupingBy(supplierAddressInfoRelation -> supplierAddressInfoRelation.getElsAccount()+"_"+supplierAddressInfoRelation.getToElsAccount()));
            for(String key : newSupplierAddressInfoRelationMap.keySet()){
                String[] keys = key.split("_");
                // Clears the old address relations for the pair before the new ones are inserted
                // below.
                supplierAddressInfoRelationService.deleteByElsAccountAndToELsAccount(keys[0],keys[1]);
            }
            supplierAddressInfoRelationService.saveBatch(newSupplierAddressInfoRelationList,2000);
        }

        if (CollUtil.isNotEmpty(newSupplierBankInfoRelationList) && newSupplierBankInfoRelationList.size()>0){
            Map<String, List<SupplierBankInfoRelation>> newSupplierBankInfoRelationMap = newSupplierBankInfoRelationList.stream()
                    .collect(Collectors.groupingBy(supplierBankInfoRelation -> supplierBankInfoRelation.getElsAccount()+"_"+supplierBankInfoRelation.getToElsAccount()));
            for(String key : newSupplierBankInfoRelationMap.keySet()){
                String[] keys = key.split("_");
                // Clears the old bank relations for the pair before the new ones are inserted
                // below.
                supplierBankInfoRelationService.deleteByElsAccountAndToELsAccount(keys[0],keys[1]);
            }
            supplierBankInfoRelationService.saveBatch(newSupplierBankInfoRelationList,2000);
        }

        if (CollUtil.isNotEmpty(newEnterpriseInfoRelationDTOList) && newEnterpriseInfoRelationDTOList.size()>0) {
            // The enterprise relations are saved through the RPC service, and this happens after
            // the local relation tables have been rewritten.
            supplierinvokeEnterpriseRpcService.saveBatchRelation(newEnterpriseInfoRelationDTOList);
        }

        // Every loaded master record gets busAccount set equal to its own elsAccount, and the
        // records are then updated by id in batches of 2000.
        supplierMasterDataList.forEach( item->{ item.setBusAccount(item.getElsAccount());});
        this.updateBatchById(supplierMasterDataList,2000);
        log.info("结束了");
    }

    @Override
    public IPage<SupplierMasterDataResVO> pagePerformanceSupplier(IPage page, Wrapper queryWrapper) {
        return this.baseMapper.pagePerformanceSupplier(page,queryWrapper);
    }

    @Override
    public List<SupplierMasterData> selectWithoutElsAccountToLoadAllPurchaseBySaleList(List<String> toElsAccountList) {
        return this.baseMapper.selectWithoutElsAccountToLoadAllPurchaseBySale(toElsAccountList);
    }

}
