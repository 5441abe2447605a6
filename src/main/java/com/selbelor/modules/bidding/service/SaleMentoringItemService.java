package com.selbelor.modules.bidding.service;

import com.selbelor.modules.bidding.entity.SaleMentoringItem;
import java.util.List;
import com.baomidou.mybatisplus.extension.service.IService;

/**
 * Service of SaleMentoringItem.
 */
public interface SaleMentoringItemService extends IService<SaleMentoringItem> {

    /**
     * Lines of one head, by head id.
     */
    List<SaleMentoringItem> selectByMainId(String mainId);
}
