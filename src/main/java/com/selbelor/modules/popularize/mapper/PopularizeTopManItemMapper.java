package com.selbelor.modules.popularize.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.popularize.entity.PopularizeTopmanItem;
import com.selbelor.modules.popularize.entity.PopularizeTopManOfCooperItem;
import com.selbelor.common.system.vo.LoginUser;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: PopularizeTopmanItem
 */
public interface PopularizeTopManItemMapper extends ElsBaseMapper<PopularizeTopmanItem> {

    /**
     * Deletes the topman lines of a project head; like the plan line delete, it also takes the
     * login user.
     */
    void deleteByHeadId(@Param("headId") String headId, @Param("loginUser") LoginUser loginUser);

    /**
     * 推广达人行，带达人信息中的视频、直播报价
     */
    List<PopularizeTopManOfCooperItem> selectListFromTalentCooper(@Param("headId") String headId, @Param("loginUser") LoginUser loginUser);
}
