package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.selbelor.modules.enquiry.entity.EnquirySubstituteHead;

/**
 * Mapper of EnquirySubstituteHead.
 */
public interface EnquirySubstituteHeadMapper extends ElsBaseMapper<EnquirySubstituteHead> {

    /**
     * The substitute heads of one purchase enquiry, under whichever supplier account each lies.
     */
    @InterceptorIgnore(tenantLine = "true")
    @Select("SELECT * FROM enquiry_substitute_head WHERE relation_id = #{relationId}")
    List<EnquirySubstituteHead> selectByMainId(@Param("relationId") String relationId);
}
