package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteItem;

/**
 * Mapper of EnquirySubstituteItem.
 */
public interface EnquirySubstituteItemMapper extends ElsBaseMapper<EnquirySubstituteItem> {

    /**
     * The tenant filter is off, so this returns the lines of the head under any account.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM enquiry_substitute_item WHERE head_id = #{headId}")
    List<EnquirySubstituteItem> selectByMainId(@Param("headId") String headId);
}
