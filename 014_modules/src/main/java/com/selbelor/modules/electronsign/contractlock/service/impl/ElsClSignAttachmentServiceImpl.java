/*
 * Stores and reads the signing attachments of a contract-lock signing flow through the inherited
 * MyBatis-Plus base service and its mapper. Each attachment hangs off a header record and is
 * fetched by that head id.
 */
package com.selbelor.modules.electronsign.contractlock.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.electronsign.contractlock.entity.ElsClSignAttachment;
import com.selbelor.modules.electronsign.contractlock.mapper.ElsClSignAttachmentMapper;
import com.selbelor.modules.electronsign.contractlock.service.ElsClSignAttachmentService;

import java.util.List;

import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * @Description: 合同锁-签约附件
 */
@Service
public class ElsClSignAttachmentServiceImpl extends BaseServiceImpl<ElsClSignAttachmentMapper, ElsClSignAttachment> implements ElsClSignAttachmentService {


    @Override
    public void add(ElsClSignAttachment clSignAttachment) {
        save(clSignAttachment);
    }

    @Override
    public void edit(ElsClSignAttachment clSignAttachment) {
        int i = baseMapper.updateById(clSignAttachment);
        // updateById returns the number of rows it changed, so zero means no row matched this
        // record, for example because it was deleted meanwhile. The assertion then throws
        // IllegalArgumentException with the translated refresh-and-resubmit message.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52","当前数据已失效，请重新刷新后提交更改！"));
    }

    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    @Override
    public void deleteBatch(List<String> idList) {
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ElsClSignAttachment> listByHeadId(String id) {
        // Equality filter on head id, returning every attachment of that header, or an empty list
        // when there is none.
        return list(Wrappers.<ElsClSignAttachment>lambdaQuery().eq(ElsClSignAttachment::getHeadId, id));
    }
}
