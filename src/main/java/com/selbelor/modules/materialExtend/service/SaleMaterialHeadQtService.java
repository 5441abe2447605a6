package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadQt;

import java.util.List;

/**
 * 供方商品首营-企业资质信息
 */
public interface SaleMaterialHeadQtService extends IService<SaleMaterialHeadQt> {

    /**
     * 保存
     *
     * @param saleMaterialHeadQt 供方商品首营-企业资质信息
     */
    void saveSaleMaterialHeadQt(SaleMaterialHeadQt saleMaterialHeadQt);

    /**
     * 编辑
     *
     * @param saleMaterialHeadQt 供方商品首营-企业资质信息
     */
    void updateSaleMaterialHeadQt(SaleMaterialHeadQt saleMaterialHeadQt);

    /**
     * 删除
     *
     * @param id id
     */
    void delSaleMaterialHeadQt(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchSaleMaterialHeadQt(List<String> ids);

    /**
     * 根据mainId查询
     *
     * @param id id
     */
    SaleMaterialHeadQt selectByMainId(String id);

    /**
     * 根据mainId删除
     *
     * @param id id
     */
    void delByMainId(String id);
}
