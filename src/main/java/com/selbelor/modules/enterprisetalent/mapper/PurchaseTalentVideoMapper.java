package com.selbelor.modules.enterprisetalent.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentVideo;

/**
 * @Description: 采购人才-视频
 */
public interface PurchaseTalentVideoMapper extends ElsBaseMapper<PurchaseTalentVideo> {

}
