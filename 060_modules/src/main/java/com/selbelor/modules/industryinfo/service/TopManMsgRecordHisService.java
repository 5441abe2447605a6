package com.selbelor.modules.industryinfo.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.industryinfo.dto.TopManMsgCountRq;
import com.selbelor.modules.industryinfo.entity.TopManMsgRecordHis;

import java.util.List;

/**
 * @Description: top_man_msg_record_his
 */
public interface TopManMsgRecordHisService extends IService<TopManMsgRecordHis> {

    /**
     * 添加一对多
     *
     * @param topManMsgRecordHis
     */
    void add(TopManMsgRecordHis topManMsgRecordHis);

    /**
     * 修改一对多
     *
     * @param topManMsgRecordHis
     */
    void edit(TopManMsgRecordHis topManMsgRecordHis);

    /**
     * 删除一对多
     *
     * @param id
     */
    void delete(String id);

    /**
     * 批量删除一对多
     *
     * @param ids
     */
    void deleteBatch(List<String> ids);

    /**
     * 分页查询统计
     * @param page 分页参数
     * @param subAccountId 子账号id
     * @return 分页列表
     */
    IPage<TopManMsgCountRq> statisticsPage(Page<TopManMsgCountRq> page, String subAccountId);

    /**
     * 查询标签最多的回复内容
     * @param subAccountId 子账号id
     * @param markName 标签名称
     * @return 最多回复
     */
    TopManMsgCountRq getMaxContent(String subAccountId, String markName);
}
