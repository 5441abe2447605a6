/*
 * Service contract for supplier qualification application attachments, offering single and batch
 * create, update and delete by id, plus bulk delete and lookup keyed on the parent application's
 * head id. Besides these methods it inherits the generic MyBatis-Plus service operations from
 * IService.
 */
package com.selbelor.modules.qualificationApply.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.qualificationApply.entity.QualificationApplyFile;

import java.util.List;

/**
 * @Description: 供应商资质申请附件表
 */
public interface QualificationApplyFileService extends IService<QualificationApplyFile> {

    /**
     * 保存
     *
     * @param qualificationApplyFile
     */
    void saveQualificationApplyFile(QualificationApplyFile qualificationApplyFile);

    /**
     * 编辑
     *
     * @param qualificationApplyFile
     */
    void updateQualificationApplyFile(QualificationApplyFile qualificationApplyFile);

    /**
     * 通过id删除
     *
     * @param id
     */
    void delQualificationApplyFile(String id);

    /**
     * 批量删除
     *
     * @param idList
     */
    void delBatchQualificationApplyFile(List<String> idList);

    /**
     * 根据HeadId删除
     *
     * @param headId
     */
    void deleteByHeadId(String headId);

    /**
     * Returns the attachments under one head id whose deleted flag is "0"; when none match, the
     * result is an empty list.
     */
    List<QualificationApplyFile> selectByHeadId(String headId);
}
