/*
 * Maps MCN institution item rows through MyBatis-Plus, with inherited CRUD plus one paged item
 * query keyed by a header id.
 */
package com.selbelor.modules.organ.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.organ.entity.McnInstitutionalItemEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MCN分页 Mapper 接口
 */
@Mapper
public interface McnInstitutionalItemMapper extends BaseMapper<McnInstitutionalItemEntity> {
	/**
	 * headId and the ew wrapper are bound by these exact names. The IPage argument carries the
	 * paging request, and the page returned holds the item rows.
	 */
	IPage<McnInstitutionalItemEntity> pageMcnItemList(IPage<McnInstitutionalItemEntity> page,
			@Param("headId") String headId,
			@Param("ew") Wrapper<McnInstitutionalItemEntity> wrapper);
}
