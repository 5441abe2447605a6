package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;

import java.util.List;

/**
 * 供方资料附件表
 */
public interface SaleMaterialAttachmentsService extends IService<SaleMaterialAttachments> {

    /**
     * 根据主表ID查找子表数据
     *
     * @param masterId 主表id
     * @return 子表数据列表
     */
    List<SaleMaterialAttachments> selectByMainId(String masterId);

    /**
     * 根据文件id批量查询表数据
     *
     * @param ids 文件id
     * @return 子表数据列表
     */
    List<SaleMaterialAttachments> selectByIds(List<String> ids);

    /**
     * 通过主表id删除子表数据
     *
     * @param masterId 主表id
     */
    void deleteByMainId(String masterId);

    /**
     * 批量删除子表数据
     *
     * @param ids 主键ids
     */
    void deleteByIds(List<String> ids);
}
