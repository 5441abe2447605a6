package com.selbelor.modules.enterprisetalent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentLive;

/**
 * @Description: 采购人才-专场
 */
public interface PurchaseTalentLiveMapper extends ElsBaseMapper<PurchaseTalentLive> {

}
