/*
 * Service contract for board set heads, which are saved, updated and deleted together with their
 * items, plus enabling and a detail lookup.
 */
package com.selbelor.modules.board.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.board.entity.PurchaseBoardSetHead;
import com.selbelor.modules.board.vo.PurchaseBoardSetHeadVO;

import java.util.List;

public interface PurchaseBoardSetHeadService extends IService<PurchaseBoardSetHead> {
    /**
     * The VO carries the head fields and its item list as layouts.
     */
    void saveMain(PurchaseBoardSetHeadVO layoutVO);

    void updateMain(PurchaseBoardSetHeadVO layoutVO);

    void deleteMain(String id);

    /**
     * Each id in the list is deleted the way deleteMain deletes one.
     */
    void deleteBatchMain(List<String> idList);

    /**
     * 修改状态
     * @param id
     * @param enableFlag
     * @return void
     */
    void updateStatus(String id, boolean enableFlag);

    /**
     * 查询主表和子表信息
     * @param headVO
     * @return com.selbelor.modules.board.vo.PurchaseBoardSetHeadVO
     */
    PurchaseBoardSetHeadVO queryDetailByCondition(PurchaseBoardSetHeadVO headVO);
}
