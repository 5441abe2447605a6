package com.selbelor.modules.companystore.service;

import com.selbelor.modules.companystore.entity.DyMonitorTopman;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: 抖店监控达人
 */
public interface DyMonitorTopmanService extends IService<DyMonitorTopman> {

    /**
     * Single-row add, edit and delete by id; deleteBatch takes a list of ids.
     */
    void add(DyMonitorTopman dyMonitorTopman);

    void edit(DyMonitorTopman dyMonitorTopman);

    void delete(String id);

    void deleteBatch(List<String> idList);

}
