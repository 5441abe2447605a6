/*
 * Exposes enterprise info, enterprise relation and enterprise record storage through the RPC
 * interface, converting entities to DTOs on reads and DTOs to entities on writes with
 * SysUtil.copyProperties or hutool Convert.toList. Single-row lookups return null when nothing is
 * found. Some list reads return null when the service gives null, while others always pass the
 * converted list through. Writes copy the DTO to an entity and hand it to the matching service's
 * save or update. The three services are injected as optional, so if a bean is absent its field
 * stays null and any call through it throws a NullPointerException.
 */
package com.selbelor.modules.enterprise.api.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.convert.Convert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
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
import org.springframework.stereotype.Service;

@Service
public class ElsEnterpriseInfoBeanServiceImpl implements ElsEnterpriseInfoRpcService {
    /**
     * Optional injections: the application can start without these service beans, but each method
     * here dereferences one of them unconditionally.
     */
    @Autowired(required = false)
    private ElsEnterpriseInfoService elsEnterpriseInfoService;
    @Autowired(required = false)
    private ElsEnterpriseInfoRelationService elsEnterpriseInfoRelationService;
    @Autowired(required = false)
    private ElsEnterpriseInfoRecordService elsEnterpriseInfoRecordService;


    @Override
    public ElsEnterpriseInfoDTO getByElsAccount(String elsAccount) {
        ElsEnterpriseInfo enterpriseInfo = elsEnterpriseInfoService.getByElsAccount(elsAccount);
        if (enterpriseInfo != null) {
            return SysUtil.copyProperties(enterpriseInfo, ElsEnterpriseInfoDTO.class);
        }
        return null;
    }

    /**
     * Looks up the relation for the account pair, then rewrites it from the counterparty's side
     * before converting it to a DTO.
     */
    @Override
    public ElsEnterpriseInfoRelationDTO getByElsAccountAndToelsAccount(String elsAccount, String toElsAccount) {
        ElsEnterpriseInfoRelation elsEnterpriseInfoRelation = elsEnterpriseInfoRelationService.getByElsAccountAndToelsAccount(elsAccount, toElsAccount);
        if (elsEnterpriseInfoRelation != null) {
            // The entity returned by the service is changed in place and not saved here:
            // toElsAccount is cleared to an empty string and elsAccount becomes the toElsAccount
            // argument, so the DTO reports the counterparty as its own account.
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

    /**
     * Passes the account pair straight to the record service and returns its int result unchanged.
     */
    @Override
    public int getMaxVersion(String elsAccount, String toElsAccount) {
        return elsEnterpriseInfoRecordService.getMaxVersion(elsAccount, toElsAccount);
    }

    @Override
    public void insert(ElsEnterpriseInfoRecordDTO enterpriseInfoRecordDTO) {
        ElsEnterpriseInfoRecord enterpriseInfoRecord = SysUtil.copyProperties(enterpriseInfoRecordDTO, ElsEnterpriseInfoRecord.class);
        elsEnterpriseInfoRecordService.save(enterpriseInfoRecord);
    }

    @Override
    public void updateById(ElsEnterpriseInfoDTO enterpriseInfoDTO) {
        ElsEnterpriseInfo elsEnterpriseInfo = SysUtil.copyProperties(enterpriseInfoDTO, ElsEnterpriseInfo.class);
        elsEnterpriseInfoService.updateById(elsEnterpriseInfo);
    }

    @Override
    public void inserElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO relationDTO) {
        elsEnterpriseInfoRelationService.save(SysUtil.copyProperties(relationDTO, ElsEnterpriseInfoRelation.class));
    }

    /**
     * Each DTO is converted to an entity and saved in chunks of 2000, so for example 4500
     * relations are written as batches of 2000, 2000 and 500.
     */
    @Override
    public void inserBatchElsEnterpriseInfoRelation(List<ElsEnterpriseInfoRelationDTO> list) {
        List<ElsEnterpriseInfoRelation> infoRelationList = Convert.toList(ElsEnterpriseInfoRelation.class, list);
        elsEnterpriseInfoRelationService.saveBatch(infoRelationList, 2000);
    }

    /**
     * The single update goes through the service's account-pair update method, unlike the batch
     * update below, which matches rows by primary key.
     */
    @Override
    public void updateElsEnterpriseInfoRelation(ElsEnterpriseInfoRelationDTO relationDTO) {
        elsEnterpriseInfoRelationService.updateByElsAccountAndToElsAccount(SysUtil.copyProperties(relationDTO, ElsEnterpriseInfoRelation.class));
    }

    /**
     * updateBatchById matches on the entity id, so each DTO must carry its id. Rows are flushed in
     * chunks of 2000.
     */
    @Override
    public void updateBatchElsEnterpriseInfoRelation(List<ElsEnterpriseInfoRelationDTO> list) {
        List<ElsEnterpriseInfoRelation> infoRelationList = Convert.toList(ElsEnterpriseInfoRelation.class, list);
        elsEnterpriseInfoRelationService.updateBatchById(infoRelationList, 2000);
    }

    @Override
    public void insert(ElsEnterpriseInfoDTO enterpriseInfoDTO) {
        ElsEnterpriseInfo elsEnterpriseInfo = SysUtil.copyProperties(enterpriseInfoDTO, ElsEnterpriseInfo.class);
        elsEnterpriseInfoService.save(elsEnterpriseInfo);
    }

    /**
     * Matches on exact name. Blank or "0" isPerson also matches rows whose is_person is '0', NULL
     * or empty, so unset rows count as non-person. "1" matches only is_person = '1'. Any other
     * value, such as "2", adds no is_person filter.
     */
    @Override
    public List<ElsEnterpriseInfoDTO> selectList(String companyName, String isPerson) {
        QueryWrapper<ElsEnterpriseInfo> queryWrapper = new QueryWrapper();
        queryWrapper.eq("name", companyName);
        if (StrUtil.isBlank(isPerson) || "0".equals(isPerson)) {
            // The OR alternatives are wrapped in and(...) so they sit in parentheses after the
            // name condition, giving name = ? AND (is_person = '0' OR is_person IS NULL OR
            // is_person = '').
            queryWrapper.and(q -> q.eq("is_person", "0")
                    .or().isNull("is_person").or().eq("is_person", ""));
        }
        if ("1".equals(isPerson)) {
            queryWrapper.eq("is_person", isPerson);
        }
        List<ElsEnterpriseInfo> enterpriseInfos = elsEnterpriseInfoService.list(queryWrapper);
        if (enterpriseInfos != null) {
            return SysUtil.copyProperties(enterpriseInfos, ElsEnterpriseInfoDTO.class);
        }
        return null;
    }

    /**
     * Only person records (is_person = '1') with both the name and the phone are considered. When
     * several rows match, the first row of the list is returned.
     */
    @Override
    public ElsEnterpriseInfoDTO getByNameAndPhone(String name, String phone) {
        QueryWrapper<ElsEnterpriseInfo> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("name", name).eq("is_person", "1").eq("phone", phone);
        List<ElsEnterpriseInfo> enterpriseInfos = elsEnterpriseInfoService.list(queryWrapper);
        return enterpriseInfos.isEmpty() ? null : SysUtil.copyProperties(enterpriseInfos.get(0), ElsEnterpriseInfoDTO.class);
    }

    @Override
    public ElsEnterpriseInfoDTO getById(String id) {
        ElsEnterpriseInfo enterpriseInfo = elsEnterpriseInfoService.getById(id);
        if (enterpriseInfo != null) {
            return SysUtil.copyProperties(enterpriseInfo, ElsEnterpriseInfoDTO.class);
        }
        return null;
    }


    /**
     * Builds an IN condition on elsAccount from the given list and converts each entity with
     * Convert.toList rather than SysUtil.copyProperties.
     */
    @Override
    public List<ElsEnterpriseInfoDTO> queryByElsAccountList(List<String> accountList) {
        LambdaQueryWrapper<ElsEnterpriseInfo> wrapper = Wrappers.lambdaQuery();
        wrapper.in(ElsEnterpriseInfo::getElsAccount, accountList);
        List<ElsEnterpriseInfo> list = elsEnterpriseInfoService.list(wrapper);
        return Convert.toList(ElsEnterpriseInfoDTO.class, list);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> selectWithoutElsAccountByElsAccountList(List<String> elsAccountList) {
        List<ElsEnterpriseInfo> list = elsEnterpriseInfoService.selectWithoutElsAccountByElsAccountList(elsAccountList);
        return Convert.toList(ElsEnterpriseInfoDTO.class, list);
    }

    /**
     * Returns null only when the record service itself returns null; otherwise the list is
     * converted element by element.
     */
    @Override
    public List<ElsEnterpriseInfoRecordDTO> getEnterpriseInfoRecordByIdList(List<String> enterpriseInfoRecordIdList) {
        List<ElsEnterpriseInfoRecord> recordList = elsEnterpriseInfoRecordService.getEnterpriseInfoRecordByIdList(enterpriseInfoRecordIdList);
        if (recordList != null) {
            return SysUtil.copyProperties(recordList, ElsEnterpriseInfoRecordDTO.class);
        }
        return null;
    }

    /**
     * No condition is applied, so every enterprise info row is loaded and converted.
     */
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

    /**
     * Same conversion and 2000-row chunked save as inserBatchElsEnterpriseInfoRelation.
     */
    @Override
    public void saveBatchRelation(List<ElsEnterpriseInfoRelationDTO> dtoList) {
        List<ElsEnterpriseInfoRelation> elsEnterpriseInfoRelations = Convert.toList(ElsEnterpriseInfoRelation.class, dtoList);
        elsEnterpriseInfoRelationService.saveBatch(elsEnterpriseInfoRelations, 2000);
    }

    @Override
    public List<ElsEnterpriseInfoDTO> getElsEnterpriseInfoDTOs(List<SupplierMasterDataDTO> datas) {
        LambdaQueryWrapper<ElsEnterpriseInfo> wrapper = new LambdaQueryWrapper<>();
        // Each supplier adds one OR'd group matching name, plus phone number only for person
        // suppliers ("1"). An empty list matches no supplier and returns an empty list.
        if (datas.isEmpty()) {
            return new ArrayList<>();
        }
        // Example: supplier A (non-person) and supplier B (person "1", phone 123) produce (name =
        // 'A') OR (name = 'B' AND phone_number = '123'). When the eq condition is false, the phone
        // clause is left out entirely.
        datas.forEach(i -> wrapper.or()
                .and(w -> w.eq(ElsEnterpriseInfo::getName, i.getSupplierName())
                        .eq("1".equals(i.getIsPerson()), ElsEnterpriseInfo::getPhoneNumber, i.getPhoneNumber())));
        List<ElsEnterpriseInfo> list = elsEnterpriseInfoService.list(wrapper);
        // A query with no matches returns a new empty list instead of null.
        if (CollectionUtil.isEmpty(list)) {
            return new ArrayList<>();
        }
        return SysUtil.copyProperties(list, ElsEnterpriseInfoDTO.class);
    }
}
