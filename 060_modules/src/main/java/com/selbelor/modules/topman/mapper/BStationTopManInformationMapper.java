/*
 * Declares the MyBatis queries for B-station top-man records that go beyond the CRUD inherited
 * from ElsBaseMapper. @Mapper lets MyBatis register the interface during mapper scanning, and each
 * @Param name is the key the mapped SQL uses to reach that argument.
 */
package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.topman.entity.BStationTopManInformationEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BStationTopManInformationMapper extends ElsBaseMapper<BStationTopManInformationEntity> {
    /**
     * Takes a batch of ids with the current login user and a platform string, and returns the
     * entities the mapped statement selects for them.
     */
    List<BStationTopManInformationEntity> checkAddedAndCollect(@Param("ids") List<String> ids,
        @Param("loginUser") LoginUser loginUser,
        @Param("platform") String platform);

    IPage<BStationTopManInformationEntity> selectCollectTopMan(IPage<BStationTopManInformationEntity> pageList,
        @Param("ew") Wrapper<BStationTopManInformationEntity> wrapper,
        @Param("loginUser") LoginUser loginUser,
        @Param("bStationTopManInformation") BStationTopManInformationEntity bStationTopManInformation);
}
