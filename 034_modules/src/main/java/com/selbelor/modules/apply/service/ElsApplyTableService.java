/*
 * Declares the application service that persists demo, usage and message applications, and offers
 * a capped list query over the stored records.
 */
package com.selbelor.modules.apply.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.apply.entity.ElsApplyTable;

import java.util.List;

/**
 * @desc Demo申请，套餐使用申请服务类
 */
public interface ElsApplyTableService extends IService<ElsApplyTable> {

    default List<ElsApplyTable> getList(QueryWrapper<ElsApplyTable> queryWrapper) {
        // Appends raw SQL to the caller's wrapper, so any query returns at most twenty rows.
        queryWrapper.last("limit 20");
        return this.list(queryWrapper);
    }

    void sendMessage(ElsApplyTable apply);

    void submitDemo(ElsApplyTable apply);

    void submitUse(ElsApplyTable apply);

}
