package com.selbelor.modules.electronsign.fadada.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.electronsign.fadada.entity.SaleFadadaDept;

import java.util.List;

/**
 * @Description: 销售法大大部门信息表
 */
public interface SaleFadadaDeptService extends IService<SaleFadadaDept> {

    /**
     * 新增
     * @param saleFadadaDept
     */
    void add(SaleFadadaDept saleFadadaDept);

    /**
     * 编辑
     * @param saleFadadaDept
     */
    void edit(SaleFadadaDept saleFadadaDept);

    /**
     * 根据id删除
     * @param id
     */
    void delete(String id);

    /**
     * 根据id批量删除
     * @param idList
     */
    void deleteBatch(List<String> idList);
}
