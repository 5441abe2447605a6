package com.selbelor.modules.qualificationApply.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qualificationApply.entity.QualificationApply;

import java.util.List;

/**
 * @Description: 供应商资质申请表
 */
public interface QualificationApplyService extends IService<QualificationApply> {

    /**
     * 保存
     *
     * @param qualificationApply
     */
    void saveQualificationApply(QualificationApply qualificationApply);

    /**
     * 编辑
     *
     * @param qualificationApply
     */
    void updateQualificationApply(QualificationApply qualificationApply);

    /**
     * 通过id删除
     *
     * @param id
     */
    void delQualificationApply(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchQualificationApply(List<String> idList);
}
