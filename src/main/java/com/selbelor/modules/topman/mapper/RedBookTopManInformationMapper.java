/*
 * MyBatis mapper for RedBookTopManInformation rows. To the ElsBaseMapper operations it adds a
 * paged query of collected entries and a lookup of added and collected state for a list of account
 * ids. Both take the LoginUser so their statements can scope results to that user.
 */
package com.selbelor.modules.topman.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.common.system.vo.LoginUser;
import com.selbelor.modules.enterpriseresource.entity.RedBookTopManInformation;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 小红书达人
 */
public interface RedBookTopManInformationMapper extends ElsBaseMapper<RedBookTopManInformation> {

    /**
     * Filters come both from the "ew" QueryWrapper and from three separate strings, which the
     * statement reads by the names contentType, personalTag and featureTag. MyBatis-Plus
     * pagination fills pageList with the total and the current records.
     */
    IPage<RedBookTopManInformation> selectCollectTopMan(IPage<RedBookTopManInformation> pageList,
                                                        @Param(("ew")) QueryWrapper<RedBookTopManInformation> qw,
                                                        @Param("loginUser") LoginUser loginUser,
                                                        @Param("contentType") String contentType,
                                                        @Param("personalTag") String personalTag,
                                                        @Param("featureTag") String featureTag);

    /**
     * 添加及变更达人采集关系列表
     * @param ids accounts集合
     * @param loginUser
     * @param platform
     * @param company 子账号所属组织
     * @return
     */
    List<RedBookTopManInformation> checkAddedAndCollect(@Param("ids") List<String> ids,
                                                        @Param("loginUser") LoginUser loginUser,
                                                        @Param("platform") String platform,
                                                        @Param("company") String company);
}
