package com.selbelor.modules.history.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.history.entity.ElsInitialTable;

import java.util.List;

/**
 * @Description: 初始数据表
 */
public interface ElsInitialTableService extends IService<ElsInitialTable> {

    /**
     * @Description : 添加初始数据表
     */
    void saveElsInitialTable(ElsInitialTable elsInitialTable);

    /**
     * @Description : 修改初始数据表
     */
    void updateElsInitialTable(ElsInitialTable elsInitialTable);

    /**
     * @Description : 删除初始数据表
     */
    void delElsInitialTable(String id);

    /**
     * @Description : 批量删除初始数据表
     */
    void delBatchElsInitialTable(List<String> Ids);
}
