/*
 * Fetches the top section of an Xhs MCN detail view for one record, passing the logged-in user's
 * account along with it.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.organ.entity.XhsPurchaserOrganHead;
import com.selbelor.modules.organ.mapper.XhsPurchaserOrganHeadMapper;
import com.selbelor.modules.organ.responsevo.XhsPurchaserOrganMcnBodyData;
import com.selbelor.modules.organ.service.XhsPurchaserOrganHeadService;

import org.springframework.stereotype.Service;

@Service
public class XhsPurchaserOrganHeadServiceImpl extends BaseServiceImpl<XhsPurchaserOrganHeadMapper, XhsPurchaserOrganHead>
					implements XhsPurchaserOrganHeadService {

	@Override
	public XhsPurchaserOrganMcnBodyData xhsDetailsTop(String id) {
		// Passes the id and the current login user's account to the mapper and returns its row
		// unchanged.
		return this.baseMapper.xhsDetailsTop(id, SysUtil.getLoginUser().getElsAccount());
	}
}
