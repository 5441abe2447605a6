package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadOther;

import java.util.List;

/**
 * 供方商品首营-其他资质表
 */
public interface SaleMaterialHeadOtherService extends IService<SaleMaterialHeadOther> {

    /**
     * 保存
     *
     * @param saleMaterialHeadOther 供方商品首营-其他资质表
     */
    void saveSaleMaterialHeadOther(SaleMaterialHeadOther saleMaterialHeadOther);

    /**
     * 编辑
     *
     * @param saleMaterialHeadOther 供方商品首营-其他资质表
     */
    void updateSaleMaterialHeadOther(SaleMaterialHeadOther saleMaterialHeadOther);

    /**
     * 删除
     *
     * @param id id
     */
    void delSaleMaterialHeadOther(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchSaleMaterialHeadOther(List<String> ids);

    /**
     * 根据mainId删除
     *
     * @param id id
     */
    void delByMainId(String id);

    /**
     * 根据mainId查询
     *
     * @param id id
     */
    SaleMaterialHeadOther selectByMainId(String id);
}
