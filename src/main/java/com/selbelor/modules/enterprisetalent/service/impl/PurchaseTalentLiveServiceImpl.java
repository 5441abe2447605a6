/*
 * Binds live action rows to their mapper through BaseServiceImpl and adds no behavior of its own;
 * the head service writes these rows through the mapper directly.
 */
package com.selbelor.modules.enterprisetalent.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.enterprisetalent.entity.PurchaseTalentLive;
import com.selbelor.modules.enterprisetalent.mapper.PurchaseTalentLiveMapper;
import com.selbelor.modules.enterprisetalent.service.PurchaseTalentLiveService;

public class PurchaseTalentLiveServiceImpl extends BaseServiceImpl<PurchaseTalentLiveMapper, PurchaseTalentLive> implements PurchaseTalentLiveService {
}
