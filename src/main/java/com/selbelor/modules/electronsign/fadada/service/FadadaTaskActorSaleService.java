package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaTaskActorSale;

import java.util.List;

/**
 * @Description: 销售合同签署方信息
 */
public interface FadadaTaskActorSaleService extends IService<FadadaTaskActorSale> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<FadadaTaskActorSale>
     */
    public List<FadadaTaskActorSale> selectByMainId(String mainId);

    /**
     * 销售合同签署方信息 通过主表id删除
     *
     * @param mainId
     */
    public void deleteByMainId(String mainId);

}
