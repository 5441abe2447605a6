package com.selbelor.modules.calendar.mapper;

import org.apache.ibatis.annotations.Many;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Result;
import com.selbelor.modules.calendar.vo.ElsCalendarHeadVO;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.calendar.entity.ElsCalendarHead;

public interface ElsCalendarHeadMapper extends ElsBaseMapper<ElsCalendarHead> {

    /**
     * The id column is mapped twice: once as the id, and once passed to
     * ElsCalendarItemMapper.selectByMainId to fill the item list. That costs one extra query per
     * head.
     */
    @Select("SELECT * FROM els_calendar_head WHERE els_account = #{elsAccount} AND create_by = #{subAccount} AND is_deleted = 0")
    @Results({@Result(column = "id", property = "id", id = true), @Result(column = "id", property = "purchaseFactoryCalendarItemList", many = @Many(select = "com.selbelor.modules.calendar.mapper.ElsCalendarItemMapper.selectByMainId"))})
    List<ElsCalendarHeadVO> selectCalendarList(@Param("elsAccount") String elsAccount, @Param("subAccount") String subAccount);
}
