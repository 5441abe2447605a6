package com.selbelor.modules.topman.board.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.topman.board.entity.BusinessDataEntity;

import java.util.List;

/**
 * @Description: mcn_business_data
 */
public interface BusinessDataEntityService extends IService<BusinessDataEntity> {

    /**
     * 添加
     * @param businessDataEntity
     */
    void saveMain(BusinessDataEntity businessDataEntity) ;
    
    /**
     * 修改
     * @param businessDataEntity
     */
    void updateMain(BusinessDataEntity businessDataEntity);
    
    /**
     * 删除
     * @param id
     */
    void deleteMain(String id) ;
    
    /**
     * 批量删除
     * @param idList
     */
    void deleteBatchMain(List<String> idList);
    
}
