package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.SaleMaterialAttachments;

import java.util.List;

/**
 * 供方资料附件表
 */
public interface SaleMaterialAttachmentsMapper extends ElsBaseMapper<SaleMaterialAttachments> {

    /**
     * 根据主表ID查找子表数据
     *
     * @param masterId 主表id
     * @return 子表数据列表
     */
    List<SaleMaterialAttachments> selectByMainId(String masterId);

    /**
     * 通过主表id删除子表数据
     *
     * @param headId 主表id
     */
    void deleteByMainId(String headId);

    /**
     * 批量删除子表数据
     *
     * @param ids 主键ids
     */
    void deleteByIds(List<String> ids);
}
