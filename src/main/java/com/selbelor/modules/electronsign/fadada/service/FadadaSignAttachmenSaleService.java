package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.FadadaSignAttachmenSale;

import java.util.List;

/**
 * @Description: 销售合同附件表
 */
public interface FadadaSignAttachmenSaleService extends IService<FadadaSignAttachmenSale> {

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<FadadaSignAttachmenSale>
     */
    public List<FadadaSignAttachmenSale> selectByMainId(String mainId);

    /**
     * 销售合同附件表 通过主表id删除
     *
     * @param mainId
     */
    public void deleteByMainId(String mainId);

}
