package com.selbelor.modules.tender.clarification.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.tender.clarification.entity.PurchaseTenderEvaClarificationHead;

/**
 * @Description: 评标澄清
 */
public interface PurchaseTenderEvaClarificationHeadMapper extends ElsBaseMapper<PurchaseTenderEvaClarificationHead> {

}
