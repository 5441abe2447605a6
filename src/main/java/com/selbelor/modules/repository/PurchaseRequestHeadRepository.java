package com.selbelor.modules.repository;

import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.modules.demand.entity.PurchaseRequestHead;
import com.selbelor.modules.demand.mapper.PurchaseRequestHeadMapper;

import org.springframework.stereotype.Service;

/**
 * @Description: 采购需求计划主表 Repository层
 */
@Service
public class PurchaseRequestHeadRepository extends BaseServiceImpl<PurchaseRequestHeadMapper, PurchaseRequestHead> implements IPurchaseRequestHeadRepository {

}
