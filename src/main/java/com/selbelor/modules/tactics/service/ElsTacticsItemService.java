package com.selbelor.modules.tactics.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;

import java.util.List;

/**
 * @Description: 策略行（条件）
 */
public interface ElsTacticsItemService extends IService<ElsTacticsItem> {

    /**
     * 查询策略的行
     *
     * @param mainId 策略头ID
     * @return 行
     */
    List<ElsTacticsItem> selectByMainId(String mainId);
}
