package com.selbelor.modules.enquiry.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.selbelor.modules.enquiry.entity.EnquirySupplierList;

/**
 * Mapper of EnquirySupplierList.
 */
public interface EnquirySupplierListMapper extends ElsBaseMapper<EnquirySupplierList> {

    /**
     * Deletes the rows of one head.
     */
    default int deleteByMainId(String mainId) {
        // Returns the number of rows deleted; zero when the head has no supplier rows.
        return delete(new QueryWrapper<EnquirySupplierList>().eq("head_id", mainId));
    }

    /**
     * Rows of one head.
     */
    default List<EnquirySupplierList> selectByMainId(String mainId) {
        // There is no InterceptorIgnore here, unlike the substitute mappers, so a tenant line
        // filter still applies.
        return selectList(new QueryWrapper<EnquirySupplierList>().eq("head_id", mainId));
    }
}
