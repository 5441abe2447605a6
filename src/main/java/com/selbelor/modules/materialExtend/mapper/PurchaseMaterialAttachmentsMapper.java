package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialAttachments;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 采方资料附件表
 */
public interface PurchaseMaterialAttachmentsMapper extends ElsBaseMapper<PurchaseMaterialAttachments> {

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @return boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 批量删除子表数据
     *
     * @param ids 主键ids
     * @return boolean
     */
    boolean deleteByIds(@Param("ids") List<String> ids);

    /**
     * 根据主表ID查找子表数据
     *
     * @param mainId 主表ID
     * @return 子表数据列表
     */
    List<PurchaseMaterialAttachments> selectByMainId(String mainId);

    /**
     * 根据主表ID集合查找子表数据
     *
     * @param headIds 主表ID集合
     * @return 子表数据列表
     */
    List<PurchaseMaterialAttachments> selectByMainIds(@Param("headIds") List<String> headIds);
}
