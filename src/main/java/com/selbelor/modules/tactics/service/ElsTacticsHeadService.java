package com.selbelor.modules.tactics.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.tactics.entity.ElsTacticsHead;
import com.selbelor.modules.tactics.entity.ElsTacticsItem;

import java.util.List;

/**
 * @Description: 策略（需求处理权限）：头和条件行
 */
public interface ElsTacticsHeadService extends IService<ElsTacticsHead> {

    /**
     * 新增策略头和行；未给编号时生成编号
     *
     * @param elsTacticsHead 策略头
     * @param elsTacticsItemList 行
     */
    void saveMain(ElsTacticsHead elsTacticsHead, List<ElsTacticsItem> elsTacticsItemList);

    /**
     * 修改策略头，行整体替换
     *
     * @param elsTacticsHead 策略头
     * @param elsTacticsItemList 行
     */
    void updateMain(ElsTacticsHead elsTacticsHead, List<ElsTacticsItem> elsTacticsItemList);

    /**
     * 删除策略头和行
     *
     * @param id 策略头ID
     */
    void delMain(String id);
}
