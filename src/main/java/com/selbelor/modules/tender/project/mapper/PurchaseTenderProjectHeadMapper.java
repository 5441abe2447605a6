/*
 * MyBatis-Plus mapper for tender project heads, adding two custom queries to the base mapper. One
 * loads project info for a subpackage id; the other counts list tabs for an account. The wrapper
 * is bound under the name "ew", the name MyBatis-Plus uses for wrapper-built SQL segments.
 */
package com.selbelor.modules.tender.project.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.vo.CountVO;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectHead;
import com.selbelor.modules.tender.project.vo.PurchaseTenderProjectInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 立项信息
 */
public interface PurchaseTenderProjectHeadMapper extends ElsBaseMapper<PurchaseTenderProjectHead> {

	/**
	 * 根据分包ID获取立项信息
	 *
	 * @param subpackageId
	 * @return
	 */
	PurchaseTenderProjectInfoVO selectBySubpackageId(@Param("subpackageId") String subpackageId);

	/**
	 * Returns one CountVO per tab, filtered by elsAccount and by the conditions carried in the
	 * wrapper.
	 */
	List<CountVO> queryTabsCount(@Param("elsAccount") String elsAccount, @Param("ew") QueryWrapper<PurchaseTenderProjectHead> queryWrapper);
}
