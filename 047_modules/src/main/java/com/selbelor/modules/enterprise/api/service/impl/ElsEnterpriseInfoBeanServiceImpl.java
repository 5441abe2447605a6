/*
 * Adapts the enterprise info, enterprise relation and enterprise record services to the RPC
 * interface, converting between entities and DTOs in both directions. Reads fetch entities through
 * the matching service and copy them into DTOs, and most single-row reads return null when nothing
 * is found. Writes copy the incoming DTO into a fresh entity before saving or updating it. The
 * class keeps no state beyond the three injected services, and two query methods build their
 * MyBatis-Plus conditions here instead of delegating them.
 */
package com.selbelor.modules.enterprise.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.system.base.entity.ParentEntity;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRecordDTO;
import com.selbelor.modules.enterprise.api.dto.ElsEnterpriseInfoRelationDTO;
import com.selbelor.modules.enterprise.api.dto.SupplierMasterDataDTO;
import com.selbelor.modules.enterprise.api.service.ElsEnterpriseInfoRpcService;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfo;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRecord;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRelation;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoRecordService;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoRelationService;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

@RpcService
public class ElsEnterpriseInfoBeanServiceImpl implements ElsEnterpriseInfoRpcService {

    /**
     * Injected with required = false, so the field stays null when no such bean exists, and any
     * method that uses it would then fail at its first call.
     */
    @Autowired(required = false)
    private ElsEnterpriseInfoService elsEnterpriseInfoService;
    @Autowired(required = false)
    private ElsEnterpriseInfoRelationService elsEnterpriseInfoRelationService;
    @Autowired(required = false)
    private ElsEnterpriseInfoRecordService elsEnterpriseInfoRecordService;

    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
        // Returns null rather than an empty DTO when the account has no enterprise row.
        ElsEnterpriseInfo enterpriseInfo = elsEnterpriseInfoService.getByElsAccount(elsAccount);
        if (enterpriseInfo != null) {
            return SysUtil.copyProperties(enterpriseInfo, ElsEnterpriseInfoDTO.class);
        }
        return null;
    }

    @Override
    public ElsEnterpriseInfoRelationDTO getByElsAccountAndToelsAccount(String elsAccount, String toElsAccount) {
        ElsEnterpriseInfoRelation elsEnterpriseInfoRelation = elsEnterpriseInfoRelationService.getByElsAccountAndToelsAccount(elsAccount, toElsAccount);
        if (elsEnterpriseInfoRelation != null) {
            // The fetched relation for the pair (elsAccount, toElsAccount) is rewritten in memory
            // before copying and is not saved here. For a stored row (A, B), the caller gets a DTO
            // with elsAccount B and an empty toElsAccount.
            elsEnterpriseInfoRelation.setToElsAccount("");
            elsEnterpriseInfoRelation.setElsAccount(toElsAccount);
            return SysUtil.copyProperties(elsEnterpriseInfoRelation, ElsEnterpriseInfoRelationDTO.class);
        }
        return null;
    }

    @Override
    public ElsEnterpriseInfoRecordDTO getEnterpriseInfoRecordById(String id) {
        ElsEnterpriseInfoRecord record = elsEnterpriseInfoRecordService.getById(id);
        if (record != null) {
            return SysUtil.copyProperties(record, ElsEnterpriseInfoRecordDTO.class);
        }
        return null;
    }

    @Override
    public int getMaxVersion(String elsAccount, String toElsAccount) {

        return elsEnterpriseInfoRecordService.getMaxVersion(elsAccount, toElsAccount);
    }

    @Override
    public void insert(ElsEnterpriseInfoRecordDTO enterpriseInfoRecordDTO) {
        // Only properties present on the DTO reach the new entity; nothing else, such as an id or
        // a version, is filled in here before saving.
        ElsEnterpriseInfoRecord enterpriseInfoRecord = SysUtil.copyProperties(enterpriseInfoRecordDTO, ElsEnterpriseInfoRecord.class);
        elsEnterpriseInfoRecordService.save(enterpriseInfoRecord);
    }

    @Override
    public void updateById(ElsEnterpriseInfoDTO enterpriseInfoDTO) {
        ElsEnterpriseInfo elsEnterpriseInfo = SysUtil.copyProperties(enterpriseInfoDTO, ElsEnterpriseInfo.class);
        elsEnterpriseInfoService.updateById(elsEnterpriseInfo);
    }

    public void inserElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO relationDTO) {
        elsEnterpriseInfoRelationService.save(SysUtil.copyProperties(relationDTO, ElsEnterpriseInfoRelation.class));
    }

    public void inserBatchElsEnterpriseInfoRelation(List<ElsEnterpriseInfoRelationDTO> list) {
        List<ElsEnterpriseInfoRelation> infoRelationList = Convert.toList(ElsEnterpriseInfoRelation.class, list);
        // The batch size of 2000 makes MyBatis-Plus flush inserts in chunks, so 4500 relations are
        // written in three flushes: 2000, 2000 and 500.
        elsEnterpriseInfoRelationService.saveBatch(infoRelationList, 2000);
    }

    @Override
    public void updateElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO relationDTO) {
        // Delegates to the service's account-pair update rather than an update by id, so the DTO's
        // two account fields decide which row changes.
        elsEnterpriseInfoRelationService.updateByElsAccountAndToElsAccount(SysUtil.copyProperties(relationDTO, ElsEnterpriseInfoRelation.class));
    }

    public void updateBatchElsEnterpriseInfoRelation(List<ElsEnterpriseInfoRelationDTO> list) {
        List<ElsEnterpriseInfoRelation> infoRelationList = Convert.toList(ElsEnterpriseInfoRelation.class, list);
        // updateBatchById matches each row by its id, so every DTO in the list needs one; updates
        // are flushed in chunks of 2000.
        elsEnterpriseInfoRelationService.updateBatchById(infoRelationList, 2000);
    }

    @Override
    public void insert(ElsEnterpriseInfoDTO enterpriseInfoDTO) {
        ElsEnterpriseInfo elsEnterpriseInfo = SysUtil.copyProperties(enterpriseInfoDTO, ElsEnterpriseInfo.class);
        elsEnterpriseInfoService.save(elsEnterpriseInfo);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> selectList(String companyName,String isPerson) {
        QueryWrapper<ElsEnterpriseInfo> queryWrapper=new QueryWrapper<ElsEnterpriseInfo>();
        // The company name must match exactly; there is no LIKE here.
        queryWrapper.eq("name",companyName);
        // Blank or "0" means non-person: is_person equal to "0", null, or empty string.
        if(StrUtil.isBlank(isPerson)||"0".equals(isPerson)){
            queryWrapper.and(q -> q.eq("is_person", "0").or().isNull("is_person")
                    .or().eq("is_person",""));
        }
        // Only "1" filters to persons. Any other non-blank value, such as "2", adds no is_person
        // condition, so only the name filter applies.
        if("1".equals(isPerson)){
            queryWrapper.eq("is_person",isPerson);
        }
        List<ElsEnterpriseInfo> enterpriseInfos= elsEnterpriseInfoService.list(queryWrapper);
        // A list result from the service is normally non-null, so an empty match yields an empty
        // DTO list rather than null.
        if(enterpriseInfos!=null){
            return SysUtil.copyProperties(enterpriseInfos, ElsEnterpriseInfoDTO.class);
        }
        return null;
    }

    @Override
    public ElsEnterpriseInfoDTO getById(String id) {
        ElsEnterpriseInfo enterpriseInfo=elsEnterpriseInfoService.getById(id);
        if(enterpriseInfo!=null){
            return SysUtil.copyProperties(enterpriseInfo, ElsEnterpriseInfoDTO.class);
        }
        return null;
    }

    @Override
    public List<ElsEnterpriseInfoDTO> queryByElsAccountList(List<String> accountList){
        LambdaQueryWrapper<ElsEnterpriseInfo> wrapper = Wrappers.lambdaQuery();
        // Matches every enterprise whose elsAccount appears in accountList.
        wrapper.in(ParentEntity::getElsAccount,accountList);
        List<ElsEnterpriseInfo> list = elsEnterpriseInfoService.list(wrapper);
        return Convert.toList(ElsEnterpriseInfoDTO.class, list);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> elsAccountList) {
        List<ElsEnterpriseInfo> list = elsEnterpriseInfoService.selectWithoutElsAccountByElsAccountList(elsAccountList);
        return Convert.toList(ElsEnterpriseInfoDTO.class, list);
    }

    @Override
    public List<ElsEnterpriseInfoRecordDTO> getEnterpriseInfoRecordByIdList(List<String> enterpriseInfoRecordIdList) {
        // The null check keeps null as the answer when the service returns no list; an empty list
        // copies to an empty DTO list.
        List<ElsEnterpriseInfoRecord>  recordList =elsEnterpriseInfoRecordService.getEnterpriseInfoRecordByIdList(enterpriseInfoRecordIdList);
        if(recordList!=null){
            return SysUtil.copyProperties(recordList, ElsEnterpriseInfoRecordDTO.class);
        }
        return null;
    }

    @Override
    public List<ElsEnterpriseInfoDTO> getListAll() {
        List<ElsEnterpriseInfo> list = elsEnterpriseInfoService.list();
        return Convert.toList(ElsEnterpriseInfoDTO.class, list);
    }
    @Override
    public List<ElsEnterpriseInfoRelationDTO> getListRelationAll() {
        List<ElsEnterpriseInfoRelation> list = elsEnterpriseInfoRelationService.list();
        return Convert.toList(ElsEnterpriseInfoRelationDTO.class, list);
    }
    @Override
    public void saveBatchRelation(List<ElsEnterpriseInfoRelationDTO> dtoList){
        // Same conversion and chunked insert as inserBatchElsEnterpriseInfoRelation, 2000 rows per
        // flush.
        List<ElsEnterpriseInfoRelation> elsEnterpriseInfoRelations = Convert.toList(ElsEnterpriseInfoRelation.class, dtoList);
        elsEnterpriseInfoRelationService.saveBatch(elsEnterpriseInfoRelations, 2000);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> getElsEnterpriseInfoDTOs(List<SupplierMasterDataDTO> datas) {
        // Returning early matters because a wrapper with no conditions would list every enterprise
        // row.
        if (datas.isEmpty()) {
            return new ArrayList<>();
        }
        LambdaQueryWrapper<ElsEnterpriseInfo> wrapper = new LambdaQueryWrapper<>();
        datas.forEach(i -> {
            // Each supplier adds one OR group: the name must match, and the phone number must
            // match too only when isPerson is "1". For supplier A (isPerson "0") and supplier B
            // (isPerson "1", phone p), the condition is (name = A) OR (name = B AND phone = p).
            wrapper.or().and(w -> w.eq(ElsEnterpriseInfo::getName, i.getSupplierName())
                    .eq("1".equals(i.getIsPerson()),ElsEnterpriseInfo::getPhoneNumber, i.getPhoneNumber()));
        });
        List<ElsEnterpriseInfo> list = elsEnterpriseInfoService.list(wrapper);
        // An empty result gives a new empty list rather than null, so callers can iterate without
        // checks.
        if (CollectionUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        return SysUtil.copyProperties(list,ElsEnterpriseInfoDTO.class);
    }

}
