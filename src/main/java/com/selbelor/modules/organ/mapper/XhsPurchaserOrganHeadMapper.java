package com.selbelor.modules.organ.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.organ.dto.PurchaserOrganHeadQueryDto;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganHead;
import com.selbelor.modules.organ.responsevo.PurchaserOrganMcnBodyData;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganMcnBodyData;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 小红书-机构
 */

public interface XhsPurchaserOrganHeadMapper extends ElsBaseMapper<XhsPurchaserOrganHead> {

	
	/**
	 * mcn信息
	 */
	IPage<XhsPurchaserOrganMcnBodyData> pageMcnList(IPage<PurchaserOrganMcnBodyData> page, @Param("ew") Wrapper<PurchaserOrganHeadQueryDto> queryWrapper,
													@Param("categoryList") List<String> categoryList , @Param("elsAccount") String elsAccount, @Param("company") String company);

	/**
	 * 详情顶部信息（mcn）
	 */
	XhsPurchaserOrganMcnBodyData xhsDetailsTop( @Param("id") String id , @Param("elsAccount") String elsAccount);
}
