package com.selbelor.modules.specialist.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.commons.lang3.StringUtils;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import java.util.stream.Collectors;
import java.util.Set;
import java.util.List;
import com.selbelor.modules.specialist.entity.SpecialistInfo;

/**
 * Mapper of SpecialistInfo.
 */
public interface SpecialistInfoMapper extends ElsBaseMapper<SpecialistInfo> {

    /**
     * Draws at random up to {@code number} experts that have one of the specialties and one of
     * the classes asked for (each stored comma-separated), of the level and type asked for, and
     * that are not among the accounts already drawn or avoided.
     */
    default List<SpecialistInfo> extractSpecialist(SpecialistInfo specialist, Set<String> excludedAccounts,
                                                   List<String> specializedCodes, List<String> classesCodes, int number) {
        QueryWrapper<SpecialistInfo> wrapper = new QueryWrapper<>();
        // Skipped when empty, since NOT IN with no values is not valid SQL.
        if (excludedAccounts != null && !excludedAccounts.isEmpty()) {
            wrapper.notIn("sub_account", excludedAccounts);
        }
        if (specializedCodes != null && !specializedCodes.isEmpty()) {
            // One FIND_IN_SET per code, joined by OR inside one bracket, so the ORs stay inside
            // the AND with the other conditions. Example: codes a and b match an expert whose
            // specialized is "c,b".
            wrapper.and(w -> specializedCodes.forEach(code -> w.or().apply("FIND_IN_SET({0}, specialized)", code)));
        }
        if (classesCodes != null && !classesCodes.isEmpty()) {
            wrapper.and(w -> classesCodes.forEach(code -> w.or().apply("FIND_IN_SET({0}, specialist_classes)", code)));
        }
        // specialist must not be null; a blank level or type leaves that condition out.
        if (StringUtils.isNotBlank(specialist.getSpecialistLevel())) {
            wrapper.eq("specialist_level", specialist.getSpecialistLevel());
        }
        if (StringUtils.isNotBlank(specialist.getSpecialistType())) {
            wrapper.eq("specialist_type", specialist.getSpecialistType());
        }
        // Shuffles the whole matching set in the database.
        wrapper.orderByAsc("RAND()");
        // The cap is applied in memory after all matches are fetched. Example: number 3 with 10
        // matches gives 3 random experts; zero or a negative number gives an empty list.
        return selectList(wrapper).stream().limit(Math.max(number, 0)).collect(Collectors.toList());
    }
}
