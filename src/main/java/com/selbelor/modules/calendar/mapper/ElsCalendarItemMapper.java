package com.selbelor.modules.calendar.mapper;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.calendar.entity.ElsCalendarItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 日历明细
 */
public interface ElsCalendarItemMapper extends ElsBaseMapper<ElsCalendarItem> {

    /**
     * 通过主表id删除子表数据
     *
     * @param mainId 主表id
     * @param dayType 日期类型
     * @return boolean
     */
    boolean deleteByMainId(@Param("id") String mainId, @Param("dayType") String dayType);

    /**
     * 批量删除子表数据
     *
     * @param ids ID列表
     */
    void deleteByIds(@Param("ids") List<String> ids);
    
	/**
	 * 通过主表id查询子表数据
	 * 
	 * @param mainId 主表id
	 * @return List<ElsCalendarItem>
	 */
	public List<ElsCalendarItem> selectByMainId(String mainId);

    /**
     * 根据日期类型获取数据
     * @param elsAccount 账号
     * @param dayType dayType
     * @return
     */
    ElsCalendarItem getByDayType(@Param("elsAccount") String elsAccount, @Param("dayType") String dayType, @Param("subAccount") String subAccount, @Param("currentDate") String currentDate);

    /**
     * 获取所有用户休息日
     * @param page
     * @param queryWrapper
     * @return
     */
    IPage<ElsCalendarItem> selectWithoutElsAccountPageList(IPage page, @Param("ew") Wrapper queryWrapper);

    /**
     * 获取指定用户的休息日
     * @param elsAccount
     * @return
     */
    List<String> selectWithoutElsAccountHolidayList(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount, @Param("currentDate") String date);
}
