package com.selbelor.modules.ecn.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.ecn.entity.EcnSupplierList;

public interface EcnSupplierListMapper extends ElsBaseMapper<EcnSupplierList> {

    /**
     * Only rows not marked deleted, oldest first.
     */
    @Select("SELECT * FROM ecn_supplier_list WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<EcnSupplierList> selectByMainId(@Param("mainId") String mainId);

    /**
     * Physical delete of every row of the head, including rows already marked deleted.
     */
    @Delete("DELETE FROM ecn_supplier_list WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);
}
