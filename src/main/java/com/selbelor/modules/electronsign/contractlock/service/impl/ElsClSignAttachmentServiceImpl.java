/*
 * Stores the attachment rows of a signing record through MyBatis-Plus. Single-row add, edit and
 * delete go straight to the mapper, and listByHeadId returns every attachment whose head id equals
 * the given value. Edit is the only operation that checks its outcome, so an update that touches
 * no row surfaces as an error.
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

@Service
public class ElsClSignAttachmentServiceImpl extends BaseServiceImpl<ElsClSignAttachmentMapper, ElsClSignAttachment> implements ElsClSignAttachmentService {

    /**
     * 添加
     * @param clSignAttachment
     */
    @Override
    public void add(ElsClSignAttachment clSignAttachment) {
        // Nothing is validated before the insert, so any field rules come from the mapper and the
        // database.
        baseMapper.insert(clSignAttachment);
    }

    /**
     * 编辑
     * @param clSignAttachment
     */
    @Override
    public void edit(ElsClSignAttachment clSignAttachment) {
        // updateById returns the number of rows changed, which is 0 when no row matches the
        // entity's id.
        int i = baseMapper.updateById(clSignAttachment);
        // Spring's Assert throws IllegalArgumentException with the translated message when nothing
        // was updated, telling the user to refresh and resubmit.
        Assert.isTrue(i != 0, I18nUtil.translate("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！"));
    }

    /**
     * 删除
     * @param id
     */
    @Override
    public void delete(String id) {
        baseMapper.deleteById(id);
    }

    /**
     * 批量删除
     * @param idList
     */
    @Override
    public void deleteBatch(List<String> idList) {
        // Deletes every row whose id is in the list in one mapper call; ids that match no row are
        // passed over.
        baseMapper.deleteBatchIds(idList);
    }

    @Override
    public List<ElsClSignAttachment> listByHeadId(String id) {
        // Filters on equality of the head id only, so the result holds all attachments under one
        // head record and can be empty.
        return list(Wrappers.<ElsClSignAttachment>lambdaQuery().eq(ElsClSignAttachment::getHeadId, id));
    }
}
