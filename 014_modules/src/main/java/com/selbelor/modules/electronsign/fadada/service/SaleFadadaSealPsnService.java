package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaSealPsn;

import java.util.List;

/**
 * @Description: sale_fadada_seal_psn
 */
public interface SaleFadadaSealPsnService extends IService<SaleFadadaSealPsn> {

    /**
     * 添加
     *
     * @param saleFadadaSealPsn
     */
    void add(SaleFadadaSealPsn saleFadadaSealPsn);

    /**
     * 修改
     *
     * @param saleFadadaSealPsn
     */
    void edit(SaleFadadaSealPsn saleFadadaSealPsn);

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
     * 印章链接
     * @param saleFadadaSealPsn
     */
    void sealGrantUrl(SaleFadadaSealPsn saleFadadaSealPsn);

}
