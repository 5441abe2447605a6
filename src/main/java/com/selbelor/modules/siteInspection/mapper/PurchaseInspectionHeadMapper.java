package com.selbelor.modules.siteInspection.mapper;

import com.selbelor.modules.siteInspection.vo.SaleRectificationVO;
import com.selbelor.modules.siteInspection.vo.EightReportVo;
import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import java.util.List;
import org.apache.ibatis.annotations.Update;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Param;
import com.selbelor.modules.siteInspection.entity.PurchaseInspectionHead;

public interface PurchaseInspectionHeadMapper extends ElsBaseMapper<PurchaseInspectionHead> {

    /**
     * Unlinks the 8D report by nulling its number, status and evaluation together.
     */
    @Update("UPDATE purchase_inspection_head SET eight_report_number = NULL, eight_report_status = NULL, eight_report_evaluate = NULL WHERE id = #{id}")
    int clearEightReport(@Param("id") String id);

    /**
     * Unlinks the rectification report by nulling its code, status and conclusion together.
     */
    @Update("UPDATE purchase_inspection_head SET report_code = NULL, rectification_status = NULL, rectification_conclusion = NULL WHERE id = #{id}")
    int clearSaleRectification(@Param("id") String id);

    /**
     * Yields 0 or 1, since it filters on id. Soft-deleted heads never count.
     */
    @Select("SELECT COUNT(1) FROM purchase_inspection_head WHERE id = #{id} AND documents_status = #{status} AND is_deleted = 0")
    int countByIAndStatus(@Param("id") String id, @Param("status") String status);

    /**
     * Writes the report result and the documents status in one statement, so they change together.
     */
    @Update("UPDATE purchase_inspection_head SET eight_report_status = #{eightReportStatus}, eight_report_evaluate = #{eightReportEvaluate}, documents_status = #{documentsStatus} WHERE id = #{id}")
    int updateEightReport(@Param("id") String id, @Param("eightReportStatus") String eightReportStatus, @Param("eightReportEvaluate") String eightReportEvaluate, @Param("documentsStatus") String documentsStatus);

    @Update("UPDATE purchase_inspection_head SET rectification_status = #{rectificationStatus}, rectification_conclusion = #{rectificationConclusion}, documents_status = #{documentsStatus} WHERE id = #{id}")
    int updateSaleRectification(@Param("id") String id, @Param("rectificationStatus") String rectificationStatus, @Param("rectificationConclusion") String rectificationConclusion, @Param("documentsStatus") String documentsStatus);

    /**
     * The list must not be empty, because the foreach would then render "IN ()". Soft-deleted
     * reports are returned too, with is_deleted exposed as deleted.
     */
    @Select("<script>SELECT eight_disciplines_number, eight_disciplines_status, closed_condition, is_deleted AS deleted FROM purchase_eight_disciplines_zero WHERE eight_disciplines_number IN <foreach collection='list' item='n' open='(' separator=',' close=')'>#{n}</foreach></script>")
    List<EightReportVo> getEightReport(@Param("list") List<String> numbers);

    /**
     * The list must not be empty, for the same reason. Deleted reports are also returned, flagged
     * through deleted.
     */
    @Select("<script>SELECT report_code, rectification_status, rectification_conclusion, is_deleted AS deleted FROM purchase_supplier_rectification_report_head WHERE report_code IN <foreach collection='list' item='n' open='(' separator=',' close=')'>#{n}</foreach></script>")
    List<SaleRectificationVO> getSaleRectification(@Param("list") List<String> reportCodes);
}
