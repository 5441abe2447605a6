/*
 * Binds video action rows to their mapper through BaseServiceImpl and adds no behavior of its own;
 * the head service inserts and deletes these rows through the mapper directly.
 */
package com.selbelor.modules.enterprisetalent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentVideo;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentVideoMapper;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentVideoService;

public class PurchaseTalentVideoServiceImpl extends BaseServiceImpl<PurchaseTalentVideoMapper, PurchaseTalentVideo> implements PurchaseTalentVideoService {
}
