package com.selbelor.modules.topman.dto;

import com.selbelor.modules.topman.vo.KuaiShouTopManVO;

import java.io.Serializable;

import lombok.Data;

/**
 * 快手达人收藏、添加入库请求体: the talent row of the list, the collect mark (collect or cancel),
 * the platform and the spider task type.
 */
@Data
public class KuaiShouTopManCollectDTO implements Serializable {
    /**
     * Fixed version ID keeps serialized requests compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 达人信息
     */
    private KuaiShouTopManVO entity;

    /**
     * 是否收藏
     */
    private String collect;

    /**
     * 平台
     */
    private String platform;

    /**
     * 任务类型
     */
    private String taskType;
}
