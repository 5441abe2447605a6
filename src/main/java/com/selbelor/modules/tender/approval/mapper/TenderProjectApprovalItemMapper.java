package com.selbelor.modules.tender.approval.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;

import java.util.List;

/**
 * @Description: 采购审批单-招采项目
 */
public interface TenderProjectApprovalItemMapper extends ElsBaseMapper<TenderProjectApprovalItem> {
    /**
     * 通过主表id删除
     *
     * @param mainId
     * @return boolean
     */
    boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询
     *
     * @param mainId
     * @return List<TenderProjectApprovalItem>
     */
    List<TenderProjectApprovalItem> selectByMainId(String mainId);

    /**
     * 通过主表id列表删除
     * @param mainIdList
     */
    boolean deleteByMainIdList(List<String> mainIdList);
}
