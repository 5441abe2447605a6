/*
 * MyBatis mapper for progress records. It adds two card queries that return
 * PurchaseRebateProcessItemVO instead of the entity.
 */
package com.selbelor.modules.rebate.mapper;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateProgress;
import com.selbelor.modules.rebate.vo.PurchaseRebateProcessItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购返利规则处理进度
 */
public interface PurchaseRebateProgressMapper extends ElsBaseMapper<PurchaseRebateProgress> {

	/**
	 * The SQL reaches filters through the name progress. The Page argument carries the current
	 * page and size, and MyBatis-Plus's pagination interceptor fills the returned IPage with
	 * records and a total.
	 */
	IPage<PurchaseRebateProcessItemVO> queryCardPageList(@Param("page") Page<PurchaseRebateProgress> page, @Param("progress") PurchaseRebateProgress progress);
	
	/**
	 * The id list is bound as ids for the statement, and the result is not paged.
	 */
	List<PurchaseRebateProcessItemVO> listCardPage(@Param("ids")List<String> ids);
}
