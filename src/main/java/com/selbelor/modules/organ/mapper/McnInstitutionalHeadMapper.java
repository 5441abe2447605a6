/*
 * Maps MCN institution header rows through MyBatis-Plus: BaseMapper supplies the standard
 * single-table CRUD, and one extra paged list query is bound to its mapped statement by parameter
 * name.
 */
package com.selbelor.modules.organ.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.modules.organ.entity.McnInstitutionalHeadEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * MCN机构表头 Mapper 接口
 */
@Mapper
public interface McnInstitutionalHeadMapper extends BaseMapper<McnInstitutionalHeadEntity> {

	/**
	 * The IPage argument is the one MyBatis-Plus paging reads for current page and size. The
	 * entity doubles as a filter object under queryDTO, ew carries the wrapper's conditions, and
	 * the account and company strings are bound as separate names.
	 */
	IPage<McnInstitutionalHeadEntity> pageMcnList(IPage<McnInstitutionalHeadEntity> page,
			@Param("queryDTO") McnInstitutionalHeadEntity queryDTO,
			@Param("ew") Wrapper<McnInstitutionalHeadEntity> wrapper,
			@Param("elsAccount") String elsAccount,
			@Param("company") String company);
}
