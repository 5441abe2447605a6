/*
 * Declares the compare-head service: saving, updating and deleting a head together with its result
 * rows, and fileCompare, which compares two attachments and returns a Result. In the shown
 * implementation each method runs in a transaction. Children are written under the head's id and
 * removed before or along with the head. fileCompare also creates or updates the head itself
 * before it compares anything.
 */
package com.selbelor.modules.compare.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.compare.entity.ElsFileCompareHead;
import com.selbelor.modules.compare.entity.ElsFileCompareResult;
import com.selbelor.modules.compare.vo.ElsFileCompareHeadVO;

import java.util.List;

public interface ElsFileCompareHeadService extends IService<ElsFileCompareHead> {

    /**
     * 添加一对多
     *
     * @param elsFileCompareHead
     * @param elsFileCompareResultList
     */
    public void saveMain(ElsFileCompareHead elsFileCompareHead, List<ElsFileCompareResult> elsFileCompareResultList);

    /**
     * 修改一对多
     *
     * @param elsFileCompareHead
     * @param elsFileCompareResultList
     */
    public void updateMain(ElsFileCompareHead elsFileCompareHead, List<ElsFileCompareResult> elsFileCompareResultList);

    /**
     * 删除一对多
     *
     * @param id
     */
    public void deleteMain(String id);

    /**
     * 批量删除一对多
     *
     * @param idList
     */
    public void deleteBatchMain(List<String> idList);

    /**
     * 文件比对
     * @param elsFileCompareHeadVO
     * @return
     */
    public Result<?> fileCompare(ElsFileCompareHeadVO elsFileCompareHeadVO);
}
