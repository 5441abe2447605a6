package com.selbelor.modules.specialist.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.specialist.entity.SpecialistProfessionalSuccessInfo;

/**
 * Mapper of SpecialistProfessionalSuccessInfo.
 */
public interface SpecialistProfessionalSuccessInfoMapper extends ElsBaseMapper<SpecialistProfessionalSuccessInfo> {

    /**
     * Rows of one head.
     */
    default List<SpecialistProfessionalSuccessInfo> selectByMainId(String mainId) {
        // No ORDER BY, so row order is not fixed; a null mainId matches no row.
        return selectList(new QueryWrapper<SpecialistProfessionalSuccessInfo>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // Returns the number of rows removed, zero when the head has none.
        return delete(new QueryWrapper<SpecialistProfessionalSuccessInfo>().eq("head_id", mainId));
    }
}
