package com.selbelor.modules.logisticspurchase.enquiry.mapper;

import com.baomidou.mybatisplus.annotation.InterceptorIgnore;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.logisticspurchase.enquiry.entity.EnquirySupplierListLp;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper of EnquirySupplierListLp.
 */
public interface EnquirySupplierListLpMapper extends ElsBaseMapper<EnquirySupplierListLp> {

    /**
     * Reads by head_id within the current tenant. A null mainId matches nothing.
     */
    default List<EnquirySupplierListLp> selectByMainId(String mainId) {
        return selectList(new QueryWrapper<EnquirySupplierListLp>().eq("head_id", mainId));
    }

    /**
     * Removes every row under the head and returns how many matched, which is 0 when none did.
     */
    default int deleteByMainId(String mainId) {
        return delete(new QueryWrapper<EnquirySupplierListLp>().eq("head_id", mainId));
    }
}
