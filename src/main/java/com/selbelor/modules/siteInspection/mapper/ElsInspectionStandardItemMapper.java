package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.modules.siteInspection.entity.PurchaseInspectionItem;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import java.util.List;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItem;

public interface ElsInspectionStandardItemMapper extends ElsBaseMapper<ElsInspectionStandardItem> {

    /**
     * Physically removes every item of the head, soft-deleted ones included.
     */
    @Delete("DELETE FROM els_inspection_standard_item WHERE head_id = #{mainId}")
    int deleteByMainId(@Param("mainId") String mainId);

    @Select("SELECT * FROM els_inspection_standard_item WHERE head_id = #{mainId} AND is_deleted = 0 ORDER BY create_time")
    List<ElsInspectionStandardItem> selectByMainId(@Param("mainId") String mainId);

    /**
     * The standard is identified by name, version and account, not by id. Distinct classifications
     * are taken across all matching active heads.
     */
    @Select("SELECT DISTINCT i.inspection_item_classify FROM els_inspection_standard_item i JOIN els_inspection_standard_head h ON h.id = i.head_id WHERE h.inspection_standard_name = #{name} AND h.version_number = #{versionNumber} AND h.els_account = #{elsAccount} AND h.is_deleted = 0 AND i.is_deleted = 0")
    List<String> getClassifys(@Param("name") String name, @Param("versionNumber") String versionNumber, @Param("elsAccount") String elsAccount);

    /**
     * The standard item's id is aliased to inspection_standard_item_id, and no id column is
     * selected. Each copied inspection item therefore keeps its link to the standard item, while
     * its own id stays unset.
     */
    @Select("SELECT i.id AS inspection_standard_item_id, i.inspection_item_classify, i.inspection_item_name, i.inspection_item_desc, i.required, i.full_mark, i.base_score, i.scoring_type, i.remark FROM els_inspection_standard_item i JOIN els_inspection_standard_head h ON h.id = i.head_id WHERE h.inspection_standard_name = #{name} AND h.version_number = #{versionNumber} AND h.els_account = #{elsAccount} AND h.is_deleted = 0 AND i.is_deleted = 0")
    List<PurchaseInspectionItem> getItems(@Param("name") String name, @Param("versionNumber") String versionNumber, @Param("elsAccount") String elsAccount);
}
