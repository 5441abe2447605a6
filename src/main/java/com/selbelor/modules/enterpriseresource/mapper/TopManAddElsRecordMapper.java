package com.selbelor.modules.enterpriseresource.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.modules.enterpriseresource.entity.TopManAddElsRecordEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The records of talents added to an enterprise.
 */
@Mapper
public interface TopManAddElsRecordMapper extends BaseMapper<TopManAddElsRecordEntity> {

    /**
     * The latest record of the tenant (and organisation, when given) for the talent on the platform.
     */
    TopManAddElsRecordEntity selectLastRecordInfo(@Param("elsAccount") String elsAccount, @Param("platform") String platform,
                                                  @Param("topManId") String topManId, @Param("company") String company);
}
