/*
 * Contract for survey answer sheets together with their question and option rows. It creates,
 * rebuilds and deletes a sheet with its questions, lists sheets by a parent id and pages through
 * sheets with a query wrapper. Answers are submitted either into an existing sheet (submitSys) or
 * as a newly created sheet (submitOther).
 */
package com.selbelor.modules.survey.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.survey.entity.PurchaseSurveyAnswerLibrary;
import com.selbelor.modules.survey.entity.PurchaseSurveyItem;
import com.selbelor.modules.survey.vo.PurchaseSurveyItemVO;

import java.util.List;

public interface PurchaseSurveyItemService extends IService<PurchaseSurveyItem> {

    /**
     * 添加一对多
     * @param purchaseSurveyItem
     * @param purchaseSurveyAnswerLibraryList
     */
    void saveMain(PurchaseSurveyItem purchaseSurveyItem, List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList);

    /**
     * 修改一对多
     * @param purchaseSurveyItem
     * @param purchaseSurveyAnswerLibraryList
     */
    void updateMain(PurchaseSurveyItem purchaseSurveyItem, List<PurchaseSurveyAnswerLibrary> purchaseSurveyAnswerLibraryList);

    /**
     * 删除一对多
     * @param id
     */
    void delMain(String id);

    /**
     * 批量删除一对多
     * @param idList
     */
    void delBatchMain(List<String> idList);


    /**
     * 问卷子表-根据主表ID查询信息
     *
     * @param mainId
     * @return
     */
    List<PurchaseSurveyItem> selectByMainId(String mainId);

    /**
     * 提交问卷调查(更新已有答卷)
     * @param purchaseSurveyItemVO
     */
    void submitSys(PurchaseSurveyItemVO purchaseSurveyItemVO);

    /**
     * 提交问卷调查(新建答卷)
     * @param purchaseSurveyItemVO
     */
    void submitOther(PurchaseSurveyItemVO purchaseSurveyItemVO);

    /**
     * Pages sheets that match the wrapper's conditions; the page object carries the requested page
     * and size and comes back holding the total and the records.
     */
    IPage<PurchaseSurveyItem> pageList(Page<PurchaseSurveyItem> page,
                               QueryWrapper<PurchaseSurveyItem> queryWrapper);

}
