package com.selbelor.modules.integrated.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.integrated.entity.IntegratedBusinessDataLinks;

public interface IntegratedBusinessDataLinksMapper extends ElsBaseMapper<IntegratedBusinessDataLinks> {

    /**
     * Deletes the document's links of every type and returns the number of rows removed.
     */
    @Delete("DELETE FROM integrated_business_data_links WHERE business_id = #{businessId}")
    int deleteByBusinessId(@Param("businessId") String businessId);

    /**
     * An empty list renders IN (), which is not valid SQL, so pass at least one id.
     */
    @Delete("<script>DELETE FROM integrated_business_data_links WHERE business_id IN <foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    int deleteByBusinessIdList(@Param("list") List<String> businessIdList);

    /**
     * Deletes only links of the given business type among these ids. Needs a non-empty list, like
     * the one above.
     */
    @Delete("<script>DELETE FROM integrated_business_data_links WHERE business_type = #{type} AND business_id IN <foreach collection='list' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>")
    int deleteByBusinessIdTypeList(@Param("list") List<String> businessIdList, @Param("type") String type);
}
