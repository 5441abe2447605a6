package com.selbelor.modules.bankLocations.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.bankLocations.entity.BankLocations;

import java.util.List;

/**
 * @Description: 银行主数据
 */
public interface BankLocationsService extends IService<BankLocations> {
    
    /**
     * 添加
     * @param bankLocations
     */
    void add(BankLocations bankLocations);
    
    /**
     * 编辑
     * @param bankLocations
     */
    void edit(BankLocations bankLocations);
    
    /**
     * 通过id删除
     * @param id
     */
    void delete(String id);
    
    /**
     * 批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);

}
