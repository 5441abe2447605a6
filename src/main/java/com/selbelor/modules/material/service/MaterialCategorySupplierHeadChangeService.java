package com.selbelor.modules.material.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.material.entity.MaterialCategorySupplierHeadChange;
import com.selbelor.modules.material.entity.MaterialCategorySupplierItemChange;
import com.selbelor.modules.material.vo.MaterialCategorySupplierHeadChangeVO;

import java.util.List;

/**
 * 物料品类分配供应商
 *
 */
public interface MaterialCategorySupplierHeadChangeService extends IService<MaterialCategorySupplierHeadChange> {

    /**
     * 新增
     *
     * @param materialCategorySupplierHeadChange 实体信息
     * @param materialCategorySupplierItemChangeList 行信息
     */
    void saveMain(MaterialCategorySupplierHeadChange materialCategorySupplierHeadChange, List<MaterialCategorySupplierItemChange> materialCategorySupplierItemChangeList);

    /**
     * 修改
     *
     * @param materialCategorySupplierHeadChange 实体信息
     * @param materialCategorySupplierItemChangeList 行信息
     */
    void updateMain(MaterialCategorySupplierHeadChange materialCategorySupplierHeadChange,List<MaterialCategorySupplierItemChange> materialCategorySupplierItemChangeList);

    /**
     * 单个删除
     *
     * @param id 主键ID
     */
    void delMain(String id);

    /**
     * 批量删除
     *
     * @param ids 主键ID
     */
    void delBatchMain(List<String> ids);

    /**
     * 推送信息
     *
     * @param materialCategorySupplierHeadChangeVO 单据数据
     * @return Result
     */
    Result<?> pushOA(MaterialCategorySupplierHeadChangeVO materialCategorySupplierHeadChangeVO);
}
