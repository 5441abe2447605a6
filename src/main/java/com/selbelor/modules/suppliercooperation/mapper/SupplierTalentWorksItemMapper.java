package com.selbelor.modules.suppliercooperation.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.suppliercooperation.entity.SupplierTalentWorksItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 供应商合作管理行信息
 */
public interface SupplierTalentWorksItemMapper extends ElsBaseMapper<SupplierTalentWorksItem> {

    void updateStatus(@Param("worksItem") SupplierTalentWorksItem worksItem,
                      @Param("worksItems") List<SupplierTalentWorksItem> worksItems);

    void deleteByHeadId(@Param("headId") String headId,
                        @Param("elsAccount") String elsAccount);
}
