package com.selbelor.modules.btb.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.btb.entity.BpBtbServiceContent;

import java.util.List;

/**
 * @Description: 服务内容
 */
public interface BpBtbServiceContentService extends IService<BpBtbServiceContent> {

    /**
     * Service contents of one contract.
     */
    List<BpBtbServiceContent> selectByMainId(String mainId);

    void deleteByMainId(String mainId);
}
