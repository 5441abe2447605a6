package com.selbelor.modules.intentioninvest.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.intentioninvest.entity.IntentionInvestHead;

/**
 * @Description: 投放意向书
 */
public interface IntentionInvestHeadMapper extends ElsBaseMapper<IntentionInvestHead> {

}
