package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySubstituteItemLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of EnquirySubstituteItemLp.
 */
public interface EnquirySubstituteItemLpMapper extends ElsBaseMapper<EnquirySubstituteItemLp> {

    default List<EnquirySubstituteItemLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<EnquirySubstituteItemLp>().eq("head_id", mainId));
    }
}
