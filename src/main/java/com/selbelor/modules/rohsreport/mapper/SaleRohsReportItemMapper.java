package com.selbelor.modules.rohsreport.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rohsreport.entity.SaleRohsReportItem;

import java.util.List;

/**
 * @Title: Mapper
 * @Description: ROHS检测报告项次
 *
 */
public interface SaleRohsReportItemMapper extends ElsBaseMapper<SaleRohsReportItem> {

	/**
	 * 通过主表id删除子表数据
	 *
	 * @param mainId 主表id
	 * @return boolean
	 */
	public boolean deleteByMainId(String mainId);

    /**
   * 通过主表id查询子表数据
   *
   * @param mainId 主表id
   * @return List<SaleRohsReportItem>
   */
	public List<SaleRohsReportItem> selectByMainId(String mainId);

    /**
   * 通过检测报告id查询子表数据
   *
   * @param headId 主表id
   * @return List<SaleRohsReportItem>
   */
	public List<SaleRohsReportItem> selectAllConfig(String headId);
}
