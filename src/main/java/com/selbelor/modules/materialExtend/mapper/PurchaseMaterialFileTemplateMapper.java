package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialFileTemplate;

/**
 * 采方资料附件模板表
 */
public interface PurchaseMaterialFileTemplateMapper extends ElsBaseMapper<PurchaseMaterialFileTemplate> {
}
