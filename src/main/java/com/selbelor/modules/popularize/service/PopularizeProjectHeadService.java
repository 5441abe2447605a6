package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.PopularizeProjectHead;
import com.selbelor.modules.popularize.vo.PopularizeProjectManagerVo;
import java.io.Serializable;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: PopularizeProjectHead
 */
public interface PopularizeProjectHeadService extends IService<PopularizeProjectHead> {

    void saveMain(PopularizeProjectManagerVo popularizeProjectVo);

    void submitMain(PopularizeProjectHead popularizeProjectHead);

    /**
     * Takes the head id and reports the outcome as a flag.
     */
    boolean delete(String headId);

    void cancel(String id);

    void finish(String id);

    /**
     * Redeclares IService.getById for the project head.
     */
    PopularizeProjectHead getById(Serializable id);

}
