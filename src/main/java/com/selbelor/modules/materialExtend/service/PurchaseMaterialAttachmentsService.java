package com.selbelor.modules.materialExtend.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;

import java.util.List;

/**
 * 采方资料附件表
 */
public interface PurchaseMaterialAttachmentsService extends IService<PurchaseMaterialAttachments> {

    /**
     * 根据主表ID查找子表数据
     *
     * @param masterId 主表id
     * @return 子表数据列表
     */
    List<PurchaseMaterialAttachments> selectByMainId(String masterId);

    /**
     * 根据主表id集合查找子表数据
     *
     * @param masterIds 主表id集合
     * @return 子表数据列表
     */
    List<PurchaseMaterialAttachments> selectByMainIds(List<String> masterIds);

    /**
     * 批量查询集合
     * @param ids 主键ids
     * @return 数据列表
     */
    List<PurchaseMaterialAttachments> selectByIds(List<String> ids);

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
