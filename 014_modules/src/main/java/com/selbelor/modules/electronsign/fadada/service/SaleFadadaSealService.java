package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSeal;

import java.util.List;

/**
 * @Description: sale_fadada_seal
 */
public interface SaleFadadaSealService extends IService<SaleFadadaSeal> {

    /**
     * 添加
     *
     * @param saleFadadaSeal
     */
    void add(SaleFadadaSeal saleFadadaSeal);

    /**
     * 修改
     *
     * @param saleFadadaSeal
     */
    void edit(SaleFadadaSeal saleFadadaSeal);

    /**
     * 删除
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 创建印章
     * @param saleFadadaSeal
     * @return
     */
    String create(SaleFadadaSeal saleFadadaSeal);

    /**
     * 印章管理
     * @param sealId
     * @param status
     */
    void status(String sealId, String status);

    /**
     * Unlike the other write methods, this returns a SaleFadadaSeal, so callers should read the
     * result from the returned object rather than assume the argument was filled in.
     */
    SaleFadadaSeal freeSign(SaleFadadaSeal saleFadadaSeal);

    /**
     * 获取企业停用印章ID
     * @param busId
     * @return
     */
    List<String> getDisableSealIds(String busId);

    /**
     * 获取印章列表
     * @param busId
     */
    void refreshSealList(String busId);

}
