package com.selbelor.modules.tender.approval.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.approval.entity.TenderProjectApprovalItem;

import java.util.List;

/**
 * @Description: 招标项目立项子项
 */
public interface TenderProjectApprovalItemMapper extends ElsBaseMapper<TenderProjectApprovalItem> {

	/**
	 * 通过主表id删除子表数据
	 * @param mainId 主表id
	 * @return boolean
	 */
	boolean deleteByMainId(String mainId);

    /**
     * 通过主表id查询子表数据
     *
     * @param mainId 主表id
     * @return List<TenderProjectApprovalItem>
     */
	List<TenderProjectApprovalItem> selectByMainId(String mainId);

}
