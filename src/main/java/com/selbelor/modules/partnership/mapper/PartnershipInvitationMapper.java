package com.selbelor.modules.partnership.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.partnership.entity.PartnershipInvitation;

/**
 * @Description: 合作对接中心_发起邀约
 */
public interface PartnershipInvitationMapper extends ElsBaseMapper<PartnershipInvitation> {
}
