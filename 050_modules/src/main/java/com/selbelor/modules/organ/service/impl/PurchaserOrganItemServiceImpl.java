/*
 * Provides inherited CRUD for organ item rows with no added methods; the head service reads from
 * the same mapper type in detailMcn.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganItemService;

import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganItemServiceImpl extends BaseServiceImpl<PurchaserOrganItemMapper, PurchaserOrganItem> implements PurchaserOrganItemService {

}
