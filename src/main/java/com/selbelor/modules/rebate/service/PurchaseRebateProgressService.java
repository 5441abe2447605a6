/*
 * Service contract for purchase rebate progress records, built on MyBatis-Plus IService. saveMain
 * takes no arguments, so anything it stores comes from the implementation's own sources.
 * createCalculationSheet takes one progress record and returns a Result. queryCardPageList takes a
 * page of progress entities plus a filter record and returns a page of item VOs.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.vo.PurchaseRebateProcessItemVO;

public interface PurchaseRebateProgressService extends IService<PurchaseRebateProgress> {

    /**
    * 添加一对多
    *
    */
    void saveMain();

    /**
     * 创建返利计算单
     * @param purchaseRebateProgress
     */
    Result<?> createCalculationSheet(PurchaseRebateProgress purchaseRebateProgress);
    /**
     * 进度查询数据
     * @param page
     * @param purchaseRebateProgress
     * @return
     */
    IPage<PurchaseRebateProcessItemVO> queryCardPageList(Page<PurchaseRebateProgress> page, PurchaseRebateProgress purchaseRebateProgress);
}
