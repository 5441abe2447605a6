package com.selbelor.modules.materialPool.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialPool.entity.SaleMaterialPool;

import java.util.List;

/**
 * Sale-side pool service; publishing here writes the paired purchase-side record and notifies the
 * other party.
 */
public interface SaleMaterialPoolService extends IService<SaleMaterialPool> {

    /**
     * 保存 销售商品池 主表信息及 明细表信息
     *
     * @param saleMaterialPool
     */
    public void saveSaleMaterialPoolHead(SaleMaterialPool saleMaterialPool);

    /**
     * 修改 销售商品池 主表信息及 明细表信息
     *
     * @param saleMaterialPool
     */
    public void updateSaleMaterialPoolHead(SaleMaterialPool saleMaterialPool);

    /**
     * 删除 销售商品池 主表信息及 明细信息
     *
     * @param id
     */
    public void delSaleMaterialPoolHead(String id);

    /**
     * 批量删除 销售商品池 主表信息及 明细信息
     *
     * @param idList
     */
    public void delBatchSaleMaterialPoolHead(List<String> idList);

    /**
     * @param saleMaterialPool
     * @return void
     * @title 发布信息给对方企业
     */
    public void publishSaleMaterialPoolHead(SaleMaterialPool saleMaterialPool);
}
