/*
 * Implements the supplier qualification application service with no logic of its own. Every method
 * forwards its argument unchanged to the matching MyBatis-Plus base mapper call: insert,
 * updateById, deleteById or deleteBatchIds. Any status checks or related attachment handling
 * happen outside these methods.
 */
package com.selbelor.modules.qualificationApply.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.qualificationApply.entity.QualificationApply;
import com.selbelor.modules.qualificationApply.mapper.QualificationApplyMapper;
import com.selbelor.modules.qualificationApply.service.QualificationApplyService;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * @Description: 供应商资质申请表
 */
@Service
public class QualificationApplyServiceImpl extends BaseServiceImpl<QualificationApplyMapper, QualificationApply>
        implements QualificationApplyService {

    /**
     * 保存
     *
     * @param qualificationApply
     */
    @Override
    public void saveQualificationApply(QualificationApply qualificationApply) {
        // Inserts only the head record; attachments are stored separately through the file
        // service.
        baseMapper.insert(qualificationApply);
    }

    /**
     * 编辑
     *
     * @param qualificationApply
     */
    @Override
    public void updateQualificationApply(QualificationApply qualificationApply) {
        baseMapper.updateById(qualificationApply);
    }

    /**
     * 通过id删除
     *
     * @param id
     */
    @Override
    public void delQualificationApply(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     *
     * @param idList
     */
    @Override
    public void delBatchQualificationApply(List<String> idList) {
        // One statement removes every row whose id is in the list; an id listed twice is deleted
        // once.
        baseMapper.deleteBatchIds(idList);
    }
}
