/*
 * Service contract for CostCenterManage records: single save, update and delete by id, plus batch
 * delete.
 */
package com.selbelor.modules.thirddata.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.thirddata.entity.CostCenterManage;

import java.util.List;

/**
 * Inherits generic MyBatis-Plus IService operations alongside the four named methods below.
 */
public interface CostCenterManageService extends IService<CostCenterManage> {
    /**
     * 保存
     */
    public  void saveCostCenterManage(CostCenterManage costCenterManage);

    /**
     * 更新
     */
    public  void updateCostCenterManage(CostCenterManage costCenterManage);

    /**
     * 删除
     */
    public  void delCostCenterManage(String id);

    /**
     * 批量删除
     */
    public  void  delBatchCostCenterManage(List<String> idList);


}
