package com.selbelor.modules.materialExtend.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.materialExtend.entity.PurchaseMaterialHeadOther;

import java.util.List;

/**
 * 采方商品首营-其他资质表
 */
public interface PurchaseMaterialHeadOtherMapper extends ElsBaseMapper<PurchaseMaterialHeadOther> {

    /**
     * 简单查询 没有ElsAccountId
     * @param mainId 主表id
     * @return 子表数据列表
     */
    List<PurchaseMaterialHeadOther> selectWithoutElsAccountByMainId(String mainId);


}
