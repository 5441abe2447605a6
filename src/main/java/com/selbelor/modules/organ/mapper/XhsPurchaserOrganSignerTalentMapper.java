package com.selbelor.modules.organ.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganSignerTalent;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganSignerTalentBodyData;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 小红书签约达人-机构表
 */
public interface XhsPurchaserOrganSignerTalentMapper extends ElsBaseMapper<XhsPurchaserOrganSignerTalent> {

	/**
	 * 根据机构id获取签约达人
	 *
	 * @param page
	 * @param wrapper
	 */
	IPage<XhsPurchaserOrganSignerTalentBodyData> getBloggerByOrganId(IPage<XhsPurchaserOrganSignerTalent> page, @Param("ew") Wrapper<XhsPurchaserOrganSignerTalent> wrapper);
}
