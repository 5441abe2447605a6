/*
 * Exposes the attract item entity through BaseServiceImpl alone and adds no methods of its own;
 * PurchaserOrganHeadServiceImpl calls the same mapper type directly.
 */
package com.selbelor.modules.organ.service.impl;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.organ.entity.PurchaserOrganAttractItem;
import com.selbelor.modules.organ.mapper.PurchaserOrganAttractItemMapper;
import com.selbelor.modules.organ.service.PurchaserOrganAttractItemService;

import org.springframework.stereotype.Service;

@Service
public class PurchaserOrganAttractItemServiceImpl extends BaseServiceImpl<PurchaserOrganAttractItemMapper, PurchaserOrganAttractItem> implements PurchaserOrganAttractItemService {

}
