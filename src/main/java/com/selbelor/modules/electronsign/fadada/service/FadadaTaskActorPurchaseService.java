package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorPurchase;

import java.util.List;

/**
 * @Description: 采购合同签署方信息
 */
public interface FadadaTaskActorPurchaseService extends IService<FadadaTaskActorPurchase> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<FadadaTaskActorPurchase>
     */
    public List<FadadaTaskActorPurchase> selectByMainId(String mainId);

    /**
     * 采购合同签署方信息 通过主表id删除
     *
     * @param mainId
     */
    public void deleteByMainId(String mainId);

}
