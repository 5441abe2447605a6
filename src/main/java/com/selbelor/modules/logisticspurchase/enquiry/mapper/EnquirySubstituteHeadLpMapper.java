package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySubstituteHeadLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of EnquirySubstituteHeadLp.
 */
public interface EnquirySubstituteHeadLpMapper extends ElsBaseMapper<EnquirySubstituteHeadLp> {

    default List<EnquirySubstituteHeadLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<EnquirySubstituteHeadLp>().eq("head_id", mainId));
    }
}
