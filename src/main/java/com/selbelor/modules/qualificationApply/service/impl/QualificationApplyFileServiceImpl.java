/*
 * Implements the attachment service as thin delegations to the inherited MyBatis-Plus mapper.
 * Id-based create, update and delete calls pass straight through. The two head-id methods instead
 * build lambda wrappers, so a whole application's attachments can be removed or listed with one
 * statement. The lookup filters on deleted = "0". The delete matches on head id alone.
 */
package com.selbelor.modules.qualificationApply.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;
import com.selbelor.modules.qualificationApply.mapper.QualificationApplyFileMapper;
import com.selbelor.modules.qualificationApply.service.QualificationApplyFileService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商资质申请附件表
 */
@Service
public class QualificationApplyFileServiceImpl extends BaseServiceImpl<QualificationApplyFileMapper, QualificationApplyFile>
        implements QualificationApplyFileService {

    /**
     * 保存
     *
     * @param qualificationApplyFile
     */
    @Override
    public void saveQualificationApplyFile(QualificationApplyFile qualificationApplyFile) {
        // The entity is written as given; this method sets no id or flag itself.
        baseMapper.insert(qualificationApplyFile);
    }

    /**
     * 编辑
     *
     * @param qualificationApplyFile
     */
    @Override
    public void updateQualificationApplyFile(QualificationApplyFile qualificationApplyFile) {
        baseMapper.updateById(qualificationApplyFile);
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @Override
    public void delQualificationApplyFile(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchQualificationApplyFile(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    /**
     * 根据HeadId删除
     *
     * @param headId
     */
    @Override
    public void deleteByHeadId(String headId) {
        // The where clause holds only the head-id equality, so every attachment row with that head
        // id is targeted whatever its deleted flag. An unknown head id matches nothing.
        LambdaUpdateWrapper<QualificationApplyFile> lambdaUpdateWrapper = new LambdaUpdateWrapper<>();
        lambdaUpdateWrapper.set(QualificationApplyFile::getDeleted, "1");
        lambdaUpdateWrapper.eq(QualificationApplyFile::getHeadId, headId);
        baseMapper.delete(lambdaUpdateWrapper);
    }

    /**
     * With headId "H1", this selects rows where deleted = "0" and head_id = "H1". Rows under H1
     * flagged "1" are left out.
     */
    @Override
    public List<QualificationApplyFile> selectByHeadId(String headId) {
        LambdaQueryWrapper<QualificationApplyFile> lambdaQueryWrapper = new LambdaQueryWrapper<>();
        lambdaQueryWrapper.eq(QualificationApplyFile::getDeleted, "0");
        lambdaQueryWrapper.eq(QualificationApplyFile::getHeadId, headId);
        return baseMapper.selectList(lambdaQueryWrapper);
    }
}
