package com.selbelor.modules.specialist.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.specialist.entity.SpecialistEducationExperienceInfo;

/**
 * Mapper of SpecialistEducationExperienceInfo.
 */
public interface SpecialistEducationExperienceInfoMapper extends ElsBaseMapper<SpecialistEducationExperienceInfo> {

    /**
     * Rows of one head.
     */
    default List<SpecialistEducationExperienceInfo> selectByMainId(String mainId) {
        // No ORDER BY, so row order is not fixed; a null mainId matches no row.
        return selectList(new QueryWrapper<SpecialistEducationExperienceInfo>().eq("head_id", mainId));
    }

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // Returns the number of rows removed, zero when the head has none.
        return delete(new QueryWrapper<SpecialistEducationExperienceInfo>().eq("head_id", mainId));
    }
}
