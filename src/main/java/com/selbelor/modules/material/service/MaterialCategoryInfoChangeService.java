package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.material.entity.MaterialCategoryInfoChange;
import com.selbelor.modules.material.vo.MaterialCategoryInfoChangeVO;
import com.selbelor.modules.uflo.dto.AuditInputParamDTO;
import com.selbelor.modules.uflo.dto.AuditOutputParamDTO;

import java.util.List;

/**
 * 物料品类信息变更
 *
 */
public interface MaterialCategoryInfoChangeService extends IService<MaterialCategoryInfoChange> {

    /**
     * 根据品类信息生成关系
     */
    void saveMaterialCategoryInfoChange(MaterialCategoryInfoChangeVO materialCategoryInfoChangeVO);

    /**
     * 根据品类信息生成关系
     */
    void updateMaterialCategoryInfoChange(MaterialCategoryInfoChangeVO materialCategoryInfoChangeVO);


    /**
     * 修改关系数据
     */
    void dealMaterialCategoryInfo(MaterialCategoryInfoChangeVO materialCategoryInfoChangeVO);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delMaterialCategoryInfoChange(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchMaterialCategoryInfoChange(List<String> ids);

    /**
     * 流程同步（通过）
     *
     * @param auditInputParamDTO  审核状态等信息
     * @param auditOutputParamDTO 审核信息
     * @return Result
     */
    Result<?> pushAgencyToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);

    /**
     * 流程同步（驳回）
     *
     * @param auditInputParamDTO  审核状态等信息
     * @param auditOutputParamDTO 审核信息
     * @return Result
     */
    Result<?> pushAgencyDeleteToOA(AuditInputParamDTO auditInputParamDTO, AuditOutputParamDTO auditOutputParamDTO);

    /**
     * 手动推送信息
     *
     * @param id 单据ID
     * @return Result
     */
    Result<?> pushMaterialCategory(String id);
}
