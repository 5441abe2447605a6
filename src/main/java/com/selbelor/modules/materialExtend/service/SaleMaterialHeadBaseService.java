package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.SaleMaterialHeadBase;
import com.selbelor.modules.materialExtend.vo.SaleMaterialHeadBaseVO;

import java.util.List;

/**
 * 供方物料关联索引表
 */
public interface SaleMaterialHeadBaseService extends IService<SaleMaterialHeadBase> {

    /**
     * 保存
     *
     * @param saleMaterialHeadBase 供方物料关联索引表
     */
    void saveSaleMaterialHeadBase(SaleMaterialHeadBase saleMaterialHeadBase);

    /**
     * 编辑
     *
     * @param saleMaterialHeadBase 供方物料关联索引表
     */
    void updateSaleMaterialHeadBase(SaleMaterialHeadBase saleMaterialHeadBase);

    /**
     * 删除
     *
     * @param id id
     */
    void delSaleMaterialHeadBase(String id);

    /**
     * 批量删除
     *
     * @param ids id集合
     */
    void delBatchSaleMaterialHeadBase(List<String> ids);

    /**
     * 供方提交
     *
     * @param vo 供方物料关联索引表
     */
    void submit(SaleMaterialHeadBaseVO vo);

    /**
     * 采方核查
     *
     * @param vo 供方物料关联索引表
     */
    void checkGoods(SaleMaterialHeadBaseVO vo);

    /**
     * 编辑
     *
     * @param vo 供方物料关联索引表
     */
    void edit(SaleMaterialHeadBaseVO vo);

    /**
     * 删除
     *
     * @param id id
     */
    void delete(String id);

    /**
     * 根据主表ID查找主表和子表数据
     *
     * @param id id
     * @return 主表和子表数据
     */
    SaleMaterialHeadBaseVO queryById(String id);

    /**
     * 复制
     *
     * @param id id
     */
    void copy(String id);

    /**
     * 新增保存
     *
     * @param vo 供方物料关联索引表
     */
    SaleMaterialHeadBaseVO add(SaleMaterialHeadBaseVO vo);
}
