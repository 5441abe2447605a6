package com.selbelor.modules.companystore.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.companystore.entity.DyMonitorTopman;
import java.util.List;

/**
 * @Description: dy_monitor_topman
 */
public interface DyMonitorTopmanService extends IService<DyMonitorTopman> {

    void add(DyMonitorTopman dyMonitorTopman);

    void edit(DyMonitorTopman dyMonitorTopman);

    void delete(String id);

    void deleteBatch(List<String> idList);
}

