/*
 * Declares the inspection standard service on MyBatis-Plus IService. It covers creating, updating
 * and submitting standards through save and submit VOs, deleting a head together with its child
 * rows, enabling, disabling, copying and reading details. Submission has two entry points: one for
 * records without an id and one for records that already exist.
 */
package com.selbelor.modules.siteInspection.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardHead;
import com.selbelor.modules.siteInspection.entity.ElsInspectionStandardItemDetail;
import com.selbelor.modules.siteInspection.vo.ElsInspectionStandardHeadSaveVO;
import com.selbelor.modules.siteInspection.vo.ElsInspectionStandardHeadSubmitVO;

import java.util.List;

/**
 * @Description: 检验标准
 */
public interface ElsInspectionStandardHeadService extends IService<ElsInspectionStandardHead> {

    /**
     * 创建新记录
     *
     * @param saveVo 保存参数对象
     * @return 创建的记录
     */
    ElsInspectionStandardHeadSaveVO createNewRecord(ElsInspectionStandardHeadSaveVO saveVo);

    /**
     * 更新记录
     *
     * @param saveVo 保存参数对象
     */
    void updateRecord(ElsInspectionStandardHeadSaveVO saveVo);

    /**
     * 提交新记录
     *
     * @param submitVo 提交参数对象
     */
    void submitRecordNoId(ElsInspectionStandardHeadSubmitVO submitVo);

    /**
     * 提交已存在记录
     *
     * @param submitVo 提交参数对象
     */
    void submitRecordWithId(ElsInspectionStandardHeadSubmitVO submitVo);

    /**
     * 删除检查表主表及相关子表数据
     *
     * @param id 要删除的检查表主表ID
     */
    void delMain(String id);

    void enable(String id);

    void disable(String id);

    /**
     * Takes the id of the standard head to copy.
     */
    void copyInspectionStandard(String standarderHeadId);

    /**
     * A call with a String id binds to this overload instead of IService's entity lookup, and
     * returns the submit VO.
     */
    ElsInspectionStandardHeadSubmitVO getById(String id);

    /**
     * Returns the detail rows that belong to the given item id.
     */
    List<ElsInspectionStandardItemDetail> selectWithoutElsAccountByItemId(String itemId);
}
