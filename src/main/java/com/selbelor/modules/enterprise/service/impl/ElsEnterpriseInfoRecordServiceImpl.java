/*
 * Stores and reads enterprise information records through MyBatis-Plus. Plain insert, update-by-id
 * and delete calls go through the inherited baseMapper. The version query and the id-list lookup
 * use a separately injected mapper of the same type.
 */
package com.selbelor.modules.enterprise.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.selbelor.modules.enterprise.entity.ElsEnterpriseInfoRecord;
import com.selbelor.modules.enterprise.mapper.ElsEnterpriseInfoRecordMapper;
import com.selbelor.modules.enterprise.service.ElsEnterpriseInfoRecordService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElsEnterpriseInfoRecordServiceImpl extends ServiceImpl<ElsEnterpriseInfoRecordMapper, ElsEnterpriseInfoRecord> implements ElsEnterpriseInfoRecordService {
    
    /**
     * Has the same mapper type as the inherited baseMapper and is used only by getMaxVersion and
     * the id-list query below.
     */
    @Autowired
    private ElsEnterpriseInfoRecordMapper elsEnterpriseInfoRecordMapper;

    /**
     * 新增保存接口
     *
     * @param elsEnterpriseIinfoRecord
     */
    @Override
    public void saveElsEnterpriseIinfoRecord(ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord) {
        this.baseMapper.insert(elsEnterpriseIinfoRecord);
    }

    /**
     * 修改
     *
     * @param elsEnterpriseIinfoRecord
     */
    @Override
    public void updateElsEnterpriseIinfoRecord(ElsEnterpriseInfoRecord elsEnterpriseIinfoRecord) {
        this.baseMapper.updateById(elsEnterpriseIinfoRecord);
    }

    /**
     * 根据id删除
     *
     * @param id
     */
    @Override
    public void delElsEnterpriseIinfoRecord(String id) {
        this.baseMapper.deleteById(id);
    }

    /**
     * 根据id批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchElsEnterpriseIinfoRecord(List<String> idList) {
        // deleteBatchIds removes, in one statement, the rows whose primary key appears in idList.
        // Ids with no matching row delete nothing.
        this.baseMapper.deleteBatchIds(idList);
    }

    /**
     * 根据企业编号查询企业记录的最大版本号
     *
     * @param elsAccount
     * @param toElsAccount
     * @return
     */
    @Override
    public int getMaxVersion(String elsAccount, String toElsAccount) {
        // The maximum version for the pair of accounts comes from the mapper's own query. It is
        // returned without adding one, so a caller wanting the next version must increment it
        // itself.
        int maxVersion = elsEnterpriseInfoRecordMapper.getMaxVersion(elsAccount, toElsAccount);
        return maxVersion;
    }

    /**
     * 根据id集合查询企业记录信息
     * @param enterpriseInfoRecordIdList
     * @return
     */
    @Override
    public List<ElsEnterpriseInfoRecord> getEnterpriseInfoRecordByIdList(List<String> enterpriseInfoRecordIdList) {
        LambdaQueryWrapper<ElsEnterpriseInfoRecord> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        // Builds WHERE id IN (...) from the list. For ids a and b the select returns at most two
        // records, in whatever order the database yields them.
        lambdaQueryWrapper.in(ElsEnterpriseInfoRecord::getId, enterpriseInfoRecordIdList);
        List<ElsEnterpriseInfoRecord> recordList = elsEnterpriseInfoRecordMapper.selectList(lambdaQueryWrapper);
        return recordList;
    }
}
