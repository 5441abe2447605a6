package com.selbelor.modules.popularize.service;

import com.selbelor.modules.popularize.entity.TopmanOrderCost;
import com.selbelor.modules.popularize.entity.TopmanOrderHead;
import com.selbelor.modules.popularize.entity.TopmanOrderItem;
import com.selbelor.modules.popularize.vo.TopmanOrderHeadVO;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * @Description: TopmanOrderHead
 */
public interface TopmanOrderHeadService extends IService<TopmanOrderHead> {

    /**
     * Saves the head, items and costs, and returns a TopmanOrderHeadVO.
     */
    TopmanOrderHeadVO saveMain(TopmanOrderHead topmanOrderHead, List<TopmanOrderItem> topmanOrderItemList, List<TopmanOrderCost> topmanOrderCostList);

    void updateMain(TopmanOrderHeadVO topmanOrderHeadPage);

    void submit(TopmanOrderHeadVO headVO);

    void auditPass(String id);

    /**
     * finish and close act on one item; closeAll and cancel act on a whole head.
     */
    void finish(TopmanOrderItem orderItem);

    void close(TopmanOrderItem orderItem);

    void closeAll(TopmanOrderHead orderHead);

    void cancel(TopmanOrderHead orderHead);

    void delMain(String id);

    void delBatchMain(List<String> idList);

    /**
     * checkRow and checkHead take the line or head to check.
     */
    void checkRow(TopmanOrderItem orderItem);

    void checkHead(TopmanOrderHead orderHead);

    void validated(TopmanOrderHeadVO headVO);

}
